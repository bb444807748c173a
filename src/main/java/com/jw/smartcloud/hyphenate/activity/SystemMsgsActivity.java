/*
 * Shows one system-notification conversation read-only by hosting ChatFragment with its input menu
 * hidden. actionStart passes the conversation id and chat type as intent extras. initParam copies
 * them into fields, and initChatFragment turns those fields into the fragment's arguments. The
 * title is fixed and the right title-bar view is hidden.
 */
package com.jw.smartcloud.hyphenate.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import b.j.d.a.a.a.c.h_2;

import com.hyphenate.chat.EMConversation;
import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.databinding.ActivitySystemMsgsBinding;
import com.jw.smartcloud.hyphenate.fragment.ChatFragment;
import com.jw.smartcloud.hyphenate.viewmodel.SystemMsgsVM;

public class SystemMsgsActivity extends BaseActivity<ActivitySystemMsgsBinding, SystemMsgsVM> {
    public ChatFragment fragment;

    public String conversationId;
    public int chatType;
    public String historyMsgId;
    public boolean isRoaming;

    /**
     * No "history_msg_id" extra is set here, so historyMsgId is null when the activity is started
     * this way.
     */
    public static void actionStart(Context context, String conversationId, int chatType) {
        Intent intent = new Intent(context, SystemMsgsActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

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
        return R.layout.activity_system_msgs;
    }

    @Override
    public int initVariableId() {
        return 48;
    }

    @Override
    public SystemMsgsVM initViewModel() {
        return new ViewModelProvider(this).get(SystemMsgsVM.class);
    }

    @Override
    public void initParam() {
        conversationId = getIntent().getStringExtra("conversationId");
        // The chat type defaults to 1 when the extra is missing.
        chatType = getIntent().getIntExtra("chatType", 1);
        historyMsgId = getIntent().getStringExtra("history_msg_id");
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {
        setDefaultTitle();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initChatFragment();
        setTitleBarRight();
        // INVISIBLE hides the view but keeps its layout space, so the title stays where it was.
        mDataBinding.titleBarRight.setVisibility(View.INVISIBLE);
    }

    private void initList() {
    }

    private void initChatFragment() {
        fragment = new ChatFragment();
        fragment.setInputMenuGone(true);
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putInt("chatType", chatType);
        bundle.putString("history_msg_id", historyMsgId);
        // isRoaming is always passed as true, whatever the field holds.
        bundle.putBoolean("isRoaming", true);
        fragment.setArguments(bundle);
        // The fragment goes into R.id.container under the tag "chat". Because replace is used, a
        // second call swaps the fragment instead of stacking another one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "chat").commit();
    }

    private void loadData(EMConversation conversation) {

    }

    private void setDefaultTitle() {
        mDataBinding.titleView.setText("通知");
    }

    private void setTitleBarRight() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
