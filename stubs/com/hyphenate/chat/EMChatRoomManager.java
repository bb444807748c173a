// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat rooms known to the process. The app creates and joins none, so a lookup finds nothing
 * unless a room was added with addChatRoom.
 */
public class EMChatRoomManager {
    // room id -> room
    private static final Map<String, EMChatRoom> ROOMS = new HashMap<>();

    public static void addChatRoom(EMChatRoom room) {
        synchronized (ROOMS) {
            ROOMS.put(room.getId(), room);
        }
    }

    public EMChatRoom getChatRoom(String roomId) {
        synchronized (ROOMS) {
            return ROOMS.get(roomId);
        }
    }
}
