// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation. Each message gets the row of the first delegate that accepts
 * it (the last delegate is the default and takes the rest), in its sent or received form.
 */
public class EaseMessageAdapter extends RecyclerView.Adapter<EaseChatRowViewHolder> {
    private final List<EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder>> delegates;
    private final List<EMMessage> data = new ArrayList<>();

    public EaseMessageAdapter(MessageListItemClickListener itemClickListener) {
        delegates = EaseMessageTypeSetManager.getInstance().createDelegates();
        for (EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> delegate : delegates) {
            delegate.setListItemClickListener(itemClickListener);
        }
    }

    public void setData(List<EMMessage> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Two view types per delegate: delegate index * 2, plus 1 for a sent message.
     */
    @Override
    public int getItemViewType(int position) {
        EMMessage message = data.get(position);
        int index = delegates.size() - 1;
        for (int i = 0; i < delegates.size() - 1; i++) {
            if (delegates.get(i).isForViewType(message, position)) {
                index = i;
                break;
            }
        }
        return index * 2 + (message.direct() == EMMessage.Direct.SEND ? 1 : 0);
    }

    @Override
    public EaseChatRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType / 2).onCreateViewHolder(parent, viewType % 2 == 1);
    }

    @Override
    public void onBindViewHolder(EaseChatRowViewHolder holder, int position) {
        holder.setData(data.get(position));
    }
}
