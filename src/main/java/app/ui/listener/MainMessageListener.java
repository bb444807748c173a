/*
 * Chat message listener for the main activity. Receiving, changing or recalling messages each make
 * the activity recount unread messages, without looking into the lists passed in. The read and
 * group-read callbacks are empty, and the remaining callbacks forward to the shared no-op
 * defaults.
 */
package app.ui.listener;

import app.chat.defaults.MessageListenerDefaults;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageReactionChange;
import com.jw.smartcloud.activity.MainActivity;

import java.util.List;

public class MainMessageListener implements EMMessageListener {
    
    public final MainActivity activity;

    public MainMessageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // The list is not inspected, so even an empty batch triggers a full recount.
        MainActivity.callUpdateUnreadMessageCount(activity);
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        MainActivity.callUpdateUnreadMessageCount(activity);
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        MainActivity.callUpdateUnreadMessageCount(activity);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        // Command messages go to the no-op default, so they never change the unread count here.
        MessageListenerDefaults.$default$onCmdMessageReceived(this, list);
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        MessageListenerDefaults.$default$onMessageDelivered(this, list);
    }

    @Override
    public void onGroupMessageRead(List<EMGroupReadAck> list) {

    }

    @Override
    public void onReadAckForGroupMessageUpdated() {
        // Forwarding passes this listener as $this; the default body does nothing with it.
        MessageListenerDefaults.$default$onReadAckForGroupMessageUpdated(this);
    }

    @Override
    public void onReactionChanged(List<EMMessageReactionChange> list) {
        MessageListenerDefaults.$default$onReactionChanged(this, list);
    }
}
