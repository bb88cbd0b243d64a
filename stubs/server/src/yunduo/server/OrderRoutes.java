/*
 * Part of the backend stand-in (stubs/server): orders and payment. An order is created unpaid and
 * stays unpaid: this stand-in has no payment channel, so appUnionPay answers that the order is not
 * paid, and no route marks an order paid. Free goods (price 0) are enrolled through makeOrderZero.
 */
package yunduo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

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
                    price = J.d(cmld, "price");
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
                    price = r.l("integralNum", 0) / 100.0;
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
            JsonArray coupons = new JsonArray();
            for (JsonObject c : db.rows("coupons", c -> J.l(c, "userId") == J.l(u, "id") && J.l(c, "status") == 0
                    && J.s(c, "timeLimitTo").compareTo(J.today()) >= 0 && J.d(c, "overNum") <= J.d(o, "payPrice"))) coupons.add(c);
            JsonObject cfg = J.obj(r.company(), "sysConfig");
            return J.o("payOrder", view(o), "payTypeSupportList", J.a(List.of("PAY_TYPE_ZFB", "PAY_TYPE_WX")),
                    "couponsOpenFlag", J.l(cfg, "couponsOpenflag") == 1, "allowUsedCoupons", coupons, "couponsUseWay", 0,
                    "rechargeUseFlag", J.d(u, "recharge") > 0, "rechargeNum", J.d(u, "recharge"), "integralUseFlag", J.l(cfg, "serviceIntegral") == 1 && J.l(u, "integral") > 0,
                    "integralNum", J.l(u, "integral"));
        });
        a.on("payment/appUnionPay/*", r -> {
            JsonObject o = payable(db, r);
            if (o == null) return null;
            o.addProperty("payType", r.s("payType"));
            throw fail(1, "支付通道未开通，订单未支付");
        });
        a.on("payOrder/checkHasProtocal", r -> {
            long id = r.l("id", 0);
            JsonObject o = db.find("orders", x -> J.l(x, "id") == id && J.l(x, "userId") == J.l(r.user(), "id"));
            if (id > 0 && o == null) throw fail(1, "订单不存在");
            // No goods of this stand-in carry a signing protocol: type 1 (package) or 0 (course), status 0.
            return J.o("protocol", J.o("type", o != null && "COMMODITY_PACKAGE".equals(J.s(o, "commdityType")) ? 1 : 0, "status", 0, "useTime", 0));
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
            return null;
        });
    }

    private static void enrol(Db db, long uid, String kind, long id) {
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
