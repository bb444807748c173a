// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat client of this process. There is no chat server: accounts live in an in-process registry
 * that the stand-in backend and tests fill with registerAccount, and login checks the pair against
 * it. One user at a time is the current user; the conversations of every user stay in memory
 * (EMChatManager). Callbacks run at once on the calling thread.
 */
public class EMClient {
    private static final int USER_ALREADY_LOGIN = 200;
    private static final int USER_AUTHENTICATION_FAILED = 202;
    private static final int USER_NOT_FOUND = 204;

    // user id -> password
    private static final Map<String, String> ACCOUNTS = new HashMap<>();

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager(this);
    private final EMPushManager pushManager = new EMPushManager();
    private final EMTranslationManager translationManager = new EMTranslationManager();

    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Makes an account known to the chat "server" of this process (or changes its password).
     */
    public static void registerAccount(String username, String password) {
        synchronized (ACCOUNTS) {
            ACCOUNTS.put(username, password);
        }
    }

    /**
     * Nothing to set up: there is no native library, no database and no connection. A login lasts
     * as long as the process, so there is no earlier login to restore either.
     */
    public void init(Context context, EMOptions options) {
    }

    public void login(String userName, String password, EMCallBack callback) {
        String registered;
        synchronized (ACCOUNTS) {
            registered = ACCOUNTS.get(userName);
        }
        synchronized (this) {
            if (currentUser != null) {
                callback.onError(USER_ALREADY_LOGIN, "User is already login: " + currentUser);
                return;
            }
            if (registered == null) {
                callback.onError(USER_NOT_FOUND, "User is not exist: " + userName);
                return;
            }
            if (!registered.equals(password)) {
                callback.onError(USER_AUTHENTICATION_FAILED, "Invalid password for " + userName);
                return;
            }
            currentUser = userName;
        }
        callback.onSuccess();
        chatManager.deliverReceivedWhileAway(userName);
    }

    public int logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
        }
        return 0;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public EMTranslationManager translationManager() {
        return translationManager;
    }
}
