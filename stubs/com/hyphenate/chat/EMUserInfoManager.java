// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * User profiles (nickname, avatar) of every user of the process, filled by registerUserInfo (the
 * app's backend registers its accounts' names and avatars).
 */
public class EMUserInfoManager {
    private static final int USER_NOT_LOGIN = 201;

    // user id -> profile
    private static final Map<String, EMUserInfo> USER_INFOS = new HashMap<>();

    private final EMClient client;

    EMUserInfoManager(EMClient client) {
        this.client = client;
    }

    public static void registerUserInfo(String userId, String nickname, String avatarUrl) {
        EMUserInfo info = new EMUserInfo();
        info.setNickname(nickname);
        info.setAvatarUrl(avatarUrl);
        synchronized (USER_INFOS) {
            USER_INFOS.put(userId, info);
        }
    }

    /**
     * The profiles known for the given ids; ids without a profile are left out of the map.
     */
    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callBack) {
        if (client.getCurrentUser() == null) {
            callBack.onError(USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        Map<String, EMUserInfo> result = new HashMap<>();
        synchronized (USER_INFOS) {
            for (String userId : userIds) {
                EMUserInfo info = USER_INFOS.get(userId);
                if (info != null) {
                    result.put(userId, info);
                }
            }
        }
        callBack.onSuccess(result);
    }
}
