/*
 * Registers this device for FCM push within the flow of the abstract base class `a_2`, which
 * stores the sender id returned by `a(EMPushConfig)` and then calls `b(context, config,
 * listener)`. Registration asks the listener whether FCM is supported and reports error 900 if it
 * is not. It then uses the cached FCM token, or else the listener's token, which it caches. Any
 * non-empty token is passed to `onReceiveToken`.
 */
package com.hyphenate.push.platform.a;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.push.platform.a_2;

/**
 * FCM push.
 */
public class a extends a_2 {
    public static final String a = "EMFCMPush";

    @Override
    public String a(EMPushConfig config) {
        return config.getFcmSenderId();
    }

    @Override
    public void b(Context context) {

    }

    @Override
    public void b(Context context, EMPushConfig config, PushListener listener) {
        // With a null listener the support check is skipped, and only the cached token can be
        // delivered.
        if (listener != null && !listener.isSupportPush(b(), config)) {
            EMPushHelper.getInstance().onErrorResponse(b(), 900L);
            return;
        }
        String token = EMPushHelper.getInstance().getFCMPushToken();
        if (TextUtils.isEmpty(token) && listener != null) {
            token = listener.getPushToken(b(), config);
            if (!TextUtils.isEmpty(token)) {
                try {
                    EMPushHelper.getInstance().setFCMPushToken(token);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (!TextUtils.isEmpty(token)) {
            EMPushHelper.getInstance().onReceiveToken(b(), token);
        }
    }

    @Override
    public EMPushType b() {
        return EMPushType.FCM;
    }
}
