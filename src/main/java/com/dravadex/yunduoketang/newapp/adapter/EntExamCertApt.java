/*
 * Renders one exam-certificate card per map: name, time range, question count, duration, pass and
 * total score, creator avatar, status, repeat mode and importance tag. A pass badge is chosen from
 * user_score, pass_score and uncheck_num. Numeric fields may arrive as decimal text and are parsed
 * as doubles, then truncated to int where whole numbers are shown. Every missing key has a
 * default, and each branch sets both text and visibility, so recycled rows never keep an earlier
 * item's state. The binder also writes a "total_num" entry back into each item map.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class EntExamCertApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    Context context;

    public EntExamCertApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_entexamcert, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        if(item.get("exam_name") != null){
            helper.setText(R.id.name_txt, item.get("exam_name").toString());
        }else{
            helper.setText(R.id.name_txt, "");
        }
        //考试是否通过
        TextView tongguo = helper.getView(R.id.kaoshi_tongguo);
        // With no user score the badge is hidden entirely.
        if(item.get("user_score") != null){
            tongguo.setVisibility(View.VISIBLE);
            double userScore = Double.parseDouble(item.get("user_score").toString());//分数
            double passScore = 0;
            // A missing pass score counts as 0, so any non-negative score shows as passed.
            if(item.get("pass_score") != null){
                passScore = Double.parseDouble(item.get("pass_score").toString());
            }
            int uncheck_num = 0;
            if(item.get("uncheck_num") != null){
                uncheck_num = (int)Double.parseDouble(item.get("uncheck_num").toString());//uncheck_num=0考卷全部批阅完毕 ，>0，需要显示阅卷未评，此时分数实际不正确
            }
            // Pending grading takes priority over the pass check: an 85 with uncheck_num 2 still
            // shows the grey in-progress badge.
            if(uncheck_num > 0){
                //未全部批阅完成
                //阅卷
                tongguo.setText("阅卷中");
                tongguo.setTextColor(0xFF3B3B3B);
                tongguo.setBackground(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.entexam_tongguo), ColorStateList.valueOf(0xFF3B3B3B)));
            }else{
                if(userScore >= passScore){
                    //判断分数显示
                    String s = Double.toString(userScore);
                    BigDecimal bigDecimal = new BigDecimal(s).setScale(1, BigDecimal.ROUND_HALF_UP);
                    // doubleValue drops trailing zeros beyond one place, so 87.25 shows "87.3分 通过"
                    // and 90 shows "90.0分 通过".
                    tongguo.setText(bigDecimal.doubleValue()+"分 通过");
                    tongguo.setTextColor(0xFF1DCC4E);
                    tongguo.setBackground(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.entexam_tongguo), ColorStateList.valueOf(0xFF1DCC4E)));
                }else{
                    //判断分数显示
                    String s = Double.toString(userScore);
                    BigDecimal bigDecimal = new BigDecimal(s).setScale(1, BigDecimal.ROUND_HALF_UP);
                    tongguo.setText(bigDecimal.doubleValue()+"分 未通过");
                    tongguo.setTextColor(0xFFFF6666);
                    tongguo.setBackground(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.entexam_tongguo), ColorStateList.valueOf(0xFFFF6666)));
                }
            }

        }else{
            tongguo.setVisibility(View.GONE);
        }
        if(item.get("start_time") != null && item.get("end_time") != null){
            helper.setText(R.id.time_txt, "时间："+item.get("start_time").toString()+" — "+item.get("end_time").toString());
        }else{
            // Without both ends of the range, a zeroed placeholder time is shown.
            helper.setText(R.id.time_txt, "时间：00月00日 00:00 — 00月00日 00:00");
        }

        int exam_num = 0;
        if(item.get("exam_num") != null){
            exam_num = (int)Double.parseDouble(item.get("exam_num").toString());
        }

        // Question count is the sum of both kinds, for example exam_num "20.0" plus
        // exam_answer_num "5.0" gives 25.
        if(item.get("exam_answer_num") != null){
            exam_num += (int)Double.parseDouble(item.get("exam_answer_num").toString());
        }
        // The total is written back into the item map, so anything reading the same map later sees
        // "total_num".
        item.put("total_num", exam_num);
        helper.setText(R.id.num_txt, "考题数量："+exam_num);
        if(item.get("exam_time") != null){
            helper.setText(R.id.shichang_txt, "考试时长："+(int)Double.parseDouble(item.get("exam_time").toString())+"min");
        }else{
            helper.setText(R.id.shichang_txt, "考试时长：0min");
        }
        if(item.get("total_score") != null && item.get("pass_score") != null){
            // Both scores are truncated, so "60.5" and "100.0" show as 60/100.
            helper.setText(R.id.score_txt, "分数："+(int)Double.parseDouble(item.get("pass_score").toString())+"/"+(int)Double.parseDouble(item.get("total_score").toString()));
        }else{
            helper.setText(R.id.score_txt, "分数：0/0");
        }
        ImageView headView = helper.getView(R.id.item_head);
        if(item.get("head_pic") != null){
            // The default image is used both while loading and if the load fails.
            Glide.with(context)
                    .load(CommonUtil.getImageUrl(item.get("head_pic").toString()))
                    .error(R.mipmap.img_default)
                    .placeholder(R.mipmap.img_default)
                    .into(headView);
        }else{
            headView.setImageResource(R.mipmap.img_default);
        }
        if(item.get("user_name") != null){
            helper.setText(R.id.username_txt, item.get("user_name").toString());
        }else{
            helper.setText(R.id.username_txt, "");
        }
        TextView status_txt = helper.getView(R.id.status_txt);
        //考试状态，1未开始，2进行中，其他已结束
        if(item.get("status") != null){
            int status = (int)Double.parseDouble(item.get("status").toString());
            if(status == 1){
                status_txt.setText("未开始");
            }else if(status == 2){
                status_txt.setText("进行中");
            }else{
                status_txt.setText("已结束");
            }
        }else{
            // A missing status is shown the same way as status 1.
            status_txt.setText("未开始");
        }

        //repeat_flag=1 多次考试,0单次
        TextView repeat_txt = helper.getView(R.id.repeat_txt);
        if(item.get("repeat_flag") != null){
            int repeat_flag = (int)Double.parseDouble(item.get("repeat_flag").toString());
            if(repeat_flag == 1){
                repeat_txt.setText("多次考");
            }else{
                repeat_txt.setText("单次考");
            }
        }else{
            repeat_txt.setText("单次考");
        }

        //import_flag<=1不显示，2重要，其他紧急
        TextView import_txt = helper.getView(R.id.import_txt);
        // Flag 2 shows the important tag in dark text, and flag 3 or higher shows the urgent tag
        // in white. A flag of 1 or less, or no flag, hides the tag.
        if(item.get("import_flag") != null){
            int import_flag = (int)Double.parseDouble(item.get("import_flag").toString());
            if(import_flag > 1){
                import_txt.setVisibility(View.VISIBLE);
                if(import_flag == 2){
                    import_txt.setText("重要");
                    import_txt.setTextColor(0xFF3E3E3E);
                    import_txt.setBackgroundResource(R.drawable.certimport_jin);
                }else{
                    import_txt.setText("紧急");
                    import_txt.setTextColor(0xFFFFFFFF);
                    import_txt.setBackgroundResource(R.drawable.certimport_hong);
                }
            }else{
                import_txt.setVisibility(View.GONE);
            }
        }else{
            import_txt.setVisibility(View.GONE);
        }
        TextView kaoshi_txt = helper.getView(R.id.kaoshi_txt);
        //圆角背景
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dip2px(context, 10));
        drawable.setColor(CommonUtil.getColor(R.color.new_color_theme));
        kaoshi_txt.setBackground(drawable);

    }
}
