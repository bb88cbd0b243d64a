/*
 * Renders course comments: author name and avatar, an optional teacher line, time, text, and the
 * average score floored to one decimal. getItemCount caps the list at MAX_SHOWCOUNT rows when the
 * size given to the constructor is 0, which gives a short preview.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.CourseCommetnsBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class CourseCommentsActivityAdapter extends BaseQuickAdapter<CourseCommetnsBean.DataBean, BaseViewHolder> {

    private boolean isMeetFlag;

    private int MAX_SHOWCOUNT = 2;

    private int sizeF;

    public CourseCommentsActivityAdapter(int layoutResId, @Nullable List<CourseCommetnsBean.DataBean> data, int size, boolean isMeetFlag) {
        super(layoutResId, data);
        this.sizeF = size;
        this.isMeetFlag = isMeetFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCommetnsBean.DataBean item) {
        RoundedImageView roundedImageView = helper.getView(R.id.imgIcon);
        // A hideUser value of 0 shows the real nickname and avatar. Any other value shows the
        // anonymous label and the default head image.
        if (item.getHideUser() == 0) {
            helper.setText(R.id.tvName, item.getNickName());
            Glide.with(mContext)
                    .load(item.getHeadImg())
                    .error(R.mipmap.head_big)
                    .into(roundedImageView);
        } else {
            helper.setText(R.id.tvName, R.string.comment_niming);
            Glide.with(mContext)
                    .load(R.mipmap.head_big)
                    .into(roundedImageView);
        }

        // The teacher line shows only when isMeetFlag is set and the comment has a nonzero teacher
        // id.
        if (!isMeetFlag || item.getTeacherId() == 0) {
            helper.getView(R.id.tvTeacher).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tvTeacher, "课程老师: " + item.getTeacherName());
            helper.getView(R.id.tvTeacher).setVisibility(View.VISIBLE);
        }


        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvContent, item.getComment());
        // The pattern #.# with FLOOR truncates to one decimal. For example, 4.96 shows as 4.9 and
        // 5.0 shows as 5.
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        helper.setText(R.id.tvStar, decimalFormat.format(item.getAvgscore()));
    }


    @Override
    public int getItemCount() {
        // With sizeF 0, five loaded comments show two rows and one comment shows one row. Any
        // nonzero sizeF returns whatever the base adapter reports.
        if (sizeF == 0) {
            if (getData().size() > MAX_SHOWCOUNT) {
                return MAX_SHOWCOUNT;
            } else {
                return super.getItemCount();
            }
        } else {
            return super.getItemCount();
        }

    }
}
