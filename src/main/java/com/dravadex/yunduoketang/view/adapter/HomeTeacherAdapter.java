/*
 * Binds teacher entries grouped under section headers. Header rows show the section title and pass
 * taps on their "more" view to the adapter's child-click listener. Item rows show a round avatar,
 * the teacher's name, and course and student counts. Item padding depends on the parity of the
 * bean's own position field, so alternate cells get mirrored gutters.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.HomeTeacherBeanSection;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;

import java.util.List;

public class HomeTeacherAdapter extends BaseSectionQuickAdapter<HomeTeacherBeanSection, BaseViewHolder> {

    Context context;
    int home_space;
    int home_bottom_space;

    public HomeTeacherAdapter(Context context, List<HomeTeacherBeanSection> data) {
        super(R.layout.item_home_footer_teacher, R.layout.item_home_title, data);
        this.context = context;
        // Both spacing dimensions are read once here, in pixels, and truncated to int.
        this.home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        this.home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HomeTeacherBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherBeanSection item) {
        final TeacherBean t = item.t;


        LinearLayout linearLayout = helper.getView(R.id.item_course_root);
        ImageView imageView = helper.getView(R.id.img_icon);


        // Parity comes from the bean's postion field, not from the adapter position. With
        // home_space at 30px, an even value gets 15px on the left and 30px on the right, while an
        // odd value gets 30px on the left and 15px on the right. The bottom gap is the same for
        // both.
        if (item.postion % 2 == 0) {
            linearLayout.setPadding((int) (home_space / 2.0), 0, home_space, home_bottom_space);
        } else {
            linearLayout.setPadding(home_space, 0, (int) (home_space / 2.0), home_bottom_space);
        }

        // The avatar URL goes through CommonUtil.getImageUrl and is cropped to a circle, and
        // head_big shows while it loads and if it fails.
        RequestBuilder builder = Glide.with(context).load(CommonUtil.getImageUrl(t.getHeadpicUrl())).error(R.mipmap.head_big).placeholder(R.mipmap.head_big)
                .transform(new GlideCircleTransform());
        builder.into(imageView);

        helper.setText(R.id.item_teacher_name, t.getName());
        // The counts are concatenated as they are, so a null value from either getter appears as
        // the text "null".
        helper.setText(R.id.item_teacher_people, "开课：" + t.getCourseNum() + "课    学员：" + t.getStuNum() + "人");
    }
}
