/*
 * Question-and-answer actions for a BaseActivity. It tracks the user's answer permission, starts
 * QaDetailActivity with the extras it reads, and posts answers, questions and deletions through
 * the NetManager with the saved token and user id. Answers and questions share post, which shows a
 * success text and then runs the onChanged callback. deleteCircle also removes the row from the
 * adapter given to setAdapter. The adapter and the callback are read only when a response arrives,
 * so setting them after a request still takes effect.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.QaDetailActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;

/**
 * 问答:回答权限、打开详情、回答、提问和删除自己的提问
 */
public class QaPresenter {
    private final BaseActivity mActivity;
    private final NetManager mNetManager;
    private String mAnsAuth;
    private BaseQuickAdapter mAdapter;
    private Runnable mOnChanged;

    public QaPresenter(BaseActivity activity, NetManager netManager) {
        mActivity = activity;
        mNetManager = netManager;
        // Starts as canans for a logged-in user and nologin otherwise; loadAnsAuth may later
        // replace it with the server's value.
        mAnsAuth = isLogin() ? "canans" : "nologin";
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }

    // 回答、提问或删除成功后调用
    public void setOnChanged(Runnable onChanged) {
        mOnChanged = onChanged;
    }

    /**
     * canans可以回答;nologin未登录;nobuy未购买课程
     */
    public String getAnsAuth() {
        return mAnsAuth;
    }

    private boolean isLogin() {
        // A user id of -1 means no one is logged in.
        return Setting.getInstance(mActivity).getUserId() != -1;
    }

    /**
     * Each request gets a fresh parameter object, so properties added for one call never carry
     * into another.
     */
    private JsonObject params() {
        JsonObject params = BasicBean.newInstance(mActivity);
        params.addProperty("token", Setting.getInstance(mActivity).getToken());
        params.addProperty("userId", Setting.getInstance(mActivity).getUserId());
        return params;
    }

    /**
     * 课程问答按是否购买课程决定能否回答,结果回来后done重画列表
     */
    public void loadAnsAuth(long courseId, Runnable done) {
        // Logged-out users keep nologin, no request is made and done is not run.
        if (!isLogin()) {
            return;
        }
        JsonObject params = params();
        params.addProperty("courseId", courseId);
        mNetManager.getApiData(UrlList.QA_QUEST_STATUS, params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mActivity, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        YunduoApiResult<String> result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult<String>>() {
                        });
                        // Only a success with non-empty data changes the permission and runs done;
                        // any other result keeps the previous value without a message.
                        if (result.getFlag() == 0 && !TextUtils.isEmpty(result.getData())) {
                            mAnsAuth = result.getData();
                            done.run();
                        }
                    }
                });
    }

    public void jumpToQaDetail(int type, boolean canDel, int id, String ansAuth) {
        Intent intent = new Intent(mActivity, QaDetailActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("CanDel", canDel);
        intent.putExtra("ID", id);
        intent.putExtra("IsCorP", "");
        // Type 3 takes a numeric ReplyPrivilege: a null, empty or non-digit ansAuth such as canans
        // becomes 0, while "2" becomes 2. Other types get the string itself as AnsAuth.
        if (type == 3) {
            intent.putExtra("ReplyPrivilege", ansAuth == null || !TextUtils.isDigitsOnly(ansAuth) || ansAuth.isEmpty() ? 0 : Integer.parseInt(ansAuth));
        } else {
            intent.putExtra("AnsAuth", ansAuth);
        }
        mActivity.startActivity(intent);
    }

    /**
     * 回答问题:弹出输入框,提交到qa/addAnswer
     */
    public void addComment(int type, int questionId, int level, String userName) {
        // Logged-out users are sent to LoginActivity instead of seeing the dialog.
        if (!isLogin()) {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        EditText input = new EditText(mActivity);
        input.setHint("回复 " + userName);
        // On send the typed text is trimmed and passed to addAnswer; an empty reply is rejected
        // there after the dialog has closed.
        new AlertDialog.Builder(mActivity)
                .setTitle("回答")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> addAnswer(questionId, level, input.getText().toString().trim()))
                .show();
    }

    public void addAnswer(int questionId, int level, String content) {
        // Empty content is refused locally with a message, and no request is made.
        if (TextUtils.isEmpty(content)) {
            mActivity.noticeError("请输入回答内容");
            return;
        }
        JsonObject params = params();
        params.addProperty("questionId", questionId);
        params.addProperty("level", level);
        params.addProperty("content", content);
        post(UrlList.QA_ADDANSWER, params, "回答成功");
    }

    public void addQuestion(long courseId, String title, String desc) {
        // Only the title is required; desc is sent as given.
        if (TextUtils.isEmpty(title)) {
            mActivity.noticeError("请输入问题标题");
            return;
        }
        JsonObject params = params();
        params.addProperty("courseId", courseId);
        // courseFlag is 1 when courseId is positive and 0 otherwise; for example courseId 0 sends
        // courseFlag 0.
        params.addProperty("courseFlag", courseId > 0 ? 1 : 0);
        params.addProperty("questionTitle", title);
        params.addProperty("questionDesc", desc);
        post(UrlList.QA_ADDQUESTION, params, "提问成功");
    }

    private void post(String route, JsonObject params, String done) {
        mNetManager.getApiData(route, params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mActivity) {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        YunduoApiResult result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult>() {
                        });
                        // On success the given done text is shown and the change callback runs; on
                        // failure only the server message appears and the callback is skipped.
                        if (result.getFlag() == 0) {
                            mActivity.noticeError(done);
                            if (mOnChanged != null) {
                                mOnChanged.run();
                            }
                        } else {
                            mActivity.noticeError(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除自己的提问,成功后从列表中去掉这一行
     */
    public void deleteCircle(int id, int position) {
        JsonObject params = params();
        params.addProperty("id", id);
        mNetManager.getApiData(UrlList.QA_DELETE_QUESTION_BYID, params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mActivity) {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        YunduoApiResult result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult>() {
                        });
                        if (result.getFlag() == 0) {
                            mActivity.noticeError("删除成功");
                            // position is checked against the adapter's current size when the
                            // response arrives; an out-of-range position skips the removal, but
                            // the callback still runs.
                            if (mAdapter != null && position >= 0 && position < mAdapter.getData().size()) {
                                mAdapter.remove(position);
                            }
                            if (mOnChanged != null) {
                                mOnChanged.run();
                            }
                        } else {
                            mActivity.noticeError(result.getMsg());
                        }
                    }
                });
    }
}
