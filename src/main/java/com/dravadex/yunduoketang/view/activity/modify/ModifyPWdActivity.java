/*
 * Changes the password. submit checks that the old password is filled in, that the new one has at
 * least six characters and that it matches the confirmation. It then sends the old and new
 * passwords, the token, the user id and the mobile of the first stored UserInfo row to the
 * change-password route. A zero flag closes the screen; otherwise the server message is shown and
 * the user can try again.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * 修改密码:原密码+两次新密码
 */
public class ModifyPWdActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    private EditText mOld;
    private EditText mNew;
    private EditText mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        mOld = findViewById(R.id.modify_pwd_old);
        mNew = findViewById(R.id.modify_pwd_new);
        mConfirm = findViewById(R.id.modify_pwd_confirm);
        // Back only finishes; this screen returns no result.
        ModifyToolbar.init(this, v -> finish());
        findViewById(R.id.modify_pwd_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void submit() {
        String oldPwd = StringUtils.getEditTextText(mOld);
        String newPwd = StringUtils.getEditTextText(mNew);
        if (TextUtils.isEmpty(oldPwd)) {
            noticeError("请输入原密码");
            return;
        }
        // Length counts chars, so 'abc12' (5) is rejected and 'abc123' (6) passes; no other
        // content rule is checked locally.
        if (newPwd.length() < 6) {
            noticeError("新密码至少6位");
            return;
        }
        // The confirmation is read only after the length check, so a short password is reported
        // before a mismatch.
        if (!newPwd.equals(StringUtils.getEditTextText(mConfirm))) {
            noticeError("两次输入的新密码不一致");
            return;
        }
        // The mobile comes from the first locally stored user; when none is stored, an empty
        // string is sent.
        List<UserInfo> users = mDaoSession.getUserInfoDao().loadAll();
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        params.addProperty("mobile", users.isEmpty() ? "" : users.get(0).getMobile());
        params.addProperty("oldPwd", oldPwd);
        params.addProperty("newPwd", newPwd);
        params.addProperty("type", 1);
        mNetManager.getApiData(UrlList.USER_CHANGE_PWD, params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult>() {
                        });
                        // A null parse result is reported as a failure instead of being read.
                        if (result == null) {
                            noticeError("密码修改失败");
                            return;
                        }
                        if (result.getFlag() == 0) {
                            noticeError("密码修改成功");
                            finish();
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }
}
