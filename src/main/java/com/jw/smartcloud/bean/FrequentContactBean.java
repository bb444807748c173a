/*
 * Pairs a conversation id string with an EMUserInfo from the Hyphenate chat SDK; getConversationId
 * maps null to "", but getUserInfo returns the stored object unchanged, so it may be null.
 */
package com.jw.smartcloud.bean;

import com.hyphenate.chat.EMUserInfo;

public class FrequentContactBean {
    public String conversationId;
    public EMUserInfo userInfo;

    public FrequentContactBean(String conversationId, EMUserInfo userInfo) {
        this.conversationId = conversationId;
        this.userInfo = userInfo;
    }

    public String getConversationId() {
        return conversationId == null ? "" : conversationId;
    }

    public EMUserInfo getUserInfo() {
        return userInfo;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setUserInfo(EMUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
