/*
 * Shows the guide images in a swipeable pager and leaves for the next screen when the last image
 * is tapped or when a six-second countdown ends, whichever happens first. Both paths call jump,
 * which a flag limits to one run. jump opens the main screen when the stored student id is above
 * zero and the login screen otherwise, records that the guide was seen, and finishes. The
 * countdown starts in onCreate and is cancelled in onDestroy.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.BarHide;
import com.dravadex.yunduoketang.BuildConfig;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

  @BindView(R.id.guide_pager)
  ViewPager mPager;
  @BindView(R.id.ydFLayoutBg)
  FrameLayout ydFLayoutBg;

  private ArrayList<View> mDatas = new ArrayList<>();
  private GuideAdapter adapter;
  boolean toNextPage = false;

  // 引导页计时，结束后自动跳转
  CountDownTimer mTimer = new CountDownTimer(6000, 1000) {
    // The timer ticks every 1000 ms but ignores the ticks; only the end of the 6000 ms matters.
    @Override
    public void onTick(long l) { }

    @Override
    public void onFinish() {
      // The countdown can end after the user has already left through the last image, so an
      // activity that is finishing does not jump again.
      if (isFinishing()) {
        return;
      }

      jump();
    }
  };


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);
    ButterKnife.bind(this);
    // initData has to run before the adapter is built, because the adapter keeps the list it
    // receives here.
    initData();
    adapter = new GuideAdapter(mDatas);
    mPager.setAdapter(adapter);

    //启动定时器
    mTimer.start();



  }

  @Override
  protected void initThemeMode() {
    //BarHide.FLAG_HIDE_NAVIGATION_BAR 导航栏
    mImmersionBar.reset()
        .statusBarDarkFont(false)
        .statusBarColor(R.color.transparent15)
        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        .init();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    //销毁定时器
    if (CheckUtil.isNotEmpty(mTimer)) {
      // Cancelling here stops onFinish from starting another screen after this activity is
      // destroyed.
      mTimer.cancel();
      mTimer = null;
    }

  }

  private void initData() {
    mDatas = getImageDatas();
    // Only the last image gets a click handler, so the earlier pages can only be swiped past.
    if (CheckUtil.isNotEmpty(mDatas)) {
      //设置最后一张引导图（手动点击页）按钮响应事件
      mDatas.get(mDatas.size()-1).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          jump();
        }
      });
    }
  }

  private class GuideAdapter extends PagerAdapter {
    private ArrayList<View> images;

    public GuideAdapter(ArrayList<View> images) {
      this.images = images;
    }

    @Override
    public int getCount() {
      return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView(images.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // The view itself is returned as the page key, which lets isViewFromObject compare by
      // identity.
      container.addView(images.get(position));
      return images.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

  }

  private ArrayList<View> getImageDatas() {

    // Each icon resource id becomes one ImageView appended to mDatas, so the list returned is the
    // field itself.
    for (int icon : BuildConfig.ICONS_GUIDE) {
      ImageView iv_image = new ImageView(this);
      Glide.with(this).load(icon).centerCrop().into(iv_image);
      mDatas.add(iv_image);
    }

    return mDatas;
  }

  private void jump() {
    if(toNextPage) {
      return;
    }
    toNextPage = true;
    // A stored stuId of 0 opens LoginActivity. A stuId of 5 opens ShowActivity.
    Intent intent = Setting.getInstance(this).getStuId() > 0?new Intent(this, ShowActivity.class) : new Intent(this, LoginActivity.class);
    startActivity(intent);
    Setting.getInstance(GuideActivity.this).setFirst();
    finish();
  }

}
