/*
 * Shows VIP privilege courses in tabs, one tab for each entry of the list the server returns.
 * onCreate binds the views and calls initView, which reads the member id from the intent and calls
 * getData. A successful reply goes to initVipPrivilege, which builds the tabs once and then hands
 * the course list to the fragment on the current page. Selecting a tab stores that tab's id in
 * memberId and calls getData again only if its fragment has no data yet. memberId is therefore
 * shared state that decides which member the next request asks for.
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
import com.dravadex.yunduoketang.net.response.bean.CmlcsBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.VipPrivilegeBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.VipAreaMoreFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VipAreaMoreActivity extends BaseActivity{
    /**
     * Intent extra key for the id of the tab to open first; initView reads it into memberId.
     */
    public static String KEY_MEMBERID = "key_memberId";

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    /**
     * One VipAreaMoreFragment per tab, in the same order as tabBeans, so one pager position
     * indexes both lists.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    List<CmlcsBean> tabBeans;
    /**
     * memberId 0 means no member is chosen, and getData then leaves it out of the request.
     * screenWidth is in pixels and is used only to size the tabs.
     */
    int memberId = 0,screenWidth;
    @Inject
    NetManager mNetManager;
    @Inject
    public DaoSession mDaoSession;
    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_area_more);
        ButterKnife.bind(this);
        initView();
    }
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
    private void initView() {
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // Compound drawables are drawn only once bounds are set, so the tinted back arrow gets its
        // intrinsic size here.
        drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables( drawable, null, null, null );
        mTitle.setText(R.string.membersarea_privilege);
        screenWidth = ScreenUtils.getScreenWidth(mCtx);
        Bundle bundle = getIntent().getExtras();
        memberId = BundleUtil.getIntFormBundle(bundle,KEY_MEMBERID);
        getData();
    }
    public void getData() {
        JsonObject object = BasicBean.newInstance(mCtx);
        object.addProperty("token", Setting.getInstance(mCtx).getToken());
        object.addProperty("schoolId", Setting.getInstance(mCtx).getSchoolId());
        // Only a positive id is sent, so a first load without an id asks the server with no
        // memberId field.
        if(memberId>0){
            object.addProperty("memberId",memberId);
        }
        mNetManager.getApiDataFirstNet("vip/vipPrivilege", object)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {

                        YunduoApiResult<VipPrivilegeBean> apiResult = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<VipPrivilegeBean>>() {
                                });
                        // Flag 0 marks success. Any other flag shows the server's message and
                        // leaves the existing tabs as they are.
                        if(apiResult.getFlag()==0){
                            initVipPrivilege(apiResult.getData());
                        }else{
                            noticeError(apiResult.getMsg());
                        }

                    }


                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        // Before the first successful reply no fragments exist, so there is
                        // nothing to stop. After that, the fragment on the current page is told
                        // the refresh has ended.
                        if(tabFragments.isEmpty()) return;
                        VipAreaMoreFragment fragment = (VipAreaMoreFragment) tabFragments.get(mVpContent.getmCurrentPosition());
                        fragment.refreshComplete();
                    }
                });
    }

    /**
     * Tabs must be built before the courses are delivered, because intData looks up its target
     * fragment in tabFragments. A null or empty bean is ignored.
     */
    private void initVipPrivilege(VipPrivilegeBean bean) {
       if(CheckUtil.isEmpty(bean)) return;
        initTab(bean.getCmlcs());
        intData(bean.getVipCourses());
    }

    /**
     * Hands the courses to the fragment at the pager's current position. After a tab switch, that
     * is the newly selected tab, whose id was just sent.
     */
    private void intData(List<CourseBean> vipCourses) {
        if(tabFragments.isEmpty()) return;
        VipAreaMoreFragment fragment = (VipAreaMoreFragment) tabFragments.get(mVpContent.getmCurrentPosition());
        fragment.initData(vipCourses);
    }

    /**
     * Builds the fragments, titles and tab styling from the category list, then selects the tab
     * whose id equals memberId.
     */
    private void initTab(List<CmlcsBean> cmlcs) {
       // tabs are built only once, from the first non-empty list
       if(CheckUtil.isEmpty(cmlcs)||CheckUtil.isNotEmpty(tabBeans)) return;
        tabBeans = cmlcs;
        int count = cmlcs.size();
        int selectIndex = 0;
        tabFragments.clear();
        String[] tabString = new String[count];
        for(int i=0;i<count;i++){
            CmlcsBean bean = cmlcs.get(i);
            // If several ids match, the last match wins. With no match the first tab stays
            // selected.
            if(bean.getId()==memberId){
                selectIndex = i;
            }
            tabString[i] = bean.getName();
            tabFragments.add(VipAreaMoreFragment.newInstance(this));
        }
        // Up to four tabs share the screen width, and more than four each get a quarter of it. For
        // example, 1080 px with 3 tabs gives 360 px, and with 6 tabs gives 270 px. count is at
        // least 1 here because an empty list returned early. The width is converted with px2dip
        // before it is passed to the tab layout.
        int width = count<4?screenWidth/count:screenWidth/4;
        slidingtablayout.setTabWidth(DensityUtil.px2dip(mCtx,width));

        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(),tabFragments));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
        slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setViewPager(mVpContent, tabString );
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int position) {
                // memberId is stored first so that the getData below requests this tab's courses.
                // A fragment that already has data is shown without a new request.
                CmlcsBean cmlcsBean = tabBeans.get(position);
                memberId = cmlcsBean.getId();
                VipAreaMoreFragment fragment = (VipAreaMoreFragment) tabFragments.get(position);
                if(!fragment.isInitData()){
                    getData();
                }
            }
            @Override public void onTabReselect(int position) {
            }
        });
        // Runs after the adapter and listener are in place, so the tab chosen above is the one
        // first shown.
        slidingtablayout.setCurrentTab(selectIndex);
    }
}
