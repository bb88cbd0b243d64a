/*
 * Binds teacher names into a list and highlights one row. The row whose holder position equals
 * itemPosition shows selectImg and blue text, and all other rows hide it and use gray.
 * getItemPosition only stores the position, so the caller must refresh the list for the change to
 * appear.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.CommentSelectTeacherBean;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<CommentSelectTeacherBean.DataBean, BaseViewHolder> {
    /**
     * The starting value of -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int itemPosition = -1;

    public TeacherAdapter(int layoutResId, List<CommentSelectTeacherBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentSelectTeacherBean.DataBean t) {
        baseViewHolder.setText(R.id.tvTeacherName, t.getTeachers_name());
        // The holder's position is compared against the stored index, so the highlight follows the
        // position and not the teacher data bound at that index.
        if (itemPosition == baseViewHolder.getPosition()) {
            baseViewHolder.getView(R.id.selectImg).setVisibility(View.VISIBLE);
            baseViewHolder.setTextColor(R.id.tvTeacherName, CommonUtil.getColor(R.color.blue));
        } else {
            baseViewHolder.getView(R.id.selectImg).setVisibility(View.GONE);
            baseViewHolder.setTextColor(R.id.tvTeacherName, mContext.getResources().getColor(R.color.gray_two));
        }
    }

    public void getItemPosition(int position) {
        this.itemPosition = position;
    }
}
