/*
 * Fills teacher rows with a round avatar, a name, course and student counts, and a resume. Taps on
 * the row root are reported as child clicks.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;

public class CoursePackageTeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    /**
     * Kept from the constructor and used only as the Glide load context. The adapter's own
     * mContext is not used here.
     */
    Context context;

    public CoursePackageTeacherAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        // Reports taps on teacher_root_ly to the adapter's OnItemChildClickListener, so the host
        // can tell which teacher was tapped.
        helper.addOnClickListener(R.id.teacher_root_ly);
        ImageView img = helper.getView(R.id.img_icon);
        TextView tv_teacher_name = helper.getView(R.id.tv_teacher_name);
        TextView node_num = helper.getView(R.id.tv_zs);
        TextView tv_resume = helper.getView(R.id.tv_resume);
        // The avatar is cropped to a circle by GlideCircleTransform. If the load fails, head_big
        // is shown, and it is also shown while loading.
        Glide.with(context)
                .load(item.getHeadpicUrl())
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .transform(new GlideCircleTransform())
                .into(img);
        TextViewUtils.setText(tv_teacher_name, item.getName());
        // Both counts are joined by string concatenation, for example "开课：5  招生：120".
        TextViewUtils.setText(node_num, "开课：" + item.getCourseNum() + "  招生：" + item
                .getStuNum());
        TextViewUtils.setText(tv_resume, item.getResume());

    }
}
