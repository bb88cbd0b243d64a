/*
 * Shows one category of the user's saved items (reports, news or cases, picked by the int type) in
 * a pull-to-refresh list. initView binds the views and, when the fragment was recreated, restores
 * the activity, network manager and type. onFirstUserVisible then builds the layout manager and
 * adapter for that category. This must come before the first refresh, because refresh writes its
 * results into adapter. refresh posts the collection query and fills the matching cached list and
 * the adapter, or shows an empty hint that links to the browsing screen. The three cancel
 * callbacks from the adapters post to a second endpoint and, on flag 200, drop the row locally
 * instead of reloading.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.NewZhikuAct;
import com.dravadex.yunduoketang.view.activity.NewsActivity;
import com.dravadex.yunduoketang.view.activity.NewsDetail2Activity;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuDetailActivity;
import com.dravadex.yunduoketang.view.adapter.HomeMode1NewsAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeReportMode1Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeSrCaseAdapter;
import com.dravadex.yunduoketang.view.dialog.CaseVipDialog;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @Description 我的收藏
 */
public class ComFavFragment extends BaseFragment implements HomeSrCaseAdapter.OnCaseCollCancelListener, HomeMode1NewsAdapter.OnNewsCollCancelListener, HomeReportMode1Adapter.OnReportCollCancelListener{
	/** 收藏列表 */
	RecyclerView mList;
	/** 刷新布局 */
	SmartRefreshLayout swipeToLoadLayout;
	/** 收藏列表适配器 */
	BaseQuickAdapter adapter;
	/** 空提示页面 */
	EmptyHintView emptyView;

	/**
	 * Host activity used for intents, adapters and settings lookups; it is null when the system
	 * recreated the fragment instead of newInstance building it.
	 */
	BaseActivity act;

	NetManager mNetManager;

	/**
	 * Category selector read by every branch below: 1 is reports, 2 is news, any other value is
	 * cases.
	 */
	int type;

	/**
	 * Last report list loaded by refresh; onReportCollCancel removes rows from it by adapter
	 * position, so it must be the same list the adapter was given.
	 */
	List<NewsListBean> reportlist;
	/**
	 * Last news list loaded by refresh; onNewsCollCancel removes rows from it by adapter position.
	 */
	List<NewsListBean> newslist;
	/**
	 * Last case list loaded by refresh; onCaseCollCancel removes rows from it by adapter position.
	 */
	List<ZhikuListBean> zhikulist;

	/**
	 * act, type and mNetManager are set here; type is also kept in the arguments, from which
	 * initView restores all three when the system recreates the fragment. type picks the category:
	 * 1 is reports, 2 is news, and any other value is treated as cases.
	 */
	public static ComFavFragment newInstance(BaseActivity act, int type, NetManager mNetManager){
		ComFavFragment fragment = new ComFavFragment();
		fragment.act = act;
		fragment.type = type;
		fragment.mNetManager = mNetManager;
		Bundle args = new Bundle();
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_favorite);
		ButterKnife.bind(this, mContentView);
		// A null act marks the recreation path, where newInstance's fields were lost and only the
		// arguments Bundle survives.
		if(act == null){
			act = (BaseActivity) getActivity();
			mNetManager = new NetManager(act);
			type = getArguments().getInt("type");
		}

