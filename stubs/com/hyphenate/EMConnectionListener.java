// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);

    default void onTokenExpired() {
    }

    default void onTokenWillExpire() {
    }

    default void onLogout(int errorCode) {
    }
}
