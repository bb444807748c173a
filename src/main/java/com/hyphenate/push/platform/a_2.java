package com.hyphenate.push.platform;

import android.content.Context;

import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;

public abstract class a_2 {
    public String b_4;
    public static final String a_4 = "IPush";

    abstract public EMPushType b();

    abstract public void b(Context context);

    abstract public void b(Context context, EMPushConfig config, PushListener listener);

    // sender id taken from the config at registration
    public String a() {
        return b_4;
    }

    // reads the sender id of this platform from the config
    abstract public String a(EMPushConfig config);

    public void a(Context context) {
        b(context);
    }

    public void a(Context context, EMPushConfig config, PushListener listener) {
        b_4 = a(config);
        b(context, config, listener);
    }
}
