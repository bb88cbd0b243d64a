/*
 * Lets the user enter a school domain, checks it with the server and switches the app to that
 * company. searchSchool drives the flow: it validates the input, splits off a branch suffix after
 * "/schools/", saves the URL in Setting and calls company/getCurrtCompany. On success, modifyData
 * stores the company and school settings and caches their rows, then clearUserInfo wipes stored
 * user data and ShowActivity opens. Back navigation, from the toolbar or the system button, goes
 * to ChoseLoginActivity.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.Company;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.MechanismResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;

import java.util.List;

import javax.inject.Inject;

public class LoginSchoolActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.school_url_edit)
    EditText mUrl;
    @BindView(R.id.search_school_btn)
    Button search_school_btn;

    @BindView(R.id.title)
    protected TextView mTitle;
    @BindView(R.id.toolbar_back)
    Button toolbar_back;
    @BindView(R.id.yd_tv_develop)
    TextView tv_develop;

    @Inject
    NetManager mNetManager;

    @Inject
    DaoSession mDaoSession;


    /**
     * Created in onCreate, so searchSchool can run only after onCreate.
     */
    private ProgressDialog mDialog;


    @OnClick(R.id.search_school_btn)
    void searchSchool() {
        String url = StringUtils.getEditTextText(mUrl);
        // Empty input is rejected before the progress dialog appears, so there is no dialog to
        // close.
        if (TextUtils.isEmpty(url)) {
            noticeError("输入为空");
            return;
        }

        // 分校地址为域名后 /schools/ 之后的分校后缀
        String domain = CommonUtil.getDomain(url);

        mDialog.show();
        JsonObject params = BasicBean.newInstance(this);
        if (domain.contains("/schools/")) {
            //分校
            String[] domains = domain.split("/schools/");
            if (domains.length <= 1) {
                noticeError("请输入分校地址");
                mDialog.cancel();
                return;
            }
            if (TextUtils.isEmpty(domains[domains.length - 1])) {
                noticeError("请输入分校地址");
                mDialog.cancel();
                return;
            }
            // If "/schools/" appears more than once, the last piece is taken as the suffix.
            String schoolSuffix = domains[domains.length - 1];
            // The suffix and school URL are saved before the request, so they stay in Setting even
            // if the lookup fails.
            Setting.getInstance(this).setSchoolSuffix(schoolSuffix);
            params.addProperty("schoolSuffix", schoolSuffix);
            domain = domains[0];
            Setting.getInstance(this).setSchoolUrl(domain);
            params.addProperty("domain", domain);
        } else {
            Setting.getInstance(this).setSchoolUrl(domain);
            params.addProperty("domain", domain);
        }

        // NO_CACHE forces a live request every time.
        mNetManager.getApiData("company/getCurrtCompany", params, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        MechanismResponse response = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<MechanismResponse>() {
                        });
                        // The dialog is dismissed before the flag is checked, so both the success
                        // and the error branch leave it closed.
                        mDialog.dismiss();
                        //请求成功
                        if (response.getFlag() == 0) {
                            // A false result means the returned company did not match the
                            // configured one; the user stays on this screen and sees a toast.
                            if (!modifyData(response)) {
                                ToastUtil.showToast(mCtx, R.string.private_domain_error);
                                return;
                            }
                            // Stored user info and search history are deleted only after the new
                            // company data has been saved, so switching schools starts from an
                            // empty user state.
                            clearUserInfo();
                            Intent intent = new Intent(LoginSchoolActivity.this, ShowActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            noticeError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        noticeError("网络错误");

                        mDialog.dismiss();
                    }
                });
    }

    private void clearUserInfo(){
         mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        Setting.getInstance(LoginSchoolActivity.this).clearUserInfo();
    }

    private boolean modifyData(MechanismResponse response) {
        boolean b = true;
        // The company check applies only when IS_PRIVATE is false and COMPANY_DOMAIN_ID is
        // positive; otherwise any company is accepted. With ID 12, a response company of 12 passes
        // and 15 returns false.
        if (!Common.IS_PRIVATE && Common.COMPANY_DOMAIN_ID > 0) {
            try {
                Company cmp = response.getData().getCompany();
                b = Common.COMPANY_DOMAIN_ID == cmp.getId();
            } catch (Exception e) {
            }
            if (!b) {
                return false;
            }
        }
        Setting.getInstance(this).setCompanyId(response.getData().getCompany().getId());
        //设置默认分校
        if (response.getData().getSchoolId() != 0) {
            Setting.getInstance(this).setSchoolId(response.getData().getSchoolId());
        } else {
            Setting.getInstance(this).setSchoolId(response.getData().getDefaultSchool().getId().intValue());
        }

        //缓存公司数据
        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getCompanyDao().insert(response.getData().getCompany());
        //缓存分校数据
        mDaoSession.getSchoolDao().deleteAll();
        List<School> list = response.getData().getSchool();
        for (int i = 0; i < list.size(); i++) {
            mDaoSession.getSchoolDao().insert(list.get(i));
        }
        // This point is reached only with b true.
        return b;
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        returnBack();
    }

    private void returnBack() {
        // The toolbar button and the system back button both land here.
        startActivity(new Intent(LoginSchoolActivity.this, ChoseLoginActivity.class));
        finish();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_login);
        ButterKnife.bind(this);

        Drawable d = CommonUtil.getDrawable(R.mipmap.fanhui);
        ColorStateList colorStateList = ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color));
        d = DrawableUtils.tintDrawable(d, colorStateList);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        toolbar_back.setCompoundDrawables(d, null, null, null);
        mTitle.setText("输入域名");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        mDialog = new ProgressDialog(this);
        CommonUtil.setGradientDrawable(search_school_btn, R.color.blue);
        // In develop builds, the label shows the root URL the app talks to.
        if (Common.IS_DEVELOP) {
            tv_develop.setVisibility(View.VISIBLE);
            tv_develop.setText("SDK环境:" + UrlList.ROOT_URL);
        } else {
            tv_develop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initThemeMode() {
        super.initThemeMode();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; returnBack then opens ChoseLoginActivity and
        // calls finish again.
        super.onBackPressed();
        returnBack();
    }
}
