/*
 * Shows one specialist's profile page: it reads the specialist id from the launching intent,
 * requests the detail from the server, and on success stores the parsed model in the static field
 * and builds the page in setData. The page is a single RecyclerView whose adapter starts empty and
 * gets the profile as its footer view. That footer holds the photo, name, title, up to three tags,
 * member and course counts, a collapsible resume and a nested course list. Tapping a course opens
 * its course detail screen. setData relies on a successful response having set the static model
 * first.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode1Adapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The network field is filled through the application component in createComponent, and the view
 * fields by ButterKnife.bind in onCreate.
 */
public class ZhuanDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.rv_table)
    RecyclerView baserc;

    /**
     * Filled by the injector and used by onCreate to send the detail request.
     */
    @Inject
    NetManager mNetManager;

    /**
     * This field is static, so the last successful load in any instance replaces it. setData reads
     * this field once when it runs, and the expand and collapse handlers keep that copy.
     */
    public static SpecialistModel m;

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @Override
    protected void createComponent() {
        // Calls the parent first, then asks the application component to inject this activity,
        // which sets mNetManager.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout holds the toolbar and the outer RecyclerView; ButterKnife.bind has to follow
        // setContentView so the annotated ids can be found.
        setContentView(R.layout.activity_allschools);
        ButterKnife.bind(this);

        mTitle.setText("专家主页");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // The back arrow is tinted to the title color, and its bounds are set because
        // setCompoundDrawables draws a drawable only within bounds already set on it.
        Drawable back = CommonUtil.getDrawable(R.mipmap.fanhui);
        back = DrawableUtils.tintDrawable(back, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);

        // A missing extra gives id 0, which is still sent to the server.
        int specialistid = getIntent().getIntExtra("speid", 0);

        // The dialog is shown before the request and dismissed in onComplete or onError.
        getIProgressDialog().show();
        // The request body starts from the common parameters and adds the stored token and the
        // specialist id.
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        String token = Setting.getInstance(YunApplation.context).getToken();
        params.addProperty("token", token);
        params.addProperty("id", specialistid);
        mNetManager
                .getApiDataFirstNet("system/queryTeacherDetail ", params)
                .subscribe(new BaseSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // The TypeToken keeps the generic data type for parsing; flag 0 is treated
                        // as success.
                        YunduoApiResult<SpecialistModel> apiResult = (YunduoApiResult<SpecialistModel>) JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<SpecialistModel>>() {
                        });
                        if (apiResult.getFlag() == 0) {
                            // The model is stored before setData because setData reads it from the
                            // static field rather than taking a parameter.
                            ZhuanDetailActivity.m = apiResult.getData();
                            setData();
                        } else {
                            // On any non-zero flag the server's message is shown and the page is
                            // never built.
                            noticeError(apiResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getIProgressDialog().dismiss();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                    }
                });

    }

    HomeBaseAdapter baseAdapter;

    /**
     * Builds the whole page from the stored model. Each call creates a new outer adapter and
     * header, so a repeat call replaces the earlier page rather than adding to it.
     */
    void setData() {
        final SpecialistModel m = ZhuanDetailActivity.m;
        baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        baserc.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; everything shown comes from the footer view added
        // below.
        baseAdapter = new HomeBaseAdapter(this, null);
        baserc.setAdapter(baseAdapter);

        // Inflated without a parent; it is attached to the list only through addFooterView.
        View header = View.inflate(this, R.layout.activity_zhuandetail, null);

        LinearLayout jianjiemore = (LinearLayout) header.findViewById(R.id.jianjiemore);
        LinearLayout jianjieshou = (LinearLayout) header.findViewById(R.id.jianjieshou);
        ImageView item_course_image = (ImageView) header.findViewById(R.id.item_course_image);
        TextView item_course_name = (TextView) header.findViewById(R.id.item_course_name);

        TextView item_per_title = (TextView) header.findViewById(R.id.item_per_title);

        TextView item_course_tag1 = (TextView) header.findViewById(R.id.item_course_tag1);
        TextView item_course_tag2 = (TextView) header.findViewById(R.id.item_course_tag2);
        TextView item_course_tag3 = (TextView) header.findViewById(R.id.item_course_tag3);

        TextView item_course_free1 = (TextView) header.findViewById(R.id.item_course_free1);
        TextView item_course_free2 = (TextView) header.findViewById(R.id.item_course_free2);
        TextView gerenjianjie = (TextView) header.findViewById(R.id.gerenjianjie);
        ImageView jianjiemore_icon = (ImageView) header.findViewById(R.id.jianjiemore_icon);
        ImageView jianjiemore_icon2 = (ImageView) header.findViewById(R.id.jianjiemore_icon2);
        // The expand and collapse arrows are both tinted with the theme color.
        Drawable d = CommonUtil.getDrawable(R.mipmap.fensexiala);
        int color = CommonUtil.getColor(R.color.new_color_theme);
        jianjiemore_icon.setImageDrawable(DrawableUtils.tintDrawable(d, ColorStateList.valueOf(color)));
        jianjiemore_icon2.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fenseshangla), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));

        RecyclerView kelist = (RecyclerView) header.findViewById(R.id.kelist);

        // With an empty data list, this footer is the only row in the outer list.
        baseAdapter.addFooterView(header);

        // The default image is shown while loading and also if the load fails.
        Glide.with(this).load(m.getPic_url()).placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default).into(item_course_image);//加载网络图片

        item_course_name.setText(m.getName());
        item_per_title.setText(m.getTitle());
        // A null course list counts as 0 courses.
        item_course_free2.setText("课程  " + (m.getCourses() == null ? 0 : m.getCourses().size()));
        item_course_free1.setText("会员  " + m.getStuNum());
        // Shows at most three tags. Blank and whitespace-only tags are skipped and use no slot, so
        // for [" ", "a", "b", "c", "d"] the three tag views show a, b and c, and d is dropped. Tag
        // views that are not reached keep the visibility set in the layout.
        if (m.getTags() != null && m.getTags().length > 0) {
            String[] tags = m.getTags();
            int size = 0;
            for (String tag : tags) {
                String t = tag.trim();
                if (t.length() > 0) {
                    size++;
                    if (size == 1) {
                        item_course_tag1.setVisibility(View.VISIBLE);
                        item_course_tag1.setText(t);
                    }
                    if (size == 2) {
                        item_course_tag2.setVisibility(View.VISIBLE);
                        item_course_tag2.setText(t);
                    }
                    if (size == 3) {
                        item_course_tag3.setVisibility(View.VISIBLE);
                        item_course_tag3.setText(t);
                    }
                }
            }
        }

        // A resume longer than 100 characters is cut to its first 100 plus an ellipsis and the
        // expand control is shown; 100 or fewer are shown in full. A 150-character resume shows
        // characters 0 to 99 followed by "...".
        if (m.getResume().length() > 100) {
            gerenjianjie.setText(m.getResume().substring(0, 100) + "...");
            jianjiemore.setVisibility(View.VISIBLE);
        } else {
            gerenjianjie.setText(m.getResume());
        }

        kelist.setOverScrollMode(View.OVER_SCROLL_NEVER);
        kelist.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each course is wrapped in a section item together with its index in the course list.
        List<CourseBeanSection> courseBeanSectionList = new ArrayList<>();
        if (m.getCourses() != null) {
            for (int item = 0; item < m.getCourses().size(); item++) {

                CourseBean courseBean = m.getCourses().get(item);
                CourseBeanSection cb = new CourseBeanSection(courseBean, item);
                courseBeanSectionList.add(cb);
            }
        }
        HomeCourseMode1Adapter homeCourseMode1Adapter = new HomeCourseMode1Adapter(this, false, courseBeanSectionList);
        kelist.setAdapter(homeCourseMode1Adapter);
        // Opens course detail with the tapped course's class type id, passing 0 as the second
        // argument.
        homeCourseMode1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBeanSection cbs = (CourseBeanSection) adapter.getItem(position);
                ModeController.startCourseDetailActivity(ZhuanDetailActivity.this, 0, cbs.t.getClassTypeId());
            }
        });

        // Expand: shows the full resume and swaps the expand control for the collapse control.
        jianjiemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gerenjianjie.setText(m.getResume());
                jianjiemore.setVisibility(View.GONE);
                jianjieshou.setVisibility(View.VISIBLE);

            }
        });
        // Collapse: restores the 100-character cut and shows the expand control again. In this
        // code the collapse control is made visible only by the expand handler, and the expand
        // control only for resumes over 100 characters.
        jianjieshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gerenjianjie.setText(m.getResume().substring(0, 100) + "...");
                jianjiemore.setVisibility(View.VISIBLE);
                jianjieshou.setVisibility(View.GONE);
            }
        });
    }
}
