// Stand-in for XPopup's CenterPopupView (XPopup is not served here).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for XPopup's CenterPopupView (XPopup is not served here): a popup whose content sits in the middle of the
 * screen, 80% of its width.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentLayoutParams(View content) {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        return new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
