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
 * tapping a row tells the listener (position, text) and closes the popup. Shrunk names: F = title, G = items,
 * H = icon ids (null for none), J = checked position (-1 for none, else that row is marked and follows the taps),
 * I = select listener.
 */
public class BottomListPopupView extends BottomPopupView {

    public CharSequence F;
    public String[] G;
    public int[] H;
    public int J = -1;
    public OnSelectListener I;

    private TextView[] rows;

    /** bindLayoutId, bindItemLayoutId: the app passes 0, the built-in look. */
    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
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

        if (!TextUtils.isEmpty(F)) {
            TextView title = new TextView(getContext());
            title.setText(F);
            title.setTextSize(16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(16), dp(10), dp(16), dp(10));
            box.addView(title);
        }
        int count = G == null ? 0 : G.length;
        rows = new TextView[count];
        for (int position = 0; position < count; position++) {
            TextView row = new TextView(getContext());
            row.setText(G[position]);
            row.setTextSize(15);
            row.setTextColor(Color.DKGRAY);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(14), dp(16), dp(14));
            if (H != null && position < H.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(H[position], 0, 0, 0);
                row.setCompoundDrawablePadding(dp(10));
            }
            final int index = position;
            row.setOnClickListener(v -> {
                if (I != null) {
                    I.onSelect(index, G[index]);
                }
                if (J != -1) {
                    J = index;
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
            rows[position].setSelected(position == J);
            rows[position].setTextColor(position == J ? Color.parseColor("#1e88e5") : Color.DKGRAY);
        }
    }
}
