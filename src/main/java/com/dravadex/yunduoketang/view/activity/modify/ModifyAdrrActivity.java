package com.dravadex.yunduoketang.view.activity.modify;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.InputFilterUtil;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

/**
 * 修改地址:多行输入,"data"带回修改后的地址
 */
public class ModifyAdrrActivity extends BaseActivity {
    private EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sign);
        Button back = findViewById(R.id.toolbar_left);
        Button done = findViewById(R.id.toolbar_right);
        mEditText = findViewById(R.id.modify_sign_text);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(v -> onBackPressed());
        done.setText(R.string.done);
        done.setOnClickListener(v -> save());
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.modify) + getIntent().getStringExtra("title"));
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        mEditText.setText(getIntent().getStringExtra("data"));
    }

    private void save() {
        String address = StringUtils.getEditTextText(mEditText);
        if (TextUtils.isEmpty(address)) {
            noticeError("输入为空");
        } else if (InputFilterUtil.isIncludeEmoj(address)) {
            noticeError("不支持表情符");
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", address);
            setResult(1, intent);
            finish();
        }
    }
}
