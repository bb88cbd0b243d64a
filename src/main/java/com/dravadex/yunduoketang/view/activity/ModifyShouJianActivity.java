/*
 * Lets the user edit recipient details (a name, a phone number, a region picked in three levels
 * and a detailed address), starting from values in the launching Intent and handing them back as
 * an activity result. onCreate fills the fields from the extras, then asks "system/getChooseInfo"
 * for a region list and builds a cascading picker from it; diquclick shows that picker once it
 * exists. The chosen region lives in shengfen, chengshi and qu, which onCreate, the picker
 * callback and clickRight all share. clickRight validates the input and finishes with code 1 and
 * six extras; the left button and back both finish with code 0 and no data.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.PhoneUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ModifyShouJianActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mReturn;
    @BindView(R.id.toolbar_right)
    Button mModify;//修改

    @BindView(R.id.xingming)
    EditText xingming;
    @BindView(R.id.dianhua)
    EditText dianhua;
    @BindView(R.id.diqu)
    TextView diqu;
    @BindView(R.id.dizhi)
    EditText dizhi;

    /**
     * Stays null until the region list arrives with flag 0, so tapping the region row before then
     * only hides the keyboard.
     */
    OptionsPickerView pvCityOptions;

    /**
     * The region parts start from the province, city and county extras and are overwritten
     * together by the picker; clickRight looks only at qu to decide whether a region has been
     * chosen.
     */
    String shengfen = "";
    String chengshi = "";
    String qu = "";

    @OnClick(R.id.toolbar_left)
    void clickLeft() {
        // Code 0 with no data tells the caller that nothing was saved.
        setResult(0, null);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the same cancel result as clickLeft, so leaving by the back key and leaving by the
        // left button look alike to the caller.
        setResult(0, null);
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void clickRight() {
        // Checks run in a fixed order and return at the first failure, so only one error shows at
        // a time; the phone format is checked only after all four fields are non-empty.
        if(xingming.getText().toString().length()==0){
            noticeError("请填写姓名");
            return;
        }
        if(dianhua.getText().toString().length()==0){
            noticeError("请填写电话");
            return;
        }
        if(dizhi.getText().toString().length()==0){
            noticeError("请填写详细地址");
            return;
        }
        // A region counts as chosen only when qu is non-empty, because the picker callback always
        // sets all three parts together.
        if(qu.length()==0){
            noticeError("请选择地区");
            return;
        }
        // The number is read again through StringUtils and judged by PhoneUtils.isPhone, so a
        // non-empty value can still be rejected here.
        if(!PhoneUtils.isPhone(StringUtils.getEditTextText(dianhua))){
            noticeError("手机号不合法");
            return;
        }

        // The extra keys match the ones onCreate reads, so a caller can pass this result back in
        // unchanged the next time it opens the screen.
        Intent intent = new Intent();
        intent.putExtra("emergencyContact", xingming.getText().toString());
        intent.putExtra("emergencyPhone", dianhua.getText().toString());
        intent.putExtra("addressDetail", dizhi.getText().toString());
        intent.putExtra("province", shengfen);
        intent.putExtra("city", chengshi);
        intent.putExtra("county", qu);
        // Code 1 marks a saved result, as opposed to the code 0 set on cancel.
        setResult(1, intent);
        finish();
    }

    @OnClick(R.id.diquly)
    void diquclick(){
        hideKeyboard();
        if (pvCityOptions != null) {
            pvCityOptions.show();
        }
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard through the window token of whichever view has focus, so the
        // picker is not covered by it.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_shoujian);
        ButterKnife.bind(this);

        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        // Tints the back icon with the navigation title color; setBounds is needed because
        // setCompoundDrawables draws only within the bounds the drawable already has.
        Drawable returnWhite = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));//修改颜色
        returnWhite.setBounds(0, 0, returnWhite.getMinimumWidth(), returnWhite.getMinimumHeight());
        mReturn.setCompoundDrawables(returnWhite, null, null, null);
        mModify.setText("保存");
        mTitle.setText("填写收件信息");

        // These extras are used as given; a county already present also becomes the target the
        // picker tries to preselect later.
        shengfen = getIntent().getStringExtra("province");
        chengshi = getIntent().getStringExtra("city");
        qu = getIntent().getStringExtra("county");
        xingming.setText(getIntent().getStringExtra("emergencyContact"));
        dianhua.setText(getIntent().getStringExtra("emergencyPhone"));
        dizhi.setText(getIntent().getStringExtra("addressDetail"));

        // With a county present, the label shows the full region in dark text; otherwise the label
        // keeps the layout's own text and color.
        if(qu.length()>0){
            diqu.setText(shengfen+" "+chengshi+" "+qu);
            diqu.setTextColor(0xFF3B3B3B);
        }

        // The request body is the common base object plus the stored token and user id.
        JsonObject json = BasicBean.newInstance(this);
        json.addProperty("token", Setting.getInstance(this).getToken());
        json.addProperty("userId", Setting.getInstance(this).getUserId());

        mNetManager.getApiDataFirstNet("system/getChooseInfo", json).subscribe(
                new YunduoProgressSubscriber<Response<String>>(this, false) {

                    @Override
                    protected void onHandleSuccess(final Response<String> response) {
                        YunduoApiResult<Map<String, Object>> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                                });

                        // Flag 0 is the success case; any other flag shows the server's message
                        // and no picker is built.
                        if (result.getFlag() == 0) {
                            Map<String, Object> mapAll = result.getData();

                            // Expects a flat list under "city" in which each area has a level and
                            // a name, ordered so that every level-2 entry follows its level-1
                            // parent and every level-3 entry follows its level-2 parent.
                            List<Map<String, Object>> areaList = (List<Map<String, Object>>) mapAll.get("city");
                            List<String> options1Items = new ArrayList<>();
                            List<List<String>> options2Items = new ArrayList<>();
                            List<List<List<String>>> options3Items = new ArrayList<>();

                            // These hold the lists of the most recently seen province and city, so
                            // that later entries are appended under them.
                            List<String> options2ItemsT=null;
                            List<List<String>> options3ItemsT=null;
                            List<String> options3ItemsTT=null;

                            for(Map<String, Object> area:areaList) {

                                // The level is read through its string form and parsed as a
                                // double, so "1" and "1.0" both give 1.
                                if((int)Double.parseDouble(area.get("level").toString())==1){
                                    options1Items.add(area.get("name").toString());

                                    // Each province opens an empty city list and an empty county
                                    // list at the same index, keeping the three lists aligned. For
                                    // example, P1, C1, D1, D2, C2 yields [P1], [[C1, C2]] and
                                    // [[[D1, D2], []]].
                                    options2ItemsT = new ArrayList<>();
                                    options2Items.add(options2ItemsT);

                                    options3ItemsT = new ArrayList<>();
                                    options3Items.add(options3ItemsT);

                                }else if((int)Double.parseDouble(area.get("level").toString())==2){
                                    // The city goes under the last province seen, and a fresh
                                    // county list is opened at the matching position.
                                    options2ItemsT.add(area.get("name").toString());

                                    options3ItemsTT = new ArrayList<>();
                                    options3ItemsT.add(options3ItemsTT);
                                }else if((int)Double.parseDouble(area.get("level").toString())==3){
                                    options3ItemsTT.add(area.get("name").toString());
                                }
                            }

                            // The picker reports three indexes, which map back through the aligned
                            // lists to names; e.g. (0, 1, 0) in the example above reads P1, C2 and
                            // the first county of C2.
                            pvCityOptions = new OptionsPickerBuilder(ModifyShouJianActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    shengfen = options1Items.get(options1);
                                    chengshi = options2Items.get(options1).get(option2);
                                    qu = options3Items.get(options1).get(option2).get(options3);

                                    diqu.setText(shengfen+" "+chengshi+" "+qu);
                                    diqu.setTextColor(0xFF3B3B3B);
                                }
                            })
                                    .setTitleText("选择地区")
                                    .setSubCalSize(16)
                                    .setTitleSize(18)
                                    .setTitleBgColor(Color.WHITE)
                                    .setTitleColor(Color.BLACK)
                                    .setSubmitColor(Color.BLACK)
                                    .setCancelColor(Color.BLACK)
                                    .build();
                            // The picker must have its three-level data before setSelectOptions
                            // can position it.
                            pvCityOptions.setPicker(options1Items, options2Items, options3Items);

                            // preselect the current county if it is in the list
                            int pos1 = 0;
                            // Set to -1 so they stay invalid until a match is found.
                            int pos2 = -1;
                            int pos3 = -1;
                            boolean isOk = false;
                            try {
                                // Searches every county in order and takes the first one whose
                                // name equals qu, so when the same county name appears under two
                                // cities, the earlier one is selected.
                                if(qu.length()>0) {
                                    for (int i = 0; i < options3Items.size(); i++) {
                                        List<List<String>> lst2 = options3Items.get(i);
                                        for (int j = 0; j < lst2.size(); j++) {
                                            List<String> lst3 = lst2.get(j);
                                            for (int k = 0; k < lst3.size(); k++) {
                                                if (lst3.get(k).equals(qu)) {
                                                    pos1 = i;
                                                    pos2 = j;
                                                    pos3 = k;
                                                    isOk = true;
                                                    break;
                                                }
                                            }
                                            // Each loop level has its own break, so all three
                                            // loops stop at the first match.
                                            if(isOk){
                                                break;
                                            }
                                        }
                                        if(isOk){
                                            break;
                                        }
                                    }
                                }
                            }catch (Exception ex2){
                            }
                            // Without a match, pos1 is still 0, so the picker opens at the first
                            // province, city and county.
                            if(!isOk){
                                pos2=0;
                                pos3=0;
                            }
                            pvCityOptions.setSelectOptions(pos1, pos2, pos3);
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request leaves pvCityOptions null, so the region row stays
                        // inert.
                        noticeError("网络错误");
                    }
                }
        );
    }

    @Override
    protected void createComponent() {
        // Fills mNetManager from the application's component; onCreate sends its request through
        // that field, so injection has to happen before onCreate makes the request.
        super.createComponent();
        ((YunApplation) (this.getApplication())).getAppComponent().inject(this);
    }
}
