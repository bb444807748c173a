/*
 * Fills a system notification row's content text and head image. Received messages get a head
 * image placeholder chosen by the "type" attribute and show the raw type and msg attribute values
 * as text. Sent messages show the text body if the message has one, otherwise the "msg" attribute.
 * For received messages the "msg" attribute is also parsed into SystemNotificationBean with Gson.
 */
package com.jw.smartcloud.hyphenate.customview;

import android.content.Context;
import android.widget.TextView;

import base.image.loader.api.core.request.util.GlideUtil;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.jw.smartcloud.hyphenate.bean.SystemNotificationBean;

/**
 * 系统消息
 */
public class SystemNotificationView extends EaseChatRow{

    public EaseImageView ivUserHead;
    public TextView tvUserId;
    public TextView contentView;


    public SystemNotificationView(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    public void onFindViewById() {
        ivUserHead = findViewById(2131296662);
        tvUserId = findViewById(2131297194);
        contentView = findViewById(2131297089);
    }

    @Override
    public void onInflateView() {
        // Sent and received rows use separate layouts.
        inflater.inflate(isSender ? 2131493179 : 2131493178, this );
    }

    @Override
    public void onSetUpView() {
        //第一步 解析数据onSetUpView
        if(!isSender){
            boolean customIsSystem = message.getBooleanAttribute("isSystem",false);
            String customMsg = message.getStringAttribute("msg","");
            //2001
            String customType = message.getStringAttribute("type","");
            String customEventId = message.getStringAttribute("eventId","");

            String mType= message.getStringAttribute("type", "");
            String mMsg= message.getStringAttribute("msg", "");
            String mEventId= message.getStringAttribute("eventId", "");

            SystemNotificationBean bean = new Gson().fromJson(mMsg, SystemNotificationBean.class);


            // pick the head image by message type
            switch (mType) {
                // Same type-to-placeholder mapping as NoticeView, with the same fallback for any
                // other value.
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
            // Example: type "2" with msg {"data":{}} displays type =2,msg ={"data":{}}.
            contentView.setText("type ="+mType + ",msg ="+ mMsg);
        }else {

            //第二步 为view赋值
            if (message.getBody() instanceof EMTextMessageBody) {
                EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                contentView.setText(body.getMessage());
            } else {
                contentView.setText(message.getStringAttribute("msg", ""));
            }
        }

    }
}
