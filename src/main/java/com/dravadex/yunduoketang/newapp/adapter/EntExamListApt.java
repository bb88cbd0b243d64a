/*
 * Binds exam-list rows from maps: title, time range, head count, pass and total score, creator
 * avatar and a rounded theme-colored button. The head count is worked out during binding and
 * stored in the item under "stunum". Tapping the row then reads that entry and opens
 * EntExamDetailAct with the exam id and count.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.newapp.act.EntExamDetailAct;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;
import java.util.Map;

public class EntExamListApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    Context context;

    public EntExamListApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_examlist, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> item) {
        if(item.get("exam_name") != null){
            helper.setText(R.id.item_title, item.get("exam_name").toString());
        }else{
            helper.setText(R.id.item_title, "");
        }
        //时间
        String startTime = "";
        if(item.get("start_time") != null){
            startTime = item.get("start_time").toString();
        }
        if(item.get("end_time") != null){
            // The end time is appended only when present. If only the end exists, the text begins
            // with the separator.
            startTime += " —— "+item.get("end_time").toString();
        }
        helper.setText(R.id.item_time, "时间："+startTime);
        //人数
        Integer stuNum = 0;
        // When people_flag is 1 the count comes from stu_num, otherwise from all_stu_num. Either
        // one missing leaves 0, and "30.0" becomes 30.
        if(item.get("people_flag") != null && (int)Double.parseDouble(item.get("people_flag").toString()) == 1){//按人数考试  可以直接查看这个值
            if(item.get("stu_num") != null){
                stuNum = (int)Double.parseDouble(item.get("stu_num").toString());
            }
        }else{
            if(item.get("all_stu_num") != null){
                stuNum = (int)Double.parseDouble(item.get("all_stu_num").toString());
            }
        }
        helper.setText(R.id.item_renshu, "人数："+stuNum);
        //分数
        if(item.get("pass_score") != null && item.get("total_score") != null){
            // Scores are shown as their raw text without integer conversion, unlike the count
            // above.
            helper.setText(R.id.item_fenshu, "分数："+item.get("pass_score").toString()+"/"+item.get("total_score").toString());
        }else{
            helper.setText(R.id.item_fenshu, "");
        }
        if(item.get("user_name") != null){
            helper.setText(R.id.item_name, item.get("user_name").toString());
        }else{
            helper.setText(R.id.item_name, "");
        }
        ImageView head = helper.getView(R.id.item_head);
        if(item.get("head_pic") != null){
            Glide.with(context)
                    .load(CommonUtil.getImageUrl(item.get("head_pic").toString()))
                    .error(R.mipmap.img_default)
                    .placeholder(R.mipmap.img_default)
                    .into(head);
        }else{
            head.setImageResource(R.mipmap.img_default);
        }

        TextView btn = helper.getView(R.id.item_btn);
        //圆角背景
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dip2px(context, 10));
        drawable.setColor(CommonUtil.getColor(R.color.new_color_theme));
        btn.setBackground(drawable);

        //stunum
        item.put("stunum", stuNum);
        helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EntExamDetailAct.class);
                // The id is parsed from possibly decimal text and truncated. A missing id makes
                // toString throw when the row is tapped.
                intent.putExtra("id", (int)Double.parseDouble(item.get("id").toString()));
                intent.putExtra("stunum", (Integer)item.get("stunum"));
                context.startActivity(intent);
            }
        });
    }
}
