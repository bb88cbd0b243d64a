/*
 * Binds course entries of a hot-ranking list into rows built from the hotrank_cell_course_item
 * layout. For each row it fills the cover image, the course name and learner count, the first
 * related teacher, up to three text tags, one tag badge image, the price and the rank marker.
 * Every view whose content depends on the item is first reset, so that a recycled row shows
 * nothing left over from the course it showed before. Clicks on the row root are reported through
 * the base adapter's child-click mechanism.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.RelatedTeachers;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.tortenix.spanbuilder.Spans;

import java.util.ArrayList;

public class HotRankCellCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    /**
     * Context passed to Glide for image loading; it is set once in the constructor.
     */
    Context context;

    public HotRankCellCourseAdapter(Context context, ArrayList<CourseBean> data) {
        super(R.layout.hotrank_cell_course_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        // Registers the row root so the owner's child-click listener gets clicks on the whole row.
        helper.addOnClickListener(R.id.item_course_root);

        // 图片 cover为空时使用coverUrl
        String picUrl = item.getCover();
        // The cover is taken first. When CheckUtil reports it as empty, coverUrl is used instead.
        if (CheckUtil.isEmpty(picUrl)) {
            picUrl = item.getCoverUrl();
        }

        ImageView img = (ImageView) helper.getView(R.id.item_course_image);

        // The default image shows while the cover loads and also replaces it when loading fails.
        Glide.with(context).load(picUrl).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(img);

        helper.setText(R.id.item_course_name, item.getName());
        // Formats the learner count, for example 120 gives "120人已学习".
        helper.setText(R.id.item_course_people, String.format("%d人已学习", item.getActualNum()));

        // Any exception thrown while filling the teacher, tag and badge views is caught and
        // dropped, so the price and rank below are still bound.
        try {
            // The teacher fields are only filled when the first teacher has both a name and a
            // title. Otherwise both fields are cleared, so a recycled row does not keep another
            // course's teacher.
            if (item.getRelatedTeachers() != null && item.getRelatedTeachers().size() > 0
                    && item.getRelatedTeachers().get(0).getName() != null
                    && item.getRelatedTeachers().get(0).getTitle() != null) {
                helper.setText(R.id.item_per_name, item.getRelatedTeachers().get(0).getName());
                helper.setText(R.id.item_per_title, item.getRelatedTeachers().get(0).getTitle());
            } else {
                helper.setText(R.id.item_per_name, "");
                helper.setText(R.id.item_per_title, "");
            }

            // 标签
            TextView item_course_tag1 = (TextView) helper.getView(R.id.item_course_tag1);
            TextView item_course_tag2 = (TextView) helper.getView(R.id.item_course_tag2);
            TextView item_course_tag3 = (TextView) helper.getView(R.id.item_course_tag3);
            // All three tag views are hidden first, and each one is shown only when a tag reaches
            // it.
            item_course_tag1.setVisibility(View.GONE);
            item_course_tag2.setVisibility(View.GONE);
            item_course_tag3.setVisibility(View.GONE);
            if (item.getLytags() != null && item.getLytags().size() > 0) {
                int count = 0;
                for (int i = 0; i < item.getLytags().size(); i++) {
                    String tag = item.getLytags().get(i);
                    // Blank tags are skipped and do not count. For example, ["", "A", " ", "B"]
                    // fills tag1 with "A" and tag2 with "B", and tag3 stays hidden.
                    if (tag.trim().length() > 0) {
                        count++;
                        if (count == 1) {
                            item_course_tag1.setVisibility(View.VISIBLE);
                            item_course_tag1.setText(item.getLytags().get(i));
                        }
                        if (count == 2) {
                            item_course_tag2.setVisibility(View.VISIBLE);
                            item_course_tag2.setText(item.getLytags().get(i));
                        }
                        if (count == 3) {
                            item_course_tag3.setVisibility(View.VISIBLE);
                            item_course_tag3.setText(item.getLytags().get(i));
                            // Stops once the third tag view is filled. Later tags are never looked
                            // at.
                            break;
                        }
                    }
                }
            }

            // 标签图片
            ImageView itemCourseTagImage = (ImageView) helper.getView(R.id.item_course_tag);
            // The badge is hidden unless the tag name contains one of the keywords below.
            itemCourseTagImage.setVisibility(View.GONE);
            if (item.getLytagname() != null && item.getLytagname().length() > 0) {
                // The keywords are checked in this order and the first match wins. A name that
                // contains both 良品 and 精品 therefore gets lytagpic4.
                if (item.getLytagname().contains("良品")) {
                    itemCourseTagImage.setVisibility(View.VISIBLE);
                    itemCourseTagImage.setImageResource(R.mipmap.lytagpic4);
                } else if (item.getLytagname().contains("无界")) {
                    itemCourseTagImage.setVisibility(View.VISIBLE);
                    itemCourseTagImage.setImageResource(R.mipmap.lytagpic1);
                } else if (item.getLytagname().contains("精品")) {
                    itemCourseTagImage.setVisibility(View.VISIBLE);
                    itemCourseTagImage.setImageResource(R.mipmap.lytagpic2);
                } else if (item.getLytagname().contains("前沿")) {
                    itemCourseTagImage.setVisibility(View.VISIBLE);
                    itemCourseTagImage.setImageResource(R.mipmap.lytagpic3);
                } else if (item.getLytagname().contains("师匠")) {
                    itemCourseTagImage.setVisibility(View.VISIBLE);
                    itemCourseTagImage.setImageResource(R.mipmap.lytagpic5);
                }
            }
        } catch (Exception ex) {

        }

        // 价格
        TextView item_course_free = helper.getView(R.id.item_course_free);
        double price = item.getRealPrice();
        // An exact zero price shows the free label and no price spans.
        if (price == 0) {
            item_course_free.setText("限时免费");
        } else {
            String temp = CommonUtil.covertYuanToString(price);
            String shiBu = temp;
            String qianBu = "";
            // Splits the formatted price into its integer and decimal parts. For example, "12.50"
            // gives "￥12.50  " and "12" gives "￥12  ".
            if (temp.contains(".")) {
                String[] prices = temp.split("\\.");
                if (prices.length > 1) {
                    shiBu = prices[0];
                    qianBu = prices[1];
                }
            }

            Spans.Builder builder = Spans.builder();
            // The real price is drawn at size 10 in the price color. The original price follows at
            // size 9 in gray with a strike-through line.
            builder.text("￥" + shiBu + (qianBu.isEmpty() ? "" : "." + qianBu) + "  ", 10, ContextCompat.getColor(this.mContext, R.color.price_color))
                    .text("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice().doubleValue()), 9, CommonUtil.getColor(R.color.gray_four)).deleteLine();
            item_course_free.setText(builder.build());
        }

        //综合排名的名次图标展示
        ImageView img_top_mingci = (ImageView) helper.getView(R.id.img_top_mingci);
        TextView text_top_mingci = (TextView) helper.getView(R.id.text_top_mingci);

        // 获取位置 条目从1开始计数
        int adapterPosition = helper.getAdapterPosition() + 1;
        if (adapterPosition > 3) {
            img_top_mingci.setVisibility(View.GONE);
            text_top_mingci.setVisibility(View.VISIBLE);
            text_top_mingci.setText("TOP " + adapterPosition);
        } else {
            img_top_mingci.setVisibility(View.VISIBLE);
            text_top_mingci.setVisibility(View.GONE);
            if (adapterPosition == 1) {
                img_top_mingci.setImageResource(R.mipmap.hotrankmingci1);
            }
            if (adapterPosition == 2) {
                img_top_mingci.setImageResource(R.mipmap.hotrankmingci2);
            }
            if (adapterPosition == 3) {
                img_top_mingci.setImageResource(R.mipmap.hotrankmingci3);
            }
        }
    }
}
