/*
 * Flat record of one configurable module entry. It holds names, a type id and type name, a context
 * type, a URL, a content string, a selection flag, a remark and an integer sort key. Every String
 * getter substitutes "" for null. getSort returns the boxed Integer as is and can be null. No
 * field is derived from another, and nothing is validated.
 */
package com.jw.smartcloud.bean;

public class HomeWebViewBean {
    public String contextType;
    public String contextTypeName;
    public String createTime;
    public String id;
    /**
     * isSelect is a String, not a boolean, so callers must test it by text comparison; an unset
     * flag reads as "" through the getter.
     */
    public String isSelect;
    public String modelContext;
    public String modelName;
    public String modelTypeId;
    public String modelTypeName;
    public String modelUrl;
    public String remark;
    /**
     * As an Integer this orders numerically, for example 9 before 10, but comparing or unboxing it
     * throws NullPointerException on entries where it was never set.
     */
    public Integer sort;

    public String getContextType() {
        return contextType == null ? "" : contextType;
    }

    public String getContextTypeName() {
        return contextTypeName == null ? "" : contextTypeName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIsSelect() {
        return isSelect == null ? "" : isSelect;
    }

    public String getModelContext() {
        return modelContext == null ? "" : modelContext;
    }

    public String getModelName() {
        return modelName == null ? "" : modelName;
    }

    public String getModelTypeId() {
        return modelTypeId == null ? "" : modelTypeId;
    }

    public String getModelTypeName() {
        return modelTypeName == null ? "" : modelTypeName;
    }

    public String getModelUrl() {
        return modelUrl == null ? "" : modelUrl;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public Integer getSort() {
        return sort;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public void setContextTypeName(String contextTypeName) {
        this.contextTypeName = contextTypeName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public void setModelContext(String modelContext) {
        this.modelContext = modelContext;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
    }

    public void setModelTypeName(String modelTypeName) {
        this.modelTypeName = modelTypeName;
    }

    public void setModelUrl(String modelUrl) {
        this.modelUrl = modelUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
