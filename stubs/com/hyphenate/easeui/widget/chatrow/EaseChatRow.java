// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;

/**
 * One message row of the chat list. A subclass builds its views once (onInflateView, then
 * onFindViewById, both from this constructor) and fills them for each message it shows
 * (onSetUpView). Tapping the row goes to the list's click listener first, then to the row's
 * view holder.
 */
public abstract class EaseChatRow extends LinearLayout {
    protected LayoutInflater inflater;
    protected Context context;
    protected EMMessage message;
    protected boolean isSender;

    private MessageListItemClickListener itemClickListener;
    private EaseChatRowActionCallback itemActionCallback;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.isSender = isSender;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        onInflateView();
        onFindViewById();
        setOnClickListener(v -> {
            if (itemClickListener != null && itemClickListener.onBubbleClick(message)) {
                return;
            }
            if (itemActionCallback != null) {
                itemActionCallback.onBubbleClick(message);
            }
        });
    }

    public void setUpView(EMMessage message, MessageListItemClickListener itemClickListener, EaseChatRowActionCallback itemActionCallback) {
        this.message = message;
        this.itemClickListener = itemClickListener;
        this.itemActionCallback = itemActionCallback;
        onSetUpView();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    public interface EaseChatRowActionCallback {
        void onBubbleClick(EMMessage message);
    }
}
