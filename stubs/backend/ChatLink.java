// Stand-in for the app's backend server (not served here): its link to the chat service. A real server registers
// every account with the chat service, creates the chat groups and sends system messages through the chat service's
// REST side; here the chat service is the in-process chat stand-in (com.hyphenate.*).
package backend;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfoManager;

import java.util.List;

public final class ChatLink {

    /** The chat id system messages (urges) come from; the person behind one is named in its msg. */
    static final String SYSTEM_SENDER = "system";

    private ChatLink() {
    }

    /** Creates the chat group (the owner is left out of its members) and returns its IM group id. */
    static String createGroup(String ownerUuid, String groupName, String description, List<String> memberUuids) {
        return EMGroupManager.registerGroup(ownerUuid, groupName, description, memberUuids);
    }

    static void attach(Store s) {
        for (Store.Account account : s.accounts) {
            EMClient.registerAccount(account.uuid, account.uuidPassWord);
            EMUserInfoManager.registerUserInfo(account.uuid, account.accountName, Store.attachUrl(account.avatarId));
        }
    }

    /** 催办: a custom message of type 2001 from the system sender whose eventId is the instance, opened as the process detail. */
    public static void urge(Store s, String fromUuid, String toUuid, String instanceId, String title) {
        Store.Account from = s.accountByUuid(fromUuid);
        String content = Backend.GSON.toJson(Backend.obj(
                "subTitle", from.accountName + " 催办",
                "content", "请尽快处理「" + FlowApi.instance(s, instanceId).name + "」"));
        String msg = Backend.GSON.toJson(Backend.obj(
                "sendUser", Backend.obj("accountId", Integer.valueOf(from.accountId),
                        "accountName", from.accountName, "loginName", from.loginName,
                        "avatar", Store.attachUrl(from.avatarId)),
                "data", Backend.obj("title", title, "content", content)));
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.setFrom(SYSTEM_SENDER);
        message.setTo(toUuid);
        message.addBody(new EMCustomMessageBody("2001"));
        message.setAttribute("type", "2001");
        message.setAttribute("eventId", instanceId);
        message.setAttribute("msg", msg);
        message.setAttribute("isSystem", true);
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
