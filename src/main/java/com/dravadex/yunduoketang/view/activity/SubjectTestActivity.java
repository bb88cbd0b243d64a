/*
 * Opens a subject test from a TestDetail passed in the launching intent. It takes the category as
 * the tiku id and the subject id, then asks the injected presenter to check the tiku version. The
 * presenter, DAO session and NetManager are injected through a subcomponent built from
 * SubjectTestModule. progressOver closes the screen.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.TestDetail;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.module.SubjectTestModule;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectTestPresenter;

import javax.inject.Inject;

public class SubjectTestActivity extends SubjectBaseActivity
{
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.toolbar_left)
    Button mBack;

    @OnClick(R.id.toolbar_left)
    void back()
    {
        finish();
    }

    @Inject
    public SubjectTestPresenter mPresenter;

    /**
     * Extra key under which the caller must put a serializable TestDetail. initView reads it
     * without a null check.
     */
    public static String KEY_DETAIL = "getTestDetail";

    TestDetail testDetail;

    @Inject
    DaoSession mDaoSession;

    @Override
    public DaoSession getDaoSession()
    {
        return mDaoSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_test);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent()
    {
        // The module receives this activity, so objects in the subcomponent, such as the
        // presenter, can reach it.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent()
                .plus(new SubjectTestModule(this))
                .inject(this);
    }

    @Inject
    NetManager mNetManager;
    private void initView()
    {
        android.graphics.drawable.Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap
                .fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        // The tiku and subject ids come from the passed detail. They must be set before
        // checkTikuVersion runs, because the presenter is asked to check right after.
        testDetail = (TestDetail) BundleUtil.getSerializableFormBundle(getIntent()
                .getExtras(), KEY_DETAIL);
        mTikuId = testDetail.getCategoryId();
        mSubjectId = testDetail.getSubjectId();
        mPresenter.checkTikuVersion();
    }

    /**
     * Closes the activity once the progress it was waiting on is over.
     */
    public void progressOver()
    {
        finish();
    }
}
