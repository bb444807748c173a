// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

public class EMChatRoom {
    private String name;

    public String getName() {
        return name;
    }
}
