/*
 * Sets up an organization personnel page around a horizontal list bound to a NaviAdapter. Item
 * clicks on that list go to an OrganizationalPersonnelItemClickListener, which is given this
 * activity. The layout, binding variable id and view model come from the BaseActivity hooks.
 */
package com.jw.smartcloud.activity.contacts;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.listener.contacts.OrganizationalPersonnelItemClickListener;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.NaviAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.databinding.ActivityOrganizationalPersonnelBinding;
import com.jw.smartcloud.viewmodel.contacts.OrganizationalPersonnelVM;

import java.util.ArrayList;
import java.util.List;

/* 组织人员列表 */
public class OrganizationalPersonnelListActivity extends BaseActivity<ActivityOrganizationalPersonnelBinding, OrganizationalPersonnelVM> {
    public List<String> naviItems = new ArrayList<>();
    public NaviAdapter naviAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // naviAdapter stays null until initView runs, so any code that reads the public field must
        // not run before it.
        naviAdapter = new NaviAdapter();
        //点击事件
        naviAdapter.setOnItemClickListener(new OrganizationalPersonnelItemClickListener(this));
        // HORIZONTAL with reverse layout off places the items left to right in a single row.
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.recyclerView.setAdapter(naviAdapter);

    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public int initContentView() {
        return R.layout.activity_organizational_personnel;
    }

    @Override
    public int initVariableId() {
        return 36;
    }

    @Override
    public OrganizationalPersonnelVM initViewModel() {
        return new ViewModelProvider(this).get(OrganizationalPersonnelVM.class);
    }

    @Override
    public boolean useBaseLayout() {
        return super.useBaseLayout();
    }
}
