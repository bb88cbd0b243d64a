/*
 * Fills compact teacher rows with a name, a course and student count line, and a round avatar
 * loaded from the teacher's picture URL.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;

import java.util.Locale;

public class CoursePackageTeacherMode2Adapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    public CoursePackageTeacherMode2Adapter() {
        super(R.layout.item_couresepackage_teacher_mode2);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        // %1$d and %2$d need integer values. A non-integral count type would make String.format
        // throw IllegalFormatConversionException.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.amount, String.format(Locale.CHINA,"开课%1$d  |  招生%2$d",item
                        .getCourseNum(), item.getStuNum()));
        ImageView image = helper.getView(R.id.image);
        // If the load fails, head_big is shown, and it is also shown while loading.
        Glide.with(mContext)
                .load(item.getHeadpicUrl())
                .transform(new GlideCircleTransform())
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .into(image);
    }
}
