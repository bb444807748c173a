// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

public class EMChatRoom {
    private final String id;
    private final String name;

    public EMChatRoom(String roomId, String roomName) {
        this.id = roomId;
        this.name = roomName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
