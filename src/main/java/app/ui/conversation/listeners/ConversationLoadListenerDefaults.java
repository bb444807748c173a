/*
 * No-op static body for the conversation-load failure callback, taking the listener as $this and
 * ignoring the error message.
 */
package app.ui.conversation.listeners;

import com.hyphenate.easeui.modules.conversation.interfaces.OnConversationLoadListener;

/**
 * Java 8 default methods for {@link OnConversationLoadListener}.
 */
public final class ConversationLoadListenerDefaults {
	public static void $default$loadDataFail(OnConversationLoadListener $this, String errorMessage) {}
}
