/*
 * Binds purchased-course rows: type, name, buyer count, lesson count, price, cover and VIP badge.
 * The adapter also acts as the paint, visibility and margin provider for a horizontal divider
 * decoration. The VIP badge depends on the course's memberFlag together with a service switch that
 * isShowVip reads from the local database through daoSession.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 我的购买
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {


    private DaoSession daoSession;

    public CourseListAdapter(DaoSession daoSession) {
        // Passing null data starts the adapter with no items.
        super(R.layout.item_course_course, null);
        this.daoSession = daoSession;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        //封面图
        ImageView item_course_image = helper.getView(R.id.item_course_image);
        //课程类型类型
        SuperButton item_course_type = helper.getView(R.id.item_course_type);
        //课程名称
        TextView item_course_name = helper.getView(R.id.item_course_name);
        //学习人数
        TextView item_course_people = helper.getView(R.id.item_course_people);
        //课程数量
        TextView item_course_count = helper.getView(R.id.item_course_count);
        //收费状态
        TextView item_course_state = helper.getView(R.id.item_course_free);
        //vip标识
        ImageView imgVip = helper.getView(R.id.img_vip);

        item_course_type.setText(item.getTypeName());
        // The badge needs memberFlag present and equal to 1. Only after both checks pass is
        // isShowVip evaluated, and it queries the database on that bind.
        if (CheckUtil.isNotEmpty(item.getMemberFlag())
                && (item.getMemberFlag() == 1)
                && isShowVip()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.GONE);
        }

        item_course_name.setText(item.getName());
        // The buyer count is printed as a plain integer.
        item_course_people.setText(String.format("%d", item.getBuyNum()));
        //由于课时数量很大占比的应该是视频课时,这里默认使用的是视频课时课程数量
        if (item.getMeet_totalClassHour() > 0 && !item.isMix() && item.getVideoFlag() == 1) {
            item_course_count.setText(String.format("%d", (long) item.getCourseNumNew()));
            item_course_count.setVisibility(View.VISIBLE);
        } else {
            item_course_count.setVisibility(View.INVISIBLE);
        }

        // A real price of 0 shows the free label in blue; any other price shows the converted yuan
        // amount in red.
        if (item.getRealPrice() == 0) {
            item_course_state.setText("免费");
            item_course_state.setTextColor(CommonUtil.getColor(R.color.blue));
        } else {
            item_course_state.setText("￥" + CommonUtil.covertYuanToString(item.getRealPrice()));
            item_course_state.setTextColor(CommonUtil.getColor(R.color.red));
        }

        Glide.with(mContext).load(item.getCover()).error(R.mipmap.img_default).into(item_course_image);
    }

    /**
     * vip是否应该展示
     *
     * @return
     */
    private boolean isShowVip() {
        // Only the first stored row is read. A serviceMember of 1 enables VIP and any other value
        // disables it. An empty table defaults to showing the badge.
        List<SysConfigService> sysConfigServices = daoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(sysConfigServices)) {
            if (sysConfigServices.get(0).getServiceMember() == 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }


    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // Each divider request builds a new 1px paint in gray_six; position and parent are
        // ignored.
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(ContextCompat.getColor(YunApplation.context, R.color.gray_six));
        return paint;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * Dividers are never hidden and have zero side margins, so each one spans the full row width.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }
}
