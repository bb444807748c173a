/*
 * Drives the app through its chat screens under Robolectric. Messages are put in place by sending
 * them through the chat client with another account as sender, before or after the user under test
 * logs in. Helpers find views by their text in the live screens. conversationOf reads another
 * account's side of a conversation by logging the chat client out, logging in as that account, and
 * logging back in afterwards. Each test logs in through host, opens the conversation list from the
 * home screen's third image, and checks the list, chat, settings or system-message screens against
 * the backend store.
 */
package com.jw.smartcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.activity.workbench.ProcessDetailActivity;
import com.jw.smartcloud.activity.workbench.SelectMemberList2Activity;
import com.jw.smartcloud.fragment.HomeFragment;
import com.jw.smartcloud.hyphenate.activity.ChatActivity;
import com.jw.smartcloud.hyphenate.activity.ChatSettingActivity;
import com.jw.smartcloud.hyphenate.activity.ConversationListActivity;
import com.jw.smartcloud.hyphenate.activity.SystemMsgsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.ChatLink;
import backend.Store;

/** Conversations, chat, chat settings and group creation, system messages, the unread badge. */
public class ChatTest extends AppTest {

    /** A text of another user, as the chat server delivers it. */
    static void textFrom(String from, String to, String text) {
        // The message is built as an outgoing text to the receiver and its sender is then
        // overwritten, so the chat server delivers it as if from wrote it. Host.sleep(2) gives the
        // delivery time before the test goes on.
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        message.setFrom(from);
        EMClient.getInstance().chatManager().sendMessage(message);
        Host.sleep(2);
    }

    /** A custom message of a sender (a system account), with its attributes. */
    static void customFrom(String from, String to, String type, String msg, boolean isSystem) {
        // The type goes both into the custom body's event and into a type attribute, next to msg
        // and isSystem. The system-message list shows type and msg from these attributes, as
        // systemMessagesShowCardsAndOpenTheirScreens checks.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.setFrom(from);
        message.setTo(to);
        message.addBody(new EMCustomMessageBody(type));
        message.setAttribute("type", type);
        message.setAttribute("msg", msg);
        message.setAttribute("isSystem", isSystem);
        EMClient.getInstance().chatManager().sendMessage(message);
        Host.sleep(2);
    }

