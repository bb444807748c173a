/*
 * Adapter delegate that claims custom chat messages whose "type" attribute is one of "1", "2", "3"
 * or "4", and renders them with NoticeView rows and NoticeViewHolder holders.
 */
package com.jw.smartcloud.hyphenate.customview;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class NoticeAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // isSender is passed through so NoticeView can pick its sent or received layout.
        return new NoticeView(parent.getContext(), isSender);
    }

    @Override
    public EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new NoticeViewHolder(view, itemClickListener);
    }

    @Override
    public boolean isForViewType(EMMessage emMessage, int position) {
        if (emMessage.getType() == EMMessage.Type.CUSTOM) {
            // A missing attribute defaults to "", which falls through to false; the match is on
            // exact strings, so "01" or " 1" is not claimed either.
            String type = emMessage.getStringAttribute("type", "");
            switch (type) {
                case "1":
                case "2":
                case "3":
                case "4":
                    return true;
                default:
                    break;

            }

        }
        return false;
    }
}
