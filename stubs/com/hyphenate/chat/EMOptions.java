// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {
    private boolean autoLogin = true;
    private EMPushConfig pushConfig;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setPushConfig(EMPushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public EMPushConfig getPushConfig() {
        return pushConfig;
    }
}
