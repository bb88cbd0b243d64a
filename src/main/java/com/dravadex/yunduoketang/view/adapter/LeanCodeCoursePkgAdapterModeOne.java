/*
 * Binds a course-package item: a Glide-loaded cover with a default image as placeholder and on
 * error, the total count, a stage and course summary line, and the package name.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CodeCoursePkgBean;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 课程包
 */
public class LeanCodeCoursePkgAdapterModeOne  extends BaseQuickAdapter<CodeCoursePkgBean.DataBean.ArraysBean, BaseViewHolder> {

    public LeanCodeCoursePkgAdapterModeOne() {
        super(R.layout.item_leancode_package_mode1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeCoursePkgBean.DataBean.ArraysBean item) {
        //图片
        ImageView iv = helper.getView(R.id.item_image);
        Glide.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(iv);
        // With stageCount 3 and classTypeCount 12 this builds "阶段 3 | 课程 12".
        String seStr = "阶段 " + item.getStageCount() + " | 课程 " + item.getClassTypeCount();

        // The tv_price view receives the stage and course summary, not a price. tv_tip shows the
        // total count.
        helper.setText(R.id.tv_tip, String.valueOf(item.getTotalCount())).setText(R.id.tv_price,
                seStr).setText(R.id.tv_name, item.getName());

    }
}
