// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Holds one EaseChatRow. Subclasses override onBubbleClick to act on a tapped message.
 */
public class EaseChatRowViewHolder extends RecyclerView.ViewHolder implements EaseChatRow.EaseChatRowActionCallback {
    private final MessageListItemClickListener itemClickListener;
    private final EaseChatRow chatRow;

    public EaseChatRowViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView);
        this.itemClickListener = itemClickListener;
        this.chatRow = (EaseChatRow) itemView;
    }

    public void setData(EMMessage message) {
        chatRow.setUpView(message, itemClickListener, this);
    }

    /**
     * Nothing by default.
     */
    @Override
    public void onBubbleClick(EMMessage message) {
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
