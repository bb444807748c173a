// Stand-in for the app's backend server (not served here): the app catalogue, each person's added apps and
// their order, and the H5 pages (apps, home widgets) this server shows at /h5/<name>.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class AppsApi {

    private AppsApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        String zz = "/cloud-zzyapp-api/my_apps";

        b.route("POST " + zz + "/query_my_apps_list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.MyApp mine : mine(s, r.user())) {
                Store.App app = app(s, mine.appId);
                rows.add(obj("id", mine.id,
                        "appId", app.id,
                        "appName", app.appName,
                        "appLogo", Store.attachUrl(app.logoId),
                        "appUrl", app.appUrl,
                        "groupName", group(s, app.groupId).groupName,
                        "sort", String.valueOf(mine.sort)));
            }
            return rows;
        });

        b.route("POST " + zz + "/query_apps_group_list", r -> {
            r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.AppGroup group : s.appGroups) {
                rows.add(obj("id", group.id, "groupName", group.groupName));
            }
            return rows;
        });

        b.route("GET " + zz + "/query_apps_by_groupid_list", r -> {
            Store.Account account = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.App app : s.apps) {
                if (app.groupId.equals(r.q("id"))) {
                    rows.add(catalogueRow(s, account, app));
                }
            }
            return rows;
        });

        b.route("GET " + zz + "/query_apps__by_name_list", r -> {
            Store.Account account = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.App app : s.apps) {
                if (Store.contains(app.appName, r.q("name"))) {
                    rows.add(catalogueRow(s, account, app));
                }
            }
            return rows;
        });

        b.route("POST " + zz + "/add_apps", r -> {
            Store.Account account = r.user();
            String appId = r.str("appId");
            if (appId == null || app(s, appId) == null) {
                throw fail("应用不存在");
            }
            int sort = 0;
            for (Store.MyApp mine : mine(s, account)) {
                if (mine.appId.equals(appId)) {
                    throw fail("该应用已添加");
                }
                sort = Math.max(sort, mine.sort);
            }
            Store.MyApp added = new Store.MyApp();
            added.id = s.nextId();
            added.accountId = account.accountId;
            added.appId = appId;
            added.sort = sort + 1;
            s.myApps.add(added);
            return Backend.ok("添加成功", null);
        });

        b.route("POST " + zz + "/del_apps", r -> {
            Store.Account account = r.user();
            List<String> ids = r.list("ids");
            if (ids.isEmpty()) {
                throw fail("请选择要删除的应用");
            }
            boolean removed = s.myApps.removeIf(mine -> mine.accountId.equals(account.accountId) && ids.contains(mine.id));
            if (!removed) {
                throw fail("应用不存在");
            }
            return Backend.ok("删除成功", null);
        });

        // ids: 本人已添加应用的 id, 按新顺序
        b.route("POST " + zz + "/sort_apps", r -> {
            Store.Account account = r.user();
            List<String> ids = r.list("ids");
            List<Store.MyApp> mine = mine(s, account);
            for (Store.MyApp row : mine) {
                if (!ids.contains(row.id)) {
                    throw fail("排序列表与已添加应用不一致");
                }
            }
            for (Store.MyApp row : mine) {
                row.sort = ids.indexOf(row.id) + 1;
            }
            return Backend.ok("保存成功", null);
        });

        b.route("GET /h5/", r -> {
            String html = s.pages.get(r.path.substring("/h5/".length()));
            if (html == null) {
                return Backend.Download.notFound();
            }
            return new Backend.Download(200, "text/html;charset=UTF-8", null, html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The person's added apps in their order. */
    private static List<Store.MyApp> mine(Store s, Store.Account account) {
        List<Store.MyApp> list = new ArrayList<>();
        for (Store.MyApp mine : s.myApps) {
            if (mine.accountId.equals(account.accountId)) {
                list.add(mine);
            }
        }
        list.sort((x, y) -> Integer.compare(x.sort, y.sort));
        return list;
    }

    /** A catalogue app; id is the app's id (the add call sends it back as appId). */
    private static Map<String, Object> catalogueRow(Store s, Store.Account account, Store.App app) {
        boolean added = false;
        for (Store.MyApp mine : mine(s, account)) {
            added |= mine.appId.equals(app.id);
        }
        return obj("id", app.id,
                "appId", app.id,
                "appName", app.appName,
                "appLogo", Store.attachUrl(app.logoId),
                "appUrl", app.appUrl,
                "groupId", app.groupId,
                "insId", app.insId,
                "isAdd", added ? "1" : "0");
    }

    private static Store.App app(Store s, String id) {
        for (Store.App app : s.apps) {
            if (app.id.equals(id)) {
                return app;
            }
        }
        return null;
    }

    private static Store.AppGroup group(Store s, String id) {
        for (Store.AppGroup group : s.appGroups) {
            if (group.id.equals(id)) {
                return group;
            }
        }
        return null;
    }
}
