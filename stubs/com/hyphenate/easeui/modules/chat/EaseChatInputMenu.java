// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatPrimaryMenu;

/**
 * The input area under the message list: the primary menu, and the extend menu that "+" opens and
 * closes.
 */
public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatLayout chatLayout;
    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseChatExtendMenu extendMenu;

    EaseChatInputMenu(Context context, EaseChatLayout chatLayout) {
        super(context);
        this.chatLayout = chatLayout;
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context, this);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extendMenu = new EaseChatExtendMenu(context, this);
        extendMenu.setVisibility(GONE);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public IChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public IChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }

    void toggleExtendMenu() {
        extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    void onSendBtnClicked(String content) {
        chatLayout.sendTextMessage(content);
    }

    void onChatExtendMenuItemClick(int itemId, View view) {
        chatLayout.onChatExtendMenuItemClick(view, itemId);
    }
}
