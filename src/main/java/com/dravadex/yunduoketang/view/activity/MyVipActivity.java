/*
 * Shows the membership levels the student can buy or renew, but only when the school's member
 * service is switched on. That switch is read once from the local SysConfigService table. When it
 * is off, a hint is shown and nothing is requested. When it is on, the levels are fetched again on
 * every onResume, so the list refreshes after returning from another page. Views and the back
 * click are bound through ButterKnife.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.VipAreabBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.VipAreaAdpater;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的会员:会员等级和套餐列表,购买或续费经支付页;学校未开通会员服务时只显示提示
 */
public class MyVipActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.li_vip_disable_hint)
    View li_vip_disable_hint;
    @BindView(R.id.li_empty)
    View emptyView;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView myEmptyView;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        // Must run after setContentView, because the bound ids live in that layout.
        ButterKnife.bind(this);
        Drawable d = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // Without bounds, setCompoundDrawables would draw the icon at zero size.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        mBack.setCompoundDrawables(d, null, null, null);
        mTitle.setText(R.string.my_vip);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        myEmptyView.setHintContent("暂无会员信息");
        List<SysConfigService> config = mDaoSession.getSysConfigServiceDao().loadAll();
        // Open only when the table has a row whose serviceMember is exactly 1. The null check
        // comes before the comparison, so a null value never gets unboxed.
        boolean open = CheckUtil.isNotEmpty(config) && config.get(0).getServiceMember() != null && config.get(0).getServiceMember() == 1;
        li_vip_disable_hint.setVisibility(open ? View.GONE : View.VISIBLE);
        // The empty view stays hidden until a response reports no levels.
        emptyView.setVisibility(View.GONE);
        recyclerview.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list's visibility is the open flag set in onCreate. A closed service never triggers
        // a request.
        if (recyclerview.getVisibility() == View.VISIBLE) {
            getData();
        }
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void getData() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        mNetManager.getApiDataFirstNet("vip/vipArea", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<VipAreabBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<VipAreabBean>>() {
                        });
                        if (result.getFlag() != 0) {
                            noticeError(result.getMsg());
                            return;
                        }
                        VipAreabBean bean = result.getData();
                        // A null bean and an empty level list both count as empty.
                        boolean empty = bean == null || CheckUtil.isEmpty(bean.getCompanyMemberLevelAndLevelDetial());
                        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                        if (!empty) {
                            // The adapter gets the user's vip state, member id, company config and
                            // the level list.
                            recyclerview.setAdapter(new VipAreaAdpater(MyVipActivity.this, bean.getIsVip(), bean.getUserMemberId(),
                                    bean.getCompanyMemberConfig(), bean.getCompanyMemberLevelAndLevelDetial()));
                        }
                    }
                });
    }
}
