/*
 * Shows a sectioned data-center list: header rows and content rows use two different layouts, and
 * each content row draws a name and icon from its item's map. The last row of a section hides its
 * divider line.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.newapp.model.CommonHeadSection;

import java.util.List;

public class EntDataCenterApt extends BaseSectionQuickAdapter<CommonHeadSection, BaseViewHolder> {

    Context context;

    public EntDataCenterApt(Context context, List<CommonHeadSection> data) {
        // The first layout is for content rows and the second is for section header rows.
        super(R.layout.new_layout_apt_datacenter, R.layout.new_layout_apt_datacenter_title, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CommonHeadSection item) {
        helper.setText(R.id.item_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonHeadSection item) {
        // The map must hold a String under "name" and an int resource id under "icon", or these
        // casts throw.
        helper.setText(R.id.item_name, (String)item.t.get("name"));
        ImageView imageView1 =  helper.getView(R.id.item_icon);
        imageView1.setImageResource((int)item.t.get("icon"));
        View view = helper.getView(R.id.item_line);
        // Both branches set visibility because rows are reused, and a row that was once last would
        // otherwise keep its line hidden.
        if(item.isLast){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
    }

}
