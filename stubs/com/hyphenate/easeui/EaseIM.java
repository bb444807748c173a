// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();

    // The app sets no profile provider, so chat titles come from its own extras.
    private EaseUserProfileProvider userProvider;
    private EaseNotifier notifier;

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the chat client and the new-message notifier.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        notifier = new EaseNotifier(context);
        return true;
    }

    public EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
