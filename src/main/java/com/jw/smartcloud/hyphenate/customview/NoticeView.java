/*
 * Shows a notice message in a chat row. It inflates one of two layouts depending on whether the
 * current user sent the message, looks up the title, content and head image views, then fills them
 * from the message's attributes. onSetUpView uses the fields that onFindViewById sets, so it must
 * run after it. The "msg" attribute is parsed as JSON into CustomMessageBean.MsgBean, and its data
 * title and content go to the two text views. The head image placeholder is chosen by the "type"
 * attribute.
 */
package com.jw.smartcloud.hyphenate.customview;

import android.content.Context;
import android.widget.TextView;

import base.image.loader.api.core.request.util.GlideUtil;
import lib.logger.core.Logger;

import butterknife.R;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.jw.smartcloud.hyphenate.bean.CustomMessageBean;

public class NoticeView extends EaseChatRow {

    public TextView tvTitle;
    public TextView tvContent;
    public EaseImageView ivUserHead;

    public NoticeView(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    public void onFindViewById() {
        tvTitle = findViewById(R.id.title);
        tvContent = findViewById(com.yalantis.ucrop.R.id.content);
        // The head image view is looked up by the same fixed id in ProcessHastenMessageView and
        // SystemNotificationView.
        ivUserHead = findViewById(2131296662);
    }

    @Override
    public void onInflateView() {
        // Both layouts must contain the three views looked up in onFindViewById, or those fields
        // stay null.
        inflater.inflate(isSender ? 2131493142 : 2131493141, this);
    }

    @Override
    public void onSetUpView() {
        //第一步 解析数据onSetUpView
        String customType = message.getStringAttribute("type", "");
        String customMsg = message.getStringAttribute("msg", "");
        String customEventId = message.getStringAttribute("eventId", "");
        //第二步 为view赋值
        Logger.log("msg = " + customMsg);
        // Expects msg to hold a JSON object with a data member; otherwise title and content are
        // left empty.
        CustomMessageBean.MsgBean msgBean = null;
        // Malformed JSON raises a JsonParseException subclass. It is logged here and leaves
        // msgBean null, so the row falls back to empty text below.
        try {
            msgBean = new Gson().fromJson(customMsg, CustomMessageBean.MsgBean.class);
        } catch (JsonParseException e) {
            Logger.log("msg parse failed = " + customMsg);
        }
        String msg = msgBean != null && msgBean.getData() != null ? msgBean.getData().getContent() : "";


        // pick the head image by message type
        switch (customType) {
            // Each of "1" to "4" has its own placeholder; any other value, including the ""
            // default, gets the fallback one.
            case "1":
                GlideUtil.with(context).placeholder(2131624009).into(ivUserHead);
                break;
            case "2":
                GlideUtil.with(context).placeholder(2131624007).into(ivUserHead);
                break;
            case "3":
                GlideUtil.with(context).placeholder(2131624010).into(ivUserHead);
                break;
            case "4":
                GlideUtil.with(context).placeholder(2131624011).into(ivUserHead);
                break;
            default:
                GlideUtil.with(context).placeholder(2131624008).into(ivUserHead);
                break;
        }

        // The head image is already set at this point, so it still appears when the payload failed
        // to parse or had no data member.
        if (msgBean == null || msgBean.getData() == null) {
            tvTitle.setText("");
            tvContent.setText("");
            return;
        }

        // getTitle and getContent on this DataBean may return null for absent keys;
        // TextView.setText shows null as empty text.
        tvTitle.setText(msgBean.getData().getTitle());

        tvContent.setText(msgBean.getData().getContent());
    }
}
