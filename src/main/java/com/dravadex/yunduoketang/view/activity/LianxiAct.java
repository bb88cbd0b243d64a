/*
 * Contact page: it tints the back arrow, sets the title, and shows the customer-service phone of
 * the first stored Company row. Tapping the number opens the dialer with it.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;

/**
 * 联系我们:客服电话,点击拨号
 */
public class LianxiAct extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lianxi);
        ButterKnife.bind(this);

        Drawable d = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        mBack.setCompoundDrawables(d, null, null, null);
        mTitle.setText("联系我们");

        // 客服电话:启动时同步并存入本地的机构信息
        String tel = YunApplation.getMDaoSession().getCompanyDao().loadAll().get(0).getPhone();
        TextView phone = findViewById(R.id.lianxi_phone);
        phone.setText("客服电话:" + tel);
        // ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so no call
        // permission is involved.
        phone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel))));
    }
}
