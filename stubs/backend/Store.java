// Stand-in for the app's backend server (not served here): its in-memory data, seeded from /backend/seed.json
// (stubs/backend/seed.json on the class path). Every handler runs while holding this object's lock.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class Store {

    // ---- seeded data (field names = seed.json keys) ----

    /** A unit (no parentId) or a department under it. */
    public static class Org {
        public String insId, insName, parentId, domain, imageId;
        /** Per-person cloud space of a unit, in bytes. */
        public long maxSpace;
    }

    public static class Account {
        public String accountId, loginName, password, accountName, deptId, duty, phone, email;
        /** "0" phone visible, "1" hidden. */
        public String isPublic;
        /** "0" enabled. */
        public String isEnable;
        public String uuid, uuidPassWord, avatarId;
    }

    /** Stored file of the attachment service; the seed gives its content as text, json, image (a colour), zip or size. */
    public static class Attachment {
        public String id, name, type, ownerId, text, image;
        public JsonElement json;
        public Map<String, String> zip;
        public int size;
        transient byte[] bytes;
    }

    /** A file or folder in someone's cloud space. */
    public static class CloudFile {
        public String id, ownerId, parentId, name, text, image;
        public boolean dir;
        public int size, daysAgo;
        transient byte[] bytes;
        transient long created, updated;
    }

    public static class AppGroup {
        public String id, groupName;
    }

    public static class App {
        public String id, appName, logoId, appUrl, groupId, insId;
    }

    /** One app a person added; sort is their order. */
    public static class MyApp {
        public String id, accountId, appId;
        public int sort;
    }

    public static class News {
        public String newsId, newsTitle, newsShortContext, newsContext, imageId, attachId, insId, pushTime, pushName,
                pushStatus, source, srcAuther;
    }

    public static class Notice {
        public String anId, anTitle, shortContent, anConText, insId, pushTime, createName, anStatus, attachId;
        /** accountId -> time read. */
        public Map<String, String> readers = new LinkedHashMap<>();
    }

    public static class Widget {
        public String id, insId, contextType, modelName, modelUrl, modelContext;
        public int sort;
    }

    public static class Operation {
        public String id, accountId, deviceId, deviceName, deviceType, waterId, waterName, startTime, status, dealType,
                defendAdvice, dealTime;
        public List<String> images = new ArrayList<>();
    }

    /** A workflow: nodes[0] is the start form, each later node a handling step. */
    public static class Flow {
        public String flowId, flowName, className, iconId;
        public List<Node> nodes = new ArrayList<>();
    }

    public static class Node {
        public String nodeId, nodeName;
        /** On the start node: the starter may pick approvers and CC (the form gets the trailing fieldType 0). */
        public boolean chooseHandlers;
        /** Who handles this node when nobody is picked (people, and departments whose members handle it). */
        public List<String> handlers = new ArrayList<>();
        public List<String> handlerDepts = new ArrayList<>();
        public List<Field> fields = new ArrayList<>();
    }

    /** A form field; in the seed, defaultData and extendData.data may be written as JSON, they go out as strings. */
    public static class Field {
        public String fieldKey, fieldName, placeholder, length;
        public Integer fieldType;
        public JsonElement defaultData;
        public List<Integer> validator = new ArrayList<>();
        public boolean required, edit = true;
        public JsonObject extendData;
    }

    /** An entry of a remote choice list (form field actionType 3); parent is the value of the entry above it. */
    public static class Option {
        public String source, name, value, parent;
        public List<Map<String, String>> extendList = new ArrayList<>();
    }

    /** A process instance the seed starts (and optionally moves on) through the same code as the app's calls. */
    public static class SeedInstance {
        public String flowId, starter;
        public Map<String, String> values = new LinkedHashMap<>();
        public List<String> approvers = new ArrayList<>();
        public List<String> cc = new ArrayList<>();
        public List<SeedStep> steps = new ArrayList<>();
    }

    public static class SeedStep {
        public String by;
        public Map<String, String> values = new LinkedHashMap<>();
        public List<String> next = new ArrayList<>();
    }

    public static class Version {
        public int versionCode, isMust;
        public String versionName, remark, apkId, appName, createTime;
    }

    public static class H5Jump {
        public String code, baseUrl, pageUrl, tintColor;
    }

    public List<Org> orgs = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<Attachment> attachments = new ArrayList<>();
    public List<CloudFile> cloudFiles = new ArrayList<>();
    public List<AppGroup> appGroups = new ArrayList<>();
    public List<App> apps = new ArrayList<>();
    public List<MyApp> myApps = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Widget> widgets = new ArrayList<>();
    /** H5 pages this server shows (app pages, home widgets): name -> HTML, at /h5/<name>. */
    public Map<String, String> pages = new LinkedHashMap<>();
    public List<Operation> operations = new ArrayList<>();
    public List<Flow> flows = new ArrayList<>();
    public List<Option> options = new ArrayList<>();
    public List<SeedInstance> seedInstances = new ArrayList<>();
    public Version version;
    public List<H5Jump> h5Jumps = new ArrayList<>();

    // ---- state made at run time ----

    public static class Instance {
        public String id, flowId, starterId, name, status;
        /** The patrol track a problem was reported from (its trackId), else empty. */
        public String eventId;
        public long startTime;
        public Map<String, String> values = new LinkedHashMap<>();
        public Set<String> cc = new LinkedHashSet<>();
    }

    public static class Task {
        public String id, instanceId, accountId;
        public int node;
    }

    /** One step of an instance's history; type 0 发起 1 办理 2 驳回 3 转交 4 撤回 5 重新提交. */
    public static class Log {
        public String id, instanceId, accountId, type, remark;
        public int node;
        public long time;
        public Map<String, String> values = new LinkedHashMap<>();
        public List<String> files = new ArrayList<>();
    }

    public static class Urge {
        public String instanceId, fromId, title;
        public List<String> to, types;
    }

    public static class ChatGroup {
        public String groupId, imGroupId, groupName;
    }

    /** token -> accountId */
    public transient Map<String, String> tokens = new HashMap<>();
    public transient List<Instance> instances = new ArrayList<>();
    /** Open tasks only: a handled, passed-on or withdrawn task is removed (its Log stays). */
    public transient List<Task> tasks = new ArrayList<>();
    public transient List<Log> logs = new ArrayList<>();
    public transient List<Urge> urges = new ArrayList<>();
    public transient List<ChatGroup> groups = new ArrayList<>();

    private final transient AtomicLong ids = new AtomicLong(100000);

    // ---- loading ----

    static Store load() throws IOException {
        Store store;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IOException("/backend/seed.json is not on the class path");
            }
            store = Backend.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
        }
        long now = System.currentTimeMillis();
        for (Attachment attachment : store.attachments) {
            attachment.bytes = content(attachment.json != null ? attachment.json.toString() : attachment.text,
                    attachment.image, attachment.zip, attachment.size);
        }
        for (CloudFile file : store.cloudFiles) {
            file.bytes = file.dir ? new byte[0] : content(file.text, file.image, null, file.size);
            file.updated = now - file.daysAgo * 24L * 3600 * 1000;
            file.created = file.updated;
        }
        return store;
    }

    private static byte[] content(String text, String image, Map<String, String> zip, int size) throws IOException {
        if (text != null) {
            return text.getBytes(StandardCharsets.UTF_8);
        }
        if (image != null) {
            return png(image);
        }
        if (zip != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zipOut = new ZipOutputStream(out)) {
                for (Map.Entry<String, String> entry : zip.entrySet()) {
                    zipOut.putNextEntry(new ZipEntry(entry.getKey()));
                    zipOut.write(entry.getValue().getBytes(StandardCharsets.UTF_8));
                    zipOut.closeEntry();
                }
            }
            return out.toByteArray();
        }
        return new byte[size];
    }

    /** A 96x96 PNG in that colour (#rrggbb) with a lighter disc, for avatars, logos and icons. */
    static byte[] png(String color) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 96, 96);
        g.setColor(new Color(255, 255, 255, 150));
        g.fillOval(24, 24, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- look-ups ----

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    Account account(String accountId) {
        for (Account account : accounts) {
            if (account.accountId.equals(accountId)) {
                return account;
            }
        }
        return null;
    }

    Account accountByUuid(String uuid) {
        for (Account account : accounts) {
            if (account.uuid != null && account.uuid.equals(uuid)) {
                return account;
            }
        }
        return null;
    }

    Account accountByLogin(String loginName) {
        for (Account account : accounts) {
            if (account.loginName.equals(loginName)) {
                return account;
            }
        }
        return null;
    }

    Org org(String insId) {
        for (Org org : orgs) {
            if (org.insId.equals(insId)) {
                return org;
            }
        }
        return null;
    }

    /** The unit an org belongs to (the top of its tree). */
    Org unitOf(Org org) {
        while (org != null && org.parentId != null) {
            org = org(org.parentId);
        }
        return org;
    }

    Org unitOf(Account account) {
        return unitOf(org(account.deptId));
    }

    List<Org> children(String insId) {
        List<Org> list = new ArrayList<>();
        for (Org org : orgs) {
            if (insId.equals(org.parentId)) {
                list.add(org);
            }
        }
        return list;
    }

    /** The org and everything under it. */
    List<Org> subtree(String insId) {
        List<Org> list = new ArrayList<>();
        Org org = org(insId);
        if (org != null) {
            list.add(org);
            for (int i = 0; i < list.size(); i++) {
                list.addAll(children(list.get(i).insId));
            }
        }
        return list;
    }

    /** People whose department is insId itself. */
    List<Account> members(String insId) {
        List<Account> list = new ArrayList<>();
        for (Account account : accounts) {
            if (account.deptId.equals(insId)) {
                list.add(account);
            }
        }
        return list;
    }

    Attachment attachment(String id) {
        for (Attachment attachment : attachments) {
            if (attachment.id.equals(id)) {
                return attachment;
            }
        }
        return null;
    }

    Attachment addAttachment(String name, String type, byte[] bytes, String ownerId) {
        Attachment attachment = new Attachment();
        attachment.id = nextId();
        attachment.name = name;
        attachment.type = type;
        attachment.ownerId = ownerId;
        attachment.bytes = bytes;
        attachments.add(attachment);
        return attachment;
    }

    /** Where the attachment (or seeded image) can be fetched; "" when there is none. */
    static String attachUrl(String id) {
        return id == null || id.isEmpty() ? "" : Backend.FILES_URL + "/cloud-attc-api/attc/get/" + id;
    }

    CloudFile cloudFile(String id) {
        for (CloudFile file : cloudFiles) {
            if (file.id.equals(id)) {
                return file;
            }
        }
        return null;
    }

    // ---- formatting and paging ----

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String sizeDesc(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.ROOT, "%.2f%s", value, units[unit]);
    }

    /** Page pageNum (from 1) of pageSize rows; a size under 1 means 10. */
    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int size = pageSize < 1 ? 10 : pageSize;
        int from = (Math.max(pageNum, 1) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Page pageNum of the rows as {list, total}. */
    static Map<String, Object> listPage(List<?> rows, int pageNum, int pageSize) {
        return Backend.obj("list", page(rows, pageNum, pageSize), "total", rows.size());
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean contains(String text, String keyword) {
        return empty(keyword) || (text != null && text.contains(keyword.trim()));
    }
}
