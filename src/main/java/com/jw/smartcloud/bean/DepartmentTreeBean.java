/*
 * Flat data holder for one institution-style record: twenty-four public String fields, each with a
 * getter and a setter. Every getter turns a null field into the empty string, so callers that read
 * through getters never see null. Direct reads of the public fields still can see null. Setters
 * store the argument as is, null included, so a value set to null reads back as "" through its
 * getter. No field is validated, parsed or derived from another, and the class keeps no child
 * list: the parent link exists only as the insParentId and insParentCode strings.
 */
package com.jw.smartcloud.bean;

/**
 * Only the implicit no-argument constructor exists, so every field starts null and is filled by
 * setters or by direct field assignment.
 */
public class DepartmentTreeBean {
    public String areaId;
    public String contactPerson;
    public String contactPhone;
    public String createBy;
    public String createTime;
    public String insAlias;
    public String insCode;
    public String insId;
    public String insLevel;
    public String insLogUrl;
    public String insName;
    public String insParentCode;
    /**
     * The parent reference is just an id string; nothing here checks that it matches another
     * record's insId, and a missing parent reads as "" through getInsParentId, the same as an
     * explicitly empty one.
     */
    public String insParentId;
    public String insTitle;
    public String insType;
    /**
     * isDelete and isDisable are Strings rather than booleans, so callers must compare text; an
     * unset value reads as "" through the getter, not as false.
     */
    public String isDelete;
    public String isDisable;
    public String levelType;
    public String masterAccountId;
    public String remark;
    /**
     * sortCode is a String, so ordering by compareTo is lexical: "10" comes before "9" unless a
     * caller parses it to a number first.
     */
    public String sortCode;
    public String updateBy;
    public String updateTime;
    public String version;

    /**
     * Getter pattern used throughout: null becomes "", and any other value, including an empty
     * string, is returned unchanged.
     */
    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public String getContactPerson() {
        return contactPerson == null ? "" : contactPerson;
    }

    public String getContactPhone() {
        return contactPhone == null ? "" : contactPhone;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getInsAlias() {
        return insAlias == null ? "" : insAlias;
    }

    public String getInsCode() {
        return insCode == null ? "" : insCode;
    }

    public String getInsId() {
        return insId == null ? "" : insId;
    }

    public String getInsLevel() {
        return insLevel == null ? "" : insLevel;
    }

    public String getInsLogUrl() {
        return insLogUrl == null ? "" : insLogUrl;
    }

    public String getInsName() {
        return insName == null ? "" : insName;
    }

    public String getInsParentCode() {
        return insParentCode == null ? "" : insParentCode;
    }

    public String getInsParentId() {
        return insParentId == null ? "" : insParentId;
    }

    public String getInsTitle() {
        return insTitle == null ? "" : insTitle;
    }

    public String getInsType() {
        return insType == null ? "" : insType;
    }

    public String getIsDelete() {
        return isDelete == null ? "" : isDelete;
    }

    public String getIsDisable() {
        return isDisable == null ? "" : isDisable;
    }

    public String getLevelType() {
        return levelType == null ? "" : levelType;
    }

    public String getMasterAccountId() {
        return masterAccountId == null ? "" : masterAccountId;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSortCode() {
        return sortCode == null ? "" : sortCode;
    }

    public String getUpdateBy() {
        return updateBy == null ? "" : updateBy;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    /**
     * Setter pattern used throughout: plain assignment with no trimming or null check; passing
     * null clears the field, which its getter then reports as "".
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInsAlias(String insAlias) {
        this.insAlias = insAlias;
    }

    public void setInsCode(String insCode) {
        this.insCode = insCode;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public void setInsLevel(String insLevel) {
        this.insLevel = insLevel;
    }

    public void setInsLogUrl(String insLogUrl) {
        this.insLogUrl = insLogUrl;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setInsParentCode(String insParentCode) {
        this.insParentCode = insParentCode;
    }

    public void setInsParentId(String insParentId) {
        this.insParentId = insParentId;
    }

    public void setInsTitle(String insTitle) {
        this.insTitle = insTitle;
    }

    public void setInsType(String insType) {
        this.insType = insType;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsDisable(String isDisable) {
        this.isDisable = isDisable;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public void setMasterAccountId(String masterAccountId) {
        this.masterAccountId = masterAccountId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
