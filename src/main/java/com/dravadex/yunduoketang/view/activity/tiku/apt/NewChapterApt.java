package com.dravadex.yunduoketang.view.activity.tiku.apt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTikuConfigAct;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;

import java.util.List;
import java.util.Map;

public class NewChapterApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;
    /**
     * The subject id is passed to every screen this adapter opens and to each nested section
     * adapter.
     */
    int subjectId;

    public NewChapterApt(Context context, List<Map<String, Object>> data, int subjectId) {
        super(R.layout.item_subject_chapter, data);
        this.context = context;
        this.subjectId = subjectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        View space = helper.getView(R.id.rv_space);

        View v_list = helper.getView(R.id.item_subject_v_list);
        // The row map is stored as the view's tag, so the click listener reads the item currently
        // bound to this recycled view and not an item captured from an earlier bind.
        v_list.setTag(item);
        TextView v_name = (TextView) helper.getView(R.id.item_subject_v_name);
        TextView v_count = (TextView) helper.getView(R.id.item_subject_v_count);
        ImageView img_collapse = (ImageView) helper.getView(R.id.img_collapse);
        img_collapse.setTag(item);
        RecyclerView rv_foot = (RecyclerView) helper.getView(R.id.rv_foot);
        v_name.setText(item.get("chapter_name").toString());
        // Counts are parsed through Double so a value such as "12.0" shows as 12; a missing
        // topic_num shows as 0.
        v_count.setText("共" + (item.get("topic_num") != null ? (int) Double.parseDouble(item.get("topic_num").toString()) : 0) + "题");

        List<Map<String, Object>> sections = (List<Map<String, Object>>) item.get("sections");
        // Both views are hidden first because row views are reused, and an earlier open row would
        // otherwise leave its section list visible.
        rv_foot.setVisibility(View.GONE);
        space.setVisibility(View.GONE);
        if (sections != null && sections.size() > 0) {
            img_collapse.setVisibility(View.VISIBLE);
            // A close_flag of "1" means the row is closed. Any other value, or no value, opens the
            // row and builds a new section adapter for the chapter's id.
            if (item.get("close_flag") != null && item.get("close_flag").toString().equals("1")) {
                img_collapse.setImageResource(R.mipmap.arrow_down_course);
            } else {
                img_collapse.setImageResource(R.mipmap.arrow_up_course);
                rv_foot.setVisibility(View.VISIBLE);
                space.setVisibility(View.VISIBLE);
                rv_foot.setLayoutManager(new LinearLayoutManager(context));
                rv_foot.setOverScrollMode(View.OVER_SCROLL_NEVER);
                rv_foot.setAdapter(new NewSectionApt(context, sections, subjectId, (int) Double.parseDouble(item.get("id").toString())));
            }

            img_collapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> m = (Map<String, Object>) v.getTag();
                    if (m.get("close_flag") != null && m.get("close_flag").toString().equals("1")) {
                        m.put("close_flag","0");
                    } else {
                        m.put("close_flag","1");
                    }
                    // The toggle changes the shared map in place, then rebinds the whole list so
                    // convert() redraws the row with the new flag.
                    setNewData(mData);
                }
            });

        } else {
            img_collapse.setVisibility(View.GONE);
            // Rows without sections are marked open, so close_flag never reads "1" for them.
            item.put("close_flag","0");
        }

        v_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> m = (Map<String, Object>) v.getTag();
                // A topic_mode above 0 opens practice directly with the score upload flag set.
                // Mode 1 also asks for the answer button, so with mode 2 there is no
                // answerBtnFlag.
                if (m.get("topic_mode") != null && (int) Double.parseDouble(m.get("topic_mode").toString()) > 0) {
                    Intent intent = new Intent(context, NewTopicAct.class);
                    intent.putExtra("sourceType", "tiku");
                    intent.putExtra("title", m.get("chapter_name").toString());
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("chapterId", (int) Double.parseDouble(m.get("id").toString()));
                    intent.putExtra("uploadScoreFlag", 1);
                    if ((int) Double.parseDouble(m.get("topic_mode").toString()) == 1) {
                        intent.putExtra("answerBtnFlag", 1);
                    }
                    context.startActivity(intent);
                } else {
                    // Without a topic_mode, the configuration screen opens only if topic_num is
                    // present and not 0. For example, "0.0" parses to 0 and shows the toast.
                    if (m.get("topic_num") != null && (int) Double.parseDouble(m.get("topic_num").toString()) != 0) {
                        Intent intent = new Intent(context, NewTikuConfigAct.class);
                        intent.putExtra("title", m.get("chapter_name").toString());
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("chapterId", (int) Double.parseDouble(m.get("id").toString()));
                        context.startActivity(intent);
                    } else {
                        ToastUtil.showStringToast(context, "您选择的章节内暂无试题");
                    }

                }
            }
        });

    }
}
