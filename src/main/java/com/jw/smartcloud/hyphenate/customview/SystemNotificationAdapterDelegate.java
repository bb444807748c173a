/*
 * Adapter delegate that claims every custom chat message regardless of its "type" attribute,
 * rendering it with SystemNotificationView and SystemNotificationViewHolder.
 */
package com.jw.smartcloud.hyphenate.customview;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class SystemNotificationAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new SystemNotificationView(parent.getContext(),isSender);
    }

    @Override
    public EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new SystemNotificationViewHolder(view ,itemClickListener);
    }

    @Override
    public boolean isForViewType(EMMessage emMessage, int position) {
        // Since the check stops at the message type, it also accepts the "1" to "4" and "2001"
        // messages that the other two delegates accept.
        return emMessage.getType() == EMMessage.Type.CUSTOM;


    }
}
