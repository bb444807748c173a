// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

/**
 * The default row: the message preview in a bubble, on the right for sent messages and on the
 * left for received ones. Its views are built in code.
 */
public class EaseChatRowText extends EaseChatRow {
    private TextView contentView;

    public EaseChatRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        contentView = new TextView(context);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.BLACK);
        contentView.setBackgroundColor(isSender ? Color.parseColor("#95EC69") : Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = isSender ? Gravity.END : Gravity.START;
        params.setMargins(padding, padding / 2, padding, padding / 2);
        addView(contentView, params);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(message, context)));
    }
}
