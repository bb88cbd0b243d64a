/*
 * Shows a list of schools in a dialog and forwards the tapped row to a caller-supplied item
 * listener before closing. The constructor inflates the layout, binds views and installs the
 * adapter. initData then supplies the rows and the listener, and it must run before any row is
 * tapped because the click handler calls that listener directly. The tapped position is kept in
 * selectPosition, which the adapter reads to tick that row and color it blue while drawing the
 * rest gray. Tapping the background or the close icon dismisses without a selection.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;

import java.util.List;

public class SelectSchoolDialog extends BasicDialog {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    BaseQuickAdapter.OnItemClickListener listener;
    SelectSchoolAdapter mAdapter;
    /**
     * -1 matches no layout position, so no row is highlighted until one is tapped.
     */
    int selectPosition = -1;
    @BindView(R.id.fl_all)
    View fl_all;

    public SelectSchoolDialog(Context context) {
        super(context);
        initView(context);
    }

    public void initData(List<School> notReadList, BaseQuickAdapter.OnItemClickListener listener) {
        mAdapter.setNewData(notReadList);
        this.listener = listener;
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_school, null);
        // Binding has to come before the adapter setup below, since mRecyclerView is null until
        // bound.
        ButterKnife.bind(this, view);
        setContentView(view);
        mAdapter = new SelectSchoolAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the callback and dismiss; the adapter reads it only when rows are
                // next bound.
                selectPosition = position;
                listener.onItemClick(adapter, view, position);
                dismiss();
            }
        });
    }

    @OnClick({R.id.fl_all, R.id.img_close})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.fl_all:
                dismiss();
                break;
        }
    }

    public class SelectSchoolAdapter extends BaseQuickAdapter<School, BaseViewHolder> {

        public SelectSchoolAdapter() {
            super(R.layout.item_school_data_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, School item) {
            TextView tvItemName = helper.getView(R.id.tv_item_name);
            ImageView imgOk = helper.getView(R.id.img_ok);
            // Compares the layout position, not the item, so the highlight stays on a position if
            // the list is replaced.
            if (helper.getLayoutPosition() == selectPosition) {
                Drawable drawable = CommonUtil.getDrawable(R.mipmap.school_ok);
                drawable = DrawableUtils.tintDrawableWithDefault(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.blue)));
                imgOk.setImageDrawable(drawable);
                imgOk.setVisibility(View.VISIBLE);
                tvItemName.setTextColor(activity.getResources().getColor(R.color.blue));
            } else {
                imgOk.setVisibility(View.GONE);
                tvItemName.setTextColor(activity.getResources().getColor(R.color.gray_one));
            }
            TextViewUtils.setText(tvItemName, item.getSchoolName());
        }
    }
}
