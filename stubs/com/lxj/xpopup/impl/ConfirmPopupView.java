// Stand-in for XPopup's ConfirmPopupView (XPopup is not served here).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup's ConfirmPopupView (XPopup is not served here): title, content and a cancel and a confirm
 * button; either button closes the popup after telling its listener. Shrunk names: H = title, I = content,
 * J = hint (input popups only; a confirm popup shows none), K = cancel text, L = confirm text, y = cancel listener,
 * z = confirm listener, P = isHideCancel. Texts left null show the defaults 取消 / 确定.
 */
public class ConfirmPopupView extends CenterPopupView {

    public CharSequence H, I, J, K, L;
    public OnCancelListener y;
    public OnConfirmListener z;
    public boolean P;

    /** bindLayoutId: the app passes 0, the built-in look. */
    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
    }

    @Override
    protected View createContent() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(20);
        box.setPadding(pad, pad, pad, dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(info().borderRadius > 0 ? info().borderRadius : dp(10));
        box.setBackground(background);

        TextView title = new TextView(getContext());
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setText(H);
        title.setVisibility(TextUtils.isEmpty(H) ? GONE : VISIBLE);
        box.addView(title);

        TextView content = new TextView(getContext());
        content.setTextSize(15);
        content.setTextColor(Color.DKGRAY);
        content.setPadding(0, dp(12), 0, dp(12));
        content.setText(I);
        box.addView(content);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        TextView cancel = button(TextUtils.isEmpty(K) ? "取消" : K, Color.GRAY);
        cancel.setVisibility(P ? GONE : VISIBLE);
        cancel.setOnClickListener(v -> {
            if (y != null) {
                y.onCancel();
            }
            dismiss();
        });
        TextView confirm = button(TextUtils.isEmpty(L) ? "确定" : L, Color.parseColor("#1e88e5"));
        confirm.setOnClickListener(v -> {
            if (z != null) {
                z.onConfirm();
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        return box;
    }

    private TextView button(CharSequence text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setPadding(dp(16), dp(10), dp(16), dp(10));
        return button;
    }
}
