/*
 * Renders each enrolled-subject map as a collapsible card. The header toggles a container whose
 * state is stored in the item's "zhankai" value. Four step buttons are coloured theme or grey from
 * the item's score and status fields, and four more buttons open detail screens with the item's
 * "id". The open flag is written back into the map, so it survives row recycling and rebinding.
 * Only the last row gets a bottom margin.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;
import java.util.Map;

public class DMTMySubjectApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;

    public DMTMySubjectApt(Context context, List<Map<String, Object>> list) {
        super(R.layout.new_layout_apt_dmtmysub,list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> tmpitem) {
        // "name" must be present, because a missing key makes toString throw here.
        helper.setText(R.id.name, tmpitem.get("name").toString());

        final ImageView item_jiantou = helper.getView(R.id.jiantou);
        final View container = helper.getView(R.id.container);
        View header = helper.getView(R.id.header);


        // Only the string "1" counts as open; null or any other value shows the down arrow and
        // hides the container.
        if (tmpitem.get("zhankai") != null && tmpitem.get("zhankai").toString().equals("1")) {
            item_jiantou.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.arrow_up_course_selected), ColorStateList.valueOf(0xFFCED2D8)));
            container.setVisibility(View.VISIBLE);
        } else {
            item_jiantou.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.arrow_down_course_unselected), ColorStateList.valueOf(0xFFCED2D8)));
            container.setVisibility(View.GONE);
        }

        // toggles the expanded state stored in the item
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the map at click time rather than using a value captured at bind, so
                // repeated taps alternate between "0" and "1". The views are changed directly, so
                // no other row is rebound.
                if (tmpitem.get("zhankai") != null && tmpitem.get("zhankai").toString().equals("1")) {
                    tmpitem.put("zhankai", "0");
                    item_jiantou.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.arrow_down_course_unselected), ColorStateList.valueOf(0xFFCED2D8)));
                    container.setVisibility(View.GONE);
                } else {
                    tmpitem.put("zhankai", "1");
                    item_jiantou.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.arrow_up_course_selected), ColorStateList.valueOf(0xFFCED2D8)));
                    container.setVisibility(View.VISIBLE);
                }
            }
        });

        View root_layout=helper.getView(R.id.root_layout);
        int bottom=0;
        // Compares this holder's adapter position with the last index. With 3 rows, only position
        // 2 gets 15dp at the bottom and the others get 0, which also clears a margin left on a
        // recycled view.
        if(getData().size()-1==helper.getAdapterPosition()){
            bottom=DensityUtil.dip2px(context,15.0f);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)root_layout.getLayoutParams();
        params.setMargins(0,0,0,bottom);
        root_layout.setLayoutParams(params);

        TextView btn3=helper.getView(R.id.btn3);
        TextView btn4=helper.getView(R.id.btn4);
        TextView btn5=helper.getView(R.id.btn5);
        TextView btn6=helper.getView(R.id.btn6);
        TextView detail_btn=helper.getView(R.id.detail_btn);
        TextView ziliao_btn=helper.getView(R.id.ziliao_btn);
        TextView xuan_btn=helper.getView(R.id.xuan_btn);
        TextView jieguo_btn=helper.getView(R.id.jieguo_btn);

        // Uses the theme colour whenever "exercise_score" is present, whatever its value, and grey
        // 0xFF9BA3B4 otherwise.
        if(tmpitem.get("exercise_score")!=null){
            btn3.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
        }else {
            btn3.setBackgroundColor(0xFF9BA3B4);
        }

        int con=0;
        if(tmpitem.get("pro_status")!=null){
            // Parsing through double accepts both "2" and "2.0"; the cast truncates, so "1.9"
            // becomes 1.
            con= (int) Double.parseDouble(tmpitem.get("pro_status").toString());
        }

        // con works as a progress level: 0 greys btn4 and btn5, 1 lights btn4 only, and 2 or more
        // lights both. For example, "pro_status" of "2.0" gives 2, so both buttons get the theme
        // colour.
        if(con>0){
            btn4.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
        }else {
            btn4.setBackgroundColor(0xFF9BA3B4);
        }

        if(con>1){
            btn5.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
        }else {
            btn5.setBackgroundColor(0xFF9BA3B4);
        }

        // btn6 needs both keys present and "show_score_flag" truncating to 1; the value of
        // "pass_flag" is not checked.
        if(tmpitem.get("pass_flag")!=null&&tmpitem.get("show_score_flag")!=null&&(int)Double.parseDouble(tmpitem.get("show_score_flag").toString())==1){
            btn6.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
        }else {
            btn6.setBackgroundColor(0xFF9BA3B4);
        }

        detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button and ziliao_btn open DMTDetailController for the same id and differ
                // only in the "position" extra, 0 here and 2 below.
                Intent intent=new Intent(context,DMTDetailController.class);
                intent.putExtra("id", (int) Double.parseDouble(tmpitem.get("id").toString()));
                intent.putExtra("position",0);
                context.startActivity(intent);
            }
        });
        ziliao_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,DMTDetailController.class);
                intent.putExtra("id", (int) Double.parseDouble(tmpitem.get("id").toString()));
                intent.putExtra("position",2);
                context.startActivity(intent);
            }
        });
        xuan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "id" is parsed only at click time, so a missing or non-numeric id throws on the
                // tap, not during binding.
                Intent intent=new Intent(context,DetailKaoheAct.class);
                intent.putExtra("id", (int) Double.parseDouble(tmpitem.get("id").toString()));
                context.startActivity(intent);
            }
        });
        jieguo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,DetailResAct.class);
                intent.putExtra("id", (int) Double.parseDouble(tmpitem.get("id").toString()));
                context.startActivity(intent);
            }
        });

    }
}
