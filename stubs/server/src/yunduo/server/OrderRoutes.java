/*
 * Part of the backend stand-in (stubs/server): orders and payment. An order is created unpaid. Only
 * an order of amount 0 (the first-login membership gift) is completed by appUnionPay, without a
 * payment channel. For any other order appUnionPay answers a WeChat or Alipay request with the
 * order's pay parameters (from the company's payConfig) and the order stays unpaid: no payment ever
 * comes back here. A payment that balance, points or coupons would cover entirely is refused. Free
 * goods (price 0) are enrolled through makeOrderZero.
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

import static yunduo.server.Req.fail;

final class OrderRoutes {
    private OrderRoutes() {
    }

    private static final String PAID = "PAY_SUCCESS", UNPAID = "PAY_NON", CANCELLED = "PAY_CANCEL";

    static void add(Api a) {
        Db db = a.db;
        a.on("payOrder/createAppOrder", r -> {
            JsonObject u = r.user();
            long uid = J.l(u, "id");
            String type = r.s("commodityType");
            long id = r.l("commodityId", -1);
            String name;
            double price;
            JsonObject order = J.o("userId", uid, "commdityType", type, "commodityId", r.s("commodityId"));
            switch (type) {
                case "COMMODITY_CLASS": {
                    JsonObject c = db.find("courses", x -> J.l(x, "comId") == id);
                    if (c == null) throw fail(1, "课程不存在");
                    if (CourseRoutes.bought(db, u, c)) throw fail(1, "您已购买该课程");
                    name = J.s(c, "name");
                    price = J.d(c, "realPrice");
                    break;
                }
                case "COMMODITY_PACKAGE": {
                    JsonObject p = db.find("packages", x -> J.l(x, "comId") == id);
                    if (p == null) throw fail(1, "课程包不存在");
                    if (CourseRoutes.enrolled(db, u, "package", J.l(p, "id"))) throw fail(1, "您已购买该课程包");
                    name = J.s(p, "name");
                    price = J.d(p, "realPrice");
                    for (JsonObject st : J.list(J.arr(p, "stages"))) {
                        if (J.l(st, "id") != r.l("stageId", -1)) continue;
                        if (CourseRoutes.enrolled(db, u, "stage", J.l(st, "id"))) throw fail(1, "您已购买该阶段");
                        name += " " + J.s(st, "title");
                        price = J.d(st, "realPrice");
                        order.addProperty("stageId", J.l(st, "id"));
                    }
                    break;
                }
                case "MEMBER": {
                    JsonObject cmld = null, level = null;
                    for (JsonObject l : J.list(J.arr(r.company(), "memberLevels"))) {
                        for (JsonObject c : J.list(J.arr(l, "cmld"))) {
                            if (J.l(c, "id") == id) {
                                cmld = c;
                                level = l;
                            }
                        }
                    }
                    if (cmld == null) throw fail(1, "会员套餐不存在");
                    name = J.s(level, "vipName") + " " + J.s(cmld, "name");
                    // The first-login gift (offered by system/isFirstLogin) is this membership at amount 0, once.
                    boolean gift = u.has("gift") && J.l(u, "gift") == id;
                    if (gift) u.remove("gift");
                    price = gift ? 0 : J.d(cmld, "price");
                    order.addProperty("memberType", r.s("memberType"));
                    break;
                }
                case "COMMODITY_DMT": {
                    JsonObject s = DmtRoutes.subject(db, id);
                    if (DmtRoutes.enrolment(db, uid, id) == null) throw fail(1, "请先提交报名信息");
                    JsonObject p = db.byId("packages", J.l(s, "pkgId"));
                    name = J.s(s, "title");
                    price = J.d(s, "price");
                    J.put(order, "dmtPkgId", J.l(s, "pkgId"), "dmtPkgComId", J.l(p, "comId"));
                    break;
                }
                case "INTEGRAL":
                    if (r.l("integralNum", 0) <= 0) throw fail(1, "请输入积分数量");
                    name = r.l("integralNum", 0) + J.s(J.obj(r.company(), "sysConfig"), "serviceIntegralName");
                    price = r.l("integralNum", 0) / (double) UserRoutes.exchangeScale(r.company());
                    break;
                case "YUER":
                    if (r.d("rechargeNum", 0) <= 0) throw fail(1, "请输入充值金额");
                    name = "余额充值";
                    price = r.d("rechargeNum", 0);
                    break;
                default:
                    throw fail(1, "不支持的商品类型");
            }
            long oid = db.nextId("orders", "id");
            db.add("orders", J.put(order, "id", oid, "orderNum", "YD" + J.time("yyyyMMddHHmmss", System.currentTimeMillis()) + oid, "commodityName", name,
                    "payPrice", price, "status", UNPAID, "payType", "", "orderTime", J.now(), "payTime", "", "payTimeStr", "", "couponCode", "",
                    "integralUsed", 0, "usedRecharge", 0));
            return J.o("order", view(order));
        });
        a.on("payOrder/appPayNew/*", r -> {
            JsonObject u = r.user();
            JsonObject o = payable(db, r);
            if (o == null) return null;
            JsonArray coupons = J.a(allowedCoupons(db, u, o));
            JsonObject cfg = J.obj(r.company(), "sysConfig");
            // A balance top-up is not paid from the balance.
            boolean recharge = J.d(u, "recharge") > 0 && !"YUER".equals(J.s(o, "commdityType"));
            return J.o("payOrder", view(o), "payTypeSupportList", J.a(J.obj(r.company(), "payConfig").keySet()),
                    "couponsOpenFlag", J.l(cfg, "couponsOpenflag") == 1, "allowUsedCoupons", coupons, "couponsUseWay", coupons.size() > 0 ? 1 : 0,
                    "rechargeUseFlag", recharge, "rechargeNum", recharge ? J.d(u, "recharge") : 0, "integralUseFlag", J.l(cfg, "serviceIntegral") == 1 && J.l(u, "integral") > 0,
                    "integralNum", J.l(u, "integral"));
        });
        a.on("payment/appUnionPay/*", r -> {
            JsonObject u = r.user();
            JsonObject o = payable(db, r);
            if (o == null) return null;
            if (J.d(o, "payPrice") <= 0) {
                complete(db, r, o);
                return new JsonObject();
            }
            JsonObject channel = J.obj(J.obj(r.company(), "payConfig"), r.s("payType"));
            if (channel.size() == 0) throw fail(1, "不支持的支付方式");
            double covered = 0;
            List<JsonObject> allowed = allowedCoupons(db, u, o);
            for (String code : r.s("couponCodes").split(",")) {
                if (code.isEmpty()) continue;
                JsonObject c = allowed.stream().filter(x -> J.s(x, "code").equals(code)).findFirst().orElse(null);
                if (c == null) throw fail(1, "优惠券不可用");
                covered += couponValue(c, J.d(o, "payPrice"));
            }
            if (r.d("recharge", 0) > ("YUER".equals(J.s(o, "commdityType")) ? 0 : J.d(u, "recharge"))) throw fail(1, "余额不足");
            if (r.d("usedIntegral", 0) > J.l(u, "integral")) throw fail(1, "积分不足");
            covered += r.d("recharge", 0) + r.d("usedIntegral", 0) / UserRoutes.exchangeScale(r.company());
            // Balance, points and coupons alone would pay the order: this stand-in never marks it paid.
            if (covered >= J.d(o, "payPrice")) throw fail(1, "支付通道未开通，订单未支付");
            return payParams(channel, o);
        });
        a.on("payOrder/checkHasProtocal", r -> {
            long id = r.l("id", 0);
            JsonObject o = db.find("orders", x -> J.l(x, "id") == id && J.l(x, "userId") == J.l(r.user(), "id"));
            if (id > 0 && o == null) throw fail(1, "订单不存在");
            // No order (id 0): a course's detail asks, to buy it or to open a lecture of it held without an order; the protocol
            // is the course's own (type 0), which the app then fetches by the course's protocolId (a null one would throw there).
            if (o == null) return J.o("protocol", J.o("type", 0));
            // The protocol of the order's goods (type 1 package, 0 course), keyed by the course's or package's id.
            boolean pkg = "COMMODITY_PACKAGE".equals(J.s(o, "commdityType"));
            JsonObject goods = !pkg && !"COMMODITY_CLASS".equals(J.s(o, "commdityType")) ? null
                    : db.find(pkg ? "packages" : "courses", x -> J.s(x, "comId").equals(J.s(o, "commodityId")));
            JsonObject p = goods == null ? null : CourseRoutes.protocolOf(db, pkg ? "packageIds" : "courseIds", J.l(goods, "id"));
            return J.o("protocol", p == null ? null : J.o("id", J.l(p, "id"), "type", pkg ? 1 : 0, "productId", J.l(goods, "id"),
                    "status", J.l(p, "status"), "useTime", J.l(p, "useTime")));
        });
        a.on("payOrder/makeOrderZero", r -> {
            JsonObject u = r.user();
            long uid = J.l(u, "id");
            if (r.l("dmtId", 0) > 0 || r.i("fromDMT", 0) == 1) {
                JsonObject s = DmtRoutes.subject(db, r.l("dmtId", -1));
                JsonObject e = DmtRoutes.enrolment(db, uid, J.l(s, "id"));
                if (e == null) throw fail(1, "请先提交报名信息");
                if (J.d(s, "price") > 0 && J.l(e, "paid") != 1) throw fail(1, "订单未支付");
                e.addProperty("paid", 1);
                enrol(db, uid, "package", J.l(s, "pkgId"));
                return null;
            }
            long com = r.l("comId", -1);
            JsonObject c = db.find("courses", x -> J.l(x, "comId") == com);
            if (c != null && r.l("packageId", 0) <= 0) {
                if (J.d(c, "realPrice") > 0) throw fail(1, "该课程不是免费课程");
                enrol(db, uid, "course", J.l(c, "id"));
                return null;
            }
            JsonObject p = db.find("packages", x -> J.l(x, "comId") == com || J.l(x, "id") == r.l("packageId", -1));
            if (p == null) throw fail(1, "商品不存在");
            for (JsonObject st : J.list(J.arr(p, "stages"))) {
                if (J.l(st, "id") != r.l("stageId", -1)) continue;
                if (J.d(st, "realPrice") > 0) throw fail(1, "该阶段不是免费的");
                enrol(db, uid, "stage", J.l(st, "id"));
                return null;
            }
            if (J.d(p, "realPrice") > 0) throw fail(1, "该课程包不是免费的");
            enrol(db, uid, "package", J.l(p, "id"));
            return null;
        });
        a.on("order/queryMyOrder", r -> {
            long uid = J.l(r.user(), "id");
            String status = r.s("payStatus");
            List<JsonObject> l = db.rows("orders", o -> J.l(o, "userId") == uid && (status.isEmpty() || status.equals(J.s(o, "status"))));
            l.sort((x, y) -> Long.compare(J.l(y, "id"), J.l(x, "id")));
            return CourseRoutes.views(r.page(l), OrderRoutes::view);
        });
        a.on("order/findGroupNum", r -> {
            long uid = J.l(r.user(), "id");
            List<JsonObject> l = db.rows("orders", o -> J.l(o, "userId") == uid);
            long paid = l.stream().filter(o -> PAID.equals(J.s(o, "status"))).count(), unpaid = l.stream().filter(o -> UNPAID.equals(J.s(o, "status"))).count();
            return J.o("allNum", l.size(), "completedNum", paid, "undoneNum", unpaid);
        });
        a.on("order/abolishOrder", r -> {
            JsonObject o = mine(db, r);
            if (!UNPAID.equals(J.s(o, "status"))) throw fail(1, "只能取消未支付的订单");
            o.addProperty("status", CANCELLED);
            r.msg = "订单已取消";
            return null;
        });
    }

    /** The user's unused, unexpired coupons whose threshold the order reaches. */
    private static List<JsonObject> allowedCoupons(Db db, JsonObject u, JsonObject o) {
        return db.rows("coupons", c -> J.l(c, "userId") == J.l(u, "id") && J.l(c, "status") == 0
                && J.s(c, "timeLimitTo").compareTo(J.today()) >= 0 && J.d(c, "overNum") <= J.d(o, "payPrice"));
    }

    /** What a coupon takes off, counted as the pay page counts it. */
    private static double couponValue(JsonObject c, double price) {
        switch (J.s(c, "useWay")) {
            case "DISCOUNT":
                return price * J.d(c, "discountNum") / 10;
            case "CUT":
                return J.d(c, "overCutNum");
            default:
                return J.d(c, "insCashNum");
        }
    }

    /** The channel's app pay request for the order (AppUnionPayBean), signed with the channel key. */
    private static JsonObject payParams(JsonObject channel, JsonObject o) {
        JsonObject p = J.o("appid", J.s(channel, "appid"), "partnerid", J.s(channel, "partnerid"), "prepayid", "pp" + J.s(o, "orderNum"),
                "package", J.s(channel, "package"), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        new TreeSet<>(p.keySet()).forEach(k -> text.append(k).append('=').append(J.s(p, k)).append('&'));
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest((text + "key=" + J.s(channel, "key")).getBytes(StandardCharsets.UTF_8));
            StringBuilder sign = new StringBuilder();
            for (byte b : h) sign.append(String.format("%02X", b));
            p.addProperty("sign", sign.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return p;
    }

    /** Marks an order of amount 0 paid and gives what it bought. */
    private static void complete(Db db, Req r, JsonObject o) {
        long uid = J.l(o, "userId"), id = J.l(o, "commodityId");
        J.put(o, "status", PAID, "payTime", J.now(), "payTimeStr", J.now());
        switch (J.s(o, "commdityType")) {
            case "COMMODITY_CLASS":
                enrol(db, uid, "course", J.l(db.find("courses", x -> J.l(x, "comId") == id), "id"));
                break;
            case "COMMODITY_PACKAGE":
                if (o.has("stageId")) enrol(db, uid, "stage", J.l(o, "stageId"));
                else enrol(db, uid, "package", J.l(db.find("packages", x -> J.l(x, "comId") == id), "id"));
                break;
            case "MEMBER":
                UserRoutes.grantMember(r.company(), db.byId("users", uid), id);
                break;
            case "COMMODITY_DMT":
                DmtRoutes.enrolment(db, uid, id).addProperty("paid", 1);
                enrol(db, uid, "package", J.l(o, "dmtPkgId"));
                break;
            default:
                break;
        }
    }

    static void enrol(Db db, long uid, String kind, long id) {
        if (db.find("enrolments", e -> J.l(e, "userId") == uid && kind.equals(J.s(e, "kind")) && J.l(e, "id") == id) == null) {
            db.arr("enrolments").add(J.o("userId", uid, "kind", kind, "id", id, "time", J.now()));
        }
    }

    /** The caller's order named by the path id, the "id" or the "orderId" parameter. */
    /** The caller's order still to pay; a paid one answers flag 10 and gives null, a cancelled one fails. */
    private static JsonObject payable(Db db, Req r) {
        JsonObject o = mine(db, r);
        if (PAID.equals(J.s(o, "status"))) {
            r.flag = 10;
            r.msg = "订单已支付";
            return null;
        }
        if (CANCELLED.equals(J.s(o, "status"))) throw fail(1, "订单已取消");
        return o;
    }

    private static JsonObject mine(Db db, Req r) {
        long id = r.l("pathId", r.l("orderId", r.l("id", -1)));
        JsonObject o = db.find("orders", x -> J.l(x, "id") == id && J.l(x, "userId") == J.l(r.user(), "id"));
        if (o == null) throw fail(1, "订单不存在");
        return o;
    }

    /** An order as OrderBean reads it; payStatus is the text the order list compares. */
    static JsonObject view(JsonObject o) {
        String st = J.s(o, "status");
        return J.put(J.strip(o, "userId", "status", "stageId", "memberType"), "payStatus",
                PAID.equals(st) ? "支付成功" : UNPAID.equals(st) ? "未支付" : "已取消");
    }
}
