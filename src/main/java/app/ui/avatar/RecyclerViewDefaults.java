/*
 * No-op static bodies for the two listener setters of the item-list interface, each taking the
 * interface as $this; any listener passed in, null included, is discarded.
 */
package app.ui.avatar;

import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.interfaces.OnItemLongClickListener;
import com.hyphenate.easeui.modules.interfaces.IRecyclerView;

/**
 * Java 8 default methods for {@link IRecyclerView}.
 */
public final class RecyclerViewDefaults {
	public static void $default$setOnItemClickListener(IRecyclerView $this, OnItemClickListener listener) {}

	public static void $default$setOnItemLongClickListener(IRecyclerView $this, OnItemLongClickListener listener) {}
}
