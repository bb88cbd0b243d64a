/*
 * Binds specialist entries into rows built from the hotrank_cell_zhuan_item layout. Each row shows
 * the picture, name and title, then up to three non-blank trimmed tags and the names of up to two
 * of the specialist's courses. The tag and course views are reset on every bind, so recycled rows
 * show only the current specialist's data.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;

import java.util.List;

/**
 * 名师专家
 */
public class HotRankCellZhuanAdapter extends BaseQuickAdapter<SpecialistModel, BaseViewHolder> {
    /**
     * Context used by Glide; it is set once in the constructor.
     */
    Context context;

    public HotRankCellZhuanAdapter(Context context, List<SpecialistModel> data) {
        super(R.layout.hotrank_cell_zhuan_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, SpecialistModel item) {
        // Row root clicks reach the owner through the child-click listener.
        helper.addOnClickListener(R.id.item_course_root);

        // Unlike the course adapter, there is no fallback URL. A missing picture leaves the
        // default image showing.
        String picUrl = item.getPic_url();

        ImageView img = (ImageView) helper.getView(R.id.item_course_image);
        Glide.with(context).load(picUrl).placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default).into(img);

        helper.setText(R.id.item_course_name, item.getName());
        helper.setText(R.id.item_per_title, item.getTitle());

        TextView item_course_tag1 = helper.getView(R.id.item_course_tag1);
        TextView item_course_tag2 = helper.getView(R.id.item_course_tag2);
        TextView item_course_tag3 = helper.getView(R.id.item_course_tag3);
        item_course_tag1.setVisibility(View.GONE);
        item_course_tag2.setVisibility(View.GONE);
        item_course_tag3.setVisibility(View.GONE);
        // Tags are trimmed and blank ones are skipped. The first three non-blank tags fill the
        // three views in order.
        if (item.getTags() != null && item.getTags().length > 0) {
            int count = 0;
            for (String tag : item.getTags()) {
                String tagDesc = tag.trim();
                if (tagDesc.length() > 0) {
                    count++;
                    if (count == 1) {
                        item_course_tag1.setVisibility(View.VISIBLE);
                        item_course_tag1.setText(tagDesc);
                    }

                    if (count == 2) {
                        item_course_tag2.setVisibility(View.VISIBLE);
                        item_course_tag2.setText(tagDesc);
                    }
                    if (count == 3) {
                        item_course_tag3.setVisibility(View.VISIBLE);
                        item_course_tag3.setText(tagDesc);
                    }
                }
            }
        }

        final LinearLayout itemKeCheng1 = helper.getView(R.id.item_kecheng1);
        final LinearLayout itemKeCheng2 = helper.getView(R.id.item_kecheng2);
        final TextView itemCourseFree1 = helper.getView(R.id.item_course_free1);
        final TextView itemCourseFree2 = helper.getView(R.id.item_course_free2);
        // The course rows are set INVISIBLE rather than GONE, so the row keeps its height even
        // when there are no courses.
        itemKeCheng1.setVisibility(View.INVISIBLE);
        itemKeCheng2.setVisibility(View.INVISIBLE);
        // Shows the first two courses at most. For example, with one course the first row shows
        // its name and the second row stays invisible.
        if (item.getCourses() != null && item.getCourses().size() > 0) {
            if (item.getCourses().size() >= 1) {
                itemKeCheng1.setVisibility(View.VISIBLE);
                itemCourseFree1.setText(item.getCourses().get(0).getName());
            }
            if (item.getCourses().size() >= 2) {
                itemKeCheng2.setVisibility(View.VISIBLE);
                itemCourseFree2.setText(item.getCourses().get(1).getName());
            }
        }
    }
}
