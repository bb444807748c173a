// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;

/**
 * The conversation's messages, oldest first, in a RecyclerView.
 */
public class EaseChatMessageListLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final EaseMessageAdapter messageAdapter;
    private EMConversation conversation;

    EaseChatMessageListLayout(Context context, MessageListItemClickListener itemClickListener) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        messageAdapter = new EaseMessageAdapter(itemClickListener);
        recyclerView.setAdapter(messageAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void init(EMConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Shows the conversation's messages again and scrolls to the newest.
     */
    public void refreshToLatest() {
        messageAdapter.setData(conversation.getAllMessages());
        if (messageAdapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }
}
