/*
 * Entry screen offering two ways in, both of which close this screen after starting the next one.
 * The scan button goes through PermissionManager for the camera permission group, and its callback
 * opens CaptureActivity. The other option opens LoginSchoolActivity directly.
 */
package com.dravadex.yunduoketang.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.PermissionManager;
import com.dravadex.yunduoketang.util.CommonUtil;

public class ChoseLoginActivity extends BaseActivity {

    @BindView(R.id.title)
    protected TextView mTitle;
    @BindView(R.id.jump_scan_btn)
    protected Button jump_scan_btn;

    @OnClick({R.id.jump_scan_btn})
    void scan() {
        // CaptureActivity is started only from the callback given to PermissionManager, not
        // directly by the click.
        PermissionManager.newInstance(mCtx)
                .callBack(() -> {
                    startActivity(new Intent(this, CaptureActivity.class));
                    finish();
                })
                .permission(Manifest.permission_group.CAMERA);

    }

    @OnClick({R.id.other_option_login})
    void login() {
        startActivity(new Intent(this, LoginSchoolActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_login);
        ButterKnife.bind(this);
        mTitle.setText("进入网校");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // Gives the scan button a gradient background built from the blue colour resource.
        CommonUtil.setGradientDrawable(jump_scan_btn, R.color.blue);
    }

}
