/*
 * Shows one course package, loaded by the id passed in the intent, with tabs whose number depends
 * on whether the user has bought it, and a header with price, progress and a start or buy button.
 * The injected presenter does the loading: onResume attaches the view and requests data, and the
 * presenter calls back fillData, which rebuilds tabs and header, or update, which only swaps the
 * cached bean. coursePackageBean is shared state read by the share, favourite, buy and header
 * code, which do nothing or cannot work until it arrives. EventBus events only mark the data
 * stale, and refreshData reloads it once per stale mark.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.socialize.UMShareAPI;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ShareUtil;
import com.dravadex.yunduoketang.util.StringUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageDetailConstract;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.activity.presenter.CoursePackagePresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.ProtocolStateChangeEvent;
import com.dravadex.yunduoketang.view.event.TryTopicEvent;
import com.dravadex.yunduoketang.view.fragment.CoursePackageChengjiFragment;
import com.dravadex.yunduoketang.view.fragment.CoursePackageDetailFragment;
import com.dravadex.yunduoketang.view.fragment.CoursePackageJujiaFragment;
import com.dravadex.yunduoketang.view.fragment.CoursePackageStageFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursePackageDetailActivity extends BaseActivity implements CoursePackageDetailConstract.View {

	/**
	 * Intent extra key for the package id; when the extra is absent the id read in initView is 0.
	 */
	public static final String KEY_CLASSPACKAGEID = "classPackageId";
	int classPackageId;
	@BindView(R.id.img_cover) ImageView imgCover;
	@BindView(R.id.header) RelativeLayout header;
	@BindView(R.id.toolbar_left) Button mBack;
	@BindView(R.id.title) TextView mTitle;

	@BindView(R.id.toolbar_right) ImageView mMenu;
	@BindView(R.id.toolbar_right2) ImageView mShare;

	@OnClick(R.id.toolbar_left) void back() {
		finish();
	}

	@OnClick(R.id.toolbar_right2) void share() {
		if (coursePackageBean != null) {
			// Builds the web link by dropping the last seven characters of ROOT_URL, replacing
			// every "api" with "www" (String.replace changes all matches), then appending the
			// detail path and package id.
			String shareUrl = UrlList.ROOT_URL.substring(0, UrlList.ROOT_URL.length() - 7);
			String replace = shareUrl.replace("api", "www");
			ShareUtil.open(this, coursePackageBean.getName(), coursePackageBean.getDescription(), coursePackageBean.getCover(), replace + "classPackage/classPackageDetail/" + coursePackageBean.getId());

		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to the Umeng share SDK so share flows that return through another
		// activity can finish.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Tab1课程详情
	 */
	@BindView(R.id.course_detail_status) TextView courseDetailStatus;
	@BindView(R.id.course_detail_start) TextView courseDetailStart;
	@OnClick(R.id.course_detail_bg) void viewClick(View view) {
		// Before data loads, and for an already-bought package, a tap does nothing; otherwise the
		// presenter's buy handles the purchase.
		if (CheckUtil.isEmpty(coursePackageBean))
			return;
		if(coursePackageBean.getHasBuy()==1){
			return;
		}else
			mPresenter.buy(coursePackageBean,this);
	}


	@OnClick(R.id.toolbar_right) void clickMenu() {
		// A user id of -1 is handled as not logged in and leads to the login screen instead of a
		// favourite change.
		if (Setting.getInstance(this).getUserId() == -1) {
			Intent intent = new Intent();
			intent.setClass(this,LoginActivity.class);
			startActivity(intent);
		} else if (coursePackageBean != null) {
			// Chooses remove or add from the cached hasColl flag of the loaded bean.
			if (isHasColl()) {
				mPresenter.delCollClassPackage(classPackageId, coursePackageBean);
			} else {
				mPresenter.collClassPackage(classPackageId, coursePackageBean);
			}
		}
	}

	/**
	 * These accessors hand the injected network manager and database session to code that holds
	 * this activity, such as the tab fragments created with it.
	 */
	public NetManager getNetManager() {
		return mNetManager;
	}

	public DaoSession getDaoSession() {
		return mDaoSession;
	}

	/**
	 * Filled by the inject call in createComponent, like mDaoSession and mPresenter.
	 */
	@Inject NetManager mNetManager;

	@Inject DaoSession mDaoSession;

	@BindView(R.id.slidingtablayout) SlidingTabLayout slidingtablayout;
	@Inject CoursePackagePresenter mPresenter;
	@BindView(R.id.vp_content) NoScrollViewPager vp_content;
	/**
	 * Tab pages in the same order as the titles built in fillData: detail at 0, stage at 1, then
	 * the CoursePackageChengjiFragment at 2 and the CoursePackageJujiaFragment at 3 only when
	 * present.
	 */
	ArrayList<Fragment> tabFragments = new ArrayList<>();
	@BindView(R.id.item_course_free) TextView free;

	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_course_package_detail);

		// Binding must happen before initView, which styles mBack.
		ButterKnife.bind(this);

		initView();


	}

	@Override 
	protected void createComponent() {
		super.createComponent();
		((YunApplation)getApplication()).getAppComponent().inject(this);
	}

	private void initView() {
		// Registration is undone in onDestroy, whose isRegistered check keeps unregister from
		// running when registration never happened.
		EventBus.getDefault().register(this);

		classPackageId = getIntent().getIntExtra(KEY_CLASSPACKAGEID, 0);

		Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
		Drawable wrapDrawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
		// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
		// from its minimum size first.
		wrapDrawable.setBounds(0, 0, wrapDrawable.getMinimumWidth(), wrapDrawable.getMinimumHeight());
		mBack.setCompoundDrawables(wrapDrawable, null, null, null);

		isRefreshData = true;

	}

	@Override protected void onDestroy() {
		// Detaches the presenter so results arriving after destruction are not delivered to this
		// view.
		mPresenter.dropView();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onEventTryTopicEvent(TryTopicEvent event) {
		// Index 2 is only ever the exam fragment, and the size check skips the call when that tab
		// was not built.
		if (tabFragments.size() > 2) {
			((CoursePackageChengjiFragment)tabFragments.get(2)).wksbtnclick();
		}

	}

	/**
	 * Stale-data flag: set by onResume and by the state-change events, cleared by refreshData once
	 * it has issued a request.
	 */
	boolean isRefreshData = false;

	@Override protected void onResume() {
		// The view is attached before refreshData so the presenter can deliver the result that
		// request produces.
		mPresenter.takeView(this);
		isRefreshData = true;
		refreshData();
		super.onResume();
	}

	public void refreshData() {
		if (isRefreshData) {
			mPresenter.getOnlineData(classPackageId);
			isRefreshData = false;
		}
	}

	/**
	 * Fills the tabs, cover and header info with the package data.
	 * @param bean
	 */
	private void initInfo(CoursePackageNewBean bean) {

		// Assumes fillData has just rebuilt tabFragments from the same bean, so indexes 0 and 1
		// always exist and the optional tabs match hasBuy.
		CoursePackageDetailFragment coursePackageDetailFragment = null;
		CoursePackageStageFragment coursePackageStageFragment = null;
		CoursePackageChengjiFragment coursePackageChengjiFragment = null;
		CoursePackageJujiaFragment coursePackageJujiaFragment = null;

		if (hasBuy()) {
			coursePackageDetailFragment = (CoursePackageDetailFragment)tabFragments.get(0);
			coursePackageStageFragment = (CoursePackageStageFragment)tabFragments.get(1);
			// The exam and home-practice tabs exist only for bought packages that meet the
			// conditions in fillData.
			if (tabFragments.size() > 2) {
				coursePackageChengjiFragment = (CoursePackageChengjiFragment)tabFragments.get(2);
			}
			if (tabFragments.size() > 3) {
				coursePackageJujiaFragment = (CoursePackageJujiaFragment)tabFragments.get(3);
			}

		} else {
			coursePackageDetailFragment = (CoursePackageDetailFragment)tabFragments.get(0);
			coursePackageStageFragment = (CoursePackageStageFragment)tabFragments.get(1);
		}
		coursePackageStageFragment.initData(bean);
		coursePackageDetailFragment.initData(bean);
		if (coursePackageChengjiFragment != null) {
			coursePackageChengjiFragment.initData(bean);
		}
		if (coursePackageJujiaFragment != null) {
			coursePackageJujiaFragment.initData(bean);
		}
		// isHasColl reads coursePackageBean, which fillData set before calling this method.
		updateCollection(isHasColl());
		Glide.with(this).asBitmap().load(bean.getCover()).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(new SimpleTarget<Bitmap>() {
			@Override public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
				int screenWidth = ScreenUtils.getScreenWidth(mCtx);
				// Gives the header a 16:9 height from the screen width, with integer division: a
				// 1080-pixel-wide screen yields 1080 * 9 / 16 = 607.
				int itemViewHeight = (screenWidth * 9) / 16;
				header.getLayoutParams().height = itemViewHeight;
				imgCover.setImageBitmap(bitmap);
			}
		});

		mTitle.setText(bean.getName());
		// For a bought package the price label is hidden, the status line shows stage and course
		// counts, and the start area becomes plain progress text with no background.
		if (bean.getHasBuy() == 1) {
			free.setVisibility(View.GONE);
			String info = "阶段 " + bean.getStageCount() + " | " + "课程 " + bean.getClassTypeCount();
			courseDetailStatus.setText(info);
			courseDetailStart.setTextColor(getResources().getColor(R.color.blue));
			courseDetailStart.setBackground(null);

			String stuProgress;
			// Today's lesson info wins when present; otherwise the learn percent is shown, for
			// example 40 gives "学习进度：40%"; a non-empty score is appended in both cases.
			if (CheckUtil.isEmpty(bean.getTodayLessonInfo())) {
				stuProgress = "学习进度：" + bean.getClassPackageLearnPercent() + "%";
			} else {
				stuProgress = bean.getTodayLessonInfo();
			}
			if (bean.getChengji() != null && bean.getChengji().length() > 0) {
				stuProgress = stuProgress + "    学习成绩：" + bean.getChengji();
			}
			courseDetailStart.setText(stuProgress);
			courseDetailStart.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
		} else {
			free.setVisibility(View.VISIBLE);
			// A price of exactly 0 shows the free label with the join text; any other price is
			// shown in yuan with the buy text.
			double price = bean.getcurrentVipPrice();
			String start;
			if (price == 0) {
				free.setText("免费");
				free.setTextColor(CommonUtil.getColor(R.color.free_color));
				start = "加入学习";
			} else {
				free.setText("￥" + CommonUtil.covertYuanToString(price));
				free.setTextColor(CommonUtil.getColor(R.color.price_color));
				start = "购买";
			}

			String stuCount = StringUtils.getStringByKey(this, R.string.buy_num, bean.getTotalCount());
			TextViewUtils.setText(courseDetailStatus, stuCount);
			//判断课程是否已过期
			if (bean.isOutDate()) {
				courseDetailStart.setEnabled(false);
				courseDetailStart.setBackgroundResource(R.color.gray_four);
				courseDetailStart.setText("已过期");
			} else {
				//指定学校仅限会员购买
				if (bean.getOnlyVipFlag() == 1 && bean.getUserIsVip() == 0 && Setting.getInstance(mCtx).getUserId() > 0) {
					if (Setting.getInstance(mCtx).getSchoolId() != 125710) {
						TextViewUtils.setText(courseDetailStart, start);
						courseDetailStart.setEnabled(true);
						courseDetailStart.setBackgroundResource(R.drawable.red_button_style);
					} else {
						courseDetailStart.setEnabled(false);
						courseDetailStart.setBackgroundResource(R.color.gray_four);
						courseDetailStart.setText("仅限会员购买");
					}
				} else {
					TextViewUtils.setText(courseDetailStart, start);
					courseDetailStart.setEnabled(true);
					courseDetailStart.setBackgroundResource(R.drawable.red_button_style);
				}
			}
			// White text is set after every not-bought branch, overriding colours for all of them.
			courseDetailStart.setTextColor(getResources().getColor(R.color.white));
		}
		//如果课程已经下线，则右上角的功能就隐藏
		if ("CLASS_ON_SALE".equals(bean.getPublishStatus())) {
			mShare.setVisibility(View.VISIBLE);
			mMenu.setVisibility(View.VISIBLE);
		} else {
			mShare.setVisibility(View.GONE);
			mMenu.setVisibility(View.GONE);
		}
	}

	/**
	 * 是否收藏
	 */
	private boolean isHasColl() {
		// Requires coursePackageBean to be loaded; hasColl equal to 1 means favourited.
		return coursePackageBean.getHasColl() == 1 ? true : false;
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onEventCourseStateChangeEvent(CourseStateChangeEvent event) {
		isRefreshData = true;

	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onEventProtocolStateChangeEvent(ProtocolStateChangeEvent event) {
		isRefreshData = true;

	}

	CoursePackageNewBean coursePackageBean;


	/**
	 * Replaces the cached bean without rebuilding tabs or header, so only later reads such as
	 * clicks see the new values.
	 */
	@Override public void update(CoursePackageNewBean bean) {
		this.coursePackageBean = bean;
	}
	/**
	 * Last selected tab, kept across fillData calls so a reload returns the pager to the same tab.
	 */
	int currrentPos ;
	@Override
	public void fillData(CoursePackageNewBean bean) {
		// The old tabs are cleared and the bean stored before hasBuy, which reads
		// coursePackageBean, decides which tabs to build.
		tabFragments.clear();
		coursePackageBean = bean;
		List<String> titles = new ArrayList<>();
		if (hasBuy()) {
			titles.add("详情");
			titles.add("课程");
			tabFragments.add(CoursePackageDetailFragment.newInstance(this));
			tabFragments.add(CoursePackageStageFragment.newInstance(this));
			if (bean.getChengji() != null && bean.getChengji().length() > 0) {
				titles.add("考试");
				tabFragments.add(CoursePackageChengjiFragment.newInstance(this));
				// The showtest value goes through its string form to a double and then an int, so
				// "1" and "1.0" both enable the home-practice tab, while a non-numeric value
				// throws NumberFormatException.
				if (bean.getPkgtest() != null &&  bean.getPkgtest().get("showtest") !=null && (int)Double.parseDouble(bean.getPkgtest().get("showtest").toString()) == 1) {
					titles.add("居家练习");
					tabFragments.add(CoursePackageJujiaFragment.newInstance(this));
				}
			}
		} else {
			titles.add("详情");
			titles.add("课程");
			tabFragments.add(CoursePackageDetailFragment.newInstance(this));
			tabFragments.add(CoursePackageStageFragment.newInstance(this));

		}
		String[] tabTitles = titles.toArray(new String[titles.size()]);
		// A fresh adapter is created on every fillData, so the pager shows the newly built
		// fragment list.
		vp_content.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));



		slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
		slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
		slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
		slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
		slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
		slidingtablayout.setViewPager(vp_content, tabTitles);
		// Restores the remembered tab after the tab layout is attached to the pager.
		vp_content.setCurrentPostion(currrentPos);
		slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				currrentPos = position;
			}

			@Override public void onTabReselect(int position) {
			}
		});
		initInfo(bean);

	}

	/**
	 * Logged-out users go to login; a real price of 0 is bought directly through the presenter;
	 * any other price opens the payment screen with the company id as a string, the package id and
	 * the stage id. Needs coursePackageBean to be loaded.
	 */
	public void buyStageAndClassTypes(StageAndClassTypesBean stageAndClassTypesBean) {
		if (Setting.getInstance(this).getUserId() == -1) {
			startActivity(new Intent(this, LoginActivity.class));

		} else {
			if (stageAndClassTypesBean.getRealPrice() == 0) {
				mPresenter.buyZero(coursePackageBean.getComId(), coursePackageBean.getId(), stageAndClassTypesBean.getId());
			} else {

				Intent intent = new Intent(this, PayNewActivity.class);
				intent.putExtra("comId", "" + coursePackageBean.getComId());
				intent.putExtra(Common.PAY_KEY_PACKAGEID, coursePackageBean.getId());
				intent.putExtra(Common.PAY_KEY_STAGEID, stageAndClassTypesBean.getId());
				startActivity(intent);
			}

		}
	}
	private boolean hasBuy() {
		// False until data arrives, so an unloaded package is treated as not bought.
		return CheckUtil.isNotEmpty(coursePackageBean) && coursePackageBean.getHasBuy() == 1;
	}

	@Override
	public void updateCollection(boolean action) {
		// true shows the red-tinted favourite icon, false the outline icon; the share icon is
		// re-tinted on every call either way.
		if (action) {
			Drawable drawable = CommonUtil.getDrawable(R.mipmap.pitchon_white);
			Drawable wrapDrawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.red)));
			mMenu.setImageDrawable(wrapDrawable);
		} else {
			Drawable drawable = CommonUtil.getDrawable(R.mipmap.unchecked_white);
			Drawable wrapDrawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
			mMenu.setImageDrawable(wrapDrawable);
		}
		Drawable drawable = CommonUtil.getDrawable(R.mipmap.fenxiang);
		Drawable wrapDrawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
		mShare.setImageDrawable(wrapDrawable);
	}

	@Override
	public void finishActivity() {
		finish();
	}

	@Override public Context getViewContext() {
		return this;
	}
}
