/*
 * Wraps the Hyphenate chat SDK: a lazily created singleton runs one-time setup and hands out the
 * SDK's push, group and chat-room managers, which are fetched from EMClient on each call. Setup is
 * guarded by the static MyApp.initialized flag. The flag is set only after EaseIM reports success,
 * so a failed init can be tried again.
 */
package com.jw.smartcloud.hyphenate;

import android.content.Context;

import com.hyphenate.chat.EMChatRoomManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMPushManager;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.hyphenate.customview.NoticeAdapterDelegate;
import com.jw.smartcloud.hyphenate.customview.ProcessHastenMessageAdapterDelegate;
import com.jw.smartcloud.hyphenate.customview.SystemNotificationAdapterDelegate;

/**
 * 环信初始化，以及聊天各管理类的入口
 */
public class DemoHelper {

    public static DemoHelper instance;

    /**
     * synchronized makes concurrent first calls share one instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (MyApp.initialized) {
            return;
        }
        // The three custom row types are registered only after a successful init; once the flag is
        // set, later calls return early and do not add them again.
        if (EaseIM.getInstance().init(context, new EMOptions())) {
            // 自定义消息的显示：通知、催办，其余系统消息
            EaseMessageTypeSetManager.getInstance()
                    .addMessageType(NoticeAdapterDelegate.class)
                    .addMessageType(ProcessHastenMessageAdapterDelegate.class)
                    .addMessageType(SystemNotificationAdapterDelegate.class);
            MyApp.initialized = true;
        }
    }

    public EMPushManager getPushManager() {
        return EMClient.getInstance().pushManager();
    }

    public EMGroupManager getGroupManager() {
        return EMClient.getInstance().groupManager();
    }

    public EMChatRoomManager getChatroomManager() {
        return EMClient.getInstance().chatroomManager();
    }
}
