/*
 * Part of the backend stand-in (stubs/server): the DMT certification area: home, subjects with
 * the caller's enrolment and results, real-name information, enrolment (up to 3 subjects),
 * certificates, partner companies and page statistics.
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;

import static yunduo.server.Req.fail;

final class DmtRoutes {
    private DmtRoutes() {
    }

    static void add(Api a) {
        Db db = a.db;
        JsonObject dmt = db.obj("dmt");
        a.on("dmt/getHome", r -> {
            JsonArray cert = new JsonArray(), news = new JsonArray();
            for (JsonObject s : J.list(J.arr(dmt, "subjects"))) {
                long n = db.rows("dmtEnrolments", e -> J.l(e, "subjectId") == J.l(s, "id") && J.l(e, "paid") == 1).size();
                cert.add(J.o("id", J.l(s, "id"), "name", J.s(s, "name"), "pic", J.s(s, "pic"), "des", J.s(s, "des"), "base_num", J.l(s, "base_num"), "real_num", n));
            }
            for (JsonObject n : db.rows("news", n -> J.l(n, "isReport") == 0 && J.l(n, "schoolId") == 0)) {
                news.add(J.o("id", J.l(n, "id"), "news_title", J.s(n, "newsTitle"), "news_pic", J.s(n, "newsPic"), "publish_time", J.s(n, "publishTime"),
                        "click_count", J.l(n, "clickCount")));
            }
            JsonArray company = new JsonArray();
            for (JsonObject c : J.list(J.arr(dmt, "company"))) {
                JsonArray certs = new JsonArray();
                for (long id : J.ids(c, "certArr")) for (JsonObject x : J.list(cert)) if (J.l(x, "id") == id) certs.add(J.o("id", id, "name", J.s(x, "name")));
                company.add(J.put(c.deepCopy(), "certArr", certs));
            }
            return J.o("banner", J.arr(dmt, "banner"), "cert", cert, "company", company, "school", J.arr(dmt, "school"), "tool", J.arr(dmt, "tool"),
                    "news", news, "question", J.arr(dmt, "question"), "dmt_desc", J.s(dmt, "dmt_desc"), "flow", J.s(dmt, "flow"),
                    "about", J.arr(dmt, "about"), "judge", J.arr(dmt, "judge"), "rank", J.arr(dmt, "rank"));
        });
        a.on("dmt/getDetail", r -> {
            JsonObject s = subject(db, r.l("subjectId", -1));
            JsonObject u = r.userOpt();
            long uid = u == null ? -1 : J.l(u, "id");
            JsonObject e = enrolment(db, uid, J.l(s, "id"));
            JsonObject info = J.obj(u, "dmtInfo");
            int mine = db.rows("dmtEnrolments", x -> J.l(x, "userId") == uid && J.l(x, "paid") == 1).size();
            int status = e != null && J.l(e, "paid") == 1 ? 1 : mine >= 3 ? 3 : J.parse(J.s(s, "examTime")) < System.currentTimeMillis() ? 5 : 0;
            JsonObject result = result(db, uid, s);
            return J.put(J.strip(s, "passport", "cert_pic_url", "achievement_pic"), "subjectId", J.l(s, "id"), "enrollStatus", status,
                    "realNameStatus", info.size() > 0 ? 1 : 0, "realName", J.s(info, "userName"), "realSchool", J.s(info, "schoolName"), "realDepart", J.s(info, "depart"),
                    "realMajor", J.s(info, "special"), "realClazz", J.s(info, "group"), "realStuNum", J.s(info, "studentNum"), "realId", J.s(info, "identityId"),
                    "realIdType", J.s(info, "identityTypeCode"), "certResult", result, "onlineScore", result.get("onlineScore"), "proScore", result.get("proScore"),
                    "final_score", result.get("final_score"), "pass_flag", result.get("pass_flag"));
        });
        a.on("dmt/getCompDetail", r -> {
            JsonObject c = null;
            for (JsonObject x : J.list(J.arr(dmt, "company"))) if (J.l(x, "id") == r.l("id", -1)) c = x;
            if (c == null) throw fail(1, "企业不存在");
            return c;
        });
        a.on("dmt/getProDetail", r -> {
            for (JsonObject s : J.list(J.arr(dmt, "subjects"))) for (JsonObject p : J.list(J.arr(s, "certPro"))) if (J.l(p, "id") == r.l("id", -1)) return p;
            throw fail(1, "命题不存在");
        });
        a.on("dmt/getSchool", r -> J.arr(dmt, "schools"));
        a.on("dmt/submitInfo", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"userName", "identityId", "mobile", "schoolName"}) if (!r.has(k)) throw fail(1, "请完善报名信息");
            JsonObject info = new JsonObject();
            for (String k : new String[]{"schoolName", "birthday", "userName", "sex", "identityTypeCode", "identityId", "mobile", "email", "depart", "special", "group",
                    "studentNum", "receiveName", "receivePhone", "province", "city", "area", "address"}) info.addProperty(k, r.s(k));
            if (r.has("imageStream")) {
                String key = "dmt/" + J.l(u, "id") + ".jpg";
                a.files.put(key, Base64.getMimeDecoder().decode(r.s("imageStream")));
                info.addProperty("photo", "@/" + key);
            }
            u.add("dmtInfo", info);
            return info;
        });
        a.on("dmt/submitEnroll", r -> {
            JsonObject u = r.user();
            JsonObject s = subject(db, r.l("subjectId", -1));
            long uid = J.l(u, "id");
            if (J.obj(u, "dmtInfo").size() == 0) throw fail(1, "请先完成实名认证");
            if (db.rows("dmtEnrolments", x -> J.l(x, "userId") == uid && J.l(x, "paid") == 1).size() >= 3) throw fail(1, "最多可报3科");
            JsonObject e = enrolment(db, uid, J.l(s, "id"));
            if (e != null && J.l(e, "paid") == 1) throw fail(1, "已报名该学科");
            if (e == null) e = db.add("dmtEnrolments", J.o("userId", uid, "subjectId", J.l(s, "id"), "paid", 0, "time", J.now()));
            return J.o("id", J.l(e, "id"), "price", J.d(s, "price"));
        });
        a.on("dmt/getMyCertList", r -> {
            long uid = J.l(r.user(), "id");
            JsonArray out = new JsonArray();
            for (JsonObject e : db.rows("dmtEnrolments", x -> J.l(x, "userId") == uid && J.l(x, "paid") == 1)) {
                JsonObject s = subject(db, J.l(e, "subjectId"));
                JsonObject res = result(db, uid, s);
                out.add(J.o("id", J.l(s, "id"), "name", J.s(s, "title"), "exercise_score", res.get("onlineScore"), "pass_flag", res.get("pass_flag"),
                        "pro_status", res.get("proStatus"), "show_score_flag", J.parse(J.s(s, "show_score_time")) < System.currentTimeMillis() ? 1 : 0));
            }
            return out;
        });
        a.on("dmt/getPassCert", r -> {
            long uid = J.l(r.user(), "id");
            JsonArray out = new JsonArray();
            for (JsonObject s : passed(db, uid)) out.add(J.o("name", J.s(s, "title"), "achievement_pic", J.s(s, "achievement_pic")));
            return out;
        });
        a.on("dmt/getPassport", r -> {
            long uid = J.l(r.user(), "id");
            JsonArray certs = new JsonArray();
            JsonObject passport = J.o("pic_content_url", "", "pic_last_url", "");
            for (JsonObject s : passed(db, uid)) {
                certs.add(J.o("cert_pic_url", J.s(s, "cert_pic_url")));
                passport = J.obj(s, "passport");
            }
            return J.o("passport", passport, "certs", certs);
        });
        a.on("dmt/submitStatistics", r -> {
            if (!r.has("content")) throw fail(1, "缺少页面名称");
            JsonObject stats = db.obj("dmtStats");
            stats.addProperty(r.s("content"), J.l(stats, r.s("content")) + 1);
            return null;
        });
    }

    static JsonObject subject(Db db, long id) {
        for (JsonObject s : J.list(J.arr(db.obj("dmt"), "subjects"))) if (J.l(s, "id") == id) return s;
        throw fail(1, "学科不存在");
    }

    static JsonObject enrolment(Db db, long uid, long subject) {
        return db.find("dmtEnrolments", e -> J.l(e, "userId") == uid && J.l(e, "subjectId") == subject);
    }

    /** Online score = best finished mock exam; the practical part needs a reviewer, so it stays pending. */
    private static JsonObject result(Db db, long uid, JsonObject s) {
        double best = -1;
        for (JsonObject x : db.rows("exercises", x -> J.l(x, "user_id") == uid && "dmt_moni".equals(J.s(x, "exercise_type"))
                && J.l(x, "dmt_cert_id") == J.l(s, "id") && ExerciseRoutes.DONE.equals(J.s(x, "status")))) best = Math.max(best, J.d(x, "exercise_score"));
        JsonObject review = db.find("dmtReviews", x -> J.l(x, "userId") == uid && J.l(x, "subjectId") == J.l(s, "id"));
        Double online = best < 0 ? null : best, pro = review == null ? null : J.d(review, "proScore");
        boolean pass = online != null && pro != null && (online + pro) / 2 >= J.d(s, "passScore");
        return J.o("onlineScore", online, "proScore", pro, "proStatus", review == null ? 1 : 2, "final_score", online == null || pro == null ? null : (online + pro) / 2,
                "pass_flag", pass ? 1 : null, "topicSharePic", "", "comp_code", "", "comp_logo", "");
    }

    private static java.util.List<JsonObject> passed(Db db, long uid) {
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject s : J.list(J.arr(db.obj("dmt"), "subjects"))) if (result(db, uid, s).has("pass_flag") && !result(db, uid, s).get("pass_flag").isJsonNull()) l.add(s);
        return l;
    }
}
