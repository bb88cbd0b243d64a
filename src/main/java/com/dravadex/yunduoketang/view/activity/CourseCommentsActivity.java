/*
 * Shows a course's reviews. onCreate tints and wires the back button, then sends one request with
 * the base parameters, the stored token and the "classid" extra. The reply is parsed as a list
 * result. A non-zero flag shows the server message; otherwise an adapter fills the recycler view,
 * and the empty hint appears only when the list is empty.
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

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.CourseCommentsActivityAdapter;
import com.dravadex.yunduoketang.view.bean.CourseCommetnsBean;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import javax.inject.Inject;

/**
 * 课程评价列表(classid),面授课(meetflag)显示所评老师
 */
public class CourseCommentsActivity extends BaseActivity {
    /**
     * Filled by createComponent through the application component; getComments depends on it being
     * set.
     */
    @Inject
    NetManager mNetManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_comments);
        Button back = findViewById(R.id.toolbar_back);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("课程评价");
        getComments();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void getComments() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        // A missing extra sends classId 0.
        params.addProperty("classId", getIntent().getLongExtra("classid", 0));
        // With NO_CACHE, each opening of the page fetches fresh reviews, and no cached response is
        // used.
        mNetManager.getApiData(UrlList.COURSE_COMMENTS, params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        // The anonymous TypeToken keeps the generic element type, so Gson builds
                        // DataBean items and not plain maps.
                        YunduoApiListResult<CourseCommetnsBean.DataBean> result = JsonUtil.json2Bean(res.body(),
                                new TypeToken<YunduoApiListResult<CourseCommetnsBean.DataBean>>() {
                                });
                        // Any non-zero flag counts as failure, and the list and empty hint are
                        // then left untouched.
                        if (result.getFlag() != 0) {
                            noticeError(result.getMsg());
                            return;
                        }
                        // The list is set up only once a successful reply arrives, so it has no
                        // adapter if the request fails.
                        RecyclerView list = findViewById(R.id.recyclerview);
                        // The "meetflag" extra, false when absent, is passed to the adapter after
                        // the layout, the data and the value 1.
                        list.setLayoutManager(new LinearLayoutManager(CourseCommentsActivity.this));
                        // size不为0时显示全部评价
                        list.setAdapter(new CourseCommentsActivityAdapter(R.layout.item_course_comment, result.getData(), 1,
                                getIntent().getBooleanExtra("meetflag", false)));
                        EmptyHintView empty = findViewById(R.id.my_favorite_empty);
                        empty.setHintContent("暂无评价");
                        // An empty list shows "暂无评价"; a single review is enough to hide the hint.
                        empty.setVisibility(CheckUtil.isEmpty(result.getData()) ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
