/*
 * Binds each map-backed school entry to a card that shows an image loaded with Glide from
 * "school_img_path" and the name from "school_name". Tapping a card opens YunduoBrowerActivity
 * with the entry's "url". The two constructors choose different row layouts, and only the one
 * taking isLinear can turn off the side margins. The adapter keeps its own reference to the list,
 * refreshed in setNewData, so convert can tell which entry is last.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;
import java.util.Map;

public class DMTHomeSchoolApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;
    List<Map<String, Object>> data;
    /**
     * Stays false unless set through the second constructor; while false, every card gets a 15dp
     * left margin and the last card also gets a 15dp right margin.
     */
    boolean isLinear = false;

    public DMTHomeSchoolApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_dmthome_school,data);
        this.context = context;
        this.data = data;
    }
    public DMTHomeSchoolApt(Context context, List<Map<String, Object>> data,boolean isLinear) {
        super(R.layout.new_layout_apt_dmthome_school2,data);
        this.context = context;
        this.data = data;
        this.isLinear = isLinear;
    }

    @Override
    public void setNewData(List<Map<String, Object>> data) {
        super.setNewData(data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> tmpitem) {
        ImageView item_pic=helper.getView(R.id.item_pic);
        Glide
                .with(context)
                .load(CommonUtil.getImageUrl((String)tmpitem.get("school_img_path")))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(item_pic);

        helper.setText(R.id.item_name,(String)tmpitem.get("school_name"));
        View item_bg = helper.getView(R.id.item_bg);
        int left=0;
        int right=0;
        if(!isLinear){
            left= DensityUtil.dip2px(context, 15.0f);
        }

        // only the last item gets a right margin in the horizontal layout
        if(data.get(data.size()-1).equals(tmpitem)){
            if(!isLinear){
                right= DensityUtil.dip2px(context, 15.0f);
            }
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)item_bg.getLayoutParams();
        // The top margin is always 10dp; for example, a middle card with isLinear false ends up
        // with margins (15dp, 10dp, 0, 0). The cast requires item_bg's parent to be a
        // LinearLayout.
        params.setMargins(left,DensityUtil.dip2px(context, 10.0f),right,0);
        item_bg.setLayoutParams(params);
        item_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty "url" makes the tap do nothing; otherwise the page opens with
                // its title bar hidden.
                if(tmpitem.get("url")!=null&&tmpitem.get("url").toString().length()>0){
                    Intent intent = new Intent(context, YunduoBrowerActivity.class);
                    intent.putExtra("web_load_url", tmpitem.get("url").toString());
                    intent.putExtra("is_show_title", false);
                    context.startActivity(intent);
                }
            }
        });
    }
}
