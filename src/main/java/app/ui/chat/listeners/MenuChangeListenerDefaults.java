/*
 * No-op static body for the menu listener's dismiss callback; the listener and the popup window
 * passed in are ignored.
 */
package app.ui.chat.listeners;

import android.widget.PopupWindow;

import com.hyphenate.easeui.modules.chat.interfaces.OnMenuChangeListener;

/**
 * Java 8 default methods for {@link OnMenuChangeListener}.
 */
public final class MenuChangeListenerDefaults {
	public static void $default$onDismiss(OnMenuChangeListener $this, PopupWindow popupWindow) {}
}
