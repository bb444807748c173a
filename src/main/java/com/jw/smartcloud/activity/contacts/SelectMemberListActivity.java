/*
 * Hosts the member selection list with no logic of its own. The activity only supplies the layout,
 * the binding variable id and a SelectMemberListVM scoped to the activity through
 * ViewModelProvider.
 */
package com.jw.smartcloud.activity.contacts;

import androidx.lifecycle.ViewModelProvider;

import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.databinding.ActivitySelectMemberListBinding;
import com.jw.smartcloud.viewmodel.contacts.SelectMemberListVM;

/* 选择组织人员列表 */
public class SelectMemberListActivity extends BaseActivity<ActivitySelectMemberListBinding, SelectMemberListVM> {

    @Override
    public int initContentView() {
        return R.layout.activity_select_member_list;
    }

    @Override
    public int initVariableId() {
        return 45;
    }

    @Override
    public SelectMemberListVM initViewModel() {
        return new ViewModelProvider(this).get(SelectMemberListVM.class);

    }

}
