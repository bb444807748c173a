package com.jw.smartcloud.hyphenate.bean;

/**
 * Sender profile with a Long id. Every String getter turns null into "", while getAccountId can
 * still return null.
 */
public class SendUserBean11 {

    public Long accountId;

    public String accountName;

    public String loginName;

    public String remarkName;

    public String avatar;

    public Long getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName==null?"":accountName;
    }

    public String getAvatar() {
        return avatar==null?"":avatar;
    }

    public String getLoginName() {
        return loginName==null?"":loginName;
    }

    public String getRemarkName() {
        return remarkName==null?"":remarkName;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
}
