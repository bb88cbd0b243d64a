/*
 * Base for the app's activities: sets up the context field and ImmersionBar in onCreate, gives
 * subclasses a createComponent hook for injection, and applies the status bar style in
 * onPostCreate. It also lazily provides the progress dialog for IProgressDialog, toasts errors,
 * hides the keyboard, and dismisses a showing dialog on destroy.
 */
package com.dravadex.yunduoketang.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 所有页面的基类:注入、沉浸式状态栏、加载框、提示和键盘
 */
public abstract class BaseActivity extends AppCompatActivity implements IProgressDialog {
    protected Context mCtx;
    protected ImmersionBar mImmersionBar;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCtx = this;
        // Created before createComponent so subclasses can use mImmersionBar during injection.
        mImmersionBar = ImmersionBar.with(this);
        createComponent();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after the subclass's onCreate has set its content view, which the
        // status bar setup needs.
        super.onPostCreate(savedInstanceState);
        // 布局加载后再设置状态栏
        initThemeMode();
    }

    /**
     * 子类在这里做依赖注入
     */
    protected void createComponent() {
    }

    protected void initThemeMode() {
        initBaseThemeMode();
    }

    public void initBaseThemeMode() {
        // reset clears settings from earlier calls before applying a white status bar with dark
        // icons.
        mImmersionBar.reset().statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * 按主题色名称(如themeBlue)切换同名的主题样式,没有该样式时不变
     */
    protected void initTheme(String theme) {
        // getIdentifier returns 0 when no style has that name, which leaves the current theme in
        // place; setTheme only affects views inflated after it, so call this before
        // setContentView.
        int style = getResources().getIdentifier(theme, "style", getPackageName());
        if (style != 0) {
            setTheme(style);
        }
    }

    public Context getContext() {
        return this;
    }

    @Override
    public Dialog getIProgressDialog() {
        // Created on first request and reused afterwards, so every caller gets the same dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        return mProgressDialog;
    }

    public void noticeError(String msg) {
        ToastUtil.showStringToast(this, msg);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With nothing focused there is no window token to use, so no keyboard is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog's window is not left attached to a finished
        // activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
