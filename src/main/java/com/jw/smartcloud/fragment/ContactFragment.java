/*
 * Lists frequent contacts built from MainActivity.userInfoMap, leaving out the current user, and
 * opens a chat when a row is tapped. The first resume loads the stored user's institution image as
 * the background, builds the list, and subscribes to the "contactEvent" bus channel so later
 * events rebuild it. The needLoad flag limits that setup to one run per fragment instance.
 */
package com.jw.smartcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.data.LiveEventBus;
import app.image.ImageLoader;
import app.image.AppUtils;

import com.hyphenate.chat.EMUserInfo;
import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.adapter.FrequentContactAdapter;
import com.jw.smartcloud.base.BaseFragment;
import com.jw.smartcloud.bean.FrequentContactBean;
import com.jw.smartcloud.bean.UserBean;
import com.jw.smartcloud.databinding.FragmentContactBinding;
import com.jw.smartcloud.hyphenate.activity.ChatActivity;
import com.jw.smartcloud.viewmodel.contacts.ContactViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * @description: 通讯录
 */
public class ContactFragment extends BaseFragment<FragmentContactBinding, ContactViewModel> {

    public FrequentContactAdapter adapter;
    public boolean needLoad = true;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493049;
    }

    @Override
    public int getVariableId() {
        return 11;
    }

    @Override
    public ContactViewModel initViewModel() {
        return new ViewModelProvider(this).get(ContactViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A full-width strip the height of the status bar keeps the content below the system bar.
        binding.lineView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BindingAdapters.getStatusBarHeight(getActivity())));
        //初始化recyclerView
        binding.contactList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the list scrolls with its parent instead of on its own.
        binding.contactList.setNestedScrollingEnabled(false);
        adapter = new FrequentContactAdapter();
        binding.contactList.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, so the item is read through
        // this.adapter. The chat opens for the bean's conversation id with the constant 1 and the
        // contact's nickname.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FrequentContactBean bean = (FrequentContactBean) this.adapter.getItem(position);
            ChatActivity.actionStart(getContext(), bean.getConversationId(), 1, bean.getUserInfo().getNickname());
        });
    }

    @Override
    public void initParam() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needLoad) {
            // The guard ignores null events and any event that arrives while needLoad is still
            // true, such as one delivered during this registration. Only events after the first
            // load rebuild the list.
            LiveEventBus.Holder.INSTANCE.with("contactEvent")
                    .observe(this, s -> {
                        if (s == null || needLoad) return;
                        loadContacts();
                    });
            ImageLoader imageLoader = BindingAdapters.getImageLoader(getContext());
            UserBean userBean = DataSupport.findFirst(UserBean.class);
            UserBean.InsImageBean insImageBean = userBean.getInsImage();
            // With no institution image the loader gets an empty string instead of a URL, and the
            // placeholder resource is set.
            imageLoader.load(insImageBean == null ? "" : insImageBean.getAttachUrl())
                    .placeholder(2131623997)
                    .into(binding.backImageView);

            loadContacts();
            needLoad = false;
        }
    }

    /**
     * Each call rebuilds the whole list. Every map entry whose key differs from the current uuid
     * becomes a FrequentContactBean, and setList replaces the previous rows. For example, a map
     * with three users, one of them the current one, yields two rows in the map's iteration order.
     */
    public final void loadContacts(){
        //先定义一个集合用来存放整理好的数据
        List listSource = new ArrayList<>();
        //放入常用联系人数据
        for (Map.Entry<String, EMUserInfo> entry : MainActivity.userInfoMap.entrySet()) {
            if (!entry.getKey().equals(AppUtils.currentUuid())) {
                FrequentContactBean bean = new FrequentContactBean(entry.getKey(), entry.getValue());
                listSource.add(bean);
            }
        }
        adapter.setList(listSource);
    }

}
