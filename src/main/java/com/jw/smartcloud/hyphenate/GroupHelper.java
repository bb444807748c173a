package com.jw.smartcloud.hyphenate;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

/**
 * 群组工具
 */
public final class GroupHelper {

    /**
     * The name of a group this client has loaded. An unknown group shows its id instead.
     */
    public static String getGroupName(String groupId) {
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        return group != null ? group.getGroupName() : groupId;
    }
}
