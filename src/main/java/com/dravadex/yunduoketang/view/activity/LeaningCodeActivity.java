/*
 * Redeems a learning code. checkCode trims the entry, rejects an empty code without a request, and
 * otherwise sends token, userId and code in one uncached call. The body is first parsed as a
 * generic map only to read data.type. It is then parsed again as CodeCourseBean or
 * CodeCoursePkgBean, depending on that type. The type and the typed data go to
 * LeaningCodeListActivity as Intent extras; a non-zero flag or missing data shows the server
 * message instead.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dravadex.yunduoketang.net.response.bean.CodeCourseBean;
import com.dravadex.yunduoketang.net.response.bean.CodeCoursePkgBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;

import java.io.Serializable;
import java.util.Map;

import javax.inject.Inject;

/**
 * 学习码兑换:校验学习码,兑换到的课程(type 0)或主题课程(type 1)在LeaningCodeListActivity中列出
 */
public class LeaningCodeActivity extends BaseActivity {
    /**
     * Injected by createComponent through the application component; checkCode uses it for the
     * request.
     */
    @Inject
    NetManager mNetManager;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_back)
    Button mBackBtn;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.tv_dash)
    TextView tvDash;
    @BindView(R.id.code_enter_btn)
    Button enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaning_code);
        ButterKnife.bind(this);
        Drawable d = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        mBackBtn.setCompoundDrawables(d, null, null, null);
        mBackBtn.setOnClickListener(v -> finish());
        mTitle.setText(R.string.learning_code_exchange);
        tvDash.setText("输入学习码,兑换对应的课程");
        enter.setOnClickListener(v -> checkCode());
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void checkCode() {
        // Trimming means a code made only of spaces counts as empty.
        String code = StringUtils.getEditTextText(codeEdit).trim();
        if (TextUtils.isEmpty(code)) {
            noticeError("请输入学习码");
            return;
        }
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        params.addProperty("code", code);
        mNetManager.getApiData(UrlList.USER_STUDYCARD_CHECKSTUCODELIST, params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        YunduoApiResult<Map<String, Object>> result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                        });
                        // A non-zero flag and a null data object both end here, and the server
                        // message is shown either way.
                        if (result.getFlag() != 0 || result.getData() == null) {
                            noticeError(result.getMsg());
                            return;
                        }
                        // data.type:0课程,1主题课程
                        Object type = result.getData().get("type");
                        // Gson stores untyped JSON numbers in a map as Double, so the value goes
                        // through its text. For example, 1 arrives as 1.0 and becomes 1. A missing
                        // type falls back to 0.
                        int listType = type == null ? 0 : (int) Double.parseDouble(type.toString());
                        // Any type other than 0, not only 1, takes the package branch. The same
                        // body is parsed a second time so the list screen gets concrete beans
                        // instead of maps.
                        Object data = listType == 0 ? JsonUtil.json2Bean(res.body(), CodeCourseBean.class).getData()
                                : JsonUtil.json2Bean(res.body(), CodeCoursePkgBean.class).getData();
                        Intent intent = new Intent(LeaningCodeActivity.this, LeaningCodeListActivity.class);
                        intent.putExtra("type", listType);
                        // The cast succeeds only if the typed data is Serializable. A null value
                        // passes through the cast.
                        intent.putExtra("data", (Serializable) data);
                        startActivity(intent);
                    }
                });
    }
}
