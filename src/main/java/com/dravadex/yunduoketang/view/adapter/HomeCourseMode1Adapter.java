/*
 * Binds course cards for a sectioned home list whose two layouts are fixed in the constructor;
 * header rows get no data. Each card shows a cover, the course name, a learner count, the first
 * related teacher, up to three text tags, one badge image picked by keyword, and a price line. The
 * teacher, tag and badge steps run inside a try block that swallows any exception. A failure there
 * stops the rest of that block, while the price below is still set.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.tortenix.spanbuilder.Spans;

import java.util.List;

public class HomeCourseMode1Adapter  extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder>  {

    Context context;

    public HomeCourseMode1Adapter(Context context,
                                  boolean showVip, List<CourseBeanSection> data) {
        // The card and header layouts are fixed here, unlike HomeCourseAdapter, which takes them
        // as arguments.
        super(R.layout.item_home_mdoe1_course,R.layout.item_home_mode1_title, data);
        this.context = context;
    }

    /**
     * Header rows keep their inflated content; no section data is bound.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        CourseBean course = item.t;
        String url = course.getCover();
        // An empty cover falls back to getCoverUrl. The url goes to Glide as is, with no host
        // prefix added.
        if (CheckUtil.isEmpty(url)) {
            url = course.getCoverUrl();
        }
        ImageView ivImage = helper.getView(R.id.item_course_image);
        Glide.with(context).load(url).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(ivImage);
        helper.setText(R.id.item_course_name, course.getName());
        // A positive actualNum is shown; otherwise buyNum is used. For example, actualNum 0 and
        // buyNum 12 give "12人已学习".
        if (course.getActualNum()>0){
            helper.setText(R.id.item_course_people, String.format("%d人已学习",course.getActualNum()));
        } else {
            helper.setText(R.id.item_course_people, String.format("%d人已学习",course.getBuyNum()));
        }
        try {

            // Name and title are set only when the first teacher and both its fields are non-null.
            // Otherwise both are cleared, so a recycled card shows no stale teacher.
            if (course.getRelatedTeachers()!=null&&course.getRelatedTeachers().size()>0&&course.getRelatedTeachers().get(0)!=null&&course.getRelatedTeachers().get(0).getName()!=null
                    &&course.getRelatedTeachers().get(0).getTitle()!=null) {
                helper.setText(R.id.item_per_name, course.getRelatedTeachers().get(0).getName());
                helper.setText(R.id.item_per_title, course.getRelatedTeachers().get(0).getTitle());
            } else {
                helper.setText(R.id.item_per_name, "");
                helper.setText(R.id.item_per_title, "");
            }
            TextView itemCourseTag1 = helper.getView(R.id.item_course_tag1);
            TextView itemCourseTag2 = helper.getView(R.id.item_course_tag2);
            TextView itemCourseTag3 = helper.getView(R.id.item_course_tag3);
            // All three tags start hidden, so a recycled card with fewer tags does not keep old
            // ones.
            itemCourseTag1.setVisibility(View.GONE);
            itemCourseTag2.setVisibility(View.GONE);
            itemCourseTag3.setVisibility(View.GONE);
            if (course.getLytags() != null && course.getLytags().size() > 0) {
                int tagCount = 0;
                // Null or blank tags are skipped and not counted, and the loop stops at the third
                // shown tag. Example: [" ", "A", null, "B", "C", "D"] shows A, B and C.
                for (int k = 0; k < course.getLytags().size(); k++) {
                    //只显示三个
                    if (course.getLytags().get(k) == null || course.getLytags().get(k).trim().length() == 0)
                        continue;
                    else
                        tagCount ++;
                    if(tagCount == 1){
                        itemCourseTag1.setVisibility(View.VISIBLE);
                        itemCourseTag1.setText(course.getLytags().get(k));
                    }
                    if(tagCount == 2){
                        itemCourseTag2.setVisibility(View.VISIBLE);
                        itemCourseTag2.setText(course.getLytags().get(k));
                    }
                    if(tagCount == 3){
                        itemCourseTag3.setVisibility(View.VISIBLE);
                        itemCourseTag3.setText(course.getLytags().get(k));
                        break;
                    }
                }
            }
            ImageView tag = helper.getView(R.id.item_course_tag);
            // The badge stays hidden unless a keyword matches. The first match in this order wins,
            // so a name containing both 良品 and 精品 gets lytagpic4.
            tag.setVisibility(View.GONE);
            if(course.getLytagname()!=null&&course.getLytagname().length()>0){
                if(course.getLytagname().contains("良品")){
                    tag.setVisibility(View.VISIBLE);
                    tag.setImageResource(R.mipmap.lytagpic4);
                }else if(course.getLytagname().contains("无界")){
                    tag.setVisibility(View.VISIBLE);
                    tag.setImageResource(R.mipmap.lytagpic1);
                }
                else if(course.getLytagname().contains("精品")){
                    tag.setVisibility(View.VISIBLE);
                    tag.setImageResource(R.mipmap.lytagpic2);
                }
                else if(course.getLytagname().contains("前沿")){
                    tag.setVisibility(View.VISIBLE);
                    tag.setImageResource(R.mipmap.lytagpic3);
                }
                else if(course.getLytagname().contains("师匠")){
                    tag.setVisibility(View.VISIBLE);
                    tag.setImageResource(R.mipmap.lytagpic5);
                }

            }
        } catch (Exception ex) {

        }
        TextView tvFree = helper.getView(R.id.item_course_free);
        // Exactly zero shows 限时免费; otherwise the formatted price is split at its dot and rebuilt.
        double v = course.getRealPrice();
        if (v == 0)//免费
        {
            tvFree.setText("限时免费");
        } else {
            String yuan =CommonUtil.covertYuanToString(v);
            String fenzhi ="";
            // Example: "12.50" splits into "12" and "50" and is rebuilt as "￥12.50". A string
            // without a dot keeps fenzhi empty and gets no dot.
            if(yuan.contains(".")){
                String[] moneys =yuan.split("\\.");
                if(moneys.length>1){
                    yuan = moneys[0];
                    fenzhi = moneys[1];
                }
            }
            Spans.Builder textSpans =Spans.builder();
            // The sale price uses size 10 in price_color, and two trailing spaces separate it from
            // the original price.
            textSpans.text("￥"+yuan+(fenzhi.isEmpty() ? "" : "."+fenzhi)+"  ", 10,  ContextCompat.getColor(mContext,R.color.price_color));
            // The original price follows at size 9 in gray_four, struck through by deleteLine. The
            // mContext used above is the base adapter's context field.
            textSpans.text("￥"+CommonUtil.covertYuanToString(course.getOriginalPrice()), 9,  CommonUtil.getColor(R.color.gray_four)).deleteLine();
            tvFree.setText(textSpans.build());
        }

    }
}
