/*
 * Shows the user's orders in three tabs (all, finished, unfinished), each a MyOrderFragment given
 * a status string, with per-status counts in the tab titles. onCreate binds the views and builds
 * the tabs with zero counts. onResume calls getOrderCount each time the screen comes back to the
 * foreground, and the reply stores the three counts and rebuilds the titles. The request goes
 * through the injected mNetManager, and a reply with a non-zero flag is shown through noticeError
 * without changing the counts.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.OrderCountBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.MyOrderFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tl_2)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;

    @Inject
    DaoSession mDaoSession;
    @Inject
    public NetManager mNetManager;

    ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Counts from the last order/findGroupNum reply, 0 until one arrives. They appear only in the
     * tab titles.
     */
    private int mAllDataSize;
    private int mFinishedDataSize;
    private int mUnFinishedDataSize;

    @OnClick({R.id.toolbar_back})
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initView();
        initTable();
    }

    private void initView() {
        mTitle.setText(R.string.my_order);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate keeps the counts current after returning from
        // another screen. The first call comes after onCreate's tab setup, so the titles exist
        // before they are replaced.
        getOrderCount();
    }

    private void notifyTitleAndData() {
        // The order all, finished, unfinished must match the fragment order in initTable.
        String[] title = new String[]{getString(R.string.all, mAllDataSize),
                getString(R.string.finished, mFinishedDataSize),
                getString(R.string.unfinished, mUnFinishedDataSize)};
        // Calling setViewPager again with new titles is how the tab labels change on each refresh.
        slidingtablayout.setViewPager(mVpContent, title);
        slidingtablayout.notifyDataSetChanged();
    }


        private void initTable() {
        // The three status strings sit in the same order as the titles all, finished, unfinished,
        // so each position pairs a fragment with the matching title.
        tabFragments.add(MyOrderFragment.newInstance(this, ""));
        tabFragments.add(MyOrderFragment.newInstance(this, "PAY_SUCCESS"));
        tabFragments.add(MyOrderFragment.newInstance(this, "PAY_NON"));
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // Called after setAdapter because setViewPager reads the pager's pages. At this point the
        // titles show zero counts.
        notifyTitleAndData();

            slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
            slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
            slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
            slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
            slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
            // Both callbacks are empty, so no selected position is tracked, unlike on the message
            // screen.
            slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {

                }

                @Override
                public void onTabReselect(int position) {

                }
            });
    }

    public void getOrderCount() {
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance(this).getToken());
        object.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        object.addProperty("userId", Setting.getInstance(this).getUserId());
        // Sends token, schoolId and userId. The reply's data carries the all, completed and undone
        // order counts.
        mNetManager.getApiData("order/findGroupNum", object)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<OrderCountBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<OrderCountBean>>() {
                        });
                        // Flag 0 is success. Otherwise only the server message is shown, and the
                        // titles keep their previous counts.
                        if (result.getFlag() == 0) {
                            setMsgCount(result.getData());
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });

    }


    private void setMsgCount(OrderCountBean msgCountBean) {
        // For example, allNum 10, completedNum 7 and undoneNum 3 give titles formatted with 10, 7
        // and 3.
        mAllDataSize = msgCountBean.getAllNum();
        mFinishedDataSize = msgCountBean.getCompletedNum();
        mUnFinishedDataSize = msgCountBean.getUndoneNum();
        notifyTitleAndData();
    }




    @Override
    protected void createComponent() {
        // Fills the @Inject fields. getOrderCount uses mNetManager, so injection must have
        // happened before the first onResume.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
