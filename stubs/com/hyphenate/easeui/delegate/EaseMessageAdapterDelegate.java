// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * One kind of message row. The message list asks the registered delegates in turn
 * (EaseMessageTypeSetManager) and the first whose isForViewType accepts a message makes its row.
 */
public abstract class EaseMessageAdapterDelegate<T, VH extends EaseChatRowViewHolder> {
    private MessageListItemClickListener itemClickListener;

    public abstract boolean isForViewType(T item, int position);

    public void setListItemClickListener(MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public VH onCreateViewHolder(ViewGroup parent, boolean isSender) {
        return createViewHolder(getEaseChatRow(parent, isSender), itemClickListener);
    }

    protected abstract EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender);

    protected abstract VH createViewHolder(View view, MessageListItemClickListener itemClickListener);
}
