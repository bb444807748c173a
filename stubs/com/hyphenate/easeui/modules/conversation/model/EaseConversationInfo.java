// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.modules.conversation.model;

import java.io.Serializable;

/**
 * One row of a conversation list: the conversation (info), whether it is pinned, and the time it
 * sorts by.
 */
public class EaseConversationInfo implements Serializable {
    private Object info;
    private boolean isTop;
    private long timestamp;

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
