// Stand-in for XPopup's BottomListPopupView (XPopup is not served here).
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

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup's BottomListPopupView (XPopup is not served here): an optional title over one row per item;
 * tapping a row tells the listener (position, text) and closes the popup. iconIds is null for none; checkedPosition is -1
 * for none, else that row is marked and follows the taps.
 */
public class BottomListPopupView extends BottomPopupView {

    public CharSequence title;
    public String[] data;
    public int[] iconIds;
    public int checkedPosition = -1;
    public OnSelectListener selectListener;

    private TextView[] rows;

    /** bindLayoutId, bindItemLayoutId: the app passes 0, the built-in look. */
    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        // The layout ids are ignored in this stub, which always builds its own rows; XPopup
        // instead inflates a nonzero bindLayoutId or bindItemLayoutId in place of its built-in
        // list layout.
        super(context);
    }

    @Override
    protected View createContent() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(0, dp(8), 0, dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float radius = info().borderRadius;
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        box.setBackground(background);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextSize(16);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(dp(16), dp(10), dp(16), dp(10));
            box.addView(titleView);
        }
        int count = data == null ? 0 : data.length;
        rows = new TextView[count];
        for (int position = 0; position < count; position++) {
            TextView row = new TextView(getContext());
            row.setText(data[position]);
            row.setTextSize(15);
            row.setTextColor(Color.DKGRAY);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(14), dp(16), dp(14));
            if (iconIds != null && position < iconIds.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[position], 0, 0, 0);
                row.setCompoundDrawablePadding(dp(10));
            }
            final int index = position;
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(index, data[index]);
                }
                if (checkedPosition != -1) {
                    checkedPosition = index;
                    markChecked();
                }
                dismiss();
            });
            rows[position] = row;
            box.addView(row);
        }
        markChecked();
        return box;
    }

    private void markChecked() {
        for (int position = 0; position < rows.length; position++) {
            rows[position].setSelected(position == checkedPosition);
            rows[position].setTextColor(position == checkedPosition ? Color.parseColor("#1e88e5") : Color.DKGRAY);
        }
    }
}
