/*
 * Part of the backend stand-in (stubs/server): one request (its route, merged parameters and
 * session) and the reply being built (flag, msg, extra and top-level fields).
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Req {
    /** A failure that becomes the reply's flag and msg. */
    static final class Fail extends RuntimeException {
        final int flag;

        Fail(int flag, String msg) {
            super(msg);
            this.flag = flag;
        }
    }

    /** An uploaded multipart file. */
    static final class Part {
        final String field;
        final String fileName;
        final byte[] bytes;

        Part(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    final Api api;
    final String route;
    final String method;
    /** Query, form, multipart text and JSON body fields, all in one object. */
    final JsonObject p;
    final boolean json;
    final List<Part> parts = new ArrayList<>();
    /** The base URL of this server as the client reached it, e.g. http://127.0.0.1:8080. */
    final String base;
    Api.Session session;

    int flag = 0;
    String msg = "";
    final JsonObject extra = new JsonObject();
    final JsonObject top = new JsonObject();

    Req(Api api, String route, String method, JsonObject p, boolean json, String base) {
        this.api = api;
        this.route = route;
        this.method = method;
        this.p = p;
        this.json = json;
        this.base = base;
    }

    static Fail fail(int flag, String msg) {
        return new Fail(flag, msg);
    }

    boolean has(String k) {
        return !s(k).isEmpty();
    }

    String s(String k) {
        return J.s(p, k).trim();
    }

    long l(String k, long def) {
        String v = s(k);
        try {
            return v.isEmpty() ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int i(String k, int def) {
        return (int) l(k, def);
    }

    double d(String k, double def) {
        String v = s(k);
        try {
            return v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user of the session; session invalid (-2) without one. */
    JsonObject user() {
        JsonObject u = userOpt();
        // A client that still holds a user id has lost its session (-2); one without is just logged out.
        if (u == null) throw l("userId", -1) > 0 ? fail(-2, "登录已失效，请重新登录") : fail(1, "请先登录");
        if (J.l(u, "deleteFlag") == 1) throw fail(-4, "账号已被停用");
        return u;
    }

    JsonObject userOpt() {
        if (session != null && session.userId > 0) return api.db.byId("users", session.userId);
        if ("GET".equals(method)) return byParam();
        return null;
    }

    /** GET routes carry no token, only a userId parameter. */
    private JsonObject byParam() {
        long id = l("userId", -1);
        return id > 0 ? api.db.byId("users", id) : null;
    }

    long uid() {
        JsonObject u = userOpt();
        return u == null ? -1 : J.l(u, "id");
    }

    JsonObject company() {
        long id = l("companyId", session != null ? session.companyId : -1);
        if (id <= 0 && session != null) id = session.companyId;
        JsonObject c = id > 0 ? api.db.byId("companies", id) : null;
        return c != null ? c : api.db.rows("companies").get(0);
    }

    /** The school asked for, else the user's, else the company's default school. */
    long schoolId() {
        long id = l("schoolId", -1);
        if (id <= 0) id = l("tSchoolId", -1);
        JsonObject u = userOpt();
        if (id <= 0 && u != null) id = J.l(u, "schoolId");
        return id > 0 ? id : J.l(company(), "defaultSchoolId");
    }

    JsonObject school() {
        JsonObject s = api.db.byId("schools", schoolId());
        return s != null ? s : api.db.byId("schools", J.l(company(), "defaultSchoolId"));
    }

    /** One page of rows (page or pageNum from 1, pageSize); the total goes to totalCount. */
    JsonArray page(List<JsonObject> rows) {
        int size = i("pageSize", 10);
        int page = Math.max(1, has("page") ? i("page", 1) : i("pageNum", 1));
        if (size <= 0) size = 10;
        extra.addProperty("totalCount", rows.size());
        top.addProperty("totalCount", rows.size());
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * size; k < rows.size() && k < page * size; k++) {
            JsonObject c = rows.get(k).deepCopy();
            c.addProperty("totalRecords", rows.size());
            out.add(c);
        }
        return out;
    }

    /** A seed path "@/x" as the URL this server serves it under. */
    String url(String s) {
        return s.startsWith("@/") ? base + "/files/" + s.substring(2) : s;
    }

    boolean matches(String keyword, String... texts) {
        if (keyword.isEmpty()) return true;
        for (String t : texts) if (t != null && t.contains(keyword)) return true;
        return false;
    }
}
