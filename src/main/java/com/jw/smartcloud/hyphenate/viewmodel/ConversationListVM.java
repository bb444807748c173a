/*
 * Loads the user's conversations from the chat server and publishes them as EaseConversationInfo
 * objects through a single-shot live event. On error it logs the code and message, then posts the
 * message on the "IM_MESSAGE" channel of the app-wide event bus. refresh, loadMore and the
 * top-right command have empty bodies, so fetchConversationsFromServer is the only path here that
 * produces data.
 */
package com.jw.smartcloud.hyphenate.viewmodel;

import androidx.lifecycle.LiveData;

import util.callback.Notifier;
import com.orhanobut.logger.Logger;
import app.data.LiveEventBus;

import com.google.gson.Gson;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.jw.smartcloud.base.BaseListViewModel;
import com.jw.smartcloud.event.SingleLiveEvent;
import com.jw.smartcloud.hyphenate.bean.InputBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConversationListVM extends BaseListViewModel {

    public Notifier onRightTopCommand;

    public SingleLiveEvent<List<EaseConversationInfo>> conversationInfoObservable = new SingleLiveEvent<>();

    public ConversationListVM() {
        onRightTopCommand = new Notifier<>(this::onRightTopClicked);
    }

    public void fetchConversationsFromServer() {
        EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(new EMValueCallBack<Map<String, EMConversation>>() {

            @Override
            public void onError(int error, String errorMsg) {
                Logger.e("error = " + error + ", errorMsg = " + errorMsg);
                LiveEventBus.Holder.INSTANCE.with("IM_MESSAGE").postValue(errorMsg);
            }

            @Override
            public void onSuccess(Map<String, EMConversation> value) {
                // The map's keys are dropped, and the list follows the map's iteration order;
                // nothing in this method sorts by time.
                List<EMConversation> conversationList = new ArrayList<EMConversation>(value.values());
                List<EaseConversationInfo> conversationInfoList = new ArrayList<EaseConversationInfo>();
                if (!conversationList.isEmpty()) {
                    for (EMConversation conversation : conversationList) {
                        EaseConversationInfo info = new EaseConversationInfo();
                        info.setInfo(conversation);
                        // Each info's timestamp is its conversation's last message time.
                        info.setTimestamp(conversation.getLastMessage().getMsgTime());
                        conversationInfoList.add(info);
                    }
                }

                Logger.e("从服务器获取聊天列表  " + conversationList.size() + "个会话\n" +new Gson().toJson(new InputBean(conversationInfoList)));

                // Runs even when the server returns no conversations, so observers then receive an
                // empty list rather than nothing.
                conversationInfoObservable.postValue(conversationInfoList);
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    public void onRightTopClicked() {}

    public LiveData<List<EaseConversationInfo>> getConversationInfoObservable() {
        return conversationInfoObservable;
    }
}
