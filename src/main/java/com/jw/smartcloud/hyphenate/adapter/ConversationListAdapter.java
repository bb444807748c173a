package com.jw.smartcloud.hyphenate.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import b.f.a.p.x.c.i_2;
import b.f.a.p.x.c.y;
import b.j.d.a.a.a.c.h_2;
import com.orhanobut.logger.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.hyphenate.DemoHelper;
import com.jw.smartcloud.hyphenate.bean.SystemNotificationBean;

import java.util.Date;

import org.litepal.R;

/**
 * One row per conversation. The name and avatar come from the group, the chat room or the cached
 * user info, depending on the conversation type.
 */
public class ConversationListAdapter extends BaseQuickAdapter<EaseConversationInfo, BaseViewHolder> implements LoadMoreModule{

    public ConversationListAdapter() {
        super(2131493074);
    }

    @Override
    public void convert(BaseViewHolder helper, EaseConversationInfo item) {
        int layoutPosition = helper.getLayoutPosition();
        new Gson().toJson(item);
        ImageView imageView=helper.getView(R.id.image);
        TextView unreadCount=helper.getView(R.id.unread_count);
        TextView tvName=helper.getView(R.id.name);
        TextView time=helper.getView(R.id.time);
        TextView tvLastMessage=helper.getView(R.id.last_message);
        EMConversation conversation=(EMConversation) item.getInfo();
        new Gson().toJson(conversation);
        String itemType = "item.getType = " + conversation.getType();
        // Used as the group id, room id or user key depending on type, and shown as the name when
        // no better name is found.
        String userId=conversation.conversationId();

        if(conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            EMGroup group= DemoHelper.getInstance().getGroupManager().getGroup(userId);
            //set group name
            tvName.setText(group != null ? group.getGroupName() : userId);
            //set group avatar
            h_2.P0(getContext()).z(getContext().getResources().getDrawable(2131624024)).N(imageView);
        } else if(conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
            //chat room
            EMChatRoom room= DemoHelper.getInstance().getChatroomManager().getChatRoom(userId);
            //set chat room name
            tvName.setText((room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : userId));
            //set default group avatar
            h_2.P0(getContext()).z(getContext().getResources().getDrawable(2131624024)).N(imageView);
        } else {
            //single chat
            EMUserInfo userInfo = MainActivity.userInfoMap.get(userId);
            Logger.e("用户信息 "+new Gson().toJson(userInfo));
            // Without cached user info, the row shows the default avatar and the raw id.
            if(userInfo!=null){
                b.f.a.t.f_2 mRequestOptions = new b.f.a.t.f_2();
                // The loaded avatar and its placeholder use the same options, so both are drawn
                // alike.
                mRequestOptions.D(new i_2(), new y(h_2.B(getContext(), 8.0F)));
                h_2.P0(getContext()).B(userInfo.getAvatarUrl())
                        .b0(h_2.P0(getContext())
                                .z(getContext().getResources().getDrawable(2131624026))
                                .X(mRequestOptions))
                        .X(mRequestOptions)
                        .N(imageView);
                tvName.setText(userInfo.getNickname());

            }else{
                h_2.P0(getContext()).z(getContext().getResources().getDrawable(2131624026)).N(imageView);
                tvName.setText(userId);
            }

        }
        // Counts above 99 show as "99+" (150 becomes "99+"), and a count of zero hides the badge.
        if(conversation.getUnreadMsgCount()>0) {
            //show unread message count
            unreadCount.setText(String.valueOf(conversation.getUnreadMsgCount()>99?"99+":conversation.getUnreadMsgCount()));
            unreadCount.setVisibility(View.VISIBLE);
        } else {
            unreadCount.setVisibility(View.GONE);
        }
            // Preview text and time are set only when the conversation holds at least one message.
            if(conversation.getAllMsgCount() != 0){
                //show the content of latest message
                EMMessage lastMessage = conversation.getLastMessage();
                tvLastMessage.setText(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(lastMessage, getContext())));
                time.setText(EaseDateUtils.getTimestampString(getContext(), new Date(lastMessage.getMsgTime())));
                // This must run after the type branch, because a system message replaces the
                // avatar and name set there.
                if(lastMessage.getType()== EMMessage.Type.CUSTOM){
                    boolean isSystem = lastMessage.getBooleanAttribute("isSystem", false);
                    if(isSystem){
                        h_2.P0(getContext()).z(getContext().getResources().getDrawable(2131624008)).N(imageView);
                        tvName.setText("通知");
                    }
                    // If reading or parsing "msg" throws HyphenateException, the digest text set
                    // above stays in place.
                    try {
                        SystemNotificationBean user = new Gson().fromJson(lastMessage.getStringAttribute("msg"), SystemNotificationBean.class);
                        tvLastMessage.setText(user.getData().getContent());
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
            }

        // Both branches set the label and background on every bind, so a recycled row never keeps
        // another conversation's pinned look.
        if (item.isTop()) {
            //if conversation is top, set the background color
            helper.setText(R.id.tv_set_top,"取消置顶");
            helper.setBackgroundColor(R.id.item_root_layout,Color.parseColor("#ffe9e9e9"));
        } else {
            helper.setText(R.id.tv_set_top,"置顶");
            helper.setBackgroundColor(R.id.item_root_layout, Color.WHITE);
        }

    }
}
