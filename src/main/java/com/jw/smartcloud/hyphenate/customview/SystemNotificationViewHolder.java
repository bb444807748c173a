/*
 * Holder for system notification rows; its bubble click only defers to the base
 * EaseChatRowViewHolder handling and adds no navigation of its own.
 */
package com.jw.smartcloud.hyphenate.customview;

import android.view.View;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

public class SystemNotificationViewHolder extends EaseChatRowViewHolder {

    public SystemNotificationViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
    }
}
