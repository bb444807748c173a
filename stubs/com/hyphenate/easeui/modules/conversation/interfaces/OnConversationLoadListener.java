// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.modules.conversation.interfaces;

/**
 * Named only by the app's default-method helper; nothing here loads lists through it.
 */
public interface OnConversationLoadListener {
}
