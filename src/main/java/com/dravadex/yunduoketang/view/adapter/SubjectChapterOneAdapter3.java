/*
 * Binds one chapter's sections as the nested list inside a chapter row, showing each section's
 * name and topic count. Tapping a section opens its topic page through the context, which must be
 * a SubjectPaperTypeBaseActivity or the cast throws ClassCastException.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;

import java.util.List;

public class SubjectChapterOneAdapter3 extends BaseQuickAdapter<TikuSection, BaseViewHolder> {
    Context context;
    public SubjectChapterOneAdapter3(Context context, List<TikuSection> data) {
        super(R.layout.item_subject_chapter_section,data);
        this.context =context;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final TikuSection item) {
        View item_subject_v_list = viewHolder.getView(R.id.item_subject_v_list);
        TextView item_subject_v_name = (TextView) viewHolder.getView(R.id.item_subject_v_name);
        TextView item_subject_v_count = (TextView) viewHolder.getView(R.id.item_subject_v_count);

        item_subject_v_name.setText(item.getSection_name());
        item_subject_v_count.setText("共" + item.getTopic_num() + "题");
        // Uses the same five-argument call as a section row in the expandable adapter: count,
        // section name, parent chapter id, section remote id and false.
        item_subject_v_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SubjectPaperTypeBaseActivity)context).toTopicPage(item.getTopic_num(), item.getSection_name(), item.getChapter_id(), item.getRemote_id(), false);
            }
        });
    }
}
