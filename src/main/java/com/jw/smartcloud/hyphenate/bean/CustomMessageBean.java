/*
 * Plain data holder for a custom chat message. The outer record holds type, system flag, event id
 * and a msg part, and the msg part carries the sending user plus a data part with title and
 * content. The views fill these beans with Gson from a message's "msg" attribute, and they parse
 * straight into MsgBean rather than into the outer class. Fields are public and also exposed
 * through getters and setters. Only ContentBean's getters turn a null field into an empty string;
 * the other getters return null when a key was absent from the JSON.
 */
package com.jw.smartcloud.hyphenate.bean;

public class CustomMessageBean {

    public Integer type;
    public Boolean isSystem;
    public MsgBean msg;
    public String eventId;


    public String getEventId() {
        return eventId;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Returns the Boolean object, so the result is null when isSystem was never set or was absent
     * from the JSON.
     */
    public Boolean isIsSystem() {
        return isSystem;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setIsSystem(Boolean isSystem) {
        this.isSystem = isSystem;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Shape of the JSON held in a message's "msg" attribute; NoticeView and
     * ProcessHastenMessageView both deserialize that string into this class.
     */
    public static class MsgBean {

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

        public static class SendUserBean {

            public Integer accountId;
            public String accountName;
            public String loginName;
            public String avatar;

            public Integer getAccountId() {
                return accountId;
            }

            public String getAccountName() {
                return accountName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLoginName() {
                return loginName;
            }

            public void setAccountId(Integer accountId) {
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
        }

        /**
         * content is a plain string here; ProcessHastenMessageView parses it a second time as JSON
         * into ContentBean, so for those messages it holds JSON text.
         */
        public static class DataBean {

            public String title;
            public String content;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Target of that second parse; its getters return "" instead of null, so a missing
             * subTitle or content key still yields a non-null value for the text views.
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
    }
}
