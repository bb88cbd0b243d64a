/*
 * Shows one question and its answers for the id passed in the Intent. getDetail fetches the detail
 * without cache, fills the header views from the "question" object and the list from the "answers"
 * array. Deleting and answering go through QaPresenter. Before each call the activity sets the
 * presenter's onChanged callback, so the latest action decides what happens on change: reload,
 * clear the input and reload, or close the page. Whether the answer box and delete button show
 * depends entirely on Intent extras and the stored user id.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.activity.presenter.QaPresenter;
import com.dravadex.yunduoketang.view.widget.MultiHorizontalImageViews;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 问答详情:问题和回答列表;有回答权限时可回答,提问者本人可删除
 */
public class QaDetailActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;

    /**
     * Question id from the "ID" extra, default 0. It is sent as "id" in the detail request and
     * passed to every presenter call.
     */
    private int mId;
    private QaPresenter mPresenter;
    private BaseQuickAdapter<JsonObject, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_detail);
        mId = getIntent().getIntExtra("ID", 0);
        // Defaults to 3 when absent; only decides which extra controls answering.
        int type = getIntent().getIntExtra("TYPE", 3);
        Button back = findViewById(R.id.toolbar_back);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("问答详情");

        mPresenter = new QaPresenter(this, mNetManager);
        // Default callback: any change reported by the presenter reloads the detail. The delete
        // and send handlers replace it before their own calls.
        mPresenter.setOnChanged(this::getDetail);
        Button delete = findViewById(R.id.toolbar_right);
        delete.setText(R.string.delete);
        // Shown only when the caller passes CanDel as true; this screen does no ownership check of
        // its own.
        delete.setVisibility(getIntent().getBooleanExtra("CanDel", false) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            // The callback is switched to finish before deleting, so a reported change closes the
            // page instead of reloading a deleted question. The second argument -1 is passed as
            // is.
            mPresenter.setOnChanged(this::finish);
            mPresenter.deleteCircle(mId, -1);
        });

        // 类型3按问题的回复权限(1可回复);其余按AnsAuth:回答权限canans,或首页传来的回复权限"1"
        String ansAuth = getIntent().getStringExtra("AnsAuth");
        // A user id of -1 always hides the answer box. For type 3 it needs ReplyPrivilege == 1;
        // for other types AnsAuth must be "canans" or "1". For example, type 2 with a null AnsAuth
        // gives false, and equals on a literal avoids a null dereference.
        boolean canAnswer = Setting.getInstance(this).getUserId() != -1 && (type == 3
                ? getIntent().getIntExtra("ReplyPrivilege", 0) == 1 : "canans".equals(ansAuth) || "1".equals(ansAuth));
        findViewById(R.id.qa_answer_layout).setVisibility(canAnswer ? View.VISIBLE : View.GONE);
        EditText input = findViewById(R.id.qa_answer_input);
        findViewById(R.id.qa_answer_send).setOnClickListener(v -> {
            // The input is cleared and the detail reloaded only when the presenter invokes this
            // callback, so typed text stays otherwise.
            mPresenter.setOnChanged(() -> {
                input.setText("");
                getDetail();
            });
            // The answer text is trimmed before sending; the literal 1 is passed as is.
            mPresenter.addAnswer(mId, 1, StringUtils.getEditTextText(input).trim());
        });

        // Starts with no data. Rows are raw JsonObjects, and each field goes through text(), so
        // missing keys show as empty.
        mAdapter = new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.item_qa_answer, null) {
            @Override
            protected void convert(BaseViewHolder helper, JsonObject item) {
                helper.setText(R.id.answer_name, text(item, "userName"))
                        .setText(R.id.answer_time, text(item, "createTime"))
                        .setText(R.id.answer_content, text(item, "content"));
            }
        };
        RecyclerView list = findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        getDetail();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Returns "" when the key is absent or JSON null, so a row never shows the word null. For
     * example, {"userName":null} gives "".
     */
    private static String text(JsonObject item, String key) {
        JsonElement e = item.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private void getDetail() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        params.addProperty("id", mId);
        // NO_CACHE makes the reload after an answer show fresh server data.
        mNetManager.getApiData(UrlList.QA_QUERY_QUESTANSWERDETAIL, params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                        });
                        // An unparseable body ends the callback with no message and no change to
                        // the views.
                        if (result == null) {
                            return;
                        }
                        // A non-zero flag or missing data shows the server message and keeps the
                        // current views.
                        if (result.getFlag() != 0 || result.getData() == null) {
                            noticeError(result.getMsg());
                            return;
                        }
                        // Gson returns null for an absent "question" element, so in that case the
                        // header views keep their previous text.
                        QaListBean.DataBean question = JsonUtil.getGson().fromJson(result.getData().get("question"), QaListBean.DataBean.class);
                        if (question != null) {
                            ((TextView) findViewById(R.id.qa_detail_title)).setText(question.getQuestionTitle());
                            ((TextView) findViewById(R.id.qa_detail_user)).setText(question.getUserName() + " • " + question.getLaunchTime());
                            ((TextView) findViewById(R.id.qa_detail_content)).setText(question.getQuestionDesc());
                            MultiHorizontalImageViews images = findViewById(R.id.qa_detail_imgs);
                            // A null image array becomes an empty list, so the image strip is
                            // cleared rather than left stale.
                            images.setList(question.getImgUrl() == null ? new ArrayList<>() : Arrays.asList(question.getImgUrl()));
                        }
                        List<JsonObject> answers = JsonUtil.getGson().fromJson(result.getData().get("answers"), new TypeToken<List<JsonObject>>() {
                        }.getType());
                        // Null answers become an empty list, so setNewData always replaces the old
                        // rows.
                        mAdapter.setNewData(answers == null ? new ArrayList<>() : answers);
                    }
                });
    }
}
