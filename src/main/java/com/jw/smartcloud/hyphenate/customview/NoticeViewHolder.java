package com.jw.smartcloud.hyphenate.customview;

import android.view.View;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import app.data.LiveEventBus;

/**
 * Tapping a notice asks the chat screen to open the notice's web page for this conversation.
 */
public class NoticeViewHolder extends EaseChatRowViewHolder {

    public NoticeViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        LiveEventBus.Holder.INSTANCE.with("custom_notice_click").postValue(message.conversationId());
    }
}
