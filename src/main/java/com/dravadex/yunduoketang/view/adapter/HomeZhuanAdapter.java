/*
 * Binds specialist entries into cards that show a picture, a name, a title, up to three tag labels
 * and the names of up to two courses. Taps on the root go to the adapter's child-click listener.
 * Every optional view is reset before it is filled, because cells are reused between items.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;

import java.util.List;

public class HomeZhuanAdapter extends BaseQuickAdapter<SpecialistModel, BaseViewHolder> {

    Context context;

    public HomeZhuanAdapter(Context context, List<SpecialistModel> data) {
        super(R.layout.item_home_mdoe1_zhuan, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpecialistModel item) {
        helper.addOnClickListener(R.id.item_course_root);
        ImageView imageView = helper.getView(R.id.item_course_image);
        // img_default shows while the picture loads and if it fails to load.
        RequestBuilder builder = Glide.with(context).load(item.getPic_url()).placeholder(R.mipmap.img_default).error(R.mipmap.img_default);
        builder.into(imageView);


        helper.setText(R.id.item_course_name, item.getName());
        helper.setText(R.id.item_per_title, item.getTitle());

        TextView tag1 = helper.getView(R.id.item_course_tag1);
        TextView tag2 = helper.getView(R.id.item_course_tag2);
        TextView tag3 = helper.getView(R.id.item_course_tag3);
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        tag3.setVisibility(View.GONE);
        // Tags are trimmed and blank ones skipped, and only the first three nonblank tags get a
        // slot. For example ["a", " ", "b"] shows a and b and leaves the third tag hidden.
        if (item.getTags() != null && item.getTags().length > 0) {
            int index = 0;
            for (String name : item.getTags()) {
                name = name.trim();
                if (name.length() > 0) {
                    index++;
                    if (index == 1) {
                        tag1.setVisibility(View.VISIBLE);
                        tag1.setText(name);
                    }
                    if (index == 2) {
                        tag2.setVisibility(View.VISIBLE);
                        tag2.setText(name);
                    }
                    if (index == 3) {
                        tag3.setVisibility(View.VISIBLE);
                        tag3.setText(name);
                    }
                }
            }
        }

        LinearLayout linearLayout1 = helper.getView(R.id.item_kecheng1);
        LinearLayout linearLayout2 = helper.getView(R.id.item_kecheng2);
        TextView free1 = helper.getView(R.id.item_course_free1);
        TextView free2 = helper.getView(R.id.item_course_free2);
        // The course rows use INVISIBLE rather than GONE, so a card keeps its height when it has
        // fewer than two courses. A single course fills row one and leaves row two as empty space.
        linearLayout1.setVisibility(View.INVISIBLE);
        linearLayout2.setVisibility(View.INVISIBLE);
        if (item.getCourses() != null && item.getCourses().size() > 0) {

            if (item.getCourses().size() >= 1) {
                linearLayout1.setVisibility(View.VISIBLE);
                // Only the course names are used, taken from the first two entries in list order.
                free1.setText(item.getCourses().get(0).getName());
            }
            if (item.getCourses().size() >= 2) {
                linearLayout2.setVisibility(View.VISIBLE);
                free2.setText(item.getCourses().get(1).getName());
            }
        }
    }
}
