/*
 * No-op static bodies for two chat-layout callbacks, each taking the listener as $this; the
 * message and the typing-action string are both ignored.
 */
package app.ui.chat.listeners;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;

/**
 * Java 8 default methods for {@link OnChatLayoutListener}.
 */
public final class ChatLayoutListenerDefaults {
	public static void $default$onChatSuccess(OnChatLayoutListener $this, EMMessage message) {}

	public static void $default$onOtherTyping(OnChatLayoutListener $this, String action) {}
}
