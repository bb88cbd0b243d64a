/*
 * Fills one row of the new_layout_apt_spenew list layout from a map record: five text fields read
 * from string keys, and a logo loaded with Glide from the URL that CommonUtil.getImageUrl builds
 * from the "logo" value. The base adapter calls convert each time it binds a row. The stored
 * Context is shared by image loading and by dp-to-pixel conversion for the row margins. Those
 * margins depend on whether the record is the first or the last one in the adapter's data.
 */
package com.dravadex.yunduoketang.special.apt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;
import java.util.Map;

public class SpeNewEntApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;

    public SpeNewEntApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_spenew, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Each value is cast to String, so a value of any other type stored under these keys
        // throws ClassCastException while the row is bound.
        helper.setText(R.id.name, (String) item.get("short_name"));
        helper.setText(R.id.loc, (String) item.get("city"));
        helper.setText(R.id.slogan, (String) item.get("slogan"));
        helper.setText(R.id.lingtag, (String) item.get("lingTag"));
        helper.setText(R.id.futag, (String) item.get("fuTag"));
        ImageView pic = helper.getView(R.id.pic);
        String logoUrl = (String)item.get("logo");
        Glide.with(context).load(CommonUtil.getImageUrl(logoUrl)).into(pic);

        View item_bg = helper.getView(R.id.item_bg);
        // The cast needs the row background's parent to be a LinearLayout; the params object is
        // changed in place and then applied again below.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item_bg.getLayoutParams();
        // The edge is found by equals against the first and last elements, not by adapter
        // position. With three items, the first gets a 5dp left margin, the last an 11dp right
        // margin and the middle one none. A single item counts as first, so it gets only the left
        // margin. The else branch resets recycled rows that were bound earlier as an edge item.
        if (getData().get(0).equals(item)) {
            params.setMargins(DensityUtil.dip2px(context,5), 0,0,0);
        } else if (getData().get(getData().size() - 1).equals(item)) {
            params.setMargins(0, 0, DensityUtil.dip2px(context,11),0);
        } else {
            params.setMargins(0, 0, 0, 0);
        }
        item_bg.setLayoutParams(params);
    }
}
