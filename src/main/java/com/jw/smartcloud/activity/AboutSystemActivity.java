/*
 * Shows the about-system screen. `BaseActivity` gets its layout, binding variable id 1 and an
 * `AboutSystemVM` from `ViewModelProvider`, then `initData` sets the view model's title to the
 * `about_system` string.
 */
package com.jw.smartcloud.activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.viewmodel.AboutSystemVM;

public class AboutSystemActivity extends BaseActivity<ViewDataBinding, AboutSystemVM> {


    @Override
    public int initContentView() {
        return R.layout.activity_about_system;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public AboutSystemVM initViewModel() {
        return new ViewModelProvider(this).get(AboutSystemVM.class);
    }

    @Override
    public void initData() {
        mViewModel.setTitleText(mViewModel.getResources().getString(R.string.about_system));
    }
}
