/*
 * Drives a course-shop checkout screen by sending network requests and passing parsed results back
 * to the PayNewActivity that owns it. Entry starts in checkAndGenPayType, which either pays an
 * existing order or creates one with createAppOrder; both routes reach orderedPay. orderedPay runs
 * a protocol check and loads the pay page data through orderInfo. The activity then builds its
 * pay-method and discount rows from initPayTypeInfoList and initPayFavourableInfoBeanList, and
 * checks coupon picks with the isCoupons* methods. appUnionPay submits the payment and hands off
 * to Alipay, WeChat or toPayResultPage, which forwards the shared flag and closes the screen.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.AppCreateOrderBean;
import com.dravadex.yunduoketang.net.response.bean.AppUnionPayBean;
import com.dravadex.yunduoketang.net.response.bean.CheckHasProtocalBean;
import com.dravadex.yunduoketang.net.response.bean.GetProtocalBean;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.pay.WeixinPay;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.PayResultNewActivity;
import com.dravadex.yunduoketang.view.bean.AppPayNewBean;
import com.dravadex.yunduoketang.view.bean.MyCouponBean;
import com.dravadex.yunduoketang.view.bean.PayFavourableInfoBean;
import com.dravadex.yunduoketang.view.typeEnum.CommdityTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.CouponTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.PayTypeInfoEnum;
import com.dravadex.yunduoketang.view.widget.PayFavourableView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PayNewPresenter {

    /**
     * The screen this presenter reads state from and reports to; every callback below calls back
     * into it.
     */
    private PayNewActivity activity;
    NetManager mNetManager;
    /**
     * Filled in by orderInfo only when the loaded order is a COMMODITY_DMT order, and read later
     * by buyDMTPkg; they stay null until such an order has been loaded.
     */
    private Integer dmtPkgId, dmtId, dmtPkgComId;
    /**
     * Sent unchanged to the result page as the PayResultNewActivity.FLAG extra; stays -1 unless
     * setFlag is called first.
     */
    int flag = -1;
    /**
     * True while the most recently loaded order is a DMT order; orderInfo rewrites it on every
     * successful load.
     */
    boolean fromDMT = false;

    public PayNewPresenter(PayNewActivity activity, NetManager mNetManager) {
        this.activity = activity;
        this.mNetManager = mNetManager;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Asks the server whether order or commodity `id` needs a signed protocol before payment can
     * go on.
     */
    public void payOrdercheckHasProtocal(int id) {
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance(activity).getToken());
        jsonObject.addProperty("id", id);
        mNetManager.getApiDataFirstNet("payOrder/checkHasProtocal", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult<CheckHasProtocalBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<CheckHasProtocalBean>>() {
                        });
                        // Flag 0 passes the result data to the activity; any other flag shows the
                        // server message and closes the screen.
                        if (result.getFlag() == 0) {
                            activity.hasProtocalToNext(result.getData());

                        } else {
                            ToastUtil.showStringToast(activity, result.getMsg());
                            activity.finish();
                        }
                    }

                    // A failed request does not close the screen: the activity is told to continue
                    // with null, so hasProtocalToNext must accept null.
                    @Override
                    protected void onHandleError(Throwable e) {
                        activity.hasProtocalToNext(null);
                    }
                });
    }

    /**
     * Chooses what to pay for from the launch Bundle, in a fixed order of precedence: an existing
     * orderId wins, then integral exchange, balance recharge, DMT subject, membership, and finally
     * a plain commodity. Only the first match runs. If no key matches, nothing is requested.
     * Missing int keys default to -1, so the "> 0" tests also reject zero amounts. For example,
     * comId "12" with packageid 3 and stageId 5 sends commodityType COMMODITY_PACKAGE with stageId
     * "5".
     */
    public void checkAndGenPayType(Bundle mBundle) {
        int orderId = BundleUtil.getIntFormBundle(mBundle, "orderId", -1);
        String comId = BundleUtil.getStringFormBundle(mBundle, "comId");
        int dmt_subjectId = BundleUtil.getIntFormBundle(mBundle, "dmt_subjectId", -1);
        int packageid = BundleUtil.getIntFormBundle(mBundle, Common.PAY_KEY_PACKAGEID, -1);
        int stageId = BundleUtil.getIntFormBundle(mBundle, Common.PAY_KEY_STAGEID, -1);
        String memberType = BundleUtil.getStringFormBundle(mBundle, Common.PAY_KEY_MEMBERTYPE);
        int memberId = BundleUtil.getIntFormBundle(mBundle, Common.PAY_KEY_MEMBERID, -1);
        int integralNum = BundleUtil.getIntFormBundle(mBundle, "key_integralnum", -1);
        int rechargeNum = BundleUtil.getIntFormBundle(mBundle, "key_cost", -1);
        Map<String, String> paramsMap = new HashMap<>();
        // Token and userId are put into the map up front, but the orderId branch does not use this
        // map.
        paramsMap.put("token", Setting.getInstance(activity).getToken());
        paramsMap.put("userId", Setting.getInstance(activity).getUserId() + "");
        if (orderId != -1) {//订单支付
            orderedPay(orderId);
        } else if (integralNum > 0) {//积分兑换余额
            paramsMap.put("integralNum", integralNum + "");
            paramsMap.put("commodityType", "INTEGRAL");
            createAppOrder(paramsMap);
        } else if (rechargeNum > 0) {//充值到余额
            paramsMap.put("rechargeNum", rechargeNum + "");
            paramsMap.put("commodityType", "YUER");
            createAppOrder(paramsMap);
        } else if (dmt_subjectId > 0) {//点面突支付
            paramsMap.put("commodityId", dmt_subjectId + "");
            paramsMap.put("commodityType", "COMMODITY_DMT");
            createAppOrder(paramsMap);
        } else if (CheckUtil.isNotEmpty(memberType) && memberId != -1) {//会员支付
            paramsMap.put("commodityId", memberId + "");
            paramsMap.put("commodityType", "MEMBER");
            paramsMap.put("memberType", memberType);
            createAppOrder(paramsMap);
        } else if (CheckUtil.isNotEmpty(comId)) {//参数1商品编号，2新版id，3阶段id
            paramsMap.put("commodityId", comId);
            // A package id marks the newer package commodity type; stageId is added only when it
            // is also present.
            if (packageid != -1) {
                paramsMap.put("commodityType", "COMMODITY_PACKAGE");
                if (stageId != -1) {
                    paramsMap.put("stageId", stageId + "");
                }
            } else {
                //说明是老版的
                paramsMap.put("commodityType", "COMMODITY_CLASS");
            }
            createAppOrder(paramsMap);
        }

    }

    /**
     * Shared entry for paying an order, whether it already existed or was just created. The id is
     * stored on the activity first so later calls can read it. The protocol check and the
     * page-data load are then sent one after the other, and their callbacks run independently of
     * each other.
     */
    public void orderedPay(int orderId) {
        activity.setMOrderId(orderId);
        payOrdercheckHasProtocal(orderId);
        orderInfo(orderId, false, true);
    }

    /**
     * Places a zero-price order for the DMT package, using the ids that orderInfo stored from the
     * last DMT order; it sends fromDMT=1, and its success callback does nothing with the response.
     */
    public void buyDMTPkg() {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("comId", dmtPkgComId);
        jsonObject.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        jsonObject.addProperty("packageId", dmtPkgId);
        jsonObject.addProperty("dmtId", dmtId);
        jsonObject.addProperty("fromDMT", 1);
        mNetManager.getApiData("payOrder/makeOrderZero", jsonObject, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> t) {

            }
        });
    }

    /**
     * With isChangePage false, no request is sent and the bean the activity already holds is shown
     * again. With isChangePage true, the pay-page data for orderId is fetched, DMT ids are
     * recorded when needed, and then the same showOrderInfo call is made. The two boolean
     * arguments are passed through to the activity unchanged.
     */
    public void orderInfo(int orderId, boolean isCommodityChanged, boolean isChangePage) {
        if (!isChangePage) {
            //说明不需要额外访问支付页面信息
            activity.showOrderInfo(activity.getMAppPayNewBean(), isCommodityChanged, isChangePage);
            return;
        }
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance(activity).getToken());
        jsonObject.addProperty("userId", Setting.getInstance(activity).getUserId());
        String url = UrlList.getPayorderApppaynew(orderId + "");

        mNetManager.postApiDataWithAllUrl(url, jsonObject, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                YunduoApiResult<AppPayNewBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<AppPayNewBean>>() {
                });
                if (result.getFlag() == 0) {
                    AppPayNewBean appPayNewBean = result.getData();
                    if (CheckUtil.isNotEmpty(appPayNewBean)) {
                        OrderBean orderBean = appPayNewBean.getPayOrder();
                        // For DMT orders the commodity id string is parsed as an int into dmtId,
                        // next to the package ids that buyDMTPkg will later send.
                        if(CommdityTypeEnum.getTypeEnumByName(orderBean.getCommdityType())== CommdityTypeEnum.COMMODITY_DMT){//点面突
                            fromDMT = true;
                            dmtPkgId = orderBean.getDmtPkgId();
                            dmtId = Integer.parseInt(orderBean.getCommodityId());
                            dmtPkgComId = orderBean.getDmtPkgComId();
                        }else{
                            fromDMT = false;
                        }
                        activity.showOrderInfo(appPayNewBean, isCommodityChanged, isChangePage);
                    }
                } else if (result.getFlag() == 10) {
                    //支付成功
                    toPayResultPage(1000);
                } else {
                    activity.noticeError(result.getMsg());
                    activity.finish();
                }
            }

            // Any network failure closes the pay screen after the base subscriber has handled the
            // error.
            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                activity.finish();
            }
        });

    }

    /**
     * Submits payment for orderId with the chosen method, coupons, integral and balance. The
     * method name is mapped to an enum before the request is sent, so the switch below uses the
     * value from the time of the call. When zeroPay is set, success goes straight to the result
     * page and no payment SDK is opened.
     */
    public void appUnionPay(boolean zeroPay, int orderId, String payType, Set<String> couponSet, double integralValue, double rechargeValue) {
        JsonObject params = getAppUnionPayParams(payType, couponSet, integralValue, rechargeValue);
        PayTypeInfoEnum payTypeInfoEnum = PayTypeInfoEnum.getTypeEnumByName(payType);
        String url = getAppUnionPayUrl(orderId);
        mNetManager.postApiDataWithAllUrl(url, params, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                YunduoApiResult<AppUnionPayBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<AppUnionPayBean>>() {
                });
                if (result.getFlag() == 0) {
                    if (zeroPay) {
                        //说明是零元支付，直接跳到成功页
                        toPayResultPage(1000);
                    } else {
                        // Only ALIPAY and WECHAT start a payment SDK; for any other pay type a
                        // successful response leads to no further action.
                        switch (payTypeInfoEnum) {
                            case ALIPAY:
                                activity.toZfbPay(result.getData());
                                break;
                            case WECHAT:
                                toWXPay(result.getData());
                                break;
                        }
                    }
                } else if (result.getFlag() == 10) {
                    //支付成功
                    toPayResultPage(1000);
                } else {
                    activity.noticeError(result.getMsg());
                }
            }
        });
    }

    /**
     * Builds the body for the union-pay request. Coupon codes are joined with commas and the final
     * comma is removed, so a set of "A" and "B" gives "A,B" or "B,A", depending on the set's
     * iteration order. Integral and balance are added only when they are positive and are sent as
     * double strings, so 5 becomes "5.0".
     */
    public JsonObject getAppUnionPayParams(String payType, Set<String> couponsCodes, double integralValue, double rechargeValue) {
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("userId", Setting.getInstance(activity).getUserId());
        params.addProperty("payType", payType);
        if (CheckUtil.isNotEmpty(couponsCodes)) {
            StringBuffer couponsCode = new StringBuffer();
            for (String couponCode : couponsCodes) {
                couponsCode.append((couponCode + ","));
            }
            String couponsStr = couponsCode.toString();
            // Removes the trailing comma that the loop adds after the last code.
            couponsStr = couponsStr.substring(0, couponsStr.length() - 1);
            params.addProperty("couponCodes", couponsStr);
        }
        if (integralValue > 0) {
            params.addProperty("usedIntegral", integralValue + "");
        }
        if (rechargeValue > 0) {
            params.addProperty("recharge", rechargeValue + "");
        }

        return params;
    }

    public String getAppUnionPayUrl(int orderId) {
        return UrlList.getPaymentAppUnionPay(orderId + "");
    }

    /**
     * 生成订单
     */
    private void createAppOrder(Map<String, String> paramsMap) {
        // The server creates an order from the commodity parameters; on success the new order id
        // goes into orderedPay, so a new order follows the same path as an existing one.
        mNetManager.postApiData("payOrder/createAppOrder", paramsMap)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult<AppCreateOrderBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<AppCreateOrderBean>>() {
                        });
                        if (result.getFlag() == 0) {
                            AppCreateOrderBean data = result.getData();
                            // If the response has flag 0 but no data, no further step is taken.
                            if (CheckUtil.isNotEmpty(data)) {
                                OrderBean orderBean = data.getOrder();
                                orderedPay(orderBean.getId());

                            }
                        } else {
                            activity.noticeError(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the signing state of a protocol for the product and order, then tells the activity
     * whether the user counts as having agreed. The `type` argument is not sent to the server and
     * is only passed back to isAgreeProtocol.
     */
    public void getProtocol(long protocolId, int pId, String productType, long orderId, int type) {
        JsonObject jo = BasicBean.newInstance(activity);
        jo.addProperty("token", Setting.getInstance(activity).getToken());
        jo.addProperty("schoolId", Setting.getInstance(activity).getSchoolId());
        jo.addProperty("userId", Setting.getInstance(activity).getUserId());
        jo.addProperty("protocolId", protocolId);
        jo.addProperty("productId", pId);
        jo.addProperty("productType", productType);
        jo.addProperty("orderId", orderId);
        mNetManager.getApiDataFirstNet("course/getSignProtocol", jo)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult<GetProtocalBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<GetProtocalBean>>() {
                        });
                        if (result.getFlag() == 0) {
                            GetProtocalBean proBean = result.getData();
                            String protocolType = proBean.getType();
                            int agree;
                            // Only protocol type "1" uses the agree value from the server; every
                            // other type is reported as agreed (1).
                            if (protocolType.equals("1")) {
                                agree = proBean.getAgree();
                            } else {
                                agree = 1;
                            }
                            activity.isAgreeProtocol(agree, type);
                        } else {
                            activity.noticeError(result.getMsg());
                        }
                    }
                });
    }


    /**
     * Turns the server's supported pay-method names into enums, sorted by their sortby value. For
     * example, sortby values 2 and 1 come out in the order 1, 2. If the bean or its list fails the
     * emptiness check, the buy button is disabled and dimmed, and an empty list is returned.
     */
    public List<PayTypeInfoEnum> initPayTypeInfoList(AppPayNewBean appPayNewBean) {
        List<PayTypeInfoEnum> dataList = new ArrayList<>();
        if (CheckUtil.isEmpty(appPayNewBean) || CheckUtil.isEmpty(appPayNewBean.getPayTypeSupportList())) {
            activity.getTv_buy().setEnabled(false);
            activity.getTv_buy().setAlpha(0.5f);
            return dataList;
        }
        for (String name : appPayNewBean.getPayTypeSupportList()) {
            dataList.add(PayTypeInfoEnum.getTypeEnumByName(name));
        }
        //排序
        Collections.sort(dataList, new Comparator<PayTypeInfoEnum>() {
            @Override
            public int compare(PayTypeInfoEnum o1, PayTypeInfoEnum o2) {
                return o1.getSortby() - o2.getSortby();
            }
        });
        // A default pay method is chosen only when the activity has none selected yet, so
        // reloading the page keeps the user's choice.
        if (CheckUtil.isEmpty(activity.getSelectPayTypeInfoBean())) {
            OrderBean orderBean = appPayNewBean.getPayOrder();
            if (CheckUtil.isNotEmpty(orderBean) && CheckUtil.isNotEmpty(orderBean.getPayType())) {
                PayTypeInfoEnum bean = PayTypeInfoEnum.getTypeEnumByName(orderBean.getPayType());
                int currentPosition = 0;
                // Looks for the order's saved pay type in the sorted list; if it is not there,
                // currentPosition stays 0 and the first method is selected.
                for (int i = 0; i < dataList.size(); i++) {
                    PayTypeInfoEnum temp = dataList.get(i);
                    if (bean == temp) {
                        currentPosition = i;
                        break;
                    }
                }
                activity.changeCanBuy(dataList.get(currentPosition), currentPosition);
                //获取当前支付方式
            } else {
                //默认选中第一个
                activity.changeCanBuy(dataList.get(0), 0);
            }
        }
        return dataList;
    }

    /**
     * Builds up to three discount rows in this order: coupons (type 1000), balance (1001) and
     * integral (1002). Each row is added only when its server flag is set and true. In each row
     * the text comes from the first source that has a value: the view's current selection (only
     * when isOrderDetailBuy), then the amounts saved on an existing order, and otherwise the
     * amount available. Saved order values are also written back into payfavourableview, so later
     * validation sees them as already chosen.
     */
    public List<PayFavourableInfoBean> initPayFavourableInfoBeanList(AppPayNewBean appPayNewBean, boolean isOrderDetailBuy, PayFavourableView payfavourableview) {
        List<PayFavourableInfoBean> payFavourableInfoBeanList = new ArrayList<>();
        if (CheckUtil.isEmpty(appPayNewBean)) {
            return payFavourableInfoBeanList;
        }
        OrderBean orderBean = appPayNewBean.getPayOrder();
        if (CheckUtil.isNotEmpty(appPayNewBean.getCouponsOpenFlag()) && appPayNewBean.getCouponsOpenFlag()) {
            //有优惠券
            SpanUtils couponSpanUtils = new SpanUtils();
            if (isOrderDetailBuy && CheckUtil.isNotEmpty(payfavourableview.getSelectPayFavourableBeanList())) {
                //由自己状态再优先显示
                couponSpanUtils.append("已选择").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).append(payfavourableview.getSelectPayFavourableBeanList().size() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).setBold().append("张").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12));
            } else {
                // An existing order's comma-separated coupon codes go through a set, so duplicates
                // merge; "a,b,a" becomes two codes and shows a count of 2.
                if (CheckUtil.isNotEmpty(orderBean.getCouponCode())) {
                    //说明从已有订单进入
                    String[] couponIds = orderBean.getCouponCode().split(",");
                    Set<String> set = new HashSet<>();
                    if (CheckUtil.isNotEmpty(couponIds)) {
                        for (int i = 0; i < couponIds.length; i++) {
                            set.add(couponIds[i]);
                        }
                    }
                    payfavourableview.setSelectPayFavourableBeanList(set);
                    couponSpanUtils.append("已选择").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).append(set.size() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).setBold().append("张").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12));
                } else {
                    List<MyCouponBean.DataBean> couponsList = appPayNewBean.getAllowUsedCoupons();
                    if (CheckUtil.isNotEmpty(couponsList)) {
                        // Without a saved selection, the row shows how many coupons are allowed;
                        // when there are none the text is grey.
                        couponSpanUtils.append(couponsList.size() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).setBold().append("张可用").setForegroundColor(activity.getResources().getColor(R.color.black)).setFontSize(SizeUtils.sp2px(12));
                    } else {
                        couponSpanUtils.append("0张可用").setForegroundColor(activity.getResources().getColor(R.color.gray_four)).setFontSize(SizeUtils.sp2px(12));
                    }
                }
            }
            PayFavourableInfoBean couponInfo = new PayFavourableInfoBean();
            couponInfo.setType(1000);
            couponInfo.setName("优惠劵");
            couponInfo.setSpCoupon(couponSpanUtils.create());
            payFavourableInfoBeanList.add(couponInfo);
        }
        if (CheckUtil.isNotEmpty(appPayNewBean.getRechargeUseFlag()) && appPayNewBean.getRechargeUseFlag()) {
            //余额支付
            SpanUtils couponSpanUtils = new SpanUtils();
            // For the balance row, getSelectPayCoupon is read as the balance amount already chosen
            // in the view.
            if (isOrderDetailBuy && payfavourableview.getSelectPayCoupon() > 0) {
                //由自己状态再优先显示
                couponSpanUtils.append("已用").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).append(payfavourableview.getSelectPayCoupon() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).setBold().append("元").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12));
            } else {
                if (orderBean.getUsedRecharge() > 0) {
                    //说明从已有订单进入
                    payfavourableview.setSelectPayCoupon(orderBean.getUsedRecharge());
                    couponSpanUtils.append("已用").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).append(orderBean.getUsedRecharge() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).setBold().append("元").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12));
                } else {
                    if (appPayNewBean.getRechargeNum() > 0) {
                        couponSpanUtils.append(appPayNewBean.getRechargeNum() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).setBold().append("元可用").setForegroundColor(activity.getResources().getColor(R.color.black)).setFontSize(SizeUtils.sp2px(12));
                    } else {
                        couponSpanUtils.append("0元可用").setForegroundColor(activity.getResources().getColor(R.color.gray_four)).setFontSize(SizeUtils.sp2px(12));
                    }
                }
            }
            PayFavourableInfoBean couponInfo = new PayFavourableInfoBean();
            couponInfo.setType(1001);
            couponInfo.setName("余额");
            couponInfo.setSpCoupon(couponSpanUtils.create());
            payFavourableInfoBeanList.add(couponInfo);
        }
        if (CheckUtil.isNotEmpty(appPayNewBean.getIntegralUseFlag()) && appPayNewBean.getIntegralUseFlag()) {
            //积分支付
            SpanUtils couponSpanUtils = new SpanUtils();
            // The integral unit name comes from CommonUtil, and the same name is used as the row
            // title and as the unit in its text.
            String noIntegralName = CommonUtil.getIntegralName();
            if (isOrderDetailBuy && payfavourableview.getSelectPayIntegral() > 0) {
                //由自己状态再优先显示
                couponSpanUtils.append("已用").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).append(payfavourableview.getSelectPayIntegral() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).setBold().append(noIntegralName).setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12));
            } else {
                if (orderBean.getIntegralUsed() > 0) {
                    //说明从已有订单进入
                    payfavourableview.setSelectPayIntegral(orderBean.getIntegralUsed());
                    couponSpanUtils.append("已用").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).append(orderBean.getIntegralUsed() + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).setBold().append(noIntegralName).setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12));
                } else {
                    if (appPayNewBean.getIntegralNum() > 0) {
                        // The (int) cast drops any fraction from the available integral before it
                        // is shown.
                        couponSpanUtils.append((int) (appPayNewBean.getIntegralNum()) + "").setForegroundColor(CommonUtil.getColor(R.color.blue)).setFontSize(SizeUtils.sp2px(12)).setBold().append(noIntegralName + "可用").setForegroundColor(activity.getResources().getColor(R.color.black)).setFontSize(SizeUtils.sp2px(12));
                    } else {
                        couponSpanUtils.append("0" + noIntegralName + "可用").setForegroundColor(activity.getResources().getColor(R.color.gray_four)).setFontSize(SizeUtils.sp2px(12));
                    }
                }
            }
            PayFavourableInfoBean couponInfo = new PayFavourableInfoBean();
            couponInfo.setType(1002);
            couponInfo.setName(noIntegralName);
            couponInfo.setSpCoupon(couponSpanUtils.create());
            payFavourableInfoBeanList.add(couponInfo);
        }
        return payFavourableInfoBeanList;
    }

    /**
     * Receives the WeChat SDK response and reacts only to responses of type 5. errCode 0 opens the
     * result page with 1000, and any other code (cancel, error) opens it with 1001. Both paths
     * close the pay screen.
     */
    IWXAPIEventHandler iwxapiEventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {

        }

        @Override
        public void onResp(BaseResp baseResp) {
            //类型5为微信支付结果
            if (!CheckUtil.isEmpty(baseResp) && baseResp.getType() == 5) {
                Logger.d("weixin BaseResper rCode" + baseResp.errCode);

                //0：支付成功；-1：错误；-2：用户取消；
                if (baseResp.errCode != 0) {
                    toPayResultPage(1001);
                } else {
                    toPayResultPage(1000);
                }
            }
        }
    };

    /**
     * Passes the union-pay response and the handler above to WeixinPay, so the payment result
     * comes back through iwxapiEventHandler.
     */
    public void toWXPay(AppUnionPayBean appUnionPayBean) {
        WeixinPay weixinPay = new WeixinPay(activity, appUnionPayBean, iwxapiEventHandler);
        weixinPay.pay();
    }

    /**
     * Builds the Alipay SDK pay URL from the order id, a fixed paytype of "ZFB" and the token.
     */
    public String getAliPayUrl(OrderBean orderBean) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        String token2 = Setting.getInstance(activity).getToken();
        // The token is URL-encoded as UTF-8 before it goes into the query string; if encoding
        // throws, the raw token is used, but Java platforms always support UTF-8.
        try {
            token2 = URLEncoder.encode(token2, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        paramsMap.put("orderId", orderBean.getId() + "");
        paramsMap.put("paytype", "ZFB");
        paramsMap.put("token", token2);
        return UrlList.ROOT_URL + "payOrder/sdkpay?" + CommonUtil.getUrlParamsByStrMap(paramsMap);
    }

    /**
     * Opens the result page with the result code, whether the screen came from an order, and the
     * presenter's flag. The pay screen is then finished, so going back does not return to it.
     */
    public void toPayResultPage(int result) {
        Intent payResultIntent = new Intent(activity, PayResultNewActivity.class);
        payResultIntent.putExtra(PayResultNewActivity.KEY_RESULT, result);
        payResultIntent.putExtra(PayResultNewActivity.KEY_ISFROMORDER, activity.isFromOrder());
        payResultIntent.putExtra(PayResultNewActivity.FLAG, flag);
        Log.e("商品id----",flag+"");
        activity.startActivity(payResultIntent);
        activity.finish();
    }


    /**
     * 选择优惠券的时候需要判断
     * 1. 优惠券的金额是否大于支付金额
     * 2. 相同类型的优惠券不能同时使用
     * 3. 根据优惠券的类型计算优惠金额，必须不小于0.01元
     * 4. 所有优惠券的金额+余额+积分不能大于支付金额
     */
    public boolean isValideForCouponsCanSelectWithPrice(boolean isUseCoupons, Set<String> set, MyCouponBean.DataBean couponBean) {
        if (isUseCoupons) {
            //使用优惠券
            if (!isCouponsCanSelect(couponBean)) {
                ToastUtil.showStringToast(activity, "该优惠券减免金额大于支付金额");
                return false;
            }
            if (!isCouponsCanSelectWithType(set, couponBean)) {
                ToastUtil.showStringToast(activity, "相同类型的优惠券只能用一张");
                return false;
            }
            if (!isCouponsCanSelectWithPrice(couponBean)) {
                ToastUtil.showStringToast(activity, "优惠券减免金额必须大于0.01元");
                return false;
            }
        } else {
            if (!isCouponsCanSelect(couponBean)) {
                ToastUtil.showStringToast(activity, "该优惠券减免金额大于支付金额");
                return false;
            }
            if (!isCouponsCanSelectWithPrice(couponBean)) {
                ToastUtil.showStringToast(activity, "优惠券减免金额必须大于0.01元");
                return false;
            }
        }
        return true;
    }

    //这里只判断和优惠券优惠价相关的问题
    public boolean isCouponsCanSelectWithType(Set<String> set, MyCouponBean.DataBean couponBean) {
        //判断是否能选择
        OrderBean orderBean = activity.getMAppPayNewBean().getPayOrder();
        //优惠券
        CouponTypeEnum couponTypeEnum = CouponTypeEnum.getTypeEnumByType(couponBean.getUseWay());
        // When couponsUseWay is 0 the type rule is not applied and the check passes.
        if (activity.getMAppPayNewBean().getCouponsUseWay() != 0) {
            boolean canUse = true;
            //应该是只判断可以使用的优惠券
            List<MyCouponBean.DataBean> list = activity.getCouponBeanByCode(set);
            // The codes already chosen are resolved to coupon beans through the activity. Any
            // chosen coupon of the same CouponTypeEnum blocks the new one; for example, with one
            // CASH coupon already chosen, a second CASH coupon is rejected.
            for (MyCouponBean.DataBean temp : list) {
                if (CouponTypeEnum.getTypeEnumByType(temp.getUseWay()) == couponTypeEnum) {
                    //如果相同了，说明有类型相同的优惠券选中
                    canUse = false;
                    break;
                }
            }
            return canUse;
        }
        return true;
    }

    //这里只判断和优惠券优惠价相关的问题
    public boolean isCouponsCanSelectWithPrice(MyCouponBean.DataBean couponBean) {
        //判断是否能选择
        OrderBean orderBean = activity.getMAppPayNewBean().getPayOrder();
        //优惠券
        CouponTypeEnum couponTypeEnum = CouponTypeEnum.getTypeEnumByType(couponBean.getUseWay());
        double price = 0;
        // OKBUY and CASH use the fixed cash value, DISCOUNT takes payPrice × discountNum / 10, and
        // CUT uses the reduction amount. For example, payPrice 100 with discountNum 9 gives 90.
        // Any other type leaves price at 0, so the check below fails.
        switch (couponTypeEnum) {
            case OKBUY:
            case CASH:
                //付款即可
                price = couponBean.getInsCashNum();
                break;
            case DISCOUNT:
                //打折
                price = orderBean.getPayPrice() * (couponBean.getDiscountNum()) / 10;
                break;
            case CUT:
                //减免
                price = couponBean.getOverCutNum();
                break;
        }

        // The deduction must be at least 0.01; for example, 0.005 is rejected.
        if (price >= 0.01) {
            //说明减免价格不小于1分
            return true;
        }
        return false;
    }

    //这里只判断和优惠券优惠价相关的问题
    public boolean isCouponsCanSelect(MyCouponBean.DataBean couponBean) {
        //判断是否能选择
        OrderBean orderBean = activity.getMAppPayNewBean().getPayOrder();
        //优惠券
        CouponTypeEnum couponTypeEnum = CouponTypeEnum.getTypeEnumByType(couponBean.getUseWay());
        double price = 0;
        // Computes the same per-type deduction as isCouponsCanSelectWithPrice.
        switch (couponTypeEnum) {
            case OKBUY:
            case CASH:
                //付款即可
                price = couponBean.getInsCashNum();
                break;
            case DISCOUNT:
                //打折
                price = orderBean.getPayPrice() * (couponBean.getDiscountNum()) / 10;
                break;
            case CUT:
                //减免
                price = couponBean.getOverCutNum();
                break;
        }

        //余额和积分的已使用金额
        double usedValue = activity.getRechargeValue() + activity.getIntegralValue();
        // In single-coupon mode only this coupon's deduction is counted: price 30 plus used 20
        // against payPrice 100 passes, because 50 <= 100.
        if (activity.getMAppPayNewBean().getCouponsUseWay() == 0) {
            //不能使用优惠券的时候
            if (price + usedValue <= orderBean.getPayPrice()) {
                return true;
            } else {
                return false;
            }
        } else {
            //可以使用优惠券
            Set<String> currentSet = activity.getPayfavourableview().getSelectPayFavourableBeanList();
            Set<String> needSet = new HashSet<String>();
            needSet.addAll(currentSet);
            needSet.add(couponBean.getCode());
            //判断可用的优惠券中 所有优惠券的可用总值+积分+余额是否大于支付金额
            if (activity.getPayFavourableListAllValue(needSet) + usedValue <= orderBean.getPayPrice()) {
                return true;
            } else {
                return false;
            }

        }
    }

}
