/*
 * Confirms and pays one order. It first loads the points-to-yuan exchangeScale, then asks
 * PayNewPresenter to create or load the order from the intent bundle. The presenter calls back
 * into showOrderInfo, changeCanBuy, setMOrderId and the protocol methods. The amount due is the
 * order price minus selected coupons, balance and points converted by exchangeScale, never below
 * 0. Every discount change asks the presenter to redraw the order. buy() checks that an order id
 * exists, the protocol is agreed and a pay type is chosen, then passes everything to appUnionPay.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.AppUnionPayBean;
import com.dravadex.yunduoketang.net.response.bean.CheckHasProtocalBean;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.net.response.bean.VipAreabBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.presenter.PayNewPresenter;
import com.dravadex.yunduoketang.view.bean.AppPayNewBean;
import com.dravadex.yunduoketang.view.bean.MyCouponBean;
import com.dravadex.yunduoketang.view.bean.PayFavourableInfoBean;
import com.dravadex.yunduoketang.view.fragment.PayFavourableFragment;
import com.dravadex.yunduoketang.view.typeEnum.CouponTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.PayTypeInfoEnum;
import com.dravadex.yunduoketang.view.widget.PayFavourableView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 支付页:课程、课程包、会员、点面突、余额充值和已有订单都经这里生成或载入订单,
 * 选择支付方式和优惠(优惠券、余额、积分)后提交支付
 */
