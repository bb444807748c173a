// Stand-in for the app's backend server (not served here): each person's cloud space (minio), the attachment
// store (attc) and the download paths of the files host.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class FileApi {

    private FileApi() {
    }

    private static final List<String> DOCUMENTS = Arrays.asList(".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx",
            ".pdf", ".txt", ".wps", ".csv");
    private static final List<String> IMAGES = Arrays.asList(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp");
    private static final List<String> VIDEOS = Arrays.asList(".mp4", ".avi", ".mov", ".mkv", ".3gp", ".flv", ".wmv");
    private static final List<String> AUDIOS = Arrays.asList(".mp3", ".wav", ".aac", ".amr", ".m4a", ".flac", ".ogg");

    static void register(Backend b) {
        Store s = b.store;
        String zz = "/cloud-zzyapp-api/minio";

        // 上传到个人空间 (parentId 为空则放在根目录)
        b.route("POST " + zz + "/upload", r -> {
            Store.Account account = r.user();
            String parentId = folder(s, account, r.field("parentId"));
            List<Backend.Part> files = r.files("file");
            if (files.isEmpty()) {
                throw fail("请选择文件");
            }
            for (Backend.Part part : files) {
                Store.CloudFile file = newFile(s, account, parentId, part.fileName, false);
                file.bytes = part.bytes;
            }
            return true;
        });

        b.route("POST /cloud-attc-api/attc/multi", r -> {
            Store.Account account = r.user();
            List<Backend.Part> files = r.files("files");
            if (files.isEmpty()) {
                throw fail("请选择文件");
            }
            String type = r.field("type");
            List<Map<String, Object>> results = new ArrayList<>();
            for (Backend.Part part : files) {
                results.add(uploadResult(s.addAttachment(part.fileName, type, part.bytes, account.accountId)));
            }
            return results;
        });

        b.route("POST " + zz + "/copyToAttcMulti", r -> {
            Store.Account account = r.user();
            List<Map<String, Object>> results = new ArrayList<>();
            for (String fileId : r.list("fileIds")) {
                Store.CloudFile file = owned(s, account, fileId);
                if (file.dir) {
                    throw fail("不能选择文件夹: " + file.name);
                }
                results.add(uploadResult(s.addAttachment(file.name, r.str("type"), file.bytes, account.accountId)));
            }
            return results;
        });

        b.route("POST " + zz + "/delete", r -> {
            Store.Account account = r.user();
            Store.CloudFile file = owned(s, account, r.q("fileId"));
            List<Store.CloudFile> gone = new ArrayList<>();
            gone.add(file);
            for (int i = 0; i < gone.size(); i++) {
                for (Store.CloudFile child : s.cloudFiles) {
                    if (gone.get(i).id.equals(child.parentId)) {
                        gone.add(child);
                    }
                }
            }
            s.cloudFiles.removeAll(gone);
            return true;
        });

        b.route("POST " + zz + "/rename", r -> {
            Store.Account account = r.user();
            Store.CloudFile file = owned(s, account, r.q("fileId"));
            String name = r.q("fileName");
            if (Store.empty(name)) {
                throw fail("文件名不能为空");
            }
            if (!file.dir && !extension(file.name).isEmpty() && !extension(name).equalsIgnoreCase(extension(file.name))) {
                throw fail("不能修改文件后缀名" + extension(file.name));
            }
            file.name = name.trim();
            file.updated = System.currentTimeMillis();
            return Backend.ok("重命名成功", null);
        });

        b.route("POST " + zz + "/mkdir", r -> {
            Store.Account account = r.user();
            String parentId = folder(s, account, r.q("parentId"));
            String name = r.q("name");
            if (Store.empty(name)) {
                throw fail("文件夹名称不能为空");
            }
            newFile(s, account, parentId, name.trim(), true);
            return true;
        });

        // 最近 day 天内改动过的文件
        b.route("GET " + zz + "/getNearTime", r -> {
            Store.Account account = r.user();
            long since = System.currentTimeMillis() - r.qInt("day", 7) * 24L * 3600 * 1000;
            List<Store.CloudFile> found = new ArrayList<>();
            for (Store.CloudFile file : s.cloudFiles) {
                if (file.ownerId.equals(account.accountId) && !file.dir && file.updated >= since) {
                    found.add(file);
                }
            }
            found.sort(Comparator.comparingLong((Store.CloudFile f) -> f.updated).reversed());
            return records(s, found, r.qInt("pageNum", 1), r.qInt("pageSize", 10));
        });

        // sort: 1 文档 2 图片 3 视频 4 音频 5 其他
        b.route("GET " + zz + "/getBySort", r -> {
            Store.Account account = r.user();
            String sort = r.q("sort");
            List<Store.CloudFile> found = new ArrayList<>();
            for (Store.CloudFile file : s.cloudFiles) {
                if (file.ownerId.equals(account.accountId) && !file.dir && Store.contains(file.name, r.q("fileName"))
                        && (Store.empty(sort) || sort.equals(category(file.name)))) {
                    found.add(file);
                }
            }
            found.sort(Comparator.comparingLong((Store.CloudFile f) -> f.updated).reversed());
            return records(s, found, r.qInt("pageNum", 1), r.qInt("pageSize", 10));
        });

        // parentId 的子项 (无 parentId 为根目录); desc: 1 按时间 2 按名称 3 按大小, 无则文件夹在前按名称
        b.route("GET " + zz + "/list", r -> {
            Store.Account account = r.user();
            String parentId = folder(s, account, r.q("parentId"));
            List<Store.CloudFile> found = new ArrayList<>();
            for (Store.CloudFile file : s.cloudFiles) {
                if (file.ownerId.equals(account.accountId) && Objects.equals(parentId, file.parentId)) {
                    found.add(file);
                }
            }
            String desc = r.q("desc");
            if ("1".equals(desc)) {
                found.sort(Comparator.comparingLong((Store.CloudFile f) -> f.updated).reversed());
            } else if ("3".equals(desc)) {
                found.sort(Comparator.comparingInt((Store.CloudFile f) -> f.bytes.length).reversed());
            } else if ("2".equals(desc)) {
                found.sort(Comparator.comparing((Store.CloudFile f) -> f.name));
            } else {
                found.sort(Comparator.comparing((Store.CloudFile f) -> !f.dir).thenComparing(f -> f.name));
            }
            return records(s, found, r.qInt("pageNum", 1), r.qInt("pageSize", 10));
        });

        b.route("POST " + zz + "/getSpaceInfo", r -> {
            Store.Account account = r.user();
            Store.Org unit = s.unitOf(account);
            return space(account.accountId, used(s, account.accountId), unit.maxSpace);
        });

        b.route("POST " + zz + "/getSpacePublicInfo", r -> {
            Store.Account account = r.user();
            Store.Org unit = s.unitOf(account);
            long used = 0;
            long max = 0;
            for (Store.Org org : s.subtree(unit.insId)) {
                for (Store.Account person : s.members(org.insId)) {
                    used += used(s, person.accountId);
                    max += unit.maxSpace;
                }
            }
            return space(account.accountId, used, max);
        });

        // 文件域名下的下载 (不带 token)
        Backend.Handler cloudDownload = r -> {
            Store.CloudFile file = s.cloudFile(r.path.substring(r.path.lastIndexOf('/') + 1));
            if (file == null || file.dir) {
                return Backend.Download.notFound();
            }
            return new Backend.Download(200, "application/octet-stream", file.name, file.bytes);
        };
        b.route("GET /cloud-app-api/minio/get/", cloudDownload);
        b.route("GET /storage-api/minio/get/", cloudDownload);
        b.route("GET /cloud-attc-api/attc/get/", r -> {
            Store.Attachment attachment = s.attachment(r.path.substring(r.path.lastIndexOf('/') + 1));
            if (attachment == null) {
                return Backend.Download.notFound();
            }
            String ext = extension(attachment.name);
            String type = IMAGES.contains(ext) ? "image/" + ext.substring(1).replace("jpg", "jpeg") : "application/octet-stream";
            return new Backend.Download(200, type, attachment.name, attachment.bytes);
        });
    }

    static Map<String, Object> uploadResult(Store.Attachment attachment) {
        return obj("id", attachment.id,
                "name", attachment.name,
                "url", Store.attachUrl(attachment.id),
                "fileSize", String.valueOf(attachment.bytes.length));
    }

    /** The folder id to work in: null for the root, else one of the person's folders. */
    private static String folder(Store s, Store.Account account, String parentId) {
        if (Store.empty(parentId)) {
            return null;
        }
        Store.CloudFile parent = owned(s, account, parentId.trim());
        if (!parent.dir) {
            throw fail("目标不是文件夹");
        }
        return parent.id;
    }

    private static Store.CloudFile owned(Store s, Store.Account account, String fileId) {
        Store.CloudFile file = fileId == null ? null : s.cloudFile(fileId);
        if (file == null || !file.ownerId.equals(account.accountId)) {
            throw fail("文件不存在");
        }
        return file;
    }

    private static Store.CloudFile newFile(Store s, Store.Account account, String parentId, String name, boolean dir) {
        Store.CloudFile file = new Store.CloudFile();
        file.id = s.nextId();
        file.ownerId = account.accountId;
        file.parentId = parentId;
        file.name = name;
        file.dir = dir;
        file.bytes = new byte[0];
        file.created = System.currentTimeMillis();
        file.updated = file.created;
        s.cloudFiles.add(file);
        return file;
    }

    private static long used(Store s, String accountId) {
        long used = 0;
        for (Store.CloudFile file : s.cloudFiles) {
            if (file.ownerId.equals(accountId)) {
                used += file.bytes.length;
            }
        }
        return used;
    }

    private static Map<String, Object> space(String accountId, long used, long max) {
        return obj("accountId", Integer.valueOf(accountId),
                "curSpace", used,
                "curSpaceStr", Store.sizeDesc(used),
                "maxSpace", max,
                "maxSpaceStr", Store.sizeDesc(max),
                "freeSpace", max - used,
                "freeSpaceStr", Store.sizeDesc(max - used),
                "percentage", max == 0 ? 0f : (float) used * 100 / max);
    }

    /** The page as MyFileBean: {records, total}. */
    private static Map<String, Object> records(Store s, List<Store.CloudFile> files, int pageNum, int pageSize) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.CloudFile file : Store.page(files, pageNum, pageSize)) {
            rows.add(record(s, file));
        }
        return obj("records", rows, "total", files.size());
    }

    private static Map<String, Object> record(Store s, Store.CloudFile file) {
        StringBuilder path = new StringBuilder();
        for (Store.CloudFile up = file.parentId == null ? null : s.cloudFile(file.parentId); up != null;
             up = up.parentId == null ? null : s.cloudFile(up.parentId)) {
            path.insert(0, "/" + up.name);
        }
        String sort = file.dir ? "0" : category(file.name);
        return obj("fileId", file.id,
                "fileName", file.name,
                "orlName", file.name,
                "finalName", file.id + extension(file.name),
                "fileExt", file.dir ? "" : extension(file.name),
                "fileExtIcon", Store.attachUrl(icon(s, ICONS[Integer.parseInt(sort)])),
                "fileSize", String.valueOf(file.bytes.length),
                "fileSort", sort,
                "isDir", file.dir ? "1" : "0",
                "isDelete", "0",
                "fileParentPath", path.length() == 0 ? "/" : path.toString(),
                "createBy", s.account(file.ownerId).accountName,
                "createTime", Store.time(file.created),
                "updateTime", Store.time(file.updated));
    }

    /** By fileSort (0 = folder). */
    private static final String[] ICONS = {"folder", "doc", "image", "video", "audio", "other"};

    /** The seeded icon attachment named "icon-<kind>.png". */
    private static String icon(Store s, String kind) {
        for (Store.Attachment attachment : s.attachments) {
            if (attachment.name.startsWith("icon-" + kind + ".")) {
                return attachment.id;
            }
        }
        return null;
    }

    /** ".docx" of "a.b.docx", "" without a dot. */
    static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot).toLowerCase(Locale.ROOT);
    }

    static String category(String name) {
        String ext = extension(name);
        if (DOCUMENTS.contains(ext)) {
            return "1";
        }
        if (IMAGES.contains(ext)) {
            return "2";
        }
        if (VIDEOS.contains(ext)) {
            return "3";
        }
        return AUDIOS.contains(ext) ? "4" : "5";
    }
}
