// Stand-in for the app's server, which can't be had: an in-process HTTP server on 127.0.0.1 answering the app's
// Retrofit interfaces from seed data (this file: HTTP plumbing, routing, envelopes, auth).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had: an HTTP server on 127.0.0.1 (a free port) that answers the
 * app's Retrofit interfaces (data.remote.server.* and the account component's AccountServer) from an in-memory
 * {@link Store} seeded by stubs/server/seed.json. Tests start it in-process ({@code StubServer.start()}, point
 * Constants.BASE_URL at {@link #baseUrl()}, {@link #stop()} at the end); {@link #main} starts it for manual runs.
 * <p>
 * Answers use the app's envelope {"code":200,"message":"ok","data":...}; a failed call answers HTTP 200 with the
 * server's error code (401 when a call that needs login comes without a valid "Authorization" token).
 * Each area's endpoints sit in their own *Endpoints class, registered in {@link #StubServer()}.
 * <p>
 * It also serves what the other side of a flow would do: "POST pay/notify?order_no=" (the payment gateway's
 * notify, also {@link #notifyPaid}), "GET hotel/check_in?code=" (the front desk scanning a check-in QR code),
 * "GET zhima/authorize" and "GET zhima/certify" (Alipay's pages) and "GET files/NAME" (uploads; any other name
 * gives a placeholder picture).
 */
public final class StubServer {

    /** Handles one call: returns the answer (an envelope, or byte[] for a file) or throws {@link Fail}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A call the server refuses: answered as {"code":code,"message":message}. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final List<Object[]> routes = new ArrayList<>();
    final Store store = new Store();
    private HttpServer http;

    private StubServer() {
        CommonEndpoints.register(this);
        AccountEndpoints.register(this);
        UserEndpoints.register(this);
        HotelEndpoints.register(this);
        OrderEndpoints.register(this);
        RoomEndpoints.register(this);
        CouponEndpoints.register(this);
        GeneralizeEndpoints.register(this);
        on("GET", "files/{name}", false, r -> store.file(r.str("name")));
    }

    /** Starts a server on 127.0.0.1 at a free port, its store freshly loaded from seed.json. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on 127.0.0.1 at this port (0: a free one), e.g. again where a stopped one listened. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.store.load(s.baseUrl());
        s.http.createContext("/", s::serve);
        s.http.start();
        log("listening on " + s.baseUrl());
        return s;
    }

    /** "http://127.0.0.1:PORT/", the value for Constants.BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this mobile (any type), or null if none was sent. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastSms.get(mobile);
        }
    }

    /** For tests: one of the store's top-level entries as it is now (e.g. "devices", "feedbacks", "version"), or null. */
    public JsonElement data(String name) {
        synchronized (store) {
            return store.root().get(name);
        }
    }

    /** What the payment gateway's notify does: the open payment of this order (room, consumption, coupon) or trade is paid. */
    public void notifyPaid(String orderNo) {
        synchronized (store) {
            OrderEndpoints.paid(store, orderNo);
        }
    }

    /** Manual runs: starts the server and prints its base URL; it runs until the process is killed. */
    public static void main(String[] args) throws IOException {
        System.out.println(start().baseUrl());
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    /**
     * Adds a route. The pattern is the interface's path without a leading "/"; "{name}" segments match any one
     * segment but a literal "{...}" that Retrofit left unfilled, which no route answers. With login, the
     * call needs a valid token and {@link Req#user} is set; without it the user is set when a valid token comes.
     */
    void on(String method, String pattern, boolean login, Handler h) {
        routes.add(new Object[]{method, pattern.replaceFirst("^/", "").split("/"), login, h});
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        String what = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (store) {
                answer = dispatch(ex, body);
            }
        } catch (Fail f) {
            answer = error(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer = error(500, "服务器内部错误: " + e);
        }
        int status = 200;
        if (answer == null) {
            status = 404;
            answer = error(404, "没有这个接口: " + what);
        }
        byte[] out;
        String type;
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            type = "image/png";
        } else {
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
            log(what + " -> " + ((JsonObject) answer).get("code"));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The route's answer, or null when no route matches. */
    private Object dispatch(HttpExchange ex, byte[] body) throws Exception {
        String[] path = ex.getRequestURI().getPath().replaceFirst("^/+", "").split("/");
        for (Object[] route : routes) {
            String[] pat = (String[]) route[1];
            if (!route[0].equals(ex.getRequestMethod()) || pat.length != path.length) continue;
            Req r = new Req();
            boolean match = true;
            for (int i = 0; i < pat.length && match; i++) {
                if (pat[i].startsWith("{")) r.params.put(pat[i].substring(1, pat[i].length() - 1), path[i]);
                match = pat[i].startsWith("{") ? !path[i].startsWith("{") : pat[i].equals(path[i]);
            }
            if (!match) continue;
            OrderEndpoints.expire(store);
            r.read(ex, body);
            r.user = store.userByToken(ex.getRequestHeaders().getFirst("Authorization"));
            if ((Boolean) route[2] && r.user == null) throw new Fail(401, "登录已过期，请重新登录");
            return ((Handler) route[3]).handle(r);
        }
        return null;
    }

    // ---- envelopes ----

    static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** {"code":200,"message":"ok"} with "data" when data is not null. */
    static JsonObject ok(Object data) {
        JsonObject o = error(200, "ok");
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** One page of a list: "data" holds items (page-1)*size .. page*size-1, plus "pageNum" and "totalPage". */
    static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        page = Math.max(page, 1);
        if (size <= 0) size = 10;
        int from = Math.min((page - 1) * size, all.size());
        JsonObject o = ok(Store.array(all.subList(from, Math.min(from + size, all.size()))));
        o.addProperty("pageNum", page);
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        return o;
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One call: its path, query, form and multipart values by name, its JSON body, its files and its user. */
    public static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonElement body;
        JsonObject user;
        com.sun.net.httpserver.Headers headers;

        private void read(HttpExchange ex, byte[] raw) throws UnsupportedEncodingException {
            headers = ex.getRequestHeaders();
            parseForm(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8);
            if (type.contains("json") && !text.trim().isEmpty()) body = new JsonParser().parse(text);
            else if (type.contains("x-www-form-urlencoded")) parseForm(text);
            else if (type.contains("multipart/")) parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9));
        }

        private void parseForm(String s) throws UnsupportedEncodingException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                params.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        /** Each part goes to files by its name (and filename); a part without a filename also becomes a value. */
        private void parseMultipart(byte[] raw, String boundary) {
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary.replace("\"", ""))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = attr(head, "name"), file = attr(head, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (name == null) continue;
                files.put(file != null ? name + ":" + file : name, bytes);
                if (file == null) params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        /** A value by name: path, query, form or multipart value, else a top-level field of a JSON body; else null. */
        String str(String name) {
            String v = params.get(name);
            if (v == null && body != null && body.isJsonObject() && body.getAsJsonObject().has(name)) {
                JsonElement e = body.getAsJsonObject().get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.isJsonNull() ? null : e.toString();
            }
            return v;
        }

        /** The first of these names that has a value (callers' models differ in naming), else null. */
        String any(String... names) {
            for (String n : names) if (str(n) != null) return str(n);
            return null;
        }

        String need(String name, String what) {
            String v = str(name);
            if (v == null || v.isEmpty()) throw fail(400, "缺少参数 " + name + "（" + what + "）");
            return v;
        }

        long num(String name, long def) {
            String v = str(name);
            try {
                return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail(400, "参数 " + name + " 不是数字: " + v);
            }
        }

        int integer(String name, int def) {
            return (int) num(name, def);
        }

        double dbl(String name) {
            String v = str(name);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        }

        /** One page of the list, by the call's page and size. */
        JsonObject page(List<? extends JsonElement> all) {
            return StubServer.page(all, integer("page", 1), integer("size", 10));
        }

        JsonObject json() {
            if (body == null || !body.isJsonObject()) throw fail(400, "请求体不是 JSON 对象");
            return body.getAsJsonObject();
        }
    }
}
