/*
 * Shows a paged list of questions and lets the user ask new ones. The TYPE extra (default 3) and
 * an optional courseId filter the request. refresh resets the page counter to 1 and loads;
 * load-more loads the current counter; the counter advances only after a successful response. The
 * adapter and QaPresenter are wired to each other, and any change the presenter reports triggers a
 * refresh. For type 2 the presenter also loads answer authority and redraws the rows when it
 * arrives; ask uses that authority to send a not-logged-in user to login.
 */
package com.dravadex.yunduoketang.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.activity.presenter.QaPresenter;
import com.dravadex.yunduoketang.view.adapter.QaListAdapter;
import com.dravadex.yunduoketang.view.fragment.PagedListFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 问答列表:TYPE 2为某门课程的问答(courseId),3为问答模块的全部问题;可提问
 */
public class QaListActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;

    /**
     * 2 means a course's questions and 3 means all questions. It is sent as "type" and also
     * decides what ask passes as the course id.
     */
    private int mType;
    /**
     * 0 when the extra is missing; only values above 0 are sent.
     */
    private long mCourseId;
    /**
     * Next page to request, starting at 1. For example, a refresh asks for page 1 and leaves 2;
     * load-more then asks for 2 and leaves 3.
     */
    private int mNextRequestPage = 1;
    private QaPresenter mPresenter;
    private QaListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private EmptyHintView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_list);
        mType = getIntent().getIntExtra("TYPE", 3);
        mCourseId = getIntent().getLongExtra("courseId", 0);
        Button back = findViewById(R.id.toolbar_back);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(v -> finish());
        String courseName = getIntent().getStringExtra("courseName");
        ((TextView) findViewById(R.id.title)).setText(TextUtils.isEmpty(courseName) ? "问答" : courseName);
        Button ask = findViewById(R.id.toolbar_right);
        ask.setText("提问");
        ask.setOnClickListener(v -> ask());

        mPresenter = new QaPresenter(this, mNetManager);
        // Any change the presenter reports, such as a new question, reloads the list from page 1.
        mPresenter.setOnChanged(this::refresh);
        mAdapter = new QaListAdapter(this, new ArrayList<>());
        mAdapter.setType(mType);
        mAdapter.setBbsCirclePresenter(mPresenter);
        // Adapter and presenter hold each other, so actions from list rows go through the same
        // presenter and its refresh callback.
        mPresenter.setAdapter(mAdapter);
        RecyclerView list = findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        mEmptyView = findViewById(R.id.my_favorite_empty);
        mEmptyView.setHintContent("暂无问答");
        mRefreshLayout = findViewById(R.id.swipeToLoadLayout);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(false));
        // Only course questions fetch answer authority. Because the reply can arrive after the
        // first page is shown, the callback redraws the existing rows.
        if (mType == 2) {
            mPresenter.loadAnsAuth(mCourseId, () -> mAdapter.notifyDataSetChanged());
        }
        refresh();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void refresh() {
        mNextRequestPage = 1;
        load(true);
    }

    private void load(boolean isRefresh) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        params.addProperty("type", mType);
        // Omitted when no positive course id was passed, so type 3 lists are not filtered by
        // course.
        if (mCourseId > 0) {
            params.addProperty("courseId", mCourseId);
        }
        params.addProperty("page", mNextRequestPage);
        params.addProperty("pageSize", PagedListFragment.PAGE_SIZE);
        mNetManager.getApiData(UrlList.QA_LOADQUESTIONLIST, params, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        // Both indicators stop before the result is checked, so the spinner ends
                        // even when the request reports an error.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        JsonObject body = JsonUtil.json2Bean(res.body(), JsonObject.class);
                        // A body that does not parse shows the fixed network-error text; otherwise
                        // the server's msg is shown.
                        if (body == null || body.get("flag").getAsInt() != 0) {
                            noticeError(body == null ? "网络错误" : body.get("msg").getAsString());
                            return;
                        }
                        // Incremented only on success, so a failed load-more asks for the same
                        // page again next time.
                        mNextRequestPage++;
                        // The body is parsed a second time into QaListBean, and its data is handed
                        // to showPage with the refresh flag.
                        PagedListFragment.showPage(mRefreshLayout, mEmptyView, mAdapter, isRefresh, JsonUtil.json2Bean(res.body(), QaListBean.class).getData());
                    }
                });
    }

    private void ask() {
        // When the presenter reports "nologin", the login screen opens instead of the dialog.
        if ("nologin".equals(mPresenter.getAnsAuth())) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The dialog content is built in code as a vertical layout holding a title field and a
        // description field.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText title = new EditText(this);
        title.setHint("问题标题");
        EditText desc = new EditText(this);
        desc.setHint("问题描述");
        layout.addView(title);
        layout.addView(desc);
        // Only type 2 sends the course id; other types send 0. Both texts are trimmed, and the
        // presenter's refresh callback reloads the list after a change.
        new AlertDialog.Builder(this)
                .setTitle("提问")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) ->
                        mPresenter.addQuestion(mType == 2 ? mCourseId : 0, title.getText().toString().trim(), desc.getText().toString().trim()))
                .show();
    }
}
