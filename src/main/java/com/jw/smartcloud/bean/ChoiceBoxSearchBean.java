/*
 * Models a paged search result nested four levels deep. A code and a message surround a DataBean,
 * whose list holds ListBean entries, and each entry carries a name, a value, a next flag and a
 * list of ExtendListBean key-value pairs. Null handling differs by level: strings in the outer
 * bean and in ExtendListBean default to "", and lists default to a fresh empty list. By contrast,
 * getData, ListBean's getName and getValue, and the Integer paging fields return null as stored,
 * so check data for null before calling getList.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceBoxSearchBean {

    /**
     * code is a primitive int, so when it is never set it reads as 0, which cannot be told apart
     * from an explicit 0.
     */
    public int code;

    public DataBean data;

    public String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        public List<ListBean> list;

        /**
         * pageNum, pageSize, pages and size are Integer objects and may be null; assigning one to
         * an int unboxes it and throws NullPointerException when unset. total, by contrast, is an
         * int that defaults to 0.
         */
        public Integer pageNum;

        public Integer pageSize;

        public Integer pages;

        public Integer size;

        public int total;

        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public Integer getPageNum() {
            return pageNum;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public Integer getPages() {
            return pages;
        }

        public Integer getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageNum(Integer pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean {

            public List<ExtendListBean> extendList;

            public String name;

            public boolean next;

            public String value;

            public List<ExtendListBean> getExtendList() {
                return extendList == null ? new ArrayList<>() : extendList;
            }

            /**
             * Unlike the other string getters here, getName and getValue return null when unset
             * instead of "".
             */
            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public boolean isNext() {
                return next;
            }

            public void setExtendList(List<ExtendListBean> extendList) {
                this.extendList = extendList;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNext(boolean next) {
                this.next = next;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static class ExtendListBean {

                public String fieldKey;

                public String value;

                public String getFieldKey() {
                    return fieldKey == null ? "" : fieldKey;
                }

                public String getValue() {
                    return value == null ? "" : value;
                }

                public void setFieldKey(String fieldKey) {
                    this.fieldKey = fieldKey;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
