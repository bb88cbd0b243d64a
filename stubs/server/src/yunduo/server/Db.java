/*
 * Part of the backend stand-in (stubs/server): the in-memory state, a JSON tree seeded from
 * stubs/server/seed.json. Every collection is an array of rows; new rows get the next free id.
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

final class Db {
    final JsonObject root;

    Db(JsonObject seed) {
        root = seed;
    }

    JsonArray arr(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    List<JsonObject> rows(String name) {
        return J.list(arr(name));
    }

    List<JsonObject> rows(String name, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : rows(name)) if (p.test(o)) l.add(o);
        return l;
    }

    JsonObject find(String name, Predicate<JsonObject> p) {
        for (JsonObject o : rows(name)) if (p.test(o)) return o;
        return null;
    }

    JsonObject byId(String name, String key, long id) {
        return find(name, o -> J.l(o, key) == id && o.has(key));
    }

    JsonObject byId(String name, long id) {
        return byId(name, "id", id);
    }

    long nextId(String name, String key) {
        long max = 0;
        for (JsonObject o : rows(name)) max = Math.max(max, J.l(o, key));
        return max + 1;
    }

    /** Adds the row, giving it the next "id" when it has none. */
    JsonObject add(String name, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(name, "id"));
        arr(name).add(row);
        return row;
    }

    int remove(String name, Predicate<JsonObject> p) {
        int n = 0;
        for (Iterator<JsonElement> it = arr(name).iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            if (e.isJsonObject() && p.test(e.getAsJsonObject())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    JsonObject obj(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }
}
