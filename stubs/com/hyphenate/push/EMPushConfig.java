// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.push;

import android.content.Context;

public class EMPushConfig {
    private String fcmSenderId;

    private EMPushConfig() {
    }

    public String getFcmSenderId() {
        return fcmSenderId;
    }

    public static class Builder {
        private final EMPushConfig config = new EMPushConfig();

        public Builder(Context context) {
        }

        public Builder enableFCM(String senderId) {
            config.fcmSenderId = senderId;
            return this;
        }

        public EMPushConfig build() {
            return config;
        }
    }
}
