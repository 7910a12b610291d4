// Stand-in for the app's server (stubs.server): its in-memory data, seeded from stubs/server/seed.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Part of the server stand-in (see {@link StubServer}): the in-memory data, loaded from stubs/server/seed.json.
 * The seed's top-level arrays (hotels, roomTypes, rooms, users, orders, ...) hold records whose keys are the app
 * models' field names. A string "@N" or "@N HH:mm" in the seed is a time N days from today (epoch ms), "@now-M"
 * M minutes ago, so the seeded stays stay current; "${base}" is replaced by the server's base URL. Also kept here: login tokens,
 * SMS codes and uploaded files.
 */
final class Store {

    private static final long DAY = 24 * 3600 * 1000L;
    private final SecureRandom random = new SecureRandom();
    private JsonObject db;
    String baseUrl;
    private long lastId = 1000;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    void load(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("stubs/server/seed.json")) {
            if (in == null) throw new IOException("stubs/server/seed.json is not on the class path");
            String text = new String(StubServer.readAll(in), StandardCharsets.UTF_8).replace("${base}", baseUrl);
            db = resolveTimes(new JsonParser().parse(text)).getAsJsonObject();
        }
    }

    private static JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveTimes(a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveTimes(en.getValue()));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("@now(-?\\d+)?")) {
            String m = e.getAsString().substring(4);
            return new JsonPrimitive(System.currentTimeMillis() + (m.isEmpty() ? 0 : Long.parseLong(m)) * 60000);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("@-?\\d+( \\d\\d:\\d\\d)?")) {
            String[] p = e.getAsString().substring(1).split("[ :]");
            long t = today() + Long.parseLong(p[0]) * DAY;
            if (p.length > 1) t += (Long.parseLong(p[1]) * 60 + Long.parseLong(p[2])) * 60000;
            return new JsonPrimitive(t);
        }
        return e;
    }

    /** Local midnight of today, epoch ms. */
    static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // ---- records ----

    JsonObject root() {
        return db;
    }

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> list(String name) {
        return objects(arr(name));
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(name)) if (p.test(o)) l.add(o);
        return l;
    }

    /** The first record of the array whose key equals value (compared as text), or null. */
    JsonObject find(String name, String key, Object value) {
        for (JsonObject o : list(name)) if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) return o;
        return null;
    }

    /** Like find, but a missing record fails the call with code and message. */
    JsonObject need(String name, String key, Object value, int code, String message) {
        JsonObject o = find(name, key, value);
        if (o == null) throw StubServer.fail(code, message);
        return o;
    }

    void remove(String name, JsonObject record) {
        arr(name).remove(record);
    }

    long nextId() {
        return ++lastId;
    }

    static JsonArray array(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    /** A new object with only these keys of o (the ones o has), in this order. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k));
        return c;
    }

    static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static long l(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    // ---- users, tokens, SMS ----

    JsonObject user(long userId) {
        return find("users", "userId", userId);
    }

    JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    /** Issues a new login token for the user. */
    String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("userId").getAsLong());
        return token;
    }

    /** Sends (logs, as an SMS gateway would) a fresh 6-digit code for mobile+type, valid 10 minutes. */
    void sendSms(String mobile, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "#" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + 600000)});
        lastSms.put(mobile, code);
        StubServer.log("SMS to " + mobile + ": 您的验证码是 " + code + "，10分钟内有效。(type " + type + ")");
    }

    /** Checks the code sent to mobile for type; a wrong or expired code fails the call. Consume drops it. */
    void checkSms(String mobile, int type, String code, boolean consume) {
        String[] sent = smsCodes.get(mobile + "#" + type);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) throw StubServer.fail(100102, "验证码已失效，请重新获取");
        if (!sent[0].equals(code)) throw StubServer.fail(100101, "验证码错误");
        if (consume) smsCodes.remove(mobile + "#" + type);
    }

    // ---- files ----

    /** Keeps an uploaded file and answers its URL. */
    String saveFile(byte[] bytes, String name) {
        String key = nextId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "");
        files.put(key, bytes);
        return baseUrl + "files/" + key;
    }

    /** An uploaded file, or for any other name (the seed's pictures) a small grey PNG. */
    byte[] file(String name) {
        byte[] f = files.get(name);
        return f != null ? f : java.util.Base64.getDecoder().decode(PNG);
    }

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAEAAAAAwCAAAAACEICPDAAAAJ0lEQVR42u3MQREAAAwCIPsnM5Yh9ttBANKjCAQCgUAgEAgEgq/BAGVMYIgZ7rkPAAAAAElFTkSuQmCC";
}
