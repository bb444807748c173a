/*
 * Holds one person's record: account id, name, contact, email and login name, avatar, duty and
 * uuid, department and ins fields, parent fields, two string flags and a selection flag. Every
 * string getter returns "" for null, and selected is a primitive boolean that starts false.
 * Implementing Serializable lets the whole object go through Java serialization, which requires
 * every field type to be serializable; all of them here are String or boolean.
 */
package com.jw.smartcloud.bean;

import java.io.Serializable;

/**
 * @desc   : 组织架构联系人
 */
public class DepartmentPersonBean implements Serializable {

    public String accountContact;

    public String accountEmail;

    public String accountId;

    public String accountName;

    public String avatar;

    public String departmentId;

    public String departmentName;

    public String duty;

    public String insId;

    public String insName;

    /**
     * isEnable and isPublic are strings, not booleans, so an unset value reads as "" and they must
     * be compared as text.
     */
    public String isEnable;

    public String isPublic;

    public String loginName;

    /**
     * parentContact, parentId and parentName sit beside the person's own fields; nothing here ties
     * them to departmentId or insId, so each one is set separately.
     */
    public String parentContact;

    public String parentId;

    public String parentName;

    public String uuid;

    /**
     * Because selected is not transient, it is serialized with the rest, so a record restored from
     * its serialized form keeps its selection state.
     */
    public boolean selected;

    public String getAccountContact() {
        return accountContact == null ? "" : accountContact;
    }

    public String getAccountEmail() {
        return accountEmail == null ? "" : accountEmail;
    }

    public String getAccountId() {
        return accountId == null ? "" : accountId;
    }

    public String getAccountName() {
        return accountName == null ? "" : accountName;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getDepartmentId() {
        return departmentId == null ? "" : departmentId;
    }

    public String getDepartmentName() {
        return departmentName == null ? "" : departmentName;
    }

    public String getDuty() {
        return duty == null ? "" : duty;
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

    public String getIsPublic() {
        return isPublic == null ? "" : isPublic;
    }

    public String getLoginName() {
        return loginName == null ? "" : loginName;
    }

    public String getParentContact() {
        return parentContact == null ? "" : parentContact;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public String getParentName() {
        return parentName == null ? "" : parentName;
    }

    /**
     * uuid and accountId are separate fields; neither getter falls back to the other when its own
     * value is null.
     */
    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAccountContact(String accountContact) {
        this.accountContact = accountContact;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDuty(String duty) {
        this.duty = duty;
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

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setParentContact(String parentContact) {
        this.parentContact = parentContact;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * The fields are public, so code writing selected directly bypasses this setter, and code
     * reading a string field directly sees null where its getter would return "".
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
