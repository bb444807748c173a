// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

public class EaseSmileUtils {

    /**
     * The text as a Spannable. The emoji images that would replace smiley codes are not served
     * here, so the codes stay as text.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text);
    }
}
