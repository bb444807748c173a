// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Groups of the process, kept in memory. A user sees the groups they own or belong to; a group
 * message goes to the owner and every member (EMChatManager.sendMessage).
 */
public class EMGroupManager {
    // group id -> group
    private static final Map<String, EMGroup> GROUPS = new LinkedHashMap<>();
    private static final AtomicLong GROUP_IDS = new AtomicLong(System.currentTimeMillis());

    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    static EMGroup findGroup(String groupId) {
        synchronized (GROUPS) {
            return GROUPS.get(groupId);
        }
    }

    private static boolean isIn(EMGroup group, String user) {
        return user.equals(group.getOwner()) || group.getMembers().contains(user);
    }

    /**
     * Makes a group of the given owner and members (the chat server's side: the app's backend
     * creates groups for its users), and returns the group id.
     */
    public static String registerGroup(String owner, String groupName, String desc, List<String> allMembers) {
        List<String> members = new ArrayList<>(allMembers);
        members.remove(owner);
        EMGroup group = new EMGroup(String.valueOf(GROUP_IDS.incrementAndGet()), groupName, desc, owner, members);
        synchronized (GROUPS) {
            GROUPS.put(group.getGroupId(), group);
        }
        return group.getGroupId();
    }

    /**
     * The group, if the current user owns it or belongs to it.
     */
    public EMGroup getGroup(String groupId) {
        String user = client.getCurrentUser();
        EMGroup group = findGroup(groupId);
        return group != null && user != null && isIn(group, user) ? group : null;
    }

    /**
     * Every group already lives in memory, so there is nothing to load.
     */
    public synchronized void loadAllGroups() {
    }
}
