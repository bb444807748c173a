/*
 * Shows a custom message as a title, subtitle and body. The "msg" attribute is parsed into
 * CustomMessageBean.MsgBean, and that bean's data content is parsed a second time into a
 * ContentBean, which supplies the subtitle and body. One of two layouts is inflated by isSender,
 * and onSetUpView depends on the four view fields set in onFindViewById.
 */
package com.jw.smartcloud.hyphenate.customview;

import android.content.Context;
import android.widget.TextView;

import butterknife.R;

import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.jw.smartcloud.hyphenate.bean.CustomMessageBean;

/**
 * 流程催办 自定义消息
 */
public class ProcessHastenMessageView extends EaseChatRow{

    public TextView tvTitle;
    public TextView tvSubTitle;
    public TextView tvContent;
    public EaseImageView ivUserHead;


    public ProcessHastenMessageView(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    public void onFindViewById() {
        tvTitle = findViewById(R.id.title);
        tvSubTitle = findViewById(2131297001);
        tvContent = findViewById(com.yalantis.ucrop.R.id.content);
        ivUserHead = findViewById(2131296662);
    }

    @Override
    public void onInflateView() {
        // These layouts must also contain the subtitle view looked up above, in addition to the
        // views NoticeView uses.
        inflater.inflate(isSender ? 2131493162 : 2131493161, this);
    }

    @Override
    public void onSetUpView() {

        boolean customIsSystem = message.getBooleanAttribute("isSystem",false);
        String customMsg = message.getStringAttribute("msg","");
        //2001
        String customType = message.getStringAttribute("type","");
        String customEventId = message.getStringAttribute("eventId","");

        String mType= message.getStringAttribute("type", "");
        String mMsg= message.getStringAttribute("msg", "");
        String mEventId= message.getStringAttribute("eventId", "");

        // Expects msg such as
        // {"data":{"title":"T","content":"{\"subTitle\":\"S\",\"content\":\"C\"}"}}, which yields
        // title T, subtitle S and body C.
        CustomMessageBean.MsgBean messageBean = new Gson().fromJson(mMsg, CustomMessageBean.MsgBean.class);

        // the data content is itself a JSON object with subtitle and content
        String data = messageBean.getData().getContent();
        CustomMessageBean.MsgBean.DataBean.ContentBean contentBean = new Gson()
                .fromJson(data, CustomMessageBean.MsgBean.DataBean.ContentBean.class);



        tvTitle.setText(messageBean.getData().getTitle());
        // ContentBean getters return "" for missing keys, so content JSON without subTitle shows
        // an empty subtitle.
        tvSubTitle.setText(contentBean.getSubTitle());
        tvContent.setText(contentBean.getContent());
    }
}
