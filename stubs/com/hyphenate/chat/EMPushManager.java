// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline push settings. There is no offline push here and nothing turns it off for a group, so
 * the list of groups without push is empty.
 */
public class EMPushManager {
    public List<String> getNoPushGroups() {
        return new ArrayList<>();
    }
}
