/*
 * Shows settings for a single chat. The uuid from the launching extras is handed to ChatSettingVM,
 * whose person event fills a five-column member grid, and a second five-column grid lists the
 * fixed entries in chatContent. Tapping a member packs the current member list into a
 * SelectResultBean and passes it as JSON to SelectMemberList2Activity.
 */
package com.jw.smartcloud.hyphenate.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.workbench.SelectMemberList2Activity;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.bean.SelectResultBean;
import com.jw.smartcloud.databinding.ActivityChatSettingBinding;
import com.jw.smartcloud.hyphenate.adapter.ChatContentAdapter;
import com.jw.smartcloud.hyphenate.adapter.ChatMemberAdapter;
import com.jw.smartcloud.hyphenate.viewmodel.ChatSettingVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatSettingActivity extends BaseActivity<ActivityChatSettingBinding, ChatSettingVM> {
    public String uuid;
    public List<DepartmentPersonBean> personList = new ArrayList<>();
    /**
     * Arrays.asList gives a fixed-size list, so this one can be changed in place but not grown or
     * shrunk.
     */
    public List<String> chatContent = Arrays.asList("搜索","文件","图片");
    public ChatMemberAdapter memberAdapter;
    public ChatContentAdapter chatContentAdapter;
    @Override
    public int initContentView() {
        return R.layout.activity_chat_setting;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initData() {
       // The lookup result is not returned here. It arrives through getPersonEvent, which
       // initViewObservable observes.
       mViewModel.getPersonByUUID(uuid);
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // uuid stays null when the intent has no extras, and that null is then passed to
            // getPersonByUUID in initData.
            uuid = bundle.getString("uuid");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewModel.setTitleText("聊天设置");
        // personList is handed to the adapter and later appended to by the person observer, which
        // then calls notifyDataSetChanged.
        memberAdapter = new ChatMemberAdapter(this,personList);
        mDataBinding.fileList.setLayoutManager(new GridLayoutManager(this,5));
        mDataBinding.fileList.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener(position -> {
                SelectResultBean bean = new SelectResultBean();
                // The adapter data is copied into a new list before Gson serializes it, so the
                // JSON holds the members as they are at tap time.
                bean.setPersonList(new ArrayList<> (memberAdapter.getData()));
                SelectMemberList2Activity.startWithData(ChatSettingActivity.this,new Gson().toJson(bean),true,1);
        });



        chatContentAdapter = new ChatContentAdapter(this,chatContent);
        mDataBinding.memberList.setLayoutManager(new GridLayoutManager(this,5));
        mDataBinding.memberList.setAdapter(chatContentAdapter);
        chatContentAdapter.setOnItemClickListener(position -> {});
    }

    @Override
    public void initViewObservable() {
        // Each non-null person is appended with no duplicate check, so every emission adds one
        // more entry to the member grid.
        mViewModel.getPersonEvent().observe(this,person->{
            if(person!=null){
                personList.add(person);
                memberAdapter.notifyDataSetChanged();
            }
        });
        mDataBinding.notifySwitch.setOnCheckedChangeListener((buttonView, isChecked) ->{

        });
    }

    @Override
    public ChatSettingVM initViewModel() {
        return new ViewModelProvider(this).get(ChatSettingVM.class);
    }
}
