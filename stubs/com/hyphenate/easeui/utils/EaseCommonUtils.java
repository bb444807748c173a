// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {

    /**
     * The one-line preview of a message: its text, or a bracketed word for the other kinds.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            case CUSTOM:
                return "[自定义消息]";
            default:
                return "";
        }
    }

    /**
     * 1 single chat, 2 group chat, 3 chat room (the chatType extra of the chat screens).
     */
    public static int getChatType(EMConversation conversation) {
        switch (conversation.getType()) {
            case Chat:
                return 1;
            case GroupChat:
                return 2;
            default:
                return 3;
        }
    }

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        switch (chatType) {
            case 1:
                return EMConversation.EMConversationType.Chat;
            case 2:
                return EMConversation.EMConversationType.GroupChat;
            default:
                return EMConversation.EMConversationType.ChatRoom;
        }
    }

    /**
     * True for text that parses to a positive long.
     */
    public static boolean isTimestamp(String str) {
        try {
            return Long.parseLong(str) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
