/*
 * Declining only finishes the splash activity it holds; unlike the agree listener, it writes no
 * preference and starts no SDK.
 */
package app.ui.listener;

import com.jw.smartcloud.activity.SplashActivity;

import ui.dialog.PrivacyPolicyDialog;

/**
 * Declining the privacy policy closes the app.
 */
public class SplashPrimaryListener implements PrivacyPolicyDialog.DeclineListener {
    public final SplashActivity activity;

    public SplashPrimaryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDecline() {
        activity.finish();
    }
}
