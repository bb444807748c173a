// Stand-in for the app's backend server (not served here): workflows. Starting an instance creates tasks for
// the approvers and CC entries; handling closes the node (any one handler closes it for all) and moves on or
// finishes; reject sends it back to the starter; transfer reassigns; withdraw ends it; urge is recorded and
// sent through ChatLink.urge. Also the patrol track ids and files, and the remote choice lists of forms.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class FlowApi {

    private FlowApi() {
    }

    private static final String[] LOG_TYPES = {"发起", "办理", "驳回", "转交", "撤回", "重新提交"};

    static void register(Backend b) {
        Store s = b.store;
        String im = "/cloud-zzyapp-api/instanceManage";

        // 按分类分组的流程
        b.route("GET " + im + "/getAll", r -> {
            r.user();
            Map<String, List<Map<String, Object>>> byClass = new LinkedHashMap<>();
            for (Store.Flow flow : s.flows) {
                byClass.computeIfAbsent(flow.className, k -> new ArrayList<>()).add(obj("flowId", flow.flowId,
                        "flowName", flow.flowName, "iconUrl", Store.attachUrl(flow.iconId)));
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> entry : byClass.entrySet()) {
                rows.add(obj("className", entry.getKey(), "flows", entry.getValue()));
            }
            return rows;
        });

        b.route("GET " + im + "/getStartForm", r -> {
            r.user();
            return form(s, flow(s, r.q("flowId")), 0, false);
        });

        b.route("GET " + im + "/getFormByNodeId", r -> {
            r.user();
            for (Store.Flow flow : s.flows) {
                for (int i = 0; i < flow.nodes.size(); i++) {
                    if (flow.nodes.get(i).nodeId.equals(r.q("nodeId"))) {
                        return form(s, flow, i, true);
                    }
                }
            }
            throw fail("节点不存在");
        });

        b.route("POST " + im + "/start", r -> {
            String instanceId = start(s, r.user(), r.str("flowId"), r.list("approveUserIds"), r.list("approveInsIds"),
                    r.list("ccUserIds"), r.map("paramValueMap"));
            // 巡查中上报的问题: eventId 为所属轨迹 (track/generate 给的 trackId)
            instance(s, instanceId).eventId = r.str("eventId");
            return Backend.ok("发起成功", instanceId);
        });

        b.route("POST " + im + "/handle", r -> {
            handle(s, r.user(), r.str("taskId"), r.list("approveUserIds"), r.list("approveInsIds"),
                    r.list("ccUserIds"), r.map("paramValueMap"));
            return Backend.ok("办理成功", null);
        });

        // 驳回: 关闭当前所有待办, 退回发起人重新提交
        b.route("POST " + im + "/turnDown", r -> {
            Store.Account account = r.user();
            Store.Task task = openTask(s, account, r.str("taskId"));
            Store.Instance instance = instance(s, task.instanceId);
            Map<String, String> values = r.map("paramValueMap");
            s.tasks.removeIf(t -> t.instanceId.equals(instance.id));
            log(s, instance, task.node, account, "2", values);
            addTasks(s, instance, 0, Collections.singletonList(instance.starterId));
            return Backend.ok("已驳回", null);
        });

        b.route("POST " + im + "/transfer", r -> {
            Store.Account account = r.user();
            Store.Task task = openTask(s, account, r.str("taskId"));
            Store.Instance instance = instance(s, task.instanceId);
            List<String> people = people(s, r.list("approveUserIds"), r.list("approveInsIds"));
            if (people.isEmpty()) {
                throw fail("请选择参与人");
            }
            s.tasks.remove(task);
            log(s, instance, task.node, account, "3", r.map("paramValueMap"));
            List<String> fresh = new ArrayList<>();
            for (String person : people) {
                if (openTaskOf(s, instance, person) == null) {
                    fresh.add(person);
                }
            }
            addTasks(s, instance, task.node, fresh);
            return Backend.ok("转交成功", null);
        });

        b.route("POST " + im + "/withdraw", r -> {
            Store.Account account = r.user();
            Store.Instance instance = instance(s, r.str("instanceId"));
            if (!instance.starterId.equals(account.accountId)) {
                throw fail("只有发起人可以撤回");
            }
            if (!"0".equals(instance.status)) {
                throw fail("流程已结束，不能撤回");
            }
            s.tasks.removeIf(t -> t.instanceId.equals(instance.id));
            log(s, instance, 0, account, "4", new LinkedHashMap<>());
            instance.status = "1";
            return Backend.ok("撤回成功", null);
        });

        b.route("GET " + im + "/getUrge", r -> {
            r.user();
            Store.Instance instance = instance(s, r.q("instanceId"));
            List<Map<String, Object>> people = new ArrayList<>();
            for (String accountId : handlers(s, instance)) {
                people.add(personInfo(s.account(accountId)));
            }
            return obj("title", "催办：" + instance.name,
                    "contentTitle", instance.name,
                    "content", "请尽快处理「" + instance.name + "」",
                    "accountInfos", people);
        });

        // types: "3" 站内消息 (经 ChatLink 发 IM 消息), "1" 短信 (只记录)
        b.route("POST " + im + "/urge", r -> {
            Store.Account account = r.user();
            Store.Instance instance = instance(s, r.str("instanceId"));
            List<String> to = r.list("urgeAccountIds");
            List<String> types = r.list("types");
            if (!"0".equals(instance.status)) {
                throw fail("流程已结束");
            }
            if (Store.empty(r.str("title"))) {
                throw fail("消息标题不能为空");
            }
            if (to.isEmpty()) {
                throw fail("请选择接收人");
            }
            if (types.isEmpty()) {
                throw fail("请至少选一种发送方式");
            }
            for (String accountId : to) {
                if (s.account(accountId) == null) {
                    throw fail("接收人不存在: " + accountId);
                }
            }
            Store.Urge urge = new Store.Urge();
            urge.instanceId = instance.id;
            urge.fromId = account.accountId;
            urge.to = to;
            urge.title = r.str("title");
            urge.types = types;
            s.urges.add(urge);
            if (types.contains("3")) {
                for (String accountId : to) {
                    ChatLink.urge(s, account.uuid, s.account(accountId).uuid, instance.id, urge.title);
                }
            }
            return Backend.ok("催办成功", null);
        });

        b.route("GET " + im + "/myTodo", r -> {
            Store.Account account = r.user();
            List<Store.Instance> found = new ArrayList<>();
            for (int i = s.tasks.size() - 1; i >= 0; i--) {
                Store.Task task = s.tasks.get(i);
                Store.Instance instance = instance(s, task.instanceId);
                if (task.accountId.equals(account.accountId) && !found.contains(instance)) {
                    found.add(instance);
                }
            }
            return todoPage(s, found, r);
        });

        b.route("GET " + im + "/myHandled", r -> {
            Store.Account account = r.user();
            List<Store.Instance> found = new ArrayList<>();
            for (int i = s.logs.size() - 1; i >= 0; i--) {
                Store.Log log = s.logs.get(i);
                Store.Instance instance = instance(s, log.instanceId);
                if (log.accountId.equals(account.accountId) && Arrays.asList("1", "2", "3").contains(log.type)
                        && !found.contains(instance)) {
                    found.add(instance);
                }
            }
            return todoPage(s, found, r);
        });

        b.route("GET " + im + "/ccMe", r -> {
            Store.Account account = r.user();
            List<Store.Instance> found = new ArrayList<>();
            for (int i = s.instances.size() - 1; i >= 0; i--) {
                if (s.instances.get(i).cc.contains(account.accountId)) {
                    found.add(s.instances.get(i));
                }
            }
            return todoPage(s, found, r);
        });

        b.route("GET " + im + "/myStarted", r -> {
            Store.Account account = r.user();
            List<Store.Instance> found = new ArrayList<>();
            for (int i = s.instances.size() - 1; i >= 0; i--) {
                if (s.instances.get(i).starterId.equals(account.accountId)) {
                    found.add(s.instances.get(i));
                }
            }
            return todoPage(s, found, r);
        });

        b.route("GET " + im + "/getDetail", r -> {
            Store.Account account = r.user();
            Store.Instance instance = instance(s, r.q("instanceId"));
            Store.Flow flow = flow(s, instance.flowId);
            Store.Task mine = openTaskOf(s, instance, account.accountId);
            boolean starter = instance.starterId.equals(account.accountId);
            boolean othersPending = false;
            for (String accountId : handlers(s, instance)) {
                othersPending |= !accountId.equals(account.accountId);
            }
            List<Map<String, Object>> fields = new ArrayList<>();
            for (Store.Field field : flow.nodes.get(0).fields) {
                fields.add(shownField(s, field, instance.values.get(field.fieldKey)));
            }
            List<Map<String, Object>> logs = new ArrayList<>();
            for (Store.Log log : s.logs) {
                if (log.instanceId.equals(instance.id)) {
                    Store.Account by = s.account(log.accountId);
                    logs.add(obj("logId", log.id,
                            "nodeName", flow.nodes.get(log.node).nodeName,
                            "userId", by.accountId,
                            "userName", by.accountName,
                            "processType", log.type,
                            "processTypeName", LOG_TYPES[Integer.parseInt(log.type)],
                            "time", Store.time(log.time),
                            "iconUrl", Store.attachUrl(by.avatarId)));
                }
            }
            Store.Account startedBy = s.account(instance.starterId);
            return obj("instanceId", instance.id,
                    "instanceName", instance.name,
                    "flowName", flow.flowName,
                    "insName", s.org(startedBy.deptId).insName,
                    "startTime", Store.time(instance.startTime),
                    "flowStatus", instance.status,
                    "taskId", mine == null ? "" : mine.id,
                    "nodeId", mine == null ? "" : flow.nodes.get(mine.node).nodeId,
                    "canUrge", starter && "0".equals(instance.status) && othersPending,
                    "canWithdraw", starter && "0".equals(instance.status),
                    "fields", fields,
                    "logs", logs);
        });

        // 某一步提交的内容
        b.route("GET " + im + "/getNodeDetail", r -> {
            r.user();
            Store.Log log = null;
            for (Store.Log l : s.logs) {
                if (l.id.equals(r.q("logId"))) {
                    log = l;
                }
            }
            if (log == null) {
                throw fail("记录不存在");
            }
            Store.Flow flow = flow(s, instance(s, log.instanceId).flowId);
            List<Map<String, Object>> fields = new ArrayList<>();
            if (Arrays.asList("0", "1", "5").contains(log.type)) {
                for (Store.Field field : flow.nodes.get(log.node).fields) {
                    fields.add(shownField(s, field, log.values.get(field.fieldKey)));
                }
            }
            return obj("fields", fields, "processRemark", log.remark, "processFile", files(s, log.files));
        });

        // 新轨迹的 id (巡查上报的问题以它为 eventId)
        b.route("POST /cloud-activiti-api/track/generate", r -> {
            r.user();
            return s.nextId();
        });

        // id: 上传的轨迹文件 (附件) 的 id; 文件内 lat/lon 为字符串
        b.route("GET /cloud-activiti-api/track/getTrack", r -> {
            r.user();
            Store.Attachment attachment = r.q("id") == null ? null : s.attachment(r.q("id"));
            if (attachment == null) {
                throw fail("轨迹文件不存在");
            }
            JsonObject saved;
            try {
                saved = JsonParser.parseString(new String(attachment.bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail("轨迹文件格式错误");
            }
            List<Map<String, Object>> points = new ArrayList<>();
            JsonElement tracks = saved.get("tracks");
            if (tracks != null && tracks.isJsonArray()) {
                for (JsonElement point : tracks.getAsJsonArray()) {
                    JsonObject p = point.getAsJsonObject();
                    points.add(obj("lat", p.get("lat").getAsDouble(), "lon", p.get("lon").getAsDouble(),
                            "time", text(p, "time")));
                }
            }
            return obj("trackId", text(saved, "trackId"),
                    "distance", text(saved, "distance"),
                    "duration", text(saved, "duration"),
                    "startTime", text(saved, "startTime"),
                    "endTime", text(saved, "endTime"),
                    "valid", text(saved, "valid"),
                    "tracks", points);
        });

        // 表单远程选项 (actionType 3 的 data 为这里的地址); 不要求 token
        b.route("POST /cloud-zzyapp-api/form/options/", r -> {
            String source = r.path.substring(r.path.lastIndexOf('/') + 1);
            String parent = Store.empty(r.str("value")) ? null : r.str("value");
            String keywords = r.str("keywords");
            boolean known = false;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Option option : s.options) {
                if (!option.source.equals(source)) {
                    continue;
                }
                known = true;
                boolean level = parent != null ? parent.equals(option.parent)
                        : !Store.empty(keywords) || option.parent == null;
                if (level && Store.contains(option.name, keywords)) {
                    boolean next = false;
                    for (Store.Option child : s.options) {
                        next |= child.source.equals(source) && option.value.equals(child.parent);
                    }
                    rows.add(obj("name", option.name, "value", option.value, "next", next,
                            "extendList", option.extendList));
                }
            }
            if (!known) {
                throw fail("选项来源不存在: " + source);
            }
            return Store.listPage(rows, r.integer("pageNum", 1), r.integer("pageSize", 10));
        });
    }

    /** Starts the seed's instances (and their steps) through the same code as the app's calls. */
    static void seed(Store s) {
        for (Store.SeedInstance seed : s.seedInstances) {
            String instanceId = start(s, s.account(seed.starter), seed.flowId, seed.approvers, new ArrayList<>(),
                    seed.cc, seed.values);
            for (Store.SeedStep step : seed.steps) {
                Store.Task task = openTaskOf(s, instance(s, instanceId), step.by);
                handle(s, s.account(step.by), task.id, step.next, new ArrayList<>(), new ArrayList<>(), step.values);
            }
        }
    }

    static String start(Store s, Store.Account account, String flowId, List<String> userIds, List<String> insIds,
                        List<String> ccIds, Map<String, String> values) {
        Store.Flow flow = flow(s, flowId);
        checkRequired(flow.nodes.get(0), values);
        List<String> next = flow.nodes.size() > 1 ? nextHandlers(s, flow, 1, userIds, insIds) : new ArrayList<>();
        List<String> cc = people(s, ccIds, new ArrayList<>());
        Store.Instance instance = new Store.Instance();
        instance.id = s.nextId();
        instance.flowId = flow.flowId;
        instance.starterId = account.accountId;
        instance.name = account.accountName + "的" + flow.flowName;
        instance.startTime = System.currentTimeMillis();
        instance.status = next.isEmpty() ? "1" : "0";
        instance.values.putAll(values);
        instance.cc.addAll(cc);
        s.instances.add(instance);
        log(s, instance, 0, account, "0", values);
        addTasks(s, instance, 1, next);
        return instance.id;
    }

    static void handle(Store s, Store.Account account, String taskId, List<String> userIds, List<String> insIds,
                       List<String> ccIds, Map<String, String> values) {
        Store.Task task = openTask(s, account, taskId);
        Store.Instance instance = instance(s, task.instanceId);
        Store.Flow flow = flow(s, instance.flowId);
        int node = task.node;
        checkRequired(flow.nodes.get(node), values);
        boolean finish = node + 1 >= flow.nodes.size();
        List<String> next = finish ? new ArrayList<>() : nextHandlers(s, flow, node + 1, userIds, insIds);
        List<String> cc = people(s, ccIds, new ArrayList<>());
        if (node == 0) {
            for (Store.Field field : flow.nodes.get(0).fields) {
                if (values.containsKey(field.fieldKey)) {
                    instance.values.put(field.fieldKey, values.get(field.fieldKey));
                }
            }
        }
        s.tasks.removeIf(t -> t.instanceId.equals(instance.id) && t.node == node);
        log(s, instance, node, account, node == 0 ? "5" : "1", values);
        instance.cc.addAll(cc);
        if (finish) {
            instance.status = "1";
        } else {
            addTasks(s, instance, node + 1, next);
        }
    }

    /** The form of node index (0 = start form) as ProcessFormPageBean; handling: for a task (by nodeId). */
    private static Map<String, Object> form(Store s, Store.Flow flow, int index, boolean handling) {
        Store.Node node = flow.nodes.get(index);
        boolean last = index + 1 >= flow.nodes.size();
        List<Map<String, Object>> accountInfos = new ArrayList<>();
        List<Map<String, Object>> insInfos = new ArrayList<>();
        if (!last) {
            Store.Node next = flow.nodes.get(index + 1);
            for (String accountId : next.handlers) {
                accountInfos.add(personInfo(s.account(accountId)));
            }
            for (String insId : next.handlerDepts) {
                insInfos.add(obj("id", insId, "name", s.org(insId).insName));
            }
        }
        List<Map<String, Object>> fields = new ArrayList<>();
        for (Store.Field field : node.fields) {
            JsonObject extend = field.extendData;
            fields.add(obj("fieldKey", field.fieldKey,
                    "fieldName", field.fieldName,
                    "fieldType", field.fieldType,
                    "defaultData", text(field.defaultData),
                    "placeholder", field.placeholder == null ? "" : field.placeholder,
                    "length", field.length == null ? "" : field.length,
                    "validator", field.validator,
                    "required", field.required,
                    "edit", field.edit,
                    "extendData", extend == null ? null
                            : obj("actionType", extend.get("actionType").getAsInt(), "data", text(extend.get("data")))));
        }
        // 末尾 fieldType 0: 发起表单上表示可选审批人/抄送; 办理表单上显示提交按钮
        if (handling || node.chooseHandlers) {
            fields.add(obj("fieldKey", "", "fieldName", "", "fieldType", 0, "required", false, "edit", false,
                    "validator", new ArrayList<>()));
        }
        return obj("nodeId", node.nodeId, "nodeName", node.nodeName, "last", last,
                "accountInfos", accountInfos, "insInfos", insInfos, "fields", fields);
    }

    /** A submitted value as the detail screens show it (names for choices, files, track as JSON). */
    private static Map<String, Object> shownField(Store s, Store.Field field, String value) {
        String raw = value == null ? "" : value;
        String shown = raw;
        List<Map<String, Object>> files = new ArrayList<>();
        int type = field.fieldType;
        if ((type == 3 || type == 8) && !raw.isEmpty()) {
            files = files(s, Arrays.asList(raw.split(",")));
        } else if ((type == 4 || type == 7) && !raw.isEmpty()) {
            StringBuilder names = new StringBuilder();
            for (String one : raw.split(",")) {
                names.append(names.length() == 0 ? "" : ",").append(optionName(s, field, one));
            }
            shown = names.toString();
        } else if (type == 6 && !raw.isEmpty()) {
            // valid,fileId,duration,distance,startTime,endTime,trackId
            String[] parts = raw.split(",", -1);
            String[] keys = {"valid", "fileId", "duration", "distance", "startTime", "endTime", "trackId"};
            Map<String, Object> track = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i++) {
                track.put(keys[i], i < parts.length ? parts[i] : "");
            }
            shown = Backend.GSON.toJson(track);
        }
        return obj("fieldKey", field.fieldKey, "fieldName", field.fieldName, "fieldType", type,
                "fieldValue", shown, "filesValue", files);
    }

    /** The name of a choice value: from the field's static list (actionType 1) or its remote source (3). */
    private static String optionName(Store s, Store.Field field, String value) {
        JsonObject extend = field.extendData;
        if (extend == null) {
            return value;
        }
        String data = text(extend.get("data"));
        if (extend.get("actionType").getAsInt() == 3) {
            String source = data.substring(data.lastIndexOf('/') + 1);
            for (Store.Option option : s.options) {
                if (option.source.equals(source) && option.value.equals(value)) {
                    return option.name;
                }
            }
        } else {
            for (JsonElement item : JsonParser.parseString(data).getAsJsonArray()) {
                if (value.equals(text(item.getAsJsonObject(), "value"))) {
                    return text(item.getAsJsonObject(), "name");
                }
            }
        }
        return value;
    }

    /** The attachments of those ids (unknown ids left out) as the detail screens list them. */
    private static List<Map<String, Object>> files(Store s, List<String> ids) {
        List<Map<String, Object>> files = new ArrayList<>();
        for (String id : ids) {
            Store.Attachment attachment = s.attachment(id.trim());
            if (attachment != null) {
                files.add(obj("id", attachment.id, "name", attachment.name,
                        "size", String.valueOf(attachment.bytes.length),
                        "sizeDesc", Store.sizeDesc(attachment.bytes.length), "url", Store.attachUrl(attachment.id)));
            }
        }
        return files;
    }

    private static Map<String, Object> personInfo(Store.Account person) {
        return obj("accountId", person.accountId, "accountName", person.accountName,
                "avatar", Store.attachUrl(person.avatarId));
    }

    private static void checkRequired(Store.Node node, Map<String, String> values) {
        for (Store.Field field : node.fields) {
            if (field.required && Store.empty(values.get(field.fieldKey))) {
                throw fail("请填写\"" + field.fieldName + "\"");
            }
        }
    }

    /** Handlers of node index: the ones picked, else the node's defaults. */
    private static List<String> nextHandlers(Store s, Store.Flow flow, int index, List<String> userIds,
                                             List<String> insIds) {
        List<String> picked = people(s, userIds, insIds);
        if (picked.isEmpty()) {
            Store.Node node = flow.nodes.get(index);
            picked = people(s, node.handlers, node.handlerDepts);
        }
        if (picked.isEmpty()) {
            throw fail("请选择审批人");
        }
        return picked;
    }

    /** The people named, and everyone in the departments named (with their sub-departments). */
    private static List<String> people(Store s, List<String> userIds, List<String> insIds) {
        Set<String> people = new LinkedHashSet<>();
        for (String accountId : userIds) {
            if (s.account(accountId) == null) {
                throw fail("人员不存在: " + accountId);
            }
            people.add(accountId);
        }
        for (String insId : insIds) {
            if (s.org(insId) == null) {
                throw fail("部门不存在: " + insId);
            }
            for (Store.Org org : s.subtree(insId)) {
                for (Store.Account person : s.members(org.insId)) {
                    people.add(person.accountId);
                }
            }
        }
        return new ArrayList<>(people);
    }

    private static void addTasks(Store s, Store.Instance instance, int node, List<String> people) {
        for (String accountId : people) {
            Store.Task task = new Store.Task();
            task.id = s.nextId();
            task.instanceId = instance.id;
            task.accountId = accountId;
            task.node = node;
            s.tasks.add(task);
        }
    }

    private static void log(Store s, Store.Instance instance, int node, Store.Account account, String type,
                            Map<String, String> values) {
        Store.Log log = new Store.Log();
        log.id = s.nextId();
        log.instanceId = instance.id;
        log.node = node;
        log.accountId = account.accountId;
        log.type = type;
        log.time = System.currentTimeMillis();
        log.values.putAll(values);
        log.remark = values.get("remark") == null ? "" : values.get("remark");
        if (!Store.empty(values.get("files"))) {
            for (String id : values.get("files").split(",")) {
                log.files.add(id.trim());
            }
        }
        s.logs.add(log);
    }

    /** Who has the instance's open tasks. */
    private static List<String> handlers(Store s, Store.Instance instance) {
        List<String> people = new ArrayList<>();
        for (Store.Task task : s.tasks) {
            if (task.instanceId.equals(instance.id) && !people.contains(task.accountId)) {
                people.add(task.accountId);
            }
        }
        return people;
    }

    private static Store.Task openTask(Store s, Store.Account account, String taskId) {
        for (Store.Task task : s.tasks) {
            if (task.id.equals(taskId) && task.accountId.equals(account.accountId)) {
                return task;
            }
        }
        throw fail("待办不存在或已处理");
    }

    private static Store.Task openTaskOf(Store s, Store.Instance instance, String accountId) {
        for (Store.Task task : s.tasks) {
            if (task.instanceId.equals(instance.id) && task.accountId.equals(accountId)) {
                return task;
            }
        }
        return null;
    }

    private static Store.Flow flow(Store s, String flowId) {
        for (Store.Flow flow : s.flows) {
            if (flow.flowId.equals(flowId)) {
                return flow;
            }
        }
        throw fail("流程不存在");
    }

    static Store.Instance instance(Store s, String instanceId) {
        for (Store.Instance instance : s.instances) {
            if (instance.id.equals(instanceId)) {
                return instance;
            }
        }
        throw fail("事项不存在");
    }

    private static Map<String, Object> todoPage(Store s, List<Store.Instance> found, Backend.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Instance instance : found) {
            rows.add(obj("instanceId", instance.id,
                    "className", flow(s, instance.flowId).className,
                    "instanceName", instance.name,
                    "startTime", Store.time(instance.startTime),
                    "flowStatus", instance.status));
        }
        return Store.listPage(rows, r.qInt("pageNum", 1), r.qInt("pageSize", 10));
    }

    /** A seed value written as text or as JSON, sent as text. */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static String text(JsonObject object, String key) {
        return text(object.get(key));
    }
}
