package com.jw.smartcloud.bean;

/**
 * 个人资料。String getters give "" for null. isPublic is boxed and stays null when the answer
 * has no value; 0 means the phone number is visible to others.
 */
public class UserInformationBean {

    public String accountContact;

    public String accountName;

    public String avatar;

    public String departmentName;

    public String duty;

    public Integer isPublic;

    public String parentName;

    public String getAccountContact() {
        return accountContact == null ? "" : accountContact;
    }

    public String getAccountName() {
        return accountName == null ? "" : accountName;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getDepartmentName() {
        return departmentName == null ? "" : departmentName;
    }

    public String getDuty() {
        return duty == null ? "" : duty;
    }

    public Integer getIsPublic() {
        return isPublic;
    }

    public String getParentName() {
        return parentName == null ? "" : parentName;
    }
}