public class PayNewActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;

    private PayNewPresenter mPresenter;
    /**
     * Stays -1 until the presenter calls setMOrderId, and buy() does nothing while it is -1.
     */
    private int mOrderId = -1;
    private boolean isFromOrder;
    /**
     * Starts true, so goods without a protocol can be bought without an agreement round-trip.
     */
    private boolean isAgree = true;
    // 积分抵扣比例:exchangeScale个积分抵1元,取自vip/vipArea的companyIntegralConfig
    private int exchangeScale = 1;
    private AppPayNewBean mAppPayNewBean;
    private PayTypeInfoEnum selectPayTypeInfoBean;
    /**
     * Entry i is shown as a radio button whose id is i + 1.
     */
    private List<PayTypeInfoEnum> mPayTypes = new ArrayList<>();

    private TextView mName;
    private TextView mOrderNum;
    private TextView mPrice;
    private TextView mRealPrice;
    private RadioGroup mPayTypeGroup;
    private PayFavourableView payfavourableview;
    private TextView tv_buy;
    private View mFavourableContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_new);
        Button back = findViewById(R.id.toolbar_back);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.title)).setText("确认支付");
        mName = findViewById(R.id.pay_commodity_name);
        mOrderNum = findViewById(R.id.pay_order_num);
        mPrice = findViewById(R.id.pay_price);
        mRealPrice = findViewById(R.id.pay_real_price);
        mPayTypeGroup = findViewById(R.id.pay_type_group);
        payfavourableview = findViewById(R.id.payfavourableview);
        mFavourableContainer = findViewById(R.id.pay_favourable_container);
        tv_buy = findViewById(R.id.tv_buy);
        tv_buy.setOnClickListener(v -> buy());
        mPayTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // 单选按钮的id是支付方式的序号加1
            if (checkedId >= 1 && checkedId <= mPayTypes.size()) {
                selectPayTypeInfoBean = mPayTypes.get(checkedId - 1);
            }
        });

        Bundle bundle = getIntent().getExtras();
        // True when the bundle has an orderId extra other than -1.
        isFromOrder = BundleUtil.getIntFormBundle(bundle, "orderId", -1) != -1;
        mPresenter = new PayNewPresenter(this, mNetManager);
        // The scale must be known before the order is shown, because the points discount is
        // divided by it.
        loadExchangeScale(bundle);
    }

    // 先取积分抵扣比例,再生成或载入订单
    private void loadExchangeScale(Bundle bundle) {
        JsonObject param = BasicBean.newInstance(this);
        param.addProperty("token", Setting.getInstance(this).getToken());
        param.addProperty("userId", Setting.getInstance(this).getUserId());
        mNetManager.getApiDataFirstNet("vip/vipArea", param).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<VipAreabBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<VipAreabBean>>() {
                });
                // The scale changes only for a positive configured value. Otherwise it stays 1,
                // which also keeps getIntegralValue from dividing by zero.
                if (result.getFlag() == 0 && result.getData() != null && result.getData().getCompanyIntegralConfig() != null
                        && result.getData().getCompanyIntegralConfig().getExchangeScale() > 0) {
                    exchangeScale = result.getData().getCompanyIntegralConfig().getExchangeScale();
                }
                // Both the success path and the error path continue to the order, so a failed
                // request only leaves the scale at 1.
                mPresenter.checkAndGenPayType(bundle);
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                mPresenter.checkAndGenPayType(bundle);
            }
        });
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes the coupon panel first, then leaves the page.
        if (mFavourableContainer.getVisibility() == View.VISIBLE) {
            hideFavourable();
        } else {
            super.onBackPressed();
        }
    }

    public PayNewPresenter getPresenter() {
        return mPresenter;
    }

    public void setMOrderId(int orderId) {
        mOrderId = orderId;
    }

    public boolean isFromOrder() {
        return isFromOrder;
    }

    public AppPayNewBean getMAppPayNewBean() {
        return mAppPayNewBean;
    }

    public PayTypeInfoEnum getSelectPayTypeInfoBean() {
        return selectPayTypeInfoBean;
    }

    public TextView getTv_buy() {
        return tv_buy;
    }

    public PayFavourableView getPayfavourableview() {
        return payfavourableview;
    }

    public double getRechargeValue() {
        // The balance amount currently chosen in the discount view.
        return payfavourableview.getSelectPayCoupon();
    }

    // 所用积分折合的金额
    public double getIntegralValue() {
        // For example, 250 points with exchangeScale 100 give 2.5.
        return payfavourableview.getSelectPayIntegral() / (double) exchangeScale;
    }

    /**
     * 有协议的商品先查签署状态,结果回到isAgreeProtocol;与课程详情一样按课程或课程包的id查
     */
    public void hasProtocalToNext(CheckHasProtocalBean bean) {
        if (bean == null || bean.getProtocol() == null) {
            return;
        }
        int type = bean.getProtocol().getType();
        // Protocol type 1 is looked up as a "classPackage"; any other type as a "course".
        mPresenter.getProtocol(bean.getProtocol().getId(), bean.getProtocol().getProductId(),
                type == 1 ? "classPackage" : "course", mOrderId, type);
    }

    public void isAgreeProtocol(int agree, int type) {
        // Only 1 counts as agreed. Any other value makes buy() stop with the protocol hint.
        isAgree = agree == 1;
        if (!isAgree) {
            noticeError(getString(R.string.course_protocol_hint));
        }
    }

    public void changeCanBuy(PayTypeInfoEnum bean, int position) {
        selectPayTypeInfoBean = bean;
        tv_buy.setEnabled(true);
        tv_buy.setAlpha(1f);
        // Radio ids start at 1. The guard skips the check when no button exists for that position.
        if (mPayTypeGroup.getChildCount() > position) {
            mPayTypeGroup.check(position + 1);
        }
    }

    /**
     * isChangePage为true时是新载入的订单;为false时只按当前所选优惠重画
     */
    public void showOrderInfo(AppPayNewBean bean, boolean isCommodityChanged, boolean isChangePage) {
        if (bean == null) {
            return;
        }
        mAppPayNewBean = bean;
        OrderBean order = bean.getPayOrder();
        mName.setText(order.getCommodityName());
        mOrderNum.setText("订单号:" + order.getOrderNum());
        // The price line always shows the order's full pay price, before discounts.
        mPrice.setText("¥" + CommonUtil.covertYuanToString(payPrice()));
        if (isChangePage) {
            // Pay types and radio buttons are rebuilt only for a newly loaded order. WECHAT gets
            // the WeChat label and every other type the Alipay label. The previous choice is
            // re-checked if it is still offered.
            mPayTypes = mPresenter.initPayTypeInfoList(bean);
            mPayTypeGroup.removeAllViews();
            for (int i = 0; i < mPayTypes.size(); i++) {
                RadioButton button = new RadioButton(this);
                button.setId(i + 1);
                button.setText(mPayTypes.get(i) == PayTypeInfoEnum.WECHAT ? "微信支付" : "支付宝支付");
                mPayTypeGroup.addView(button);
            }
            int selected = mPayTypes.indexOf(selectPayTypeInfoBean);
            if (selected >= 0) {
                mPayTypeGroup.check(selected + 1);
            }
        }
        // The presenter receives the reverse of isChangePage, together with the discount view,
        // when building the discount rows.
        List<PayFavourableInfoBean> favourables = mPresenter.initPayFavourableInfoBeanList(bean, !isChangePage, payfavourableview);
        payfavourableview.setData(favourables, this::onFavourableClick);
        mRealPrice.setText("实付:¥" + CommonUtil.covertYuanToString(getRealPrice()));
    }

    private double payPrice() {
        // A null pay price counts as 0.
        Double price = mAppPayNewBean.getPayOrder().getPayPrice();
        return price == null ? 0 : price;
    }

    private double getRealPrice() {
        // For example, price 100, coupons 20, balance 30 and 500 points at scale 100 give 100 − 20
        // − 30 − 5 = 45. The result is rounded through formatDouble2 and never drops below 0.
        double real = payPrice() - getPayFavourableListAllValue(payfavourableview.getSelectPayFavourableBeanList())
                - getRechargeValue() - getIntegralValue();
        return Math.max(0, CommonUtil.formatDouble2(real));
    }

    // 1000优惠券,1001余额,1002积分:余额和积分点一下全用(不超过待付金额),再点取消
    private void onFavourableClick(PayFavourableInfoBean bean) {
        // Coupons open PayFavourableFragment in the container, but only when the order has allowed
        // coupons.
        if (bean.getType() == 1000) {
            if (CheckUtil.isEmpty(mAppPayNewBean.getAllowUsedCoupons())) {
                noticeError("暂无可用优惠券");
                return;
            }
            mFavourableContainer.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.pay_favourable_container, PayFavourableFragment.newInstance()).commitAllowingStateLoss();
            return;
        }
        if (bean.getType() == 1001) {
            int used = payfavourableview.getSelectPayCoupon();
            // The balance is reset to 0 before getRealPrice runs, so the cap is based on the price
            // without the old balance. A second tap clears it. For example, a price of 45.6 with
            // balance 100 uses 45.
            payfavourableview.setSelectPayCoupon(0);
            payfavourableview.setSelectPayCoupon(used > 0 ? 0 : (int) Math.min(mAppPayNewBean.getRechargeNum(), Math.floor(getRealPrice())));
        } else if (bean.getType() == 1002) {
            int used = payfavourableview.getSelectPayIntegral();
            // The same toggle applies to points, capped in points. For example, 45.6 at scale 100
            // allows 4560, limited by the points the user has.
            payfavourableview.setSelectPayIntegral(0);
            payfavourableview.setSelectPayIntegral(used > 0 ? 0 : (int) Math.min(mAppPayNewBean.getIntegralNum(), Math.floor(getRealPrice() * exchangeScale)));
        }
        // Asks the presenter to reload the order, which redraws the page through showOrderInfo.
        mPresenter.orderInfo(mOrderId, true, false);
    }

    public void hideFavourable() {
        mFavourableContainer.setVisibility(View.GONE);
        mPresenter.orderInfo(mOrderId, true, false);
    }

    public List<MyCouponBean.DataBean> getCouponBeanByCode(Set<String> codes) {
        List<MyCouponBean.DataBean> list = new ArrayList<>();
        // A missing order, no allowed coupons or a null code set all give an empty list.
        if (mAppPayNewBean == null || CheckUtil.isEmpty(mAppPayNewBean.getAllowUsedCoupons()) || codes == null) {
            return list;
        }
        for (MyCouponBean.DataBean coupon : mAppPayNewBean.getAllowUsedCoupons()) {
            if (codes.contains(coupon.getCode())) {
                list.add(coupon);
            }
        }
        return list;
    }

    /**
     * 所选优惠券的减免总额,算法与PayNewPresenter的校验相同
     */
    public double getPayFavourableListAllValue(Set<String> codes) {
        double value = 0;
        for (MyCouponBean.DataBean coupon : getCouponBeanByCode(codes)) {
            CouponTypeEnum type = CouponTypeEnum.getTypeEnumByType(coupon.getUseWay());
            if (type == CouponTypeEnum.DISCOUNT) {
                // A discount coupon adds payPrice × discountNum / 10. For example, price 100 with
                // discountNum 8 adds 80. A cut coupon adds overCutNum, other known types add
                // insCashNum, and an unknown useWay adds nothing.
                value += payPrice() * coupon.getDiscountNum() / 10;
            } else if (type == CouponTypeEnum.CUT) {
                value += coupon.getOverCutNum();
            } else if (type != null) {
                value += coupon.getInsCashNum();
            }
        }
        return value;
    }

    private void buy() {
        // Returns silently until an order and its id have been loaded.
        if (mAppPayNewBean == null || mOrderId == -1) {
            return;
        }
        if (!isAgree) {
            noticeError(getString(R.string.course_protocol_hint));
            return;
        }
        if (selectPayTypeInfoBean == null) {
            noticeError("请选择支付方式");
            return;
        }
        String payType = null;
        // Finds the server's name for the chosen pay type. If several names map to it, the last
        // one wins, and payType stays null if none does.
        for (String name : mAppPayNewBean.getPayTypeSupportList()) {
            if (PayTypeInfoEnum.getTypeEnumByName(name) == selectPayTypeInfoBean) {
                payType = name;
            }
        }
        // The first argument is true when discounts cover the whole price.
        mPresenter.appUnionPay(getRealPrice() <= 0, mOrderId, payType, payfavourableview.getSelectPayFavourableBeanList(),
                payfavourableview.getSelectPayIntegral(), getRechargeValue());
    }

    /**
     * 支付宝SDK不在本应用中:订单保持未支付,转到支付结果页显示失败
     */
    public void toZfbPay(AppUnionPayBean bean) {
        mPresenter.toPayResultPage(1001);
    }
}
