/*
 * Displays one piece of content named by intent extras: a type, a URL and a title. Web pages and
 * audio load straight into the X5 web view, while document and flash types are first downloaded
 * with OkGo into the device download folder; a downloaded document is then shown in the file
 * viewer in place of the web view. When the pdfstatus extra is 1, the time from initView to
 * onDestroy is posted on EventBus as a reading duration.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.dialog.QaProgressDialog;
import com.dravadex.yunduoketang.view.event.PDFStateChangeEvent;
import com.dravadex.yunduoketang.view.widget.SuperFileView;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件显示类
 */

public class FileDisplayActivity extends BaseActivity {

  /**
   * Intent extra keys read in initView; pdfstatus is read there with a literal key instead.
   */
  public static String KEY_TYPE = "key_type";
  public static String KEY_URL = "key_url";
  public static String KEY_TITLE = "key_title";

  //直接访问网址
  public final static int TYPE_SCROME = 1000;
  //下载后显示文档
  public final static int TYPE_PPT_DOC = 1001;
  //flash类型
  public final static int TYPE_FLASH = 1002;
  //音频，直接访问网址
  public final static int TYPE_AUDIO = 1003;

  int type = TYPE_SCROME;

  @BindView(R.id.toolbar_back)
  Button mBack;

  @OnClick(R.id.toolbar_back)
  void back(){
    finish();
  }

  @BindView(R.id.title)
  TextView mTitle;

  @BindView(R.id.video_web)
  X5WebView video_web;

  @BindView(R.id.mSuperFileView)
  SuperFileView mSuperFileView;

  @Inject
  NetManager mNetManager;

  private QaProgressDialog mDialog;

  String urlPath="";

  // 1表示关闭时需要发出阅读时长事件
  int pdfstatus = 0;
  /**
   * Start time in milliseconds, set only when pdfstatus is 1.
   */
  long currtime = 0L;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_filedisplay);
    ButterKnife.bind(this);
    Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
    Drawable tintDrawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
    tintDrawable.setBounds(0,0,tintDrawable.getMinimumWidth(),tintDrawable.getMinimumHeight());
    mBack.setCompoundDrawables(tintDrawable,null,null,null);
    mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
    initView();
  }

  private void initView(){
    mDialog = new QaProgressDialog(mCtx,"加载中");

    video_web.setWebViewClient(new WebViewClient(){
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links load in the same web view only when they start with http; returning true for every
        // URL means the web view never handles a link on its own, so other schemes go nowhere.
        if (url.startsWith("http")){
          view.loadUrl(url);
        }
        return true;
      }
    });

    mSuperFileView.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {
      @Override
      public void onGetFilePath(SuperFileView mSuperFileView2) {
      }
    });
    Bundle bundle = getIntent().getExtras();
    // TYPE_SCROME is passed as the fallback for the type, and empty strings for the URL and title.
    type = BundleUtil.getIntFormBundle(bundle, KEY_TYPE, TYPE_SCROME);
    urlPath = BundleUtil.getStringFormBundle(bundle, KEY_URL, "");
    mTitle.setText(BundleUtil.getStringFormBundle(bundle, KEY_TITLE, ""));

    pdfstatus = BundleUtil.getIntFormBundle(bundle, "pdfstatus", 0);
    if (pdfstatus == 1){
      currtime = System.currentTimeMillis();
    }

    // A type other than the four constants matches no case and leaves both views as the layout
    // defines them.
    switch (type){
      case TYPE_SCROME:{
        video_web.setVisibility(View.VISIBLE);
        mSuperFileView.setVisibility(View.GONE);
        video_web.loadUrl(urlPath);
        break;
      }
      case TYPE_PPT_DOC:{
        downLoadFromNet(urlPath);
        break;
      }
      case TYPE_FLASH:{
        downLoadFromNet(urlPath);
        break;
      }
      case TYPE_AUDIO:{
        video_web.setVisibility(View.VISIBLE);
        mSuperFileView.setVisibility(View.GONE);
        video_web.loadUrl(urlPath);
        break;
      }
    }
  }

  @Override
  protected void createComponent() {
    super.createComponent();
    ((YunApplation) getApplication()).getAppComponent().inject(this);
  }

  @Override
  protected void onDestroy() {
    // The web view is destroyed and the file viewer stopped before the base class tears down the
    // activity.
    if(video_web!=null){
      video_web.destroy();
    }
    if (CheckUtil.isNotEmpty(mSuperFileView)) {
      mSuperFileView.onStopDisplay();
    }

    if (pdfstatus == 1){
      long time = System.currentTimeMillis();

      PDFStateChangeEvent event = new PDFStateChangeEvent();
      // For example, opened at 10000 ms and closed at 25000 ms, the event carries a duration of
      // 15000.
      event.duration = time - currtime;
      EventBus.getDefault().post(event);
    }
    super.onDestroy();
  }

  private void downLoadFromNet(final String url) {
    // The saved file takes its name from the last path segment of the URL.
    final String fileName = getFileNameByNetUrl(url);
    String path = DeviceInfoManager.getInstance(mCtx).getDownloadPath();
    File file = new File(path);
    // The download directory is created if needed before OkGo writes into it.
    if(!file.exists()) file.mkdirs();
      // Tagged with this activity; the progress dialog opens on start and closes on both error and
      // success.
      OkGo.<File>get(url).tag(this).execute(new FileCallback(path, fileName) {
          @Override
          public void onStart(Request<File, ? extends Request> request) {
              loading(true);
              super.onStart(request);
          }

          @Override
          public void onError(Response<File> response) {
              loading(false);
              super.onError(response);
          }

          @Override
          public void onSuccess(Response<File> response) {
              loading(false);
              // onSuccess does not call super; the downloaded file goes straight to toShowFile.
              toShowFile(response.body());
          }
      });

  }

  public void loading(boolean isLoading) {
    if (isLoading) {
      // The dialog is not shown while the activity is finishing, so no window is attached to an
      // activity that is going away.
      if ((!mDialog.isShowing()) && !isFinishing()){
        mDialog.show();
      }
    } else {
      if (mDialog.isShowing()){
        mDialog.dismiss();
      }
    }
  }

  private void toShowFile(File file){
    // The file viewer replaces the web view only for TYPE_PPT_DOC.
    if(type == TYPE_PPT_DOC){
      video_web.setVisibility(View.GONE);
      mSuperFileView.setVisibility(View.VISIBLE);
      mSuperFileView.displayFile(file);
    }
  }

  /**
   * Strips any query string, then keeps the text after the last slash: a/b/c.pdf?v=2 becomes
   * a/b/c.pdf and then c.pdf. Empty input returns an empty string, and input with no slash is
   * returned whole because lastIndexOf gives -1 and the substring starts at 0.
   */
  private String getFileNameByNetUrl(String url){
    if(CheckUtil.isEmpty(url)) return "";
    if(url.contains("?")){
      url = url.substring(0,url.indexOf("?"));
    }
    url = url.substring(url.lastIndexOf("/")+1);
    return url;
  }
}
