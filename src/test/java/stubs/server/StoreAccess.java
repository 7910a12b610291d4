package stubs.server;

import com.google.gson.JsonObject;

/** Test side: reads and rigs the server stand-in's store (its records are the server's state). */
public final class StoreAccess {

    private StoreAccess() {
    }

    /** The store's root record (tables by name); changes to it are the server's state. */
    public static JsonObject root(StubServer server) {
        return server.store.root();
    }

    /** The record of this table whose key has this value, or null. */
    public static JsonObject find(StubServer server, String table, String key, Object value) {
        synchronized (server.store) {
            return server.store.find(table, key, value);
        }
    }

    /**
     * The server's answer to this user's login (the app's UserTokenWrapper), as JSON text; a mobile it has not seen
     * gets a new account, as the SMS login gives it.
     */
    public static String login(StubServer server, String mobile) {
        synchronized (server.store) {
            JsonObject user = server.store.find("users", "mobile", mobile);
            return AccountEndpoints.wrapper(server.store, user != null ? user : AccountEndpoints.newUser(server.store, mobile)).toString();
        }
    }

    /** The records of this table, as JSON text. */
    public static String all(StubServer server, String table) {
        synchronized (server.store) {
            return server.store.arr(table).toString();
        }
    }
}
