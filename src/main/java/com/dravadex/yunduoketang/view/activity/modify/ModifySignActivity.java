/*
 * Lets the user edit one text value passed in by the caller and returns it as an activity result.
 * onCreate builds the title from the "title" extra and fills the editor from the "data" extra. The
 * done button checks the text and, if it passes, sends it back under "data" with result code 1.
 * The toolbar back button and the system back key both return code 0 with no data.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.InputFilterUtil;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

public class ModifySignActivity extends BaseActivity {


    @BindView(R.id.toolbar_left)
    Button mReturn;
    @BindView(R.id.toolbar_right)
    Button mModify;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.modify_sign_text)
    EditText mEditText;

    @OnClick(R.id.toolbar_left)
    void clickLeft() {
        // Code 0 with a null Intent is the cancel case; only clickRight sets code 1 and attaches
        // data.
        setResult(0, null);
        finish();
    }

    /**
     * 重写系统回退事件监听
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same cancel result as the toolbar back button.
        setResult(0, null);
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void clickRight() {

        // Checks run in order: empty text first, then emoji. Each failure shows its message
        // through noticeError and returns early, so the screen stays open for correction.
        String contentStr = StringUtils.getEditTextText(mEditText);
        if (TextUtils.isEmpty(contentStr)) {
            noticeError("输入为空");
            return;
        }
        if (InputFilterUtil.isIncludeEmoj(contentStr)) {
            noticeError("不支持表情符");
            return;
        }

        // The accepted text goes back under the same "data" key that was used to pre-fill the
        // editor.
        Intent intent = new Intent();
        intent.putExtra("data", contentStr);
        setResult(1, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sign);
        ButterKnife.bind(this);

        // The back arrow is tinted with the navigation title colour. setBounds is needed because
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, does not draw a drawable
        // that has no bounds.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mReturn.setCompoundDrawables(drawable, null, null, null);
        mModify.setText(R.string.done);
        // The localized "modify" prefix is joined with the caller's label; if the "title" extra is
        // missing, Java string concatenation appends the text "null".
        String title = getString(R.string.modify) + getIntent().getStringExtra("title");
        mTitle.setText(title);
        String stringExtra = getIntent().getStringExtra("data");
        // The editor is pre-filled only when the caller supplied non-empty data; otherwise it
        // starts blank.
        if (CheckUtil.isNotEmpty(stringExtra)) {
            mEditText.setText(stringExtra);
        }
    }
}
