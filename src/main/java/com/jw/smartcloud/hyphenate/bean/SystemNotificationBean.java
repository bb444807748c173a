/*
 * Data holder for a system notification payload: a sending user and a data part with title,
 * content and file URL, plus a separate ContentBean with subtitle and content.
 * SystemNotificationView deserializes a message's "msg" attribute into it with Gson. Unlike most
 * of CustomMessageBean, the string getters here map a null field to an empty string, so their
 * results can go to text views without null checks. accountId is a Long and can still be null.
 */
package com.jw.smartcloud.hyphenate.bean;

public class SystemNotificationBean {

    public SendUserBean sendUser;
    public DataBean data;


    public DataBean getData() {
        return data;
    }

    public SendUserBean getSendUser() {
        return sendUser;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSendUser(SendUserBean sendUser) {
        this.sendUser = sendUser;
    }

    /**
     * Differs from CustomMessageBean.MsgBean.SendUserBean: accountId is a Long rather than an
     * Integer, and there is an extra remarkName.
     */
    public static class SendUserBean {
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

    /**
     * fileUrl has no counterpart in CustomMessageBean's DataBean; a missing key reads back as "".
     */
    public static class DataBean {
        public String title;
        public String content;
        public String fileUrl;


        public String getContent() {
            return content==null?"":content;
        }

        public String getFileUrl() {
            return fileUrl==null?"":fileUrl;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same two fields and null-to-empty getters as CustomMessageBean's ContentBean, but nested
     * directly in this class rather than inside DataBean.
     */
    public static class ContentBean {
        public String subTitle;
        public String content;

        public String getContent() {
            return content==null?"":content;
        }

        public String getSubTitle() {
            return subTitle==null?"":subTitle;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }
}
