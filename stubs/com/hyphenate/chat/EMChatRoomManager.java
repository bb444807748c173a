// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

/**
 * Chat rooms of the process. The app creates and joins none (and its backend makes none), so a
 * lookup finds nothing.
 */
public class EMChatRoomManager {

    public EMChatRoom getChatRoom(String roomId) {
        return null;
    }
}
