/*
 * Fills each course-package row with a cover image, a name, a learner total, stage and course
 * counts, and a price. An optional agreement row appears only when the adapter flag and the item's
 * own protocol flag are both set. Taps on the agreement row are reported to the adapter's
 * child-click listener.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;

public class CoursePackageAdapter extends BaseQuickAdapter<CoursePackageBean, BaseViewHolder> {

    public CoursePackageAdapter() {
        super(R.layout.item_course_package);
    }

    /**
     * Starts false. It is ANDed with each item's isShowProtocol, so while it is false no row shows
     * the agreement area.
     */
    private boolean visAgreement = false;

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBean item) {
        ImageView imageView = helper.getView(R.id.item_course_image);
        TextView tv_name = helper.getView(R.id.item_home_title_name);
        TextView tv_people = helper.getView(R.id.item_course_people);
        TextView tv_price = helper.getView(R.id.item_course_free);
        TextView tv_course_count = helper.getView(R.id.item_course_count);
        LinearLayout ll_agreement = helper.getView(R.id.item_course_agreement);
        ll_agreement.setVisibility(item.isShowProtocol() && visAgreement ? View.VISIBLE : View
                .GONE);
        // Registering the child view sends taps on the agreement row to the adapter's
        // OnItemChildClickListener instead of the row click.
        helper.addOnClickListener(R.id.item_course_agreement);
        TextViewUtils.setText(tv_name, item.getName());
        TextViewUtils.setText(tv_people, "" + item.getTotalCount());
        // If the cover fails to load, img_default is shown, and the same image is used while
        // loading.
        Glide.with(mContext).load(CommonUtil.getImageUrl(item.getCover())).placeholder(R.mipmap
                .img_default).error(R.mipmap.img_default).into(imageView);
        TextViewUtils.setText(tv_course_count, "阶段 " + item.getStageCount() + " | 课程 " + item
                .getClassTypeCount());
        // An exact 0.0 shows "免费" in blue. Any other price shows a ￥ amount in red.
        if (item.getRealPrice() == 0.0) {
            tv_price.setText("免费");
            tv_price.setTextColor(CommonUtil.getColor(R.color.blue));
        } else {
            tv_price.setText("￥" + CommonUtil.covertYuanToString(item.getRealPrice()));
            tv_price.setTextColor(CommonUtil.getColor(R.color.red));
        }

    }
}
