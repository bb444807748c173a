// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

/**
 * A chat screen's content: the message list above the input menu. It opens the conversation
 * (marking it read), sends what the input menu gives it, and while on screen shows messages that
 * arrive for the conversation.
 */
public class EaseChatLayout extends LinearLayout implements EMMessageListener, MessageListItemClickListener {
    private final EaseChatFragment owner;
    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    private String conversationId;
    private int chatType;
    private EMConversation conversation;

    EaseChatLayout(Context context, EaseChatFragment owner) {
        super(context);
        this.owner = owner;
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context, this);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(context, this);
        addView(inputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param chatType 1 single chat, 2 group chat, 3 chat room
     */
    public void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        this.chatType = chatType;
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        messageListLayout.init(conversation);
        messageListLayout.refreshToLatest();
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, conversationId));
    }

    /**
     * The owner adds its attributes first; the list shows the message once it is stored.
     */
    public void sendMessage(EMMessage message) {
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        owner.addMsgAttrsBeforeSend(message);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                owner.onChatSuccess(message);
            }

            @Override
            public void onError(int code, String error) {
                owner.onChatError(code, error);
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        messageListLayout.refreshToLatest();
    }

    void onChatExtendMenuItemClick(View view, int itemId) {
        owner.onChatExtendMenuItemClick(view, itemId);
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return owner.onBubbleClick(message);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * A message for this conversation is read at once, since it is on screen.
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message.conversationId().equals(conversationId)) {
                conversation.markAllMessagesAsRead();
                messageListLayout.refreshToLatest();
                return;
            }
        }
    }
}