    /**
     * Searches only the top activity's fragments, so MainActivity must be on top or the cast
     * fails.
     */
    HomeFragment home() {
        for (Fragment f : ((MainActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home fragment");
    }

    /** The swipe row of the conversation list that shows this name, and a view with this text in it. */
    View inRow(String name, String text) {
        // Climbs from the name's view up to its EasySwipeMenuLayout row, so the search for a menu
        // text such as 置顶 or 删除 stays within that one row. Without the climb, the same text in
        // another row could match.
        View row = host.view(name);
        while (!(row instanceof EasySwipeMenuLayout)) row = (View) row.getParent();
        return Host.find(row, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).get(0);
    }

    List<String> rowNames(ConversationListActivity list) {
        List<String> names = new java.util.ArrayList<>();
        // Returns the names in the order Host.find visits the views, which the tests compare as
        // the list's row order.
        for (View v : Host.find(list.mDataBinding.recyclerView, v -> v.getId() == R.id.name)) {
            names.add(((TextView) v).getText().toString());
        }
        return names;
    }

    /** Types into the chat's input and taps 发送. */
    void send(String text) {
        // Takes the first EditText under the top window, which in the chat screen is the input
        // box, so the chat must be on top.
        EditText input = (EditText) Host.find(host.top().getWindow().getDecorView(), v -> v instanceof EditText).get(0);
        input.setText(text);
        host.click("发送");
    }

    static String lastText(String user, String conversationId) {
        EMConversation c = conversationOf(user, conversationId);
        // The conversation's last message must have a text body, or the cast fails.
        return ((EMTextMessageBody) c.getLastMessage().getBody()).getMessage();
    }

    /**
     * Used for the logins in conversationOf: success does nothing, and an error fails the test
     * with the chat client's error text.
     */
    static final com.hyphenate.EMCallBack NO_CALLBACK = new com.hyphenate.EMCallBack() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
            throw new AssertionError(error);
        }
    };

    /** Another user's conversation, read through the chat client as that user. */
    static EMConversation conversationOf(String user, String conversationId) {
        // Saves the current user and logs in as user, with the password of the store account whose
        // uuid matches. It then reads the conversation. In finally it logs out and logs back in as
        // the saved user, so the caller's session comes back even when the read throws. With no
        // current user, the client is left logged out.
        String me = EMClient.getInstance().getCurrentUser();
        try {
            EMClient.getInstance().logout(true);
            String password = null;
            for (Store.Account a : Host.backend.store.accounts) if (a.uuid.equals(user)) password = a.uuidPassWord;
            EMClient.getInstance().login(user, password, NO_CALLBACK);
            return EMClient.getInstance().chatManager().getConversation(conversationId);
        } finally {
            EMClient.getInstance().logout(true);
            if (me != null) {
                for (Store.Account a : Host.backend.store.accounts) {
                    if (a.uuid.equals(me)) EMClient.getInstance().login(me, a.uuidPassWord, NO_CALLBACK);
                }
            }
        }
    }

    @Test
    public void conversationListPinsDeletesAndRefreshes() {
        // Two texts reach u1004 before login, the later one from u1003. The newest conversation
        // lists first, so the expected order puts u1003's row above u1002's.
        textFrom("u1002", "u1004", "在吗");
        textFrom("u1003", "u1004", "三点开会");
        host.login("zhaoliu");
        host.click(home().binding.thirdImage);
        ConversationListActivity list = (ConversationListActivity) host.top();
        host.waitUntil(() -> rowNames(list).size() == 2);
        assertEquals(Arrays.asList("王五", "李四"), rowNames(list));
        assertTrue(host.texts().containsAll(Arrays.asList("三点开会", "在吗")));

        // pinned first, then back
        host.click(inRow("李四", "置顶"));
        // Pinning moves the row to the top and changes its menu text to 取消置顶; unpinning restores
        // the newest-first order.
        host.waitUntil(() -> rowNames(list).get(0).equals("李四"));
        assertEquals("取消置顶", ((TextView) inRow("李四", "取消置顶")).getText().toString());
        host.click(inRow("李四", "取消置顶"));
        host.waitUntil(() -> rowNames(list).get(0).equals("王五"));

        // delete after the confirm
        host.click(inRow("王五", "删除"));
        // Deleting waits on a confirm dialog. Confirming removes the conversation from the chat
        // client as well, which the null lookup of u1003 checks.
        assertTrue(host.texts().contains("确认移除该消息记录吗?"));
        host.click("确定");
        host.waitUntil(() -> rowNames(list).equals(Arrays.asList("李四")));
        assertNull(EMClient.getInstance().chatManager().getConversation("u1003"));

        // a message arriving while the list is open comes in on top
        textFrom("u1005", "u1004", "收到");
        // A message from u1005 that arrives while the list is open puts its row above the older
        // one without any refresh.
        host.waitUntil(() -> rowNames(list).equals(Arrays.asList("孙七", "李四")));

        // pull to refresh with no conversation left: the empty text
        host.click(inRow("孙七", "删除"));
        // Both remaining rows are deleted the same way, each confirmed, to leave the list empty.
        host.click("确定");
        host.click(inRow("李四", "删除"));
        host.click("确定");
        host.waitUntil(() -> rowNames(list).isEmpty());
        // A pull of 600 with no conversations left gives the 暂无数据 toast, ends the refreshing state
        // and shows the empty text.
        host.pull(list.mDataBinding.refreshLayout, 600);
        host.waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(list.mDataBinding.refreshLayout.isRefreshing());
        assertTrue(host.texts().contains("暂无消息"));
    }

    @Test
    public void chatSendsAndReceivesText() {
        textFrom("u1002", "u1001", "在吗？");
        host.login("zhangsan");
        host.click(home().binding.thirdImage);
        host.waitUntil(() -> host.texts().contains("在吗？"));
        host.click("李四");
        ChatActivity chat = (ChatActivity) host.top();
        assertEquals("李四", chat.mDataBinding.titleText.getText().toString());
        assertTrue(host.texts().contains("在吗？"));
        // Opening the chat marks u1002's conversation read, so its unread count is zero.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("u1002").getUnreadMsgCount());

        send("在的");
        assertTrue(host.texts().contains("在的"));
        // The sent message carries a type attribute of text and a JSON msg attribute holding the
        // content. lastText then confirms that u1002's side received the same text.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("u1002").getLastMessage();
        assertEquals("text", sent.getStringAttribute("type", ""));
        assertTrue(sent.getStringAttribute("msg", "").contains("\"content\":\"在的\""));
        assertEquals("在的", lastText("u1002", "u1001"));

        // 李四 answers while the chat is open: shown at once, and read
        textFrom("u1002", "u1001", "好的");
        // A reply that arrives while the chat is open is shown at once and leaves the unread count
        // at zero.
        host.waitUntil(() -> host.texts().contains("好的"));
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("u1002").getUnreadMsgCount());

        // the extend menu holds the three items registered
        host.click("+");
        assertTrue(host.texts().containsAll(Arrays.asList("语音通话", "视频通话", "位置")));

        // 举报 is checked only through its toast.
        host.click("举报");
        assertEquals("您举报的对象已被记录。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatSettingsCreateAGroupChat() {
        textFrom("u1002", "u1001", "拉个群吧");
        host.login("zhangsan");
        host.click(home().binding.thirdImage);
        host.waitUntil(() -> host.texts().contains("拉个群吧"));
        host.click("李四");
        ChatActivity chat = (ChatActivity) host.top();
        // The avatar button is visible in a one-to-one chat and opens the chat settings.
        assertEquals(View.VISIBLE, chat.mDataBinding.avatarImage.getVisibility());
        host.click(chat.mDataBinding.avatarImage);

        ChatSettingActivity settings = (ChatSettingActivity) host.top();
        host.waitUntil(() -> host.texts().contains("李四"));
        // The settings list starts with the chat partner, account id 1002. The photo in its second
        // cell opens member selection.
        assertEquals("1002", settings.personList.get(0).getAccountId());
        host.click(settings.mDataBinding.fileList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_photo));

        assertTrue(host.top() instanceof SelectMemberList2Activity);
        host.waitUntil(() -> host.texts().contains("办公室"));
        // Picking a department and then a member adds u1003 next to the partner already in the
        // chat.
        host.click("办公室");
        host.waitUntil(() -> host.texts().contains("王五"));
        host.click("王五");
        System.out.println("SEL " + host.texts());
        host.click(((SelectMemberList2Activity) host.top()).mDataBinding.confirmButton);

        // Confirming creates the group and opens a chat whose chatType is 2; the wait tells it
        // apart from the earlier one-to-one chat.
        host.waitUntil(() -> host.top() instanceof ChatActivity && ((ChatActivity) host.top()).chatType == 2);
        ChatActivity group = (ChatActivity) host.top();
        // The group title is built from the creator's name. The chat client shows u1001 as owner
        // and both picked members, and the group id is stored as the last group in the backend
        // store.
        assertEquals("张三创建的群聊", group.mDataBinding.titleText.getText().toString());
        EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(group.conversationId);
        assertEquals("u1001", emGroup.getOwner());
        assertTrue(emGroup.getMembers().containsAll(Arrays.asList("u1002", "u1003")));
        Store.ChatGroup stored = Host.backend.store.groups.get(Host.backend.store.groups.size() - 1);
        assertEquals(group.conversationId, stored.imGroupId);

        send("大家好");
        // lastText reads each member's copy of the group conversation, so both must have received
        // the message.
        assertEquals("大家好", lastText("u1003", group.conversationId));
        assertEquals("大家好", lastText("u1002", group.conversationId));
    }

