/*
 * Part of the backend stand-in (stubs/server): the question bank. The exercise API starts
 * exercises from the bank, papers and exams, stores each answer with its correctness checked
 * against the stored right answer, and scores a submitted exercise from those answers. The older
 * file-based bank (tiku/*) keeps what the app syncs up and hands it back.
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static yunduo.server.Req.fail;

final class ExerciseRoutes {
    private ExerciseRoutes() {
    }

    static final String ING = "EXERCISE_STATUS_ING", DONE = "EXERCISE_STATUS_FINISH";
    /** Bank exercises: a chapter or section practice, or a quick practice over the whole subject. */
    static final String CHAPTER = "EXERCISE_TYPE_CHAPTER", QUICK = "EXERCISE_TYPE_15";

    static void add(Api a) {
        Db db = a.db;
        a.on("exercise/tiku/startExam", r -> {
            long uid = J.l(r.user(), "id");
            long subject = r.l("subjectId", 0), chapter = r.l("chapterId", 0), section = r.l("sectionId", 0);
            // Without a topic count (继续做题, an unfinished record, quick practice) the user's last unfinished
            // exercise of this subject, chapter, section (and topicMode, when sent) goes on.
            if (!r.has("topicNum")) {
                JsonObject last = null;
                for (JsonObject e : db.rows("exercises", e -> J.l(e, "user_id") == uid && ING.equals(J.s(e, "status"))
                        && (CHAPTER.equals(J.s(e, "exercise_type")) || QUICK.equals(J.s(e, "exercise_type"))) && J.l(e, "subject_id") == r.l("subjectId", 0)
                        && J.l(e, "chapter_id") == chapter && J.l(e, "section_id") == section && (!r.has("topicMode") || J.l(e, "topic_mode") == r.l("topicMode", 0)))) last = e;
                if (last != null) return model(db, last);
            }
            int status = r.i("topicStatus", 0), num = r.i("topicNum", (int) J.l(J.obj(r.company(), "tikuConfig"), "getTopicNum"));
            List<String> types = Arrays.asList(r.s("topicTypes").split(","));
            List<Long> ids = new ArrayList<>();
            for (JsonObject t : scope(db, subject, chapter, section)) {
                long id = J.l(t, "id");
                if (!r.s("topicTypes").isEmpty() && !types.contains(J.s(t, "topic_type"))) continue;
                if (status == 1 && done(db, uid).contains(id) || status == 2 && !wrong(db, uid).contains(id)) continue;
                if (num <= 0 || ids.size() < num) ids.add(id);
            }
            if (subject <= 0 && chapter > 0) subject = J.l(db.byId("tikuChapters", chapter), "subjectId");
            String name = subjectName(subjectRow(db, subject)) + " " + (section > 0 ? sectionName(db, section)
                    : chapter > 0 ? J.s(db.byId("tikuChapters", chapter), "chapter_name") : "快速练习");
            return model(db, start(db, r, J.o("exercise_type", chapter > 0 ? CHAPTER : QUICK, "subject_id", subject, "chapter_id", chapter, "section_id", section,
                    "topic_mode", r.i("topicMode", 1), "name", name), ids));
        });
        a.on("exercise/tiku/getErrorExercise", r -> {
            long uid = J.l(r.user(), "id"), subject = r.l("subjectId", 0);
            List<Long> ids = new ArrayList<>();
            for (long id : wrong(db, uid)) if (J.l(db.byId("topics", id), "subjectId") == subject) ids.add(id);
            return model(db, start(db, r, J.o("exercise_type", "error", "subject_id", subject, "topic_mode", 1, "name", "错题本"), ids));
        });
        a.on("exercise/pkg/startExam", r -> paperExam(db, r, "pkg", "pkg_id", r.l("pkgId", 0), r.l("pkgTestId", r.l("examId", 0)), 0));
        a.on("exercise/pkg/startJujia", r -> paperExam(db, r, "jujia", "pkg_id", r.l("pkgId", 0), 0, r.i("topicNum", 0)));
        a.on("exercise/course/startExam", r -> {
            JsonObject c = CourseRoutes.courseById(db, r.l("courseId", -1));
            if (!r.has("paperId")) r.p.addProperty("paperId", J.l(J.obj(c, "pkgpaper"), "id"));
            return paperExam(db, r, "course", "course_id", J.l(c, "id"), r.l("courseTestId", r.l("examId", 0)), 0);
        });
        a.on("exercise/ent/startExam", r -> {
            JsonObject exam = EntRoutes.exam(db, r, r.l("examId", -1));
            if (J.l(exam, "status") != 2) throw fail(1, J.l(exam, "status") == 1 ? "考试未开始" : "考试已结束");
            if (!EntRoutes.canSit(exam)) throw fail(1, "考试次数已用完");
            r.p.addProperty("paperId", J.l(exam, "paper_id"));
            return paperExam(db, r, "ent_exam", "exam_id", J.l(exam, "id"), J.l(exam, "id"), 0);
        });
        a.on("exercise/dmt/startMoNi", r -> paperExam(db, r, "dmt_moni", "dmt_cert_id", r.l("dmtCertId", 0), 0, 0));
        a.on("exercise/comm/reviewJieXi", r -> model(db, mine(db, r, r.l("exerciseId", -1))));
        a.on("exercise/comm/submitTopic", r -> {
            JsonObject e = mine(db, r, r.l("exerciseId", -1));
            if (!ING.equals(J.s(e, "status"))) throw fail(1, "练习已提交");
            long tid = r.l("topicId", -1);
            JsonObject t = db.byId("topics", tid);
            if (t == null || !J.ids(e, "topicIds").contains(tid) && !J.ids(e, "topicIds").contains(J.l(t, "parentId"))) throw fail(1, "题目不在本次练习中");
            boolean ok = correct(t, r.s("userAnswer"));
            JsonObject answers = J.obj(e, "answers");
            answers.add(String.valueOf(tid), J.o("user_answer", r.s("userAnswer"), "correct_flag", ok ? 1 : 0));
            e.add("answers", answers);
            long uid = J.l(e, "user_id");
            db.remove("wrongTopics", w -> J.l(w, "userId") == uid && J.l(w, "topicId") == tid);
            if (!ok) db.arr("wrongTopics").add(J.o("userId", uid, "topicId", tid));
            return J.o("correct_flag", ok ? 1 : 0);
        });
        a.on("exercise/comm/submitExercise", r -> {
            JsonObject e = mine(db, r, r.l("exerciseId", -1));
            if (!ING.equals(J.s(e, "status"))) throw fail(1, "练习已提交");
            double score = 0;
            int right = 0, all = 0;
            for (JsonObject t : topics(db, e)) {
                all++;
                JsonObject ans = J.obj(J.obj(e, "answers"), J.s(t, "id"));
                if (J.l(ans, "correct_flag") == 1) {
                    right++;
                    score += J.d(t, "topic_score");
                }
            }
            long now = System.currentTimeMillis();
            J.put(e, "status", DONE, "end_time", now, "use_time", (now - J.l(e, "start_time")) / 1000, "exercise_score", score,
                    "objective_topic_score", score, "subjective_topic_score", 0, "right_num", right, "total_num", all);
            return J.o("exerciseScore", score, "correctTopic", right, "errorTopic", all - right, "exerciseId", J.l(e, "id"));
        });
        a.on("exercise/ent/RepeatInfo", r -> {
            JsonObject exam = EntRoutes.exam(db, r, r.l("examId", -1));
            JsonObject last = last(db, J.l(r.user(), "id"), "ent_exam", "exam_id", J.l(exam, "id"));
            if (last != null && r.has("comment")) last.addProperty("comment", r.s("comment"));
            return J.o("showjiexibtn", J.l(exam, "check_flag") == 0 ? 1 : 0,
                    "showagainbtn", EntRoutes.canSit(exam) ? 1 : 0);
        });
        a.on("exercise/dmt/getMoNiInfo", r -> {
            JsonObject s = DmtRoutes.subject(db, r.l("dmtCertId", -1));
            JsonObject last = last(db, J.l(r.user(), "id"), "dmt_moni", "dmt_cert_id", J.l(s, "id"));
            return J.o("paper_id", J.l(s, "paperId"), "jiexi_id", last == null ? 0 : J.l(last, "id"),
                    "test_name", J.s(db.byId("papers", J.l(s, "paperId")), "paper_name"), "pkgId", J.l(s, "pkgId"));
        });
        a.on("exercise/tiku/getSubjectDetail", r -> {
            long uid = J.l(r.user(), "id"), subject = r.l("subjectId", -1);
            JsonObject sub = subjectRow(db, subject);
            if (sub == null) throw fail(1, "科目不存在");
            JsonArray chapters = new JsonArray();
            for (JsonObject ch : db.rows("tikuChapters", c -> J.l(c, "subjectId") == subject)) {
                JsonArray sections = new JsonArray();
                for (JsonObject s : J.list(J.arr(ch, "sections"))) {
                    sections.add(J.o("id", J.l(s, "id"), "section_name", J.s(s, "section_name"), "topic_mode", 0,
                            "topic_num", scope(db, subject, J.l(ch, "id"), J.l(s, "id")).size()));
                }
                chapters.add(J.o("id", J.l(ch, "id"), "chapter_name", J.s(ch, "chapter_name"), "topic_mode", 0, "close_flag", 0,
                        "topic_num", scope(db, subject, J.l(ch, "id"), 0).size(), "sections", sections));
            }
            JsonObject last = null;
            for (JsonObject e : db.rows("exercises", e -> J.l(e, "user_id") == uid && J.l(e, "subject_id") == subject
                    && (CHAPTER.equals(J.s(e, "exercise_type")) || QUICK.equals(J.s(e, "exercise_type"))) && ING.equals(J.s(e, "status")))) last = e;
            return J.o("name", subjectName(sub), "chapters", chapters, "lastExercise", last == null ? null
                    : J.o("time", J.time("yyyy-MM-dd HH:mm", J.l(last, "start_time")), "name", J.s(last, "name"), "subjectId", subject,
                    "chapterId", J.l(last, "chapter_id"), "sectionId", J.l(last, "section_id"), "topicMode", J.l(last, "topic_mode")));
        });
        a.on("exercise/tiku/getConfig", r -> {
            long uid = J.l(r.user(), "id");
            JsonObject types = new JsonObject();
            int[] sum = new int[3];
            for (JsonObject t : scope(db, r.l("subjectId", 0), r.l("chapterId", 0), r.l("sectionId", 0))) {
                JsonObject k = types.has(J.s(t, "topic_type")) ? types.getAsJsonObject(J.s(t, "topic_type")) : J.o("total_num", 0, "undo_num", 0, "error_num", 0);
                long id = J.l(t, "id");
                int[] add = {1, done(db, uid).contains(id) ? 0 : 1, wrong(db, uid).contains(id) ? 1 : 0};
                String[] keys = {"total_num", "undo_num", "error_num"};
                for (int i = 0; i < 3; i++) {
                    k.addProperty(keys[i], J.l(k, keys[i]) + add[i]);
                    sum[i] += add[i];
                }
                k.addProperty("name", J.s(t, "topic_type"));
                types.add(J.s(t, "topic_type"), k);
            }
            return J.o("total_num", sum[0], "undo_num", sum[1], "error_num", sum[2], "topic_types", types);
        });
        a.on("exercise/tiku/getAnswerRecord", r -> {
            long uid = J.l(r.user(), "id"), subject = r.l("subjectId", -1);
            JsonArray out = new JsonArray();
            for (JsonObject e : db.rows("exercises", e -> J.l(e, "user_id") == uid && J.l(e, "subject_id") == subject
                    && (!r.has("exerciseType") || J.s(e, "exercise_type").equals(r.s("exerciseType"))))) {
                long use = J.l(e, "use_time");
                out.add(J.o("id", J.l(e, "id"), "name", J.s(e, "name"), "start_time", J.time("yyyy-MM-dd HH:mm", J.l(e, "start_time")),
                        "use_time", String.format("%02d:%02d", use / 60, use % 60), "total_num", J.ids(e, "topicIds").size(), "right_num", J.l(e, "right_num"),
                        "status", J.s(e, "status"), "topic_mode", J.l(e, "topic_mode"), "subject_id", subject, "chapter_id", J.l(e, "chapter_id"),
                        "section_id", J.l(e, "section_id")));
            }
            return out;
        });
        a.on("course/judgeCanTest", r -> {
            if (!CourseRoutes.bought(db, r.user(), CourseRoutes.courseById(db, r.l("courseId", -1)))) throw fail(1, "请先购买课程");
            return null;
        });
        a.on("coursePackage/judgeCanTest", r -> {
            JsonObject u = r.user(), p = CourseRoutes.pkgById(db, r.l("classPackageId", -1));
            if (!CourseRoutes.enrolled(db, u, "package", J.l(p, "id")) && !J.ids(J.obj(p, "task"), "userIds").contains(J.l(u, "id"))) {
                throw fail(1, "请先购买课程包");
            }
            return null;
        });
        a.on("coursePackage/submitJujiaTest", r -> db.add("jujiaTests", J.o("userId", J.l(r.user(), "id"), "testId", r.l("testId", -1), "time", J.now())));

        // 旧版题库：本地题库的同步数据原样保存、按用户取回
        a.on("tiku/queryTikuList", r -> {
            long school = r.l("schoolId", r.schoolId());
            JsonArray out = new JsonArray();
            for (JsonObject t : db.rows("tikus", t -> J.l(t, "schoolId") == school)) out.add(J.strip(t, "schoolId"));
            return out;
        });
        a.on("tiku/checkTikuVersion", r -> {
            long subject = r.l("subjectId", -1);
            JsonObject content = TikuDb.content(db, subject);
            if (J.arr(content, "topics").size() == 0) throw fail(1, "该科目暂无离线题库");
            long version = TikuDb.version(content);
            String key = "tiku/" + version + "/subject" + subject + ".zip";
            if (!a.files.containsKey(key)) a.files.put(key, TikuDb.zip(db, r.company(), subject, content));
            return J.o("url", r.base + "/files/" + key, "timestamp", version);
        });
        a.on("tiku/submitPaper", r -> {
            long uid = J.l(r.user(), "id");
            JsonObject data = J.obj(r.p, "data").deepCopy();
            long id = db.nextId("oldExercises", "id");
            data.add("tikuUserExercise", J.put(J.obj(data, "tikuUserExercise"), "id", id, "userId", uid));
            if (data.has("tikuUserBatch") && data.get("tikuUserBatch").isJsonObject()) J.put(data.getAsJsonObject("tikuUserBatch"), "id", id, "userId", uid);
            long n = 1;
            for (String list : new String[]{"tikuUserBatchTopicList", "tikuUserExerciseAnswerList"}) {
                for (JsonObject x : J.list(J.arr(data, list))) J.put(x, "id", id * 1000 + n++, "userId", uid, "userExerciseId", id);
            }
            db.add("oldExercises", J.o("id", id, "userId", uid, "subjectId", J.l(J.obj(data, "tikuUserExercise"), "subjectId"),
                    "sourceType", r.s("sourceType"), "examId", r.l("examId", 0), "data", data));
            return data;
        });
        a.on("tiku/queryLastExercise", r -> {
            long uid = J.l(r.user(), "id");
            JsonArray out = new JsonArray();
            List<JsonObject> l = db.rows("oldExercises", e -> J.l(e, "userId") == uid && (r.has("id") ? J.l(e, "id") == r.l("id", -1) : J.l(e, "id") > r.l("maxId", 0)));
            for (JsonObject e : l) if (out.size() < r.i("pageSize", 5)) out.add(J.obj(e, "data"));
            return out;
        });
        for (String kind : new String[]{"Wrong", "Collect"}) {
            a.on("tiku/queryUser" + kind, r -> {
                long uid = J.l(r.user(), "id");
                return J.a(db.rows("oldUser" + kind, x -> J.l(x, "userId") == uid && J.l(x, "id") > r.l("maxId", 0)));
            });
            a.on("tiku/syncUser" + kind, r -> {
                long uid = J.l(r.user(), "id");
                JsonArray out = new JsonArray();
                for (JsonObject row : J.list(J.arr(r.p, "data"))) {
                    long client = J.l(row, "id"), remote = J.l(row, "remoteId");
                    db.remove("oldUser" + kind, x -> J.l(x, "userId") == uid && (J.l(x, "id") == remote || J.l(x, "topicId") == J.l(row, "topicId")));
                    JsonObject saved = db.add("oldUser" + kind, J.put(J.strip(row, "id"), "userId", uid, "id", db.nextId("oldUser" + kind, "id")));
                    saved.addProperty("remoteId", J.l(saved, "id"));
                    out.add(J.o("id", J.l(saved, "id"), "clientId", client));
                }
                return out;
            });
        }
        a.on("tiku/queryLastAnswer", r -> {
            long uid = J.l(r.user(), "id");
            Set<Long> ids = J.ids(r.p, "topicIdList");
            JsonObject latest = new JsonObject();
            for (JsonObject e : db.rows("oldExercises", e -> J.l(e, "userId") == uid)) {
                for (JsonObject x : J.list(J.arr(J.obj(e, "data"), "tikuUserExerciseAnswerList"))) {
                    if (ids.contains(J.l(x, "topicId"))) latest.add(J.s(x, "topicId"), x);
                }
            }
            JsonArray out = new JsonArray();
            latest.entrySet().forEach(en -> out.add(en.getValue()));
            return out;
        });
        a.on("tiku/queryExerciseAnswerParsing", r -> {
            JsonObject e = db.find("oldExercises", x -> J.l(x, "id") == r.l("userExerciseId", -1) && J.l(x, "userId") == J.l(r.user(), "id"));
            if (e == null) throw fail(1, "练习不存在");
            JsonArray out = new JsonArray();
            for (JsonObject x : J.list(J.arr(J.obj(e, "data"), "tikuUserExerciseAnswerList"))) {
                out.add(J.o("topicId", J.l(x, "topicId"), "score", J.d(x, "score"), "comment", J.s(x, "comment"), "type", J.s(x, "topicType")));
            }
            return out;
        });
        a.on("tiku/queryUserRecordGrade", r -> {
            long uid = J.l(r.user(), "id");
            JsonArray out = new JsonArray();
            for (JsonObject e : db.rows("oldExercises", x -> J.l(x, "userId") == uid && J.l(x, "subjectId") == r.l("subjectId", -1))) {
                JsonObject ex = J.obj(J.obj(e, "data"), "tikuUserExercise");
                out.add(J.o("id", J.l(e, "id"), "exerciseId", J.l(ex, "exerciseId"), "exerciseScore", J.d(ex, "exerciseScore"),
                        "correctTopic", J.l(ex, "correctTopic"), "errorTopic", J.l(ex, "errorTopic"), "commentStatus", J.l(ex, "commentStatus")));
            }
            return out;
        });
    }

    /** Subject names are "category//name" (the app groups subject lists by category); the name alone. */
    static String subjectName(JsonObject s) {
        String n = J.s(s, "subjectName");
        int i = n.lastIndexOf("//");
        return i < 0 ? n : n.substring(i + 2);
    }

    static JsonObject subjectRow(Db db, long subject) {
        for (JsonObject t : db.rows("tikus")) for (JsonObject s : J.list(J.arr(t, "subject"))) if (J.l(s, "subjectId") == subject) return s;
        return null;
    }

    private static String sectionName(Db db, long section) {
        for (JsonObject ch : db.rows("tikuChapters")) for (JsonObject s : J.list(J.arr(ch, "sections"))) if (J.l(s, "id") == section) return J.s(s, "section_name");
        return "";
    }

    /** Top-level bank topics of a subject, chapter or section (0 = any). */
    private static List<JsonObject> scope(Db db, long subject, long chapter, long section) {
        return db.rows("topics", t -> J.l(t, "parentId") == 0 && (subject <= 0 || J.l(t, "subjectId") == subject)
                && (chapter <= 0 || J.l(t, "chapterId") == chapter) && (section <= 0 || J.l(t, "sectionId") == section));
    }

    static Set<Long> wrong(Db db, long uid) {
        Set<Long> s = new java.util.LinkedHashSet<>();
        for (JsonObject w : db.rows("wrongTopics", w -> J.l(w, "userId") == uid)) s.add(J.l(w, "topicId"));
        return s;
    }

    private static Set<Long> done(Db db, long uid) {
        Set<Long> s = new java.util.HashSet<>();
        for (JsonObject e : db.rows("exercises", e -> J.l(e, "user_id") == uid)) J.obj(e, "answers").keySet().forEach(k -> s.add(Long.parseLong(k)));
        return s;
    }

    /** Answers are compared the way the app does: multiple choice in any order, text answers without punctuation. */
    static boolean correct(JsonObject t, String answer) {
        String right = J.s(t, "answer").trim(), given = answer.trim();
        switch (J.s(t, "topic_type")) {
            case "TOPIC_TYPE_MULTIPLE":
                char[] x = right.toCharArray(), y = given.toCharArray();
                Arrays.sort(x);
                Arrays.sort(y);
                return Arrays.equals(x, y);
            case "TOPIC_TYPE_ANSWER":
            case "TOPIC_TYPE_FILLING":
                String p = "[，。、；？！,.;?!\\s]";
                return !given.isEmpty() && right.replaceAll(p, "").equals(given.replaceAll(p, ""));
            default:
                return right.equals(given);
        }
    }

    /** Starts (or resumes the same unfinished) exercise of the caller. */
    private static JsonObject start(Db db, Req r, JsonObject key, List<Long> topicIds) {
        long uid = J.l(r.user(), "id");
        for (JsonObject e : db.rows("exercises", e -> J.l(e, "user_id") == uid && ING.equals(J.s(e, "status")))) {
            boolean same = J.ids(e, "topicIds").equals(new java.util.LinkedHashSet<>(topicIds));
            for (String k : key.keySet()) same &= J.s(e, k).equals(J.s(key, k));
            if (same && !topicIds.isEmpty()) return e;
        }
        return db.add("exercises", J.put(key, "user_id", uid, "status", ING, "start_time", System.currentTimeMillis(), "topicIds", topicIds,
                "answers", new JsonObject()));
    }

    private static JsonObject paperExam(Db db, Req r, String type, String ownerKey, long owner, long examId, int num) {
        JsonObject paper = db.byId("papers", r.l("paperId", -1));
        if (paper == null) throw fail(1, "试卷不存在");
        List<Long> ids = new ArrayList<>(J.ids(paper, "topicIds"));
        if (num > 0 && num < ids.size()) ids = ids.subList(0, num);
        return model(db, start(db, r, J.o("exercise_type", type, ownerKey, owner, "exam_id", examId, "paper_id", J.l(paper, "id"),
                "topic_mode", 2, "name", J.s(paper, "paper_name")), ids));
    }

    private static JsonObject mine(Db db, Req r, long id) {
        JsonObject e = db.byId("exercises", id);
        if (e == null || J.l(e, "user_id") != J.l(r.user(), "id")) throw fail(1, "练习不存在");
        return e;
    }

    private static List<JsonObject> topics(Db db, JsonObject e) {
        List<JsonObject> l = new ArrayList<>();
        for (long id : J.ids(e, "topicIds")) {
            JsonObject t = db.byId("topics", id);
            if (t == null) continue;
            List<JsonObject> kids = db.rows("topics", k -> J.l(k, "parentId") == id);
            if (kids.isEmpty()) l.add(t);
            else l.addAll(kids);
        }
        return l;
    }

    static JsonObject last(Db db, long uid, String type, String ownerKey, long owner) {
        JsonObject last = null;
        for (JsonObject e : db.rows("exercises", e -> J.l(e, "user_id") == uid && type.equals(J.s(e, "exercise_type"))
                && J.l(e, ownerKey) == owner && DONE.equals(J.s(e, "status")))) last = e;
        return last;
    }

    /**
     * The exam of a course (type "course") or package ("pkg") with a paper, as its detail reads it: the paper,
     * chengji (未考试, 已通过 or 未通过) and the caller's last finished attempt as tikuUserExercise; the
     * topic count, that attempt (lastExercise) and the buttons go to extra.
     */
    static void exam(Db db, Req r, JsonObject view, JsonObject row, String type) {
        if (!row.has("pkgpaper")) return;
        JsonObject paper = db.byId("papers", J.l(J.obj(row, "pkgpaper"), "id"));
        r.extra.addProperty("realTopicNum", J.arr(paper, "topicIds").size());
        JsonObject u = r.userOpt();
        JsonObject last = u == null ? null : last(db, J.l(u, "id"), type, type.equals("pkg") ? "pkg_id" : "course_id", J.l(row, "id"));
        r.extra.addProperty("showjiexibtn", last == null ? 0 : 1);
        r.extra.addProperty("showagainbtn", 1);
        double total = 0;
        for (long id : J.ids(paper, "topicIds")) total += J.d(db.byId("topics", id), "topic_score");
        view.add("pkgpaper", J.o("id", J.l(paper, "id"), "examTime", J.l(paper, "exam_time"), "totalScore", total));
        if (last == null) {
            view.addProperty("chengji", "未考试");
            return;
        }
        r.extra.add("lastExercise", model(db, last));
        double score = J.d(last, "exercise_score");
        view.addProperty("chengji", score >= J.d(J.obj(row, "pkgtest"), "testScore") ? "已通过" : "未通过");
        view.add("tikuUserExercise", J.o("id", J.l(last, "id"), "exerciseId", J.l(last, "id"), "exerciseScore", score,
                "correctTopic", J.l(last, "right_num"), "errorTopic", J.l(last, "total_num") - J.l(last, "right_num"), "status", J.s(last, "status")));
    }

    /** An exercise as NewTopicExeModel reads it. */
    static JsonObject model(Db db, JsonObject e) {
        JsonArray topics = new JsonArray();
        for (long id : J.ids(e, "topicIds")) {
            JsonObject t = db.byId("topics", id);
            if (t == null) continue;
            JsonObject v = topic(t, e);
            JsonArray kids = new JsonArray();
            for (JsonObject k : db.rows("topics", k -> J.l(k, "parentId") == id)) kids.add(topic(k, e));
            if (kids.size() > 0) v.add("children", kids);
            topics.add(v);
        }
        JsonObject paper = db.byId("papers", J.l(e, "paper_id"));
        return J.o("id", J.l(e, "id"), "exercise_id", J.l(e, "id"), "exam_id", J.l(e, "exam_id"), "user_id", J.l(e, "user_id"),
                "exercise_type", J.s(e, "exercise_type"), "topic_mode", J.l(e, "topic_mode"), "start_time", J.l(e, "start_time"),
                "exercise_score", J.d(e, "exercise_score"), "total_topic", topics.size(), "subject_id", J.l(e, "subject_id"),
                "chapter_id", J.l(e, "chapter_id"), "section_id", J.l(e, "section_id"), "comment", J.s(e, "comment"),
                "subjective_topic_score", J.d(e, "subjective_topic_score"), "objective_topic_score", J.d(e, "objective_topic_score"),
                "dmt_cert_id", J.l(e, "dmt_cert_id"), "paper", J.o("id", J.l(e, "paper_id"), "paper_name", paper == null ? J.s(e, "name") : J.s(paper, "paper_name"),
                        "exam_time", J.l(paper, "exam_time")), "topics", topics);
    }

    private static JsonObject topic(JsonObject t, JsonObject e) {
        JsonObject ans = J.obj(J.obj(e, "answers"), J.s(t, "id"));
        JsonElement flag = ans.get("correct_flag");
        return J.put(J.strip(t, "subjectId", "chapterId", "sectionId", "parentId"), "parent_id", J.l(t, "parentId"),
                "user_answer", ans.has("user_answer") ? ans.get("user_answer") : null, "correct_flag", flag, "user_exercise_id", J.l(e, "id"));
    }
}
