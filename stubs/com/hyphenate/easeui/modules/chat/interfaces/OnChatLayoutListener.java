// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

/**
 * What the chat layout tells its owner (EaseChatFragment implements it).
 */
public interface OnChatLayoutListener {
    /**
     * A message row was tapped; true means handled, false lets the row's view holder handle it.
     */
    boolean onBubbleClick(EMMessage message);

    void onChatExtendMenuItemClick(View view, int itemId);

    default void onChatSuccess(EMMessage message) {
    }

    void onChatError(int code, String errorMsg);

    default void onOtherTyping(String action) {
    }
}
