package app.ui.avatar;

import android.graphics.drawable.Drawable;

import com.hyphenate.easeui.modules.interfaces.IAvatarSet;

/**
 * Java 8 default methods for {@link IAvatarSet}.
 */
public final class AvatarSetDefaults {
	/**
	 * No-op, so the default avatar drawable is ignored unless overridden.
	 */
	public static void $default$setAvatarDefaultSrc(IAvatarSet $this, Drawable drawable) {}
}
