/*
 * Shows course categories in a classify activity, each row a title plus a grid of radio buttons
 * for its child categories. setData replaces the list and collapses every row, while clearCheck
 * sets which child is checked and which row is expanded, tracked in current. Each bind rebuilds
 * the row's buttons from the child beans' checked flags. Tapping the first row's title or any
 * child button reports the choice through the activity's finishClassify and the shared
 * Utils.mCourseTypeBean; tapping another title only toggles its grid. The adapter also supplies
 * the paint, margins and visibility for its list dividers.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.Utils;
import com.dravadex.yunduoketang.view.activity.CourseClassifyActivity;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.widget.LinesRadioGroup;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CourseTypeActAdapter extends RecyclerView.Adapter<CourseTypeActAdapter.TypeHolder>
        implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {

    private static final String TAG = "CourseTypeAdapter";

    /**
     * addAll copies only references, so setChecked calls in clearCheck change the caller's child
     * beans in place.
     */
    private ArrayList<CourseTypeBean> mDatas = new ArrayList<>();
    private CourseClassifyActivity mActivity;

    /**
     * Index of the row to show expanded on bind, or -1 for none; only clearCheck sets it and
     * setData resets it.
     */
    private int current = -1;

    public CourseTypeActAdapter(CourseClassifyActivity activity) {
        mActivity = activity;
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeHolder(mActivity.getLayoutInflater().inflate(R.layout.item_course_type, parent, false));
    }

    public void setData(ArrayList<CourseTypeBean> data) {
        mDatas.clear();
        // Reset so that no row starts expanded after new data arrives.
        current = -1;
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * With null, unchecks every child and collapses all rows. Otherwise the row whose id equals
     * data's parentId becomes current, and in that row only the child whose id equals data's id is
     * checked. Example: if row 3's id matches, current becomes 3 and just its matching child is
     * checked. If no row matches, current keeps its old value. Every row's id and children list
     * must be non-null here.
     */
    public void clearCheck(CourseTypeBean data) {
        if (data == null) {
            Logger.t(TAG).d("bean = null");
            current = -1;
            for (int i = 0; i < mDatas.size(); i++) {
                for (int j = 0; j < mDatas.get(i).getChildren().size(); j++) {
                    mDatas.get(i).getChildren().get(j).setChecked(false);
                }
            }
        } else {
            Logger.t(TAG).d("bean != null " + " name:" + data.getItemName() + "  pid:" + data.getParentId() + "    cid:" + data.getId());
            for (int i = 0; i < mDatas.size(); i++) {
                // Rows that are not the parent of the chosen bean lose all their checks, so at
                // most one row keeps a checked child.
                if (!mDatas.get(i).getId().equals(data.getParentId())) {
                    for (int j = 0; j < mDatas.get(i).getChildren().size(); j++) {
                        mDatas.get(i).getChildren().get(j).setChecked(false);
                    }
                } else {
                    current = i;
                    for (int j = 0; j < mDatas.get(i).getChildren().size(); j++) {
                        Logger.d(TAG, mDatas.get(i).getChildren().get(j).getId() + "  -  " + data.getId());
                        if (mDatas.get(i).getChildren().get(j) != null && mDatas.get(i).getChildren().get(j).getId() != null && mDatas.get(i).getChildren().get(j).getId().equals(data.getId())) {
                            mDatas.get(i).getChildren().get(j).setChecked(true);
                        } else {
                            mDatas.get(i).getChildren().get(j).setChecked(false);
                        }
                    }
                }
            }
        }
        // Redraws all rows so expansion and button states follow the new flags.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Builds a new Paint on each call, with a 1px stroke in gray_five. Margins are zero and no
     * divider is hidden.
     */
    @Override
    public Paint dividerPaint(int position, @NonNull RecyclerView parent) {
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(mActivity.getResources().getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public int dividerLeftMargin(int position, @NonNull RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, @NonNull RecyclerView parent) {
        return 0;
    }

    @Override
    public boolean shouldHideDivider(int position, @NonNull RecyclerView parent) {
        return false;
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_type_name)
        TextView name;
        @BindView(R.id.item_course_type_gird)
        LinesRadioGroup grid;

        /**
         * Arrow drawables for the expanded and collapsed states, loaded once per holder.
         */
        private Drawable show;
        private Drawable hide;

        /**
         * Position 0 is a clear-selection entry: it clears the shared bean and passes null to
         * finishClassify. On other rows the grid and arrow are toggled locally without changing
         * current, so a rebind restores whatever current implies.
         */
        @OnClick(R.id.item_course_type_name)
        void click() {
            if (getAdapterPosition() == 0) {
                Utils.mCourseTypeBean = null;
                mActivity.finishClassify(null);
            } else {
                if (grid.getVisibility() == View.GONE) {
                    name.setCompoundDrawables(null, null, show, null);
                    grid.setVisibility(View.VISIBLE);
                } else {
                    name.setCompoundDrawables(null, null, hide, null);
                    grid.setVisibility(View.GONE);
                }
            }
        }

        public TypeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setCompoundDrawables draws using each drawable's bounds, so the bounds are set here
            // to the minimum size.
            show = mActivity.getResources().getDrawable(R.mipmap.xigrig_up);
            hide = mActivity.getResources().getDrawable(R.mipmap.xigrig_down);
            show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
            hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
        }

        public void setData(CourseTypeBean bean) {
            name.setText(bean.getItemName());
            final List<CourseTypeBean> datas = bean.getChildren();
            // Holders are recycled, so buttons from the previously bound bean are removed first.
            // On an empty or null child list the row is shown as inflated, with no arrow and no
            // grid, and the expansion update below is skipped.
            grid.removeAllViews();
            if (datas == null || datas.size() == 0) {
                name.setCompoundDrawables(null, null, null, null);
                grid.setVisibility(View.GONE);
                return;
            }
            // The same params object serves every button: wrap width, 30dp high, 2dp margins with
            // a 12dp bottom. Example: at density 3 the height is 90px, temp is 6px and the bottom
            // margin is 36px.
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    (int) (30 * mActivity.getResources().getDisplayMetrics().density));
            int temp = (int) (2 * mActivity.getResources().getDisplayMetrics().density);
            params.setMargins(temp, temp, temp, temp * 6);
            for (int i = 0; i < datas.size(); i++) {
                final CourseTypeBean ctb = datas.get(i);
                RadioButton button = new RadioButton(mActivity);
                button.setButtonDrawable(R.drawable.radio_button_style);
                button.setBackgroundResource(R.drawable.radio_back_style);
                button.setText(datas.get(i).getItemName());
                button.setSingleLine();
                button.setEllipsize(TextUtils.TruncateAt.END);
                button.setTextSize(12);
                // The tag carries the child bean itself.
                button.setTag(datas.get(i));
                button.setTextColor(CommonUtil.createColorStateList(
                        CommonUtil.getColor(R.color.gray_four),
                        CommonUtil.getColor(R.color.blue),
                        CommonUtil.getColor(R.color.blue),
                        CommonUtil.getColor(R.color.blue)));
                // New buttons start unchecked, so only true flags need applying.
                if (datas.get(i).isChecked()) {
                    button.setChecked(true);
                }
                grid.addView(button, params);
                // The listener consumes every event and acts on ACTION_UP, which a scroll of the
                // list cancels, and the button never toggles itself; its checked state comes only
                // from isChecked.
                button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            Utils.mCourseTypeBean = ctb;
                            mActivity.finishClassify(ctb);
                        }
                        return true;
                    }
                });
            }
            // Expansion comes only from current; this compares it with the holder's adapter
            // position.
            if (getAdapterPosition() == current) {
                name.setCompoundDrawables(null, null, show, null);
                grid.setVisibility(View.VISIBLE);
            } else {
                name.setCompoundDrawables(null, null, hide, null);
                grid.setVisibility(View.GONE);
            }
        }
    }

}
