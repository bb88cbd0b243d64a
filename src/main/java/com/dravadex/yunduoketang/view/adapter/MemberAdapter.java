/*
 * Lists one course's member-level discounts: each row shows the level icon, loaded by Glide with a
 * default image on load or error, the level name and the course price after that level's discount.
 * The level matching the user's membership is highlighted in red.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.MemberBean;
import com.dravadex.yunduoketang.util.CommonUtil;

public class MemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    Activity mActivity;
    CourseBean courseDetail;
    Resources res;

    public MemberAdapter(Activity activity, CourseBean courseDetail) {
        // The row data is the course's own member discount list, so courseDetail must be non-null.
        super(R.layout.item_course_detail_member_item, courseDetail.getClassTypeMemberDiscounts());
        mActivity = activity;
        this.courseDetail = courseDetail;
        res = activity.getResources();
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
        TextView yd_dir_tv_price = helper.getView(R.id.detail_live_item_time);
        Glide.with(mActivity)
                .load(item.getIco())
                .placeholder(R.mipmap.vip_default)
                .error(R.mipmap.vip_default)
                .into(img_icon);
        helper.setText(R.id.detail_live_item_name, item.getMemberLevel());
        // The discount is on a scale of 10: a real price of 200 with discount 8.5 gives 200 × 8.5
        // / 10 = 170 before covertYuanToUp; a result of 0 shows 免费.
        double temp =  courseDetail.getRealPrice() * item.getMemberDiscount() / 10.0;
        temp = CommonUtil.covertYuanToUp(temp);
        if (temp == 0) {
            yd_dir_tv_price.setText("免费");
        } else {
            yd_dir_tv_price.setText("￥" + (CommonUtil.covertYuanToString(temp)));
        }

        // Red only when this row's member id matches the user's and the member status is 1; every
        // other row is reset to grey because rows are recycled.
        if(courseDetail.getUserMemberId() == item.getMemberId()
                && courseDetail.getUserMemberStatus() == 1)
            yd_dir_tv_price.setTextColor(res.getColor(R.color.red));
        else
            yd_dir_tv_price.setTextColor(res.getColor(R.color.gray_two));

    }
}
