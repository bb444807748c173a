// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.push;

/**
 * The app's hooks into push registration: it may refuse a push type or hand over a token.
 */
public abstract class PushListener {
    /**
     * By default every push type is left to the platform to try.
     */
    public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
        return true;
    }

    /**
     * By default the listener has no token of its own to give.
     */
    public String getPushToken(EMPushType pushType, EMPushConfig pushConfig) {
        return null;
    }
}
