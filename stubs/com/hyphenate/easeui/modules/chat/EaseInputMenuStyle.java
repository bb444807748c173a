// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.modules.chat;

public enum EaseInputMenuStyle {
    /**
     * Text input only: no voice or emoji buttons.
     */
    ONLY_TEXT
}
