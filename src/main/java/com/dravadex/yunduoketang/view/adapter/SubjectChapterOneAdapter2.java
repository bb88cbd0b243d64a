/*
 * Shows chapters as a flat list in which each chapter row holds its own nested RecyclerView of
 * sections, instead of inserting section rows into the outer list. Expanding is local to the row.
 * The arrow flips the bean's expanded flag and shows or hides the nested list and a spacer view
 * directly, without notifying the outer adapter. Each bind reapplies the same flag, so recycled
 * rows stay consistent. Chapter taps cast the context to SubjectPaperTypeBaseActivity, so the
 * context passed in must be that activity.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;

import java.util.List;

public class SubjectChapterOneAdapter2 extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    Context context;

    public SubjectChapterOneAdapter2(Context context, List<MultiItemEntity> data) {
        super(R.layout.item_subject_chapter, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity md) {

        final TikuChapterInfoBean item = (TikuChapterInfoBean) md;
        View rv_space = holder.getView(R.id.rv_space);
        View item_subject_v_list = holder.getView(R.id.item_subject_v_list);
        TextView item_subject_v_name = (TextView) holder.getView(R.id.item_subject_v_name);
        TextView item_subject_v_count = (TextView) holder.getView(R.id.item_subject_v_count);
        ImageView img_collapse = (ImageView) holder.getView(R.id.img_collapse);

        RecyclerView rv_foot = (RecyclerView) holder.getView(R.id.rv_foot);


        item_subject_v_name.setText(item.getChapter_name());
        item_subject_v_count.setText("共" + item.getTopic_num() + "题");


        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // always shows the sections of the chapter now bound to it.
        rv_foot.setLayoutManager(new LinearLayoutManager(context));
        rv_foot.setOverScrollMode(View.OVER_SCROLL_NEVER);

        rv_foot.setAdapter(new SubjectChapterOneAdapter3(context, item.getSections()));

        //false 折叠   true 展开
        if (item.getSections() != null && item.getSections().size() > 0) {
            img_collapse.setVisibility(View.VISIBLE);
            if (item.isExpanded()) {
                img_collapse.setImageResource(R.mipmap.arrow_up_course);
                rv_foot.setVisibility(View.VISIBLE);
                rv_space.setVisibility(View.VISIBLE);
            } else {
                img_collapse.setImageResource(R.mipmap.arrow_down_course);
                rv_foot.setVisibility(View.GONE);
                rv_space.setVisibility(View.GONE);
            }
        } else {
            img_collapse.setVisibility(View.INVISIBLE);
            rv_foot.setVisibility(View.GONE);
            rv_space.setVisibility(View.GONE);
        }


        img_collapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag is flipped first so the state outlives view recycling, because
                // the next bind reads it in the branch above. The view changes below mirror that
                // branch.
                item.setExpanded(!item.isExpanded());

                if (item.isExpanded()) {
                    img_collapse.setImageResource(R.mipmap.arrow_up_course);
                    rv_foot.setVisibility(View.VISIBLE);
                    rv_space.setVisibility(View.VISIBLE);
                } else {
                    img_collapse.setImageResource(R.mipmap.arrow_down_course);
                    rv_foot.setVisibility(View.GONE);
                    rv_space.setVisibility(View.GONE);
                }
            }
        });


        // The three-argument toTopicPage opens the whole chapter, the same call the expandable
        // adapter makes for a chapter row.
        item_subject_v_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SubjectPaperTypeBaseActivity) context).toTopicPage(item.getTopic_num(), item.getChapter_name(), item.getRemote_id());
            }
        });

    }
}
