/*
 * Holds the detail of one process node: a list of FieldsBean entries, the attached files as
 * ProcessFileBean objects, and a remark. List getters return a new empty list when the field is
 * null, and the remark getter returns an empty string.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class NodeDetailBean {

    public List<FieldsBean> fields;
    public List<ProcessFileBean> processFile; // 文件
    public String processRemark; // 所填写的备注

    public List<FieldsBean> getFields() {
        // The empty list handed back for null is not stored, so adding to it does not change this
        // bean; setFields or setProcessFile attach a list that is kept.
        return fields == null ? new ArrayList<>() : fields;
    }

    public List<ProcessFileBean> getProcessFile() {
        return processFile == null ? new ArrayList<>() : processFile;
    }

    public String getProcessRemark() {
        return processRemark == null ? "" : processRemark;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public void setProcessFile(List<ProcessFileBean> processFile) {
        this.processFile = processFile;
    }

    public void setProcessRemark(String processRemark) {
        this.processRemark = processRemark;
    }


    /**
     * One file entry: only getId may return null, and the string getters give an empty string when
     * unset.
     */
    public static class ProcessFileBean {

        public Integer id;
        public String name;
        public String size;
        public String sizeDesc;
        public String url;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getSize() {
            return size == null ? "" : size;
        }

        public String getSizeDesc() {
            return sizeDesc == null ? "" : sizeDesc;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSizeDesc(String sizeDesc) {
            this.sizeDesc = sizeDesc;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
