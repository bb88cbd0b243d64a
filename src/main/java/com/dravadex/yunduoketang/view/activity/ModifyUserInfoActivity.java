/*
 * Shows and edits the signed-in user's profile. It loads the current user from the server into
 * bean and into the single cached UserInfo row, and it fills four option pickers from
 * system/getChooseInfo. Picker rows send a changed choice straight to modifyUser. Text rows open
 * an editing activity whose result comes back through onActivityResult, which maps each request
 * code to a server field. On a success flag, modifyUser updates the matching row and, for several
 * fields, the cached row; every later read of that row uses loadAll().get(0). Avatar changes go
 * through the TakePhoto helper and the chooser dialog, and takeSuccess uploads the compressed
 * picture as a data URI. WeChat binding state comes from the presenter through updateWXInfo and is
 * changed through authListener.
 */
package com.dravadex.yunduoketang.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.PermissionManager;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.NewUserInfoBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.component.SettingContract;
import com.dravadex.yunduoketang.view.activity.modify.ModifyAdrrActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifyOtherActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifySignActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifySingleActivity;
import com.dravadex.yunduoketang.view.activity.presenter.SettingPresenter;
import com.dravadex.yunduoketang.view.bean.CardTypeBean;
import com.dravadex.yunduoketang.view.bean.WXBindBean;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.widget.UserInfoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class ModifyUserInfoActivity extends BaseActivity
        implements TakePhoto.TakeResultListener, InvokeListener, SettingContract.View {

    /**
     * Null until user/getCurrentUser succeeds, and only then used by the mailing-address editor
     * and the identity save.
     */
    NewUserInfoBean bean;

    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.userInfo_logo_image)
    ImageView mUserLogoImage;
    @BindView(R.id.userInfo_account_layout)
    UserInfoView mAccountName;
    @BindView(R.id.userInfo_nick_layout)
    UserInfoView mNickName;
    @BindView(R.id.userInfo_sign_layout)
    UserInfoView mSignText;
    @BindView(R.id.userInfo_cardnumber_layout)
    UserInfoView mCardNumber;
    @BindView(R.id.userInfo_name_layout)
    UserInfoView mNameText;
    @BindView(R.id.userInfo_cardType_layout)
    UserInfoView mCardType;
    @BindView(R.id.userInfo_address_layout)
    UserInfoView mAddressText;
    @BindView(R.id.userInfo_email_layout)
    UserInfoView mEmailText;
    @BindView(R.id.userInfo_mobile_layout)
    UserInfoView mMobile;

    @BindView(R.id.userInfo_stunumber_layout)
    UserInfoView mStuNumText;
    @BindView(R.id.userInfo_xingbie_layout)
    UserInfoView mXingbieText;
    @BindView(R.id.userInfo_shengri_layout)
    UserInfoView mShengriText;
    @BindView(R.id.userInfo_bumen_layout)
    UserInfoView mBumenText;
    @BindView(R.id.userInfo_gangwei_layout)
    UserInfoView mGangweiText;
    @BindView(R.id.userInfo_jointime_layout)
    UserInfoView mJointimeText;


    @BindView(R.id.userInfo_chengshi_layout)
    UserInfoView userInfo_chengshi_layout;
    @BindView(R.id.userInfo_hangye_layout)
    UserInfoView userInfo_hangye_layout;
    @BindView(R.id.userInfo_gongsi_layout)
    UserInfoView userInfo_gongsi_layout;
    @BindView(R.id.userInfo_nianxian_layout)
    UserInfoView userInfo_nianxian_layout;

    @BindView(R.id.userInfo_shoujian_layout)
    UserInfoView userInfo_shoujian_layout;

    @BindView(R.id.userInfo_zhuanmen_layout)
    View zhuanView;

    @BindView(R.id.setting_wx_bind)
    UserInfoView mWxBind;
    @Inject
    NetManager mNetManager;

    @Inject
    DaoSession mDaoSession;
    @Inject
    SettingPresenter mPresenter;
    /**
     * Work-year names, assigned together with pvYearOptions in getChooseInfo. nianxianclick
     * matches the row text against this list to preselect an entry.
     */
    List<String> yearOptionsItems;//工作年限
    /**
     * Null until getChooseInfo succeeds, so the matching row click returns without doing anything
     * before then. The same holds for the other three pickers.
     */
    OptionsPickerView pvYearOptions;


    List<String> hangyeOptionsItems;//行业
    OptionsPickerView pvHangyeOptions;


    List<String> gangweiOptionsItems1;//岗位1
    /**
     * Entry i holds the second-level names that belong to gangweiOptionsItems1 entry i.
     */
    List<List<String>> gangweiOptionsItems2;//岗位2
    OptionsPickerView pvGangweiOptions;

    List<String> cityOptionsItems1;//城市
    /**
     * Entry i holds the level-2 city names under the level-1 name at cityOptionsItems1 entry i.
     */
    List<List<String>> cityOptionsItems2;//城市
    OptionsPickerView pvCityOptions;


    /**
     * Created in initView and reused for the WeChat unbind confirmation.
     */
    private ExamDialog mExamDialog;
    private TakePhoto takePhoto;
    /**
     * Set only when a permission check returns WAIT, so that onRequestPermissionsResult can hand
     * the pending TakePhoto call back to the library.
     */
    private InvokeParam invokeParam;
    /**
     * Set by initUserInfo after getOnline succeeds. The editor rows return early while it is still
     * null.
     */
    private UserInfo mUserInfo;
    /**
     * Created on the first avatar click and reused afterwards.
     */
    private ChoseLogoDialog dialog;
    /**
     * Display values of the identity types, in server order. It is refilled on every card-type
     * click.
     */
    private List<String> cardTypeData = new ArrayList<>();
    /**
     * Maps each identity type code to its display value. showCardTypeDialog uses it to turn a
     * picked label back into a code.
     */
    private Map<String, String> stringMap = new HashMap<>();
    /**
     * Null until the presenter calls updateWXInfo, and hasBindWx treats null as not bound.
     */
    private WXBindBean mWxBindBean;

    /**
     * Opens the city picker preselected on the current row text. A level-2 name match wins;
     * otherwise a level-1 name match selects that province with second index 0; otherwise it
     * selects (0, 0).
     */
    @OnClick(R.id.userInfo_chengshi_layout)
    void chengshiclick() {
        if (pvCityOptions == null) {
            return;
        }
        try {
            int num1 = -1;
            int num2 = -1;
            if (userInfo_chengshi_layout.getText().toString().length() > 0) {
                String string = userInfo_chengshi_layout.getText().toString();
                for (int i = 0; i < cityOptionsItems2.size(); i++) {
                    List<String> list = cityOptionsItems2.get(i);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        if (list.get(i2).equals(string)) {
                            num1 = i;
                            num2 = i2;
                            // This break leaves only the inner loop. The check below stops the
                            // outer loop once a match is found.
                            break;
                        }
                    }
                    if (num1 >= 0 && num2 >= 0) {
                        break;
                    }
                }
                // Covers a row that holds a province name, which the select handler saves when 市辖区
                // is picked. For example, text equal to cityOptionsItems1 entry 3 selects (3, 0).
                if (num1 < 0 || num2 < 0) {
                    for (int i = 0; i < cityOptionsItems1.size(); i++) {
                        if (cityOptionsItems1.get(i).equals(string)) {
                            num2 = 0;
                            num1 = i;
                            break;
                        }
                    }
                }
            }
            // Empty text or no match falls back to the first entries.
            if (num1 < 0 || num2 < 0) {
                num1 = 0;
                num2 = 0;
            }
            pvCityOptions.setSelectOptions(num1, num2);
        } catch (Exception e) {
            // If anything fails during the search, the picker still opens on the first entries.
            pvCityOptions.setSelectOptions(0, 0);
        }
        pvCityOptions.show();
    }

    /**
     * Preselects the industry picker on the first exact match of the row text, or on index 0 when
     * the text is empty or unmatched.
     */
    @OnClick(R.id.userInfo_hangye_layout)
    void hangyeclick() {
        if (pvHangyeOptions == null) {
            return;
        }
        try {
            int num1 = -1;
            if (userInfo_hangye_layout.getText().toString().length() > 0) {
                String string = userInfo_hangye_layout.getText().toString();
                for (int i = 0; i < hangyeOptionsItems.size(); i++) {
                    if (hangyeOptionsItems.get(i).equals(string)) {
                        num1 = i;
                        break;
                    }
                }
            }
            if (num1 < 0) {
                num1 = 0;
            }
            pvHangyeOptions.setSelectOptions(num1);
        } catch (Exception e) {
            pvHangyeOptions.setSelectOptions(0);
        }
        pvHangyeOptions.show();
    }


    /**
     * Request code 9; onActivityResult saves the returned text as jobCompany.
     */
    @OnClick(R.id.userInfo_gongsi_layout)
    void gongsiclick() {
        Intent intent = new Intent(this, ModifySingleActivity.class);
        intent.putExtra("data", userInfo_gongsi_layout.getText().toString());
        intent.putExtra("title", "公司");
        startActivityForResult(intent, 9);
    }


    /**
     * Same preselection rule as the industry picker, applied to the work-year list.
     */
    @OnClick(R.id.userInfo_nianxian_layout)
    void nianxianclick() {
        if (pvYearOptions == null) {
            return;
        }
        try {
            int num1 = -1;
            if (userInfo_nianxian_layout.getText().toString().length() > 0) {
                String string = userInfo_nianxian_layout.getText().toString();
                for (int i = 0; i < yearOptionsItems.size(); i++) {
                    if (yearOptionsItems.get(i).equals(string)) {
                        num1 = i;
                        break;
                    }
                }
            }
            if (num1 < 0) {
                num1 = 0;
            }
            pvYearOptions.setSelectOptions(num1);
        } catch (Exception e) {
            pvYearOptions.setSelectOptions(0);
        }
        pvYearOptions.show();
    }

    /**
     * Opens the position picker only when the stored school id is 125710; for other schools the
     * click does nothing.
     */
    @OnClick(R.id.userInfo_gangwei_layout)
    void gangweiclick() {
        if (pvGangweiOptions == null) {
            return;
        }
        // Only second-level names are searched, because the select handler only ever saves
        // second-level values.
        if (Setting.getInstance(YunApplation.context).getSchoolId() == 125710) {
            try {
                int num1 = -1;
                int num2 = -1;
                if (mGangweiText.getText().toString().length() > 0) {
                    String string = mGangweiText.getText().toString();
                    for (int i = 0; i < gangweiOptionsItems2.size(); i++) {
                        List<String> list = gangweiOptionsItems2.get(i);
                        for (int i2 = 0; i2 < list.size(); i2++) {
                            if (list.get(i2).equals(string)) {
                                num1 = i;
                                num2 = i2;
                                break;
                            }
                        }
                        if (num1 >= 0 && num2 >= 0) {
                            break;
                        }
                    }
                }
                if (num1 < 0 || num2 < 0) {
                    num1 = 0;
                    num2 = 0;
                }
                pvGangweiOptions.setSelectOptions(num1, num2);
            } catch (Exception e) {
                pvGangweiOptions.setSelectOptions(0, 0);
            }
            pvGangweiOptions.show();
        }
    }

    /**
     * Sends the current mailing address and emergency contact from bean, with "" for any missing
     * value or while bean is still null. Request code 10 returns all six fields, which modifyUser2
     * saves in one request.
     */
    @OnClick(R.id.userInfo_shoujian_layout)
    void shoujianclick() {
        Intent intent = new Intent(this, ModifyShouJianActivity.class);

        intent.putExtra("province", bean != null && bean.getProvince() != null ? bean.getProvince() : "");
        intent.putExtra("city", bean != null && bean.getCity() != null ? bean.getCity() : "");
        intent.putExtra("county", bean != null && bean.getCounty() != null ? bean.getCounty() : "");
        intent.putExtra("addressDetail", bean != null && bean.getAddressDetail() != null ? bean.getAddressDetail() : "");
        intent.putExtra("emergencyContact", bean != null && bean.getEmergencyContact() != null ? bean.getEmergencyContact() : "");
        intent.putExtra("emergencyPhone", bean != null && bean.getEmergencyPhone() != null ? bean.getEmergencyPhone() : "");
        startActivityForResult(intent, 10);
    }


    @OnClick(R.id.userInfo_shengri_layout)
    void shengriclick() {
        // One pattern both formats the picked date and parses the row text, so the picker opens on
        // the stored birthday.
        final SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");

        TimePickerView pvOptions = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String time = sdformat.format(date);
                // No request is sent when the picked day equals the shown text. For example,
                // reopening the picker and confirming 2000-01-01 again when the row shows
                // 2000-01-01 sends nothing.
                if (!TextUtils.equals(time, mShengriText.getText().toString())) {
                    modifyUser("birthday", time);
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择生日")
                .setSubCalSize(16)
                .setTitleSize(18)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .build();
        // Defaults to the current date. Empty text, or text that fails to parse, leaves it
        // unchanged because the exception is swallowed.
        Calendar date = Calendar.getInstance();

        try {
            if (mShengriText.getText().toString().length() > 0) {
                Date date1 = sdformat.parse(mShengriText.getText().toString());
                date.setTime(date1);
            }
        } catch (Exception e) {

        }
        pvOptions.setDate(date);
        pvOptions.show();
    }

    /**
     * Offers 男 at index 0 and 女 at index 1, and sends the codes MALE and FEMALE. getOnline and
     * modifyUser map those codes back to the labels.
     */
    @OnClick(R.id.userInfo_xingbie_layout)
    void xingbieclick() {
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("男");
        options1Items.add("女");


        // Only the text 女 preselects index 1; empty or any other text starts on index 0.
        int num1 = 0;
        if (mXingbieText.getText().toString().length() > 0) {
            String string = mXingbieText.getText().toString();
            if ("女".equals(string)) {
                num1 = 1;
            }
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i1, int i2, int i3, View v) {
                // Picking the label that is already shown sends nothing.
                if (!TextUtils.equals(options1Items.get(i1), mXingbieText.getText().toString())) {
                    if ("男".equals(options1Items.get(i1))) {
                        modifyUser("sex", "MALE");
                    } else if ("女".equals(options1Items.get(i1))) {
                        modifyUser("sex", "FEMALE");
                    }
                }
            }
        })
                .setTitleText("选择性别")
                .setSubCalSize(16)
                .setTitleSize(18)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .build();

        pvOptions.setPicker(options1Items);
        pvOptions.setSelectOptions(num1);
        pvOptions.show();
    }

    /**
     * When bound, a confirmation dialog appears, and confirming both deletes the stored WeChat
     * authorization and asks the presenter to unbind. When not bound, it asks for the WeChat user
     * info, and the result arrives in authListener.onComplete.
     */
    @OnClick(R.id.setting_wx_bind)
    void bindToWX() {
        if (hasBindWx()) {
            mExamDialog.setGreenTitle("解绑微信")
                    .setContent("确定解绑微信吗?")
                    .setLeft("取消")
                    .setRight("确定")
                    .setRightClick(ed -> {
                        UMShareAPI.get(ModifyUserInfoActivity.this)
                                .deleteOauth(ModifyUserInfoActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        // The bean is passed as it is held here; this method itself does not clear
                        // its binding flag or the row text.
                        mPresenter.unBindWx(mWxBindBean);
                        ed.dismiss();
                    })
                    .show();
        } else {
            UMShareAPI.get(ModifyUserInfoActivity.this)
                    .getPlatformInfo(ModifyUserInfoActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        }
    }

    /**
     * A null bean, before updateWXInfo has run, counts as not bound.
     */
    private boolean hasBindWx() {
        return mWxBindBean != null && mWxBindBean.isBinding();
    }

    /**
     * The parameter bean shadows the profile field; only the WeChat bean is touched here. An empty
     * or null app id from the server is replaced by a fixed string before it is stored globally.
     */
    @Override
    public void updateWXInfo(WXBindBean bean) {
        mWxBindBean = bean;
        YunApplation.appId = mWxBindBean.getAppId();
        if (YunApplation.appId == null || YunApplation.appId.length() == 0) {
            YunApplation.appId = "YOUR_WECHAT_APP_ID";
        }

        String nickName = "";
        try {
            // A bound user's nickname is URL-decoded, while an unbound user shows the wx_unbind
            // string. If decoding fails, nickName stays "" and the row is left blank.
            nickName = hasBindWx() ? URLDecoder.decode(bean.getUserNickname(), "utf-8") : getString(R.string.wx_unbind);
        } catch (Exception e) {

        }
        mWxBind.setText(nickName);
    }

    /**
     * Handles a WeChat SendAuth response. It copies the returned code into the bind bean and
     * passes the bean to presenter.bindWx.
     */
    IWXAPIEventHandler iwxapiEventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {

        }

        @Override
        public void onResp(BaseResp resp) {
            // Only a non-empty response with type 1 and errCode 0 is treated as success. Any other
            // response shows the bind-failure message.
            if (!CheckUtil.isEmpty(resp) && resp.getType() == 1 && resp.errCode == 0) {
                String result = ((SendAuth.Resp) resp).code;
                if (mWxBindBean != null) {
                    mWxBindBean.setWxCode(result);
                    mPresenter.bindWx(mWxBindBean);
                }
            } else {

                noticeError(getString(R.string.wx_bind_failure));
            }
        }
    };

    /**
     * Receives the Umeng platform-info result started by bindToWX and posts the binding to
     * user/wechat/binding2 with the token, user id and WeChat profile fields.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            // A missing result or uid ends silently. onError and onCancel are also empty, so those
            // paths show no message.
            if (data == null) {
                return;
            }
            if (data.get("uid") == null) {
                return;
            }
            // The request carries uid, name and iconurl from the result map, plus the session
            // token and user id.
            JsonObject params = BasicBean.newInstance(ModifyUserInfoActivity.this);
            params.addProperty("token", Setting.getInstance(ModifyUserInfoActivity.this).getToken());
            params.addProperty("userId", Long.valueOf(Setting.getInstance(ModifyUserInfoActivity.this).getUserId()));
            params.addProperty("uid", data.get("uid"));
            try {
                // The name is URL-encoded for the request. If encoding throws, for example on a
                // null name, the name property is left out.
                params.addProperty("name", URLEncoder.encode(data.get("name"), "utf-8"));
            } catch (Exception e) {

            }
            params.addProperty("iconurl", data.get("iconurl"));
            mNetManager.getApiDataFirstNet("user/wechat/binding2", params)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(ModifyUserInfoActivity.this, false) {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            YunduoApiResult<Map<String, Object>> result = JsonUtil.json2Bean(stringResponse.body(),
                                    new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                                    });
                            // Flag 0 means the server accepted the binding; any other flag shows
                            // the server message.
                            if (result.getFlag() == 0) {
                                if (mWxBindBean != null) {
                                    // The raw, unencoded name is stored and shown, so the row
                                    // matches what the user saw in WeChat.
                                    mWxBindBean.setUserNickname(data.get("name"));
                                    mWxBindBean.setBinding(true);
                                }
                                mWxBind.setText(data.get("name"));
                            } else {
                                //绑定失败
                                noticeError(result.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            noticeError("网络错误");
                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    /**
     * Pairs with takeView in onCreate so the presenter drops its reference to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    /**
     * The chooser dialog is shown only from the permission callback, after the camera permission
     * group has been handled.
     */
    @OnClick(R.id.userInfo_modify_logo_layout)
    void modifyLogo() {
        if (dialog == null) {
            dialog = new ChoseLogoDialog();
        }
        PermissionManager.newInstance(this)
                .callBack(() -> dialog.show())
                .permission(Manifest.permission_group.CAMERA);
    }

    /**
     * Request code 0; the returned text is saved as nickName.
     */
    @OnClick(R.id.userInfo_nick_layout)
    void nick() {
        if (mUserInfo == null) {
            return;
        }
        Intent intent = new Intent(this, ModifySingleActivity.class);
        intent.putExtra("data", mUserInfo.getNickName());
        intent.putExtra("title", getString(R.string.nick));
        startActivityForResult(intent, 0);
    }

    /**
     * Request code 1; the returned text is saved as userSign.
     */
    @OnClick(R.id.userInfo_sign_layout)
    void sign() {
        if (mUserInfo == null) {
            return;
        }
        Intent intent = new Intent(this, ModifySignActivity.class);
        intent.putExtra("data", mUserInfo.getUserSign());
        intent.putExtra("title", getString(R.string.sign));
        startActivityForResult(intent, 1);
    }

    /**
     * Request code 2; the returned text is saved as email, and an empty result shows 未绑定.
     */
    @OnClick(R.id.userInfo_email_layout)
    void email() {
        if (mUserInfo == null) {
            return;
        }
        Intent intent = new Intent(this, ModifySingleActivity.class);
        intent.putExtra("data", mUserInfo.getEmail());
        intent.putExtra("title", getString(R.string.email));
        startActivityForResult(intent, 2);
    }

    /**
     * Request code 8; the returned text is saved as mobile.
     */
    @OnClick(R.id.userInfo_mobile_layout)
    void mobile() {
        if (mUserInfo == null) {
            return;
        }
        Intent intent = new Intent(this, ModifySingleActivity.class);
        intent.putExtra("data", mUserInfo.getMobile());
        intent.putExtra("title", getString(R.string.mobile));
        startActivityForResult(intent, 8);
    }

    /**
     * Both collections are cleared first because getHttpCardType appends to them. Without this,
     * every click would repeat the earlier entries.
     */
    @OnClick(R.id.userInfo_cardType_layout)
    void cardType() {
        this.cardTypeData.clear();
        this.stringMap.clear();
        getHttpCardType();
    }

    /**
     * Request code 7; the returned text is saved as identityId.
     */
    @OnClick(R.id.userInfo_cardnumber_layout)
    void cardNo() {
        if (mUserInfo == null) {
            return;
        }
        Intent intent = new Intent(this, ModifySingleActivity.class);
        intent.putExtra("data", mUserInfo.getIdentityId());
        intent.putExtra("title", getString(R.string.certificateCode));
        startActivityForResult(intent, 7);
    }

    /**
     * Request code 4; the returned text is saved as name.
     */
    @OnClick(R.id.userInfo_name_layout)
    void name() {
        if (mUserInfo == null) {
            return;
        }
        Intent intent = new Intent(this, ModifySingleActivity.class);
        intent.putExtra("data", mUserInfo.getName());
        intent.putExtra("title", getString(R.string.name));
        startActivityForResult(intent, 4);
    }

    /**
     * Request code 5; the returned text is saved under the key address_detail and cached as
     * hkAddress.
     */
    @OnClick(R.id.userInfo_address_layout)
    void address() {
        if (mUserInfo == null) {
            return;
        }
        Intent intent = new Intent(this, ModifyAdrrActivity.class);
        intent.putExtra("data", mUserInfo.getHkAddress());
        intent.putExtra("title", getString(R.string.address));
        startActivityForResult(intent, 5);
    }

    /**
     * Request code 6 returns both type and code, which modifyCer sends together with the full
     * profile.
     */
    @OnClick(R.id.userInfo_other_layout)
    void other() {
        if (mUserInfo == null) {
            return;
        }
        Intent intent = new Intent(this, ModifyOtherActivity.class);
        intent.putExtra("type", mUserInfo.getIdentityTypeCode());
        intent.putExtra("code", mUserInfo.getIdentityId());
        intent.putExtra("title", getString(R.string.other));
        startActivityForResult(intent, 6);
    }

    /**
     * The TakePhoto helper receives the saved bundle before super.onCreate. This also creates the
     * helper early, so the chooser dialog can use the takePhoto field directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The layout is chosen from the stored school id. getOnline may update that id later, but
        // the layout is only chosen again the next time the activity is created.
        if (Setting.getInstance(YunApplation.context).getSchoolId() == 125710) {
            setContentView(R.layout.activity_modify_user_info2);
        } else {
            setContentView(R.layout.activity_modify_user_info);
        }

        // Views are bound before the presenter and initView touch them. After that, the user load,
        // the option load and the WeChat config request all start without waiting for each other.
        ButterKnife.bind(this);
        mPresenter.takeView(this);
        initView();
        getOnline();
        getChooseInfo();
        mPresenter.getWXBindConfig();

    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Builds the work-year, industry, position and city pickers from one response and assigns each
     * picker together with its item lists. Every select handler compares the pick with the row
     * text and calls modifyUser only when they differ.
     */
    private void getChooseInfo() {
        JsonObject params = BasicBean.newInstance(ModifyUserInfoActivity.this);
        params.addProperty("token", Setting.getInstance(ModifyUserInfoActivity.this).getToken());
        params.addProperty("userId", Long.valueOf(Setting.getInstance(ModifyUserInfoActivity.this).getUserId()));
        mNetManager.getApiDataFirstNet("system/getChooseInfo", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(ModifyUserInfoActivity.this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<Map<String, Object>> result = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                                });
                        if (result.getFlag() == 0) {
                            Map<String, Object> data = result.getData();
                            List<Map<String, Object>> city = (List<Map<String, Object>>) data.get("city");
                            List<Map<String, Object>> year = (List<Map<String, Object>>) data.get("year");
                            List<Map<String, Object>> industry = (List<Map<String, Object>>) data.get("industry");
                            List<Map<String, Object>> gangwei = (List<Map<String, Object>>) data.get("gangwei");
                            final List<String> options1Items = new ArrayList<>();
                            // Each entry's name field becomes one picker label, in server order.
                            for (Map<String, Object> map : year) {
                                options1Items.add(map.get("name").toString());
                            }

                            yearOptionsItems = options1Items;
                            pvYearOptions = new OptionsPickerBuilder(ModifyUserInfoActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int i1, int i2, int i3, View v) {


                                    // options1Items is captured, so the handler reads the same
                                    // list the picker shows.
                                    if (!TextUtils.equals(options1Items.get(i1), userInfo_nianxian_layout.getText().toString())) {
                                        modifyUser("jobYear", options1Items.get(i1));
                                    }
                                }
                            })
                                    .setTitleText("选择工作年限")
                                    .setSubCalSize(16)
                                    .setTitleSize(18)
                                    .setTitleColor(Color.BLACK)
                                    .setSubmitColor(Color.BLACK)
                                    .setCancelColor(Color.BLACK)
                                    .setTitleBgColor(Color.WHITE)
                                    .build();

                            pvYearOptions.setPicker(options1Items);


                            final List<String> list5 = new ArrayList<>();
                            for (Map<String, Object> map : industry) {
                                list5.add(map.get("name").toString());
                            }
                            hangyeOptionsItems = list5;
                            pvHangyeOptions = new OptionsPickerBuilder(ModifyUserInfoActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int i1, int i2, int i3, View v) {


                                    if (!TextUtils.equals(list5.get(i1), userInfo_hangye_layout.getText().toString())) {
                                        modifyUser("jobIndustry", list5.get(i1));
                                    }
                                }
                            })
                                    .setTitleText("选择行业")
                                    .setSubCalSize(16)
                                    .setTitleSize(18)
                                    .setTitleColor(Color.BLACK)
                                    .setSubmitColor(Color.BLACK)
                                    .setCancelColor(Color.BLACK)
                                    .setTitleBgColor(Color.WHITE)
                                    .build();

                            pvHangyeOptions.setPicker(list5);


                            final List<String> list6 = new ArrayList<>();
                            final List<List<String>> options2Items = new ArrayList<>();
                            List<String> obj2 = null;
                            for (Map<String, Object> map : gangwei) {
                                // Gson reads JSON numbers inside Object maps as Double, so pid is
                                // parsed from text such as "0.0" and then cast. A pid of 0 starts
                                // a new top-level group, and each nonzero row joins the latest
                                // group. For example, A(0), a1(5), a2(5), B(0), b1(9) gives [A, B]
                                // and [[a1, a2], [b1]]; grouping follows row order, not the pid
                                // value.
                                int pid = (int) Double.parseDouble(map.get("pid").toString());
                                if (pid == 0) {
                                    list6.add(map.get("name").toString());
                                    obj2 = new ArrayList<>();
                                    options2Items.add(obj2);
                                } else {
                                    obj2.add(map.get("name").toString());
                                }
                            }

                            gangweiOptionsItems1 = list6;
                            gangweiOptionsItems2 = options2Items;
                            pvGangweiOptions = new OptionsPickerBuilder(ModifyUserInfoActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int i1, int i2, int i3, View v) {
                                    // Only the second-level name is saved as studentJob.
                                    if (!TextUtils.equals(options2Items.get(i1).get(i2), mGangweiText.getText().toString())) {
                                        modifyUser("studentJob", options2Items.get(i1).get(i2));
                                    }
                                }
                            })
                                    .setTitleText("选择岗位")
                                    .setSubCalSize(16)
                                    .setTitleSize(18)
                                    .setTitleColor(Color.BLACK)
                                    .setSubmitColor(Color.BLACK)
                                    .setCancelColor(Color.BLACK)
                                    .setTitleBgColor(Color.WHITE)
                                    .build();

                            pvGangweiOptions.setPicker(list6, options2Items);


                            final List<String> list1 = new ArrayList<>();
                            final List<List<String>> list2 = new ArrayList<>();
                            List<String> obj = null;
                            for (Map<String, Object> map : city) {
                                // Level 1 starts a new province group, level 2 joins the latest
                                // group, and any other level is ignored. Order matters in the same
                                // way as for positions.
                                if ((int) Double.parseDouble(map.get("level").toString()) == 1) {
                                    list1.add(map.get("name").toString());
                                    obj = new ArrayList<>();
                                    list2.add(obj);
                                } else if ((int) Double.parseDouble(map.get("level").toString()) == 2) {
                                    obj.add(map.get("name").toString());
                                }
                            }

                            cityOptionsItems1 = list1;
                            cityOptionsItems2 = list2;
                            pvCityOptions = new OptionsPickerBuilder(ModifyUserInfoActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int i1, int i2, int i3, View v) {
                                    // When the second-level name is 市辖区, the province name is
                                    // saved instead. For example, if list2 entry 3 starts with
                                    // 市辖区, picking (3, 0) saves list1 entry 3.
                                    String city = list2.get(i1).get(i2);
                                    if ("市辖区".equals(city)) {
                                        city = list1.get(i1);
                                    }
                                    if (!TextUtils.equals(city, userInfo_chengshi_layout.getText().toString())) {
                                        modifyUser("jobCity", city);
                                    }
                                }
                            })
                                    .setTitleText("选择城市")
                                    .setSubCalSize(16)
                                    .setTitleSize(18)
                                    .setTitleColor(Color.BLACK)
                                    .setSubmitColor(Color.BLACK)
                                    .setCancelColor(Color.BLACK)
                                    .setTitleBgColor(Color.WHITE)
                                    .build();

                            pvCityOptions.setPicker(list1, list2);
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        noticeError("网络错误");
                    }
                });
    }

    /**
     * Loads the current user without a progress dialog. A non-zero flag leaves the screen
     * unchanged.
     */
    private void getOnline() {
        JsonObject params = BasicBean.newInstance(ModifyUserInfoActivity.this);
        params.addProperty("token", Setting.getInstance(ModifyUserInfoActivity.this).getToken());
        params.addProperty("userId", Long.valueOf(Setting.getInstance(ModifyUserInfoActivity.this).getUserId()));
        mNetManager.getApiData("user/getCurrentUser", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<NewUserInfoBean> result = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiResult<NewUserInfoBean>>() {
                                });
                        // On success the result is kept in bean, which the mailing-address editor
                        // and modifyParams read later.
                        if (result.getFlag() == 0) {
                            bean = result.getData();
                            if (bean.getSchoolId() != null) {
                                // School id and type are written back to Setting, and onCreate,
                                // initView and gangweiclick read them from there.
                                Setting.getInstance(ModifyUserInfoActivity.this).setSchoolId(bean.getSchoolId().intValue());
                            }
                            if (bean.getSchoolType() != null) {
                                Setting.getInstance(ModifyUserInfoActivity.this).setSchoolType(bean.getSchoolType().intValue());
                            }

                            try {
                                if (bean.getJoinTime() != null && bean.getJoinTime().length() > 0) {
                                    SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
                                    // joinTime arrives as milliseconds in text form and is
                                    // rewritten in place as yyyy-MM-dd. Text that is not a number
                                    // throws, and the exception is caught, so the value stays as
                                    // it was.
                                    bean.setJoinTime(sdformat.format(new Date(Long.valueOf(bean.getJoinTime()))));
                                }
                            } catch (Exception e) {

                            }


                            // School 125710 hides the extra section. Type 1 shows it. Any other
                            // type shows it and renames four rows for a school setting.
                            if (bean.getSchoolType() != null) {
                                if (bean.getSchoolId() == 125710) {
                                    zhuanView.setVisibility(View.GONE);
                                } else {
                                    if (bean.getSchoolType() == 1) {
                                        zhuanView.setVisibility(View.VISIBLE);
                                    } else {
                                        zhuanView.setVisibility(View.VISIBLE);
                                        mBumenText.setTitle("班级");
                                        mGangweiText.setTitle("职务");
                                        mStuNumText.setTitle("学号");
                                        mJointimeText.setTitle("入校日期");
                                    }
                                }


                            }

                            mStuNumText.setText(bean.getStudentId());
                            mShengriText.setText(bean.getBirthday());
                            if ("FEMALE".equals(bean.getSex())) {
                                mXingbieText.setText("女");
                            } else if ("MALE".equals(bean.getSex())) {
                                mXingbieText.setText("男");
                            }
                            // Shows the deepest non-empty group name, checked from five down to
                            // one. For example, with five empty and four set to X, only X is
                            // shown.
                            StringBuffer bumen = new StringBuffer("");
                            if (bean.getGroupFiveName() != null && bean.getGroupFiveName().length() > 0) {
                                bumen.append(bean.getGroupFiveName());
                            } else if (bean.getGroupFourName() != null && bean.getGroupFourName().length() > 0) {
                                bumen.append(bean.getGroupFourName());
                            } else if (bean.getGroupThreeName() != null && bean.getGroupThreeName().length() > 0) {
                                bumen.append(bean.getGroupThreeName());
                            } else if (bean.getGroupTwoName() != null && bean.getGroupTwoName().length() > 0) {
                                bumen.append(bean.getGroupTwoName());
                            } else if (bean.getGroupOneName() != null && bean.getGroupOneName().length() > 0) {
                                bumen.append(bean.getGroupOneName());
                            }

                            mBumenText.setText(bumen.toString());
                            mGangweiText.setText(bean.getStudentJob());
                            mJointimeText.setText(bean.getJoinTime());


                            userInfo_chengshi_layout.setText(bean.getJobCity());
                            userInfo_hangye_layout.setText(bean.getJobIndustry());
                            userInfo_gongsi_layout.setText(bean.getJobCompany());
                            userInfo_nianxian_layout.setText(bean.getJobYear());
                            // Reuses the first cached row when there is one; an empty table makes
                            // get(0) throw, and a new row is used. Only the eight fields below are
                            // copied, so other cached fields such as mobile and email keep their
                            // stored values.
                            UserInfo userInfo = null;
                            try {
                                List<UserInfo> infos = mDaoSession.getUserInfoDao().loadAll();
                                userInfo = infos.get(0);
                            } catch (Exception e) {
                                userInfo = new UserInfo();
                            }
                            userInfo.setHkAddress(result.getData().getHkAddress());
                            userInfo.setNickName(result.getData().getNickName());
                            userInfo.setHeadPicMax(result.getData().getHeadPicMax());
                            userInfo.setUserSign(result.getData().getUserSign());
                            userInfo.setName(result.getData().getName());

                            userInfo.setIntegralRemaining(result.getData().getIntegralRemaining());
                            userInfo.setRecharge(result.getData().getRecharge());
                            userInfo.setIdentityTypeCode(result.getData().getIdentityTypeCode());

                            // Clearing the table before inserting leaves exactly one row, which
                            // every loadAll().get(0) in this class depends on.
                            mDaoSession.getUserInfoDao().deleteAll();
                            mDaoSession.getUserInfoDao().insert(userInfo);
                            // Runs only after the row is stored, since initUserInfo reads it back
                            // from the database.
                            initUserInfo();
                        }

                    }
                });
    }

    /**
     * Hides the arrows on rows that do not open anything. The position arrow is kept only for
     * school 125710, the only case in which gangweiclick acts.
     */
    private void initView() {
        mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitle.setTextSize(18);
        mTitle.setText(R.string.userInfo);
        Drawable backDrawable = CommonUtil.getDrawable(R.mipmap.nav_return_but);
        // Tints the back icon with the navigation title color.
        Drawable drawable = DrawableUtils.tintDrawable(backDrawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first or nothing shows.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        mExamDialog = new ExamDialog(this);
        mBumenText.setArrowGone();
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710) {
            mGangweiText.setArrowGone();
        }
        mStuNumText.setArrowGone();
        mJointimeText.setArrowGone();
        mAccountName.setArrowGone();
    }

    /**
     * Fills the rows from the cached row and keeps it in mUserInfo, which opens up the editor
     * rows.
     */
    private void initUserInfo() {
        mUserInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
        Glide.with(this).load(mUserInfo.getHeadPicMax()).apply(new RequestOptions().circleCrop()).into(mUserLogoImage);
        String mobile = mUserInfo.getMobile();
        String username = mUserInfo.getUsername();
        // The account row shows the mobile number, or the username when the mobile is empty.
        String name = CheckUtil.isEmpty(mobile) ? username : mobile;
        mAccountName.setText(name);
        mNickName.setText(mUserInfo.getNickName());
        if (TextUtils.isEmpty(mUserInfo.getUserSign())) {
            mSignText.setText(getResources().getText(R.string.sign_not_exist));
        } else {
            mSignText.setText(mUserInfo.getUserSign());
        }

        if (TextUtils.isEmpty(mUserInfo.getEmail())) {
            mEmailText.setText("未绑定");
        } else {
            mEmailText.setText(mUserInfo.getEmail());
        }

        // For company id 3213, null or empty values show as "". Otherwise the values are passed on
        // as they are.
        if (Setting.getInstance(this).getCompanyId() == 3213L) {
            mCardNumber.setText(TextUtils.isEmpty(mUserInfo.getIdentityId()) ? "" : mUserInfo.getIdentityId());
            mNameText.setText(!TextUtils.isEmpty(mUserInfo.getName()) ? mUserInfo.getName() : "");
        } else {
            mCardNumber.setText(mUserInfo.getIdentityId());
            mNameText.setText(mUserInfo.getName());
        }
        mMobile.setText(mUserInfo.getMobile());
        mAddressText.setText(mUserInfo.getHkAddress());
        setCardTypeText(mUserInfo.getIdentityTypeCode());
    }

    /**
     * Hands the permission result to TakePhoto together with the saved invokeParam, so a capture
     * or gallery call waiting on permission can resume.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[]
            permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(this, org.devio.takephoto.permission.PermissionManager.
                onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto goes first because its capture, gallery and crop results also arrive here,
        // including results without data.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0:
                modifyUser("nickName", data.getStringExtra("data"));
                break;
            case 1:
                modifyUser("userSign", data.getStringExtra("data"));
                break;
            case 2:
                modifyUser("email", data.getStringExtra("data"));
                break;
            case 4:
                modifyUser("name", data.getStringExtra("data"));
                break;
            case 5:
                modifyUser("address_detail", data.getStringExtra("data"));
                break;
            case 6:
                modifyCer(data.getStringExtra("type"), data.getStringExtra("code"));
                break;
            case 7:
                modifyUser("identityId", data.getStringExtra("data"));
                break;
            case 8:
                modifyUser("mobile", data.getStringExtra("data"));
                break;
            case 10:
                // All six address entries go into one request; a missing extra becomes a null
                // entry.
                Map<String, String> update = new HashMap<>();
                update.put("province", data.getStringExtra("province"));
                update.put("city", data.getStringExtra("city"));
                update.put("county", data.getStringExtra("county"));
                update.put("addressDetail", data.getStringExtra("addressDetail"));
                update.put("emergencyContact", data.getStringExtra("emergencyContact"));
                update.put("emergencyPhone", data.getStringExtra("emergencyPhone"));
                this.modifyUser2(update);

                break;
            case 9:
                modifyUser("jobCompany", data.getStringExtra("data"));


                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the data URI as imageStream. On flag 0 it stores the returned headPicMax in the cached
     * row and reloads the circular avatar. Any other flag changes nothing on screen.
     */
    private void uploadPic(String url) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Long.valueOf(Setting.getInstance(this).getUserId()));
        params.addProperty("imageStream", url);
        mNetManager.getApiData("user/modifyUserHeadPic", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        JsonObject result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {
                        });
                        // The result is read as a raw JsonObject, so flag and data are looked up
                        // by name.
                        if (result.get("flag").getAsInt() == 0) {
                            JsonObject data = result.getAsJsonObject("data");
                            String headPicMax = data.get("headPicMax").getAsString();
                            UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
                            userInfo.setHeadPicMax(headPicMax);
                            mDaoSession.getUserInfoDao().update(userInfo);
                            Glide.with(ModifyUserInfoActivity.this).load(headPicMax).apply(new RequestOptions().circleCrop()).into(mUserLogoImage);
                        }
                    }
                });
    }

    /**
     * Unlike modifyUser, this sends the whole profile built by modifyParams, with the new type and
     * number written over it. On success the number is cached, and setCardTypeText both shows the
     * type and caches its code.
     */
    private void modifyCer(String type, String code) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        // The callback captures this row, so the success path updates the same object that was
        // read before the request.
        UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
        modifyParams(params, userInfo);
        params.addProperty("identityTypeCode", type);
        params.addProperty("identityId", code);
        mNetManager.getApiData("user/modifyUser", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        JsonObject result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {
                        });
                        if (result.get("flag").getAsInt() == 0) {
                            userInfo.setIdentityId(code);
                            mDaoSession.getUserInfoDao().update(userInfo);
                            mCardNumber.setText(code);
                            setCardTypeText(type);
                            noticeError("修改成功");
                        } else {
                            noticeError(result.get("msg").getAsString());
                        }
                    }
                });
    }

    /**
     * Compresses to JPEG at quality 100, encodes as Base64 and adds a data-URI prefix.
     */
    public String bitmaptoString(Bitmap bitmap) {

        String string = null;

        ByteArrayOutputStream bStream = new ByteArrayOutputStream();

        // Quality 100 is the least lossy setting; the size limit is applied earlier by TakePhoto
        // compression.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);

        byte[] bytes = bStream.toByteArray();

        // Base64.DEFAULT inserts line breaks, and Uri.encode percent-escapes them along with +, /
        // and =. For example, ab+/== becomes ab%2B%2F%3D%3D.
        string = "data:image/jpg;base64," + Uri.encode(Base64.encodeToString(bytes, Base64.DEFAULT));

        return string;

    }

    /**
     * Sends a single field with the token and no user id. On flag 0 the switch refreshes the
     * matching row. nickName, userSign, email, name, address_detail, mobile and identityId are
     * also written to the cached row. birthday, sex and the job fields update only the screen, and
     * a key not listed here only shows the success toast.
     */
    private void modifyUser(String key, String value) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        // A null value, such as a missing result extra, is sent as JSON null.
        params.addProperty(key, value);
        mNetManager.getApiData("user/modifyUser", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {

                        JsonObject result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {
                        });
                        if (result.get("flag").getAsInt() == 0) {
                            // key and value are the ones captured when the request was made, so
                            // each response updates the field it sent.
                            switch (key) {
                                case "nickName":
                                    mNickName.setText(value);
                                    UserInfo user = mDaoSession.getUserInfoDao().loadAll().get(0);
                                    user.setNickName(value);
                                    mDaoSession.getUserInfoDao().update(user);
                                    break;
                                case "userSign":
                                    mSignText.setText(value);
                                    UserInfo user2 = mDaoSession.getUserInfoDao().loadAll().get(0);
                                    user2.setUserSign(value);
                                    mDaoSession.getUserInfoDao().update(user2);
                                    break;
                                case "email":
                                    mEmailText.setText(TextUtils.isEmpty(value) ? "未绑定" : value);
                                    UserInfo user3 = mDaoSession.getUserInfoDao().loadAll().get(0);
                                    user3.setEmail(value);
                                    mDaoSession.getUserInfoDao().update(user3);
                                    break;
                                case "name":
                                    if (Setting.getInstance(ModifyUserInfoActivity.this).getCompanyId() == 3213L) {
                                        mNameText.setText(TextUtils.isEmpty(value) ? "" : value);
                                    } else {
                                        mNameText.setText(value);
                                    }
                                    UserInfo user4 = mDaoSession.getUserInfoDao().loadAll().get(0);
                                    user4.setName(value);
                                    mDaoSession.getUserInfoDao().update(user4);
                                    break;
                                case "address_detail":
                                    mAddressText.setText(value);
                                    UserInfo user5 = mDaoSession.getUserInfoDao().loadAll().get(0);
                                    user5.setHkAddress(value);
                                    mDaoSession.getUserInfoDao().update(user5);
                                    break;
                                case "identityTypeCode":
                                    setCardTypeText(value);
                                    break;
                                case "mobile":
                                    mMobile.setText(value);
                                    UserInfo user7 = mDaoSession.getUserInfoDao().loadAll().get(0);
                                    user7.setMobile(value);
                                    mDaoSession.getUserInfoDao().update(user7);
                                    break;
                                case "identityId":
                                    mCardNumber.setText(value);
                                    UserInfo user8 = mDaoSession.getUserInfoDao().loadAll().get(0);
                                    user8.setIdentityId(value);
                                    mDaoSession.getUserInfoDao().update(user8);
                                    break;
                                case "birthday":
                                    mShengriText.setText(value);
                                    break;
                                case "sex":
                                    if ("FEMALE".equals(value)) {
                                        mXingbieText.setText("女");
                                    } else if ("MALE".equals(value)) {
                                        mXingbieText.setText("男");
                                    }
                                    break;
                                case "jobCompany":
                                    userInfo_gongsi_layout.setText(value);
                                    break;
                                case "jobIndustry":
                                    userInfo_hangye_layout.setText(value);
                                    break;
                                case "jobYear":
                                    userInfo_nianxian_layout.setText(value);
                                    break;
                                case "jobCity":
                                    userInfo_chengshi_layout.setText(value);
                                    break;
                                case "studentJob":
                                    mGangweiText.setText(value);

                                    break;
                            }
                            noticeError("修改成功");
                        } else {
                            noticeError(result.get("msg").getAsString());
                        }
                    }
                });
    }

    /**
     * All entries go in one request. A null entry is added as JSON null by Gson. On success it
     * writes into bean once getOnline has filled it.
     */
    private void modifyUser2(Map<String, String> map) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        for (String key : map.keySet()) {
            params.addProperty(key, map.get(key));
        }
        mNetManager.getApiData("user/modifyUser", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {

                        JsonObject result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {
                        });
                        if (result.get("flag").getAsInt() == 0) {

                            // If getOnline has not succeeded, bean is null and nothing is kept
                            // locally, so reopening the mailing-address editor starts with empty
                            // values.
                            if (bean != null) {
                                bean.setProvince(map.get("province"));
                                bean.setCity(map.get("city"));
                                bean.setCounty(map.get("county"));
                                bean.setAddressDetail(map.get("addressDetail"));
                                bean.setEmergencyContact(map.get("emergencyContact"));
                                bean.setEmergencyPhone(map.get("emergencyPhone"));
                            }


                            noticeError("修改成功");
                        } else {
                            noticeError(result.get("msg").getAsString());
                        }
                    }
                });
    }


    /**
     * Fills every profile field from the cached row (address_detail is the 地址 row), and the
     * mailing address from bean, as the mailing-address editor sends it. Null or empty strings are
     * sent as "", except stuId, which is passed as it is.
     */
    private void modifyParams(JsonObject params, UserInfo info) {
        params.addProperty("userId", Long.valueOf(Setting.getInstance(this).getUserId()));
        params.addProperty("username", TextUtils.isEmpty(info.getUsername()) ? "" : info.getUsername());
        params.addProperty("mobile", TextUtils.isEmpty(info.getMobile()) ? "" : info.getMobile());
        params.addProperty("email", TextUtils.isEmpty(info.getEmail()) ? "" : info.getEmail());
        params.addProperty("headPicMax", TextUtils.isEmpty(info.getHeadPicMax()) ? "" : info.getHeadPicMax());
        params.addProperty("userSign", TextUtils.isEmpty(info.getUserSign()) ? "" : info.getUserSign());
        params.addProperty("nickName", TextUtils.isEmpty(info.getNickName()) ? "" : info.getNickName());
        params.addProperty("stuId", info.getStuId());
        params.addProperty("name", TextUtils.isEmpty(info.getName()) ? "" : info.getName());
        params.addProperty("sex", TextUtils.isEmpty(info.getSex()) ? "" : info.getSex());
        params.addProperty("identityTypeCode", TextUtils.isEmpty(info.getIdentityTypeCode()) ? "" : info.getIdentityTypeCode());
        params.addProperty("identityId", TextUtils.isEmpty(info.getIdentityId()) ? "" : info.getIdentityId());
        params.addProperty("educationCode", TextUtils.isEmpty(info.getEducationCode()) ? "" : info.getEducationCode());
        params.addProperty("province", bean != null && bean.getProvince() != null ? bean.getProvince() : "");
        params.addProperty("city", bean != null && bean.getCity() != null ? bean.getCity() : "");
        params.addProperty("county", bean != null && bean.getCounty() != null ? bean.getCounty() : "");
        params.addProperty("address_detail", TextUtils.isEmpty(info.getHkAddress()) ? "" : info.getHkAddress());
        params.addProperty("addressDetail", bean != null && bean.getAddressDetail() != null ? bean.getAddressDetail() : "");
        // An empty JsonObject's toString is {}, so others is sent as that string, not as a nested
        // object.
        params.addProperty("others", new JsonObject().toString());
    }

    /**
     * Creates the helper once and wraps it with TakePhotoInvocationHandler, so each call is
     * checked through invoke before it runs. The same instance handles creation, results and saved
     * state.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Reads only the first image's compressed path, which is produced because configCompress runs
     * before every pick.
     */
    @Override
    public void takeSuccess(TResult result) {
        String compressPath = result.getImages().get(0).getCompressPath();
        try {
            FileInputStream is = new FileInputStream(compressPath);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                // The stream is closed in finally whether or not decoding succeeds. An IOException
                // is printed and nothing is uploaded.
                is.close();
            }
            uploadPic(bitmaptoString(bitmap));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.showStringToast(mCtx, msg);
    }

    @Override
    public void takeCancel() {

    }

    /**
     * A WAIT result means a permission request has started. Only then is invokeParam kept for
     * onRequestPermissionsResult; other results are returned without being stored.
     */
    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        org.devio.takephoto.permission.PermissionManager.TPermissionType type = org.devio.takephoto.permission.PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Limits the compressed file to 100 * 1024 = 102400 bytes and 800 pixels on the long side, and
     * keeps the raw file. It configures the helper through getTakePhoto(), not through the
     * parameter.
     */
    private void configCompress(TakePhoto takePhoto) {
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create();
        getTakePhoto().onEnableCompress(config, true);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();

        getTakePhoto().setTakePhotoOptions(builder.create());
    }

    /**
     * Asks for an 800 x 800 crop with the library's own crop screen, which matches the 800-pixel
     * compress limit.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Inner dialog that reads the activity's takePhoto field directly. onCreate sets that field
     * before this dialog can be shown.
     */
    public class ChoseLogoDialog extends Dialog {

        @OnClick(R.id.userInfo_take_photo_btn)
        void takePhoto() {
            // Each pick writes to a new file named with the current milliseconds in the image
            // cache directory, and the directory is created when missing.
            File file = new File(DeviceInfoManager.getInstance(mCtx).getImageCacheDierctory() + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);
            // Compression and options are applied again before each capture. The dialog is
            // dismissed once the capture has started.
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            dismiss();
        }

        @OnClick(R.id.userInfo_chose_picture_btn)
        void chosePicture() {
            File file = new File(DeviceInfoManager.getInstance(mCtx).getImageCacheDierctory() + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
            takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            dismiss();
        }

        @OnClick(R.id.userInfo_cancel_btn)
        void closeDialog() {
            dismiss();
        }

        /**
         * Consumes every touch on the backdrop and dismisses on finger lift, so tapping outside
         * the buttons closes the dialog.
         */
        @OnTouch(R.id.back_ground)
        boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }

        /**
         * The translucent no-title theme lets the backdrop view cover the whole screen.
         */
        public  ChoseLogoDialog() {
            super(ModifyUserInfoActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        }

        /**
         * 沉浸状态栏
         */
        private void virtualStatusBar() {
            // On API 21 and above it lays content out under transparent status and navigation
            // bars. On 19 and 20 it only makes the status bar translucent.
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= 19) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            }

        }


        /**
         * The content view must be set before ButterKnife.bind, which looks up the views in this
         * dialog's window.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_chose_logo);
            ButterKnife.bind(this);
        }
    }

    /**
     * Appends each identity type's value to cardTypeData and its code to stringMap, then opens the
     * picker. A null response does nothing. Flag 0 with empty data shows the server message, and
     * any other flag shows 网络错误.
     */
    private void getHttpCardType() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        mNetManager.getApiData("user/queryIdentityType", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        CardTypeBean cardTypeBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<CardTypeBean>() {
                        });
                        if (cardTypeBean != null) {
                            if (cardTypeBean.getFlag() == 0) {
                                if (!CheckUtil.isEmpty(cardTypeBean.getData())) {
                                    List<CardTypeBean.DataBean> data = cardTypeBean.getData();
                                    if (!CheckUtil.isEmpty(data)) {
                                        for (CardTypeBean.DataBean dataBean : data) {
                                            cardTypeData.add(dataBean.getItemValue());
                                            // A repeated code keeps only its last value in the
                                            // map, while the list keeps every entry.
                                            stringMap.put(dataBean.getItemCode(), dataBean.getItemValue());
                                        }
                                        showCardTypeDialog(cardTypeData, stringMap);
                                    }
                                } else {
                                    ToastUtils.showShort(cardTypeBean.getMsg());
                                }
                            } else {
                                ToastUtils.showShort("网络错误");
                            }
                        }
                    }
                });
    }

    /**
     * Turns the picked label back into codes. Picking the label already shown sends nothing.
     */
    private void showCardTypeDialog(List<String> data, Map<String, String> stringMap) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i1, int i2, int i3, View v) {
                String value = data.get(i1);
                if (!TextUtils.equals(value, mCardType.getText().toString())) {
                    // Each code whose value equals the label is sent. For example, two codes
                    // sharing one label would send two requests.
                    for (String key : stringMap.keySet()) {
                        if (TextUtils.equals(stringMap.get(key), value)) {
                            modifyUser("identityTypeCode", key);
                        }
                    }
                }
            }
        })
                .setTitleText("选择证件类型")
                .setSubCalSize(16)
                .setTitleSize(18)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .build();

        pvOptions.setPicker(data);
        pvOptions.show();
    }

    @Override
    public void isOpenUserName(boolean open) {

    }

    /**
     * 设置证件类型
     */
    private void setCardTypeText(String data) {

        //证件类型（ID_IDCARD人民大陆身份证，ID_HMP港澳通行证，ID_TCP台胞证，ID_OFFICERS军官证，ID_SERGEANTS士官证，ID_PASSPORT护照，ID_UNCONFM_ID未确定证件）
        String text = "";
        // A null code is replaced by "" because switching on a null String throws
        // NullPointerException. Unknown codes leave text empty.
        switch (data == null ? "" : data) {
            case "ID_IDCARD":
                text = "身份证";
                break;
            case "ID_HMP":
                text = "港澳通行证";
                break;
            case "ID_TCP":
                text = "台胞证";
                break;
            case "ID_OFFICERS":
                text = "军官证";
                break;
            case "ID_SERGEANTS":
                text = "士官证";
                break;
            case "ID_PASSPORT":
                text = "护照";
                break;
            case "ID_UNCONFM_ID":
                text = "未确定证件";
                break;
        }

        if (Setting.getInstance(this).getCompanyId() == 3213L) {
            mCardType.setText(TextUtils.isEmpty(text) ? "" : text);
        } else {
            mCardType.setText(TextUtils.isEmpty(text) ? "" : text);
        }
        // Also writes the code to the cached row, with null or empty saved as "", so a cached row
        // must already exist.
        UserInfo user6 = mDaoSession.getUserInfoDao().loadAll().get(0);
        user6.setIdentityTypeCode(TextUtils.isEmpty(data) ? "" : data);
        mDaoSession.getUserInfoDao().update(user6);
    }
}
