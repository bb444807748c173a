/*
 * Sets up the password change screen. It binds a layout and a data-binding variable id, gets
 * ChangePasswordVM scoped to this activity, and fills the title bar with a title and a visible
 * right-hand action text.
 */
package com.jw.smartcloud.activity.mine;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.viewmodel.mine.ChangePasswordVM;

public class ChangePasswordActivity extends BaseActivity {

    @Override
    public int initContentView() {
        return 2131492913;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {
        ((ChangePasswordVM) mViewModel).setTitleText("修改密码");
        ((ChangePasswordVM) mViewModel).setRightText("确定");
        ((ChangePasswordVM) mViewModel).setRightTextVisible(View.VISIBLE);
    }

    @Override
    public BaseViewModel initViewModel() {
        // initData casts mViewModel to ChangePasswordVM, so the instance returned here must be of
        // that type; the activity-scoped ViewModelProvider returns the same instance after a
        // configuration change.
        return new ViewModelProvider(this).get(ChangePasswordVM.class);
    }


}
