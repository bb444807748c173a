package app.ui.contact.listeners;

import com.hyphenate.easeui.modules.contact.interfaces.OnContactLoadListener;

/**
 * Java 8 default methods for {@link OnContactLoadListener}.
 */
public final class ContactLoadListenerDefaults {
	/**
	 * No-op, so a failed contact load passes silently unless overridden.
	 */
	public static void $default$loadDataFail(OnContactLoadListener $this, String errorMessage) {}
}
