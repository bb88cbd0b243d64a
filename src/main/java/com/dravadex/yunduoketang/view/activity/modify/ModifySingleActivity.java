/*
 * Edits one single-line value chosen by the caller's "title" extra and returns it as an activity
 * result. onCreate stores that title in mCommonTitle and pre-fills the editor from "data". It then
 * compares the title with localized strings to pick a length limit and input type. clickRight
 * passes the text to isLegalType, which uses the same title to decide whether to check e-mail
 * format. Only valid text is returned, with result code 1; the back paths return code 0.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.InputFilterUtil;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

public class ModifySingleActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mReturn;
    @BindView(R.id.toolbar_right)
    Button mModify;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.modify_singleLine_text)
    EditText mEditText;
    /**
     * Label supplied by the caller. It controls both the input limits set in onCreate and the
     * e-mail check in isLegalType.
     */
    private String mCommonTitle;

    @OnClick(R.id.toolbar_left)
    void clickLeft() {
        setResult(0, null);
        finish();
    }

    /**
     * 重写系统回退事件监听
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(0, null);
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void clickRight() {

        String contentStr = StringUtils.getEditTextText(mEditText);
        // If the check fails, isLegalType has already shown the error, so nothing more happens and
        // the screen stays open.
        if (isLegalType(contentStr)) {
            Intent intent = new Intent();
            intent.putExtra("data", contentStr);
            setResult(1, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_single);
        ButterKnife.bind(this);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mReturn.setCompoundDrawables(drawable, null, null, null);
        mModify.setText(R.string.done);
        mCommonTitle = getIntent().getStringExtra("title");
        String title = getString(R.string.modify) + mCommonTitle;
        mTitle.setText(title);
        // The data extra is set without a check; if it is missing, setText(null) leaves the editor
        // empty.
        mEditText.setText(getIntent().getStringExtra("data"));
        /*
          设置inputType 和 EditText 限制长度
         */
        if (TextUtils.equals(mCommonTitle, getString(R.string.name)) || TextUtils.equals(mCommonTitle, getString(R.string.nick))) {
            // Name and nick share a 15-character limit. A title that matches none of the branches
            // keeps the layout's own input type and filters.
            setEtCoustomLength(15);
        } else if (TextUtils.equals(mCommonTitle, getString(R.string.email))) {
            setEtCoustomLength(40);
        } else if (TextUtils.equals(mCommonTitle, getString(R.string.mobile))) {
            // Phone keyboard with a 20-character limit.
            setEtInputType(InputType.TYPE_CLASS_PHONE, 20);
        } else if (TextUtils.equals(mCommonTitle, getString(R.string.certificateCode))) {
            setEtInputType(InputType.TYPE_CLASS_PHONE, 20);
            // Accepted characters are limited to ASCII letters and digits. The 20-character
            // LengthFilter set by setEtInputType still applies.
            mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        }

    }

    /**
     * 设置输入类型和限制输入长度方法
     *
     * @param inputType inputType具体参考官方javadoc
     */
    private void setEtInputType(int inputType, int maxlength) {
        mEditText.setInputType(inputType);
        setEtCoustomLength(maxlength);
    }

    /**
     * 设置EditText限制长度
     *
     * @param length 传入限制的长度
     */
    public void setEtCoustomLength(int length) {
        if (length > 0) {
            // Replaces all existing filters, including any from the layout, with a single
            // LengthFilter. A length of 0 or less leaves the filters unchanged. Example: with 15,
            // typing stops at 15 characters and longer pasted text is cut to fit.
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }

    /**
     * 判断输入是否合法（非空、无表情符、邮箱格式）
     */
    private boolean isLegalType(String contentStr) {
        // The checks run in this order, and only the first failure is reported.
        if (TextUtils.isEmpty(contentStr)) {
            noticeError("输入为空");
            return false;
        }
        if (InputFilterUtil.isIncludeEmoj(contentStr)) {
            noticeError("不支持表情符");
            return false;
        }

        // Unlike TextUtils.equals in onCreate, this call requires mCommonTitle to be non-null,
        // meaning the caller must have supplied a title extra.
        if (mCommonTitle.equals(getString(R.string.email))) {
            // Only the e-mail field gets a format check. Other fields pass once they are non-empty
            // and contain no emoji.
            if (!RegexUtils.isEmail(contentStr)) {
                noticeError("请输入正确邮箱！");
                return false;
            }
        }
        return true;
    }
}
