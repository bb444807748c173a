/*
 * Hosts one IM conversation. It reads the conversation id, chat type, history message id, title
 * and an optional DepartmentPersonBean from the launching intent. It passes them to a ChatFragment
 * placed in fl_fragment and sets the title bar text. ChatVM receives the conversation id and
 * handles the title-bar right click and notice URL jumps. The two actionStart helpers build the
 * intent whose extras initParam reads, so the key strings must match on both sides.
 */
package com.jw.smartcloud.hyphenate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.data.LiveEventBus;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.databinding.ActivityChatBinding;
import com.jw.smartcloud.hyphenate.GroupHelper;
import com.jw.smartcloud.hyphenate.fragment.ChatFragment;
import com.jw.smartcloud.hyphenate.viewmodel.ChatVM;

public class ChatActivity extends BaseActivity<ActivityChatBinding, ChatVM> {
    public String titleText;
    public String conversationId;
    public int chatType;
    public String historyMsgId;
    public ChatFragment fragment;
    public boolean isRoaming;
    public DepartmentPersonBean departmentPersonBean;
    @Override
    public int initContentView() {
        BindingAdapters.setStatusBarColor(this, -1);
        return R.layout.activity_chat;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override

    public boolean useBaseLayout() {
        return false;
    }

    @Override
    public void initParam() {
        conversationId = getIntent().getStringExtra("conversationId");
        // A missing chatType extra falls back to 1. That is the case that shows the avatar, opens
        // settings on right click and takes its title from the user provider.
        chatType = getIntent().getIntExtra("chatType", 1);
        historyMsgId = getIntent().getStringExtra("history_msg_id");
        titleText = getIntent().getStringExtra("title");
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // The bean is optional. When the extras lack it, departmentPersonBean stays null and
            // initChatFragment leaves it out of the fragment arguments.
            departmentPersonBean = (DepartmentPersonBean) bundle.getSerializable("DepartmentPersonBean");
        }
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        initChatFragment();
        setTitleBarRight();
        mDataBinding.avatarImage.setVisibility(chatType == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Needs initParam to have filled the fields first, since the arguments are copied from them.
     * replace() with tag "chat" swaps out any fragment already in fl_fragment instead of stacking
     * a second one.
     */
    private void initChatFragment() {
        fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putInt("chatType", chatType);
        bundle.putString("history_msg_id", historyMsgId);
        bundle.putBoolean("isRoaming", true);
        if(departmentPersonBean != null){
            bundle.putSerializable("DepartmentPersonBean",departmentPersonBean);
        }
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment, fragment, "chat")
                .commit();
    }

    private void setTitleBarRight(){

    }

    /**
     * Derives a fallback title from chatType. For 2 it asks GroupHelper for the group name, and
     * for 3 it uses a fixed chat-room label. Any other value uses the user provider's nickname,
     * falling back to the raw conversationId when the provider or the user is missing.
     */
    private void setDefaultTitle(){
        String title;
        if(chatType == 2){
            title = GroupHelper.getGroupName(conversationId);
        } else if(chatType == 3){
            title = "聊天室";
        } else {
            EaseUserProfileProvider userProvider = EaseIM.getInstance().getUserProvider();
            if (userProvider != null) {
                EaseUser user = userProvider.getUser(conversationId);
                if (user != null) {
                    title = user.getNickname();
                }else {
                    title = conversationId;
                }
            }else {
                title = conversationId;
            }
        }
        // An explicit title extra always wins. For example, actionStart(ctx, "u1", 1, null) with
        // no user "u1" in the provider ends up showing "u1".
        mDataBinding.titleText.setText(titleText != null ? titleText : title);
    }

    @Override
    public void initData() {
        setDefaultTitle();
        mViewModel.conversationId = conversationId;
    }

    @Override
    public void initViewObservable() {
        // Only chatType 1 reacts to the right click. The conversationId is passed as "uuid", the
        // key ChatSettingActivity.initParam reads.
        mViewModel.getRightClickEvent().observe(this, view ->{
            if(chatType == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid", conversationId);
                startActivity(ChatSettingActivity.class, bundle);
            }
        });
        LiveEventBus.Holder.INSTANCE.<String>with("custom_notice_click").observe(this
                , url -> {
                    // Null payloads on the custom_notice_click channel are ignored rather than
                    // forwarded to the view model.
                    if(url!=null) {
                        mViewModel.getIMMessageJumpActivityUrl(url);
                    }
                });
    }

    @Override
    public boolean needEMConnectionListener() {
        return true;
    }

    @Override
    public ChatVM initViewModel() {
        return new ViewModelProvider(this).get(ChatVM.class);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts a MESSAGE-type event on the "message_change" key when the screen is destroyed, so
        // observers of that key are notified after this chat closes.
        EaseEvent event = EaseEvent.create("message_change", EaseEvent.TYPE.MESSAGE);
        LiveEventBus.Holder.INSTANCE.with("message_change").postValue(event);
    }

    public static void actionStart(Context context, String id, int chatType, String title){
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", id);
        intent.putExtra("chatType", chatType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    /**
     * Works like the three-argument form, but the extra bundle is merged afterwards. Any of its
     * keys named conversationId, chatType or title overwrite the values set above. This is how a
     * DepartmentPersonBean reaches initParam.
     */
    public static void actionStart(Context context, String id, int chatType, String title, Bundle bundle){
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", id);
        intent.putExtra("chatType", chatType);
        intent.putExtra("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
