/*
 * Draws one row of the category tab list, styled by each bean's isSelect flag. Root taps are
 * reported as child clicks, so the host can change the selection and refresh the list.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.QiyeTypeBean;

import java.util.ArrayList;

public class QiyeTagAdapter extends BaseQuickAdapter<QiyeTypeBean, BaseViewHolder> {

    Context context;

    public QiyeTagAdapter(Context context, ArrayList<QiyeTypeBean> data) {
        super(R.layout.item_qiye_tag_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QiyeTypeBean bean) {
        // Registering the root makes taps arrive through the item-child-click listener, not the
        // plain item-click listener.
        helper.addOnClickListener(R.id.item_course_root);

        LinearLayout root = (LinearLayout) helper.getView(R.id.item_course_root);
        TextView name = helper.getView(R.id.name);
        View line = helper.getView(R.id.line);
        name.setText(bean.getTag_name());
        // A selected tab gets a light grey background, a visible indicator line and the theme text
        // color. An unselected tab gets white, a grey text color and an INVISIBLE line, which
        // keeps its space so the text does not shift.
        if (bean.isSelect()) {
            root.setBackgroundColor(0xfff7f7f7);
            line.setVisibility(View.VISIBLE);
            name.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        } else {
            root.setBackgroundColor(0xffffffff);
            line.setVisibility(View.INVISIBLE);
            name.setTextColor(0xff666666);
        }
    }

}
