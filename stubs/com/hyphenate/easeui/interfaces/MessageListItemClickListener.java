// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.interfaces;

import com.hyphenate.chat.EMMessage;

/**
 * Handed to every message row. A row click goes here first; when this returns false the row's
 * view holder handles it (EaseChatRowViewHolder.onBubbleClick).
 */
public interface MessageListItemClickListener {
    boolean onBubbleClick(EMMessage message);
}
