/*
 * Shows a screen about system permissions, where each of three text views opens this app's page in
 * the system settings. Every click stream is throttled, so a burst of taps opens the settings page
 * only once.
 */
package com.jw.smartcloud.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.lifecycle.ViewModelProvider;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.databinding.ActivitySetSystemPermissionBinding;
import com.jw.smartcloud.viewmodel.SetSystemPermissionViewModel;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SetSystemPermissionActivity extends BaseActivity {


    @Override
    public int initContentView() {
        return R.layout.activity_set_system_permission;
    }

    @Override
    public void initData() {
        ((SetSystemPermissionViewModel) mViewModel).setTitleText("系统权限");
        //去设置界面按钮的点击事件
        BindingAdapters.clicks(((ActivitySetSystemPermissionBinding) mDataBinding).thirdText).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> openAppSettings());

        // As with the view above, throttleFirst passes the first tap and drops further taps for
        // the next two seconds. For example, taps at 0 s, 0.5 s and 1.9 s open settings once.
        BindingAdapters.clicks(((ActivitySetSystemPermissionBinding) mDataBinding).firstText).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> openAppSettings());

        BindingAdapters.clicks(((ActivitySetSystemPermissionBinding) mDataBinding).secondText).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> openAppSettings());
    }

    @Override
    public int initVariableId() {
        return 47;
    }



    @Override
    public BaseViewModel initViewModel() {
        return  new ViewModelProvider(this).get(SetSystemPermissionViewModel.class);
    }


    /**
     * 启动到应用程序信息界面
     */
    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme with this app's package name tells the settings screen which app's
        // details to show, where the user can change its permissions by hand.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

}
