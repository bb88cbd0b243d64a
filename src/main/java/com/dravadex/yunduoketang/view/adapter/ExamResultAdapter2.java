/*
 * Uses the same row layout as ExamResultAdapter but takes precomputed maps, showing each item's
 * "name", "dui" and "cuo" values as the type label, right count and wrong count.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;

import java.util.List;
import java.util.Map;

public class ExamResultAdapter2 extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    private Activity activity;

    public ExamResultAdapter2(Activity activity, @Nullable List<Map<String, Object>> data) {
        super(R.layout.item_exam_result, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        TextView type = helper.getView(R.id.item_exam_result_type);
        TextView dui = helper.getView(R.id.item_exam_result_right_count);
        TextView cuo = helper.getView(R.id.item_exam_result_wrong_count);
        // All three keys must be present, since toString on a missing value throws
        // NullPointerException.
        type.setText(item.get("name").toString());
        dui.setText(item.get("dui").toString());
        cuo.setText(item.get("cuo").toString());
    }
}
