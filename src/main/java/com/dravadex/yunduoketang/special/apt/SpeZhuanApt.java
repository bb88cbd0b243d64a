/*
 * Binds one person card from a map record. Clicking the card opens ZhuanDetailActivity with the
 * record's "id" as an int extra "speid". It loads the "headpic_url" picture with Glide and shows
 * the name, an optional post, up to two course slots and up to three tag names. Each course slot
 * opens a course page through ModeController with the course's "classTypeId". Every optional part
 * is first reset to a hidden or default state and then shown only when data exists, so recycled
 * cards keep nothing from earlier bindings.
 */
package com.dravadex.yunduoketang.special.apt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.ZhuanDetailActivity;

import java.util.List;
import java.util.Map;

public class SpeZhuanApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;
    public SpeZhuanApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_spe_detail_zhuan, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        View root_view = helper.getView(R.id.root_view);
        // The record is kept on the root view so the listener reads the current binding from v at
        // click time.
        root_view.setTag(item);
        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> sp = (Map<String, Object>) v.getTag();
                Intent intent = new Intent(context, ZhuanDetailActivity.class);
                // The id is parsed through Double, so "15.0" gives 15, and a fraction is dropped.
                intent.putExtra("speid", (int)Double.parseDouble(sp.get("id").toString()));
                context.startActivity(intent);
            }
        });
        ImageView pic = helper.getView(R.id.pic);
        String head_url = (String)item.get("headpic_url");
        Glide.with(context).load(CommonUtil.getImageUrl(head_url)).into(pic);
        helper.setText(R.id.name, (String)item.get("name"));

        TextView job = helper.getView(R.id.job);
        // With no post, or an empty one, a placeholder text is set and the view is made INVISIBLE,
        // so the card keeps the same height as cards that show a post.
        if (item.get("post") != null && item.get("post").toString().length() > 0) {
            job.setText(item.get("post").toString());
            job.setVisibility(View.VISIBLE);
        } else {
            job.setText("占位");
            job.setVisibility(View.INVISIBLE);
        }

        View course1_bg = helper.getView(R.id.course1_bg);
        View course2_bg = helper.getView(R.id.course2_bg);
        TextView course1_view = helper.getView(R.id.course1);
        TextView course2_view = helper.getView(R.id.course2);
        // Both course slots are hidden and given placeholder text before the course list is read.
        // A card with one course therefore shows only the first slot.
        course1_bg.setVisibility(View.INVISIBLE);
        course2_bg.setVisibility(View.INVISIBLE);
        course1_view.setText("占位");
        course2_view.setText("占位");

        List<Map<String, Object>> course = (List<Map<String, Object>>)item.get("course");
        if (course != null) {
            if (course.size() > 0) {
                course1_bg.setVisibility(View.VISIBLE);
                // A course entry without "name" throws NullPointerException from toString.
                course1_view.setText(course.get(0).get("name").toString());
                course1_bg.setTag(course.get(0));
                course1_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> sp = (Map<String, Object>) v.getTag();
                        // classTypeId is parsed through Double and truncated to int, the same way
                        // as the card id, for example "42.0" gives 42.
                        ModeController.startCourseDetailActivity(context, 0, (int)Double.parseDouble(sp.get("classTypeId").toString()));
                    }
                });
            }
            if (course.size() > 1) {
                course2_bg.setVisibility(View.VISIBLE);
                course2_view.setText(course.get(1).get("name").toString());
                course2_bg.setTag(course.get(1));
                course2_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> sp = (Map<String, Object>) v.getTag();
                        ModeController.startCourseDetailActivity(context, 0, (int)Double.parseDouble(sp.get("classTypeId").toString()));
                    }
                });
            }
        }

        // tag_bg stays invisible unless at least one tag exists, and entries after the third are
        // ignored.
        List<Map<String, Object>> tags = (List<Map<String, Object>>)item.get("tags");
        View tag_bg = helper.getView(R.id.tag_bg);
        tag_bg.setVisibility(View.INVISIBLE);
        if (tags != null && tags.size() > 0) {
            tag_bg.setVisibility(View.VISIBLE);
            helper.setText(R.id.tag1, tags.get(0).get("tag_name").toString());
            TextView tag2 = helper.getView(R.id.tag2);
            TextView tag3 = helper.getView(R.id.tag3);
            // tag2 and tag3 use GONE, not INVISIBLE, so missing later tags take no space. Two tags
            // show tag1 and tag2 packed together with no gap after them.
            tag2.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
            if (tags.size() > 1) {
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(tags.get(1).get("tag_name").toString());
            }
            if (tags.size() > 2) {
                tag3.setVisibility(View.VISIBLE);
                tag3.setText(tags.get(2).get("tag_name").toString());
            }
        }
    }
}
