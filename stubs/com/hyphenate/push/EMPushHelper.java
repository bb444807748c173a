// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.push;

import android.util.Log;

/**
 * Push registration results. No push server is reached from here.
 */
public class EMPushHelper {
    private static final String TAG = "EMPushHelper";
    private static final EMPushHelper INSTANCE = new EMPushHelper();

    private String fcmPushToken;

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public synchronized String getFCMPushToken() {
        return fcmPushToken;
    }

    public synchronized void setFCMPushToken(String token) {
        fcmPushToken = token;
    }

    /**
     * A platform got its token. With no push server to bind it to, it is only logged.
     */
    public void onReceiveToken(EMPushType type, String token) {
        Log.i(TAG, "push token of " + type + ": " + token);
    }

    public void onErrorResponse(EMPushType type, long resultCode) {
        Log.e(TAG, "push registration of " + type + " failed: " + resultCode);
    }
}
