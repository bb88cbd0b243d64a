/*
 * Shows the student's questions and answers as two MyQuestionFragment pages in a ViewPager under
 * sliding tabs. It also builds a QaPresenter from the injected NetManager and hands it to the
 * pages through getPresenter.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.presenter.QaPresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.MyQuestionFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的问答:我的提问和我的回答两页
 */
public class MyQaActivity extends BaseActivity {
    /**
     * Public so the app component can inject it. The presenter below is built from it, so
     * injection must happen before onCreate reaches that point.
     */
    @Inject
    public NetManager mNetManager;

    private QaPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qa);
        Button back = findViewById(R.id.toolbar_back);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws with the drawable's own bounds. Without setBounds the back
        // icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(R.string.my_qa);
        mPresenter = new QaPresenter(this, mNetManager);

        ArrayList<Fragment> fragments = new ArrayList<>();
        // The fragment order must match the tab titles below: the question kind first, then the
        // answer kind.
        fragments.add(MyQuestionFragment.newInstance(MyQuestionFragment.KIND_QUESTION));
        fragments.add(MyQuestionFragment.newInstance(MyQuestionFragment.KIND_ANSWER));
        ViewPager pager = findViewById(R.id.vp_content);
        pager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        SlidingTabLayout tabs = findViewById(R.id.slidingtablayout);
        tabs.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        tabs.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        tabs.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
        tabs.setViewPager(pager, new String[]{"我的提问", "我的回答"});
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Returns null until onCreate has built the presenter.
     */
    public QaPresenter getPresenter() {
        return mPresenter;
    }
}
