/*
 * Shows a record's "list" of tag maps in three fixed slots, bg1 to bg3, each with a name label. A
 * click on a filled slot starts SpeEntListAct with the tag's integer id under "tagId". Slots
 * without a matching entry are made invisible, and their view tag and click listener are cleared
 * so a recycled row can't open a stale tag. A spacer is hidden above the first record and a
 * divider line below the last one. The Context is used both to build the intents and to start the
 * activity.
 */
package com.dravadex.yunduoketang.special.apt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.special.SpeEntListAct;

import java.util.List;
import java.util.Map;

public class SpeTagEntApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;
    public SpeTagEntApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_spetag, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        View bg1 = helper.getView(R.id.bg1);
        View bg2 = helper.getView(R.id.bg2);
        View bg3 = helper.getView(R.id.bg3);
        TextView name1 = helper.getView(R.id.name1);
        TextView name2 = helper.getView(R.id.name2);
        TextView name3 = helper.getView(R.id.name3);

        // A missing "list" value makes the size checks below throw NullPointerException. Entries
        // after the third are never shown.
        List<Map<String, Object>> tagList = (List<Map<String, Object>>) item.get("list");
        if (tagList.size() > 0) {
            bg1.setVisibility(View.VISIBLE);
            // The tag map is stored on the view, and the listener reads it back from v when
            // clicked, so one listener shape serves every slot and binding.
            bg1.setTag(tagList.get(0));
            bg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> tag = (Map<String, Object>) v.getTag();
                    Intent intent = new Intent(context, SpeEntListAct.class);
                    // tag_id goes through its text and Double so that both "7" and "7.0" give 7;
                    // any fraction is truncated, for example 7.9 gives 7.
                    intent.putExtra("tagId", (int)Double.parseDouble(tag.get("tag_id").toString()));
                    context.startActivity(intent);
                }
            });
            name1.setText((String)tagList.get(0).get("tag_name"));
        } else {
            // INVISIBLE, not GONE, keeps the empty slot's space, so the filled slots stay in their
            // column positions.
            bg1.setVisibility(View.INVISIBLE);
            bg1.setTag(null);
            bg1.setOnClickListener(null);
        }
        if (tagList.size() > 1) {
            bg2.setVisibility(View.VISIBLE);
            bg2.setTag(tagList.get(1));
            bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> tag = (Map<String, Object>) v.getTag();
                    Intent intent = new Intent(context, SpeEntListAct.class);
                    intent.putExtra("tagId", (int)Double.parseDouble(tag.get("tag_id").toString()));
                    context.startActivity(intent);
                }
            });
            name2.setText((String)tagList.get(1).get("tag_name"));
        } else {
            bg2.setVisibility(View.INVISIBLE);
            bg2.setTag(null);
            bg2.setOnClickListener(null);
        }
        if (tagList.size() > 2) {
            bg3.setVisibility(View.VISIBLE);
            bg3.setTag(tagList.get(2));
            bg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> tag = (Map<String, Object>) v.getTag();
                    Intent intent = new Intent(context, SpeEntListAct.class);
                    intent.putExtra("tagId", (int)Double.parseDouble(tag.get("tag_id").toString()));
                    context.startActivity(intent);
                }
            });
            name3.setText((String)tagList.get(2).get("tag_name"));
        } else {
            bg3.setVisibility(View.INVISIBLE);
            bg3.setTag(null);
            bg3.setOnClickListener(null);
        }

        // Both edge checks use equals against the data's ends. A single record is both first and
        // last, so it hides the spacer and the line.
        if (getData().get(0).equals(item)) {
            helper.getView(R.id.space).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.space).setVisibility(View.VISIBLE);
        }

        if (getData().get(getData().size() - 1).equals(item)) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
