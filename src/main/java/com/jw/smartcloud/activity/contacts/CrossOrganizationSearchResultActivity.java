/*
 * Hosts the cross-organization search result list. The activity only supplies the layout, the
 * binding variable id and the view model, and it sets the page title in initData.
 */
package com.jw.smartcloud.activity.contacts;

import androidx.lifecycle.ViewModelProvider;

import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.databinding.ActivityCrossOrganizationSearchResultBinding;
import com.jw.smartcloud.viewmodel.contacts.CrossOrganizationSearchResultVM;

/* 跨组织内搜索结果列表 */
public class CrossOrganizationSearchResultActivity extends BaseActivity<ActivityCrossOrganizationSearchResultBinding, CrossOrganizationSearchResultVM> {
    @Override
    public void initData() {
        mViewModel.setTitleText("跨组织内搜索");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_cross_organization_search_result;
    }

    @Override
    public int initVariableId() {
        return 13;
    }

    @Override
    public CrossOrganizationSearchResultVM initViewModel() {
        // Getting the view model through ViewModelProvider scopes it to this activity, so it
        // survives configuration changes.
        return new ViewModelProvider(this).get(CrossOrganizationSearchResultVM.class);
    }

}
