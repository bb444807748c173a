// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations of every user of the process, kept in memory and keyed by user id. This store is
 * both the "server" and the local cache: a sent message is stored in the sender's conversation and
 * delivered at once to the recipient's (single chat) or to every other group member's (group chat).
 * Listeners belong to the current user of the process and hear about messages delivered to that
 * user, on the main thread; what reached a user who was not logged in is handed to the listeners,
 * once, when that user logs in. Callbacks run at once on the calling thread.
 */
public class EMChatManager {
    private static final int USER_NOT_LOGIN = 201;
    private static final int GROUP_INVALID_ID = 600;
    private static final int CONVERSATION_NOT_FOUND = 500;

    // user id -> (conversation id -> conversation), in the order the conversations were made
    private static final Map<String, Map<String, EMConversation>> STORE = new HashMap<>();
    // user id -> messages delivered while that user was not logged in
    private static final Map<String, List<EMMessage>> AWAY = new HashMap<>();

    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private static Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = STORE.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            STORE.put(user, conversations);
        }
        return conversations;
    }

    private static EMConversation conversationOf(String user, String conversationId, EMConversation.EMConversationType type) {
        Map<String, EMConversation> conversations = conversationsOf(user);
        EMConversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = new EMConversation(conversationId, type);
            conversations.put(conversationId, conversation);
        }
        return conversation;
    }

    public void sendMessage(EMMessage message) {
        String sender = message.getFrom();
        EMCallBack callback = message.takeStatusCallback();
        if (sender == null) {
            if (callback != null) callback.onError(USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        EMConversation.EMConversationType type = EMConversation.typeOf(message.getChatType());
        List<String> recipients = new ArrayList<>();
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            EMGroup group = EMGroupManager.findGroup(message.getTo());
            if (group == null) {
                synchronized (STORE) {
                    conversationOf(sender, message.conversationId(), type).appendMessage(message);
                }
                if (callback != null) callback.onError(GROUP_INVALID_ID, "The group does not exist: " + message.getTo());
                return;
            }
            recipients.add(group.getOwner());
            recipients.addAll(group.getMembers());
        } else if (message.getChatType() == EMMessage.ChatType.Chat) {
            recipients.add(message.getTo());
        }
        // A chat room has no members in this store, so only the sender keeps the message.
        String currentUser = client.getCurrentUser();
        EMMessage receivedByCurrentUser = null;
        synchronized (STORE) {
            conversationOf(sender, message.conversationId(), type).appendMessage(message);
            for (String recipient : recipients) {
                if (recipient == null || recipient.equals(sender)) {
                    continue;
                }
                EMMessage copy = message.copyForRecipient();
                conversationOf(recipient, copy.conversationId(), type).appendMessage(copy);
                if (recipient.equals(currentUser)) {
                    receivedByCurrentUser = copy;
                } else {
                    AWAY.computeIfAbsent(recipient, user -> new ArrayList<>()).add(copy);
                }
            }
        }
        if (receivedByCurrentUser != null) {
            deliver(Collections.singletonList(receivedByCurrentUser));
        }
        if (callback != null) callback.onSuccess();
    }

    private void deliver(List<EMMessage> received) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(received);
            }
        });
    }

    /**
     * At login: the messages that reached the user while away go to the listeners (registered by
     * the login callback), once.
     */
    void deliverReceivedWhileAway(String user) {
        List<EMMessage> received;
        synchronized (STORE) {
            received = AWAY.remove(user);
        }
        if (received != null) {
            deliver(received);
        }
    }

    /**
     * The current user's conversation, or null when there is none (or nobody is logged in).
     */
    public EMConversation getConversation(String id) {
        String user = client.getCurrentUser();
        if (user == null) {
            return null;
        }
        synchronized (STORE) {
            return conversationsOf(user).get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        if (user == null) {
            return null;
        }
        synchronized (STORE) {
            EMConversation conversation = conversationsOf(user).get(id);
            if (conversation == null && createIfNotExists) {
                conversation = conversationOf(user, id, type);
            }
            return conversation;
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return new LinkedHashMap<>();
        }
        synchronized (STORE) {
            return new LinkedHashMap<>(conversationsOf(user));
        }
    }

    /**
     * The current user's conversations that hold messages (the server knows no empty ones).
     */
    public void asyncFetchConversationsFromServer(EMValueCallBack<Map<String, EMConversation>> callback) {
        String user = client.getCurrentUser();
        if (user == null) {
            callback.onError(USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        Map<String, EMConversation> result = new LinkedHashMap<>();
        synchronized (STORE) {
            for (EMConversation conversation : conversationsOf(user).values()) {
                if (conversation.getAllMsgCount() > 0) {
                    result.put(conversation.conversationId(), conversation);
                }
            }
        }
        callback.onSuccess(result);
    }

    /**
     * Every conversation already lives in memory, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * The server and the local cache are the same store here: this only checks that the current
     * user has the conversation. deleteConversation then removes it.
     */
    public void deleteConversationFromServer(String conversationId, EMConversation.EMConversationType conversationType, boolean isDeleteServerMessages, EMCallBack callback) {
        if (getConversation(conversationId) == null) {
            callback.onError(CONVERSATION_NOT_FOUND, "The conversation does not exist: " + conversationId);
            return;
        }
        callback.onSuccess();
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        String user = client.getCurrentUser();
        if (user == null) {
            return false;
        }
        synchronized (STORE) {
            return conversationsOf(user).remove(username) != null;
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }
}
