/*
 * Runs the login screen. It pre-fills the saved account and enables the login button only while
 * both fields are filled and the checkbox is checked. It also toggles password masking, and it
 * finishes every activity on the shared `ActivityStack` when back is pressed twice within 3
 * seconds. `showDialog` and `dismissDialog` drive a single loading popup that is reused across
 * calls and closed in `onDestroy`.
 */
package com.jw.smartcloud.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.util.StringFormatter;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.rx.widget.CheckedChangeObservable;
import app.rx.widget.TextChangeObservable;
import app.image.ActivityStack;
import app.image.ToastUtils;
import app.popup.base.config.PopupOptions;
import lib.logger.core.Logger;

import com.jw.smartcloud.R;
import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.databinding.ActivityLoginBinding;
import com.jw.smartcloud.viewmodel.LoginViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.Observable;

import java.util.Stack;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Time in milliseconds of the back press that last showed the quit toast. Starting at 0 makes
     * the first press always show the toast.
     */
    public long lastBackPressTime = 0;
    /**
     * Created by the first `showDialog` call and reused afterwards, so it stays null until then.
     */
    public BasePopupView loadingPopup;
    /**
     * True means the next click on the toggle reveals the password in plain text. False means the
     * next click masks it again.
     */
    public boolean passwordVisible = true;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public int initContentView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//布局延伸到状态栏下方
        getWindow().setNavigationBarColor(Color.BLACK);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 21;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // restore the saved account
        String loginName = BindingAdapters.getString(MyApp.context, "loginName", "");
        // The saved password is restored only when a saved login name is non-empty. Otherwise both
        // fields keep their view-model defaults.
        if (!TextUtils.isEmpty(loginName)) {
            String password = BindingAdapters.getString(MyApp.context, "password", "");
            mViewModel.loginName.set(loginName);
            mViewModel.password.set(password);
        }
        EditText accountInput = mDataBinding.accountInput;
        BindingAdapters.checkNotNull(accountInput, "view == null");
        TextChangeObservable accountChanges = new TextChangeObservable(accountInput);
        EditText passwordInput = mDataBinding.passwordInput;
        BindingAdapters.checkNotNull(passwordInput, "view == null");
        TextChangeObservable passwordChanges = new TextChangeObservable(passwordInput);
        CheckBox checkBox = mDataBinding.checkBox;
        BindingAdapters.checkNotNull(checkBox, "view == null");
        // `combineLatest` emits only after each of the three sources has emitted once, and then
        // re-evaluates on every change. For example, account "x", password "" and a checked box
        // give false, so the button stays disabled.
        Observable.combineLatest(
                accountChanges,
                passwordChanges,
                new CheckedChangeObservable(checkBox),
                (CharSequence a, CharSequence p, Boolean check) -> !TextUtils.isEmpty(p) && !TextUtils.isEmpty(a) && check
        ).subscribe(
                enabled -> mDataBinding.loginButtonView.setEnabled(enabled),
                throwable -> Logger.log(StringFormatter.append(throwable, StringFormatter.builder("Throwable:")))
        );
    }

    @Override
    public void initViewObservable() {
        mDataBinding.passwordToggleView.setOnClickListener(view -> {
            if (passwordVisible) {
                mDataBinding.passwordToggleView.setBackgroundResource(R.drawable.password_visibility_selector_rtl);
                mDataBinding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordVisible = false;
            } else {
                mDataBinding.passwordToggleView.setBackgroundResource(R.drawable.password_visibility_selector);
                mDataBinding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordVisible = true;
            }
            // The cursor is placed after the last character of the current text, so for "abc" the
            // selection goes to 3.
            int pos = mDataBinding.passwordInput.getText().toString().length();
            mDataBinding.passwordInput.setSelection(pos);
        });
    }

    @Override
    public LoginViewModel initViewModel() {
        return new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // For presses at 10000 ms and 12000 ms, the gap is 2000, so the second press finishes all
        // activities. For presses at 10000 ms and 13500 ms, the second press only shows the toast
        // again and restarts the 3-second window.
        if ((currentTime - lastBackPressTime) >= 3000){
            lastBackPressTime = currentTime;
            ToastUtils.show(R.string.quit_program);
        }else {
            // Each non-null activity on the shared stack is finished, and then the stack is
            // emptied. A null stack makes the second press do nothing.
            Stack<Activity> activityStack = ActivityStack.activityStack;
            if (activityStack != null) {
                int len = activityStack.size();
                for (int i = 0; i < len; i++) {
                    if (activityStack.get(i) != null) {
                        activityStack.get(i).finish();
                    }
                }
                activityStack.clear();
            }
        }
    }

    @Override
    public void showDialog(String message) {
        // The first call builds the popup with `message` as its title and default `PopupOptions`.
        // Later calls only change the title and show the same popup again.
        if (loadingPopup == null) {
            PopupOptions o = new PopupOptions();
            LoadingPopupView loadingPopupView = new LoadingPopupView(this, 0);
            loadingPopupView.title = message;
            // the title view already exists, so apply the new title to it
            if (loadingPopupView.tv_title != null) StringFormatter.setupTitle(loadingPopupView);
            loadingPopupView.popupInfo = o;
            loadingPopupView.show();
            loadingPopup = loadingPopupView;
        } else {
            // This cast holds because `loadingPopup` is only ever assigned a `LoadingPopupView` in
            // this class.
            LoadingPopupView loadingPopupView = (LoadingPopupView) loadingPopup;
            loadingPopupView.title = message;
            if (loadingPopupView.tv_title != null) StringFormatter.setupTitle(loadingPopupView);
            loadingPopup.show();
        }
    }

    @Override
    public void dismissDialog() {
        // Dismisses only a popup that is currently showing, so calling this before any
        // `showDialog` does nothing.
        if (loadingPopup != null && loadingPopup.isShow())
            loadingPopup.dismiss();
    }

    @Override
    public boolean useBaseLayout() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a popup that is still showing when the activity is destroyed. This runs after
        // `super.onDestroy()`.
        if (loadingPopup != null && loadingPopup.isShow()) loadingPopup.smartDismiss();
    }
}
