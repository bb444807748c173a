/*
 * Adapter delegate for custom messages whose "type" attribute is exactly "2001". It supplies a
 * ProcessHastenMessageView row and a ProcessHastenMessageViewHolder, whose bubble click opens the
 * process detail screen.
 */
package com.jw.smartcloud.hyphenate.customview;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ProcessHastenMessageAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new ProcessHastenMessageView(parent.getContext(),isSender);
    }

    @Override
    public EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ProcessHastenMessageViewHolder(view,itemClickListener);
    }

    @Override
    public boolean isForViewType(EMMessage emMessage, int position) {
        if(emMessage.getType() == EMMessage.Type.CUSTOM){
            String customType = emMessage.getStringAttribute("type","");
            // Exact string match with the literal first: "02001" or " 2001" do not qualify, and
            // the "" default simply yields false.
            return "2001".equals(customType);
        }
        return false;
    }
}
