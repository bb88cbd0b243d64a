/*
 * Edits an address passed in the 'data' extra. After checks for emptiness and emoji, it returns
 * the address under the same key with result code 1; going back leaves without setting a result.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.dravadex.yunduoketang.R;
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
        mEditText = findViewById(R.id.modify_sign_text);
        ModifyToolbar.init(this, v -> onBackPressed());
        ModifyToolbar.initDone(this, v -> save());
        // The 100-character cap applies to typing and also to the text set just below, so a longer
        // incoming address is cut to 100.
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
            // The caller must test for result code 1, which is neither RESULT_OK (-1) nor
            // RESULT_CANCELED (0).
            setResult(1, intent);
            finish();
        }
    }
}
