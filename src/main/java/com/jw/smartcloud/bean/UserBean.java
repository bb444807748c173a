/*
 * Logged-in user row kept through LitePal (it extends DataSupport), with the session token, the
 * account and unit fields and the chat login. Only avatar and phone have setters, so any other
 * field changes only by direct assignment. getInsImage is the one getter that passes null through,
 * and phone has no getter.
 */
package com.jw.smartcloud.bean;

import org.litepal.crud.DataSupport;

/**
 * 登录用户，登录接口返回后用 LitePal 保存，AppUtils 从中读取当前账号信息。
 * The String getters give "" for null.
 */
public class UserBean extends DataSupport {

    /**
     * Read through getToken, which gives "" when it is absent, so that getter cannot tell a
     * missing token from an empty one.
     */
    public String token;

    public String accountId;

    public String accountName;

    public String avatar;

    public String phone;

    /**
     * 所在部门
     */
    public String insId;

    /**
     * 所在单位
     */
    public String mainInsId;

    public String mainInsName;

    /**
     * 环信账号和密码
     */
    public String uuid;

    public String uuidPassWord;

    /**
     * Nested object that may be null; check getInsImage before calling getAttachUrl on it.
     */
    public InsImageBean insImage;

    public String getAccountId() {
        return accountId == null ? "" : accountId;
    }

    public String getAccountName() {
        return accountName == null ? "" : accountName;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    /**
     * Returns null when the login answer carried no unit image.
     */
    public InsImageBean getInsImage() {
        return insImage;
    }

    public String getInsId() {
        return insId == null ? "" : insId;
    }

    public String getMainInsId() {
        return mainInsId == null ? "" : mainInsId;
    }

    public String getMainInsName() {
        return mainInsName == null ? "" : mainInsName;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public String getUuidPassWord() {
        return uuidPassWord == null ? "" : uuidPassWord;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 单位背景图
     */
    public static class InsImageBean {

        /**
         * Read through getAttachUrl, which turns null into "".
         */
        public String attachUrl;

        public String getAttachUrl() {
            return attachUrl == null ? "" : attachUrl;
        }
    }
}
