// Stand-in for the app's backend server (not served here): device maintenance (defend) records.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class OperationApi {

    private OperationApi() {
    }

    /** dealType 1..4 */
    private static final String[] DEAL_TYPES = {"设备维修", "设备换新", "设备过期", "其他"};

    static void register(Backend b) {
        Store s = b.store;
        String zz = "/cloud-zzyapp-api/app_defend_record";

        // 本人的记录; status "0" 待处理, "1" 已处理, 空为全部
        b.route("POST " + zz + "/query_device_defend_list", r -> {
            Store.Account account = r.user();
            String status = r.str("status");
            List<Store.Operation> found = new ArrayList<>();
            for (Store.Operation operation : s.operations) {
                if (operation.accountId.equals(account.accountId)
                        && (Store.empty(status) || status.equals(operation.status))) {
                    found.add(operation);
                }
            }
            found.sort((x, y) -> y.startTime.compareTo(x.startTime));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Operation operation : found) {
                rows.add(obj("id", operation.id,
                        "deviceName", operation.deviceName,
                        "startTime", operation.startTime,
                        "status", operation.status,
                        "statusStr", statusStr(operation)));
            }
            return Store.listPage(rows, r.integer("pageNum", 1), r.integer("pageSize", 10));
        });

        b.route("GET " + zz + "/get_record", r -> {
            Store.Operation operation = owned(s, r.user(), r.q("id"));
            List<Map<String, Object>> images = new ArrayList<>();
            for (String id : operation.images) {
                Store.Attachment attachment = s.attachment(id);
                if (attachment != null) {
                    images.add(obj("id", attachment.id,
                            "oldName", attachment.name,
                            "newName", attachment.id + FileApi.extension(attachment.name),
                            "fileSize", String.valueOf(attachment.bytes.length),
                            "attcType", attachment.type,
                            "ownerId", attachment.ownerId,
                            "attachUrl", Store.attachUrl(attachment.id)));
                }
            }
            return obj("id", operation.id,
                    "deviceId", operation.deviceId,
                    "deviceName", operation.deviceName,
                    "deviceType", operation.deviceType,
                    "waterId", operation.waterId,
                    "waterName", operation.waterName,
                    "startTime", operation.startTime,
                    "status", operation.status,
                    "statusStr", statusStr(operation),
                    "accountId", operation.accountId,
                    "accountName", s.account(operation.accountId).accountName,
                    "dealType", operation.dealType == null ? "" : operation.dealType,
                    "dealTypeStr", operation.dealType == null ? "" : DEAL_TYPES[Integer.parseInt(operation.dealType) - 1],
                    "defendAdvice", operation.defendAdvice == null ? "" : operation.defendAdvice,
                    "dealTime", operation.dealTime == null ? "" : operation.dealTime,
                    "images", images);
        });

        b.route("POST " + zz + "/deal_record", r -> {
            Store.Account account = r.user();
            Store.Operation operation = owned(s, account, r.str("id"));
            String dealType = r.str("dealType");
            if (Store.empty(dealType)) {
                throw fail("请选择处理类型");
            }
            if (!dealType.matches("[1-4]")) {
                throw fail("处理类型不正确");
            }
            if ("1".equals(operation.status)) {
                throw fail("该记录已处理");
            }
            List<String> images = r.list("images");
            for (String id : images) {
                if (s.attachment(id) == null) {
                    throw fail("图片不存在: " + id);
                }
            }
            operation.dealType = dealType;
            operation.defendAdvice = r.str("defendAdvice") == null ? "" : r.str("defendAdvice");
            operation.images = images;
            operation.status = "1";
            operation.dealTime = Store.time(System.currentTimeMillis());
            return Backend.ok("处理成功", null);
        });
    }

    private static String statusStr(Store.Operation operation) {
        return "1".equals(operation.status) ? "已处理" : "待处理";
    }

    private static Store.Operation owned(Store s, Store.Account account, String id) {
        for (Store.Operation operation : s.operations) {
            if (operation.id.equals(id) && operation.accountId.equals(account.accountId)) {
                return operation;
            }
        }
        throw fail("记录不存在");
    }
}