		mList = mContentView.findViewById(R.id.swipe_target);
		mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		emptyView = mContentView.findViewById(R.id.my_favorite_empty);
		swipeToLoadLayout = mContentView.findViewById(R.id.swipeToLoadLayout);
		// Only pull-to-refresh is used; there is no paging, so the whole collection arrives in one
		// response.
		swipeToLoadLayout.setEnableLoadMore(false);
		swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				refresh();
			}

		});
	}

	@Override
	protected void setListener() {

	}

	/**
	 * Reloads the whole collection for the current type; it reads swipeToLoadLayout and adapter,
	 * so initView and onFirstUserVisible must both have run first.
	 */
	void refresh(){
		JsonObject object = BasicBean.newInstance(getActivity());
		object.addProperty("token", Setting.getInstance(act).getToken());
		object.addProperty("userId", Setting.getInstance(act).getUserId());
		// The itemType string sent to the server follows the same 1/2/other mapping as type.
		if(type == 1){
			object.addProperty("itemType", "COMMODITY_REPORT");
		}else if(type == 2){
			object.addProperty("itemType", "COMMODITY_NEWS");
		}else{
			object.addProperty("itemType", "COMMODITY_CASE");
		}
		mNetManager.getApiDataFirstNet("system/queryMyCollectNew", object).subscribe(new BaseSubscriber<Response<String>>() {
			@Override
			protected void onHandleSuccess(Response<String> response) {
				// The refresh spinner is stopped on every successful response, whether or not the
				// result has data or a good flag.
				swipeToLoadLayout.finishRefresh();
				if(type == 1 || type == 2){
					// Reports and news share the NewsListBean item shape, so both parse the same
					// way and differ only in which cache keeps the list.
					YunduoApiListResult<NewsListBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<NewsListBean>>(){});
					// Flag 0 means the query succeeded; any other flag shows the server's msg and
					// leaves the list as it was.
					if(result.getFlag() == 0){
						List<NewsListBean> list1 = result.getData();
						if(type == 1){
							reportlist = list1;
						}else{
							newslist = list1;
						}
						// A null or empty list hides the list and shows the empty hint, so both
						// cases look the same to the user.
						if(list1 != null && list1.size() > 0){
							mList.setVisibility(View.VISIBLE);
							emptyView.setVisibility(View.GONE);
							adapter.setNewData(list1);
						}else{
							showEmptyHintView();
							mList.setVisibility(View.GONE);
						}
					}else{
						noticeError(result.getMsg());
					}
				}else{
					// Cases parse into ZhikuListBean instead.
					YunduoApiListResult<ZhikuListBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<ZhikuListBean>>(){});
					if(result.getFlag() == 0){
						List<ZhikuListBean> list2 = result.getData();
						zhikulist = list2;
						if(list2 != null && list2.size() > 0){
							mList.setVisibility(View.VISIBLE);
							emptyView.setVisibility(View.GONE);
							adapter.setNewData(list2);
						}else{
							showEmptyHintView();
							mList.setVisibility(View.GONE);
						}
					}else{
						noticeError(result.getMsg());
					}
				}

			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// The spinner is also stopped on failure, after the base subscriber's own error
				// handling.
				swipeToLoadLayout.finishRefresh();
			}

			@Override
			public void onComplete() {
				super.onComplete();
				// Closes the progress dialog that onFirstUserVisible shows; it also runs after
				// pull-to-refresh and onUserVisible loads, where no dialog was shown.
				getIProgressDialog().dismiss();
			}
		});
	}

	/**
	 * Builds the empty hint from three parts: a lead-in sentence, a category name drawn in blue,
	 * and a fixed tail. A click on it opens the browsing screen for the same category.
	 */
	private void showEmptyHintView(){
		String s1 = "";
		String s2 = "";
		if(type == 1){
			s1 = "您还没有收藏行业报告，不如去";
			s2 = "行业报告";
		}else if(type == 2){
			s1 = "您还没有收藏行业动态，不如去";
			s2 = "行业动态";
		}else{
			s1 = "您还没有收藏虎啸奖案例，不如去";
			s2 = "虎啸奖案例";
		}
		SimplifySpanBuild spanBuild = new SimplifySpanBuild()
				.append(new SpecialTextUnit(s1))
				//关键字处理
				.append(new SpecialTextUnit(s2)
						.setTextColor(CommonUtil.getColor(R.color.blue))
				)
				.append("看看吧.");

		emptyView.setHintContent(spanBuild.build());
		emptyView.setVisibility(View.VISIBLE);
		// Tap targets: type 1 opens ZhikuActivity, type 2 opens NewsActivity, and other types open
		// NewZhikuAct.
		emptyView.addClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(type == 1){
					Intent intent = new Intent(act, ZhikuActivity.class);
					act.startActivity(intent);
				}else if(type == 2){
					Intent intent = new Intent(act, NewsActivity.class);
					act.startActivity(intent);
				}else{
					Intent intent = new Intent(act, NewZhikuAct.class);
					act.startActivity(intent);
				}
			}
		});
	}

	@Override
	public void onFirstUserVisible(boolean refresh) {
		if(type == 1){
			LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Report grid margins are 10, 5, 10 and 15 dp for left, top, right and bottom.
			p1.setMargins(DensityUtil.dip2px(context,10),DensityUtil.dip2px(context,5),DensityUtil.dip2px(context,10),DensityUtil.dip2px(context,15));
			mList.setLayoutParams(p1);
			// Reports show as a two-column grid; news and cases use a single column.
			mList.setLayoutManager(new GridLayoutManager(act, 2));
			adapter = new HomeReportMode1Adapter(act, null, true, this);

			adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
				@Override
				public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
					NewsListBean bean = (NewsListBean) adapter.getItem(position);
					Intent intent = new Intent(act, NewsDetail2Activity.class);
					intent.putExtra("newsId", bean.getId());
					intent.putExtra("title", "行业报告");
					// This goes through context with request code 2001, so the result goes to that
					// activity. The news branch calls the fragment's own startActivityForResult,
					// which routes the result to the fragment instead.
					context.startActivityForResult(intent, 2001);
				}
			});
		}else if(type == 2){
			// News rows sit on a rounded background with padding and 15 dp margins on every side.
			mList.setBackgroundResource(R.drawable.yuanjiao2);
			mList.setPadding(DensityUtil.dip2px(context, 3.5f), DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 15));
			LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			p1.setMargins(DensityUtil.dip2px(context, 15),DensityUtil.dip2px(context, 15),DensityUtil.dip2px(context, 15),DensityUtil.dip2px(context, 15));
			mList.setLayoutParams(p1);
			mList.setLayoutManager(new LinearLayoutManager(act));
			adapter = new HomeMode1NewsAdapter(act, null, true, this);
			adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
				@Override
				public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
					NewsListBean bean = (NewsListBean) adapter.getItem(position);
					Intent intent = new Intent(act, NewsDetailActivity.class);
					intent.putExtra("newsId", bean.getId());
					intent.putExtra("title", "行业动态");
					startActivityForResult(intent, 2001);
				}
			});
		}else{
			// Cases keep the layout params from the XML layout; only the layout manager is set.
			mList.setLayoutManager(new LinearLayoutManager(act));
			adapter = new HomeSrCaseAdapter(act, null, true, this);
			adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
				@Override
				public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
					ZhikuListBean bean = (ZhikuListBean) adapter.getItem(position);
					// Decides whether a tapped case may open; the flag starts false.
					boolean isVip = false;
					// Only cases from after 2019 are gated, and only when the stored school id
					// equals this fixed value. Every other case opens directly through the else
					// branch.
					if(bean.getYear() > 2019 && Setting.getInstance(YunApplation.context).getSchoolId() == 125710){
						// The gate passes only when userBean exists with memberId 26 and
						// memberBuyLength of at least 12. A null or different value in any of
						// these leaves isVip false.
						if(!(MainActivity.userBean == null || MainActivity.userBean.getMemberId() == null || MainActivity.userBean.getMemberId() != 26 || MainActivity.userBean.getMemberBuyLength() == null || MainActivity.userBean.getMemberBuyLength() < 12)){
							long mem_end_time = 0;
							// A null end time stays 0, so the comparison below can never pass.
							if(MainActivity.userBean.getMemberEndTime() != null){
								mem_end_time = MainActivity.userBean.getMemberEndTime().getTime();
							}
							SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
							long current = 0;
							try {
								// Formatting and then parsing today's date cuts it to local
								// midnight. For example, an end time of 09:00 today is still later
								// than midnight, so the membership counts for the whole of its
								// last day.
								current = sdf2.parse(sdf2.format(new Date())).getTime();
							}catch (Exception e){

							}
							isVip = current < mem_end_time;
						}
					}else{
						isVip = true;
					}
					if(isVip){
						Intent intent = new Intent(act, ZhikuDetailActivity.class);
						intent.putExtra("id", bean.getId());
						startActivity(intent);
					}else{
						// A blocked case shows the membership dialog instead of opening the detail
						// screen.
						new CaseVipDialog(act, R.mipmap.casevip).show();
					}
				}
			});
		}
		// The adapter must be attached before refresh runs, because success calls setNewData on
		// it.
		mList.setAdapter(adapter);

		// The dialog is shown only on this first load and is closed in refresh's onComplete.
		getIProgressDialog().show();
		refresh();
	}

	@Override
	public void onUserVisible() {
		// Each later return to the page reloads the full list from the server.
		refresh();
	}

	@Override
	public void onUserInvisible() {

	}

	/**
	 * Called by the report adapter with the row's bean and adapter position; posts itemId with
	 * type COMMODITY_REPORT to collectNew.
	 */
	@Override
	public void onReportCollCancel(NewsListBean bean, int pos) {

		JsonObject object = BasicBean.newInstance(YunApplation.context);
		object.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
		object.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
		object.addProperty("itemId", bean.getId());
		object.addProperty("itemType", "COMMODITY_REPORT");

		mNetManager.getApiDataFirstNet("system/collectNew", object).subscribe(new BaseSubscriber<Response<String>>() {
			@Override
			protected void onHandleSuccess(Response<String> response) {
				JsonObject jsonResult = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {});
				// Flag 0 is treated as the item being collected and reloads the list. Flag 200 is
				// treated as the item being removed and drops the row locally. Any other flag
				// shows the server's msg.
				if(jsonResult.get("flag").getAsInt() == 0){
					refresh();
					noticeError("收藏成功");
				}else if(jsonResult.get("flag").getAsInt() == 200){
					// Removing by pos relies on reportlist being the adapter's list and on pos
					// still matching it. At zero rows the empty hint replaces the list.
					reportlist.remove(pos);
					adapter.setNewData(reportlist);
					if(reportlist.size() > 0){
						mList.setVisibility(View.VISIBLE);
						emptyView.setVisibility(View.GONE);
					}else{
						showEmptyHintView();
						mList.setVisibility(View.GONE);
					}
					noticeError("取消收藏成功");
				}else{
					noticeError(jsonResult.get("msg").getAsString());
				}
			}
		});
	}

	@Override
	public void onNewsCollCancel(NewsListBean bean, int pos) {
		JsonObject object = BasicBean.newInstance(YunApplation.context);
		object.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
		object.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
		object.addProperty("itemId", bean.getId());
		object.addProperty("itemType", "COMMODITY_NEWS");

		mNetManager.getApiDataFirstNet("system/collectNew", object).subscribe(new BaseSubscriber<Response<String>>() {
			@Override
			protected void onHandleSuccess(Response<String> response) {
				JsonObject jsonResult = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {});
				if(jsonResult.get("flag").getAsInt() == 0){
					refresh();
					noticeError("收藏成功");
				}else if(jsonResult.get("flag").getAsInt() == 200){
					newslist.remove(pos);
					adapter.setNewData(newslist);
					if(newslist.size() > 0){
						mList.setVisibility(View.VISIBLE);
						emptyView.setVisibility(View.GONE);
					}else{
						showEmptyHintView();
						mList.setVisibility(View.GONE);
					}

					noticeError("取消收藏成功");
				}else{
					noticeError(jsonResult.get("msg").getAsString());
				}
			}
		});
	}

	@Override
	public void onCaseCollCancel(ZhikuListBean bean, int pos) {
		JsonObject object = BasicBean.newInstance(YunApplation.context);
		object.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
		object.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
		object.addProperty("itemId", bean.getId());
		object.addProperty("itemType", "COMMODITY_CASE");

		mNetManager.getApiDataFirstNet("system/collectNew", object).subscribe(new BaseSubscriber<Response<String>>() {
			@Override
			protected void onHandleSuccess(Response<String> response) {
				JsonObject jsonResult = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {});
				if(jsonResult.get("flag").getAsInt() == 0){
					refresh();
					noticeError("收藏成功");
				}else if(jsonResult.get("flag").getAsInt() == 200){
					// As with the other two types, pos must index the list most recently passed to
					// setNewData.
					zhikulist.remove(pos);
					adapter.setNewData(zhikulist);
					if(zhikulist.size() > 0){
						mList.setVisibility(View.VISIBLE);
						emptyView.setVisibility(View.GONE);
					}else{
						showEmptyHintView();
						mList.setVisibility(View.GONE);
					}

					noticeError("取消收藏成功");
				}else{
					noticeError(jsonResult.get("msg").getAsString());
				}
			}
		});
	}

}
