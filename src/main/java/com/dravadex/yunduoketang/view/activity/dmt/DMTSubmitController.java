/*
 * Runs a two-step enrollment screen. Step one collects identity, school, photo and mailing fields,
 * validates them locally, shows a confirmation overlay and posts them to "dmt/submitInfo". Step
 * two requires the agreement checkbox, posts "dmt/submitEnroll" and hands the subject id to
 * PayNewActivity. onCreate either jumps straight to step two or starts a chain of requests that
 * builds the pickers; their selections fill shared fields that submitInfo reads later. The photo
 * arrives from ChoseLogoDialog through onActivityResult and must be exactly 413 by 626 pixels to
 * be stored as a data-URI string.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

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
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.xxf.roundcomponent.XXFCompatImageView;
import com.xxf.roundcomponent.skin.XXFSkinCompatEditText;
import com.xxf.roundcomponent.skin.XXFSkinCompatTextView;
import com.xxf.roundcomponent.skin.XXFSkinLinearLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.PhoneUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.WebActivity;
import com.dravadex.yunduoketang.view.bean.CardTypeBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements OnPermissionCallback so PermissionHelper can report the storage request back here:
 * the three granted or not-needed outcomes open the photo dialog, and the two declined outcomes
 * only show a toast.
 */
public class DMTSubmitController extends BaseActivity implements OnPermissionCallback {
    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.toolbar_right2)
    ImageView mShare ;
    @BindView(R.id.title)
    TextView mTitle ;
    @BindView(R.id.kemuming)
    TextView kemuming;
    @BindView(R.id.feiyongming)
    TextView feiyongming;
    @BindView(R.id.xingmingming)
    TextView xingmingming;
    @BindView(R.id.gou)
    ImageView gou;
    @BindView(R.id.tankuang)
    LinearLayout tankuang;
    @BindView(R.id.step1)
    XXFSkinCompatTextView step1;
    @BindView(R.id.step2)
    XXFSkinCompatTextView step2;
    @BindView(R.id.step1text)
    TextView step1text;
    @BindView(R.id.step2text)
    TextView step2text;
    @BindView(R.id.step1ly)
    ScrollView step1ly;
    @BindView(R.id.step2ly)
    LinearLayout step2ly;
    @BindView(R.id.renzhengming)
    TextView renzhengming;
    @BindView(R.id.xingming)
    XXFSkinCompatEditText xingming;
    @BindView(R.id.nanly)
    XXFSkinLinearLayout nanly;
    @BindView(R.id.nvly)
    XXFSkinLinearLayout nvly;
    @BindView(R.id.idtype)
    TextView idtype;
    @BindView(R.id.zhengjian)
    XXFSkinCompatEditText zhengjian;
    @BindView(R.id.birth)
    TextView birth;
    @BindView(R.id.phone)
    XXFSkinCompatEditText phone;
    @BindView(R.id.email)
    XXFSkinCompatEditText email;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.yuanxi)
    XXFSkinCompatEditText yuanxi;
    @BindView(R.id.zhuanye)
    XXFSkinCompatEditText zhuanye;
    @BindView(R.id.banji)
    XXFSkinCompatEditText banji;
    @BindView(R.id.xuehao)
    XXFSkinCompatEditText xuehao;
    @BindView(R.id.picbg)
    XXFSkinLinearLayout picbg;
    @BindView(R.id.picimg)
    XXFCompatImageView picimg;
    @BindView(R.id.shoujianren)
    XXFSkinCompatEditText shoujianren;
    @BindView(R.id.shoujianphone)
    XXFSkinCompatEditText shoujianphone;
    @BindView(R.id.shoujiandiqu)
    XXFSkinCompatTextView shoujiandiqu;
    @BindView(R.id.shoujianaddress)
    XXFSkinCompatEditText shoujianaddress;
    /**
     * Filled by the application component in createComponent; every request in this class goes
     * through it.
     */
    @Inject
    NetManager mNetManager;
    /**
     * Created lazily in choosebgclick just before the permission request, so it exists by the time
     * any permission callback calls show on it.
     */
    private ChoseLogoDialog dialog;
    /**
     * Requested again on every tap of the photo area; the helper decides which callback runs.
     */
    private String[] MULTI_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    PermissionHelper permissionHelper;
    /**
     * Set by takePhoto to the file the camera should write into, then read and cleared by
     * onActivityResult for request 1010.
     */
    File cameraOut;
    /**
     * Comes from the "id" Intent extra, 0 when absent; sent with submitEnroll and passed on to
     * PayNewActivity.
     */
    int subjectId = 0;
    /**
     * Agreement checkbox state; it starts true, so the first tap on gou clears it.
     */
    boolean isgou = true;
    /**
     * Stays empty until takeSuccess accepts an image; tijiaoclick refuses to continue while it is
     * empty.
     */
    String imageStream = "";
    /**
     * shengfen, chengshi and qu are always written together by the area picker, so the form check
     * only tests qu.
     */
    String shengfen = "";
    String chengshi = "";
    String qu = "";

    // 生日选择
    TimePickerView pvBirthOptions;

    // 学校选择
    OptionsPickerView pvSchoolOptions;

    // 地区选择
    OptionsPickerView pvCityOptions;

    // 证件类型选择
    OptionsPickerView pvCardOptions;
    //获取证件类型
    private List<String> cardTypeData = new ArrayList<>();
    /**
     * Maps each card type's display text to its code; submitInfo looks up idtype's current text
     * here, and text that is not a key yields null from get.
     */
    private Map<String,String> stringMap = new HashMap<>();

    @Override
    public void onPermissionGranted(String[] permissionName) {
        dialog.show();
    }

    @Override
    public void onPermissionDeclined(String[] permissionName) {
        ToastUtil.showStringToast(DMTSubmitController.this, "缺少必要权限");
    }

    @Override
    public void onPermissionPreGranted(String permissionsName) {
        dialog.show();
    }

    @Override
    public void onPermissionNeedExplanation(String permissionName) {
        // Re-requests right away without showing any explanation of its own.
        permissionHelper.requestAfterExplanation(permissionName);
    }

    @Override
    public void onPermissionReallyDeclined(String permissionName) {
        ToastUtil.showStringToast(DMTSubmitController.this, "缺少必要权限");
    }

    @Override
    public void onNoPermissionNeeded() {
        dialog.show();
    }

    @OnClick(R.id.toolbar_right2)
    void share() {
        startActivity(new Intent(DMTSubmitController.this, DMTHelpController.class));
    }

    @OnClick(R.id.tankuangbg)
    void tankuangbgclick() {

    }

    @OnClick(R.id.tankuangcancel)
    void tankuangcancelclick() {
        tankuang.setVisibility(View.GONE);
    }

    @OnClick(R.id.tankuangsure)
    void tankuangsureclick() {
        // Hides the confirmation overlay before sending, so a failed request returns the user to
        // the still-filled step-one form.
        tankuang.setVisibility(View.GONE);

        getIProgressDialog().show();
        JsonObject object = BasicBean.newInstanceIncludeMore(YunApplation.context);
        object.addProperty("schoolName", school.getText().toString());
        object.addProperty("birthday", birth.getText().toString());
        object.addProperty("userName", xingming.getText().toString().trim());
        object.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        object.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        object.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        // Gender is read from which marker layout is visible: nanly visible gives "MALE", any
        // other state gives "FEMALE".
        object.addProperty("sex", nanly.getVisibility() == View.VISIBLE ? "MALE" : "FEMALE");
        // Translates the shown card-type text back into the code that the card-type response
        // supplied.
        object.addProperty("identityTypeCode", stringMap.get(idtype.getText().toString()));
        object.addProperty("identityId", zhengjian.getText().toString().trim());
        object.addProperty("mobile", phone.getText().toString().trim());
        object.addProperty("email", email.getText().toString().trim());
        object.addProperty("depart", yuanxi.getText().toString().trim());
        object.addProperty("special", zhuanye.getText().toString().trim());
        object.addProperty("group", banji.getText().toString().trim());
        object.addProperty("studentNum", xuehao.getText().toString().trim());
        object.addProperty("imageStream", imageStream);
        object.addProperty("receiveName", shoujianren.getText().toString().trim());
        object.addProperty("receivePhone", shoujianphone.getText().toString().trim());
        // The area is sent as the three separate names the picker stored, not as the combined text
        // shown in shoujiandiqu.
        object.addProperty("province", shengfen);
        object.addProperty("city", chengshi);
        object.addProperty("area", qu);
        object.addProperty("address", shoujianaddress.getText().toString().trim());
        mNetManager.getApiDataFirstNet("dmt/submitInfo", object).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<Map<String, Object>> baseResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                });
                // A flag of 0 is treated as success; any other value shows the server's message
                // and leaves the form as it is.
                if (baseResult.getFlag() == 0) {

                    // Copies the typed name into step two's name label before switching, because
                    // step two never reads the edit field.
                    xingmingming.setText(xingming.getText().toString().trim());
                    gotostep2();

                    JsonObject object1 = BasicBean.newInstanceIncludeMore(YunApplation.context);
                    object1.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
                    // Uses the same "name" extra and suffix as onCreate's already-verified branch,
                    // so both ways into step two log the same statistics content.
                    object1.addProperty("content", getIntent().getStringExtra("name") + "学科确认报名页");
                    mNetManager.getApiDataFirstNet("dmt/submitStatistics", object1).subscribe(new YunduoProgressSubscriber<Response<String>>(DMTSubmitController.this, false) {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {

                        }
                    });
                } else {
                    noticeError(baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is closed both here and in onComplete, since a failed
                // request may end without onComplete.
                super.onError(e);
                getIProgressDialog().dismiss();
                noticeError("网络错误");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getIProgressDialog().dismiss();
            }
        });
    }

    @OnClick(R.id.nanbg)
    void nanbgclick() {
        // nanbgclick and nvbgclick always leave exactly one of the two marker layouts visible,
        // which is what the submit code reads as gender.
        nanly.setVisibility(View.VISIBLE);
        nvly.setVisibility(View.GONE);
    }

    @OnClick(R.id.nvbg)
    void nvbgclick() {
        nanly.setVisibility(View.GONE);
        nvly.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.idtypely)
    void idtypelyclick() {
        hideKeyboard();
        // The card-type picker is only built when the card-type response held data, so without it
        // this tap does nothing.
        if (pvCardOptions != null) {
            pvCardOptions.show();
        }
    }

    @OnClick(R.id.schooly)
    void schoollyclick() {
        hideKeyboard();
        // Stays null if the school request failed or returned a non-zero flag.
        if (pvSchoolOptions != null) {
            pvSchoolOptions.show();
        }
    }

    @OnClick(R.id.birthly)
    void birthlyclick() {
        hideKeyboard();
        // Built in getArea's completion handler, so it is missing only until that point in the
        // load chain.
        if (pvBirthOptions != null) {
            pvBirthOptions.show();
        }
    }

    @OnClick(R.id.choosebg)
    void choosebgclick() {
        hideKeyboard();
        // Reuses the same dialog on later taps; the permission callbacks are what actually show
        // it.
        if (dialog == null) {
            dialog = new ChoseLogoDialog();
        }
        permissionHelper = PermissionHelper.getInstance(DMTSubmitController.this);
        permissionHelper.setForceAccepting(false).request(MULTI_PERMISSIONS);
    }

    @OnClick(R.id.shoujiandiquly)
    void diquclick() {
        hideKeyboard();
        if (pvCityOptions != null) {
            pvCityOptions.show();
        }
    }

    @OnClick(R.id.chengnuo)
    void chengnuoclick() {
        startActivity(new Intent(DMTSubmitController.this, ChengNuoAct.class));
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs a window token, which is taken from the focused view, so
        // nothing happens when no view has focus.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so the user sees only the
     * first problem. Passing every check only opens the confirmation overlay; the data is sent
     * from tankuangsureclick.
     */
    @OnClick(R.id.tijiao)
    void tijiaoclick() {
        hideKeyboard();
        if (StringUtils.getEditTextText(xingming).equals("")) {
            noticeError("姓名不能为空");
            return;
        }
        if (StringUtils.getEditTextText(zhengjian).equals("")) {
            noticeError("证件号码不能为空");
            return;
        }
        if (StringUtils.getTextViewText(birth).equals("")) {
            noticeError("出生日期不能为空");
            return;
        }
        if (StringUtils.getEditTextText(phone).equals("")) {
            noticeError("手机号码不能为空");
            return;
        }
        // Runs only after the emptiness check, so an empty number gets the "cannot be empty"
        // message rather than the format message.
        if (!PhoneUtils.isPhone(StringUtils.getEditTextText(phone))) {
            noticeError("请输入正确的手机号码");
            return;
        }
        if (StringUtils.getEditTextText(email).equals("")) {
            noticeError("电子邮箱不能为空");
            return;
        }
        if (!RegexUtils.isEmail(StringUtils.getEditTextText(email))) {
            noticeError("请输入正确的电子邮箱");
            return;
        }
        if (StringUtils.getTextViewText(school).equals("")) {
            noticeError("所属学校不能为空");
            return;
        }
        if (StringUtils.getEditTextText(yuanxi).equals("")) {
            noticeError("院系不能为空");
            return;
        }
        if (StringUtils.getEditTextText(zhuanye).equals("")) {
            noticeError("专业不能为空");
            return;
        }
        if (StringUtils.getEditTextText(banji).equals("")) {
            noticeError("班级不能为空");
            return;
        }
        if (StringUtils.getEditTextText(xuehao).equals("")) {
            noticeError("学号不能为空");
            return;
        }
        // imageStream is only filled by takeSuccess after the size check passes, so this also
        // rejects photos of the wrong size.
        if (imageStream.equals("")) {
            noticeError("请上传证件照");
            return;
        }
        if (StringUtils.getEditTextText(shoujianren).equals("")) {
            noticeError("收件人不能为空");
            return;
        }
        if (StringUtils.getEditTextText(shoujianphone).equals("")) {
            noticeError("收件人手机号码不能为空");
            return;
        }
        if (!PhoneUtils.isPhone(StringUtils.getEditTextText(shoujianphone))) {
            noticeError("请输入正确的收件人手机号码");
            return;
        }
        // qu is set only together with shengfen and chengshi, so a non-empty qu means all three
        // area parts are chosen.
        if (qu.equals("")) {
            noticeError("请选择所在地区");
            return;
        }
        if (StringUtils.getEditTextText(shoujianaddress).equals("")) {
            noticeError("详细地址不能为空");
            return;
        }
        tankuang.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.gou)
    void gouclick() {
        // Toggles the agreement flag; unchecked clears the image entirely, and checked restores
        // the tick drawable.
        isgou = !isgou;
        if (isgou) {
            gou.setImageResource(R.mipmap.gouchoose);
        } else {
            gou.setImageDrawable(null);
        }
    }

    @OnClick(R.id.xieyi)
    void xieyiclick() {
        Intent intent = new Intent(DMTSubmitController.this, WebActivity.class);
        intent.putExtra("url", "3");
        startActivity(intent);
    }

    @OnClick(R.id.querenbg)
    void querenclick() {
        // Enrollment is blocked while the agreement checkbox is cleared.
        if (!isgou) {
            noticeError("请先阅读并同意《DMT人才认证服务协议》和《DMT认证命题作品承诺书》");
            return;
        }

        getIProgressDialog().show();
        JsonObject object = BasicBean.newInstanceIncludeMore(YunApplation.context);
        object.addProperty("subjectId", subjectId);
        object.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        object.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        object.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        mNetManager.getApiDataFirstNet("dmt/submitEnroll", object).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<Map<String, Object>> baseResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                });
                if (baseResult.getFlag() == 0) {
                    // On success the subject id goes to the payment screen as "dmt_subjectId", and
                    // finish removes this screen so going back skips the submitted form.
                    Intent intent = new Intent(DMTSubmitController.this, PayNewActivity.class);
                    intent.putExtra("dmt_subjectId", subjectId);
                    startActivity(intent);
                    finish();
                } else {
                    noticeError(baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getIProgressDialog().dismiss();
                noticeError("网络错误");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getIProgressDialog().dismiss();
            }
        });
    }

    /**
     * Switches the indicator colors from step one to step two and swaps the visible panel; nothing
     * in this class makes step one visible again.
     */
    void gotostep2() {
        step1.setBackgroundColor(0xff9ba3b4);
        step2.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
        step1text.setTextColor(0xff9ba3b4);
        step2text.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        step1ly.setVisibility(View.GONE);
        step2ly.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * Maps the EXIF orientation tag to a clockwise angle. ORIENTATION_ROTATE_90 gives 90, for
     * example. Flipped, transposed or undefined orientations fall to the default and give 0, and
     * any failure to read the file also returns 0.
     */
    int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    degree = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return degree;
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query returns no cursor
     * or no rows; the cursor is closed in both cases.
     */
    String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    //旋转图片
    Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        // postRotate turns about the origin and createBitmap re-fits the result, so for 90 or 270
        // the width and height swap. A 626 by 413 image tagged ROTATE_90 becomes 413 by 626 and
        // passes the size check in takeSuccess.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Decodes the file, undoes its EXIF rotation, and accepts it only if the result is exactly 413
     * wide and 626 high. An accepted image replaces imageStream and the preview. A rejected size
     * shows an error and keeps any earlier accepted image. Any exception, including a null path,
     * is caught, leaving imageStream and the preview unchanged without a message.
     */
    public void takeSuccess(String picPath) {
        try {
            int degree = readPictureDegree(picPath);
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            bitmap = rotateBitmap(degree, bitmap);

            int whidth = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (whidth == 413 && height == 626) {
                imageStream = bitmaptoString(bitmap);
                picimg.setImageBitmap(bitmap);
                picimg.setVisibility(View.VISIBLE);
                picbg.setVisibility(View.GONE);
            } else {
                noticeError("图片尺寸不正确");
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is forwarded to the permission helper first, and then this activity's
        // own photo request codes are handled.
        permissionHelper.onActivityForResult(requestCode);
        if (resultCode == RESULT_OK) {
            // 1010 is the code takePhoto starts the camera with. The photo is already written to
            // cameraOut, and clearing it afterwards stops a later result from reusing the same
            // file.
            if (requestCode == 1010) {
                if (cameraOut != null) {
                    takeSuccess(cameraOut.getAbsolutePath());
                    cameraOut = null;
                }
            } else if (requestCode == 1011) {
                String imagePath = null;
                Uri uri = data.getData();
                if (DocumentsContract.isDocumentUri(this, uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        // A media document id has the form "type:rowId", so "image:42", for
                        // example, yields the selection "_id=42" against the external images
                        // table.
                        String id = docId.split(":")[1];
                        String selection = MediaStore.Images.Media._ID + "=" + id;
                        imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                    } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                        // A download document id is parsed as a number and appended to the public
                        // downloads URI before the same DATA-column query.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    }
                } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                    imagePath = getImagePath(uri, null);
                } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                    imagePath = uri.getPath();
                }
                // If no branch produced a path, imagePath is still null here and takeSuccess ends
                // inside its catch.
                takeSuccess(imagePath);
            }
        }
    }

    /**
     * An inner class, so it writes the outer activity's cameraOut and starts activities for
     * results on it, and those results come back to the outer onActivityResult. The translucent
     * no-title theme lets the layout's own backdrop cover the screen.
     */
    public class ChoseLogoDialog extends Dialog {
        public ChoseLogoDialog() {
            super(DMTSubmitController.this, android.R.style.Theme_Translucent_NoTitleBar);
        }

        private void virtualStatusBar() {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);  //设置状态栏颜色
                window.setNavigationBarColor(0);  //设置导航栏颜色
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        @BindView(R.id.userInfo_take_photo_btn)
        TextView userInfo_take_photo_btn;

        @OnClick(R.id.userInfo_take_photo_btn)
        void takePhoto() {
            // The capture target is a timestamp-named JPEG under the external DCIM folder, and
            // missing parent folders are created before the camera is asked to write there.
            cameraOut = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + System.currentTimeMillis() + ".jpg");
            if (!cameraOut.getParentFile().exists()) {
                cameraOut.getParentFile().mkdirs();
            }
            Uri takePhotoUri;
            // From Android N onward the camera receives a FileProvider content URI with a read
            // grant; earlier versions get a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = getPackageName() + ".fileProvider";
                takePhotoUri = FileProvider.getUriForFile(mCtx, authority, cameraOut);
            } else {
                takePhotoUri = Uri.fromFile(cameraOut);
            }
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivityForResult(intent, 1010);
            // Dismisses right after launching, so the dialog is gone when the result returns.
            dismiss();
        }

        @OnClick(R.id.userInfo_chose_picture_btn)
        void chosePicture() {
            // Opens a picker over the external image store; the chosen item returns under code
            // 1011.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1011);
            dismiss();
        }

        @OnClick(R.id.userInfo_cancel_btn)
        void closeDialog() {
            dismiss();
        }

        @OnTouch(R.id.back_ground)
        boolean onTouch(View v, MotionEvent event) {
            // Every touch on the backdrop is consumed, and the dialog closes only when the finger
            // lifts.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_chose_logo);
            ButterKnife.bind(this);
            // Hides the camera option after binding, so only the gallery and cancel choices show
            // even though the camera button is still wired.
            userInfo_take_photo_btn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_layout_activity_dmtsubmit);
        ButterKnife.bind(this);
        // The green status bar is used only when the stored school type is 1 and the stored school
        // id is not the one fixed id tested here; every other case gets the default navigation
        // color.
        if(Setting.getInstance(this).getSchoolId() != 125710 && Setting.getInstance(this).getSchoolType() == 1){
            ImmersionBar.with(this)
                    .statusBarColor(R.color.new_color_navbg2_green)
                    .init();
        }else{
            ImmersionBar.with(this)
                    .statusBarColor(R.color.new_color_navbg2)
                    .init();
        }
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mShare.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.dmthelp), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mTitle.setText("认证报名");
        Intent intent = getIntent();
        subjectId = intent.getIntExtra("id", 0);
        if (intent.getStringExtra("realName") != null) {
            xingmingming.setText(intent.getStringExtra("realName"));
        }
        renzhengming.setText(intent.getStringExtra("title"));
        kemuming.setText(intent.getStringExtra("name"));
        // The price defaults to 0 and is appended as a double, so an extra of 99 displays as
        // "￥99.0".
        feiyongming.setText("￥" + intent.getDoubleExtra("price", 0));
        JsonObject object = BasicBean.newInstanceIncludeMore(YunApplation.context);
        object.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        // When realNameStatus is 1, step one is skipped and none of the pickers are loaded; the
        // statistics content then names the subject instead of the verification page.
        if (intent.getIntExtra("realNameStatus", 0) == 1) {
            gotostep2();
            object.addProperty("content", intent.getStringExtra("name") + "学科确认报名页");
        } else {
            // The progress dialog shown here stays up through a chain of loads: getHttpCardType,
            // then getArea from its onHandleComplete, then getBirth and getSchool, and getSchool's
            // onHandleComplete, or a failed link's onError, dismisses it. Until the chain runs, the
            // pickers are null, so their click handlers check for null first.
            getIProgressDialog().show();
            getHttpCardType();
            object.addProperty("content", "实名认证页");
        }
        // The statistics request's result is ignored; it only records which page was opened.
        mNetManager.getApiDataFirstNet("dmt/submitStatistics", object).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {

            }
        });
    }

    @Override
    protected void createComponent() {
        // The parent's setup runs first, then this activity is injected, which fills mNetManager.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
    * 将bitmap转换为string
    *
    * @param bitmap
    * @return string
    */
    public String bitmaptoString(Bitmap bitmap) {
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return "data:image/jpg;base64," + Uri.encode(string);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are passed to the helper, which then calls one of the
        // OnPermissionCallback methods above.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * @内容 获取生日
     * @方法名称 getBirth()
     * @返回值 void
     */
    private void getBirth() {
        //时间选择器
        pvBirthOptions = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A chosen date such as 5 March 2001 is shown as "2001-03-05", and tijiaoclick
                // only checks that this text is non-empty.
                String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                birth.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleText("选择出生日期")//标题文字
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(0xff000000)//标题文字颜色
                .setSubmitColor(0xff000000)//确定按钮文字颜色
                .setCancelColor(0xff000000)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .build();
        Calendar cld = Calendar.getInstance();
        cld.setTime(new Date());
        // The picker opens on today's date.
        pvBirthOptions.setDate(cld);
    }

    /**
     * @内容 获取学校
     * @方法名称 getSchool()
     * @返回值 void
     */
    private void getSchool() {
        final JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance(this).getToken());
        mNetManager.getApiDataFirstNet("dmt/getSchool", object).subscribe(new YunduoProgressSubscriber<Response<String>>(DMTSubmitController.this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiListResult<Map<String, Object>> baseResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                });
                if (baseResult.getFlag() == 0) {
                    List<Map<String, Object>> data = baseResult.getData();
                    List<String> schoolChoose = new ArrayList<>();
                    List<List<String>> options2Items = new ArrayList<>();
                    for (Map<String, Object> map : data) {
                        // Reads the nested list without checking its element type; each element is
                        // used as a display string.
                        List<String> item = (List<String>) map.get("next");
                        if (item != null && item.size() > 0) {
                            schoolChoose.add(map.get("name").toString());
                            options2Items.add(item);
                        }
                    }
                    pvSchoolOptions = new OptionsPickerBuilder(DMTSubmitController.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int options3, View v) {//选中事件回调
                            // Only the second-level name is kept; the first-level choice just
                            // selects the sublist.
                            school.setText(options2Items.get(option1).get(option2));
                        }
                    }).setTitleText("选择学校")
                            .setSubCalSize(16)//确定和取消文字大小
                            .setTitleSize(18)//标题文字大小
                            .setTitleColor(0xff000000)//标题文字颜色
                            .setSubmitColor(0xff000000)//确定按钮文字颜色
                            .setCancelColor(0xff000000)//取消按钮文字颜色
                            .setTitleBgColor(0xffffffff)//标题背景颜色
                            .build();
                    pvSchoolOptions.setPicker(schoolChoose, options2Items);
                } else {
                    noticeError(baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getIProgressDialog().dismiss();
                noticeError("网络错误");
            }

            @Override
            protected void onHandleComplete() {
                super.onHandleComplete();
                getIProgressDialog().dismiss();
            }
        });
    }

    /**
     * @内容 获取地区
     * @方法名称 getArea()
     * @返回值 void
     */
    private void getArea() {
        final JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance(this).getToken());
        object.addProperty("userId", Setting.getInstance(this).getUserId());
        mNetManager.getApiDataFirstNet("system/getChooseInfo", object).subscribe(new YunduoProgressSubscriber<Response<String>>(DMTSubmitController.this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<Map<String, Object>> baseResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                });
                if (baseResult.getFlag() == 0) {
                    List<Map<String, Object>> data = (List<Map<String, Object>>) baseResult.getData().get("city");
                    List<String> options1Items = new ArrayList<>();
                    List<List<String>> options2Items = new ArrayList<>();
                    List<List<List<String>>> options3Items = new ArrayList<>();
                    List<String> options2ItemTemp = null;
                    List<List<String>> options3ItemsTemp = null;
                    List<String> options3ItemTemp = null;
                    // 平铺列表：level 1 为省，2 为其下的市，3 为其下的区
                    for (Map<String, Object> map : data) {
                        // Gson reads JSON numbers inside a Map as Double, so the level is parsed
                        // as a double and truncated; "1.0" gives 1.
                        if ((int) Double.parseDouble(map.get("level").toString()) == 1) {
                            options1Items.add(map.get("name").toString());
                            options2ItemTemp = new ArrayList<>();
                            options2Items.add(options2ItemTemp);
                            options3ItemsTemp = new ArrayList<>();
                            options3Items.add(options3ItemsTemp);
                        } else if ((int) Double.parseDouble(map.get("level").toString()) == 2) {
                            // Appends to the list of the most recent province; the new district
                            // list is registered under that same province.
                            options2ItemTemp.add(map.get("name").toString());
                            options3ItemTemp = new ArrayList<>();
                            options3ItemsTemp.add(options3ItemTemp);
                        } else if ((int) Double.parseDouble(map.get("level").toString()) == 3) {
                            options3ItemTemp.add(map.get("name").toString());
                        }
                    }
                    pvCityOptions = new OptionsPickerBuilder(DMTSubmitController.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int options3, View v) {//选中事件回调
                            shengfen = options1Items.get(option1);
                            chengshi = options2Items.get(option1).get(option2);
                            qu = options3Items.get(option1).get(option2).get(options3);
                            shoujiandiqu.setText(shengfen + " " + chengshi + " " + qu);
                            shoujiandiqu.setTextColor(0xff2b323e);
                        }
                    }).setTitleText("选择地区")
                            .setSubCalSize(16)//确定和取消文字大小
                            .setTitleSize(18)//标题文字大小
                            .setTitleColor(0xff000000)//标题文字颜色
                            .setSubmitColor(0xff000000)//确定按钮文字颜色
                            .setCancelColor(0xff000000)//取消按钮文字颜色
                            .setTitleBgColor(0xffffffff)//标题背景颜色
                            .build();
                    pvCityOptions.setPicker(options1Items, options2Items, options3Items);
                } else {
                    noticeError(baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getIProgressDialog().dismiss();
                noticeError("网络错误");
            }

            @Override
            protected void onHandleComplete() {
                super.onHandleComplete();
                // Runs after success or failure alike, so the birth picker is always built and the
                // school request always follows once this request completes.
                getBirth();
                getSchool();
            }
        });
    }

    /**
     *  查询证件类型
     */
    private void getHttpCardType() {
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance(this).getToken());
        String url = "user/queryIdentityType";
        // Uses NO_CACHE, so the card-type list always comes from the network.
        mNetManager.getApiData(url, object, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                CardTypeBean cardTypeBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<CardTypeBean>() {
                });
                if (cardTypeBean != null) {
                    if (cardTypeBean.getFlag() == 0) {
                        if (!CheckUtil.isEmpty(cardTypeBean.getData())) {

                            List<CardTypeBean.DataBean> cardTypeBeans = cardTypeBean.getData();
                            if (!CheckUtil.isEmpty(cardTypeBeans)) {
                                for (CardTypeBean.DataBean data : cardTypeBeans) {
                                    // The display text is added to the picker list and also used
                                    // as the key for its code, so a repeated display text keeps
                                    // only the last code.
                                    cardTypeData.add(data.getItemValue());
                                    stringMap.put(data.getItemValue(),data.getItemCode());
                                }
                                showCardTypeDialog(cardTypeData);
                            }
                        } else {
                            ToastUtils.showShort(cardTypeBean.getMsg());
                        }
                    } else {
                        ToastUtils.showShort("网络错误");
                    }
                }
            }

            @Override
            protected void onHandleComplete() {
                super.onHandleComplete();
                getArea();
            }
        });
    }

    /**
     *  显示证件类型
     * @param data
     */
    private void showCardTypeDialog(List<String> data) {
        pvCardOptions = new OptionsPickerBuilder(DMTSubmitController.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {//选中事件回调
                idtype.setText(data.get(option1));
            }
        }).setTitleText("选择证件类型")
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(0xff000000)//标题文字颜色
                .setSubmitColor(0xff000000)//确定按钮文字颜色
                .setCancelColor(0xff000000)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .build();
        pvCardOptions.setPicker(data);
    }
}
