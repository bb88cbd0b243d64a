/*
 * Shows a tabbed list of description pages chosen by the integer "type" extra: 1 and 2 each pick
 * their own title and pair of keys, and any other value picks the defaults. The data comes from
 * the static map DMTHomeController.data instead of a request, so this screen has content only if
 * that map was filled elsewhere first. Each named entry in the chosen list becomes one DMTRankFrag
 * tab with its description. When no such entry exists, an empty-state hint is shown instead.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DMTAboutCtr extends BaseActivity {

   private ArrayList<Fragment> mFragments = new ArrayList<>();


   @BindView(R.id.toolbar_left)
   Button mBack;

   @OnClick(R.id.toolbar_left)
   public void back(){
      finish();
   }
   @BindView(R.id.title)
   TextView mTitle;

   @BindView(R.id.slidingtablayout)
   SlidingTabLayout slidingtablayout;
   @BindView(R.id.viewpager)
   ViewPager mViewpager;

   @BindView(R.id.my_favorite_empty)
   EmptyHintView emptyView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_dmtslide2);

      ButterKnife.bind(this);
      // A missing extra reads as 0 and falls to the else branch, as does any value other than 1 or
      // 2.
      int type = getIntent().getIntExtra("type",0);
      if(type == 1){
         mTitle.setText("审核机制");
      }else if(type == 2){
         mTitle.setText("排行榜");
      }else{
         mTitle.setText("关于认证");
      }
      mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));

      Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
      drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      mBack.setCompoundDrawables(drawable, null, null, null);

      slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
      slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.new_color_theme));

      // With no shared data the screen keeps its styled toolbar but builds no tabs and shows no
      // empty hint.
      if(DMTHomeController.data == null){
         return;
      }
      Map<String, Object> data = DMTHomeController.data;
      // key1 names the list in the shared map, and key2 names the field in each entry that holds
      // that tab's description. For example, type 2 reads the rank entries and their
      // ranking_list_desc_app.
      String key1 = "about";
      String key2 = "certification_list_desc_app";
      if(type == 1){
         key1 = "judge";
         key2 = "judge_list_desc_app";
      }else if(type == 2){
         key1 = "rank";
         key2 = "ranking_list_desc_app";
      }

      List<Map<String, Object>> pagess = (List<Map<String, Object>>)data.get(key1);
      // A missing list also returns early without the empty hint.
      if(pagess == null){
         return;
      }
      // Unlike the company detail screen there are no fixed tabs, so titles start empty and each
      // name is kept whole.
      List<String> titles = new ArrayList<>();
      for(Map<String, Object> mm:pagess){
         if(mm.get("name") != null){
            titles.add(mm.get("name").toString());

            DMTRankFrag f = new DMTRankFrag();
            if(mm.get(key2)!=null){
               f.setDes(mm.get(key2).toString());
            }else{
               f.setDes("");
            }
            mFragments.add(f);
         }
      }

      // With five or more tabs, equal spacing is switched off and a tab padding of 15 is set; four
      // or fewer keep the layout's own spacing.
      if(mFragments.size() > 4){
         slidingtablayout.setTabSpaceEqual(false);
         slidingtablayout.setTabPadding(15);
      }
      // Skipped when nothing was added, so the pager is never given zero pages.
      if(mFragments.size() > 0){
         slidingtablayout.setViewPager(mViewpager,titles.toArray(new String[0]),this,mFragments);
      }


      // Reached when the list exists but has no named entries.
      if(mFragments.size() == 0){
         showEmptyHintView();
      }

   }

   /**
    * 显示没有排行榜信息的空视图
    */
   private void showEmptyHintView() {
      // The hint is built as span text because EmptyHintView takes the built spannable; the view
      // is then made visible.
      SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
      simplifySpanBuild.append(new SpecialTextUnit("暂无排行榜信息"));
      emptyView.setHintContent(simplifySpanBuild.build());
      emptyView.setVisibility(View.VISIBLE);
   }

   /**
    * Runs the base setup, then has the application component inject this activity.
    */
   @Override
   protected void createComponent() {
      super.createComponent();
      ((YunApplation) getApplication()).getAppComponent().inject(this);
   }
}
