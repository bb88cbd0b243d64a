/*
 * Part of the backend stand-in (stubs/server): news and reports, the case library (zhiku),
 * magazines, tools, the company directory (qiye), experts, Q&A search results, collections of
 * news, reports and cases, and the special-topic company area (special/*).
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static yunduo.server.Req.fail;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static void add(Api a) {
        Db db = a.db;
        a.on("news/queryNewsType", r -> db.arr("newsTypes"));
        a.on("news/queryNewsList", r -> {
            long school = r.schoolId();
            boolean report = "1".equals(r.s("isReport"));
            String type = r.s("newsType"), key = r.s("keyword");
            List<JsonObject> l = db.rows("news", n -> (J.l(n, "schoolId") == 0 || J.l(n, "schoolId") == school) && (J.l(n, "isReport") == 1) == report
                    && (type.isEmpty() || type.equals("0") || type.equals(J.s(n, "newsType"))) && r.matches(key, J.s(n, "newsTitle"), J.s(n, "summary"))
                    && CourseRoutes.tagged(db, J.put(n.deepCopy(), "lytags", J.arr(n, "tagarr")), r.s("tags")));
            l.sort(Comparator.comparing((JsonObject n) -> r.i("sortType", 1) == 2 ? String.format("%09d", J.l(n, "clickCount")) : J.s(n, "publishTime")).reversed());
            return CourseRoutes.views(r.page(l), ContentRoutes::news);
        });
        a.on("news/queryNewsDetail", r -> {
            JsonObject n = db.byId("news", r.l("newsId", -1));
            if (n == null) throw fail(1, "资讯不存在");
            n.addProperty("clickCount", J.l(n, "clickCount") + 1);
            return J.put(news(n), "hasColl", CourseRoutes.collected(db, r.uid(), kind(n), J.l(n, "id")) ? 1 : 0, "pageNumber", a.pages(J.s(n, "pdfPath")));
        });
        a.on("system/collectNew", r -> {
            long uid = J.l(r.user(), "id"), id = r.l("itemId", -1);
            String kind = r.s("itemType");
            boolean exists = "COMMODITY_CASE".equals(kind) ? db.byId("zhiku", id) != null : db.byId("news", id) != null;
            if (!exists) throw fail(1, "内容不存在");
            if (db.remove("collections", x -> J.l(x, "userId") == uid && kind.equals(J.s(x, "kind")) && J.l(x, "id") == id) > 0) {
                r.flag = 200;
                r.msg = "已取消收藏";
                return null;
            }
            db.arr("collections").add(J.o("userId", uid, "kind", kind, "id", id, "time", J.now()));
            r.msg = "收藏成功";
            return null;
        });
        a.on("system/queryMyCollectNew", r -> {
            long uid = J.l(r.user(), "id");
            String kind = r.s("itemType");
            JsonArray out = new JsonArray();
            for (JsonObject x : db.rows("collections", x -> J.l(x, "userId") == uid && kind.equals(J.s(x, "kind")))) {
                JsonObject row = db.byId("COMMODITY_CASE".equals(kind) ? "zhiku" : "news", J.l(x, "id"));
                if (row != null) out.add("COMMODITY_CASE".equals(kind) ? zhiku(row) : news(row));
            }
            return out;
        });

        // 案例库
        a.on("zhiku/getList", r -> {
            String key = r.s("keyword");
            List<JsonObject> l = db.rows("zhiku", z -> r.matches(key, J.s(z, "title"), J.s(z, "userCompany"), J.arr(z, "lytags").toString())
                    && CourseRoutes.tagged(db, z, r.s("tags")) && (r.l("year", 0) <= 0 || J.l(z, "year") == r.l("year", 0))
                    && (r.l("CateID", 0) <= 0 || J.l(z, "cateID") == r.l("CateID", 0)) && (r.l("SubCateID", 0) <= 0 || J.l(z, "subCateID") == r.l("SubCateID", 0)));
            l.sort(Comparator.comparingLong((JsonObject z) -> -J.l(z, "year")));
            return CourseRoutes.views(r.page(l), ContentRoutes::zhiku);
        });
        a.on("zhiku/getDetail", r -> {
            JsonObject z = db.byId("zhiku", r.l("ID", -1));
            if (z == null) throw fail(1, "案例不存在");
            return J.put(J.strip(z, "tagIds", "lytags", "year", "userCompany"), "hasColl", CourseRoutes.collected(db, r.uid(), "COMMODITY_CASE", J.l(z, "id")) ? 1 : 0);
        });
        a.on("zhiku/addZazhiClick", r -> count(db, "magazines", "id", r.l("id", -1), "click_count"));

        // 工具、企业名录
        a.on("tool/getTags", r -> J.a(db.rows("toolTags", t -> J.l(t, "parent_id") == 0)));
        a.on("tool/getListByTag", r -> byTag(db, "toolTags", "tools", r.l("tagid", -1), "item_list"));
        a.on("tool/getListByKeyword", r -> J.a(db.rows("tools", t -> r.matches(r.s("keyword"), J.s(t, "tool_name"), J.s(t, "tool_des"), J.s(t, "tags")))));
        a.on("tool/addClickCnt", r -> count(db, "tools", "tool_id", r.l("toolid", -1), "click"));
        a.on("qiye/getTags", r -> J.a(db.rows("qiyeTags", t -> J.l(t, "parent_id") == 0)));
        a.on("qiye/getListByTag", r -> byTag(db, "qiyeTags", "qiye", r.l("tagid", -1), "item_list"));
        a.on("qiye/getListByKeyword", r -> J.a(db.rows("qiye", q -> r.matches(r.s("keyword"), J.s(q, "group_name"), J.s(q, "short_group_name"), J.s(q, "des"))
                && (r.l("tags", 0) <= 0 || J.l(q, "tagId") == r.l("tags", 0) || J.l(db.byId("qiyeTags", "tag_id", J.l(q, "tagId")), "parent_id") == r.l("tags", 0)))));

        // 专家
        a.on("system/queryTeacher", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : db.rows("teachers", t -> r.matches(r.s("name"), J.s(t, "name")) && teacherTagged(db, t, r.s("tags")))) {
                out.add(CourseRoutes.teacher(db, t, true, r));
            }
            return out;
        });
        a.on("system/queryTeacherDetail", r -> {
            JsonObject t = db.byId("teachers", "spec_id", r.l("id", -1));
            if (t == null) throw fail(1, "专家不存在");
            return CourseRoutes.teacher(db, t, true, r);
        });
        a.on("system/getZhihuList", r -> {
            JsonArray page = r.page(db.rows("zhihu", z -> r.matches(r.s("keyword"), J.s(z, "title"), J.s(z, "answer"))));
            return J.o("totalCount", J.l(r.extra, "totalCount"), "list", page);
        });

        // 专区企业
        a.on("special/getEntList", r -> {
            // tags / tags2: comma lists of tag ids ("1,2"); empty, "all" or 0 leaves the filter out
            Set<Long> ling = J.ids(r.p, "tags"), fu = J.ids(r.p, "tags2");
            List<JsonObject> l = db.rows("speEnts", e -> r.matches(r.s("keyword"), J.s(e, "name"), J.s(e, "short_name"), J.s(e, "slogan"))
                    && (ling.isEmpty() || ling.contains(0L) || ling.contains(J.l(e, "lingTagId"))) && (fu.isEmpty() || fu.contains(0L) || fu.contains(J.l(e, "fuTagId"))));
            CourseRoutes.sort(l, r.i("sortType", 1) == 2 ? "hot" : "id");
            return CourseRoutes.views(r.page(l), ContentRoutes::ent);
        });
        a.on("special/getMyEntList", r -> {
            long uid = J.l(r.user(), "id");
            JsonArray out = new JsonArray();
            for (JsonObject v : db.rows("entViews", v -> J.l(v, "userId") == uid)) {
                JsonObject e = db.byId("speEnts", J.l(v, "id"));
                if (e != null) out.add(ent(e));
            }
            return out;
        });
        a.on("special/getEntHotTag", r -> {
            List<JsonObject> l = db.rows("speEnts");
            CourseRoutes.sort(l, "hot");
            JsonArray out = new JsonArray();
            List<Long> seen = new ArrayList<>();
            for (JsonObject e : l) {
                if (seen.contains(J.l(e, "lingTagId"))) continue;
                seen.add(J.l(e, "lingTagId"));
                out.add(J.o("tag_id", J.l(e, "lingTagId"), "tag_name", J.s(e, "lingTag")));
            }
            return out;
        });
        a.on("special/getEntTag", r -> db.obj("speTags"));
        a.on("special/getEntDetail", r -> {
            JsonObject e = db.byId("speEnts", r.l("id", -1));
            if (e == null) throw fail(1, "企业不存在");
            long uid = r.uid();
            if (uid > 0) {
                db.remove("entViews", v -> J.l(v, "userId") == uid && J.l(v, "id") == J.l(e, "id"));
                db.arr("entViews").add(J.o("userId", uid, "id", J.l(e, "id")));
            }
            e.addProperty("hot", J.l(e, "hot") + 1);
            JsonArray teachers = new JsonArray(), others = new JsonArray();
            for (JsonObject t : J.list(CourseRoutes.teachers(db, e, true, r))) {
                JsonArray cs = new JsonArray(), tags = new JsonArray();
                for (JsonObject c : J.list(J.arr(t, "courses"))) if (cs.size() < 2) cs.add(J.o("name", J.s(c, "name"), "classTypeId", J.l(c, "id")));
                for (String n : tagNames(t)) tags.add(J.o("tag_name", n));
                teachers.add(J.o("id", J.l(t, "spec_id"), "name", J.s(t, "name"), "headpic_url", J.s(t, "pic_url"), "post", J.s(t, "title"), "tags", tags, "course", cs));
            }
            for (JsonObject o : db.rows("speEnts", o -> o != e && J.l(o, "lingTagId") == J.l(e, "lingTagId") || J.l(o, "fuTagId") == J.l(e, "fuTagId") && o != e)) others.add(ent(o));
            return J.put(J.strip(e, "teacherIds", "lingTagId", "fuTagId", "hot"), "teacher", teachers, "recommend", others,
                    "lingTag", J.a(List.of(J.o("tag_id", J.l(e, "lingTagId"), "tag_name", J.s(e, "lingTag")))),
                    "fuTag", J.a(List.of(J.o("tag_id", J.l(e, "fuTagId"), "tag_name", J.s(e, "fuTag")))));
        });
    }

    private static List<String> tagNames(JsonObject t) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : J.arr(t, "tags")) l.add(e.getAsString());
        return l;
    }

    static String kind(JsonObject news) {
        return J.l(news, "isReport") == 1 ? "COMMODITY_REPORT" : "COMMODITY_NEWS";
    }

    /** A news row as NewsBean, NewsListBean and NewsDetailBean read it. */
    static JsonObject news(JsonObject n) {
        return J.put(J.strip(n, "tagIds", "isReport", "schoolId"), "publishTimeStr", J.s(n, "publishTime"), "newsTypeStr", J.s(n, "typename"), "typeicon", "");
    }

    static JsonObject zhiku(JsonObject z) {
        return J.o("id", J.l(z, "id"), "title", J.s(z, "title"), "pic", J.s(z, "pic"), "year", J.l(z, "year"), "cateID", J.l(z, "cateID"),
                "subCateID", J.l(z, "subCateID"), "lytags", J.arr(z, "lytags"), "userCompany", J.s(z, "userCompany"));
    }

    /** A case's page (wapzhikudetails.html?id=) from its data; its attachments link to /isapi/data/files/, which the app opens in its viewer. */
    static String casePage(Api a, JsonObject z, String base) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(html(J.s(z, "title"))).append("</title></head><body><h2>")
                .append(html(J.s(z, "title"))).append("</h2>");
        String[][] rows = {{"参赛企业", "userCompany"}, {"代理公司", "ads"}, {"奖项", "jiangTag"}, {"年份", "timeTag"}, {"执行时间", "eTime"}, {"预算", "eBudget"},
                {"执行区域", "eZone"}, {"市场背景", "eSSBeiJing"}, {"创意核心", "eCYHX"}, {"传播过程", "eChuanBe"}, {"效果", "eXiaoGuo"}, {"亮点", "eLiangDian"}};
        for (String[] row : rows) {
            if (!J.s(z, row[1]).isEmpty()) b.append("<h4>").append(row[0]).append("</h4><p>").append(html(J.s(z, row[1]))).append("</p>");
        }
        for (JsonObject f : J.list(J.arr(z, "files"))) {
            String path = J.s(f, "filePath").replaceFirst("^@/", "");
            byte[] bytes = a.file(path);
            b.append("<p><a href=\"").append(base).append("/isapi/data/files/").append(html(path)).append("\">").append(html(J.s(f, "fileName") + "." + J.s(f, "fileNameEx")))
                    .append("</a> ").append(bytes == null ? 0 : (bytes.length + 1023) / 1024).append("KB</p>");
        }
        return b.append("</body></html>").toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JsonObject ent(JsonObject e) {
        return J.o("id", J.l(e, "id"), "short_name", J.s(e, "short_name"), "name", J.s(e, "name"), "logo", J.s(e, "logo"), "slogan", J.s(e, "slogan"),
                "city", J.s(e, "city"), "lingTag", J.s(e, "lingTag"), "fuTag", J.s(e, "fuTag"));
    }

    private static boolean teacherTagged(Db db, JsonObject t, String tags) {
        if (tags.isEmpty()) return true;
        for (String tag : tags.split(",")) {
            JsonObject named = db.find("tags", x -> J.s(x, "tag_id").equals(tag.trim()));
            String name = named == null ? tag.trim() : J.s(named, "tag_name");
            for (String have : tagNames(t)) if (have.contains(name) || name.contains(have)) return true;
        }
        return false;
    }

    /** The sub-tags of a tag, each with its items; a tag without sub-tags lists its own items. */
    private static JsonArray byTag(Db db, String tagsName, String itemsName, long tagId, String listKey) {
        List<JsonObject> subs = db.rows(tagsName, t -> J.l(t, "parent_id") == tagId);
        if (subs.isEmpty()) {
            JsonObject self = db.byId(tagsName, "tag_id", tagId);
            if (self == null) throw fail(1, "分类不存在");
            subs.add(self);
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : subs) {
            out.add(J.put(J.strip(s, "parent_id"), listKey, J.a(db.rows(itemsName, x -> J.l(x, "tagId") == J.l(s, "tag_id")))));
        }
        return out;
    }

    private static Object count(Db db, String name, String key, long id, String field) {
        JsonObject row = db.byId(name, key, id);
        if (row == null) throw fail(1, "内容不存在");
        row.addProperty(field, J.l(row, field) + 1);
        return null;
    }
}
