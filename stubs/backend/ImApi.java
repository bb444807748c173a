// Stand-in for the app's backend server (not served here): the chat-related calls. The chat itself runs in the
// chat stand-in; the group is made there through ChatLink.
package backend;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class ImApi {

    private ImApi() {
    }

    static void register(Backend b) {
        Store s = b.store;

        b.route("POST /cloud-zzyapp-api/group/create_group", r -> {
            Store.Account account = r.user();
            String ownerId = Store.empty(r.str("owner")) ? account.accountId : r.str("owner");
            Store.Account owner = s.account(ownerId);
            if (owner == null) {
                throw fail("群主不存在");
            }
            List<String> members = r.list("members");
            if (members.isEmpty()) {
                throw fail("请选择群成员");
            }
            List<String> memberUuids = new ArrayList<>();
            for (String memberId : members) {
                Store.Account member = s.account(memberId);
                if (member == null) {
                    throw fail("成员不存在: " + memberId);
                }
                memberUuids.add(member.uuid);
            }
            Store.ChatGroup group = new Store.ChatGroup();
            group.groupId = s.nextId();
            group.groupName = Store.empty(r.str("groupName")) ? owner.accountName + "创建的群聊" : r.str("groupName");
            group.imGroupId = ChatLink.createGroup(owner.uuid, group.groupName, r.str("description"), memberUuids);
            s.groups.add(group);
            return obj("groupId", group.groupId, "imGroupId", group.imGroupId, "chatTitle", group.groupName);
        });

        b.route("GET /cloud-im-api/push_msg_type/h5_url_res", r -> {
            r.user();
            for (Store.H5Jump jump : s.h5Jumps) {
                if (jump.code.equals(r.q("code"))) {
                    return obj("baseUrl", jump.baseUrl, "pageUrl", jump.pageUrl, "tintColor", jump.tintColor);
                }
            }
            throw fail("未配置的消息类型: " + r.q("code"));
        });
    }
}
