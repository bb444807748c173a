/*
 * Decides the first screen at start-up. Until the stored privacyPolicy flag turns false, it shows
 * the privacy dialog with listener objects that hold this activity. Otherwise it records privacy
 * consent for the map SDK, checks the login and initialises the chat helper. The login check asks
 * the server to renew the stored token and opens the main screen only when the reply has code
 * 20000 and true data. Every other outcome removes the token and opens login.
 */
package com.jw.smartcloud.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.util.StringFormatter;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.ui.listener.SplashPrimaryListener;
import app.ui.listener.SplashSecondaryListener;
import ui.dialog.PrivacyPolicyDialog;
import app.image.AppUtils;
import com.orhanobut.logger.Logger;
import app.net.RetrofitClient;

import com.amap.api.maps.MapsInitializer;
import com.jw.smartcloud.R;
import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.hyphenate.DemoHelper;

import io.reactivex.disposables.Disposable;

/*
* 闪屏界面（主要判断是否已经登录）
* */
public class SplashActivity extends AppCompatActivity {

    /**
     * Pending token request, kept so onDestroy can cancel it.
     */
    public Disposable disposable;

    /**
     * Static entry that runs checkLogin on the given activity.
     */
    public static void runLoginCheck(SplashActivity activity) {
        activity.checkLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String token = bundle.getString("ttt");
        }
        // Tells the map SDK that its privacy notice is shown and includes its terms; consent is
        // recorded separately below.
        MapsInitializer.updatePrivacyShow(SplashActivity.this, true, true);
        SharedPreferences spData = getSharedPreferences("spData", Context.MODE_PRIVATE);
        // A missing flag counts as true, so a first launch shows the dialog.
        boolean result = spData.getBoolean("privacyPolicy", true);
        if (result) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
            dialog.agreeListener = new SplashSecondaryListener(SplashActivity.this);
            dialog.declineListener = new SplashPrimaryListener(SplashActivity.this);
            dialog.show(getFragmentManager(), "PrivacyPolicy");
        } else {
            MapsInitializer.updatePrivacyAgree(SplashActivity.this, true);
            checkLogin();
            DemoHelper.getInstance().init(MyApp.instance);   // 环信初始化
        }
    }

    /**
     * 登录状态验证
     */
    public final void checkLogin() {
        // An empty or missing token skips the server and goes straight to login.
        String token = AppUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            goToLogin();
        } else {
            disposable = StringFormatter.applySchedulers(RetrofitClient.getApiService().renewAlToken())
                    .subscribe(this::onTokenChecked, throwable -> {
                        Logger.e(StringFormatter.appendThrowable(throwable, StringFormatter.startBuilder("throwable:")));
                        goToLogin();
                    });
        }
    }

    /**
     * 处理 token 校验结果
     */
    public void onTokenChecked(BaseResponse response) throws Exception {

        // Example: code 20000 with data true opens the main screen. Code 20000 with false, or any
        // other code, leads to login.
        if (response.getCode() == 20000) {
            boolean tokenValue = (Boolean) response.getData();

            if (tokenValue) {
                MainActivity.launch(this);
                finish();
            } else {
                goToLogin();
            }
        } else {
            goToLogin();
        }
    }

    public final void goToLogin() {
        // The stored token is removed first, so the next start also finds no token and goes
        // straight to login.
        BindingAdapters.removePreference(MyApp.instance, "token");
        LoginActivity.launch(this);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a renewal still in flight, so its callback does not run against a destroyed
        // activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
