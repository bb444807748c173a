/*
 * Validates and submits a password change when onRightTextClicked fires. The checks run in order
 * and stop at the first failure with a toast: the old password must match the stored one, the new
 * password must be present and well-formed, and the confirmation must be present and equal. Only
 * then is the request sent. A result with code 20000 stores the new password and closes the
 * screen.
 */
package com.jw.smartcloud.viewmodel.mine;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import data.api.ApiRepository;
import app.image.ToastUtils;
import app.net.RetrofitClient;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.util.StringFormatter;

import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.PersonalDetailsParamBean;

import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

import okhttp3.RequestBody;

public class ChangePasswordVM extends BaseViewModel {

    public ObservableField<String> oldPassword = new ObservableField<>();
    public ObservableField<String> newPassword = new ObservableField<>();
    public ObservableField<String> confirmPassword = new ObservableField<>();
    public ObservableBoolean passwordError = new ObservableBoolean(false);

    @Override
    public void onRightTextClicked() {
        // The old password is compared with the "password" entry in the "spData" preferences; if
        // that entry is absent, getString returns null and the check always fails.
        if (TextUtils.isEmpty(oldPassword.get())
                || !oldPassword.get().equals(MyApp.appContext.getSharedPreferences("spData", Context.MODE_PRIVATE).getString("password", null))) {
            ToastUtils.showText("请输入正确的原密码");
            return;
        }
        if (TextUtils.isEmpty(newPassword.get())) {
            ToastUtils.showText("请输入新密码");
            return;
        }
        // Format example: "Abc12345" passes (uppercase start, eight characters, mixed remainder),
        // while "A1234567" fails because everything after the first letter is digits.
        String password = newPassword.get();
        // 8-16 characters starting with an uppercase letter; the rest must not be of a single kind
        if (TextUtils.isEmpty(password)
                || !Pattern.matches("^[A-Z](?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)(?!([^(0-9a-zA-Z)])+$).{7,15}$", password)) {
            ToastUtils.showText("请检查新密码格式");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword.get())) {
            ToastUtils.showText("请确认新密码");
            return;
        }
        // On a mismatch passwordError turns true for the bound view, and it is reset to false only
        // once every check passes.
        if (!newPassword.get().equals(confirmPassword.get())) {
            passwordError.set(true);
            ToastUtils.showText("两次新密码不一致");
            return;
        }
        passwordError.set(false);
        PersonalDetailsParamBean personalDetailsParamBean = new PersonalDetailsParamBean();
        personalDetailsParamBean.setOldPwd(oldPassword.get());
        personalDetailsParamBean.setNewPwd(newPassword.get());
        RetrofitClient.getInstance();
        RequestBody requestBody = BindingAdapters.toRequestBody(personalDetailsParamBean);
        Disposable disposable = StringFormatter.applySchedulers(ApiRepository.getInstance().changePassword(requestBody))
                .doOnSubscribe(subscription -> showDialog(""))
                .doFinally(this::dismissDialog)
                .subscribe(this::handleChangeResult, throwable -> {
                    requestFailed(throwable.getMessage());
                });
        addDisposable(disposable);
    }

    public final void handleChangeResult(BaseResponse response) {
        // Any code other than 20000 reports the server message through requestFailed and keeps the
        // screen open.
        if (response.getCode() != 20000) {
            requestFailed(response.getMessage());
            return;
        }
        ToastUtils.showText(response.getMessage());
        // Saved through BindingAdapters.putString under the "password" key before finish closes
        // the screen.
        BindingAdapters.putString(MyApp.appContext, "password", newPassword.get());
        finish();
    }
}
