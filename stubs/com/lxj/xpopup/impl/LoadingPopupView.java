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
 * Stand-in for XPopup's LoadingPopupView (XPopup is not served here): a spinner with the title under it; tv_title
 * is made on the first show (null before).
 */
public class LoadingPopupView extends CenterPopupView {

    public CharSequence title;
    public TextView tv_title;

    /** bindLayoutId: the app passes 0, the built-in look. */
    public LoadingPopupView(Context context, int bindLayoutId) {
        // bindLayoutId is ignored here; XPopup inflates a nonzero one in place of its built-in
        // layout.
        super(context);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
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
        tv_title = new TextView(getContext());
        tv_title.setTextColor(Color.WHITE);
        tv_title.setPadding(0, dp(10), 0, 0);
        box.addView(tv_title);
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
        if (tv_title != null) {
            tv_title.setText(title);
            tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
    }
}
