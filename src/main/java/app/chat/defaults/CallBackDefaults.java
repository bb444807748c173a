package app.chat.defaults;

import com.hyphenate.EMCallBack;

/**
 * Java 8 default methods for {@link EMCallBack}.
 */
public final class CallBackDefaults {
	/**
	 * No-op, so callbacks delegating here ignore every progress update.
	 */
	public static void $default$onProgress(EMCallBack $this, int progress, String status) {}
}
