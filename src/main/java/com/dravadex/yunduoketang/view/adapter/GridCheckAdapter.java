/*
 * Shows a grid of checkbox items and keeps each item's checked and activated flags in step with
 * clicks. A click goes through GridHolder.click, which records the row in mPosition and calls
 * checked; checked rewrites the flags on every item and redraws the whole list. GridHolder.setData
 * then copies each item's flags onto its checkbox. After any click, at most one item has either
 * flag set. getCheckedType reads the last clicked row, so mDatas must still hold that index.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.GridCheckItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class GridCheckAdapter extends RecyclerView.Adapter<GridCheckAdapter.GridHolder> {

    protected ArrayList<GridCheckItem> mDatas = new ArrayList<>();
    protected Fragment mFragment = null;
    /**
     * Index of the last clicked row. It starts at 0, so getCheckedType reads the first item until
     * a click happens.
     */
    protected int mPosition = 0;
    /**
     * True only while onBindViewHolder is filling a holder.
     */
    protected boolean mOnBind = false;
    protected boolean mSingleCheck = false;
    protected ArrayList<GridCheckItem> mCheckedList = new ArrayList<>();

    @Inject
    public GridCheckAdapter(Fragment mFragment) {
        this.mFragment = mFragment;
    }

    public void setSingleCheck(boolean singleCheck) {
        this.mSingleCheck = singleCheck;
    }

    public int getCheckedType() {
        // Throws IndexOutOfBoundsException when mDatas is empty or mPosition lies past its end,
        // for example after setData shrank the list.
        GridCheckItem item = mDatas.get(mPosition);
        int type = item.getType();
        // Only an item with an image and type 1005 is remapped: activated gives 1003, otherwise
        // 1002. Every other item returns its own type.
        if (item.getImage() != null && item.getType() == 1005) { //特殊处理图片类型
            if (item.isActivited())
                type = 1003;
            else
                type = 1002;
        }
        return type;
    }

    public void reset() {
        // Checks the first item and unchecks the rest; activated flags are left as they are.
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == 0)
                mDatas.get(i).setChecked(true);
            else
                mDatas.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    public ArrayList<GridCheckItem> getCheckList() {
        // Returns the adapter's own list instance, so callers see any later changes made to it.
        return mCheckedList;
    }

    @NonNull
    @Override
    public GridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation needs mFragment to be attached, since getActivity() returns null otherwise.
        return new GridHolder(mFragment.getActivity().getLayoutInflater().inflate(R.layout.item_course_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridHolder holder, int position) {
        mOnBind = true;
        holder.setData(mDatas.get(position));
        mOnBind = false;
    }

    public void setData(ArrayList<GridCheckItem> data) {
        // Copies the items into the existing list rather than keeping the caller's list; null
        // leaves the grid empty.
        mDatas.clear();
        if (data != null)
            mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Clears both flags on every other item. The target gets checked = !activated and activated =
     * activated, so its two flags are always opposite. Example: checked(2, true) leaves item 2
     * activated but unchecked.
     */
    public void checked(int index, boolean activated) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (i != index) {
                mDatas.get(i).setChecked(false);
                mDatas.get(i).setActivited(false);
            }
            else {
                mDatas.get(i).setChecked(!activated);
                mDatas.get(i).setActivited(activated);
            }

        }
        notifyDataSetChanged();
    }


    public class GridHolder extends RecyclerView.ViewHolder {
        public GridHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.item_course_sort_checkbox)
        CheckBox name;

        public void setData(GridCheckItem grid) {
            // A fresh selector and color list are built on each bind, with gray_four as the first
            // color and blue for the other three states.
            StateListDrawable sd = CommonUtil.newSelector(R.drawable.radio_back_normal, R.drawable.radio_back_select, R.drawable.radio_back_select, R.drawable.radio_back_select);
            ColorStateList color = CommonUtil.createColorStateList(CommonUtil.getColor(R.color.gray_four),
                    CommonUtil.getColor(R.color.blue),
                    CommonUtil.getColor(R.color.blue),
                    CommonUtil.getColor(R.color.blue));

            name.setTextColor(color);
            name.setBackground(sd);
            name.setText(grid.getName());
            // setCompoundDrawables draws the image with the bounds it already has; the null branch
            // clears a drawable left on a recycled view.
            if (grid.getImage() != null) {
                name.setCompoundDrawables(null, null, grid.getImage(), null);
            } else {
                name.setCompoundDrawables(null, null, null, null);
            }
            // Both flags come from the item and drive the selector; nothing is toggled here.
            name.setChecked(grid.isChecked());
            name.setActivated(grid.isActivited());
        }

        @OnClick(R.id.item_course_sort_checkbox)
        void click(CheckBox cb) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the row is not laid out against current
            // data; indexing mDatas with -1 would throw.
            if (position == RecyclerView.NO_POSITION)
                return;
            mPosition = position;
            GridCheckItem item = mDatas.get(position);
            if (item.isChecked()) {
                checked(position, true);
            } else if (item.isActivited()) {
                checked(position, false);
            } else {
                checked(position, false);
            }
        }
    }
}
