/*
 * Builds a fragment's content view once and reuses it on later onCreateView calls, and turns the
 * lifecycle and setUserVisibleHint calls into the hooks onFirstUserVisible, onUserVisible and
 * onUserInvisible. onCreateView runs the subclass's initView, which is expected to call
 * setContentView, and then setListener, but only while mContentView is still null. initPrepare is
 * reached both from onActivityCreated and from the first visible hint. The isPrepared and
 * isFirstUserVisible flags decide which of these calls reaches onFirstUserVisible and with what
 * argument. The class also gives subclasses a lazily created progress dialog, keyboard hiding and
 * toast helpers.
 */
package com.dravadex.yunduoketang.view.fragment.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;

public abstract class BaseFragment extends Fragment implements IProgressDialog {
    /**
     * 标题
     */
    @BindView(R.id.title)
    protected TextView mTitle;

    protected int moreSpanCount = 5;

    protected int oneSpanCount = 1;

    /**
     * Created on the first getIProgressDialog call and returned again on every later call.
     */
    private ProgressDialog mLoadDialog;

    /**
     * Filled only by setContentView; if a subclass's initView does not call it, onCreateView
     * returns null and the fragment has no view.
     */
    protected View mContentView;

    //标记是否是第一次加载
    private boolean isFirstResume = true;
    /**
     * 标记是否是第一次加载可见页面
     */
    private boolean isFirstVisible = true;
    /**
     * 标记是否是第一次加载不可见页面
     */
    private boolean isFirstInvisible = true;
    /**
     * 是否初始化完成
     */
    public boolean isPrepared;

    /**
     * 是否是第一次对用户可见
     */
    private boolean isFirstUserVisible = true;
    public String TAG;
    /**
     * Set in onAttach before the other callbacks, and used by setContentView, getIProgressDialog
     * and notice.
     */
    public Activity context;
    @Override
    public void onAttach(Activity context) {
        this.context = context;
        // Holds the simple name of the concrete subclass, for example "UserModeOneFragment", not
        // "BaseFragment".
        TAG = getClass().getSimpleName();
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hook runs after super.onCreate and before onCreateView, so whatever a subclass
        // injects here is ready before initView.
        onCreateComponent();
    }

    protected void onCreateComponent(){

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view has already been created by now, so isPrepared is true and this call delivers
        // onFirstUserVisible(true).
        initPrepare();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first creation runs initView and setListener; recreation after the view is
        // destroyed reuses the same view tree and its listeners.
        if (mContentView == null) {
            initView(savedInstanceState);
            setListener();
            isPrepared = true;
        } else {
            // The cached view may still hang from its previous container, and Android refuses to
            // add a view that already has a parent.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard: if it is already hidden, this call can show it, unlike the
        // token-based overload below.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * 隐藏键盘
     */
    protected void hideKeyboard(View mEditText) {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(),0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the initPrepare path handles the first display;
        // later resumes, for example on returning from another activity, report visibility only
        // for the page whose hint is true.
        if (isFirstResume){
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()){
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the page currently marked visible reports onUserInvisible on pause.
        if (getUserVisibleHint()){
            onUserInvisible();
        }
    }
    /**
     * 设置是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first true hint goes through initPrepare and later ones go to onUserVisible; the
        // first false hint calls onFirstUserInvisible, which does nothing by default.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    public abstract void onUserVisible();
    public abstract void onUserInvisible();
    protected abstract void initView(Bundle savedInstanceState);
    protected abstract void setListener();

    /**
     * Trace: if the hint turns true before onCreateView, isPrepared is false, so this call only
     * sets it, and onActivityCreated later delivers onFirstUserVisible(true). If the view exists
     * first, onActivityCreated gives onFirstUserVisible(true) and the first true hint gives
     * onFirstUserVisible(false).
     */
    public synchronized void initPrepare() {
        if (isPrepared) {
            onFirstUserVisible(isFirstUserVisible);
            isFirstUserVisible = false;
        } else {
            isPrepared = true;
        }
    }

    public abstract void onFirstUserVisible(boolean isFirst);

    public void onFirstUserInvisible() {
    }

    protected void setContentView(int layoutResID) {
        // Inflated with no parent root, using the Activity captured in onAttach, so this must not
        // be called before attachment.
        mContentView = LayoutInflater.from(context).inflate(layoutResID,null);
    }

    @Override
    public Dialog getIProgressDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(context);
        }
        return mLoadDialog;
    }




    protected  void noticeError(String s){
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    public void notice(){
        // The toast is skipped when CheckUtil reports context as empty, as it is before onAttach.
        if(CheckUtil.isNotEmpty(context)){
            ToastUtil.showToast(context,R.string.network_data_error);
        }
    }
    public void notice(String msg){
        if(CheckUtil.isNotEmpty(context)){
            ToastUtil.showStringToast(context,msg);
        }
    }


}
