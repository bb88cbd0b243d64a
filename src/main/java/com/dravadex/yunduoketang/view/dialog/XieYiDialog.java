/*
 * Shows a consent text whose two bracketed titles are tappable links. A tap logs a click event and
 * opens WebActivity with a url extra of "2" for the user agreement or "1" for the privacy policy.
 * Confirming dismisses the dialog and then calls the listener set through setOnclick, while
 * cancelling ends the whole process. The back key is ignored, so those two buttons are the only
 * way out.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analysys.AnalysysAgent;
import com.blankj.utilcode.util.SpanUtils;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class XieYiDialog extends BasicDialog {


    private View.OnClickListener mListener;
    /**
     * The listener receives the confirm button as its view, and is called only after the dialog
     * has been dismissed.
     */
    public void setOnclick(View.OnClickListener listener){
        this.mListener=listener;
    }

    @BindView(R.id.confirm_dialog_configm)
    Button confirm;

    @BindView(R.id.confirm_dialog_content)
    TextView content;

    @OnClick(R.id.confirm_dialog_cancel)
    void cancelClick() {
        // Ends the app's process, not just the dialog.
        System.exit(0);
    }

    @OnClick(R.id.confirm_dialog_configm)
    void confirmClick() {
        dismiss();

        // With no listener set, confirming just closes the dialog.
        if(mListener!=null){
            mListener.onClick(confirm);
        }
    }

    private Context mContext;

    public XieYiDialog(Context context) {
        super(context);
        mContext=context;
        setContentView(R.layout.dialog_xieyi);
        // Binding comes after setContentView because the lookup searches the dialog's own window.
        ButterKnife.bind(this);


        try {

            //用户协议
            ClickableSpan yonghuxieyi = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // btnName must be set before the upload call, which reads it from the shared
                    // field.
                    btnName="用户协议";
                    upLoadLoginClickThing();
                    Intent intent =new Intent(mContext,WebActivity.class);
                    intent.putExtra("url","2");
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    //去掉下划线
                    ds.setUnderlineText(false);
                    ds.setColor(CommonUtil.getColor(R.color.new_color_theme));
                }
            };

            //隐私政策
            ClickableSpan yinsizhengce = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    btnName="隐私协议";
                    upLoadLoginClickThing();
                    Intent intent =new Intent(mContext, WebActivity.class);
                    intent.putExtra("url","1");
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    //去掉下划线
                    ds.setUnderlineText(false);
                    ds.setColor(CommonUtil.getColor(R.color.new_color_theme));
                }
            };

            // Each setForegroundColor or setClickSpan call applies to the piece appended just
            // before it, so only the two bracketed titles are clickable.
            SpannableStringBuilder ssb = new SpanUtils()
                    .append("我们非常重视您的个人信息和隐私保护，为了更好的保障您的权益，在使用产品前请认真阅读")
                    .setForegroundColor(0xFF666666)
                    .append("《用户协议》")
                    .setClickSpan(yonghuxieyi)
                    .append("和")
                    .setForegroundColor(0xFF666666)
                    .append("《隐私政策》")
                    .setClickSpan(yinsizhengce)
                    .append("的全部内容，同意并接受全部条款后即可开始使用我们的产品和服务。")
                    .setForegroundColor(0xFF666666)
                    .create();

            content.setText(ssb);
            // Without a link movement method, the text view does not pass taps on to the clickable
            // spans.
            content.setMovementMethod(LinkMovementMethod.getInstance());

            //设置一下clickableSpan点击之后的颜色
            content.setHighlightColor(Color.TRANSPARENT);

        }catch (Exception e){
        }
    }

    /**
     * Holds the label of the most recently tapped link, and both spans write to it.
     */
    String btnName="";
    private void upLoadLoginClickThing() {
        // Each call sends a "clickbtn" event tagged with the login page name and the current
        // btnName, then sets the upload network type again.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("page_name", "登录页面");
        properties.put("btn_name", btnName);
        AnalysysAgent.track(mContext,"clickbtn",properties);
        AnalysysAgent.setUploadNetworkType(255);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Left empty so that the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {
    }
}
