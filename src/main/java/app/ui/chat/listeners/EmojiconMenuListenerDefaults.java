package app.ui.chat.listeners;

import com.hyphenate.easeui.modules.chat.interfaces.EaseEmojiconMenuListener;

/**
 * Java 8 default methods for {@link EaseEmojiconMenuListener}.
 */
public final class EmojiconMenuListenerDefaults {
	/**
	 * No-op, so a delete-image click is ignored unless overridden.
	 */
	public static void $default$onDeleteImageClicked(EaseEmojiconMenuListener $this) {}
}
