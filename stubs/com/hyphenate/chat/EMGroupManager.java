// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Groups of the process, kept in memory. A user sees the groups they own or belong to; a group
 * message goes to the owner and every member (EMChatManager.sendMessage).
 */
public class EMGroupManager {
    private static final int USER_NOT_LOGIN = 201;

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
     * Makes a group owned by the current user with the given members, and returns it.
     */
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option) throws HyphenateException {
        String owner = client.getCurrentUser();
        if (owner == null) {
            throw new HyphenateException(USER_NOT_LOGIN, "User is not logged in");
        }
        List<String> members = new ArrayList<>(Arrays.asList(allMembers));
        members.remove(owner);
        EMGroup group = new EMGroup(String.valueOf(GROUP_IDS.incrementAndGet()), groupName, desc, owner, members);
        synchronized (GROUPS) {
            GROUPS.put(group.getGroupId(), group);
        }
        return group;
    }

    /**
     * The group, if the current user owns it or belongs to it.
     */
    public EMGroup getGroup(String groupId) {
        String user = client.getCurrentUser();
        EMGroup group = findGroup(groupId);
        return group != null && user != null && isIn(group, user) ? group : null;
    }

    public List<EMGroup> getAllGroups() {
        List<EMGroup> groups = new ArrayList<>();
        String user = client.getCurrentUser();
        if (user == null) {
            return groups;
        }
        synchronized (GROUPS) {
            for (EMGroup group : GROUPS.values()) {
                if (isIn(group, user)) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }

    /**
     * Every group already lives in memory, so there is nothing to load.
     */
    public synchronized void loadAllGroups() {
    }
}
