/*
 * Collects a member's shipping contact details in a dialog, pre-filled from MainActivity.userBean,
 * and sends them to the user/modifyUser endpoint. The constructor does all the work: it inflates
 * the layout, fills the fields and the validity message when a user is loaded, and wires the
 * confirm and close buttons. Confirming validates the fields in a fixed order, shows the first
 * failure through the hosting BaseActivity, then dismisses and posts the trimmed values through
 * NetManager. The back key does nothing, so the dialog closes only through its own buttons.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.PhoneUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import java.text.SimpleDateFormat;

public class ShoujianDialog extends BasicDialog {

    private Context mContext;
    private NetManager mNetManager;


    public ShoujianDialog(final Context context, NetManager netManager) {
        super(context);
        mContext = context;
        mNetManager = netManager;

        // setContentView must run before the findViewById calls below, which search this layout.
        setContentView(R.layout.popupwindow_shoujian);

        final EditText pop_name = (EditText) findViewById(R.id.pop_name);
        final EditText pop_mobile = (EditText) findViewById(R.id.pop_mobile);
        final EditText pop_address = (EditText) findViewById(R.id.pop_address);
        final EditText pop_email = (EditText) findViewById(R.id.pop_email);
        final EditText pop_wx = (EditText) findViewById(R.id.pop_wx);
        TextView pop_queren = (TextView) findViewById(R.id.pop_queren);
        ImageView pop_img2 = (ImageView) findViewById(R.id.pop_img2);
        TextView pop_des = (TextView) findViewById(R.id.pop_des);

        // Without a loaded user the fields start empty and the description keeps its layout text.
        if (MainActivity.userBean != null) {
            // Formats the membership end date as year, month and day with Chinese unit characters,
            // inside a sentence asking for the shipping details.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            pop_name.setText(MainActivity.userBean.getEmergencyContact());
            pop_mobile.setText(MainActivity.userBean.getEmergencyPhone());
            pop_address.setText(MainActivity.userBean.getAddressDetail());
            pop_email.setText(MainActivity.userBean.getEmail());
            pop_wx.setText(MainActivity.userBean.getWeixinId());
            pop_des.setText("您的会员有效期至" + sDateFormat.format(MainActivity.userBean.getMemberEndTime()) + "\n请填写以下收件信息，用于接收会员福利！");
        }

        pop_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, phone, address, email, WeChat ID and stop at the
                // first failure; the context must be a BaseActivity for the message cast to
                // succeed.
                if (pop_name.getText().toString().trim().length() == 0) {
                    ((BaseActivity) context).noticeError("请填写姓名");
                    return;
                }
                if (pop_mobile.getText().toString().trim().length() == 0) {
                    ((BaseActivity) context).noticeError("请填写手机号");
                    return;
                }
                // PhoneUtils.isPhone decides the format, and it runs only after the emptiness
                // check above.
                if (!PhoneUtils.isPhone(StringUtils.getEditTextText(pop_mobile))) {
                    ((BaseActivity) context).noticeError("手机号不合法");
                    return;
                }
                if (pop_address.getText().toString().trim().length() == 0) {
                    ((BaseActivity) context).noticeError("请填写地址");
                    return;
                }
                // Lengths are counted on the trimmed text, so up to 120 characters of address and
                // 40 of WeChat ID are accepted.
                if (pop_address.getText().toString().trim().length() > 120) {
                    ((BaseActivity) context).noticeError("地址过长");
                    return;
                }
                if (pop_email.getText().toString().trim().length() == 0) {
                    ((BaseActivity) context).noticeError("请填写邮箱");
                    return;
                }
                if (!(RegexUtils.isEmail(pop_email.getText().toString().trim()))) {
                    ((BaseActivity) context).noticeError("邮箱不合法");
                    return;
                }
                // The WeChat ID is optional, so it has only this length limit and no emptiness
                // check.
                if (pop_wx.getText().toString().trim().length() > 40) {
                    ((BaseActivity) context).noticeError("微信号过长");
                    return;
                }
                // The dialog is dismissed before the request is sent and does not wait for the
                // response.
                dismiss();
                // BasicBean supplies the shared request fields; the token and the trimmed values
                // are added on top.
                JsonObject jsonObject = BasicBean.newInstance(context);
                jsonObject.addProperty("token", Setting.getInstance(context).getToken());
                jsonObject.addProperty("email", pop_email.getText().toString().trim());
                jsonObject.addProperty("emergencyContact", pop_name.getText().toString().trim());
                jsonObject.addProperty("emergencyPhone", pop_mobile.getText().toString().trim());
                jsonObject.addProperty("addressDetail", pop_address.getText().toString().trim());
                // An empty WeChat ID is left out of the request instead of being sent as an empty
                // string.
                if (pop_wx.getText().toString().trim().length() > 0) {
                    jsonObject.addProperty("weixinId", pop_wx.getText().toString().trim());
                }

                // Sent without caching; the success handler takes no action.
                mNetManager.getApiData("user/modifyUser", jsonObject, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>(){
                            @Override
                            protected void onHandleSuccess(Response<String> stringResponse) {

                            }
                        });
            }
        });

        pop_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Swallows the back key so the dialog cannot be dismissed that way.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
