/*
 * Binds each map in a list to a course row showing a name, a description, a sign-up count and a
 * picture loaded through Glide. The constructor picks the layout and the margin mode. convert then
 * sets the row's margins from whether the item is first or last in the data field, which
 * setNewData keeps in step with the adapter's list. Tapping a row opens DMTDetailController with
 * the item's id.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;
import java.util.Map;

public class DMTHomeApt extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {
    /**
     * Kept beside the adapter's own list so convert can compare an item with the first and last
     * entries; setNewData replaces it together with the adapter data.
     */
    List<Map<String,Object>> data;
    Context context;
    /**
     * When set, this selects the second layout and gives rows 5dp side margins and a 10dp bottom
     * margin, with 15dp on the outer side of the first and last item.
     */
    boolean isheng=false;
    /**
     * Extra bottom margin in dp, applied only to the last row when isheng is false; convert's
     * local variable of the same name hides it there, which is why convert reads it as
     * this.bottomSpace.
     */
    int bottomSpace=0;

    public DMTHomeApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_dmthome, data);
        this.context = context;
        this.data = data;
    }

    public DMTHomeApt(Context context, List<Map<String,Object>> data , int bottomSpace) {
        super(R.layout.new_layout_apt_dmthome, data);
        this.context = context;
        this.data = data;
        this.bottomSpace = bottomSpace;
    }

    public DMTHomeApt(Context context, List<Map<String, Object>> data, boolean isheng) {
        super(R.layout.new_layout_apt_dmthome2, data);
        this.context = context;
        this.data = data;
        this.isheng=isheng;
    }

    @Override
    public void setNewData(List<Map<String, Object>> data) {
        super.setNewData(data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> tmpitem) {
        helper.setText(R.id.item_name,tmpitem.get("name").toString());
        helper.setText(R.id.item_des,tmpitem.get("des").toString());
        // Both counts may arrive as decimal strings, so each is parsed as a double and truncated
        // before adding: base_num "3.0" and real_num "5.0" show 8 before the suffix.
        helper.setText(R.id.item_num,(int)Double.parseDouble(tmpitem.get("base_num").toString())+(int)Double.parseDouble(tmpitem.get("real_num").toString())+"人已报名");

        ImageView itemPic=helper.getView(R.id.item_pic);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default);
        Glide.with(context).load(CommonUtil.getImageUrl((String)tmpitem.get("pic"))).apply(options).into(itemPic);

        View bg=helper.getView(R.id.item_layout);
        int leftSpace=DensityUtil.dip2px(context,isheng?5:15);
        int rightSpace=DensityUtil.dip2px(context,isheng?5:15);
        int bottomSpace=isheng?DensityUtil.dip2px(context,10):0;
        // Position is found by map equality, not by index, so an item whose contents equal the
        // first or last entry also gets that edge margin.
        if (data.get(0).equals(tmpitem) && isheng){
            leftSpace=DensityUtil.dip2px(context,15);
        }
        if (data.get(data.size()-1).equals(tmpitem)){
            if (isheng){
               rightSpace= DensityUtil.dip2px(context,15);
            }else {
               // Example: built with bottomSpace 20, the last row gets dip2px(20) below it while
               // every other row keeps 0.
               bottomSpace= DensityUtil.dip2px(context,this.bottomSpace);
            }
        }
        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)bg.getLayoutParams();
        lp.setMargins(leftSpace,DensityUtil.dip2px(context,10),rightSpace,bottomSpace);
        bg.setLayoutParams(lp);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,DMTDetailController.class);
                // The id is parsed through a double because numbers in the map may be decimal
                // strings, so "7.0" is sent as 7.
                intent.putExtra("id",(int)Double.parseDouble(tmpitem.get("id").toString()));
                context.startActivity(intent);
            }
        });
    }
}
