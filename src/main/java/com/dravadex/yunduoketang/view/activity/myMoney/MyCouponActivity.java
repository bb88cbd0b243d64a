/*
 * Coupon screen with three CouponFragment pages, types 0 to 2, in a ViewPager driven by a
 * SlidingTabLayout, plus a toolbar button that opens a CardExchangeDialog. The dialog hands the
 * entered code to exchangeCoupon, which posts it with the saved token and user id through the
 * injected NetManager. On flag 0 the dialog closes and each page whose view exists refreshes;
 * otherwise the server message is shown and the dialog stays open.
 */
package com.dravadex.yunduoketang.view.activity.myMoney;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.dialog.CardExchangeDialog;
import com.dravadex.yunduoketang.view.fragment.CouponFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的优惠券:未使用、已使用、已过期三页,可兑换优惠券码
 */
public class MyCouponActivity extends BaseActivity {
    /**
     * Filled by the app component in createComponent; exchangeCoupon is its only user.
     */
    @Inject
    public NetManager mNetManager;

    /**
     * Holds the pages in tab order; the same list backs the pager adapter and is walked after an
     * exchange to refresh each page.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Created once in onCreate and reused for every exchange; it is dismissed only on a successful
     * exchange, so after a failure it stays open for another try.
     */
    private CardExchangeDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        Button back = findViewById(R.id.toolbar_back);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // Without explicit bounds setCompoundDrawables would draw the icon at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(R.string.my_coupon);

        // The page index doubles as the coupon type passed to CouponFragment, so this order must
        // match the tab titles below: 0 unused, 1 used, 2 expired.
        for (int type = 0; type < 3; type++) {
            mFragments.add(CouponFragment.newInstance(type));
        }
        ViewPager pager = findViewById(R.id.vp_content);
        // With three pages, a limit of 2 keeps both other pages alive from any position, so all
        // three fragments stay created and each can be refreshed after an exchange.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        SlidingTabLayout tabs = findViewById(R.id.slidingtablayout);
        tabs.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        tabs.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        tabs.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
        tabs.setViewPager(pager, new String[]{"未使用", "已使用", "已过期"});

        mDialog = CardExchangeDialog.newInstance(CardExchangeDialog.ExchangeType.EXCHANGE_TYPE_COUPON);
        // The dialog reports the entered code back through this method reference.
        mDialog.setOnExchangeListener(this::exchangeCoupon);
        Button exchange = findViewById(R.id.toolbar_right);
        exchange.setText("兑换");
        exchange.setOnClickListener(v -> mDialog.show(getSupportFragmentManager()));
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void exchangeCoupon(String code) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        params.addProperty("code", code);
        mNetManager.getApiData(UrlList.USERSCOUPONS_EXCHANGECOUPON, params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        // Parsed without a data type because only flag and msg are read.
                        YunduoApiResult result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult>() {
                        });
                        // If parsing yields null nothing happens: no message, and the dialog stays
                        // open.
                        if (result == null) {
                            return;
                        }
                        if (result.getFlag() == 0) {
                            mDialog.dismiss();
                            // noticeError is used here to show the success text as well.
                            noticeError("兑换成功");
                            for (Fragment fragment : mFragments) {
                                // A page whose swipeToLoadLayout is still null is skipped; only
                                // pages with it set get refresh().
                                if (((CouponFragment) fragment).swipeToLoadLayout != null) {
                                    ((CouponFragment) fragment).refresh();
                                }
                            }
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }
}
