/*
 * Shows a protocol's text and lets the user sign it. onCreate copies ids from the Intent extras,
 * sets the initial signed state from the serialized "bean" extra, and calls loadContent.
 * loadContent and sign both send the request body built by params(), to course/getProtocol and
 * course/insertProtocol respectively. A successful sign locks the button, posts
 * ProtocolStateChangeEvent and closes the page.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.GetProtocalBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.event.ProtocolStateChangeEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * 签署协议:显示协议内容,勾选同意后提交签署,签署后通知课程详情刷新
 */
public class ProtocolActivity extends BaseActivity {
    /**
     * Filled by the injection in createComponent; both network calls go through it.
     */
    @Inject
    NetManager mNetManager;

    /**
     * Request fields copied from the Intent in onCreate and sent unchanged by params().
     */
    long protocolId;
    int productId;
    String productType;
    long orderId;
    TextView tvContent;
    CheckBox cbAgree;
    Button btnSign;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // Missing extras give protocolId 0, productId 0, productType null and orderId -1. These
        // defaults are sent to the server as they are.
        protocolId = getIntent().getLongExtra("key_protocolId", 0);
        productId = getIntent().getIntExtra("key_productid", 0);
        productType = getIntent().getStringExtra("key_producttype");
        orderId = getIntent().getLongExtra("orderId", -1);
        GetProtocalBean bean = (GetProtocalBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.title)).setText("协议");
        findViewById(R.id.toolbar_left).setOnClickListener(v -> finish());
        tvContent = findViewById(R.id.tv_content);
        cbAgree = findViewById(R.id.cb_agree);
        btnSign = findViewById(R.id.btn_sign);
        btnSign.setOnClickListener(v -> sign());
        // Counts as signed only when a bean was passed and its getAgree() is 1. In that case the
        // box starts checked and the button is disabled. The protocol text is loaded in both
        // cases.
        boolean signed = bean != null && bean.getAgree() == 1;
        cbAgree.setChecked(signed);
        btnSign.setEnabled(!signed);
        btnSign.setText(signed ? "已签署" : "签署协议");
        loadContent();
    }

    /**
     * Builds a new object on every call, so both requests carry the same keys: token, userId,
     * protocolId, productId, productType and orderId. Gson stores a null productType as JSON null
     * instead of dropping the key.
     */
    private JsonObject params() {
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance(this).getToken());
        object.addProperty("userId", Setting.getInstance(this).getUserId());
        object.addProperty("protocolId", protocolId);
        object.addProperty("productId", productId);
        object.addProperty("productType", productType);
        object.addProperty("orderId", orderId);
        return object;
    }

    private void loadContent() {
        mNetManager.getApiDataFirstNet("course/getProtocol", params()).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                });
                // Content is shown only when flag is 0 and data is present. A flag of 0 with null
                // data still falls through to noticeError.
                if (result.getFlag() == 0 && result.getData() != null) {
                    JsonElement content = result.getData().get("content");
                    // If content is missing or JSON null, the text view is left as it was.
                    if (content != null && !content.isJsonNull()) {
                        // The content is HTML, so Html.fromHtml converts the markup into styled
                        // text.
                        tvContent.setText(Html.fromHtml(content.getAsString()));
                    }
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    private void sign() {
        // The server is not contacted until the box is checked; otherwise a toast asks the user to
        // agree first.
        if (!cbAgree.isChecked()) {
            ToastUtil.showStringToast(this, "请先阅读并同意协议");
            return;
        }
        mNetManager.postApiDataNoCache("course/insertProtocol", params()).subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<Object> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<Object>>() {
                });
                // On flag 0 the button is locked and the page closes. Any other flag shows the
                // message and leaves the page open, so the user can retry.
                if (result.getFlag() == 0) {
                    ToastUtil.showStringToast(ProtocolActivity.this, "签署成功");
                    btnSign.setEnabled(false);
                    btnSign.setText("已签署");
                    // Posted before finish so that listeners are notified even though this page
                    // goes away.
                    EventBus.getDefault().post(new ProtocolStateChangeEvent());
                    finish();
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }
}
