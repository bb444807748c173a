// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.modules.chat.interfaces;

/**
 * Named only by the app's default-method helper; message rows here have no long-press menu.
 */
public interface OnMenuChangeListener {
}
