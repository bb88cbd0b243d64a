/*
 * Adapter for a set of toggleable tags, each a map with a tag_name. Selection lives in the map
 * itself under the key choose with the value "1", so the caller's data list always reflects what
 * is chosen. Tapping a tag flips that key and redraws the list, and convert recolors each row from
 * it.
 */
package com.dravadex.yunduoketang.special.apt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;
import java.util.Map;

public class SpeChooseTagApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;

    public SpeChooseTagApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_spechoose, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> item) {
        TextView name = helper.getView(R.id.name);
        name.setText((String) item.get("tag_name"));
        // The test compares through toString, so both the string "1" and the integer 1 count as
        // chosen. Any other value, or no value, means unchosen.
        if (item.get("choose") != null && item.get("choose").toString().equals("1")) {
            name.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
            name.setBackgroundColor(0xfffbf5e8);
        } else {
            name.setTextColor(0xff494e57);
            name.setBackgroundColor(0xfff5f7f9);
        }
        // The listener is set on every bind and captures this row's map, so a recycled view
        // toggles the item it currently shows.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get("choose") != null && item.get("choose").toString().equals("1")) {
                    // Unchoosing removes the key instead of storing another value.
                    item.remove("choose");
                } else {
                    item.put("choose", "1");
                }
                // Redraws all rows, and convert recomputes each color from the updated maps.
                notifyDataSetChanged();
            }
        });
    }
}
