/*
 * Shows a toolbar with back and search buttons above a tab layout whose tabs come from a server
 * tag list, each tab holding a ToolFragment for one tag. onCreate binds views, reads which tag to
 * open from the intent, styles the toolbar and then calls getTitleTypes to request the tags. The
 * success callback passes the tags to initTabs, which builds the fragments and selects the
 * requested tab. mNetManager has to be injected through createComponent before getTitleTypes runs,
 * and childid must be read before the response arrives.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.bean.ToolTypeBean;
import com.dravadex.yunduoketang.view.fragment.ToolFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 类描述：数字营销工具首页
 */
public class ToolActivity extends BaseActivity {
    @Inject
    public NetManager mNetManager;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button mSearch;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
        ButterKnife.bind(this);
        // An absent extra gives 0, which initTabs treats as no requested tag, so the first tab
        // opens.
        childid = getIntent().getIntExtra("childid", 0);
        // The title is set before the tags are requested because initTabs passes this text to each
        // ToolFragment.
        mTitle.setText("数字营销工具");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable1 = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.toolsearch), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        // The search icon goes in the right-hand slot. As with the back arrow, its bounds are set
        // first, or setCompoundDrawables would not show it.
        mSearch.setCompoundDrawables(null, null, drawable1, null);
        getTitleTypes();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    public void search() {
        ToolSearchActivity.startActivity(mCtx, "发现工具");
    }

    int childid = 0;

    private void getTitleTypes() {
        // The tag request carries no parameters.
        HashMap<String, String> parms = new HashMap<>();
        mNetManager.<String>getMethodApiData("tool/getTags", parms).
                subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<ToolTypeBean> result =
                                JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<ToolTypeBean>>() {
                                });
                        // A flag of 0 marks success. Any other flag shows the server message and
                        // leaves the tabs unbuilt.
                        if (result.getFlag() == 0) {
                            List<ToolTypeBean> list = result.getData();
                            initTabs(list);
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    private void initTabs(List<ToolTypeBean> list) {
        ArrayList<String> mTitles = new ArrayList<>();
        // Clearing first keeps pages from piling up if the tag list is delivered more than once.
        mFragments.clear();
        int index = 0;
        int pageindex = 0;
        for (ToolTypeBean bean : list) {
            mTitles.add(bean.getTag_name());
            ToolFragment fragment = ToolFragment.newsInstance(bean.getTag_id(), mTitle.getText().toString());
            mFragments.add(fragment);
            // Picks the position of the tag matching childid. If several match, the last one wins,
            // and if none match, pageindex stays 0. Example: tags with ids 3, 7 and 9 and a
            // childid of 7 give pageindex 1.
            if (childid > 0) {
                if (bean.getTag_id() == childid)
                    pageindex = index;
            }
            index++;
        }
        String[] mTitleString = mTitles.toArray(new String[0]);
        // This setViewPager overload takes the activity and the fragment list, so the tab layout
        // builds the pager's adapter itself, and titles and fragments share indexes.
        slidingtablayout.setViewPager(mViewpager, mTitleString, this, mFragments);
        // onPageSelected refreshes the tab strip's selected style, and setCurrentTab moves the
        // pager, both to the chosen index.
        slidingtablayout.onPageSelected(pageindex);
        slidingtablayout.setCurrentTab(pageindex);
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        // With zero or one tag the strip is hidden, since there is nothing to switch between.
        slidingtablayout.setVisibility(mFragments.size() > 1 ? View.VISIBLE : View.GONE);
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.gray_one));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
    }

}
