/*
 * Binds one code-course list item: the cover is loaded with Glide, falling back to a default image
 * on error. The row shows the base plus bought count, a class-hour label only for video courses,
 * and the type name and course name.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CodeCourseBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;

public class LeanCodeCourseListAdapterModeOne extends BaseQuickAdapter<CodeCourseBean.DataBean.ArraysBean, BaseViewHolder> {

    public LeanCodeCourseListAdapterModeOne() {
        // The layout is fixed and no initial list is given to the adapter.
        super(R.layout.item_leancode_course_mode1, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeCourseBean.DataBean.ArraysBean item) {

        ImageView imageView = helper.getView(R.id.item_course_image);
        Glide.with(mContext).load(CommonUtil.getImageUrl(item.getCover())).error(R.mipmap.img_default).into(imageView);

        TextView tv_free=helper.getView(R.id.item_course_free);
        //课时数量
        TextView tv_pkg=helper.getView(R.id.item_course_time);
        // The displayed count is the sum of the two numbers. For example, baseNum 100 and buyNum
        // 25 show "125".
        int num=item.getBaseNum()+item.getBuyNum();
        tv_free.setText(String.valueOf(num));
        if (item.getVideoFlag() == 1) {
            tv_pkg.setVisibility(View.VISIBLE);
            int totalClass = 0;
            // Only the first class module's total hours are shown. With no modules, or a first
            // module that CheckUtil treats as empty, the label reads "课时0".
            if (CheckUtil.isNotEmpty(item.getClassModuleList())) {
                CodeCourseBean.DataBean.ClassModuleListBean moduleListBean = item.getClassModuleList().get(0);
                if (CheckUtil.isNotEmpty(moduleListBean)) {
                    totalClass = moduleListBean.getTotalClassHour();
                }
            }
            tv_pkg.setText("课时"+totalClass);
        } else {
            // Non-video courses hide the class-hour label completely rather than showing zero.
            tv_pkg.setVisibility(View.GONE);
        }

        helper.setText(R.id.item_course_type, item.getTypeName()).setText(R.id.item_course_name, item.getName());
    }

}
