/*
 * Holds one page of notices: paging counters and a list of ListBean entries. getList returns an
 * empty list when none is set, but pageNum, pageSize, pages, size and total are returned as
 * stored, so any of them may be null. Each ListBean maps null strings to an empty string and a
 * null anId to -1.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class NoticeBean {
    public List<ListBean> list;
    /**
     * Paging counters have no defaults here, unlike MyFileBean.getTotal, which turns null into 0;
     * unboxing a null total throws NullPointerException.
     */
    public Integer pageNum;
    public Integer pageSize;
    public Integer pages;
    public Integer size;
    public Integer total;

    public List<ListBean> getList() {
        // Returns a new ArrayList on each call while list is null, so items added to it are
        // dropped.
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

    public Integer getTotal() {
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

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One notice entry. Every field is public, and the getters supply their defaults only on read.
     */
    public static class ListBean {

        public Integer anId;
        /**
         * anStatus and anStatusStr are separate strings; the class does not derive one from the
         * other, so each must be set on its own.
         */
        public String anStatus;
        public String anStatusStr;
        public String anTitle;
        public String createName;
        public String insId;
        public String insName;
        public String pushTime;
        public String shortContent;
        public String updateTime;

        public Integer getAnId() {
            // A missing anId reads as -1, so -1 marks an absent id, and a stored -1 cannot be told
            // apart from one.
            return anId == null ? -1 : anId;
        }

        public String getAnStatus() {
            return anStatus == null ? "" : anStatus;
        }

        public String getAnStatusStr() {
            return anStatusStr == null ? "" : anStatusStr;
        }

        public String getAnTitle() {
            return anTitle == null ? "" : anTitle;
        }

        public String getCreateName() {
            return createName == null ? "" : createName;
        }

        public String getInsId() {
            return insId == null ? "" : insId;
        }

        public String getInsName() {
            return insName == null ? "" : insName;
        }

        public String getPushTime() {
            return pushTime == null ? "" : pushTime;
        }

        public String getShortContent() {
            return shortContent == null ? "" : shortContent;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        /**
         * Setters accept null, after which the getter falls back to its default again.
         */
        public void setAnId(Integer anId) {
            this.anId = anId;
        }

        public void setAnStatus(String anStatus) {
            this.anStatus = anStatus;
        }

        public void setAnStatusStr(String anStatusStr) {
            this.anStatusStr = anStatusStr;
        }

        public void setAnTitle(String anTitle) {
            this.anTitle = anTitle;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setInsId(String insId) {
            this.insId = insId;
        }

        public void setInsName(String insName) {
            this.insName = insName;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public void setShortContent(String shortContent) {
            this.shortContent = shortContent;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
