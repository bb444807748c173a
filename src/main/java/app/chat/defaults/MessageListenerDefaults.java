/*
 * No-op static bodies for message-listener callbacks: each takes the listener as $this plus that
 * callback's arguments and does nothing with them, so an implementing class can delegate any
 * callback it does not handle.
 */
package app.chat.defaults;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Java 8 default methods for {@link EMMessageListener}.
 */
public final class MessageListenerDefaults {
	public static void $default$onCmdMessageReceived(EMMessageListener $this, List messages) {}

	public static void $default$onGroupMessageRead(EMMessageListener $this, List acks) {}

	/**
	 * Deprecated; the change argument is an untyped Object and, as with every method here, nothing
	 * is done with it.
	 */
	@Deprecated
	public static void $default$onMessageChanged(EMMessageListener $this, EMMessage message, Object change) {}

	public static void $default$onMessageDelivered(EMMessageListener $this, List messages) {}

	public static void $default$onMessageRead(EMMessageListener $this, List messages) {}

	public static void $default$onMessageRecalled(EMMessageListener $this, List messages) {}

	public static void $default$onReactionChanged(EMMessageListener $this, List changes) {}

	public static void $default$onReadAckForGroupMessageUpdated(EMMessageListener $this) {}
}
