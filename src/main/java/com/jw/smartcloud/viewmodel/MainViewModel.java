package com.jw.smartcloud.viewmodel;

import util.callback.Notifier;
import lib.logger.core.Logger;
import app.data.LiveEventBus;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMUserInfo;
import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.ToDoBean;
import com.jw.smartcloud.bean.UpdateAppBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MainViewModel extends BaseViewModel {

    /**
     * 页面切换动作
     */
    public SingleLiveEvent<Integer> tabEvent = new SingleLiveEvent<>();

    /**
     * 桌面角标
     */
    public SingleLiveEvent<Integer> badgeEvent = new SingleLiveEvent<>();

    public Notifier<Integer> tabCommand = new Notifier<>(integer -> tabEvent.postValue(integer));

    public Notifier<Integer> badgeCommand = new Notifier<>(integer -> badgeEvent.postValue(integer));

    public SingleLiveEvent<UpdateAppBean> updateEvent = new SingleLiveEvent<>();

    public static void postTodoTotal(ToDoBean toDoBean) throws Exception {
        if (toDoBean != null) LiveEventBus.Holder.INSTANCE.with("todo_total").postValue(toDoBean.getTotal());
    }

    public void handleError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    public void postUpdate(UpdateAppBean updateAppBean) throws Exception {
        updateEvent.postValue(updateAppBean);
    }

    public void handleUpdateError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
        // Null tells observers the check ended without update data; the error is reported first.
        updateEvent.postValue(null);
    }

    public void fetchContactInfo(){
        Map<String, EMConversation> conMap =
                EMClient.getInstance().chatManager().getAllConversations();
        // An empty conversation map returns early, and no profile request is made, not even for
        // the current user.
        int count = conMap.size();//有几个会话，就有几个群组或人，集合有几个元素
        if (count == 0){
            return;
        }

        List<String> userNames = new ArrayList<>();
        synchronized (this){

            //把有会话的人的id获取到
            Iterator<EMConversation> iterator = conMap.values().iterator();
            while (iterator.hasNext()){
                EMConversation nextConv = iterator.next();
                // Only one-to-one chats count, and a chat whose last message has isSystem set true
                // is skipped. If reading the last message throws, for example when it is null, the
                // stack trace is printed and that conversation is skipped.
                if (nextConv.getType() == EMConversation.EMConversationType.Chat) {
                    try{
                        boolean aBoolean = nextConv.getLastMessage().getBooleanAttribute("isSystem",
                                false);
                        if (!aBoolean) {
                            userNames.add(nextConv.conversationId());
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            //把自己也加入
            userNames.add(EMClient.getInstance().getCurrentUser());

            if (userNames.size() > 0){
                EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(userNames.toArray(new String[userNames.size()]), new EMValueCallBack<Map<String, EMUserInfo>>() {
                    @Override
                    public void onSuccess(Map<String, EMUserInfo> value) {
                        // Profiles merge into the shared static map, overwriting entries with the
                        // same id, and then true is posted on contactEvent.
                        MainActivity.userInfoMap.putAll(value);
                        LiveEventBus.Holder.INSTANCE.with("contactEvent").postValue(true);
                    }

                    @Override
                    public void onError(int error, String errorMsg) {

                        // Failures are only logged, and the map keeps its earlier entries.
                        Logger.error("error = " + error + ", errorMsg = " + errorMsg);
                    }
                });

            }
        }
    }

    /** 检查新版本成功 */
    public void onAppUpdate(UpdateAppBean updateAppBean) throws Exception {
        postUpdate(updateAppBean);
    }

    /** 检查新版本失败：提示，并发出空的版本信息 */
    public void onAppUpdateError(Throwable throwable) throws Exception {
        handleUpdateError(throwable);
    }

    /** 待办第一页：只用它的总数更新角标 */
    public static void onTodoList(ToDoBean toDoBean) throws Exception {
        postTodoTotal(toDoBean);
    }

    public void onTodoListError(Throwable throwable) throws Exception {
        handleError(throwable);
    }
}
