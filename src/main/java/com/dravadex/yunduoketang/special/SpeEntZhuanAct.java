/*
 * Shows the activity_spe_zhuanhome layout and binds its annotated views in onCreate, and asks the
 * application's component to inject its dependencies when createComponent runs; it holds no other
 * logic.
 */
package com.dravadex.yunduoketang.special;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

public class SpeEntZhuanAct extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_spe_zhuanhome);
    ButterKnife.bind(this);
  }

  @Override
  protected void createComponent(){
    super.createComponent();
    ((YunApplation)getApplication()).getAppComponent().inject(this);
  }
}
