/*
 * Extends PageParam with six string filters (accountName, depId, insId, insName, isEnable and
 * nameOrContact), each read back as "" when unset.
 */
package com.jw.smartcloud.bean;

public class DepartmentParamBean extends PageParam {

    public String accountName;

    public String depId;

    public String insId;

    public String insName;

    /**
     * isEnable is a string rather than a boolean, so it has no default beyond "" and any
     * comparison must be done as text.
     */
    public String isEnable;

    public String nameOrContact;

    public String getAccountName() {
        return accountName == null ? "" : accountName;
    }

    public String getDepId() {
        return depId == null ? "" : depId;
    }

    public String getInsId() {
        return insId == null ? "" : insId;
    }

    public String getInsName() {
        return insName == null ? "" : insName;
    }

    public String getIsEnable() {
        return isEnable == null ? "" : isEnable;
    }

    /**
     * Setting one filter leaves the others untouched; a field left null reads as "", which callers
     * cannot tell apart from an explicit empty string.
     */
    public String getNameOrContact() {
        return nameOrContact == null ? "" : nameOrContact;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public void setNameOrContact(String nameOrContact) {
        this.nameOrContact = nameOrContact;
    }
}
