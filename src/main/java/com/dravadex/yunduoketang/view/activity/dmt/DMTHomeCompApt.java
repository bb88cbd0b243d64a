/*
 * Binds each map to a company or tool card showing a logo loaded via Glide, a name and a
 * description, plus a line of sponsored subjects for non-tool cards. Two constructor flags drive
 * the rest: isTool decides whether the subject line shows and where a tap goes, and isLinear
 * chooses the second layout and whether margins suit a vertical or a sideways row. Margins also
 * depend on whether an item equals the first or last entry of the data field, which setNewData
 * keeps in step with the adapter. A tap opens either an in-app browser on the tool's link or
 * CompDetailAct for the company.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;
import java.util.Map;

public class DMTHomeCompApt extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {
    /**
     * Copy of the adapter list that convert uses for its first-and-last checks; setNewData swaps
     * it together with the adapter data.
     */
    List<Map<String,Object>> data;
    Context context;
    boolean isTool;
    /**
     * Stays false with the three-argument constructor; only the four-argument one, which also
     * loads the second layout, can set it.
     */
    boolean isLinear =false;

    public DMTHomeCompApt(Context context, List<Map<String, Object>> data, boolean isTool) {
        super(R.layout.new_layout_apt_dmthome_comp, data);
        this.context = context;
        this.data = data;
        this.isTool=isTool;
    }

    public DMTHomeCompApt(Context context, List<Map<String, Object>> data, boolean isTool, boolean isLinear) {
        super(R.layout.new_layout_apt_dmthome_comp2, data);
        this.context = context;
        this.data = data;
        this.isTool=isTool;
        this.isLinear=isLinear;
    }

    @Override
    public void setNewData(List<Map<String, Object>> data) {
        super.setNewData(data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> tmpitem) {
        ImageView itemPic=helper.getView(R.id.item_pic);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default);
        Glide.with(context).load(CommonUtil.getImageUrl((String)tmpitem.get("logoPath"))).apply(options).into(itemPic);

        helper.setText(R.id.item_name,(String)tmpitem.get("name"));
        helper.setText(R.id.item_content,(String)tmpitem.get("app_desc"));

        TextView itemCert=helper.getView(R.id.item_cert);
        TextView itemContent=helper.getView(R.id.item_content);
        // Tools hide the subject line and leave room for a three-line description, while other
        // cards cap it at two lines; in linear mode the line cap is left to the layout.
        if (isTool){
            itemCert.setVisibility(View.GONE);
            if (!isLinear)itemContent.setMaxLines(3);
        }else {
            itemCert.setVisibility(View.VISIBLE);
            if (!isLinear)itemContent.setMaxLines(2);
            List<Map<String,Object>> certList=(List<Map<String, Object>>) tmpitem.get("certArr");
            SpannableStringBuilder builder;
            // Subject names from certArr are joined with slashes, so entries named A and B give
            // "A/B"; a null or empty certArr shows the placeholder text instead. The label and the
            // value get separate colours.
            if (certList!=null && certList.size()>0){
                StringBuffer buffer=new StringBuffer();
                for (Map<String,Object> obj:certList){
                    if (buffer.length()>0)buffer.append("/");
                    buffer.append(obj.get("name").toString());
                }
                builder=new SpanUtils()
                        .append("赞助学科：").setForegroundColor(0xFF9BA3B4)
                        .append(buffer.toString()).setForegroundColor(0xFF2B323E)
                        .create();
            }else {
                builder=new SpanUtils()
                        .append("赞助学科：").setForegroundColor(0xFF9BA3B4)
                        .append("暂无").setForegroundColor(0xFF2B323E)
                        .create();
            }
            itemCert.setText(builder);
        }

        View bg=helper.getView(R.id.item_bg);
        // Sideways mode uses 10dp on the left and 0 on the right, with 15dp on the first item's
        // left and the last item's right. Linear mode uses 15dp on each side and 15dp below the
        // last item. The top margin is always 10dp.
        int leftSpace=DensityUtil.dip2px(context,isLinear?15:10);
        int rightSpace=isLinear?DensityUtil.dip2px(context,15):0;
        int bottomSpace=0;
        // Matching is by map equality, so a card whose contents equal the first or last entry gets
        // that edge margin as well.
        if (data.get(0).equals(tmpitem) && !isLinear){
            leftSpace=DensityUtil.dip2px(context,15);
        }
        if (data.get(data.size()-1).equals(tmpitem)){
            if (isLinear){
                bottomSpace= DensityUtil.dip2px(context,15);
            }else {
               rightSpace= DensityUtil.dip2px(context,15);
            }
        }
        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)bg.getLayoutParams();
        lp.setMargins(leftSpace,DensityUtil.dip2px(context,10),rightSpace,bottomSpace);
        bg.setLayoutParams(lp);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTool){
                    // A tool whose interlinkage is missing or empty does nothing on tap; otherwise
                    // the link opens in YunduoBrowerActivity with its title bar hidden. The return
                    // keeps tools from ever reaching the company detail screen.
                    if (tmpitem.get("interlinkage")!=null && tmpitem.get("interlinkage").toString().length()>0){
                        Intent intent = new Intent(context, YunduoBrowerActivity.class);
                        intent.putExtra("web_load_url", tmpitem.get("interlinkage").toString());
                        intent.putExtra("is_show_title", false);
                        context.startActivity(intent);
                    }
                    return;
                }
                Intent intent=new Intent(context,CompDetailAct.class);
                // The id is parsed as a double and truncated, so "12.0" is sent as 12; the name
                // goes along as the detail screen's title.
                intent.putExtra("id",(int)Double.parseDouble(tmpitem.get("id").toString()));
                intent.putExtra("title",tmpitem.get("name").toString());
                context.startActivity(intent);
            }
        });
    }
}
