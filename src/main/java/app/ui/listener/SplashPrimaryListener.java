package app.ui.listener;

import com.jw.smartcloud.activity.SplashActivity;

import ui.dialog.PrivacyPolicyDialog;

/**
 * Only holds the activity. No callback method is overridden here.
 */
public class SplashPrimaryListener implements PrivacyPolicyDialog.DeclineListener {
    public final SplashActivity activity;

    public SplashPrimaryListener(SplashActivity activity) {
        this.activity = activity;
    }
}
