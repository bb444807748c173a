package app.ui.listener;

import com.jw.smartcloud.activity.SplashActivity;

import ui.dialog.PrivacyPolicyDialog;

/**
 * Only holds the activity. No callback method is overridden here.
 */
public class SplashSecondaryListener implements PrivacyPolicyDialog.AgreeListener {
    public final SplashActivity activity;

    public SplashSecondaryListener(SplashActivity activity) {
        this.activity = activity;
    }
}