    @Test
    public void systemMessagesShowCardsAndOpenTheirScreens() {
        // Three messages reach u1003 before login: ChatLink.urge's message about the store's first
        // instance, a custom type 9 from the system account, and a custom type 1 notice from
        // sender 1.
        Store.Instance instance = Host.backend.store.instances.get(0);
        ChatLink.urge(Host.backend.store, "u1002", "u1003", instance.id, "催办：请假");
        customFrom("system", "u1003", "9", "{\"data\":{\"content\":\"系统维护\"}}", true);
        customFrom("1", "u1003", "1", "{\"data\":{\"title\":\"停水通知\",\"content\":\"明日停水\"}}", false);
        host.login("wangwu");
        host.click(home().binding.thirdImage);
        // The 通知 row appears once the system messages are listed, and it leads to the
        // system-message screen.
        host.waitUntil(() -> host.texts().contains("通知"));

        host.click("通知");
        assertTrue(host.top() instanceof SystemMsgsActivity);
        System.out.println("SYS " + host.texts());
        assertTrue(host.texts().containsAll(Arrays.asList("催办：请假", "李四 催办")));
        // A type 9 message is shown as plain text of its type and msg attributes.
        assertTrue(host.texts().contains("type =9,msg ={\"data\":{\"content\":\"系统维护\"}}"));
        // Tapping the urge card opens the process detail, with the instance id passed as the
        // instanceId extra.
        host.click("催办：请假");
        assertTrue(host.top() instanceof ProcessDetailActivity);
        assertEquals(instance.id, host.top().getIntent().getStringExtra("instanceId"));
        // The two finishes step back from the process detail and the system-message list to the
        // conversation list. There, the notice sender's row is titled 1.
        host.top().finish();
        host.settle();
        host.top().finish();
        host.settle();

        // a notice: its card opens the notice's web page
        host.click("1");
        assertTrue(host.top() instanceof ChatActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("停水通知", "明日停水")));
        // The notice card opens a web view whose url carries the notice id and a token.
        host.click("停水通知");
        host.waitUntil(() -> host.top() instanceof WebViewActivity);
        String url = host.top().getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("http://www.cloud-portal.example:8087/pages/redirect/index?&id=1&url=/pages/site-demo/noticeContent&token="));
    }

    @Test
    public void messagesReceivedWhileAwayOrOnHomeRaiseTheBadge() {
        textFrom("u1002", "u1005", "明天巡河"); // sunqi is not logged in: the chat hands it over at her login
        host.login("sunqi");
        HomeFragment home = home();
        host.waitUntil(() -> home.binding.captionText.getVisibility() == View.VISIBLE);
        // The badge shows the chat client's total unread count, and a message that arrives while
        // home is shown raises it by one.
        int before = EMClient.getInstance().chatManager().getUnreadMessageCount();
        assertEquals(String.valueOf(before), home.binding.captionText.getText().toString());
        textFrom("u1002", "u1005", "看下待办");
        host.waitUntil(() -> home.binding.captionText.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(before + 1), home.binding.captionText.getText().toString());
    }

    @Test
    public void chatWithAUserTheServerDoesNotKnowShowsUserInfoEmpty() throws InterruptedException {
        host.login("zhangsan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", "http://www.portal.example:8087/pages/site-demo/taskContent");
        WebViewActivity web = host.start(WebViewActivity.class, intent);
        // the page calls the bridge on its own thread, as WebView's JavaBridge does
        Thread bridge = new Thread(() -> web.openAppNativeView("5", "nobody", "", ""), "JavaBridge");
        // join makes sure the bridge call has returned before the main looper runs what it posted.
        bridge.start();
        bridge.join();
        // settle runs the posted work. For an account the server does not know, there is only a
        // toast and the web view stays on top.
        host.settle();
        assertEquals("用户信息为空", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof WebViewActivity);

        // The same call on the test thread, for a known account, opens the chat titled with that
        // account's name.
        web.openAppNativeView("5", "u1003", "", "");
        host.settle();
        assertTrue(host.top() instanceof ChatActivity);
        assertEquals("王五", ((ChatActivity) host.top()).mDataBinding.titleText.getText().toString());
    }
}
