/*
 * Binds a two-level expandable list in which level-0 rows are StageAndClassTypesBean stage headers
 * and level-1 rows are CourseBean cards laid out in two columns. Headers show the title, a
 * learning-progress bar once the stage is bought, and a price or sale-state label. Tapping a
 * header that has children toggles it through the base adapter's expand and collapse. Tapping the
 * pay label hands the stage to the fragment. Tapping a course opens its detail page, unless the
 * ordered-learning gate (taskflag and orderlearn) finds the previous course not yet learned far
 * enough. The data field mirrors the adapter's list so that convert can recognise the first
 * header.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.fragment.CoursePackageStageFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * This is the same list given to super. convert uses it to test whether an item is the first
     * entry, and setNewData reassigns it so it keeps matching the base adapter's list.
     */
    List<MultiItemEntity> data;
    /**
     * The ordered-learning gate in the course click handler is active only when this value is
     * positive and orderlearn is non-null and positive. The default of 0 leaves the gate off.
     */
    int taskflag = 0;
    /**
     * This is the threshold that the previous course's parsed learn count must reach. When it is
     * null or not positive, the gate is off.
     */
    Integer orderlearn;

    /**
     * These values are registered against the two row layouts in both constructors, and convert
     * switches on them. Each item must report one of them as its item type.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    Context context;
    CoursePackageStageFragment fragment;
    int pkgId;
    int home_space;
    int home_bottom_space;
    /**
     * show is drawn while a header is expanded and hide while it is collapsed. Both get bounds
     * once in the constructor because setCompoundDrawables draws nothing useful without explicit
     * bounds.
     */
    private Drawable hide;
    private Drawable show;
    /**
     * When true, header top lines get zero height, the title gets a fixed background, and the
     * title suffix follows isBuyDmt instead of each stage's isBuy. Only the second constructor
     * sets this flag and isBuyDmt, so the first constructor leaves both false.
     */
    boolean isdmt;
    boolean isBuyDmt;


    public ExpandableItemAdapter(Context context, List<MultiItemEntity> data, CoursePackageStageFragment fragment, int pkgId, int taskflag, Integer orderlearn) {
        super(data);
        this.data = data;
        this.taskflag = taskflag;
        this.orderlearn = orderlearn;
        addItemType(TYPE_LEVEL_0, R.layout.item_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_lv1);
        this.context = context;
        this.fragment = fragment;
        this.pkgId = pkgId;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
        show = context.getResources().getDrawable(R.drawable.shangsanjiao2);
        hide = context.getResources().getDrawable(R.drawable.xiasanjiao2);
        // Bounds come from each drawable's minimum size. They must be set before the
        // setCompoundDrawables call in convert.
        show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
        hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
    }

    public ExpandableItemAdapter(Context context, List<MultiItemEntity> data, CoursePackageStageFragment fragment,
                                 int pkgId, int taskflag, Integer orderlearn, boolean isdmt, boolean isBuyDmt) {
        super(data);
        this.data = data;
        this.taskflag = taskflag;
        this.orderlearn = orderlearn;
        addItemType(TYPE_LEVEL_0, R.layout.item_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_lv1);
        this.context = context;
        this.fragment = fragment;
        this.pkgId = pkgId;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
        show = context.getResources().getDrawable(R.drawable.shangsanjiao2);
        hide = context.getResources().getDrawable(R.drawable.xiasanjiao2);
        show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
        hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
        this.isdmt = isdmt;
        this.isBuyDmt = isBuyDmt;
    }

    /**
     * Calls super first so the base adapter holds the new list, then updates the local reference
     * that the first-item check in convert reads.
     */
    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
        this.data = data;
    }


    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0: {
                final int position = holder.getAdapterPosition();
                // This cast relies on every TYPE_LEVEL_0 item being a StageAndClassTypesBean.
                final StageAndClassTypesBean sb = (StageAndClassTypesBean) item;
                TextView item_course_type_name = holder.getView(R.id.item_course_type_name);
                TextView tv_pay_state = holder.getView(R.id.tv_pay_state);
                final TextView item_course_free = holder.getView(R.id.item_course_free);
                if (isdmt) {
                    item_course_type_name.setBackgroundColor(0xffeef2f9);
                } else {
                    item_course_type_name.setBackgroundColor(CommonUtil.getColor(R.color.transparent));
                }

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.item_topline).getLayoutParams();
                // The item is compared with equals against element 0. The first header gets a 10
                // dp top line with no margin, and every later header gets a 1 dp line with a 10 dp
                // top margin. In isdmt mode the line height is 0 in both cases, but the margin
                // rule still applies.
                if (item.equals(data.get(0))) {
                    if (isdmt)
                        layoutParams.height = 0;
                    else
                        layoutParams.height = DensityUtil.dip2px(context, 10);
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    if (isdmt)
                        layoutParams.height = 0;
                    else
                        layoutParams.height = DensityUtil.dip2px(context, 1);
                    layoutParams.setMargins(0, DensityUtil.dip2px(context, 10), 0, 0);
                }
                holder.getView(R.id.item_topline).setLayoutParams(layoutParams);
                Drawable drawable = null;
                // Only headers with sub items get an arrow and a click listener. The listener is
                // cleared otherwise because a recycled row view would keep the listener from its
                // earlier binding.
                if (sb.hasSubItem()) {
                    drawable = sb.isExpanded() ? show : hide;
                    holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time rather than at bind time, because
                            // expanding or collapsing groups above this row shifts its adapter
                            // position.
                            int pos = holder.getAdapterPosition();
                            if (sb.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                } else {
                    holder.getView(R.id.li_all).setOnClickListener(null);
                }
                // The progress bar row appears only when isBuy is 1. Any other value hides it.
                if (sb.getIsBuy() == 1) {
                    holder.getView(R.id.li_percent).setVisibility(View.VISIBLE);
                    RoundCornerProgressBar roundcornerprogressbar = (RoundCornerProgressBar) holder.getView(R.id.roundcornerprogressbar);
                    roundcornerprogressbar.setMax(100);
                    //设置阶段学习进度百分比
                    double percent = 0;
                    // The percent arrives as a string, and any parse failure, including a null
                    // value, leaves it at 0. The bar gets the value truncated to int while the
                    // label keeps the double, so "45.7" gives a bar at 45 and the text "45.7%",
                    // and a failure shows "0.0%".
                    try {
                        percent = Double.parseDouble(sb.getStageLearnPercent());
                    } catch (Exception e) {

                    }
                    roundcornerprogressbar.setProgress((int) percent);
                    holder.setText(R.id.tv_percent, percent + "%");
                } else {
                    holder.getView(R.id.li_percent).setVisibility(View.GONE);
                }
                // In isdmt mode the bought suffix depends on the adapter-wide isBuyDmt. Otherwise
                // a suffix is added only for stages whose isBuy is 1.
                if (isdmt) {
                    if (isBuyDmt) {
                        TextViewUtils.setText(item_course_type_name, sb.getTitle() + "（已购买）");
                    } else {
                        TextViewUtils.setText(item_course_type_name, sb.getTitle() + "（报名后可免费学习课程）");
                    }
                } else {
                    TextViewUtils.setText(item_course_type_name, sb.getTitle() + (sb.getIsBuy() == 1 ? "（已购买）" : ""));
                }
                item_course_type_name.setCompoundDrawables(null, null, drawable, null);
                // li_buy is hidden first, and only the ALLOW_SALE branch can show it again. That
                // branch does so only with a non-null fragment and isBuy equal to 0, so a recycled
                // row never keeps a stale buy area.
                holder.getView(R.id.li_buy).setVisibility(View.GONE);
                // Status names are compared ignoring case. A status matching none of the three
                // leaves every view except li_buy as it was.
                if (sb.getPublishStatus().equalsIgnoreCase("ALLOW_SALE")) {
                    if (fragment != null) {
                        holder.getView(R.id.li_buy).setVisibility(sb.getIsBuy() == 0 ? View.VISIBLE : View.GONE);
                        holder.setVisible(R.id.item_course_free, sb.getIsBuy() == 0);
                        holder.setVisible(R.id.tv_pay_state, sb.getIsBuy() == 0);
                        // A real price of 0 shows the free label. Any other price is formatted by
                        // CommonUtil.covertYuanToString behind a yuan sign.
                        if (sb.getRealPrice() == 0) {
                            item_course_free.setText("免费");
                            item_course_free.setTextColor(CommonUtil.getColor(R.color.price_color));
                        } else {
                            item_course_free.setText("￥" + CommonUtil.covertYuanToString(sb.getRealPrice()));
                            item_course_free.setTextColor(CommonUtil.getColor(R.color.price_color));
                        }
                    }
                } else if (sb.getPublishStatus().equalsIgnoreCase("NOT_ALLOW_SALE")) {
                    tv_pay_state.setVisibility(View.GONE);
                    // The text is set, but the view stays INVISIBLE, so it keeps its space in the
                    // layout without showing.
                    item_course_free.setVisibility(View.INVISIBLE);
                    item_course_free.setText("不单独售卖");
                    item_course_free.setTextColor(CommonUtil.getColor(R.color.gray_four));
                } else if (sb.getPublishStatus().equalsIgnoreCase("STOP_SALE")) {
                    holder.getView(R.id.tv_pay_state).setVisibility(View.GONE);
                    item_course_free.setText("停止售卖");
                    item_course_free.setVisibility(View.INVISIBLE);
                    item_course_free.setTextColor(CommonUtil.getColor(R.color.gray_four));
                }
                // The listener is attached whatever the sale status is. The null check on fragment
                // happens at click time.
                tv_pay_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fragment != null)
                            fragment.buyStageAndClassTypes(sb);
                    }
                });
                break;
            }
            case TYPE_LEVEL_1: {
                // This cast relies on every TYPE_LEVEL_1 item being a CourseBean.
                final CourseBean cb = (CourseBean) item;
                LinearLayout item_course_root = holder.getView(R.id.item_course_root);
                TextView item_course_free = holder.getView(R.id.item_course_free);
                ImageView item_course_image = holder.getView(R.id.item_course_image);
                int screenWidth = ScreenUtils.getScreenWidth(context);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_course_image.getLayoutParams();
                // The cover width is half of the screen width minus 40 dp, and the height keeps a
                // 16:9 ratio. For example, a 1080 px screen where 40 dp converts to 120 px gives a
                // width of 480 and a height of 480*9/16 = 270.
                layoutParams.width = (screenWidth - DensityUtil.dip2px(context, 40)) / 2;
                layoutParams.height = layoutParams.width * 9 / 16;
                item_course_image.setLayoutParams(layoutParams);
                // Even positions get 15 dp on the left and 5 dp on the right, and odd positions
                // get the mirror. Two neighbouring cards are therefore 10 dp apart with 15 dp
                // outer edges.
                if (cb.getPostion() % 2 == 0) {
                    item_course_root.setPadding(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 5), 0);
                } else {
                    item_course_root.setPadding(DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 15), 0);
                }

                holder.setText(R.id.item_course_name, cb.getName());
                //设置试学进度百分比
                double ctLearnCount = 0;
                // A missing or unparsable learn count falls back to 0. It is only shown when
                // buyFlag is 1, as a double such as "0.0%".
                try {
                    ctLearnCount = Double.parseDouble(cb.getCtLearnCount());
                } catch (Exception e) {

                }
                // For bought courses the label shows learned progress. Otherwise the price text is
                // still set, but the view is INVISIBLE.
                if (cb.getBuyFlag() == 1) {
                    item_course_free.setVisibility(View.VISIBLE);
                    item_course_free.setText("已学：" + ctLearnCount + "%");
                    item_course_free.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                } else {
                    item_course_free.setVisibility(View.INVISIBLE);
                    if (cb.getRealPrice() == 0) {
                        item_course_free.setText("免费");
                        item_course_free.setTextColor(CommonUtil.getColor(R.color.price_color));
                    } else {
                        item_course_free.setText("￥" + CommonUtil.covertYuanToString(cb.getRealPrice()));
                        item_course_free.setTextColor(CommonUtil.getColor(R.color.price_color));
                    }
                }
                holder.setText(R.id.tv_pay_state, cb.getTypeName());
                Glide.with(context).load(cb.getCover()).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(item_course_image);

                item_course_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // When the gate is on, the course returned by getLast must have a parsed
                        // learn count of at least orderlearn. For example, with orderlearn 100 and
                        // a previous course at 80.0, a toast is shown and navigation stops. A null
                        // last course, or an unparsable count that becomes 0 while orderlearn is
                        // positive, decides the outcome as written.
                        if (taskflag > 0 && orderlearn != null && orderlearn > 0) {
                            CourseBean last = cb.getLast();
                            if (last != null) {
                                double last_ctlearncount = 0;
                                try {
                                    last_ctlearncount = Double.parseDouble(last.getCtLearnCount());
                                } catch (Exception e) {

                                }
                                if (last_ctlearncount < orderlearn) {
                                    ToastUtil.showMessage(mContext, "必须学完上一个课程", Toast.LENGTH_SHORT);
                                    return;
                                }
                            }
                        }
                        // The detail screen is opened with the adapter-wide package id and this
                        // course's class type id.
                        ModeController.startCourseDetailActivity(mContext, pkgId, cb.getClassTypeId());
                    }
                });
                break;
            }
        }
    }
}
