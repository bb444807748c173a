// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

/**
 * The grid of extra actions under the input row, four to a line. Each registered item shows its
 * icon and name; tapping it reports the item id. None is registered by default.
 */
public class EaseChatExtendMenu extends GridLayout implements IChatExtendMenu {
    private final EaseChatInputMenu inputMenu;

    EaseChatExtendMenu(Context context, EaseChatInputMenu inputMenu) {
        super(context);
        this.inputMenu = inputMenu;
        setColumnCount(4);
    }

    @Override
    public void clear() {
        removeAllViews();
    }

    @Override
    public void registerMenuItem(int nameRes, int drawableRes, int itemId) {
        Context context = getContext();
        int width = context.getResources().getDisplayMetrics().widthPixels / 4;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setId(itemId);
        ImageView icon = new ImageView(context);
        icon.setImageResource(drawableRes);
        item.addView(icon);
        TextView name = new TextView(context);
        name.setText(nameRes);
        name.setGravity(Gravity.CENTER);
        item.addView(name);
        item.setOnClickListener(v -> inputMenu.onChatExtendMenuItemClick(itemId, v));
        LayoutParams params = new LayoutParams();
        params.width = width;
        addView(item, params);
    }
}
