// Stand-in for the app's backend server (not served here): the organisation tree and its people.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class OrgApi {

    private OrgApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        String zz = "/cloud-zzyapp-api";

        // 单位下名称含关键字的部门 (分页)
        b.route("POST " + zz + "/small_ins_dept/get_depts_with_page", r -> {
            Store.Account account = r.user();
            String root = Store.empty(r.str("insId")) ? s.unitOf(account).insId : r.str("insId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Org org : s.subtree(root)) {
                if (!org.insId.equals(root) && Store.contains(org.insName, r.str("insName"))) {
                    rows.add(department(s, org));
                }
            }
            return Store.listPage(rows, r.integer("pageNum", 1), r.integer("pageSize", 10));
        });

        // 本单位名称含关键字的人员 (分页)
        b.route("POST " + zz + "/small_account_son/query_son_list", r -> {
            Store.Org unit = s.unitOf(r.user());
            String isEnable = r.str("isEnable");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Org org : s.subtree(unit.insId)) {
                for (Store.Account person : s.members(org.insId)) {
                    if (Store.contains(person.accountName, r.str("accountName"))
                            && (Store.empty(isEnable) || isEnable.equals(person.isEnable))) {
                        rows.add(person(s, person));
                    }
                }
            }
            return Store.listPage(rows, r.integer("pageNum", 1), r.integer("pageSize", 10));
        });

        b.route("POST " + zz + "/small_account_son/query_son_list_with_out_page", r -> {
            r.user();
            String isEnable = r.str("isEnable");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Account person : s.members(r.str("depId") == null ? "" : r.str("depId"))) {
                if (Store.empty(isEnable) || isEnable.equals(person.isEnable)) {
                    rows.add(person(s, person));
                }
            }
            return rows;
        });

        b.route("POST " + zz + "/small_ins_dept/get_son_depts_with_out_page", r -> {
            r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Org org : s.children(r.str("insId") == null ? "" : r.str("insId"))) {
                rows.add(department(s, org));
            }
            return rows;
        });

        // 从单位到该部门的路径 (面包屑)
        b.route("GET " + zz + "/small_ins_dept/get_list_from_dept_to_ins", r -> {
            r.user();
            Store.Org org = r.q("insId") == null ? null : s.org(r.q("insId"));
            if (org == null) {
                throw fail("机构不存在");
            }
            List<Map<String, Object>> path = new ArrayList<>();
            while (org != null) {
                Store.Org parent = org.parentId == null ? null : s.org(org.parentId);
                path.add(0, obj("insId", org.insId,
                        "insName", org.insName,
                        "insParentId", org.parentId,
                        "insLevel", String.valueOf(depth(s, org))));
                org = parent;
            }
            return path;
        });

        b.route("GET " + zz + "/small_account_son/get_son_by_uuid", r -> {
            r.user();
            Store.Account person = s.accountByUuid(r.q("uuid"));
            if (person == null) {
                throw fail("用户不存在");
            }
            return person(s, person);
        });
    }

    private static int depth(Store s, Store.Org org) {
        int depth = 1;
        while (org.parentId != null) {
            org = s.org(org.parentId);
            depth++;
        }
        return depth;
    }

    static Map<String, Object> department(Store s, Store.Org org) {
        int people = 0;
        for (Store.Org inside : s.subtree(org.insId)) {
            people += s.members(inside.insId).size();
        }
        Store.Org parent = org.parentId == null ? null : s.org(org.parentId);
        return obj("insId", org.insId,
                "insName", org.insName,
                "insParentId", org.parentId,
                "insParentName", parent == null ? "" : parent.insName,
                "accountNum", String.valueOf(people),
                "haveChild", !s.children(org.insId).isEmpty());
    }

    static Map<String, Object> person(Store s, Store.Account person) {
        Store.Org dept = s.org(person.deptId);
        Store.Org parent = dept.parentId == null ? null : s.org(dept.parentId);
        Store.Org unit = s.unitOf(dept);
        return obj("accountId", person.accountId,
                "accountName", person.accountName,
                "loginName", person.loginName,
                "avatar", Store.attachUrl(person.avatarId),
                "duty", person.duty,
                "departmentId", dept.insId,
                "departmentName", dept.insName,
                "parentId", parent == null ? "" : parent.insId,
                "parentName", parent == null ? "" : parent.insName,
                "insId", unit.insId,
                "insName", unit.insName,
                "accountContact", person.phone,
                "accountEmail", person.email,
                "isPublic", person.isPublic,
                "isEnable", person.isEnable,
                "uuid", person.uuid);
    }
}
