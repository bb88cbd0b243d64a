/*
 * Lists either courses or course packages passed in the launching intent, and opens the detail
 * screen of the one the user taps. The int extra "type" decides everything: 0 selects the course
 * adapter, bean class and detail route, and any other value selects the package versions. onCreate
 * binds the views, injects DaoSession and NetManager, and then runs init. init fills the list once
 * from the Serializable "data" extra and makes no network call.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CodeCourseBean;
import com.dravadex.yunduoketang.net.response.bean.CodeCoursePkgBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.adapter.LeanCodeCourseListAdapterModeOne;
import com.dravadex.yunduoketang.view.adapter.LeanCodeCoursePkgAdapterModeOne;

import javax.inject.Inject;

public class LeaningCodeListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_back)
    Button mBackBtn;
    @BindView(R.id.exam_timer)
    TextView examTimer;
    @BindView(R.id.img_top_delete)
    ImageView imgTopDelete;

    @BindView(R.id.li_top)
    LinearLayout liTop;

    @BindView(R.id.fl_top_view)
    FrameLayout flTopView;


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Declared as a raw BaseQuickAdapter because its item type depends on the type extra.
     */
    public BaseQuickAdapter mListAdapter;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lean_code_list);
        ButterKnife.bind(this);
        ((YunApplation) getApplication()).getAppComponent().inject(this);
        init();
    }

    private void init() {
        // A missing extra yields -1, which is handled like any non-zero value, that is, as course
        // packages.
        int type = getIntent().getIntExtra("type", -1);
        // Puts one of two labels into the lean_code_notice format string, depending on type.
        examTimer.setText(String.format(getResources().getString(R.string.lean_code_notice), type == 0 ? "课程" : "主题课程"));
        //初始化主页模式
        CommonUtil.querryMode();
        mListAdapter = type == 0 ? new LeanCodeCourseListAdapterModeOne() : new LeanCodeCoursePkgAdapterModeOne();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvList.setAdapter(mListAdapter);
        if(type == 0){
            // The "data" extra must hold the bean class that matches type. Any other class throws
            // ClassCastException, and a missing extra leaves data null.
            CodeCourseBean.DataBean data = (CodeCourseBean.DataBean) getIntent().getSerializableExtra("data");
            mListAdapter.setNewData(data.getArrays());
        }else{
            CodeCoursePkgBean.DataBean data = (CodeCoursePkgBean.DataBean) getIntent().getSerializableExtra("data");
            mListAdapter.setNewData(data.getArrays());
        }
        // The lambda captures the same type, so each item is cast to the class the adapter was
        // filled with.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(type == 0){
                CodeCourseBean.DataBean.ArraysBean course = (CodeCourseBean.DataBean.ArraysBean) adapter.getItem(position);
                ModeController.startCourseDetailActivity(mCtx, course.getId());
            }else{
                CodeCoursePkgBean.DataBean.ArraysBean coursePkg = (CodeCoursePkgBean.DataBean.ArraysBean) adapter.getItem(position);
                ModeController.startCoursePackageActivity(mCtx, coursePkg.getId());
            }
        });

        // Same tinted back arrow as on the other screens; bounds are set because
        // setCompoundDrawables needs them.
        Drawable d = CommonUtil.getDrawable(R.mipmap.fanhui);
        ColorStateList colorStateList = ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color));
        d = DrawableUtils.tintDrawable(d, colorStateList);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        mBackBtn.setCompoundDrawables(d, null, null, null);

        mTitle.setText(getResources().getString(R.string.learning_code_exchange));
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));

        mBackBtn.setOnClickListener(view -> finish());

        // GONE hides the notice bar and gives its space to the list; the bar stays hidden only for
        // this activity instance.
        imgTopDelete.setOnClickListener(view ->{
            liTop.setVisibility(View.GONE);
        });
    }

}
