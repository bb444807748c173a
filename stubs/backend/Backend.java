// Stand-in for the app's backend server (not served here): a small working server on the JDK's HttpServer,
// with the endpoints the app calls (jobs-and-backend.md B2, B4). Routing, the {code, message, data} wrapper
// and the token check live here; the endpoints are in the *Api classes, the data in Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    public static final int PORT = 9527;
    // 接口域名; 绑定的是它在 hosts 文件里解析到的地址
    public static final String API_HOST = "api.cloud-host.example";
    public static final String BASE_URL = "http://" + API_HOST + ":" + PORT;
    // 文件下载域名 (代码里写死), 同一个服务同一个端口
    public static final String FILES_URL = "http://files.example:" + PORT;

    public static final int OK = 20000;
    public static final int FAIL = 50000;
    public static final int NO_LOGIN = 40100;
    public static final int NOT_FOUND = 40400;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> prefixes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private Backend(Store store) {
        this.store = store;
        AccountApi.register(this);
        NewsApi.register(this);
        AppsApi.register(this);
        OrgApi.register(this);
        FlowApi.register(this);
        FileApi.register(this);
        OperationApi.register(this);
        ImApi.register(this);
        FlowApi.seed(store);
    }

    /** Starts a server with a fresh store from seed.json. */
    public static Backend start() throws IOException {
        Backend backend = new Backend(Store.load());
        InetAddress address = InetAddress.getByName(API_HOST);
        backend.server = HttpServer.create(new InetSocketAddress(address, PORT), 0);
        backend.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        ChatLink.attach(backend.store);
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public InetSocketAddress address() {
        return server.getAddress();
    }

    /** "METHOD /path" exactly, or "METHOD /prefix/" (ending in a slash) for every path under it. */
    void route(String key, Handler handler) {
        routes.put(key, handler);
        if (key.endsWith("/")) {
            prefixes.add(key);
        }
    }

    private Handler find(String method, String path) {
        Handler handler = routes.get(method + " " + path);
        if (handler != null) {
            return handler;
        }
        for (String prefix : prefixes) {
            if ((method + " " + path).startsWith(prefix)) {
                return routes.get(prefix);
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Object out;
            try {
                Req req = new Req(exchange, store);
                Handler handler = find(req.method, req.path);
                if (handler == null) {
                    throw new ApiError(NOT_FOUND, "接口不存在: " + req.method + " " + req.path);
                }
                synchronized (store) {
                    out = handler.handle(req);
                }
            } catch (ApiError e) {
                out = new Reply(e.code, e.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                out = new Reply(FAIL, "服务器错误: " + e, null);
            }
            if (out instanceof Download) {
                Download download = (Download) out;
                exchange.getResponseHeaders().set("Content-Type", download.type);
                if (download.name != null) {
                    exchange.getResponseHeaders().set("Content-Disposition",
                            "attachment; filename*=UTF-8''" + URLEncoder.encode(download.name, "UTF-8").replace("+", "%20"));
                }
                send(exchange, download.status, download.bytes);
            } else {
                Reply reply = out instanceof Reply ? (Reply) out : new Reply(OK, "操作成功", out);
                exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                send(exchange, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- replies ----

    static final class Reply {
        final int code;
        final String message;
        final Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    /** A success whose message the app shows (the "raw" callers toast it). */
    static Reply ok(String message, Object data) {
        return new Reply(OK, message, data);
    }

    static Reply done() {
        return new Reply(OK, "操作成功", null);
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError fail(String message) {
        return new ApiError(FAIL, message);
    }

    /** Raw bytes (downloads, pages), not wrapped. */
    static final class Download {
        final int status;
        final String type;
        final String name;
        final byte[] bytes;

        Download(int status, String type, String name, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.name = name;
            this.bytes = bytes;
        }

        static Download notFound() {
            return new Download(404, "text/plain;charset=UTF-8", null, "文件不存在".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An ordered JSON object: obj("id", 1, "name", "x"). */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    // ---- request ----

    static final class Part {
        String name;
        String fileName;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final String token;
        final String contentType;
        final byte[] body;
        private final Store store;
        private JsonObject json;
        private List<Part> parts;

        Req(HttpExchange exchange, Store store) throws IOException {
            this.store = store;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath() == null ? "/" : decode(exchange.getRequestURI().getRawPath());
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            token = exchange.getRequestHeaders().getFirst("token");
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        /** A query parameter, null when absent. */
        String q(String name) {
            return query.get(name);
        }

        int qInt(String name, int fallback) {
            return number(name, query.get(name), fallback);
        }

        /** The logged-in account of the token header. */
        Store.Account user() {
            String accountId = token == null ? null : store.tokens.get(token);
            Store.Account account = accountId == null ? null : store.account(accountId);
            if (account == null) {
                throw new ApiError(NO_LOGIN, "登录已失效，请重新登录");
            }
            return account;
        }

        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement element = text.isEmpty() ? null : JsonParser.parseString(text);
                json = element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        /** A string member of the JSON body (numbers as text), null when absent. */
        String str(String key) {
            JsonElement element = json().get(key);
            return element == null || element.isJsonNull() ? null : element.getAsString();
        }

        int integer(String key, int fallback) {
            return number(key, str(key), fallback);
        }

        private static int number(String name, String value, int fallback) {
            if (value == null || value.isEmpty()) {
                return fallback;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw fail("参数错误: " + name);
            }
        }

        List<String> list(String key) {
            List<String> list = new ArrayList<>();
            JsonElement element = json().get(key);
            if (element != null && element.isJsonArray()) {
                for (JsonElement item : (JsonArray) element) {
                    if (!item.isJsonNull()) {
                        list.add(item.getAsString());
                    }
                }
            }
            return list;
        }

        Map<String, String> map(String key) {
            Map<String, String> map = new LinkedHashMap<>();
            JsonElement element = json().get(key);
            if (element != null && element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    map.put(entry.getKey(), entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
                }
            }
            return map;
        }

        /** The parts of a multipart/form-data body, split on its boundary. */
        List<Part> parts() {
            if (parts != null) {
                return parts;
            }
            parts = new ArrayList<>();
            int at = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (at < 0) {
                throw fail("需要 multipart/form-data");
            }
            String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int from = start + delimiter.length;
                if (from + 1 < body.length && body[from] == '-' && body[from + 1] == '-') {
                    break;
                }
                from += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, from);
                int headerEnd = indexOf(body, headEnd, from);
                if (next < 0 || headerEnd < 0 || headerEnd > next) {
                    break;
                }
                Part part = new Part();
                String headers = new String(body, from, headerEnd - from, StandardCharsets.UTF_8);
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition:")) {
                        part.name = param(line, "name");
                        part.fileName = param(line, "filename");
                    }
                }
                int contentStart = headerEnd + headEnd.length;
                int contentEnd = next - 2; // CRLF before the next delimiter
                byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
                System.arraycopy(body, contentStart, content, 0, content.length);
                part.bytes = content;
                parts.add(part);
                start = next;
            }
            return parts;
        }

        List<Part> files(String name) {
            List<Part> files = new ArrayList<>();
            for (Part part : parts()) {
                if (name.equals(part.name) && part.fileName != null) {
                    files.add(part);
                }
            }
            return files;
        }

        String field(String name) {
            for (Part part : parts()) {
                if (name.equals(part.name) && part.fileName == null) {
                    return part.text();
                }
            }
            return null;
        }

        private static String param(String header, String name) {
            for (String piece : header.split(";")) {
                String p = piece.trim();
                if (p.startsWith(name + "=")) {
                    String value = p.substring(name.length() + 1).trim();
                    return value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2
                            ? value.substring(1, value.length() - 1) : value;
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start();
        System.out.println("backend: " + BASE_URL + " on " + backend.address() + " (Ctrl+C to stop)");
    }
}
