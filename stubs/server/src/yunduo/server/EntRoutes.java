/*
 * Part of the backend stand-in (stubs/server): the enterprise area (schoolType 1): learning centre
 * and history from the stored study records, the knowledge base, departments, the study-star
 * ranking, staff archives, learning tasks and certification exams with their reports. The admin
 * routes need a manager (role above 0).
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static yunduo.server.Req.fail;

final class EntRoutes {
    private EntRoutes() {
    }

    static void add(Api a) {
        Db db = a.db;
        a.on("ent/learnCenter", r -> {
            long uid = J.l(r.user(), "id");
            Map<String, Long> days = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject s : db.rows("study", s -> J.l(s, "userId") == uid)) days.merge(J.s(s, "date"), J.l(s, "seconds"), Long::sum);
            JsonArray out = new JsonArray();
            days.forEach((d, sec) -> out.add(J.o("study_time", d, "study_length", sec, "flag", 1)));
            return out;
        });
        a.on("ent/getLearnHis", r -> {
            long uid = J.l(r.user(), "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : db.rows("study", s -> J.l(s, "userId") == uid)) {
                JsonObject c = db.byId("courses", J.l(s, "classTypeId"));
                JsonObject t = db.byId("teachers", "spec_id", J.ids(c, "teacherIds").stream().findFirst().orElse(-1L));
                l.add(J.o("study_date", J.s(s, "date"), "class_type_id", J.l(s, "classTypeId"), "cover", J.s(c, "cover"),
                        "lecture_name", J.s(CourseRoutes.lecture(db, J.l(s, "lectureId")), "lectureName"), "teach_name", J.s(t, "name"), "teacher_title", J.s(t, "title")));
            }
            l.sort(Comparator.comparing((JsonObject o) -> J.s(o, "study_date")).reversed());
            return J.a(l);
        });
        a.on("ent/getCategory", r -> J.a(db.rows("entCategories", c -> J.s(c, "type").equals(r.s("type")))));
        a.on("ent/getKnowledge", r -> {
            long school = r.schoolId();
            List<JsonObject> l = db.rows("knowledge", k -> J.l(k, "schoolId") == school && (!r.has("courseType") || J.l(k, "courseType") == r.l("courseType", 0))
                    && (r.l("cateId", 0) <= 0 || J.l(k, "cateId") == r.l("cateId", 0)) && r.matches(r.s("keyword"), J.s(k, "name")));
            // sortType 1/2: upload time newest/oldest first; 3/4: name descending/ascending; none: newest first
            int sort = r.i("sortType", 0);
            Comparator<JsonObject> order = sort == 3 || sort == 4 ? Comparator.comparing((JsonObject k) -> J.s(k, "name"), Collator.getInstance(Locale.CHINA))
                    : Comparator.comparing((JsonObject k) -> J.s(k, "create_time")).thenComparingLong(k -> J.l(k, "id"));
            l.sort(sort == 2 || sort == 4 ? order : order.reversed());
            return r.page(l);
        });
        a.on("ent/clickDocument", r -> {
            JsonObject k = db.byId("knowledge", r.l("id", -1));
            if (k == null) throw fail(1, "文档不存在");
            k.addProperty("click_cnt", J.l(k, "click_cnt") + 1);
            return null;
        });
        a.on("ent/getDepartment", r -> db.arr("departments"));
        a.on("ent/getStar", r -> {
            long start = J.parse(r.s("startTime")), end = J.parse(r.s("entTime"));
            return stars(db, r, r.schoolId(), r.l("groupOneId", 0), r.l("groupTwoId", 0), start, end <= 0 ? Long.MAX_VALUE : end + 86400000L - 1, r.i("scoreFlag", 0) == 1);
        });
        a.on("ent/getStudent", r -> {
            JsonObject me = manager(r);
            boolean boss = J.l(me, "role") > 0;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : staff(db, J.l(me, "schoolId"))) {
                if (!r.matches(r.s("keyword"), J.s(u, "name"), J.s(u, "mobile"))) continue;
                l.add(J.o("id", J.l(u, "id"), "name", J.s(u, "name"), "head_pic", J.s(u, "headPicMax"), "department", J.s(u, "groupOneName"),
                        "group_one_name", J.s(u, "groupOneName"), "group_two_name", J.s(u, "groupTwoName"), "join_time", J.s(u, "joinTime"),
                        "role_id", J.l(u, "role"), "lookFlag", boss ? "1" : "0"));
            }
            return r.page(l);
        });
        a.on("ent/getStudentDetail", r -> {
            JsonObject me = r.user();
            JsonObject u = db.byId("users", r.l("id", J.l(me, "id")));
            if (u == null || J.l(u, "schoolId") != J.l(me, "schoolId") || (u != me && J.l(me, "role") <= 0)) throw fail(1, "无权查看该学员");
            long uid = J.l(u, "id");
            int tasks = db.rows("packages", p -> J.ids(J.obj(p, "task"), "userIds").contains(uid)).size();
            int courses = db.rows("courses", c -> CourseRoutes.bought(db, u, c)).size();
            long seconds = db.rows("study", s -> J.l(s, "userId") == uid).stream().mapToLong(s -> J.l(s, "seconds")).sum();
            List<JsonObject> exams = db.rows("entExams", e -> examinees(db, e).contains(uid));
            long joined = exams.stream().filter(e -> ExerciseRoutes.last(db, uid, "ent_exam", "exam_id", J.l(e, "id")) != null).count();
            return J.o("task_num", tasks, "course_num", courses, "study_length", seconds, "study_score", J.l(u, "faqMinute"),
                    "all_exam_num", exams.size(), "join_exam_num", joined);
        });
        a.on("ent/getAllTask", r -> {
            long school = manager(r).get("schoolId").getAsLong();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : db.rows("packages", p -> p.has("task") && J.l(p, "schoolId") == school)) l.add(J.o("id", J.l(p, "id"), "name", J.s(p, "name")));
            return r.page(l);
        });
        a.on("ent/getAdminTaskList", r -> {
            long school = manager(r).get("schoolId").getAsLong();
            JsonArray out = new JsonArray();
            for (JsonObject p : db.rows("packages", p -> p.has("task") && J.l(p, "schoolId") == school)) {
                long all = 0;
                List<Long> ids = new ArrayList<>(J.ids(p, "courseIds"));
                for (JsonObject st : J.list(J.arr(p, "stages"))) ids.addAll(J.ids(st, "courseIds"));
                for (long c : ids) for (JsonObject le : CourseRoutes.lectures(db, c)) all += J.l(le, "seconds");
                for (long uid : J.ids(J.obj(p, "task"), "userIds")) {
                    JsonObject u = db.byId("users", uid);
                    long learnt = CourseRoutes.studySeconds(db, uid, ids);
                    // name: the plan's; times in minutes
                    out.add(J.o("jihua_id", J.l(p, "id"), "jihua_name", J.s(p, "name"), "pkg_id", J.l(p, "id"), "stu_id", J.l(u, "stuId"), "stu_name", J.s(u, "name"),
                            "user_name", J.s(u, "name"), "name", J.s(p, "name"), "user_id", uid, "user_learn_time", learnt / 60.0, "all_learn_time", all / 60.0,
                            "group_one_id", J.l(u, "groupOneId"), "group_one_name", J.s(u, "groupOneName"), "group_two_id", J.l(u, "groupTwoId"),
                            "group_two_name", J.s(u, "groupTwoName")));
                }
            }
            return out;
        });
        a.on("ent/getExamList", r -> {
            long uid = J.l(r.user(), "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : db.rows("entExams", e -> examinees(db, e).contains(uid))) {
                JsonObject v = exam(db, r, J.l(e, "id"));
                if (r.i("status", 0) <= 0 || J.l(v, "status") == r.i("status", 0)) l.add(v);
            }
            return r.page(l);
        });
        a.on("ent/getExamTopic", r -> {
            JsonObject e = exam(db, r, r.l("examId", -1));
            if (J.l(e, "status") != 2) throw fail(1, J.l(e, "status") == 1 ? "考试未开始" : "考试已结束");
            if (!canSit(e)) throw fail(1, "考试次数已用完");
            return J.arr(db.byId("papers", J.l(e, "paper_id")), "topicIds");
        });
        a.on("ent/getAdminExamList", r -> {
            long school = manager(r).get("schoolId").getAsLong();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : db.rows("entExams", e -> J.l(e, "schoolId") == school)) {
                // people_flag 1: the assigned staff sit it (stu_num), else all staff of the school (all_stu_num)
                l.add(J.put(J.strip(e, "userIds"), "stu_num", J.ids(e, "userIds").size(), "all_stu_num", staff(db, school).size(), "exam_num", questions(db, e, false),
                        "exam_answer_num", questions(db, e, true)));
            }
            return r.page(l);
        });
        a.on("ent/getAdminExamDetail", r -> {
            long school = manager(r).get("schoolId").getAsLong();
            JsonObject e = db.find("entExams", x -> J.l(x, "id") == r.l("id", -1) && J.l(x, "schoolId") == school);
            if (e == null) throw fail(1, "考试不存在");
            JsonArray list = new JsonArray();
            double max = 0, min = 0;
            int pass = 0;
            List<Long> departs = new ArrayList<>();
            for (JsonObject best : attempts(db, e)) {
                JsonObject u = db.byId("users", J.l(best, "user_id"));
                double score = J.d(best, "exercise_score");
                max = list.size() == 0 ? score : Math.max(max, score);
                min = list.size() == 0 ? score : Math.min(min, score);
                if (score >= J.d(e, "pass_score")) pass++;
                if (!departs.contains(J.l(u, "groupOneId"))) departs.add(J.l(u, "groupOneId"));
                list.add(J.o("stu_id", J.l(u, "stuId"), "stu_name", J.s(u, "name"), "name", J.s(u, "name"), "user_id", J.l(u, "id"), "exercise_score", score,
                        "totalScore", J.d(e, "total_score"), "group_one_id", J.l(u, "groupOneId"), "group_one_name", J.s(u, "groupOneName"),
                        "group_two_id", J.l(u, "groupTwoId"), "group_two_name", J.s(u, "groupTwoName")));
            }
            return J.o("exam_time", J.l(e, "exam_time"), "total_score", J.d(e, "total_score"), "pass_score", J.d(e, "pass_score"), "act_stu_num", list.size(),
                    "pass_stu_num", pass, "depart_num", departs.size(), "MaxFen", max, "minFen", min, "list", list);
        });
    }

    private static JsonObject manager(Req r) {
        JsonObject u = r.user();
        if (J.l(u, "role") <= 0) throw fail(1, "没有管理权限");
        return u;
    }

    private static List<JsonObject> staff(Db db, long school) {
        return db.rows("users", u -> J.l(u, "schoolId") == school);
    }

    /** Who is to sit an exam: the assigned staff (people_flag 1), else all staff of its school. */
    static List<Long> examinees(Db db, JsonObject exam) {
        List<Long> l = new ArrayList<>();
        if (J.l(exam, "people_flag") == 1) l.addAll(J.ids(exam, "userIds"));
        else for (JsonObject u : staff(db, J.l(exam, "schoolId"))) l.add(J.l(u, "id"));
        return l;
    }

    /** The number of questions of an exam's paper: the open-answer ones (TOPIC_TYPE_ANSWER), or the others. */
    private static int questions(Db db, JsonObject exam, boolean answer) {
        int n = 0;
        for (long id : J.ids(db.byId("papers", J.l(exam, "paper_id")), "topicIds")) {
            if ("TOPIC_TYPE_ANSWER".equals(J.s(db.byId("topics", id), "topic_type")) == answer) n++;
        }
        return n;
    }

    /** Whether the caller may sit an exam (as exam() gives it) once more: a repeatable one always, a single one until a finished attempt. */
    static boolean canSit(JsonObject exam) {
        return J.l(exam, "repeat_flag") == 1 || exam.get("user_score").isJsonNull();
    }

    /** Each examinee's best finished attempt of an exam. */
    private static List<JsonObject> attempts(Db db, JsonObject exam) {
        List<JsonObject> l = new ArrayList<>();
        for (long uid : examinees(db, exam)) {
            JsonObject best = null;
            for (JsonObject x : db.rows("exercises", x -> J.l(x, "user_id") == uid && "ent_exam".equals(J.s(x, "exercise_type"))
                    && J.l(x, "exam_id") == J.l(exam, "id") && ExerciseRoutes.DONE.equals(J.s(x, "status")))) {
                if (best == null || J.d(x, "exercise_score") > J.d(best, "exercise_score")) best = x;
            }
            if (best != null) l.add(best);
        }
        return l;
    }

    /** An exam of the caller with its time status (1 not started, 2 open, 3 ended), its questions (exam_num + exam_answer_num) and best score. */
    static JsonObject exam(Db db, Req r, long id) {
        long uid = J.l(r.user(), "id");
        JsonObject e = db.find("entExams", x -> J.l(x, "id") == id && examinees(db, x).contains(uid));
        if (e == null) throw fail(1, "考试不存在");
        long now = System.currentTimeMillis();
        int status = now < J.parse(J.s(e, "start_time")) ? 1 : now > J.parse(J.s(e, "end_time")) ? 3 : 2;
        double best = -1;
        for (JsonObject x : db.rows("exercises", x -> J.l(x, "user_id") == uid && "ent_exam".equals(J.s(x, "exercise_type")) && J.l(x, "exam_id") == id
                && ExerciseRoutes.DONE.equals(J.s(x, "status")))) {
            best = Math.max(best, J.d(x, "exercise_score"));
        }
        return J.put(J.strip(e, "userIds"), "status", status, "exam_num", questions(db, e, false), "exam_answer_num", questions(db, e, true),
                "user_score", best < 0 ? null : best, "uncheck_num", 0);
    }

    /** The study ranking of a school: credits and study seconds within [start, end]. */
    static JsonArray stars(Db db, Req r, long school, long groupOne, long groupTwo, long start, long end, boolean byScore) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : staff(db, school)) {
            if (groupOne > 0 && J.l(u, "groupOneId") != groupOne || groupTwo > 0 && J.l(u, "groupTwoId") != groupTwo) continue;
            long uid = J.l(u, "id");
            long sec = db.rows("study", s -> J.l(s, "userId") == uid && J.parse(J.s(s, "date")) >= start && J.parse(J.s(s, "date")) <= end)
                    .stream().mapToLong(s -> J.l(s, "seconds")).sum();
            l.add(J.o("id", uid, "name", J.s(u, "name"), "head_pic", J.s(u, "headPicMax"), "group_one_name", J.s(u, "groupOneName"),
                    "group_two_name", J.s(u, "groupTwoName"), "study_score", J.l(u, "faqMinute"), "study_time", sec));
        }
        CourseRoutes.sort(l, byScore ? "study_score" : "study_time");
        return J.a(l);
    }
}
