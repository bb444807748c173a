// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.modules.interfaces;

import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.interfaces.OnItemLongClickListener;

/**
 * Named only by the app's default-method helper.
 */
public interface IRecyclerView {
    default void setOnItemClickListener(OnItemClickListener listener) {
    }

    default void setOnItemLongClickListener(OnItemLongClickListener listener) {
    }
}
