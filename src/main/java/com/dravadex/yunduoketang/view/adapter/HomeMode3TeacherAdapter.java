/*
 * Shows each HomeTeacherBeanSection row of a BaseQuickAdapter list in the
 * item_home_mode3_footer_teacher layout. Glide puts a bundled head image into the icon, and the
 * name and people views get their text in convert.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.HomeTeacherBeanSection;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;

import java.util.List;

public class HomeMode3TeacherAdapter extends BaseQuickAdapter<HomeTeacherBeanSection, BaseViewHolder> {
    Context context;

    public HomeMode3TeacherAdapter(Context mContext, List<HomeTeacherBeanSection> data) {
        super(R.layout.item_home_mode3_footer_teacher, data);
        context = mContext;
        context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherBeanSection item) {
        TeacherBean course = item.t;
        ImageView courseImage = helper.getView(R.id.img_icon);

        // The same local mipmap is the load source, the placeholder and the error image, so the
        // icon shows that picture whether the load is pending, done or failed.
        Glide.with(context).load(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .into(courseImage);

        helper.setText(R.id.item_teacher_name, "老师好");
        helper.setText(R.id.item_teacher_people, "ssssss");
    }
}
