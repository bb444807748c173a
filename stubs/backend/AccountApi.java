// Stand-in for the app's backend server (not served here): accounts, login, token check, the avatar, app version.
package backend;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class AccountApi {

    private AccountApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        String zz = "/cloud-zzyapp-api";

        // 登录前按账号取所属单位的接口地址; 不属于任何单位的账号得到空地址 (应用改用默认服务, 由登录接口回答"用户不存在")
        b.route("GET " + zz + "/small_account_son/get_account_domain", r -> {
            Store.Account account = s.accountByLogin(Store.empty(r.q("loginName")) ? "" : r.q("loginName").trim());
            Store.Org unit = account == null ? null : s.unitOf(account);
            return Backend.ok("操作成功", unit == null || unit.domain == null ? "" : unit.domain);
        });

        b.route("POST " + zz + "/app_account/app/login", r -> {
            String loginName = r.str("account");
            Store.Account account = loginName == null ? null : s.accountByLogin(loginName.trim());
            if (account == null) {
                throw fail("用户不存在");
            }
            if (!account.password.equals(r.str("password"))) {
                throw fail("密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(token, account.accountId);
            return userBean(s, account, token);
        });

        // 令牌有效返回 true; 无效或已吊销返回 false
        b.route("GET " + zz + "/app_account/renew_al_token_week", r ->
                r.token != null && s.tokens.containsKey(r.token) && s.account(s.tokens.get(r.token)) != null);

        b.route("GET " + zz + "/app_account/app/detail", r -> {
            Store.Account account = r.user();
            Store.Org dept = s.org(account.deptId);
            Store.Org parent = dept.parentId == null ? null : s.org(dept.parentId);
            return obj("accountId", account.accountId,
                    "accountName", account.accountName,
                    "loginName", account.loginName,
                    "departmentName", dept.insName,
                    "duty", account.duty,
                    "parentName", parent == null ? "" : parent.insName,
                    "avatar", Store.attachUrl(account.avatarId),
                    "accountContact", account.phone,
                    "accountEmail", account.email,
                    "isPublic", Integer.parseInt(account.isPublic));
        });

        b.route("POST " + zz + "/app_account/app/reset_password", r -> {
            Store.Account account = r.user();
            String newPwd = r.str("newPwd");
            if (!account.password.equals(r.str("oldPwd"))) {
                throw fail("原密码错误");
            }
            if (Store.empty(newPwd)) {
                throw fail("新密码不能为空");
            }
            account.password = newPwd;
            return Backend.ok("密码修改成功", null);
        });

        b.route("POST " + zz + "/app_account/app/update_son", r -> {
            Store.Account account = r.user();
            String isPublic = r.str("isPublic");
            if (!"0".equals(isPublic) && !"1".equals(isPublic)) {
                throw fail("isPublic 只能是 0 或 1");
            }
            account.isPublic = isPublic;
            return Backend.done();
        });

        // 上传头像 (type=13): 存为附件并设为本人头像
        b.route("POST " + zz + "/app_account/upload", r -> {
            Store.Account account = r.user();
            List<Backend.Part> files = r.files("file");
            if (files.isEmpty()) {
                throw fail("请选择文件");
            }
            Backend.Part part = files.get(0);
            String type = r.field("type");
            Store.Attachment attachment = s.addAttachment(part.fileName, type, part.bytes, account.accountId);
            if ("13".equals(type)) {
                account.avatarId = attachment.id;
            }
            return FileApi.uploadResult(attachment);
        });

        b.route("GET " + zz + "/app_version/new_info", r -> {
            Store.Version v = s.version;
            return obj("appName", v.appName,
                    "versionCode", v.versionCode,
                    "versionName", v.versionName,
                    "remark", v.remark,
                    "isMust", v.isMust,
                    "downloadUrl", Store.attachUrl(v.apkId),
                    "createTime", v.createTime,
                    "updateTime", v.createTime);
        });
    }

    static Map<String, Object> userBean(Store s, Store.Account account, String token) {
        Store.Org unit = s.unitOf(account);
        return obj("token", token,
                "accountId", account.accountId,
                "loginName", account.loginName,
                "accountName", account.accountName,
                "avatar", Store.attachUrl(account.avatarId),
                "phone", account.phone,
                "insId", account.deptId,
                "mainInsId", unit.insId,
                "mainInsName", unit.insName,
                "uuid", account.uuid,
                "uuidPassWord", account.uuidPassWord,
                "insImage", obj("attachUrl", Store.attachUrl(unit.imageId)));
    }
}
