package app.ui.listener;

import android.content.Context;

import com.amap.api.maps.MapsInitializer;
import com.jw.smartcloud.activity.SplashActivity;
import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.hyphenate.DemoHelper;

import ui.dialog.PrivacyPolicyDialog;

/**
 * Agreeing to the privacy policy stores the choice, so the dialog is not shown again, starts the
 * map and chat SDKs and goes on with the login check.
 */
public class SplashSecondaryListener implements PrivacyPolicyDialog.AgreeListener {
    public final SplashActivity activity;

    public SplashSecondaryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        activity.getSharedPreferences("spData", Context.MODE_PRIVATE).edit().putBoolean("privacyPolicy", false).apply();
        MapsInitializer.updatePrivacyAgree(activity, true);
        DemoHelper.getInstance().init(MyApp.instance);
        SplashActivity.runLoginCheck(activity);
    }
}
