/*
 * Binds each map in a list to a row that shows its name and a remote cover image. Tapping a row
 * opens DmtMingtiDetailAct with that map's name and numeric id as extras.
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
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;
import java.util.Map;

public class DmtMingtiApt extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {
    Context context;
    public DmtMingtiApt(Context context,List<Map<String,Object>> data) {
        super(R.layout.new_layout_apt_dmtmingti,data);
        this.context=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Map<String,Object> tmpitem) {
        helper.setText(R.id.name, (String) tmpitem.get("name"));
        ImageView cover=helper.getView(R.id.cover);
        Glide.with(context)
                .load(CommonUtil.getImageUrl((String) tmpitem.get("head_pic")))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(cover);
        int my_margins=0;
        // Only the last row gets a 20 dp bottom gap. Every other row is reset to zero, because row
        // views are recycled and could still carry the margin from an earlier last-row binding.
        if(getData().size()-1==helper.getAdapterPosition()){
            my_margins= DensityUtil.dip2px(context,20);
        }
        LinearLayout.LayoutParams coverlp=(LinearLayout.LayoutParams)cover.getLayoutParams();
        coverlp.setMargins(0,0,0,my_margins);
        cover.setLayoutParams(coverlp);

        helper.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context,DmtMingtiDetailAct.class);
                intent.putExtra("title", tmpitem.get("name").toString());
                // The id goes through Double before the int cast, so a value whose text is "12.0"
                // still arrives as 12. A fraction such as "12.7" is truncated to 12.
                intent.putExtra("id", (int) Double.parseDouble(tmpitem.get("id").toString()));
                context.startActivity(intent);
            }
        });
    }
}
