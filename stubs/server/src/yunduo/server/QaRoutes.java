/*
 * Part of the backend stand-in (stubs/server): questions and answers (the Q&A module and course
 * Q&A) and course comments. Questions and answers are stored; a course question may be answered
 * by those who bought the course.
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static yunduo.server.Req.fail;

final class QaRoutes {
    private QaRoutes() {
    }

    static void add(Api a) {
        Db db = a.db;
        a.on("qa/loadQuestionList", r -> {
            return CourseRoutes.views(r.page(listed(db, r.i("type", 3) == 2 ? r.l("courseId", -1) : -1)), q -> question(db, r, q));
        });
        a.on("qa/queryMyQA", r -> {
            long uid = J.l(r.user(), "id");
            List<JsonObject> l = db.rows("questions", q -> J.l(q, "userId") == uid);
            l.sort(Comparator.comparingLong((JsonObject q) -> -J.l(q, "id")));
            return CourseRoutes.views(r.page(l), q -> question(db, r, q));
        });
        a.on("qa/findMyAnswers", r -> {
            long uid = J.l(r.user(), "id");
            List<JsonObject> l = db.rows("questions", q -> db.find("answers", x -> J.l(x, "questionId") == J.l(q, "id") && J.l(x, "userId") == uid) != null);
            return CourseRoutes.views(r.page(l), q -> question(db, r, q));
        });
        a.on("qa/queryQuestStatus", r -> auth(db, r.userOpt(), r.l("courseId", 0)));
        a.on("qa/addQuestion", r -> {
            JsonObject u = r.user();
            if (r.s("questionTitle").isEmpty()) throw fail(1, "请输入问题标题");
            long course = r.l("courseId", 0);
            if (course > 0 && !"canans".equals(auth(db, u, course))) throw fail(1, "购买课程后才能提问");
            return J.o("id", J.l(db.add("questions", J.o("userId", J.l(u, "id"), "questionTitle", r.s("questionTitle"), "questionDesc", r.s("questionDesc"),
                    "imgUrl", J.arr(r.p, "imgUrl"), "launchTime", J.now(), "courseId", course, "scanCount", 0, "essenceFlag", 0, "topFlag", 0)), "id"));
        });
        a.on("qa/addAnswer", r -> {
            JsonObject u = r.user(), q = byId(db, r.l("questionId", -1));
            if (!"canans".equals(auth(db, u, J.l(q, "courseId")))) throw fail(1, "购买课程后才能回答");
            if (r.s("content").isEmpty()) throw fail(1, "请输入回答内容");
            db.add("answers", J.o("questionId", J.l(q, "id"), "userId", J.l(u, "id"), "level", r.i("level", 1), "content", r.s("content"), "createTime", J.now()));
            return null;
        });
        a.on("qa/queryQuestAnswerDetail", r -> {
            JsonObject q = byId(db, r.l("id", -1));
            q.addProperty("scanCount", J.l(q, "scanCount") + 1);
            JsonArray answers = new JsonArray();
            for (JsonObject x : db.rows("answers", x -> J.l(x, "questionId") == J.l(q, "id"))) {
                JsonObject u = db.byId("users", J.l(x, "userId"));
                answers.add(J.o("id", J.l(x, "id"), "userName", name(u), "headimg", J.s(u, "headPicMax"), "content", J.s(x, "content"), "createTime", J.s(x, "createTime")));
            }
            return J.o("question", question(db, r, q), "answers", answers);
        });
        a.on("qa/deleteQuestionById", r -> {
            long uid = J.l(r.user(), "id");
            JsonObject q = byId(db, r.l("id", -1));
            if (J.l(q, "userId") != uid) throw fail(1, "只能删除自己的问题");
            db.remove("questions", x -> x == q);
            db.remove("answers", x -> J.l(x, "questionId") == J.l(q, "id"));
            return null;
        });
        a.on("course/getCourseComments", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.rows("comments", c -> J.l(c, "courseId") == r.l("classId", -1))) {
                JsonObject u = db.byId("users", J.l(c, "userId")), t = db.byId("teachers", "spec_id", J.l(c, "teacherId"));
                out.add(J.o("avgscore", J.d(c, "score"), "comment", J.s(c, "comment"), "createTime", J.s(c, "createTime"), "headImg", J.s(u, "headPicMax"),
                        "hideUser", J.l(c, "hideUser"), "nickName", J.l(c, "hideUser") == 1 ? "匿名用户" : name(u), "teacherId", J.l(c, "teacherId"),
                        "teacherName", J.s(t, "name")));
            }
            return out;
        });
    }

    /** The questions of a course (all for course -1), pinned ones first, then the newest. */
    static List<JsonObject> listed(Db db, long course) {
        List<JsonObject> l = db.rows("questions", q -> course < 0 || J.l(q, "courseId") == course);
        l.sort(Comparator.comparingLong((JsonObject q) -> -J.l(q, "topFlag")).thenComparingLong(q -> -J.l(q, "id")));
        return l;
    }

    private static JsonObject byId(Db db, long id) {
        JsonObject q = db.byId("questions", id);
        if (q == null) throw fail(1, "问题不存在");
        return q;
    }

    /** canans: may ask and answer; nologin; nobuy: a course question whose course the user has not bought. */
    static String auth(Db db, JsonObject u, long course) {
        if (u == null) return "nologin";
        JsonObject c = course > 0 ? db.byId("courses", course) : null;
        return c == null || CourseRoutes.bought(db, u, c) ? "canans" : "nobuy";
    }

    private static String name(JsonObject u) {
        return J.s(u, "nickName").isEmpty() ? J.s(u, "name") : J.s(u, "nickName");
    }

    /** A question as QaListBean.DataBean reads it, with the viewer's reply right. */
    static JsonObject question(Db db, Req r, JsonObject q) {
        JsonObject u = db.byId("users", J.l(q, "userId"));
        JsonObject c = db.byId("courses", J.l(q, "courseId"));
        JsonArray rel = new JsonArray();
        if (c != null) rel.add(J.o("secondeName", J.s(c, "name")));
        return J.put(J.strip(q, "courseId"), "userName", name(u), "headimg", J.s(u, "headPicMax"), "courseFlag", c == null ? 0 : 1, "relList", rel,
                "answerCount", db.rows("answers", x -> J.l(x, "questionId") == J.l(q, "id")).size(),
                "replyPrivilege", "canans".equals(auth(db, r.userOpt(), J.l(q, "courseId"))) ? 1 : 0);
    }
}
