/*
 * Shows news lists in tabs, one NewsFragment per category that the server returns, plus a leading
 * tab with id 0. A TagFragment in the sort panel reports chosen filter tags, and two sort labels
 * switch sortType. Both values are pushed into every NewsFragment, but only the fragment of the
 * current tab is told to refresh. Tabs exist only after the queryNewsType response reaches
 * initTabs. Until then mFragments is empty, so the sort and filter handlers change the labels and
 * fields but refresh nothing.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.bean.NewsTypeBean;
import com.dravadex.yunduoketang.view.fragment.NewsFragment;
import com.dravadex.yunduoketang.view.fragment.TagFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewsActivity extends BaseActivity implements TagFragment.OnParamsListener {

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button mSearch;
    @BindView(R.id.sort_layout)
    FrameLayout mSortLayout;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.space)
    View mSpace;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.shaixuanname)
    TextView shaixuanname;
    @BindView(R.id.shaixuanicon)
    ImageView shaixuanicon;
    @BindView(R.id.zuire)
    TextView zuire;
    @BindView(R.id.zuixin)
    TextView zuixin;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private TagFragment mFrament;

    @Inject
    public NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    /**
     * Category id from the intent that picks the first shown tab; 0 leaves the first tab selected.
     */
    int childid = 0;


    /**
     * "0" is set by the zuixin click and "1" by the zuire click; each NewsFragment is given the
     * current value.
     */
    String sortType = "0";
    /**
     * Empty means no filter chosen, which also decides whether the filter label is drawn blue or
     * gray.
     */
    String tags = "";

    @Override
    public void onConfirm(String tags, JsonObject tagObject) {
        this.tags = tags;
        mSortLayout.setVisibility(View.INVISIBLE);
        if(tags.length()>0){
            shaixuanname.setTextColor(CommonUtil.getColor(R.color.blue));
            Drawable shaixuanDraw = CommonUtil.getDrawable(R.mipmap.newshaixuan);
            shaixuanDraw = DrawableUtils.tintDrawable(shaixuanDraw, ColorStateList.valueOf(CommonUtil.getColor(R.color.blue)));
            shaixuanicon.setImageDrawable(shaixuanDraw);
        }else{
            shaixuanname.setTextColor(0xff747474);
            Drawable shaixuanDraw = CommonUtil.getDrawable(R.mipmap.newshaixuan);
            shaixuanDraw = DrawableUtils.tintDrawable(shaixuanDraw, ColorStateList.valueOf(CommonUtil.getColor(R.color.item_74_color)));
            shaixuanicon.setImageDrawable(shaixuanDraw);
        }
        // Every fragment gets the new tags, but only the visible one reloads. For example, with
        // four tabs and tab 2 showing, all four store the tags and only index 2 calls
        // handleRefresh. The cast holds because initTabs adds only NewsFragment instances.
        for (int i = 0; i < mFragments.size(); i++) {
            NewsFragment catalogFrament = (NewsFragment) mFragments.get(i);
            catalogFrament.tags = tags;
            if (i == (slidingtablayout.getCurrentTab())) {
                catalogFrament.handleRefresh();
            }
        }
    }

    @OnClick(R.id.zuixin)
    public void zuixinclick(){
        // Tapping the sort that is already active returns early, so no reload and no color change
        // happen.
        if(sortType.equals("0")){
            return;
        }
        sortType = "0";
        zuixin.setTextColor(0xff1b1b1b);
        zuire.setTextColor(0xff747474);
        for (int i = 0; i < mFragments.size(); i++) {
            NewsFragment catalogFrament = (NewsFragment) mFragments.get(i);
            catalogFrament.sortType = sortType;
            if (i == (slidingtablayout.getCurrentTab())) {
                catalogFrament.handleRefresh();
            }
        }
    }

    @OnClick(R.id.zuire)
    public void zuireclick(){
        // Same early return as zuixinclick, so a repeated tap on the active sort does not reload
        // the current tab.
        if(sortType.equals("1")){
            return;
        }
        sortType = "1";
        zuire.setTextColor(0xff1b1b1b);
        zuixin.setTextColor(0xff747474);
        for (int i = 0; i < mFragments.size(); i++) {
            NewsFragment catalogFrament = (NewsFragment) mFragments.get(i);
            catalogFrament.sortType = sortType;
            if (i == (slidingtablayout.getCurrentTab())) {
                catalogFrament.handleRefresh();
            }
        }
    }

    @OnClick(R.id.shaixuanname)
    public void shaixuanclick(){
        // Toggles the filter panel; INVISIBLE keeps its space in the layout rather than collapsing
        // it.
        if(mSortLayout.getVisibility() == View.VISIBLE){
            mSortLayout.setVisibility(View.INVISIBLE);
        }else{
            mSortLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.sort_cancel)
    void sortCancel(){
        mSortLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    public void search() {
        ZhikuSearchActivity.startActivity(mCtx, "行业动态", 2);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        Intent info = getIntent();
        String homeTabTitle = info.getStringExtra("homeTabTitle");
        mFrament  = new TagFragment(9);
        // The filter fragment is placed inside the sort panel; commitAllowingStateLoss does not
        // throw if the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.sort_layout,mFrament).commitAllowingStateLoss();
        mFrament.setOnParamsListener(this);
        // Defaults to 0 when the intent carries no childid, which keeps the first tab selected.
        childid = info.getIntExtra("childid", 0);
        mTitle.setText("行业动态");

        int colorPrimary = CommonUtil.getColor(R.color.navigation_title_color);

        mTitle.setTextColor(colorPrimary);

        Drawable backDrawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        backDrawable = DrawableUtils.tintDrawable(backDrawable, ColorStateList.valueOf(colorPrimary));
        backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(backDrawable, null, null, null);

        Drawable searchDrawable = CommonUtil.getDrawable(R.mipmap.toolsearch);
        searchDrawable = DrawableUtils.tintDrawable(searchDrawable, ColorStateList.valueOf(colorPrimary));
        searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(), searchDrawable.getMinimumHeight());
        mSearch.setCompoundDrawables(null, null, searchDrawable, null);

        getTitleTypes();
    }

    private void getTitleTypes() {
        // Request body is the common basic fields plus the stored login token.
        JsonObject object = BasicBean.newInstanceIncludeMore(YunApplation.context);
        object.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        mNetManager.getApiDataFirstNet("news/queryNewsType", object)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<NewsTypeBean> yunduoApiResult = JsonUtil.json2Bean(stringResponse.body()
                                , new TypeToken<YunduoApiListResult<NewsTypeBean>>() {
                                });
                        // Only flag 0 builds tabs; any other flag shows the server's message, and
                        // the screen keeps no tabs.
                        if (yunduoApiResult.getFlag() == 0) {
                            List<NewsTypeBean> titleTypes = yunduoApiResult.getData();
                            initTabs(titleTypes);
                        } else {
                            noticeError(yunduoApiResult.getMsg());
                        }
                    }
                });
    }

    private void initTabs(List<NewsTypeBean> titleTypes) {
        // Cleared so a repeated load replaces the tabs instead of appending to them.
        mFragments.clear();
        ArrayList<String> titles = new ArrayList<>();
        int changeCurrentIndex = 0;
        int currentTabIndex = 0;
        // 加入全部项
        titleTypes.add(0, new NewsTypeBean(0, "全部"));
        for (NewsTypeBean bean : titleTypes) {
            titles.add(bean.getName());
            NewsFragment fragment = NewsFragment.newsInstance(bean.getId(), mTitle.getText().toString(),childid);
            mFragments.add(fragment);
            // Records the tab whose id matches childid. For example, with childid 5 and server ids
            // [3, 5, 7], the list becomes [0, 3, 5, 7] and index 2 is selected. With no match, the
            // index stays 0.
            if (childid > 0) {
                if (bean.getId() == childid) {
                    changeCurrentIndex = currentTabIndex;
                }
            }
            currentTabIndex++;
        }
        String[] mTitles = titles.toArray(new String[0]);
        slidingtablayout.setViewPager(mViewpager, mTitles, this, mFragments);
        slidingtablayout.onPageSelected(changeCurrentIndex);
        slidingtablayout.setCurrentTab(changeCurrentIndex);
        // An empty server list leaves only the leading tab, so the strip and its spacer are
        // hidden.
        slidingtablayout.setVisibility(mFragments.size() > 1 ? View.VISIBLE : View.GONE);
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.gray_one));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        mSpace.setVisibility(mFragments.size() > 1 ? View.VISIBLE : View.GONE);

    }
}
