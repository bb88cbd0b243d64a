/*
 * Shows the user's favorites as swipeable tabs, one fragment per favorite category, and drives a
 * shared edit toolbar for them. initTab builds the tab titles and fragments in matching order and
 * hands both to the sliding tab layout. The toolbar's edit, select-all and delete buttons forward
 * to whichever fragment is on the current page. The course and course-package fragments report
 * their edit state back through callBack, which updates the toolbar button label, the bottom
 * option bar and the select-all label.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.view.fragment.ComFavFragment;
import com.dravadex.yunduoketang.view.fragment.FavoriteBaseFragment;
import com.dravadex.yunduoketang.view.fragment.FavoriteCourseFragment;
import com.dravadex.yunduoketang.view.fragment.FavoriteCoursePackageFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoriteActivity extends BaseActivity {

  @BindView(R.id.toolbar_left)
  Button mBack;

  @BindView(R.id.title)
  TextView mTitle;

  @BindView(R.id.toolbar_right)
  Button mOption;

  /**
   * Injected instance handed to the tab fragments, so injection has to finish before initTab runs.
   */
  @Inject
  public NetManager mNetManager;

  @Inject
  DaoSession mDaoSession;

  @BindView(R.id.favorite_option_layout)
  LinearLayout mOptionLayout;

  @BindView(R.id.vp_content)
  ViewPager mVpContent;

  @BindView(R.id.favorite_chose_all)
  Button checkAll;

  @OnClick(R.id.toolbar_left)
  void back(){
    finish();
  }

  @BindView(R.id.tl_2)
  SlidingTabLayout slidingtablayout;


  //全选或者反选
  @OnClick(R.id.favorite_chose_all)
  void choseAll(){

    ((FavoriteBaseFragment) tabFragments.get(mVpContent.getCurrentItem())).choseAll();
  }

  //切换编辑状态
  @OnClick(R.id.toolbar_right)
  void option(){
    ((FavoriteBaseFragment) tabFragments.get(mVpContent.getCurrentItem())).option();
  }

  //删除
  @OnClick(R.id.favorite_delete)
  void delete(){
    ((FavoriteBaseFragment) tabFragments.get(mVpContent.getCurrentItem())).deleteAll();
  }

  /**
   * Holds the pages in tab order; the click handlers index it with the pager's current item, so
   * its order must match the titles passed to the tab layout.
   */
  ArrayList<Fragment> tabFragments=new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_favorite);
    // Binding must precede initView, which uses the bound views at once.
    ButterKnife.bind(this);
    initView();
  }

  @Override
  protected void createComponent() {
    super.createComponent();
    ((YunApplation) getApplication()).getAppComponent().inject(this);
  }

  private void initView(){
    mOption.setVisibility(View.GONE);
    mTitle.setText(R.string.my_favorte);
    Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
    Drawable tintDrawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
    // setCompoundDrawables draws within the drawable's current bounds rather than its intrinsic
    // size, so the bounds are set from its minimum width and height first.
    tintDrawable.setBounds(0,0,tintDrawable.getMinimumWidth(),tintDrawable.getMinimumHeight());
    mBack.setCompoundDrawables(tintDrawable,null,null,null);
    mOption.setText(R.string.delete);
    initTab();
  }

  /**
   * A status of 0 means the list is not being edited: the toolbar button reads delete and the
   * option bar is hidden. Any other value, for example 3, switches the button to cancel and shows
   * the bar. The select-all label is refreshed in both cases.
   */
  private void initOptionByStatus(int status,boolean isAllChoice){
    if (status == 0){
      mOption.setText(R.string.delete);
      mOptionLayout.setVisibility(View.GONE);
    }else {
      mOption.setText(R.string.cancel);
      mOptionLayout.setVisibility(View.VISIBLE);
    }
    initCheckAll(isAllChoice);
  }


  private void initCheckAll(boolean isAllChoice){
    if (isAllChoice){
      checkAll.setText("反选");
    }else {
      checkAll.setText(R.string.all_chose);
    }
  }

  private void initTab(){
    // Only the first stored system config row is consulted; the course package tab is added only
    // when that row reports serviceClassPackage equal to 1.
    List<SysConfigService> configs = mDaoSession.getSysConfigServiceDao().loadAll();
    boolean b = CheckUtil.isNotEmpty(configs);
    SysConfigService config=null;
    if (b){
      config=configs.get(0);
    }
    boolean isHavePackage=CheckUtil.isNotEmpty(config)&&config.getServiceClassPackage()==1?true:false;
    List<String> tabs=new ArrayList<>();
    // Cleared first so a repeated call does not append a second set of pages.
    tabFragments.clear();
    tabs.add(StringUtils.getStringByKey(this, R.string.course));
    tabFragments.add(FavoriteCourseFragment.newInstance(this, FavoriteBaseFragment.Mode.MODE_COURSE,mNetManager,mDaoSession,callBack));
    if(isHavePackage) {
      tabs.add(StringUtils.getStringByKey(this, R.string.coursepackage));
      tabFragments.add(FavoriteCoursePackageFragment.newInstance(this, FavoriteBaseFragment.Mode.MODE_COURSE_PACKAGE, mNetManager, mDaoSession, callBack));
    }
    tabs.add("行业报告");
    // The three shared-favorites pages differ only by type number 1, 2 or 3, paired in this order
    // with the titles added beside them.
    tabFragments.add(ComFavFragment.newInstance(this,1,mNetManager));
    tabs.add("行业动态");
    tabFragments.add(ComFavFragment.newInstance(this,2,mNetManager));
    tabs.add("虎啸奖案例");
    tabFragments.add(ComFavFragment.newInstance(this,3,mNetManager));
    String[] titles=new String[tabs.size()];
    tabs.toArray(titles);
    slidingtablayout.setViewPager(mVpContent,titles,this,tabFragments);
    slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
    // The tab strip is shown only when there is more than one page.
    slidingtablayout.setVisibility(tabFragments.size()>1?View.VISIBLE:View.GONE);
    slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
  }

  public void initOptionViewible(int visibilty){
  }

  FavoriteBaseFragment.CallBack callBack=new FavoriteBaseFragment.CallBack() {
    @Override
    public void delectCallBack(FavoriteBaseFragment.Mode mode) {//删除按钮回调
      // After a delete the toolbar returns to its non-editing state; the select-all label is left
      // as it was.
      mOption.setText(R.string.delete);
      mOptionLayout.setVisibility(View.GONE);
    }

    @Override
    public void optionCallBack(FavoriteBaseFragment.Mode mode,int size, boolean isAllChoice) {
      // The reported size is used as the status, so size 0 gives the non-editing toolbar and any
      // other size the editing one.
      initOptionByStatus(size,isAllChoice);
    }

    @Override
    public void checkAllCallBack(FavoriteBaseFragment.Mode mode,boolean isAllChoice) {
      initCheckAll(isAllChoice);
    }
  };

}
