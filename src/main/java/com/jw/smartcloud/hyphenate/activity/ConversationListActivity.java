/*
 * Shows the user's chat conversations as a list that can be pulled to refresh and swiped open per
 * row. Conversations come from the SDK's local store, or from the server when the store is empty.
 * Each becomes an EaseConversationInfo with a pin flag and a sort timestamp, then is sorted with
 * pinned rows first. User info is fetched next, and the result reaches the adapter through the
 * fetch_user_info_success bus event. Received or recalled messages post on "message_change", which
 * rebuilds the list from local data. A delete passes through a confirm dialog, a server call, a
 * bus event and then local removal.
 */
package com.jw.smartcloud.hyphenate.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.DataHolder;
import app.data.LiveEventBus;
import app.image.ToastUtils;
import b.j.d.a.a.a.c.h_2;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.orhanobut.logger.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.databinding.ActivityConversationListBinding;
import com.jw.smartcloud.hyphenate.DemoHelper;
import com.jw.smartcloud.hyphenate.adapter.ConversationListAdapter;
import com.jw.smartcloud.hyphenate.viewmodel.ConversationListVM;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ConversationListActivity extends BaseActivity<ActivityConversationListBinding, ConversationListVM> {

    /**
     * list adapter
     */
    public ConversationListAdapter mAdapter;
    // 是否显示系统消息会话，默认显示
    public boolean showSystemMessage = true;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ConversationListActivity.class));
    }

    // 消息监听器
    public EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Each batch first posts a message-change event, so checkUnReadMsg rebuilds the list
            // before any notification runs for the batch.
            EaseEvent event = EaseEvent.create("message_receive", EaseEvent.TYPE.MESSAGE);
            LiveEventBus.Holder.INSTANCE.get("message_change").postValue(event);
            for (EMMessage message : messages) {
                // The no-push list is re-read for every message. A message whose conversation id
                // is in that list gets no notification and no tone or vibration.
                List<String> noPush = DemoHelper.getInstance().getPushManager().getNoPushGroups();
                // if noPush contains this message's conversation, skip it
                if(noPush != null && noPush.contains(message.conversationId())) {
                    // group id or user id
                    continue;
                }
                // The notification is shown only once MyApp.initialized is set. The vibration and
                // tone below still run when it is not.
                if (MyApp.initialized) {
                    Logger.e("111111");
                    EaseIM.getInstance().getNotifier().notify(message);
                }else {
                    Logger.e("22222");
                }
                // play sound on ringing and vibrate with this message
                EaseIM.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            // 消息会话内容改变
            EaseEvent event = EaseEvent.create("message_recall", EaseEvent.TYPE.MESSAGE);
            // A recall reuses the "message_change" key, so the list is rebuilt from the local
            // store to show the recalled content.
            LiveEventBus.Holder.INSTANCE.get("message_change").postValue(event);
        }

        // Command, delivery and read callbacks do nothing, so none of these refresh the list.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }
    };

    @Override
    public boolean useBaseLayout() {
        return false;
    }

    @Override
    public boolean needEMConnectionListener() {
        return true;
    }

    @Override
    public int initContentView() {
        h_2.x0(this, Color.WHITE);
        return R.layout.activity_conversation_list;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public ConversationListVM initViewModel() {
        return new ViewModelProvider(this).get(ConversationListVM.class);
    }

    @Override
    public void initViewObservable() {
        // This delivers the server fetch result. It always stops the refresh spinner, and a null
        // result leaves the rows unchanged.
        mViewModel.getConversationInfoObservable().observe(this, conversationInfos -> {
            if(mDataBinding.refreshLayout.isRefreshing()) {
                mDataBinding.refreshLayout.setRefreshing(false);
            }
            if(conversationInfos != null) {
                setConversationList(conversationInfos);
            }
        });
        // Paired with removeMessageListener in onDestroy. Every call here needs a matching
        // removal.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);

        // Posts on "IM_MESSAGE" carry plain text. They stop the spinner, and only non-empty text
        // is shown as a toast.
        LiveEventBus.Holder.INSTANCE.<String>get("IM_MESSAGE").observe(this, message -> {
            if(mDataBinding.refreshLayout.isRefreshing()) {
                mDataBinding.refreshLayout.setRefreshing(false);
            }
            if(!TextUtils.isEmpty(message)) {
                ToastUtils.show(message);
            }
        });

        // 消息监听
        LiveEventBus.Holder.INSTANCE.<EaseEvent>get("message_change").observe(this, event -> {
            checkUnReadMsg(event);
        });

        // fetch user info
        LiveEventBus.Holder.INSTANCE.get(EVENT_FETCH_USER_INFO_SUCCESS).observe(this, new Observer<DataHolder>() {
            @Override
            public void onChanged(DataHolder data) {
                // This is the last step of every rebuild. Whether the user-info fetch worked or
                // not, the sorted list replaces all adapter data here.
                if(data == null) {
                    return;
                }
                List<EaseConversationInfo> infoList = data.getItems();
                mAdapter.setList(infoList);
            }
        });
        // 删除会话消息
        LiveEventBus.Holder.INSTANCE.get(EVENT_DELETE).observe(this, new Observer<DataHolder>() {
            @Override
            public void onChanged(DataHolder data) {
                // Fires only after the server deletion has succeeded in deleteConversation.
                deleteConversationFromLocal(data);
            }
        });
    }

    @Override
    public void initData() {
        // When the local store is empty, the server is asked instead. Its result comes back
        // through the observer above and ends in getLocalData.
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        int count = conversations.size();
        if(conversations.isEmpty()) {
            // 从服务器获取会话列表
            mViewModel.fetchConversationsFromServer();
            return;
        }
        if(conversations.isEmpty()) {
            ToastUtils.show("暂无本地会话数据");
            return;
        }
        List<EaseConversationInfo> infoList = new ArrayList<>();
        synchronized (this) {
            for (EMConversation conversation : conversations.values()) {
                // 消息条数为空的会话，不保存到会话列表
                if (conversation.getAllMessages().size() == 0) {
                    continue;
                }
                EaseConversationInfo info = new EaseConversationInfo();
                info.setInfo(conversation);
                // An ext field holding a positive number marks the conversation as pinned. The row
                // sorts by the later of pin time and last message time. Example: ext "5000" with a
                // last message at 3000 gives 5000, while a last message at 8000 gives 8000.
                String top = conversation.getExtField();
                long lastMessageTime = conversation.getLastMessage().getMsgTime();
                //置顶判断
                if(!TextUtils.isEmpty(top) && isTimestamp(top)) {
                    info.setTop(true);
                    long topTime = Long.parseLong(top);
                    if(topTime > lastMessageTime) {
                        info.setTimestamp(topTime);
                    }else {
                        info.setTimestamp(lastMessageTime);
                    }
                }else {
                    info.setTimestamp(lastMessageTime);
                }
                infoList.add(info);
            }
        }
        // The adapter is not filled here. sortData hands the rows to an asynchronous user-info
        // fetch, and the adapter is filled from its callback.
        sortData(infoList);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mDataBinding.refreshLayout.setColorSchemeResources(2131099708);
        // A pull starts a server fetch. The spinner is stopped by the result observer or by an
        // "IM_MESSAGE" post.
        mDataBinding.refreshLayout.setOnRefreshListener(() -> {
            mViewModel.fetchConversationsFromServer();
        });

        // 设置适配器。
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConversationListAdapter();
        mDataBinding.recyclerView.setAdapter(mAdapter);

        // 设置点击事件以及置顶取消置顶
        mAdapter.addChildClickViewIds(R.id.content, R.id.top, R.id.delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            itemChildClick(adapter, view, position);
        });
    }

    // 条目子view点击事件
    private void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        EaseConversationInfo item = mAdapter.getItem(position);
        // The name passed to ChatActivity is the text currently bound in the row, not a field of
        // the conversation.
        TextView tvName = (TextView) mAdapter.getViewByPosition(position, R.id.name);
        final int id = view.getId();
        if (id == R.id.content) { // 跳转会话详情
            EMConversation conversation = (EMConversation)item.getInfo();
            // A conversation counts as a system one only by the "isSystem" attribute on its last
            // message. System conversations open SystemMsgsActivity without a name.
            boolean isSystem = conversation.getLastMessage().getBooleanAttribute("isSystem", false);
            if(isSystem) {
                SystemMsgsActivity.actionStart(this, conversation.conversationId(), EaseCommonUtils.getChatType(conversation));
            }else {
                ChatActivity.actionStart(this, conversation.conversationId(), EaseCommonUtils.getChatType(conversation), tvName.getText().toString());
            }
        }else if(id == R.id.top) { // 置顶操作
            // The pin state toggles based on the item's current flag. Both paths re-sort through
            // refreshList.
            if(item.isTop()) {
                cancelConversationTop(position, item);
            }else {
                makeConversationTop(position, item);
            }
            // This cast works only while the button sits exactly two levels below the
            // EasySwipeMenuLayout in the row layout.
            EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) view.getParent().getParent();
            easySwipeMenuLayout.c();
        }else if(id == R.id.delete) { // 删除会话消息
            // Deletion waits for confirmation in the dialog, but the swipe menu is handled right
            // away.
            showDeleteDialog(position, item);
            ((EasySwipeMenuLayout)view.getParent().getParent()).c();
        }
    }

    // 显示删除会话消息
    private void showDeleteDialog(final int position, final EaseConversationInfo bean) {
        PopupInfo popupOptions = new PopupInfo();
        OnConfirmListener onConfirmListener = new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The position captured when the dialog opened is only carried along. The local
                // removal finds the row again by conversation id.
                deleteConversation(position, bean);
            }
        };
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(this, 0);
        confirmPopupView.title = "提示";
        confirmPopupView.content = "确认移除该消息记录吗?";
        confirmPopupView.hint = null;
        confirmPopupView.cancelText = null;
        confirmPopupView.confirmText = null;
        confirmPopupView.cancelListener = null;
        confirmPopupView.confirmListener = onConfirmListener;
        confirmPopupView.isHideCancel = false;
        confirmPopupView.popupInfo = popupOptions;
        confirmPopupView.show();
    }

    /**
     * The list passed in is not used. Any server result only triggers a full rebuild from the
     * local store.
     */
    private void setConversationList(List<EaseConversationInfo> infoList) {
        // 加载本地会话数据
        getLocalData();
    }

    // 刷新数据集
    private void refreshList() {
        // Re-sorts the rows the adapter holds after a pin change. The new order shows up once the
        // user-info fetch posts back.
        sortData(mAdapter.getData());
    }

    // 对数据集根据最后一条消息的时间由近到远进行排列。
    public void sortData(List<EaseConversationInfo> infoList) {
        // For null or empty input the method shows a toast and stops, so the adapter keeps its old
        // rows.
        if (infoList == null || infoList.isEmpty()) {
            ToastUtils.show("暂无数据");
            Logger.d("暂无数据");
            return;
        }
        List<EaseConversationInfo> topList = new ArrayList<>();
        List<EaseConversationInfo> otherList = new ArrayList<>();
        // Example: pinned A at 5000, unpinned B at 9000 and unpinned C at 7000 come out as A, B,
        // C. The pinned block goes first whatever its times.
        synchronized (this) {
            for (EaseConversationInfo item : infoList) {
                //添加置顶会话和其他会话
                if(item.isTop()) {
                    topList.add(item);
                }else {
                    otherList.add(item);
                }
            }
            //时间排序
            sortByTimestamp(topList);
            sortByTimestamp(otherList);
            otherList.addAll(0, topList);
        }
        // 获取昵称和头像
        getNickNameAndAvatar(otherList);
    }

    private void getNickNameAndAvatar(List<EaseConversationInfo> sortList) {
        List<String> userNameList = new ArrayList<>();
        // The current user is always in the request, so the id array is never empty. Group and
        // chat-room conversations add no ids.
        userNameList.add(EMClient.getInstance().getCurrentUser());
        for (EaseConversationInfo conversationInfo : sortList) {
            EMConversation conversation = (EMConversation) conversationInfo.getInfo();
            String userName = conversation.conversationId();
            if(conversation.getType() == EMConversation.EMConversationType.GroupChat || conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                continue;
            }
            boolean isSystem = false;
            // If reading the last message throws, that conversation's user is just left out of the
            // request. The row itself stays in the list.
            try {
                isSystem = conversation.getLastMessage().getBooleanAttribute("isSystem", false);
                if(!isSystem) {
                    userNameList.add(userName);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(userNameList.toArray(new String[userNameList.size()]), new EMValueCallBack<Map<String, EMUserInfo>>() {
            @Override
            public void onSuccess(Map<String, EMUserInfo> value) {
                // Fetched entries are merged into the static map on MainActivity. Existing keys
                // are overwritten.
                MainActivity.userInfoMap.putAll(value);
                DataHolder data = new DataHolder<>();
                data.value = Boolean.TRUE;
                data.items = sortList;
                LiveEventBus.Holder.INSTANCE.get(EVENT_FETCH_USER_INFO_SUCCESS).postValue(data);
            }

            @Override
            public void onError(int error, String errorMsg) {
                Logger.e("error = " + error + ", errorMsg = " + errorMsg);
                // On failure the sorted rows are still posted, with value FALSE, so the list
                // appears without fresh user info.
                DataHolder data = new DataHolder<>();
                data.value = Boolean.FALSE;
                data.items = sortList;
                LiveEventBus.Holder.INSTANCE.get(EVENT_FETCH_USER_INFO_SUCCESS).postValue(data);
            }
        });
    }

    // 删除会话
    public void deleteItem(int position) {
        // Exceptions from removeAt, such as a position out of range, are printed and ignored.
        if(mAdapter.getData() == null) {
            return;
        }
        try {
            mAdapter.removeAt(position);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteConversation(int position, EaseConversationInfo bean) {
        // Only items wrapping an EMConversation are deleted. Any other item is left alone without
        // a message.
        if(bean.getInfo() instanceof EMConversation) {
            EMConversation conversation = (EMConversation) bean.getInfo();
            EMClient.getInstance().chatManager().deleteConversationFromServer(conversation.conversationId(), conversation.getType(), true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // The position travels as pageNumber, but the receiver looks up the row by
                    // conversation id in value.
                    DataHolder data = new DataHolder();
                    data.pageNumber = position;
                    data.value = conversation;
                    LiveEventBus.Holder.INSTANCE.get(ConversationListActivity.EVENT_DELETE).postValue(data);
                }

                @Override
                public void onError(int code, String error) {
                    // On failure the SDK's error text is shown, and nothing is removed locally.
                    Logger.e("code = " + code + "\nerror = " + error);
                    ToastUtils.show(error);
                }
            });
        }
    }

    /**
     * Returns true only for text that parses to a positive long. For example, "123" gives true,
     * while "abc", "0" and "-5" give false.
     */
    public static boolean isTimestamp(String str){
        boolean result = false;
        if(TextUtils.isEmpty(str)) {
            return result;
        }
        long result1 = 0;
        try {
            result1 = Long.parseLong(str);
        }catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if(result1 > 0) {
            result = true;
        }
        return result;
    }

    /**
     * 从本地获取全部会话，按置顶和时间排序后加载
     */
    public void getLocalData() {
        // This builds the rows the same way as initData. The difference is that an empty store
        // shows a toast instead of starting a server fetch.
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        int count = conversations.size();
        if(conversations.isEmpty()) {
            ToastUtils.show("暂无数据");
            return;
        }
        // 创建结合数据集
        List<EaseConversationInfo> infoList = new ArrayList<>();
        synchronized (this) {
            for (EMConversation conversation : conversations.values()) {
                // 消息条数为空的会话，不保存到会话列表
                if (conversation.getAllMessages().size() == 0) {
                    continue;
                }
                EaseConversationInfo info = new EaseConversationInfo();
                info.setInfo(conversation);
                String top = conversation.getExtField();
                long lastMessageTime = conversation.getLastMessage().getMsgTime();
                //置顶判断
                if(!TextUtils.isEmpty(top) && EaseCommonUtils.isTimestamp(top)) {
                    info.setTop(true);
                    long topTime = Long.parseLong(top);
                    if(topTime > lastMessageTime) {
                        info.setTimestamp(topTime);
                    }else {
                        info.setTimestamp(lastMessageTime);
                    }
                }else {
                    info.setTimestamp(lastMessageTime);
                }
                infoList.add(info);
            }
        }
        // 根据最后一条消息的时间由近到远进行排列。
        sortData(infoList);
    }

    private void checkUnReadMsg(EaseEvent event) {
        if(event == null) {
            return;
        }
        // Only these event kinds trigger a full rebuild from the local store. All other events are
        // ignored.
        if(event.isMessageChange() || event.isNotifyChange() || event.isGroupLeave() || event.isChatRoomLeave() ||
                event.isContactChange() || event.type == EaseEvent.TYPE.CHAT_ROOM || event.isGroupChange() ) {
            getLocalData();
        }
    }

    public void cancelConversationTop(int position, EaseConversationInfo info) {
        if(info.getInfo() instanceof EMConversation) {
            ((EMConversation) info.getInfo()).setExtField("");
            info.setTop(false);
            info.setTimestamp(((EMConversation) info.getInfo()).getLastMessage().getMsgTime());
        }
        refreshList();
    }

    public void makeConversationTop(int position, EaseConversationInfo info) {
        if(info.getInfo() instanceof EMConversation) {
            // The pin time is the current time, stored as text in the ext field so rebuilds detect
            // it. This puts the newest pin at the top of the pinned block.
            long time = System.currentTimeMillis();
            String ext = "" + time;
            ((EMConversation) info.getInfo()).setExtField(ext);
            info.setTop(true);
            info.setTimestamp(time);
        }
        refreshList();
    }

    private void sortByTimestamp(List<EaseConversationInfo> conversationList) {
        if(conversationList == null || conversationList.isEmpty()) {
            return;
        }
        // Sorts in descending order of timestamp, so 9000 comes before 7000. Collections.sort is
        // stable, so equal timestamps keep their incoming order.
        Collections.sort(conversationList, new Comparator<EaseConversationInfo>() {
            @Override
            public int compare(EaseConversationInfo con1, EaseConversationInfo con2) {
                if(con2.getTimestamp() > con1.getTimestamp()) {
                    return 1;
                } else if(con2.getTimestamp() == con1.getTimestamp()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before the final post. That post lets other still-active
        // "message_change" observers refresh.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EaseEvent event = EaseEvent.create("message_change", EaseEvent.TYPE.MESSAGE);
        LiveEventBus.Holder.INSTANCE.get("message_change").postValue(event);
    }

    private static final String EVENT_FETCH_USER_INFO_SUCCESS = "fetch_user_info_success";
    /**
     * Posted only from the success callback of the server deletion, and handled by
     * deleteConversationFromLocal.
     */
    private static final String EVENT_DELETE = "deleteConversationFromServer";

    /**
     * A linear scan by conversation id that returns the first match, or -1 when no row holds that
     * id.
     */
    private int indexOfConversation(String conversationId) {
        List<EaseConversationInfo> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            Object info = list.get(i).getInfo();
            if (info instanceof EMConversation && TextUtils.equals(((EMConversation) info).conversationId(), conversationId)) {
                return i;
            }
        }
        return -1;
    }

    private void deleteConversationFromLocal(DataHolder data) {
        if(data == null) {
            return;
        }
        // The position is looked up again, since the list may have been re-sorted meanwhile.
        EMConversation conversation = (EMConversation) data.value;
        int position = indexOfConversation(conversation.conversationId());
        // The local SDK deletion runs even when no row matches. The adapter row is removed only
        // when the lookup found one.
        boolean success = EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
        if(success) {
            if(position >= 0) {
                deleteItem(position);
            }
            // 消除翻译缓存
            EMClient.getInstance().translationManager().removeResultsByConversationId(conversation.conversationId());
        }else {
            // On failure the adapter and the translation results are left untouched.
            ToastUtils.show("操作失败");
        }
    }
}
