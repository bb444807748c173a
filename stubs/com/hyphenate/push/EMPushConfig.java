// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.push;

public class EMPushConfig {
    private String fcmSenderId;

    private EMPushConfig() {
    }

    public String getFcmSenderId() {
        return fcmSenderId;
    }
}
