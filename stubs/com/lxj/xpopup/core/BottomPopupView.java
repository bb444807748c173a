// Stand-in for XPopup's BottomPopupView (XPopup is not served here).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for XPopup's BottomPopupView (XPopup is not served here): a popup whose content spans the bottom edge of
 * the screen.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentLayoutParams(View content) {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
