/*
 * Empty static bodies for connection-listener callbacks, each taking the listener as $this, so an
 * implementing class can forward callbacks it needs no action for.
 */
package app.chat.defaults;

import com.hyphenate.EMConnectionListener;

/**
 * Java 8 default methods for {@link EMConnectionListener}.
 */
public final class ConnectionListenerDefaults {
	public static void $default$onLogout(EMConnectionListener $this, int errorCode) {}

	public static void $default$onTokenExpired(EMConnectionListener $this) {}

	public static void $default$onTokenWillExpire(EMConnectionListener $this) {}
}
