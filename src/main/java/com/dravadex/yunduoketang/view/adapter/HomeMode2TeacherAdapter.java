/*
 * Binds each teacher entry to a row: a fixed bundled head image, the name, a learner count and a
 * course count. Each entry is unwrapped from its section wrapper before binding. The divider under
 * each row is hidden for the last two rows.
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

/**
 * 首页老师适配器
 */
public class HomeMode2TeacherAdapter extends BaseQuickAdapter<HomeTeacherBeanSection, BaseViewHolder> {
    Context context;
    public HomeMode2TeacherAdapter(Context context, List<HomeTeacherBeanSection> data) {
        super(R.layout.item_home_mode2_footer_teacher, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherBeanSection item) {
        TeacherBean detailBean = item.t;

        ImageView imgIcon = helper.getView(R.id.img_icon);
        // The image always loads the bundled head resource; no photo address from the teacher data
        // is used.
        Glide.with(context)
                .load(R.mipmap.head_big)
                .error(R.mipmap.head_big)//错误的
                .placeholder(R.mipmap.head_big)
                .into(imgIcon);

        helper.setText(R.id.item_teacher_name, detailBean.getName());//名称
        helper.setText(R.id.item_teacher_people, detailBean.getStuNum()+"人学习");//学习人数
        helper.setText(R.id.item_teacher_count_course, "已开"+detailBean.getCourseNum()+"课");//开课数

        // Example with six items and no header rows: positions 0 to 3 satisfy 4 > position and
        // show the divider, while positions 4 and 5 hide it.
        if (getItemCount() -2 > helper.getLayoutPosition()) {//不是最后两个设置line
            helper.setVisible(R.id.line0, true);
        } else {
            helper.setVisible(R.id.line0, false);
        }

    }


}
