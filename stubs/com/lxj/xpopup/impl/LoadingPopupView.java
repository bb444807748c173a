// Stand-in for XPopup's LoadingPopupView (XPopup is not served here).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Stand-in for XPopup's LoadingPopupView (XPopup is not served here): a spinner with the title under it.
 * Shrunk names: A = title, y = the title's TextView (made on the first show, null before).
 */
public class LoadingPopupView extends CenterPopupView {

    /** title */
    public CharSequence A;
    /** the title view */
    public TextView y;

    /** bindLayoutId: the app passes 0, the built-in look. */
    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        A = title;
        showTitle();
        return this;
    }

    @Override
    protected View createContent() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(20);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0xdd, 0x33, 0x33, 0x33));
        background.setCornerRadius(info().borderRadius > 0 ? info().borderRadius : dp(10));
        box.setBackground(background);
        box.addView(new ProgressBar(getContext()));
        y = new TextView(getContext());
        y.setTextColor(Color.WHITE);
        y.setPadding(0, dp(10), 0, 0);
        box.addView(y);
        return box;
    }

    @Override
    protected LayoutParams contentLayoutParams(View content) {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected void onCreate() {
        showTitle();
    }

    private void showTitle() {
        if (y != null) {
            y.setText(A);
            y.setVisibility(TextUtils.isEmpty(A) ? GONE : VISIBLE);
        }
    }
}
