/*
 * Holder for process reminder rows. On a bubble tap it keeps the base click handling, then opens
 * ProcessDetailActivity with the message's "eventId" attribute.
 */
package com.jw.smartcloud.hyphenate.customview;

import android.view.View;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.jw.smartcloud.activity.workbench.ProcessDetailActivity;

public class ProcessHastenMessageViewHolder extends EaseChatRowViewHolder {

    public ProcessHastenMessageViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }


    @Override
    public void onBubbleClick(EMMessage message) {
        // The base handling runs first, then the navigation below.
        super.onBubbleClick(message);
        if (message.getType() == EMMessage.Type.CUSTOM){
            String type= message.getStringAttribute("type", "");
            String eventId= message.getStringAttribute("eventId", "");
           // For any type other than "2001" the tap does only what the base class does; a missing
           // eventId is passed on as "".
           if ("2001".equals(type)){
               ProcessDetailActivity.start(getContext(),eventId);
           }
        }
    }
}
