/*
 * Lets the user pick a course-package category from a two-level list and returns its code as the
 * activity result. getTypeList asks the server for the current school's category tree, puts an
 * all-categories entry at the top of the left list, and selects the first real category so its
 * children fill the right list. Each right row shows a second-level category as a title plus a
 * wrapped set of buttons for its own children. Tapping a title, a child button, or a left item
 * whose id is -1 calls backPrePage, which puts the code into the launch intent, sets RESULT_CODE
 * and finishes.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.CategoryResponse;
import com.dravadex.yunduoketang.net.response.bean.CategoryBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.widget.LinesRadioGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 课程包分类
 */
@Deprecated
public class CoursePackageCategoryActivity extends BaseActivity {

	/**
	 * Row kinds for QuickAdapter: TYPE_LV1 renders a plain left-list row, and TYPE_LV2 renders a
	 * right-list row with child buttons.
	 */
	private static final int TYPE_LV1 = 1000;
	private static final int TYPE_LV2 = 1002;

	@BindView(R.id.toolbar_left)
	Button mBack;
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.rv_left)
	RecyclerView rv_left;
	@BindView(R.id.rv_right)
	RecyclerView rv_right;

	/**
	 * initRightRV hides this whenever the right list receives data.
	 */
	@BindView(R.id.my_favorite_empty)
	ImageView emptyView;
	
	@Inject
	NetManager mNetManager;

	@OnClick(R.id.toolbar_left)
	void back() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_course_package_type);
		ButterKnife.bind(this);
		initView();
	}

	@Inject
	DaoSession mDaoSession;

	@Override
	protected void createComponent() {
		super.createComponent();
		((YunApplation)getApplication()).getAppComponent().inject(this);
	}

	private void initView(){
		mTitle.setText(R.string.coursepackage);
		Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
		drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mBack.setCompoundDrawables(drawable, null, null, null);
		// Both lists are vertical, never overscroll, and draw gray dividers of size 1.
		rv_left.setLayoutManager(new LinearLayoutManager(mCtx));
		rv_left.setOverScrollMode(View.OVER_SCROLL_NEVER);

		rv_left.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx)
				.color(mCtx.getResources().getColor(R.color.gray_five)).size(1).build());
		rv_right.setLayoutManager(new LinearLayoutManager(mCtx));
		rv_right.setOverScrollMode(View.OVER_SCROLL_NEVER);
		rv_right.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx)
				.color(mCtx.getResources().getColor(R.color.gray_five)).size(1).build());

		leftAdapter = new QuickAdapter(R.layout.item_category_lv1, TYPE_LV1);
		rv_left.setAdapter(leftAdapter);

		leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				CategoryBean item = leftAdapter.getItem(position);
				// A left item with id -1 is returned straight away as the choice. Any other item
				// becomes the highlighted row and its children load on the right.
				if (item != null && item.getId() == -1) {
					backPrePage(item);
				} else {
					leftAdapter.setSelectPosition(position);
					if (CheckUtil.isNotEmpty(item)) {
						initRightRV(item.getNextLeve(), item);
					}
				}
			}
		});
		rightAdapter = new QuickAdapter(R.layout.item_category_lv2, TYPE_LV2);
		rv_right.setAdapter(rightAdapter);

		// Loads the tree last, after both adapters exist, because the response callback fills both
		// of them.
		getTypeList();
	}
	QuickAdapter leftAdapter, rightAdapter;
	/**
	 * Left-list data, replaced by the server list in getTypeList.
	 */
	List<CategoryBean> data = new ArrayList<>();



	/**
	 * 选择科目
	 */
	private void initRightRV(ArrayList<CategoryBean> nextSubject, CategoryBean tempData) {
		rv_right.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		// Builds an all-categories entry carrying the parent's id and code, so picking it returns
		// the parent. With no children, the right list holds only that entry. Otherwise the entry
		// goes first, unless the first item already has the parent's id, so a list that already
		// starts with it is not given a second one.
		CategoryBean b = new CategoryBean();
		b.setName("全部分类");
		b.setId(tempData.getId());
		b.setCode(tempData.getCode());
		if (CheckUtil.isEmpty(nextSubject)) {
			nextSubject = new ArrayList<>();
			nextSubject.add(b);
		} else {
			if (tempData.getId() != nextSubject.get(0).getId()) {
				nextSubject.add(0, b);
			}
		}
		rightAdapter.setNewData(nextSubject);
	}

	private void getTypeList() {
		// Adds the saved token and school id to the base object that BasicBean.newInstance builds.
		JsonObject jsonObject = BasicBean.newInstance(mCtx);
		jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
		jsonObject.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
		mNetManager.getApiDataFirstNet("coursePackage/queryCategory",jsonObject)
				.subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
					@Override
					protected void onHandleSuccess(Response<String> stringResponse) {
						CategoryResponse bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<CategoryResponse>(){});
						// Flag 0 counts as success. Any other flag shows the server's message, and
						// an unparsable body does nothing.
						if (bean != null && bean.getFlag() == 0) {
							data = bean.getData();
							// The all-categories entry goes at index 0, so the first real category
							// sits at 1 and is selected and expanded by default; for example, a
							// reply of [Math, Art] becomes [All, Math, Art] with Math highlighted
							// and its children on the right.
							data.add(0, CategoryBean.createALLCategoryBean());
							leftAdapter.setNewData(data);

							if (CheckUtil.isNotEmpty(data)) {
								leftAdapter.setSelectPosition(1);
								CategoryBean b = leftAdapter.getItem(1);
								if (CheckUtil.isNotEmpty(b)) {
									initRightRV(b.getNextLeve(), b);
								}
							}
						} else if (bean != null) {
							noticeError(bean.getMsg());
						}
					}
				});
	}

	public class QuickAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
		/**
		 * Adapter position of the highlighted row; only TYPE_LV1 rows read it.
		 */
		int selectPosition = 0;
		int type;

		private QuickAdapter(int layoutResId, int type) {
			super(layoutResId);
			this.type = type;
		}

		private void setSelectPosition(int selectPosition) {
			this.selectPosition = selectPosition;
			// Rebinds every row so both the old and the new selection repaint.
			notifyDataSetChanged();
		}

		@Override
		protected void convert(BaseViewHolder helper, final CategoryBean item) {
			switch (type) {
				case TYPE_LV1:
					helper.setText(R.id.tv_title, item.getName());
					// Compares the layout position, so the highlight follows list order: the
					// selected row is white and the others use the category background.
					if (selectPosition == helper.getLayoutPosition()) {
						helper.setBackgroundRes(R.id.tv_title, R.color.white);
					} else {
						helper.setBackgroundRes(R.id.tv_title, R.color.category_bg_color);
					}
					break;
				case TYPE_LV2:
					TextView titleTv = (TextView) helper.getView(R.id.tv_title);
					TextViewUtils.setText(titleTv, item.getName());
					LinesRadioGroup itemCourseTypeGird = (LinesRadioGroup) helper.getView(R.id.item_course_type_gird);
					final ArrayList<CategoryBean> nextLeve = item.getNextLeve();
					if (CheckUtil.isNotEmpty(nextLeve)) {
						// Button sizes follow screen density: 30dp high, 2dp margins and a 12dp
						// bottom margin; at density 2.0 that gives 60 px height, 4 px margins and
						// 24 px below.
						FlexboxLayout.LayoutParams showParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
								(int) (mCtx.getResources().getDisplayMetrics().density * 30.0F));
						final int imargin = (int) (mCtx.getResources().getDisplayMetrics().density * 2.0F);
						showParams.setMargins(imargin, imargin, imargin, imargin * 6);
						// Rows are recycled, so old buttons are removed before the current
						// children are added, and a row without children is simply cleared.
						itemCourseTypeGird.removeAllViews();
						for (int i = 0; i < nextLeve.size(); i++) {
							RadioButton showrb = new RadioButton(mCtx);
							showrb.setButtonDrawable(R.drawable.radio_button_style);
							showrb.setBackgroundResource(R.drawable.radio_type_bg);
							showrb.setText(nextLeve.get(i).getName());
							showrb.setSingleLine();
							showrb.setEllipsize(TextUtils.TruncateAt.END);
							showrb.setTextSize(12);
							showrb.setTag(nextLeve.get(i));
							itemCourseTypeGird.addView(showrb, showParams);
							// Captures the loop index in a final copy, because the listener runs
							// after the loop has finished.
							final int position = i;
							// Returning true consumes every touch event, so the button's own click
							// and check handling never runs. The category is returned on
							// ACTION_UP, which a scroll of the list cancels.
							showrb.setOnTouchListener(new View.OnTouchListener() {
								@Override
								public boolean onTouch(View v, MotionEvent event) {
									if (event.getAction() == MotionEvent.ACTION_UP) {
										backPrePage(nextLeve.get(position));
									}
									return true;
								}
							});
						}
					} else {
						itemCourseTypeGird.removeAllViews();
					}
					// Tapping the title returns this second-level category itself.
					titleTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							backPrePage(item);
						}
					});
					break;
			}

		}
	}


	private void backPrePage(CategoryBean b) {
		// Reuses the launch intent, so any extras it already carries go back together with the
		// chosen code.
		Intent intent = getIntent();
		intent.putExtra(CoursePackageActivity.KEY_CATEGORYCODE, b.getCode());
		setResult(CoursePackageActivity.RESULT_CODE, intent);
		finish();
	}

}
