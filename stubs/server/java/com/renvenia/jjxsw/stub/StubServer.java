/* Stand-in for the app's own server (and WeChat's sns HTTP API): one small HTTP server on 127.0.0.1 and a free
 * port, holding its state in plain Java objects. Routes come from the endpoint areas listed in AREAS; its catalogue
 * is read from the class path's stub-data/*.json. Used by tests and the start command; not a test itself. */
package com.renvenia.jjxsw.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** An endpoint area: register() adds its routes once; reset() reloads its state from the data files. */
    public interface Area {
        void register(StubServer s);
        void reset();
    }

    /** A route: computes the reply from the request and the state. Throw Refused to answer a failure. */
    public interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** A refused request: answered in the envelope with this code (400 unless told) and message. */
    public static class Refused extends RuntimeException {
        final int code;
        public Refused(String msg) { this(400, msg); }
        public Refused(int code, String msg) { super(msg); this.code = code; }
    }

    /** An uploaded file part of a multipart request. */
    public static class Part {
        public final String filename, contentType;
        public final byte[] data;
        Part(String filename, String contentType, byte[] data) {
            this.filename = filename; this.contentType = contentType; this.data = data;
        }
    }

    /** A request: form fields from the query and an urlencoded or multipart body, file parts, the token's user. */
    public static class Req {
        public final String method, path, token, userId;
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, Part> parts = new HashMap<>();

        Req(StubServer s, HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().substring(1);
            form(ex.getRequestURI().getRawQuery(), fields);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && b.find()) multipart(body, b.group(1), fields, parts);
            else if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), fields);
            String auth = ex.getRequestHeaders().getFirst("authorization");
            String t = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            token = t.isEmpty() || t.equals("null") ? null : t;
            userId = token == null ? null : s.tokens.get(token);
        }

        /** The field's trimmed value, "" when absent. */
        public String field(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        /** The field's value; refuses the request with msg when it is empty. */
        public String need(String name, String msg) {
            String v = field(name);
            if (v.isEmpty()) throw new Refused(msg);
            return v;
        }

        /** The token's user id; answers 401 when the token is missing or unknown. */
        public String user() {
            if (userId == null) throw new Refused(401, "登录已过期，请重新登录");
            return userId;
        }

        /** The page asked for: the "page" field, 1 when absent or not a number. */
        public int page() {
            try {
                return Math.max(1, Integer.parseInt(field("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    /** An HTTP reply. */
    public static class Reply {
        final int status;
        final String type;
        final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    private static final String JSON = "application/json; charset=utf-8";
    private static StubServer instance;

    /** The endpoint areas; a new area is added here. */
    private final List<Area> areas = List.of(new AccountApi(), new WechatApi(), new CommonApi(),
            new QuestionApi(),
            new HomeApi(),
            new MaterialApi(),
            new MineApi(),
            new CircleApi(),
            new CourseApi());
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer http;
    public final int port;

    /** The one server of this JVM, started on first call; sets jjxsw.host, jjxsw.host2, jjxsw.host3. */
    public static synchronized StubServer get() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        return instance;
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        port = http.getAddress().getPort();
        System.setProperty("jjxsw.host", base() + "api/");
        System.setProperty("jjxsw.host2", base() + "sns/");
        System.setProperty("jjxsw.host3", base());
        for (Area a : areas) a.register(this);
        reset();
        System.out.println("[stub] server on " + base());
    }

    /** Clears tokens, uploads and every area's state back to the data files' contents. */
    public synchronized void reset() {
        tokens.clear();
        files.clear();
        for (Area a : areas) a.reset();
    }

    /** The area of that class, for tests to read or set up its state. */
    public <T extends Area> T area(Class<T> type) {
        for (Area a : areas) if (type.isInstance(a)) return type.cast(a);
        throw new IllegalArgumentException(type.getName());
    }

    /** Adds a route; path is relative to the server root, e.g. "sns/userinfo" or "ossupload". */
    public void route(String path, Handler h) {
        if (routes.putIfAbsent(path, h) != null) throw new IllegalStateException("route twice: " + path);
    }

    /** Adds a route of the app's API (under /api/), e.g. "m/login". */
    public void api(String path, Handler h) {
        route("api/" + path, h);
    }

    public String base() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The address under which /files/ serves name. */
    public String url(String name) {
        return base() + "files/" + name;
    }

    /** Keeps bytes to serve as /files/name (until reset) and gives their address. */
    public String putFile(String name, byte[] data) {
        files.put(name, data);
        return url(name);
    }

    /** A new token for the user. */
    public String issueToken(String userId) {
        String t = hex(16);
        tokens.put(t, userId);
        return t;
    }

    /** The user a token stands for, null when it is unknown. */
    public String userOf(String token) {
        return tokens.get(token);
    }

    /** Ends every session of the user. */
    public void revokeTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** Reads stub-data/name from the class path; string values starting with "/files/" become addresses here. */
    public JsonElement data(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data/" + name)) {
            if (in == null) throw new IllegalStateException("no stub-data/" + name);
            return absolute(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue()));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(base() + e.getAsString().substring(1));
        }
        return e;
    }

    // ---- replies

    /** Success in the app's envelope with data (a String stays a JSON string; lists become arrays). */
    public static Reply ok(Object data) {
        return ok(data, "操作成功");
    }

    public static Reply ok(Object data, String msg) {
        return envelope(200, msg, data);
    }

    /** A refused request: code 400 with the message. */
    public static Reply fail(String msg) {
        return envelope(400, msg, null);
    }

    public static Reply fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    /** A plain JSON body without the envelope (WeChat's API). */
    public static Reply raw(Object json) {
        return new Reply(200, JSON, GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply envelope(int code, String msg, Object data) {
        JsonObject o = obj("code", code, "msg", msg, "message", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return raw(o);
    }

    /** Page page (from 1) of all, perPage rows a page. */
    public static <T> List<T> page(List<T> all, int page, int perPage) {
        int from = Math.min(all.size(), (page - 1) * perPage);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
    }

    /** The time now as the app's dates are written. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A JSON object from key, value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- HTTP

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Reply reply;
            if (path.startsWith("files/")) {
                reply = file(path.substring(6));
            } else if (routes.containsKey(path)) {
                Req r = new Req(this, ex);
                synchronized (this) {
                    try {
                        reply = routes.get(path).handle(r);
                    } catch (Refused e) {
                        reply = fail(e.code, e.getMessage());
                    }
                }
            } else {
                System.out.println("[stub] no route: " + path);
                reply = new Reply(404, "text/plain", ("no route: " + path).getBytes(StandardCharsets.UTF_8));
            }
            if (!path.startsWith("files/")) {
                String text = new String(reply.body, StandardCharsets.UTF_8);
                System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " -> " + reply.status + " "
                        + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            ex.getResponseBody().write(reply.body);
        } catch (Exception e) {
            System.out.println("[stub] failed: " + ex.getRequestURI());
            e.printStackTrace(System.out);
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private Reply file(String name) throws IOException {
        byte[] data = files.get(name);
        if (data == null && !name.contains("..")) {
            try (InputStream in = StubServer.class.getResourceAsStream("/stub-data/files/" + name)) {
                if (in != null) data = in.readAllBytes();
            }
        }
        if (data == null) return new Reply(404, "text/plain", new byte[0]);
        String type = URLConnection.guessContentTypeFromName(name);
        return new Reply(200, type == null ? "application/octet-stream" : type, data);
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, Part> parts) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(body, delim, 0);
        while (i >= 0) {
            int start = i + delim.length;
            if (start + 1 >= body.length || body[start] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = find(head, "(?<![a-z])name=\"([^\"]*)\""), filename = find(head, "filename=\"([^\"]*)\"");
            if (filename == null) fields.put(name, new String(data, StandardCharsets.UTF_8));
            else parts.put(name, new Part(filename, find(head, "(?i)content-type:\\s*(\\S+)"), data));
            i = next;
        }
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
