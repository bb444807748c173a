// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/**
 * One chat message. The sender's copy has direct SEND; every recipient gets its own RECEIVE copy
 * (see EMChatManager.sendMessage), so read state is kept per user.
 * Messages that come from the server side (system notices, urge messages) are sent the same way:
 * createSendMessage, setFrom(sender id), setTo(user or group id), then chatManager().sendMessage.
 */
public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private Type type;
    private EMMessageBody body;
    private String from;
    private String to;
    private long msgTime;
    private ChatType chatType = ChatType.Chat;
    private Direct direct;
    private boolean unread;
    private Map<String, Object> attributes = new HashMap<>();
    // Not part of the message itself (and kept out of Gson output): the sender's status callback.
    private transient EMCallBack statusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.body = new EMTextMessageBody(content);
        message.to = username;
        return message;
    }

    /**
     * The copy a recipient keeps: same time, body and attributes, received and unread.
     */
    EMMessage copyForRecipient() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.body = body;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.chatType = chatType;
        copy.unread = true;
        copy.attributes = new HashMap<>(attributes);
        return copy;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /**
     * The conversation this copy belongs to: the other user for a single chat, the group or room
     * id otherwise.
     */
    public String conversationId() {
        if (chatType == ChatType.Chat && direct == Direct.RECEIVE) {
            return from;
        }
        return to;
    }

    public synchronized void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    synchronized EMCallBack takeStatusCallback() {
        EMCallBack callback = statusCallback;
        statusCallback = null;
        return callback;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, boolean value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute) throws HyphenateException {
        Object value = attributes.get(attribute);
        if (!(value instanceof String)) {
            throw new HyphenateException("attribute " + attribute + " not found");
        }
        return (String) value;
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
