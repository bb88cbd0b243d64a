/*
 * Part of the backend stand-in (stubs/server): courses, lectures, lives, study progress, course
 * packages with stages, collections and enrolment, and the per-user views of courses and packages.
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static yunduo.server.Req.fail;

final class CourseRoutes {
    private CourseRoutes() {
    }

    static void add(Api a) {
        Db db = a.db;
        a.on("course/queryCourseNew", r -> {
            long school = r.schoolId();
            String name = r.s("name");
            List<JsonObject> l = db.rows("courses", c -> visible(db, c, school) && r.matches(name, J.s(c, "name"))
                    && (r.i("isXuanKe", 0) != 1 || J.l(c, "xuanke") == 1) && tagged(db, c, r.s("tags"))
                    && (!r.has("itemOneId") || r.l("itemOneId", 0) <= 0 || J.l(c, "itemOneId") == r.l("itemOneId", 0))
                    && (!r.has("itemSecondId") || r.l("itemSecondId", 0) <= 0 || J.l(c, "itemSecondId") == r.l("itemSecondId", 0)));
            sort(l, r.has("cusorder") || "hot".equals(r.s("orderBy")) ? "hot" : "id");
            return views(r.page(l), c -> course(db, r, c));
        });
        a.on("course/queryCourseDetail", r -> {
            JsonObject c = courseById(db, r.l("classTypeId", -1));
            JsonObject v = course(db, r, c);
            v.add("recommlist", J.a(recommend(db, r, c)));
            r.extra.addProperty("taskFlag", r.i("taskFlag", 0));
            ExerciseRoutes.exam(db, r, v, c, "course");
            return v;
        });
        a.on("company/getRecommentCourse", r -> recommend(db, r, courseById(db, r.l("courseId", -1))));
        a.on("course/queryCourseVideoListNew", r -> {
            JsonObject c = courseById(db, r.l("classTypeId", -1));
            long uid = r.uid();
            JsonArray out = new JsonArray();
            for (JsonObject ch : db.rows("chapters", x -> J.l(x, "courseId") == J.l(c, "id"))) {
                JsonArray lectures = new JsonArray();
                for (JsonObject le : J.list(J.arr(ch, "lectures"))) {
                    JsonObject st = progress(db, uid, J.l(le, "id"));
                    lectures.add(J.put(J.strip(le, "seconds"), "moduleId", J.l(ch, "id"), "fileType", "video",
                            "storageType", "VIDEO_STORAGE_TYPE_BLVS", "webVideoId", "v" + J.l(le, "id"), "studyStatus", J.l(st, "status"),
                            "studyLength", J.l(st, "seconds"), "videoLeanPercent", String.valueOf(Math.min(100, J.l(st, "seconds") * 100 / Math.max(1, J.l(le, "seconds")))),
                            "allowContinue", 1, "passFlag", J.l(st, "status") == 3 ? 1 : 0));
                }
                out.add(J.o("id", J.l(ch, "id"), "chapterName", J.s(ch, "chapterName"), "moduleId", J.l(ch, "id"), "comId", J.l(c, "comId"),
                        "classPackageId", 0, "orderId", 0, "protocolId", 0, "lectures", lectures));
            }
            return out;
        });
        a.on("course/queryCourseLiveAndFaceList", r -> views(J.a(db.rows("lives", x -> J.l(x, "courseId") == r.l("classTypeId", -1))), x -> J.put(x.deepCopy(),
                "dayStatus", J.s(x, "lessonDate").equals(J.today()) ? "today" : J.s(x, "lessonDate").compareTo(J.today()) > 0 ? "tommorow" : "yestoday")));
        a.on("course/getClassResource", r -> J.a(db.rows("materials", x -> J.l(x, "courseId") == r.l("classTypeId", -1))));
        a.on("course/queryMeetConfig", r -> J.obj(r.company(), "meetConfig"));
        a.on("course/findStuHasMeetHour", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : booked(db, r.uid(), r.l("classTypeId", -1))) out.add(J.strip(x, "userId", "classTypeId"));
            return J.o("hasMeetHour", out);
        });
        // 一对一约课：老师、可约时间、保存预约
        a.on("course/queryNotBuyMeetCourseTeachers", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : J.list(teachers(db, courseById(db, r.l("classTypeId", -1)), false, r))) {
                out.add(J.o("id", J.l(t, "id"), "name", J.s(t, "name"), "headpicUrl", J.s(t, "headpicUrl"), "courseCount", J.l(t, "courseNum"), "stuCount", J.l(t, "stuNum")));
            }
            return out;
        });
        a.on("course/findTeacherCanMeet", r -> {
            JsonObject u = r.user(), c = courseById(db, r.l("classTypeId", -1));
            if (!bought(db, u, c)) throw fail(1, "购买课程后才能预约");
            List<JsonObject> mine = booked(db, J.l(u, "id"), J.l(c, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject t : J.list(teachers(db, c, false, r))) {
                long done = mine.stream().filter(h -> J.l(h, "teacherId") == J.l(t, "id") && J.l(h, "timeDate") < System.currentTimeMillis()).count();
                out.add(J.o("id", J.l(t, "id"), "name", J.s(t, "name"), "headpicUrl", J.s(t, "headpicUrl"),
                        "canMeetCount", Math.max(0, J.l(c, "meet_totalClassHour") - mine.size()), "finishedMeetLesson", done));
            }
            return out;
        });
        a.on("course/findMeetHourByTacherId", r -> {
            long uid = r.uid(), course = r.l("classTypeId", -1), teacher = r.l("teacherId", -1);
            JsonArray out = new JsonArray();
            for (JsonObject h : db.rows("teacherHours", x -> J.l(x, "teacherId") == teacher && J.l(x, "classTypeId") == course)) {
                JsonObject taken = takenBy(db, h);
                if (taken == null || J.l(taken, "userId") == uid) out.add(hour(h));
            }
            return out;
        });
        a.on("course/saveMeetHour", r -> {
            JsonObject u = r.user(), c = courseById(db, r.l("classTypeId", -1));
            if (!bought(db, u, c)) throw fail(1, "购买课程后才能预约");
            List<JsonObject> picks = J.list(J.arr(r.p, "meetHours")), mine = booked(db, J.l(u, "id"), J.l(c, "id"));
            if (mine.size() + picks.size() > J.l(c, "meet_totalClassHour")) throw fail(1, "可约课时不足");
            JsonArray meeted = new JsonArray();
            for (JsonObject p : picks) {
                JsonObject h = db.find("teacherHours", x -> J.l(x, "classTypeId") == J.l(c, "id") && J.l(x, "teacherId") == J.l(p, "teacherId")
                        && J.l(hour(x), "timeDate") == J.l(p, "timeDate") && J.s(x, "timeBegin").equals(J.s(p, "timeBegin")));
                boolean sameTime = db.find("meetHours", x -> J.l(x, "userId") == J.l(u, "id") && J.l(x, "timeDate") == J.l(p, "timeDate")
                        && J.s(x, "timeBegin").equals(J.s(p, "timeBegin"))) != null;
                if (h == null || takenBy(db, h) != null || sameTime) meeted.add(J.l(p, "id"));
            }
            if (meeted.size() > 0) {
                r.flag = 1;
                r.msg = "所选时间已被预约，请重新选择";
                return J.o("meetedIds", meeted);
            }
            for (JsonObject p : picks) db.arr("meetHours").add(J.o("userId", J.l(u, "id"), "classTypeId", J.l(c, "id"), "stuId", J.l(u, "stuId"),
                    "teacherId", J.l(p, "teacherId"), "timeDate", J.l(p, "timeDate"), "timeBegin", J.s(p, "timeBegin")));
            return null;
        });
        a.on("course/schedule", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject lv : db.rows("lives", x -> bought(db, u, courseById(db, J.l(x, "courseId"))))) {
                JsonObject c = courseById(db, J.l(lv, "courseId"));
                JsonObject t = db.byId("teachers", "spec_id", J.ids(c, "teacherIds").stream().findFirst().orElse(-1L));
                out.add(J.o("name", J.s(c, "name") + " " + J.s(lv, "lessonName"), "classroom", J.s(lv, "classroomName"),
                        "startTime", J.s(lv, "lessonDate") + " " + J.s(lv, "lessonTimeStart"), "endTime", J.s(lv, "lessonDate") + " " + J.s(lv, "lessonTimeEnd"),
                        "teacherName", J.s(t, "name"), "teacherPic", J.s(t, "pic_url"), "type", J.s(lv, "teachType")));
            }
            for (JsonObject h : db.rows("meetHours", x -> J.l(x, "userId") == J.l(u, "id"))) {
                JsonObject t = db.byId("teachers", "spec_id", J.l(h, "teacherId"));
                String start = J.time("yyyy-MM-dd ", J.l(h, "timeDate")) + J.s(h, "timeBegin");
                out.add(J.o("name", J.s(courseById(db, J.l(h, "classTypeId")), "name"), "classroom", "一对一", "startTime", start,
                        "endTime", J.time("yyyy-MM-dd HH:mm", J.parse(start) + 3600_000L), "teacherName", J.s(t, "name"), "teacherPic", J.s(t, "pic_url"),
                        "type", "TEACH_METHOD_MEET"));
            }
            return out;
        });
        a.on("course/getOpenClass", r -> {
            List<JsonObject> l = db.rows("openCourses");
            l.sort(Comparator.comparing((JsonObject o) -> J.s(o, "startTime")).reversed());
            return r.page(l);
        });
        // 协议：内容、签署、签署状态
        a.on("course/getProtocol", r -> {
            JsonObject p = protocol(db, r);
            if (p == null) throw fail(1, "协议不存在");
            return J.o("id", J.l(p, "id"), "name", J.s(p, "name"), "content", J.s(p, "content"));
        });
        a.on("course/insertProtocol", r -> {
            long uid = J.l(r.user(), "id");
            JsonObject p = protocol(db, r);
            if (p == null) throw fail(1, "协议不存在");
            if (!signed(db, uid, J.l(p, "id"), r.l("productId", 0))) db.arr("protocolSigns").add(J.o("userId", uid, "protocolId", J.l(p, "id"),
                    "productId", r.l("productId", 0), "productType", r.s("productType"), "orderId", r.l("orderId", -1), "time", J.now()));
            return null;
        });
        a.on("course/checkVideoPermission", r -> {
            JsonObject le = lecture(db, r.l("lectureId", -1));
            JsonObject c = courseById(db, r.l("classTypeId", J.l(le, "courseId")));
            if (J.l(le, "freeFlag") == 1 || bought(db, r.userOpt(), c)) return J.o("flag", 0, "reason", "");
            return J.o("flag", 1, "reason", r.uid() < 0 ? "请先登录" : "购买课程后即可观看");
        });
        a.on("course/checkVideoPlayAndCourseTest", r -> {
            JsonObject le = lecture(db, r.l("id", -1));
            JsonObject st = progress(db, r.uid(), J.l(le, "id"));
            return J.o("allowContinue", true, "testAllowContinue", 1, "lectureName", J.s(le, "lectureName"), "lectureId", J.l(le, "id"),
                    "testType", r.i("courseType", 0) == 1 ? "paper" : "", "testScore", 0, "testTopicNum", 0, "checkFlag", J.l(st, "status") == 3 ? 1 : 0,
                    "answerFlag", 0, "sourceType", "course");
        });
        a.on("course/getCourseVideoPath", r -> {
            JsonObject le = null;
            for (JsonObject ch : db.rows("chapters")) for (JsonObject x : J.list(J.arr(ch, "lectures"))) if (J.l(x, "fileId") == r.l("fileId", -1)) le = lecture(db, J.l(x, "id"));
            if (le == null) throw fail(1, "视频不存在");
            if (J.l(le, "freeFlag") != 1 && !bought(db, r.userOpt(), courseById(db, J.l(le, "courseId")))) throw fail(1, "购买课程后即可观看");
            return J.o("filePath", "@/video/" + J.l(le, "fileId") + ".mp4");
        });
        a.on("course/playVideo", r -> {
            long uid = J.l(r.user(), "id");
            JsonObject le = lecture(db, r.l("lectureId", -1));
            JsonObject h = db.add("study", J.o("userId", uid, "date", J.today(), "classTypeId", J.l(le, "courseId"), "lectureId", J.l(le, "id"),
                    "seconds", 0, "status", 1));
            return J.o("historyId", J.l(h, "id"), "historyAllId", J.l(h, "id"));
        });
        a.on("course/submitStudyProgress", r -> {
            long uid = J.l(r.user(), "id");
            JsonObject h = db.find("study", x -> J.l(x, "id") == r.l("historyId", -1) && J.l(x, "userId") == uid);
            if (h == null) throw fail(1, "学习记录不存在");
            h.addProperty("seconds", Math.max(J.l(h, "seconds"), r.l("studyLength", 0)));
            h.addProperty("status", Math.max(J.l(h, "status"), r.l("studyStatus", 2)));
            return null;
        });
        a.on("course/collectionCourse", r -> {
            long uid = J.l(r.user(), "id");
            long com = r.l("comId", -1);
            if (db.find("courses", c -> J.l(c, "comId") == com) == null) throw fail(1, "课程不存在");
            collect(db, uid, "course", com);
            return null;
        });
        a.on("course/unCollectionCourse", r -> {
            long uid = J.l(r.user(), "id");
            Set<Long> ids = J.ids(r.p, "comId");
            uncollect(db, uid, "course", ids);
            return null;
        });
        a.on("user/queryMyCollection", r -> {
            long uid = J.l(r.user(), "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : db.rows("collections", x -> J.l(x, "userId") == uid && "course".equals(J.s(x, "kind")))) {
                JsonObject c = db.find("courses", y -> J.l(y, "comId") == J.l(x, "id"));
                if (c != null) l.add(J.o("classTypeId", J.l(c, "id"), "comId", J.l(c, "comId"), "name", J.s(c, "name"), "cover", J.s(c, "cover"),
                        "typeName", J.l(c, "liveFlag") == 1 ? "直播" : "录播", "collectCount", collectors(db, "course", J.l(c, "comId"))));
            }
            return r.page(l);
        });
        a.on("user/queryMyCourse", r -> {
            JsonObject u = r.user();
            return views(r.page(db.rows("courses", c -> bought(db, u, c))), c -> course(db, r, c));
        });
        a.on("course/checkLivePermission", r -> {
            JsonObject c = courseById(db, r.l("classTypeId", -1));
            if (bought(db, r.userOpt(), c)) return J.o("flag", 0, "reason", "");
            return J.o("flag", 1, "reason", r.uid() < 0 ? "请先登录" : "购买课程后即可观看直播");
        });
        a.on("course/checkOpenCoursePermission", r -> r.uid() > 0 || J.l(J.obj(r.company(), "switches"), "OPENCLASS_SETTING_NEEDLOGIN") != 1
                ? J.o("flag", 0, "reason", "") : J.o("flag", 1, "reason", "请先登录"));
        a.on("system/getLiveVideoId", r -> {
            JsonObject live = db.find("lives", x -> J.s(J.obj(x, "blvsParam"), "channelId").equals(r.s("channelId")));
            if (live == null || J.s(J.obj(live, "blvsParam"), "videoId").isEmpty()) throw fail(1, "暂无回放");
            return J.obj(live, "blvsParam");
        });
        a.on("course/getSignProtocol", r -> {
            JsonObject p = protocol(db, r);
            return J.o("id", J.l(p, "id"), "type", String.valueOf(J.l(p, "type")), "protocolId", J.l(p, "id"),
                    "agree", p != null && signed(db, r.uid(), J.l(p, "id"), r.l("productId", 0)) ? 1 : 0);
        });
        a.on("vip/vipPrivilege", r -> {
            JsonObject c = r.company();
            long member = r.l("memberId", 0);
            JsonArray cmlcs = new JsonArray();
            String name = "";
            for (JsonObject l : J.list(J.arr(c, "memberLevels"))) {
                cmlcs.addAll(J.arr(l, "cmlcs"));
                if (member <= 0 || J.l(l, "id") == member) name = J.s(l, "vipName");
            }
            long school = r.schoolId();
            return J.o("id", member, "name", name, "cmlcs", cmlcs, "vipCourses",
                    views(J.a(db.rows("courses", x -> visible(db, x, school) && J.l(x, "memberFlag") == 1)), x -> course(db, r, x)));
        });

        // 课程包
        a.on("coursePackage/queryClassPackageNew", r -> {
            Set<Long> schools = J.ids(r.p, "schoolIds");
            if (schools.isEmpty()) schools.add(r.schoolId());
            String cate = r.s("categoryCode"), name = r.s("name");
            List<JsonObject> l = db.rows("packages", p -> schools.contains(J.l(p, "schoolId")) && r.matches(name, J.s(p, "name"))
                    && (cate.isEmpty() || cate.equals(J.s(p, "categoryCode")) || cate.equals(parentCode(db, J.s(p, "categoryCode")))));
            sort(l, "new".equals(r.s("orderBy")) ? "id" : "hot");
            return views(r.page(l), p -> pkg(db, r, p, false));
        });
        a.on("coursePackage/classPackageDetail", r -> {
            JsonObject p = pkgById(db, r.l("classPackageId", -1));
            r.extra.addProperty("taskFlag", p.has("task") ? 1 : 0);
            r.extra.addProperty("manualCheckFlag", 0);
            JsonObject v = pkg(db, r, p, true);
            ExerciseRoutes.exam(db, r, v, p, "pkg");
            return v;
        });
        a.on("coursePackage/queryCategory", r -> db.arr("pkgCategories"));
        a.on("coursePackage/queryMyClassPackage", r -> {
            JsonObject u = r.user();
            boolean task = r.i("taskFlag", 0) == 1;
            if (r.has("qiyeId")) {
                // a directory company's staff area: the packages of its enterprise school, for its staff only
                JsonObject q = db.byId("qiye", "qiye_id", r.l("qiyeId", -1));
                long school = J.l(q, "schoolId");
                if (q == null || school <= 0 || J.l(u, "schoolId") != school) throw fail(500, "此专区仅对该企业员工开放");
                return views(r.page(db.rows("packages", p -> J.l(p, "schoolId") == school && "CLASS_ON_SALE".equals(J.s(p, "publishStatus")))), p -> pkg(db, r, p, false));
            }
            List<JsonObject> l = db.rows("packages", p -> task ? J.ids(J.obj(p, "task"), "userIds").contains(J.l(u, "id")) : enrolled(db, u, "package", J.l(p, "id")));
            return views(r.page(l), p -> pkg(db, r, p, false));
        });
        a.on("coursePackage/queryMyCollClassPackage", r -> {
            long uid = J.l(r.user(), "id");
            return views(r.page(db.rows("packages", p -> collected(db, uid, "package", J.l(p, "id")))), p -> pkg(db, r, p, false));
        });
        a.on("coursePackage/collClassPackage", r -> {
            long uid = J.l(r.user(), "id");
            long id = pkgById(db, r.l("cpId", -1)).get("id").getAsLong();
            collect(db, uid, "package", id);
            return null;
        });
        a.on("coursePackage/delCollClassPackage", r -> {
            long uid = J.l(r.user(), "id");
            Set<Long> ids = J.ids(r.p, "cpId");
            uncollect(db, uid, "package", ids);
            return null;
        });
    }

    interface View {
        JsonObject of(JsonObject row);
    }

    static JsonArray views(JsonArray rows, View v) {
        JsonArray out = new JsonArray();
        for (JsonObject o : J.list(rows)) {
            JsonObject x = v.of(o);
            if (o.has("totalRecords")) x.add("totalRecords", o.get("totalRecords"));
            out.add(x);
        }
        return out;
    }

    static void sort(List<JsonObject> l, String key) {
        l.sort(Comparator.comparingDouble((JsonObject o) -> -J.d(o, key)));
    }

    /** The company's default school shares its courses with every school of the company. */
    static boolean visible(Db db, JsonObject row, long school) {
        return "CLASS_ON_SALE".equals(J.s(row, "publishStatus")) && (J.l(row, "schoolId") == school
                || J.l(row, "schoolId") == J.l(db.rows("companies").get(0), "defaultSchoolId"));
    }

    /** Each tag of a comma list matches a tag id, a tag name or a category id of the row. */
    static boolean tagged(Db db, JsonObject row, String tags) {
        if (tags.trim().isEmpty()) return true;
        Set<Long> ids = J.ids(row, "tagIds");
        ids.add(J.l(row, "itemOneId"));
        ids.add(J.l(row, "itemSecondId"));
        for (String t : tags.split(",")) {
            t = t.trim();
            if (t.isEmpty()) continue;
            // a filter tag id also matches a row tag of the same name (the filter panels have their own tag trees)
            String name = J.s(t.matches("\\d+") ? db.byId("tags", "tag_id", Long.parseLong(t)) : null, "tag_name");
            for (long id : ids) {
                JsonObject tag = db.byId("tags", "tag_id", id);
                if (String.valueOf(id).equals(t) || (tag != null && (J.s(tag, "tag_name").contains(t) || J.s(tag, "tag_name").equals(name)))) return true;
            }
            for (JsonElement e : J.arr(row, "lytags")) if (e.getAsString().contains(t) || e.getAsString().equals(name)) return true;
        }
        return false;
    }

    /** The user's booked one-to-one hours of a course. */
    static List<JsonObject> booked(Db db, long uid, long course) {
        return db.rows("meetHours", x -> J.l(x, "userId") == uid && J.l(x, "classTypeId") == course);
    }

    /** A teacher's free hour as TeacherHourBean reads it: timeDate is the day in milliseconds. */
    static JsonObject hour(JsonObject h) {
        return J.o("teacherId", J.l(h, "teacherId"), "timeDate", J.parse(J.s(h, "date")), "timeBegin", J.s(h, "timeBegin"));
    }

    static JsonObject takenBy(Db db, JsonObject h) {
        JsonObject v = hour(h);
        return db.find("meetHours", x -> J.l(x, "teacherId") == J.l(v, "teacherId") && J.l(x, "timeDate") == J.l(v, "timeDate")
                && J.s(x, "timeBegin").equals(J.s(v, "timeBegin")));
    }

    /** The protocol asked for by id, else the one of the product (course or classPackage). */
    static JsonObject protocol(Db db, Req r) {
        JsonObject p = db.byId("protocols", r.l("protocolId", 0));
        long product = r.l("productId", 0);
        return p != null ? p : protocolOf(db, "classPackage".equals(r.s("productType")) ? "packageIds" : "courseIds", product);
    }

    static JsonObject protocolOf(Db db, String key, long id) {
        return db.find("protocols", x -> J.ids(x, key).contains(id));
    }

    static boolean signed(Db db, long uid, long protocol, long product) {
        return db.find("protocolSigns", x -> J.l(x, "userId") == uid && J.l(x, "protocolId") == protocol && J.l(x, "productId") == product) != null;
    }

    static JsonObject courseById(Db db, long id) {
        JsonObject c = db.byId("courses", id);
        if (c == null) throw fail(1, "课程不存在");
        return c;
    }

    static JsonObject pkgById(Db db, long id) {
        JsonObject p = db.byId("packages", id);
        if (p == null) throw fail(1, "课程包不存在");
        return p;
    }

    static JsonObject lecture(Db db, long id) {
        for (JsonObject ch : db.rows("chapters")) {
            for (JsonObject le : J.list(J.arr(ch, "lectures"))) {
                if (J.l(le, "id") == id) return J.put(le.deepCopy(), "courseId", J.l(ch, "courseId"));
            }
        }
        throw fail(1, "课时不存在");
    }

    static List<JsonObject> lectures(Db db, long course) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ch : db.rows("chapters", x -> J.l(x, "courseId") == course)) l.addAll(J.list(J.arr(ch, "lectures")));
        return l;
    }

    /** The user's best record of a lecture: status 0 none, 1 opened, 2 learning, 3 finished. */
    static JsonObject progress(Db db, long uid, long lecture) {
        JsonObject best = J.o("status", 0, "seconds", 0);
        for (JsonObject s : db.rows("study", x -> J.l(x, "userId") == uid && J.l(x, "lectureId") == lecture)) {
            best = J.o("status", Math.max(J.l(best, "status"), J.l(s, "status")), "seconds", Math.max(J.l(best, "seconds"), J.l(s, "seconds")));
        }
        return best;
    }

    /** The seconds the user studied on the given courses. */
    static long studySeconds(Db db, long uid, List<Long> courseIds) {
        return db.rows("study", s -> J.l(s, "userId") == uid && courseIds.contains(J.l(s, "classTypeId"))).stream().mapToLong(s -> J.l(s, "seconds")).sum();
    }

    /** Finished lectures of a course as a share of all its lectures, 0..100. */
    static long percent(Db db, long uid, long course) {
        List<JsonObject> l = lectures(db, course);
        long done = l.stream().filter(le -> J.l(progress(db, uid, J.l(le, "id")), "status") == 3).count();
        return l.isEmpty() ? 0 : done * 100 / l.size();
    }

    /** The users who bought the course: directly, or through a package or a package stage that holds it. */
    static Set<Long> buyers(Db db, JsonObject c) {
        long id = J.l(c, "id");
        Set<Long> s = new LinkedHashSet<>();
        for (JsonObject e : db.rows("enrolments")) {
            String kind = J.s(e, "kind");
            boolean has = "course".equals(kind) && J.l(e, "id") == id;
            for (JsonObject p : db.rows("packages")) {
                boolean pkg = "package".equals(kind) && J.l(e, "id") == J.l(p, "id");
                has |= pkg && J.ids(p, "courseIds").contains(id);
                for (JsonObject st : J.list(J.arr(p, "stages"))) {
                    has |= J.ids(st, "courseIds").contains(id) && (pkg || "stage".equals(kind) && J.l(e, "id") == J.l(st, "id"));
                }
            }
            if (has) s.add(J.l(e, "userId"));
        }
        return s;
    }

    static boolean enrolled(Db db, JsonObject u, String kind, long id) {
        return u != null && db.find("enrolments", e -> J.l(e, "userId") == J.l(u, "id") && kind.equals(J.s(e, "kind")) && J.l(e, "id") == id) != null;
    }

    /** Bought directly, through a package or a package stage, or as a member for member-free courses. */
    static boolean bought(Db db, JsonObject u, JsonObject c) {
        if (u == null) return false;
        long id = J.l(c, "id");
        if (enrolled(db, u, "course", id)) return true;
        for (JsonObject p : db.rows("packages")) {
            if (J.ids(p, "courseIds").contains(id) && enrolled(db, u, "package", J.l(p, "id"))) return true;
            for (JsonObject st : J.list(J.arr(p, "stages"))) {
                if (J.ids(st, "courseIds").contains(id) && (enrolled(db, u, "package", J.l(p, "id")) || enrolled(db, u, "stage", J.l(st, "id")))) return true;
            }
        }
        return J.l(c, "memberFlag") == 1 && UserRoutes.isVip(u);
    }

    static boolean collected(Db db, long uid, String kind, long id) {
        return db.find("collections", x -> J.l(x, "userId") == uid && kind.equals(J.s(x, "kind")) && J.l(x, "id") == id) != null;
    }

    static void collect(Db db, long uid, String kind, long id) {
        if (!collected(db, uid, kind, id)) db.arr("collections").add(J.o("userId", uid, "kind", kind, "id", id, "time", J.now()));
    }

    static void uncollect(Db db, long uid, String kind, Set<Long> ids) {
        db.remove("collections", x -> J.l(x, "userId") == uid && kind.equals(J.s(x, "kind")) && ids.contains(J.l(x, "id")));
    }

    static int collectors(Db db, String kind, long id) {
        return db.rows("collections", x -> kind.equals(J.s(x, "kind")) && J.l(x, "id") == id).size();
    }

    static String parentCode(Db db, String code) {
        for (JsonObject c : db.rows("pkgCategories")) for (JsonObject n : J.list(J.arr(c, "nextLeve"))) if (code.equals(J.s(n, "code"))) return J.s(c, "code");
        return "";
    }

    private static List<JsonObject> recommend(Db db, Req r, JsonObject c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : db.rows("courses", x -> x != c && visible(db, x, r.schoolId()) && J.l(x, "itemOneId") == J.l(c, "itemOneId"))) {
            l.add(course(db, r, x));
        }
        return l;
    }

    static JsonArray teachers(Db db, JsonObject row, boolean withCourses, Req r) {
        JsonArray out = new JsonArray();
        for (long id : J.ids(row, "teacherIds")) {
            JsonObject t = db.byId("teachers", "spec_id", id);
            if (t != null) out.add(teacher(db, t, withCourses, r));
        }
        return out;
    }

    /** A teacher as SpecialistModel, TeacherBean and RelatedTeachers read it. */
    static JsonObject teacher(Db db, JsonObject t, boolean withCourses, Req r) {
        long id = J.l(t, "spec_id");
        List<JsonObject> courses = db.rows("courses", c -> J.ids(c, "teacherIds").contains(id) && "CLASS_ON_SALE".equals(J.s(c, "publishStatus")));
        Set<Long> students = new LinkedHashSet<>();
        for (JsonObject c : courses) students.addAll(buyers(db, c));
        JsonObject v = J.put(t.deepCopy(), "id", id, "headPic", J.s(t, "pic_url"), "courseNum", courses.size(), "stuNum", students.size());
        if (withCourses) {
            JsonArray cs = new JsonArray();
            for (JsonObject c : courses) cs.add(course(db, r, c));
            v.add("courses", cs);
        }
        return v;
    }

    /** A course as CourseBean reads it, with the caller's buy, collect and study state. */
    static JsonObject course(Db db, Req r, JsonObject c) {
        JsonObject u = r.userOpt();
        long uid = u == null ? -1 : J.l(u, "id");
        JsonArray rel = new JsonArray();
        for (JsonObject t : J.list(teachers(db, c, false, r))) rel.add(J.o("name", J.s(t, "name"), "title", J.s(t, "title"), "headPic", J.s(t, "pic_url")));
        JsonArray tags = new JsonArray();
        for (long id : J.ids(c, "tagIds")) {
            JsonObject tag = db.byId("tags", "tag_id", id);
            if (tag != null) tags.add(J.s(tag, "tag_name"));
        }
        long percent = uid > 0 ? percent(db, uid, J.l(c, "id")) : 0;
        // The user's order of the course, else of a package holding it (checkHasProtocal finds the protocol from it).
        JsonObject order = null;
        for (JsonObject o : db.rows("orders", o -> J.l(o, "userId") == uid && !"PAY_CANCEL".equals(J.s(o, "status")))) {
            JsonObject p = db.find("packages", x -> J.s(x, "comId").equals(J.s(o, "commodityId")) && "COMMODITY_PACKAGE".equals(J.s(o, "commdityType")));
            boolean holds = p != null && (J.ids(p, "courseIds").contains(J.l(c, "id"))
                    || J.list(J.arr(p, "stages")).stream().anyMatch(st -> J.ids(st, "courseIds").contains(J.l(c, "id"))));
            if ("COMMODITY_CLASS".equals(J.s(o, "commdityType")) && J.s(o, "commodityId").equals(J.s(c, "comId")) || holds && order == null) order = o;
        }
        int buyers = buyers(db, c).size();
        int lessons = lectures(db, J.l(c, "id")).size();
        JsonObject teacher = db.byId("teachers", "spec_id", J.ids(c, "teacherIds").stream().findFirst().orElse(-1L));
        JsonObject pr = protocolOf(db, "courseIds", J.l(c, "id"));
        return J.put(J.strip(c, "tagIds", "teacherIds", "hot", "xuanke"), "buyFlag", bought(db, u, c) ? 1 : 0, "notBuyIsOutDate", 0, "user_see_auth", "ALL_USERS", "test_listen_auth", "ALL_USERS", "vipFlag", UserRoutes.isVip(u) ? 1 : 0,
                "collectFlag", collected(db, uid, "course", J.l(c, "comId")) ? 1 : 0, "userIsVip", UserRoutes.isVip(u) ? 1 : 0,
                "userMemberStatus", J.l(J.obj(r.company(), "sysConfig"), "serviceMember"), "userMemberId", J.l(u, "memberId"),
                "relatedTeachers", rel, "lytags", tags, "courseNum", lessons, "countLesson", lessons, "buyNum", buyers, "actualNum", J.l(c, "baseNum") + buyers,
                "ctLearnCount", String.valueOf(percent), "payNum", buyers,
                "classTypeLearnPercent", String.valueOf(percent),
                "orderId", order == null ? 0 : J.l(order, "id"), "protocolId", J.l(pr, "id"), "protocolConfig", pr == null ? 0 : 1,
                "protocolIsAgree", pr != null && signed(db, uid, J.l(pr, "id"), J.l(c, "id")) ? 1 : 0,
                "courseProtocolConfig", pr == null ? null : J.o("status", J.l(pr, "status"), "useTime", J.l(pr, "useTime")),
                "teacherId", J.l(teacher, "spec_id"), "teacherInfo", teacher);
    }

    /** A package as CoursePackageNewBean and CoursePackageBean read it. */
    static JsonObject pkg(Db db, Req r, JsonObject p, boolean detail) {
        JsonObject u = r.userOpt();
        long uid = u == null ? -1 : J.l(u, "id");
        // A task's package counts as bought for the users it is assigned to.
        boolean all = enrolled(db, u, "package", J.l(p, "id")) || J.ids(J.obj(p, "task"), "userIds").contains(uid);
        JsonArray stages = new JsonArray();
        List<Long> courseIds = new ArrayList<>(J.ids(p, "courseIds"));
        for (JsonObject st : J.list(J.arr(p, "stages"))) {
            JsonArray cs = new JsonArray();
            long done = 0;
            for (long id : J.ids(st, "courseIds")) {
                courseIds.add(id);
                JsonObject c = db.byId("courses", id);
                if (c == null) continue;
                done += uid > 0 ? percent(db, uid, id) : 0;
                if (detail) cs.add(course(db, r, c));
            }
            stages.add(J.o("id", J.l(st, "id"), "title", J.s(st, "title"), "realPrice", J.l(st, "realPrice"), "publishStatus", "ALLOW_SALE",
                    "isBuy", all || enrolled(db, u, "stage", J.l(st, "id")) ? 1 : 0, "stageLearnPercent", String.valueOf(done / Math.max(1, J.ids(st, "courseIds").size())),
                    "classTypes", cs));
        }
        JsonArray out = new JsonArray();
        long sum = 0, lessons = 0;
        for (long id : courseIds) {
            JsonObject c = db.byId("courses", id);
            if (c == null) continue;
            sum += uid > 0 ? percent(db, uid, id) : 0;
            lessons += lectures(db, id).size();
            if (detail && J.ids(p, "courseIds").contains(id)) out.add(course(db, r, c));
        }
        JsonObject task = J.obj(p, "task");
        long learn = sum / Math.max(1, courseIds.size());
        Set<Long> learners = new LinkedHashSet<>(J.ids(task, "userIds"));
        for (JsonObject e : db.rows("enrolments", e -> "package".equals(J.s(e, "kind")) && J.l(e, "id") == J.l(p, "id")
                || "stage".equals(J.s(e, "kind")) && J.list(J.arr(p, "stages")).stream().anyMatch(st -> J.l(st, "id") == J.l(e, "id")))) learners.add(J.l(e, "userId"));
        JsonObject pr = protocolOf(db, "packageIds", J.l(p, "id"));
        JsonObject test = J.obj(p, "pkgtest").deepCopy();
        if (p.has("pkgtest")) test.addProperty("showtest", p.has("jujiaPaperId") ? 1 : 0);
        JsonObject v = J.put(J.strip(p, "stages", "courseIds", "teacherIds", "task", "hot", "jujiaPaperId"), "hasColl", collected(db, uid, "package", J.l(p, "id")) ? 1 : 0,
                "hasBuy", all ? 1 : 0, "isValid", 1, "stageCount", stages.size(), "classTypeCount", courseIds.size(), "countLesson", lessons,
                "classPackageLearnPercent", String.valueOf(learn), "teachers", teachers(db, p, false, r), "relatedTeachers", teachers(db, p, false, r),
                "stuId", J.l(u, "stuId"), "userIsVip", UserRoutes.isVip(u) ? 1 : 0, "userMemberId", J.l(u, "memberId"),
                "userMemberStatus", J.l(J.obj(r.company(), "sysConfig"), "serviceMember"), "protocolId", J.l(pr, "id"), "protocolConfig", pr == null ? 0 : 1,
                "protocolIsAgree", pr != null && signed(db, uid, J.l(pr, "id"), J.l(p, "id")) ? 1 : 0, "payCount", learners.size(),
                "totalCount", J.l(p, "baseNum") + learners.size(), "taskFlag", p.has("task") ? 1 : 0, "taskStatus", learn >= 100 ? 2 : 1,
                "taskLearntime", studySeconds(db, uid, courseIds) / 60);
        if (p.has("pkgtest")) v.add("pkgtest", test);
        task.entrySet().forEach(e -> {
            if (!e.getKey().equals("userIds")) v.add(e.getKey(), e.getValue());
        });
        if (detail) {
            v.add("stageAndClassTypes", stages);
            v.add("outStageClasses", out);
        }
        return v;
    }
}
