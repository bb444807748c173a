// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.modules.chat.interfaces.IChatPrimaryMenu;

/**
 * The input row: a text box (hint 请输入消息), a "+" button that opens the extend menu, and a send button. Its
 * views are built in code.
 */
public class EaseChatPrimaryMenu extends LinearLayout implements IChatPrimaryMenu {
    private final EditText editText;

    EaseChatPrimaryMenu(Context context, EaseChatInputMenu inputMenu) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setHint("请输入消息");
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button moreButton = new Button(context);
        moreButton.setText("+");
        moreButton.setOnClickListener(v -> inputMenu.toggleExtendMenu());
        addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            String content = editText.getText().toString();
            // Like the kit's send button, which only shows once there is text.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            editText.setText("");
            inputMenu.onSendBtnClicked(content);
        });
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * This menu only has the text input (no voice or emoji buttons), which is what every style
     * here keeps.
     */
    @Override
    public void setMenuShowType(EaseInputMenuStyle style) {
    }
}
