/*
 * Part of the backend stand-in (stubs/server): company and school lookup, start-up configuration
 * (welcome, service switches, question-bank settings, menu bar, splash ad), the home page, course
 * categories, tags and interests, hot words, pop-up ads, feedback and picture upload.
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static yunduo.server.Req.fail;

final class SystemRoutes {
    private SystemRoutes() {
    }

    static void add(Api a) {
        Db db = a.db;
        a.on("company/getCurrtCompany", r -> {
            String domain = r.s("domain");
            JsonObject c = domain.isEmpty() ? db.rows("companies").get(0) : db.find("companies", x -> J.s(x, "domain").equalsIgnoreCase(domain));
            if (c == null) throw fail(1, "没有找到该机构，请检查域名");
            JsonObject school = r.has("schoolSuffix") ? db.find("schools", s -> J.l(s, "companyId") == J.l(c, "id") && J.s(s, "suffix").equals(r.s("schoolSuffix"))) : null;
            if (r.has("schoolSuffix") && school == null) throw fail(1, "没有找到该学校");
            return mechanism(db, c, school == null ? 0 : J.l(school, "id"));
        });
        a.on("company/getCurrtCompanyById", r -> {
            JsonObject c = db.byId("companies", r.l("companyId", -1));
            if (c == null) throw fail(1, "没有找到该机构");
            return mechanism(db, c, 0);
        });
        a.on("company/welcome", r -> J.obj(r.company(), "welcome"));
        a.on("company/querySysConfigService", r -> J.obj(r.company(), "sysConfig"));
        a.on("tiku/getTikuConfig", r -> J.obj(r.company(), "tikuConfig"));
        a.on("company/loadMenuBar", r -> J.obj(r.school(), "template"));
        a.on("company/getAppAds", r -> J.obj(r.company(), "ads"));
        a.on("company/marquee", r -> J.obj(r.company(), "marquee"));
        a.on("company/getStatusByFunctionCode", r -> {
            r.flag = (int) J.l(J.obj(r.company(), "switches"), r.s("code"));
            return null;
        });
        a.on("system/queryConfigItem", r -> db.arr("courseTypes"));
        a.on("company/getHotWords", r -> {
            List<JsonObject> l = db.rows("hotWords");
            CourseRoutes.sort(l, "cnt");
            return J.a(l.subList(0, Math.min(10, l.size())));
        });
        a.on("company/countHotWords", r -> {
            String name = r.s("name");
            if (name.isEmpty()) throw fail(1, "搜索词为空");
            JsonObject w = db.find("hotWords", x -> J.s(x, "name").equals(name));
            if (w == null) db.arr("hotWords").add(J.o("name", name, "cnt", 1));
            else w.addProperty("cnt", J.l(w, "cnt") + 1);
            return null;
        });
        a.on("system/getAlertAds", r -> {
            JsonObject ad = J.obj(r.company(), "alertAds").deepCopy();
            long uid = r.uid();
            if (db.find("adRecords", x -> J.l(x, "userId") == uid && r.url(J.s(x, "adsId")).equals(r.url(J.s(ad, "pic_url")))) != null) ad.addProperty("pic_url", "");
            return ad;
        });
        a.on("system/submitAlertAdsRecord", r -> db.add("adRecords", J.o("userId", r.uid(), "adsId", r.s("adsId"), "time", J.now())));
        a.on("system/getChooseInfo", r -> db.obj("chooseInfo"));
        a.on("system/getSuggestType", r -> db.arr("suggestTypes"));
        a.on("system/submitSuggest", r -> {
            long uid = J.l(r.user(), "id");
            if (r.s("content").replaceAll("<[^>]*>", "").trim().isEmpty()) throw fail(1, "请填写反馈内容");
            if (db.byId("suggestTypes", r.l("type", -1)) == null) throw fail(1, "请选择反馈类型");
            db.add("feedback", J.o("userId", uid, "schoolId", r.schoolId(), "type", r.l("type", -1), "content", r.s("content"), "time", J.now()));
            return null;
        });
        a.on("qa/uploadQuestionImgs", r -> {
            long uid = J.l(r.user(), "id");
            JsonArray urls = new JsonArray();
            for (Req.Part p : r.parts) {
                if (p.bytes.length == 0) continue;
                String key = "upload/" + uid + "_" + a.files.size() + "_" + p.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                a.files.put(key, p.bytes);
                urls.add(r.base + "/files/" + key);
            }
            if (urls.size() == 0) throw fail(1, "没有收到图片");
            return urls;
        });
        a.on("system/getEntDetailInfo", r -> J.obj(r.company(), "entInfo"));
        a.on("company/indexNew", r -> index(db, r));

        // 标签与兴趣
        a.on("tag/getNextTagsById", r -> tree(db, r.l("tagid", 0)));
        a.on("tag/getInterest", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (long id : J.ids(u, "interests")) {
                JsonObject t = db.byId("tags", "tag_id", id);
                if (t != null) out.add(t);
            }
            if (out.size() == 0) {
                r.flag = 500;
                r.msg = "请选择兴趣";
                return null;
            }
            return out;
        });
        a.on("tag/updateInterest", r -> {
            JsonObject u = r.user();
            JsonArray ids = new JsonArray();
            for (long id : J.ids(r.p, "tagIds")) if (db.byId("tags", "tag_id", id) != null) ids.add(id);
            if (ids.size() == 0) throw fail(1, "请至少选择一个兴趣");
            u.add("interests", ids);
            return null;
        });
        a.on("tag/getHotTags", r -> {
            Map<Long, Integer> uses = new HashMap<>();
            for (JsonObject c : db.rows("courses")) for (long id : J.ids(c, "tagIds")) uses.merge(id, 1, Integer::sum);
            List<JsonObject> l = new ArrayList<>();
            uses.forEach((id, n) -> {
                JsonObject t = db.byId("tags", "tag_id", id);
                if (t != null && db.find("tags", x -> J.l(x, "parent_id") == id) == null) l.add(J.put(t.deepCopy(), "uses", n));
            });
            CourseRoutes.sort(l, "uses");
            return J.a(l.subList(0, Math.min(8, l.size())));
        });
    }

    /** The reply of getCurrtCompany: the company, its schools, the chosen school id (0 = none) and the default school. */
    private static JsonObject mechanism(Db db, JsonObject c, long schoolId) {
        JsonArray schools = new JsonArray();
        for (JsonObject s : db.rows("schools", s -> J.l(s, "companyId") == J.l(c, "id"))) schools.add(J.strip(s, "template", "home"));
        JsonObject company = J.strip(c, "welcome", "sysConfig", "tikuConfig", "ads", "alertAds", "marquee", "switches", "meetConfig", "memberConfig", "memberLevels", "entInfo");
        return J.o("company", company, "school", schools, "schoolId", schoolId, "defaultSchool", J.strip(db.byId("schools", J.l(c, "defaultSchoolId")), "template", "home"));
    }

    /** Children of a tag, each with its own children under "next". */
    static JsonArray tree(Db db, long parent) {
        JsonArray out = new JsonArray();
        for (JsonObject t : db.rows("tags", t -> J.l(t, "parent_id") == parent)) {
            JsonObject v = t.deepCopy();
            JsonArray next = tree(db, J.l(t, "tag_id"));
            if (next.size() > 0) v.add("next", next);
            out.add(v);
        }
        return out;
    }

    /** The home page (MainPageBean) of the school, built from the current state. */
    private static JsonObject index(Db db, Req r) {
        JsonObject school = r.school();
        long sid = J.l(school, "id");
        JsonObject home = J.obj(school, "home");
        List<JsonObject> courses = db.rows("courses", c -> CourseRoutes.visible(db, c, sid));
        CourseRoutes.sort(courses, "hot");
        JsonArray all = new JsonArray(), vip = new JsonArray(), live = new JsonArray(), own = new JsonArray();
        for (JsonObject c : courses) {
            JsonObject v = CourseRoutes.course(db, r, c);
            all.add(v);
            if (J.l(c, "memberFlag") == 1) vip.add(v);
            if (J.l(c, "liveFlag") == 1) live.add(v);
            if (J.l(c, "schoolId") == sid) own.add(v);
        }
        JsonArray pkgs = new JsonArray();
        for (JsonObject p : db.rows("packages", p -> CourseRoutes.visible(db, p, sid))) pkgs.add(CourseRoutes.pkg(db, r, p, false));
        JsonArray news = new JsonArray(), reports = new JsonArray();
        for (JsonObject n : db.rows("news", n -> J.l(n, "schoolId") == 0 || J.l(n, "schoolId") == sid)) (J.l(n, "isReport") == 1 ? reports : news).add(ContentRoutes.news(n));
        JsonArray tiku = new JsonArray();
        for (JsonObject t : db.rows("tikus", t -> J.l(t, "schoolId") == sid || J.l(t, "schoolId") == J.l(r.company(), "defaultSchoolId"))) {
            tiku.add(J.o("id", J.l(t, "tikuId"), "tikuName", J.s(t, "tikuName"), "iconUrl", J.s(t, "iconUrl"), "allowUse", J.l(t, "allowUse"), "subject", J.arr(t, "subject")));
        }
        JsonArray modules = new JsonArray();
        for (JsonObject m : J.list(J.arr(home, "modules"))) {
            JsonArray items = new JsonArray(), cs = new JsonArray();
            for (JsonObject t : db.rows("courseTypes", t -> J.l(t, "parentId") == J.l(m, "itemOneId"))) items.add(J.o("itemName", J.s(t, "itemName"), "id", J.l(t, "id")));
            for (JsonObject c : J.list(all)) if (J.l(c, "itemOneId") == J.l(m, "itemOneId")) cs.add(c);
            modules.add(J.put(m.deepCopy(), "items", items, "courses", cs));
        }
        JsonArray cases = new JsonArray(), teachers = new JsonArray();
        for (JsonObject z : db.rows("zhiku")) cases.add(ContentRoutes.zhiku(z));
        for (JsonObject t : db.rows("teachers")) teachers.add(CourseRoutes.teacher(db, t, true, r));
        JsonArray questions = new JsonArray();
        if (J.obj(home, "sequences").entrySet().stream().anyMatch(e -> "QUESTION_ANSWER".equals(e.getValue().getAsString()))) {
            for (JsonObject q : QaRoutes.listed(db, -1)) questions.add(QaRoutes.question(db, r, q));
        }
        List<JsonObject> tools = db.rows("tools");
        CourseRoutes.sort(tools, "click");
        boolean ent = J.l(school, "schoolType") == 1;
        return J.o("sequences", J.obj(home, "sequences"), "alias", J.obj(home, "alias"), "displayClassification", 1, "templateStyle", J.s(J.obj(school, "template"), "indexTemplateStyle"),
                "imagePrefix", "", "entInfo", ent ? J.obj(r.company(), "entInfo") : null, "cycle", db.arr("cycles"), "banner", db.arr("banners"),
                "course", all, "recomCourse", all, "hotCourse", all, "vipCourse", vip, "hotrankCourse", all, "classPackage", pkgs, "recomClassPackage", pkgs,
                "recomClassPackagename", pkgs, "newsList", news, "hotrankNews", news, "reports", reports, "hotrankReport", reports, "tikuList", tiku,
                "itemList", J.a(db.rows("courseTypes", t -> J.l(t, "parentId") == 0)), "courseItemList", db.arr("courseTypes"), "courseModuleList", modules,
                "caselist", cases, "hotrankCase", cases, "hotrankTool", J.a(tools), "specialist", teachers, "teachers", teachers, "zazhilist", db.arr("magazines"),
                "quicknews", db.arr("quicknews"), "schools", db.arr("homeSchools"), "openCourse", db.arr("openCourses"), "questions", questions,
                "packageItemList", db.arr("pkgCategories"), "entlivelist", live, "entcourselist", own, "entlearnlist", all,
                "entstarlist", ent ? EntRoutes.stars(db, r, sid, 0, 0, 0, Long.MAX_VALUE, false) : new JsonArray());
    }
}
