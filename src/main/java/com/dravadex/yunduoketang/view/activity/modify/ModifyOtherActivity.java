/*
 * Edits an identity document. The current type code and number arrive as the 'type' and 'code'
 * extras. The list of types is fetched from user/queryIdentityType into a spinner with the current
 * type preselected. save returns the chosen type's item code and the number with result code 1.
 * mTypes and the spinner's names are filled in the same order, so a spinner position indexes
 * straight into mTypes.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.bean.CardTypeBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 修改证件:选择证件类型并填写证件号码,"type"和"code"带回
 */
public class ModifyOtherActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;

    private Spinner mType;
    private EditText mCode;
    /**
     * Runs parallel to the spinner's names: index i here is the item shown at spinner position i.
     * It stays empty until the fetch succeeds, and save uses that to refuse to return a result.
     */
    private final List<CardTypeBean.DataBean> mTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_other);
        mType = findViewById(R.id.modify_other_type);
        mCode = findViewById(R.id.modify_other_code);
        ModifyToolbar.init(this, v -> onBackPressed());
        ModifyToolbar.initDone(this, v -> save());
        // The type extra is not applied yet; it is matched once the type list arrives.
        mCode.setText(getIntent().getStringExtra("code"));
        getCardType();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void getCardType() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        mNetManager.getApiData("user/queryIdentityType", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        CardTypeBean bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<CardTypeBean>() {
                        });
                        // A null bean, a non-zero flag or an empty list all stop here and leave
                        // mTypes empty, so save keeps refusing. A null bean shows a generic
                        // network message instead of a server one.
                        if (bean == null || bean.getFlag() != 0 || CheckUtil.isEmpty(bean.getData())) {
                            noticeError(bean == null ? "网络错误" : bean.getMsg());
                            return;
                        }
                        List<String> names = new ArrayList<>();
                        int selected = 0;
                        for (CardTypeBean.DataBean type : bean.getData()) {
                            // Items are matched by item code against the incoming type extra, and
                            // selected takes the index the item is about to receive. With codes A,
                            // B, C and extra B, the spinner opens at 1. No match leaves position
                            // 0, and a repeated code keeps the last match.
                            if (TextUtils.equals(type.getItemCode(), getIntent().getStringExtra("type"))) {
                                selected = mTypes.size();
                            }
                            mTypes.add(type);
                            names.add(type.getItemValue());
                        }
                        // The names go to the adapter in the same order as mTypes, which keeps
                        // positions aligned.
                        mType.setAdapter(new ArrayAdapter<>(ModifyOtherActivity.this, android.R.layout.simple_spinner_dropdown_item, names));
                        mType.setSelection(selected);
                    }
                });
    }

    private void save() {
        String code = StringUtils.getEditTextText(mCode);
        // An empty mTypes means the list never loaded, so there is no valid spinner position to
        // read.
        if (mTypes.isEmpty()) {
            noticeError("请选择证件类型");
        } else if (TextUtils.isEmpty(code)) {
            noticeError("请输入证件号码");
        } else {
            Intent intent = new Intent();
            // Reads the type at the spinner's current position from the parallel list; the item
            // code, not the displayed name, goes back to the caller.
            intent.putExtra("type", mTypes.get(mType.getSelectedItemPosition()).getItemCode());
            intent.putExtra("code", code);
            // Result code 1 is the same one ModifyAdrrActivity returns.
            setResult(1, intent);
            finish();
        }
    }
}
