/*
 * Signs in with two requests. login asks a fallback service for the account's server address, and
 * handleLoginResponse saves that address, rebuilds Retrofit if it changed and posts the
 * credentials to the login endpoint. onLoginSuccess stores the user, then saves the token, login
 * name and password through BindingAdapters, opens MainActivity and finishes. A progress dialog
 * appears when the first request subscribes. It is dismissed on either request's error, on a
 * rejected address reply and on the login reply.
 */
package com.jw.smartcloud.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.util.StringFormatter;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import util.callback.Notifier;
import app.net.SchedulerTransformer;
import app.net.RetrofitClient;
import app.image.ToastUtils;
import lib.logger.core.Logger;

import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.activity.SchemeActivity;
import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.LoginParamBean;
import com.jw.smartcloud.bean.UserBean;

public class LoginViewModel extends BaseViewModel {

    public Notifier loginCommand = new Notifier<>(this::login);

    public Notifier agreementCommand = new Notifier<>(this::openAgreement);

    public Notifier privacyCommand = new Notifier<>(this::openPrivacy);

    public ObservableField<String> loginName = new ObservableField<>();

    public ObservableField<String> password = new ObservableField<>();

    public final void login() {
        String loginNameText = loginName.get();
        // The lookup is keyed by the typed login name, so different accounts can be routed to
        // different servers.
        addDisposable(RetrofitClient.getFallbackService().getAccountDomain(loginNameText)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog("登录中"))
                .doOnError(throwable -> dismissDialog())
                .subscribe(this::handleLoginResponse, throwable -> {
                    Logger.error("throwable:" + throwable.getMessage());
                    ToastUtils.showMessage(throwable.getMessage());
                }));
    }

    public final void handleLoginResponse(BaseResponse fallbackUrl) {
        // Any other code skips the login call, closes the dialog and reports the reply's message.
        if (fallbackUrl.getCode() == 20000) {
            String baseUrl = (String) fallbackUrl.getData();
            String savedUrl = BindingAdapters.getString(MyApp.appContext, "baseUrl", "");

            if (!TextUtils.isEmpty(baseUrl)) {
                int urlLength = baseUrl.length();
                int lastSlashIndex = baseUrl.lastIndexOf("/");

                // Rebuilds only when nothing is saved or the new address does not contain the
                // saved one; for example, a saved "X" and a reply "X/" match, so nothing changes.
                // A trailing slash is cut before saving, but initRetrofit still gets the full
                // reply.
                if (TextUtils.isEmpty(savedUrl) || !baseUrl.contains(savedUrl)) {
                    if (lastSlashIndex == urlLength - 1) {
                        BindingAdapters.putString(MyApp.appContext, "baseUrl", baseUrl.substring(0, lastSlashIndex));
                    } else {
                        BindingAdapters.putString(MyApp.appContext, "baseUrl", baseUrl);
                    }
                    RetrofitClient.getInstance().initRetrofit(baseUrl);
                }
            } else {
                // An empty reply falls back to a fixed default address, which is saved and used at
                // once.
                String defaultUrl = "http://api.service.example:9527";
                BindingAdapters.putString(MyApp.appContext, "baseUrl", defaultUrl);
                RetrofitClient.getInstance().initRetrofit(defaultUrl);
            }

            // The cached service is cleared before getApiService, so the calls below use a service
            // obtained after initRetrofit.
            RetrofitClient.apiService = null;
            RetrofitClient.getApiService();

            String loginNameText = loginName.get();
            String passwordText = password.get();
            LoginParamBean loginParamBean = new LoginParamBean(loginNameText, passwordText);
            loginParamBean.setProjectCode("1");
            loginParamBean.setLoginDevice("2");

            addDisposable(StringFormatter.applySchedulers(RetrofitClient.getApiService().login(BindingAdapters.toRequestBody(loginParamBean))
                            .compose(BindingAdapters::unwrapResponse))
                    .doOnNext(userBean -> dismissDialog())
                    .doOnError(throwable -> dismissDialog())
                    .subscribe(this::onLoginSuccess, throwable -> {
                        Logger.error("throwable:" + throwable.getMessage());
                        // A message containing the Chinese text for "user does not exist" shows a
                        // string resource instead; a null message falls through to showMessage.
                        if (throwable.getMessage() != null && throwable.getMessage().contains("用户不存在")) {
                            ToastUtils.showResource(2131820864);
                        } else {
                            ToastUtils.showMessage(throwable.getMessage());
                        }
                    }));
        } else {
            dismissDialog();
            requestFailed(fallbackUrl.getMessage());
        }
    }

    public final void onLoginSuccess(UserBean userBean) {
        String token = userBean.getToken();
        // The user record is saved before any navigation, and the password is stored as typed.
        userBean.saveOrUpdate();
        BindingAdapters.putString(MyApp.appContext, "token", token);
        BindingAdapters.putString(MyApp.appContext, "loginName", loginName.get());
        BindingAdapters.putString(MyApp.appContext, "password", password.get());
        startActivity(MainActivity.class);
        // finish follows startActivity, so the login screen closes once MainActivity is launched.
        finish();
    }

    public final void openAgreement() {
        Bundle bundle = new Bundle();
        // Same asset page as AboutSystemVM's scheme command, passed to SchemeActivity under the
        // "url" key.
        bundle.putString("url","file:///android_asset/scheme.html");
        startActivity(SchemeActivity.class,bundle);
    }

    public final void openPrivacy() {
        Bundle bundle = new Bundle();
        bundle.putString("url","file:///android_asset/user_privacy.html");
        startActivity(SchemeActivity.class,bundle);
    }
}
