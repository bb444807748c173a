/*
 * Customizes the library chat fragment. It reads a serialized person object from the fragment
 * arguments, paints the message list background light grey, and can hide the whole input menu. It
 * also replaces the extension menu with audio call, video call and location entries, and switches
 * the primary menu to text only. Before each message is sent, it attaches a JSON payload holding
 * the message digest and a type label. setInputMenuGone must be called before initView runs,
 * because the flag is only read there.
 */
package com.jw.smartcloud.hyphenate.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseInputMenuStyle;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatPrimaryMenu;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.hyphenate.bean.SystemNotificationBean;

public class ChatFragment extends EaseChatFragment {
    public boolean inputMenuGone;
    public DepartmentPersonBean departmentPersonBean;

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is absent this leaves the field null; the cast expects the stored value
            // to be a DepartmentPersonBean.
            departmentPersonBean = (DepartmentPersonBean) bundle.getSerializable("DepartmentPersonBean");
        }
    }

    @Override
    public void initView() {
        super.initView();
        chatLayout.getChatMessageListLayout().setBackground(new ColorDrawable(Color.parseColor("#F0F0F0")));
        if (inputMenuGone) {
            chatLayout.getChatInputMenu().setVisibility(View.GONE);
        }
        resetChatExtendMenu();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * The menu is cleared first so the base fragment's default items are dropped and only these
     * three remain. If the extension menu is missing, the method returns early and the primary
     * menu is never set to text only.
     */
    private void resetChatExtendMenu() {
        IChatExtendMenu chatExtendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        if (chatExtendMenu == null) {
            return;
        }
        chatExtendMenu.clear();
        chatExtendMenu.registerMenuItem(R.string.attach_audio_call, R.drawable.ease_chat_audio_call_selector, R.id.extend_item_audio_call);
        chatExtendMenu.registerMenuItem(R.string.attach_video_call, R.drawable.ease_chat_video_call_selector, R.id.extend_item_video_call);
        chatExtendMenu.registerMenuItem(R.string.em_location_send_bar_title, R.drawable.ease_chat_location_selector, R.id.extend_item_location);

        IChatPrimaryMenu primaryMenu = chatLayout.getChatInputMenu().getPrimaryMenu();
        if (primaryMenu == null) {
            return;
        }
        primaryMenu.setMenuShowType(EaseInputMenuStyle.ONLY_TEXT);
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        super.onChatExtendMenuItemClick(view, itemId);
    }

    public void setInputMenuGone(boolean inputMenuGone) {
        this.inputMenuGone = inputMenuGone;
    }

    /**
     * The digest goes through the smiley converter and is then turned into a plain String, so
     * emoji codes are resolved before the bean is serialized under "msg". The file URL is always
     * set empty.
     */
    @Override
    public void addMsgAttrsBeforeSend(EMMessage message) {
        super.addMsgAttrsBeforeSend(message);
        SystemNotificationBean bean = new SystemNotificationBean();
        SystemNotificationBean.DataBean dataBean = new SystemNotificationBean.DataBean();
        dataBean.setContent(String.valueOf(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(message, getContext()))));
        dataBean.setFileUrl("");
        bean.setData(dataBean);
        message.setAttribute("msg", new Gson().toJson(bean));
        // Types without their own label keep the initial "text": LOCATION, FILE, CMD and CUSTOM
        // break without assigning. For example, a VOICE message is tagged "voiceAud", while a FILE
        // message is tagged "text".
        String msgCategory = "text";
        switch (message.getType()) {
            default:
            case TXT:
                msgCategory = "text";
                break;
            case LOCATION:
                break;
            case IMAGE:
                msgCategory = "image";
                break;
            case VIDEO:
                msgCategory = "video";
                break;
            case VOICE:
                msgCategory = "voiceAud";
                break;
            case FILE:
                break;
            case CMD:
                break;
            case CUSTOM:
                break;
        }
        message.setAttribute("type", msgCategory);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
