/*
 * Part of the backend stand-in (stubs/server): tokens, login, sms codes, registration, the user's
 * profile, messages, sign-in, recharge cards, coupons and membership.
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static yunduo.server.Req.fail;

final class UserRoutes {
    private UserRoutes() {
    }

    private static final Random RANDOM = new Random();
    /** Profile fields user/modifyUser may change; the app sends a few under other names. */
    private static final String[] EDITABLE = {"nickName", "userSign", "email", "name", "addressDetail", "identityTypeCode", "identityId", "mobile",
            "birthday", "sex", "jobYear", "jobIndustry", "studentJob", "jobCity", "jobCompany", "province", "city", "county", "emergencyContact",
            "emergencyPhone", "weixinId", "username", "educationCode", "headPicMax", "hkAddress"};

    static void add(Api a) {
        Db db = a.db;
        a.on("company/getUserToken", r -> {
            JsonObject c = r.company();
            JsonObject u = db.byId("users", r.l("userId", -1));
            // A user token needs the user's sign when one is sent; a wrong sign gives an anonymous token.
            boolean bind = u != null && (!r.has("sign") || r.s("sign").equals(Api.sign(u)));
            return a.newSession(bind ? J.l(u, "id") : -1, J.l(c, "id")).token;
        });
        a.on("user/sendSms", r -> {
            String mobile = r.s("mobile"), type = r.s("type");
            if (!mobile.matches("1\\d{10}")) throw fail(1, "请输入正确的手机号");
            JsonObject u = byMobile(db, mobile);
            if ("regist".equals(type) && u != null) throw fail(1, "该手机号已注册");
            if (!"regist".equals(type) && u == null) throw fail(1, "该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000)), uuid = UUID.randomUUID().toString();
            a.sms.put(uuid, new String[]{mobile, code, type});
            return J.o("smsCode", code, "uuid", uuid);
        });
        a.on("user/login", r -> {
            JsonObject u = byMobile(db, r.s("mobile"));
            if (r.has("smsCode")) {
                checkSms(a, r, "login");
            } else if (u == null || !J.s(u, "password").equals(r.s("password"))) {
                throw fail(1, "账号或密码错误");
            }
            if (u == null) throw fail(1, "该手机号未注册");
            if (J.l(u, "deleteFlag") == 1) throw fail(1, "账号已被停用");
            u.addProperty("loginCount", J.l(u, "loginCount") + 1);
            if (r.session != null) r.session.userId = J.l(u, "id");
            r.top.addProperty("sign", Api.sign(u));
            return J.o("userId", J.l(u, "id"), "stuId", J.l(u, "stuId"), "vipFlag", isVip(u) ? 1 : 0, "schoolId", J.l(u, "schoolId"));
        });
        a.on("user/register", r -> {
            String mobile = r.s("mobile");
            if (byMobile(db, mobile) != null) throw fail(1, "该手机号已注册");
            if (r.s("password").length() < 6) throw fail(1, "密码至少6位");
            checkSms(a, r, "regist");
            long sid = db.byId("schools", r.l("schoolId", -1)) != null ? r.l("schoolId", -1) : r.schoolId();
            db.add("users", J.o("id", db.nextId("users", "id"), "stuId", db.nextId("users", "stuId"), "mobile", mobile, "password", r.s("password"),
                    "schoolId", sid, "username", mobile, "name", "", "nickName", "", "joinTime", String.valueOf(System.currentTimeMillis()),
                    "role", 0, "privilege", new JsonArray(), "faqMinute", 0, "recharge", 0.0, "integral", 0));
            return null;
        });
        a.on("user/schoolInfo", r -> {
            JsonObject u = r.user();
            JsonObject s = db.byId("schools", J.l(u, "schoolId"));
            return J.o("schoolId", J.l(u, "schoolId"), "schoolName", J.s(s, "schoolName"));
        });
        a.on("user/changePwd", r -> {
            JsonObject u = byMobile(db, r.s("mobile"));
            if (u == null) u = r.user();
            // every body carries the device "uuid" (BasicBean): the sms branch is the one that sends smsCode
            if (r.has("smsCode")) checkSms(a, r, "findPwd");
            else if (!J.s(u, "password").equals(r.s("oldPwd"))) throw fail(1, "原密码错误");
            if (r.s("newPwd").length() < 6) throw fail(1, "密码至少6位");
            u.addProperty("password", r.s("newPwd"));
            return null;
        });
        a.on("user/getCurrentUser", r -> {
            JsonObject u = r.user();
            r.extra.addProperty("role", J.l(u, "role"));
            r.extra.add("privilege", J.arr(u, "privilege"));
            return userView(db, r, u);
        });
        a.on("user/modifyUser", r -> {
            JsonObject u = r.user();
            JsonObject p = r.p.deepCopy();
            if (p.has("address_detail")) p.add("hkAddress", p.get("address_detail"));
            int n = 0;
            for (String k : EDITABLE) {
                if (!p.has(k) || (k.equals("mobile") && !p.get(k).getAsString().matches("1\\d{10}"))) continue;
                if (k.equals("mobile") && byMobile(db, p.get(k).getAsString()) != null && byMobile(db, p.get(k).getAsString()) != u) throw fail(1, "手机号已被使用");
                u.add(k, p.get(k));
                n++;
            }
            if (n == 0) throw fail(1, "没有可修改的内容");
            return null;
        });
        a.on("user/modifyUserHeadPic", r -> {
            JsonObject u = r.user();
            byte[] img = Base64.getMimeDecoder().decode(r.s("imageStream"));
            if (img.length == 0) throw fail(1, "请选择图片");
            String key = "head/" + J.l(u, "id") + "_" + a.files.size() + ".jpg";
            a.files.put(key, img);
            u.addProperty("headPicMax", "@/" + key);
            return J.o("headPicMax", "@/" + key);
        });
        a.on("user/queryIdentityType", r -> db.arr("identityTypes"));
        a.on("user/wechat/binding2", r -> {
            JsonObject u = r.user();
            String name = URLDecoder.decode(r.s("name"), "UTF-8");
            if (!r.has("uid")) throw fail(1, "微信授权失败");
            u.add("wechat", J.o("uid", r.s("uid"), "name", name, "iconurl", r.s("iconurl")));
            u.addProperty("userNickname", name);
            return J.o("userNickname", name, "binding", true);
        });
        a.on("user/registerConfig", r -> J.o("openUserName", J.l(J.obj(r.company(), "sysConfig"), "openUserName")));
        // 微信绑定：授权码换不到微信资料（没有微信服务器），绑定记下授权码
        a.on("user/wechat/config", r -> {
            JsonObject u = r.user(), w = J.obj(u, "wechat"), c = J.obj(r.company(), "wechat");
            return J.o("appId", J.s(c, "appId"), "openSwitch", J.l(c, "openSwitch") == 1, "binding", w.size() > 0, "userNickname", J.s(w, "name"));
        });
        a.on("user/wechat/binding", r -> {
            JsonObject u = r.user();
            if (!r.has("wxCode")) throw fail(1, "微信授权失败");
            if (db.find("users", x -> x != u && J.s(J.obj(x, "wechat"), "uid").equals(r.s("wxCode"))) != null) throw fail(1, "该微信已绑定其他账号");
            String name = "微信用户" + r.s("wxCode").substring(Math.max(0, r.s("wxCode").length() - 4));
            u.add("wechat", J.o("uid", r.s("wxCode"), "name", name, "iconurl", ""));
            return null;
        });
        a.on("user/wechat/unbinding", r -> {
            JsonObject u = r.user();
            if (u.remove("wechat") == null) throw fail(1, "尚未绑定微信");
            return null;
        });
        a.on("user/bindMobile", r -> {
            JsonObject u = r.user();
            if (byMobile(db, r.s("mobile")) != null) throw fail(1, "该手机号已注册");
            checkSms(a, r, "regist");
            u.addProperty("mobile", r.s("mobile"));
            return null;
        });
        a.on("usersCoupons/exchangeCoupon", r -> {
            JsonObject u = r.user();
            JsonObject c = db.find("coupons", x -> J.l(x, "userId") == 0 && J.s(x, "code").equalsIgnoreCase(r.s("code")));
            if (c == null) throw fail(1, "兑换码无效或已被使用");
            c.addProperty("userId", J.l(u, "id"));
            return null;
        });
        a.on("studyCard/checkStudyCodeReList", r -> {
            long uid = J.l(r.user(), "id");
            JsonObject card = db.find("studyCards", x -> J.s(x, "code").equalsIgnoreCase(r.s("code")));
            if (card == null) throw fail(1, "学习码不存在");
            // 学习码归首个使用者：再次兑换仍列出课程，他人兑换被拒
            if (card.has("usedBy") && J.l(card, "usedBy") != uid) throw fail(1, "学习码已被使用");
            card.addProperty("usedBy", uid);
            JsonArray arrays = new JsonArray();
            for (long id : J.ids(card, "courseIds")) {
                OrderRoutes.enrol(db, uid, "course", id);
                JsonObject c = CourseRoutes.courseById(db, id);
                arrays.add(J.o("id", id, "name", J.s(c, "name"), "cover", J.s(c, "cover"), "typeName", J.l(c, "liveFlag") == 1 ? "直播" : "录播",
                        "baseNum", J.l(c, "baseNum"), "buyNum", J.l(c, "buyNum"), "videoFlag", J.l(c, "videoFlag"),
                        "classModuleList", J.a(List.of(J.o("totalClassHour", CourseRoutes.lectures(db, id).size())))));
            }
            for (long id : J.ids(card, "packageIds")) {
                OrderRoutes.enrol(db, uid, "package", id);
                JsonObject p = CourseRoutes.pkgById(db, id);
                int courses = J.ids(p, "courseIds").size();
                for (JsonObject st : J.list(J.arr(p, "stages"))) courses += J.ids(st, "courseIds").size();
                arrays.add(J.o("id", id, "name", J.s(p, "name"), "cover", J.s(p, "cover"), "classTypeCount", courses, "stageCount", J.arr(p, "stages").size(),
                        "totalCount", courses));
            }
            return J.o("type", J.l(card, "type"), "arrays", arrays);
        });
        a.on("user/getStudentReadSum", r -> {
            long uid = J.l(r.user(), "id");
            List<JsonObject> m = db.rows("messages", x -> J.l(x, "userId") == uid);
            int read = (int) m.stream().filter(x -> J.l(x, "read") == 1).count();
            return J.o("read", read, "unRead", m.size() - read, "total", m.size());
        });
        a.on("user/queryMyMessage", r -> {
            long uid = J.l(r.user(), "id");
            int type = r.i("type", 0);
            List<JsonObject> l = db.rows("messages", x -> J.l(x, "userId") == uid && (type == 0 || (J.l(x, "read") == 1) == (type == 1)));
            l.sort((x, y) -> J.s(y, "createTime").compareTo(J.s(x, "createTime")));
            JsonArray out = new JsonArray();
            for (JsonObject m : J.list(r.page(l))) out.add(J.put(m, "read", J.l(m, "read")));
            return out;
        });
        a.on("user/readMessage", r -> {
            message(db, r).addProperty("read", 1);
            return null;
        });
        a.on("user/delMessage", r -> {
            JsonObject m = message(db, r);
            db.remove("messages", x -> x == m);
            return null;
        });
        a.on("system/signIn", r -> {
            long uid = J.l(r.user(), "id");
            boolean signed = db.find("signIns", x -> J.l(x, "userId") == uid && J.s(x, "date").equals(J.today())) != null;
            if ("click".equals(r.s("type"))) {
                if (signed) throw fail(1, "今天已签到");
                db.arr("signIns").add(J.o("userId", uid, "date", J.today()));
                return null;
            }
            if (!signed) throw fail(1, "今天还没有签到");
            return null;
        });
        a.on("system/getSignList", r -> {
            long uid = J.l(r.user(), "id");
            JsonArray out = new JsonArray();
            for (JsonObject x : db.rows("signIns", x -> J.l(x, "userId") == uid && J.s(x, "date").startsWith(r.s("date")))) {
                out.add(J.o("signDate", J.s(x, "date")));
            }
            return out;
        });
        a.on("recharge/chargeCard", r -> {
            JsonObject u = r.user();
            JsonObject card = db.find("rechargeCards", x -> J.s(x, "code").equalsIgnoreCase(r.s("code")));
            if (card == null) throw fail(1, "充值卡不存在");
            if (card.has("usedBy")) throw fail(1, "充值卡已被使用");
            card.addProperty("usedBy", J.l(u, "id"));
            u.addProperty("recharge", J.d(u, "recharge") + J.d(card, "amount"));
            return J.d(card, "amount");
        });
        Api.Handler coupons = r -> {
            long uid = J.l(r.user(), "id");
            List<JsonObject> all = db.rows("coupons", x -> J.l(x, "userId") == uid);
            int[] count = new int[3];
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject c : all) {
                int st = couponStatus(c);
                count[st]++;
                if (st == r.i("type", 0)) chosen.add(J.put(c.deepCopy(), "status", st));
            }
            JsonArray page = r.page(chosen);
            int size = Math.max(1, r.i("pageSize", 10));
            return J.o("notUsed", count[0], "alreadyUsed", count[1], "expired", count[2], "totalCount", chosen.size(),
                    "totalPage", (chosen.size() + size - 1) / size, "page", Math.max(1, r.i("page", 1)), "pageSize", size, "data", page);
        };
        a.on("usersIntegral/getCouponByPage", coupons);
        // 带 type 是优惠券分页（CouponFragment），不带 type 是积分记录（MyPointsActivity）
        a.on("usersIntegral/findByPage", r -> {
            if (r.has("type")) return coupons.run(r);
            long uid = J.l(r.user(), "id");
            List<JsonObject> l = db.rows("integralRecords", x -> J.l(x, "userId") == uid);
            l.sort((x, y) -> J.s(y, "updateTime").compareTo(J.s(x, "updateTime")));
            return J.o("dataList", r.page(l));
        });
        a.on("vip/vipArea", r -> vipArea(r, r.userOpt(), false));
        a.on("system/isFirstLogin", r -> vipArea(r, r.user(), true));
        a.on("shenhai/checkInfoComplete", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"name", "mobile", "identityId"}) if (J.s(u, k).isEmpty()) return null;
            throw fail(1, "个人信息已完善");
        });
        Api.Handler credit = r -> {
            JsonObject u = r.user();
            long course = r.l("classTypeId", -1);
            if (CourseRoutes.percent(db, J.l(u, "id"), course) < 100) throw fail(1, "课程尚未学完");
            JsonArray got = J.arr(u, "credited");
            for (JsonElement e : got) if (e.getAsLong() == course) throw fail(1, "已获得该课程学分");
            got.add(course);
            u.add("credited", got);
            u.addProperty("faqMinute", J.l(u, "faqMinute") + 1);
            return null;
        };
        a.on("user/checkCanGetCredit", credit);
        a.on("coursePackage/checkCanGetCredit", credit);
    }

    static JsonObject byMobile(Db db, String mobile) {
        return mobile.isEmpty() ? null : db.find("users", u -> J.s(u, "mobile").equals(mobile));
    }

    private static void checkSms(Api a, Req r, String type) {
        String[] s = a.sms.get(r.s("uuid"));
        if (s == null || !s[0].equals(r.s("mobile")) || !s[1].equals(r.s("smsCode")) || !s[2].equals(type)) throw fail(1, "验证码错误");
        a.sms.remove(r.s("uuid"));
    }

    private static JsonObject message(Db db, Req r) {
        long uid = J.l(r.user(), "id"), id = r.l("id", -1);
        JsonObject m = db.find("messages", x -> J.l(x, "id") == id && J.l(x, "userId") == uid);
        if (m == null) throw fail(1, "消息不存在");
        return m;
    }

    /** Points worth 1 yuan: the company's integral exchangeScale. */
    static long exchangeScale(JsonObject company) {
        return Math.max(1, J.l(J.obj(company, "integralConfig"), "exchangeScale"));
    }

    /** Makes the user a member of the level of the membership package (cmld) for its length in months. */
    static void grantMember(JsonObject company, JsonObject u, long cmldId) {
        for (JsonObject l : J.list(J.arr(company, "memberLevels"))) {
            for (JsonObject c : J.list(J.arr(l, "cmld"))) {
                if (J.l(c, "id") != cmldId) continue;
                long from = Math.max(System.currentTimeMillis(), J.l(u, "memberEnd"));
                J.put(u, "memberId", J.l(l, "id"), "memberEnd", from + J.l(c, "length") * 30 * 86400000L, "memberBuyLength", J.l(c, "length"));
            }
        }
    }

    static boolean isVip(JsonObject u) {
        return u != null && J.l(u, "memberId") > 0 && J.l(u, "memberEnd") > System.currentTimeMillis();
    }

    private static int couponStatus(JsonObject c) {
        if (J.l(c, "status") == 1) return 1;
        return J.s(c, "timeLimitTo").compareTo(J.today()) < 0 ? 2 : 0;
    }

    /** The profile as getCurrentUser returns it (read as NewUserInfoBean, UserInfoBean and UserInfo). */
    static JsonObject userView(Db db, Req r, JsonObject u) {
        JsonObject v = J.strip(u, "password", "role", "privilege", "wechat", "loginCount", "credited", "memberEnd", "dmtInfo", "firstLoginAsked", "gift");
        JsonObject s = db.byId("schools", J.l(u, "schoolId"));
        boolean vip = isVip(u);
        JsonObject level = level(r.company(), J.l(u, "memberId"));
        return J.put(v, "schoolType", J.l(s, "schoolType"), "scoreFlag", J.l(s, "scoreFlag"), "schoolDomain", J.s(s, "schoolDomain"),
                "schoolName", J.s(s, "schoolName"), "deleteFlag", J.l(s, "deleteFlag"), "memberId", J.l(u, "memberId"),
                "memberEndTime", J.l(u, "memberEnd") > 0 ? J.iso(J.l(u, "memberEnd")) : null,
                "memberBuyLength", J.l(u, "memberBuyLength"), "memberStatus", J.l(J.obj(r.company(), "sysConfig"), "serviceMember"),
                "isVip", vip ? 1 : 0, "vipIsOverdue", vip ? "1" : "0", "userVipConfigIco", J.s(level, "ico"), "memberIcon", J.s(level, "ico"),
                "integralRemaining", J.l(u, "integral"), "recharge", J.d(u, "recharge"), "userNickname", J.s(J.obj(u, "wechat"), "name"));
    }

    static JsonObject level(JsonObject company, long id) {
        for (JsonObject l : J.list(J.arr(company, "memberLevels"))) if (J.l(l, "id") == id) return l;
        return new JsonObject();
    }

    /**
     * The membership offer. For isFirstLogin memberStatus is 0 except the first time a non-member asks:
     * that answer offers the first level's first package (the one the home orders) as a gift, at amount 0.
     */
    private static JsonObject vipArea(Req r, JsonObject u, boolean firstLogin) {
        JsonObject c = r.company();
        long service = J.l(J.obj(c, "sysConfig"), "serviceMember");
        boolean vip = isVip(u);
        JsonArray levels = new JsonArray();
        for (JsonObject l : J.list(J.arr(c, "memberLevels"))) levels.add(J.strip(l, "cmlcs"));
        long status = firstLogin ? (!u.has("firstLoginAsked") && !vip ? service : 0) : service;
        if (firstLogin && !u.has("firstLoginAsked")) {
            u.addProperty("firstLoginAsked", 1);
            JsonArray cmld = J.arr(J.list(J.arr(c, "memberLevels")).stream().findFirst().orElse(null), "cmld");
            if (status != 0 && cmld.size() > 0) u.addProperty("gift", J.l(cmld.get(0).getAsJsonObject(), "id"));
        }
        return J.o("memberStatus", status, "vipId", vip ? J.l(u, "memberId") : 0, "isVip", vip ? 1 : 0, "userMemberId", J.l(u, "memberId"),
                "vipEndDate", J.l(u, "memberEnd"), "limitDay", vip ? (J.l(u, "memberEnd") - System.currentTimeMillis()) / 86400000L : 0,
                "memberBuyLength", J.l(u, "memberBuyLength"), "companyMemberConfig", J.obj(c, "memberConfig"),
                "companyIntegralConfig", J.o("exchangeScale", exchangeScale(c), "name", J.s(J.obj(c, "sysConfig"), "serviceIntegralName")),
                "companyMemberLevelAndLevelDetial", levels);
    }
}
