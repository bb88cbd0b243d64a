/*
 * Screen of buttons that share a picture through the share SDK. click maps each button id to a
 * SHARE_MEDIA target and calls ShareUtil.sharePic, while the toolbar back button and the quxiao
 * view both close the screen. onActivityResult forwards results to UMShareAPI so the SDK can
 * complete a share started here.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.ShareUtil;

public class YaoShareAct extends BaseActivity{

   @BindView(R.id.img)
    ImageView  img;

    @BindView(R.id.tool_bar_double_layout)
    View navBg;

    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @OnClick({R.id.toolbar_left,R.id.quxiao})
    void back(){
        finish();
    }
    @OnClick({R.id.qq, R.id.copy,R.id.weixin,R.id.pyq,R.id.baocun})
    void click(View view){
        // Each case passes a different SHARE_MEDIA constant to the same helper. An id outside
        // these five cases does nothing.
        switch(view.getId()){
            case R.id.qq:
                ShareUtil.sharePic(YaoShareAct.this,SHARE_MEDIA.QQ);
                break;
            case R.id.copy:
                ShareUtil.sharePic(YaoShareAct.this,SHARE_MEDIA.TWITTER);
                break;
            case R.id.weixin:
                ShareUtil.sharePic(YaoShareAct.this,SHARE_MEDIA.WEIXIN);
                break;
            case R.id.pyq:
                ShareUtil.sharePic(YaoShareAct.this,SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.baocun:
                ShareUtil.sharePic(YaoShareAct.this,SHARE_MEDIA.KAKAO);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_yao);
        ButterKnife.bind(this);
        // The toolbar background is set to white, and the back arrow is tinted with
        // new_color_navtitle so it stays visible against it.
        navBg.setBackgroundColor(Color.WHITE);
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mTitle.setText("邀请好友");
    }
    @Override
    protected void createComponent() {
        // Injects this activity through the application's component after the base setup.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the Umeng share API, which needs it to learn the outcome
        // from the share client it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
