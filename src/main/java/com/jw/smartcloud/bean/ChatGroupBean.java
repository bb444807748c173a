/*
 * Carries a chat title and two identifiers, groupId and imGroupId, each returned by its getter as
 * an empty string when null.
 */
package com.jw.smartcloud.bean;

public class ChatGroupBean {

    public String chatTitle;

    public String groupId;

    public String imGroupId;

    public String getChatTitle() {
        return chatTitle == null ? "" : chatTitle;
    }

    public String getGroupId() {
        return groupId == null ? "" : groupId;
    }

    /**
     * imGroupId and groupId are separate fields; setting one never fills the other.
     */
    public String getImGroupId() {
        return imGroupId == null ? "" : imGroupId;
    }

    public void setChatTitle(String chatTitle) {
        this.chatTitle = chatTitle;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }
}
