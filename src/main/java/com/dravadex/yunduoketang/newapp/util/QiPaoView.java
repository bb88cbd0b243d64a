/*
 * Chart marker bubble that shows the study time for the highlighted point. It reads "study_length"
 * from the list row matching the entry's x value and displays it as whole minutes, centered above
 * the point.
 */
package com.dravadex.yunduoketang.newapp.util;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dravadex.yunduoketang.R;

import java.util.List;
import java.util.Map;

/**
 * 用于显示气泡
 */

public class QiPaoView extends MarkerView {

    private TextView tvContent;
    private List<Map<String, Object>> listsrc;

    public QiPaoView(Context context, List<Map<String, Object>> lists) {
        super(context, R.layout.liaotianqipao);
        listsrc = lists;
        tvContent = (TextView) findViewById(R.id.qipao_name);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update
    // the content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entry x values are treated as 1-based, so x=3 reads list index 2; an x of 0 or beyond
        // the list size throws.
        int x = (int) e.getX() - 1;
        // The value is divided by 60 and cast to int, truncating; for example, 150 gives 2.5 and
        // is shown as "2分钟".
        double y = (Double.parseDouble(listsrc.get(x).get("study_length").toString()) / 60);
        tvContent.setText((int) y + "分钟");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the bubble left by half its width and up by its full height, so its bottom center
        // sits on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
