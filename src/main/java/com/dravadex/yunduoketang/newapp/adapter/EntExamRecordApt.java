/*
 * Lists exam results as striped rows of department, name and score. Each field falls back to empty
 * text when its key is absent, and background colors alternate by row position.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;
import java.util.Map;

public class EntExamRecordApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    Context context;

    public EntExamRecordApt(Context context, List<Map<String,Object>> data) {
        super(R.layout.new_layout_apt_examrecord, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        //group_two_name 所属部门
        //name姓名
        //exercise_score成绩
        //totalScore 总分
        if(item.get("group_two_name") != null){
            // The second-level group name wins; the first-level one is used only when the second
            // is absent.
            helper.setText(R.id.item_department, item.get("group_two_name").toString());
        }else if(item.get("group_one_name") != null){
            helper.setText(R.id.item_department, item.get("group_one_name").toString());
        }else{
            helper.setText(R.id.item_department, "");
        }
        if(item.get("name") != null){
            helper.setText(R.id.item_name, item.get("name").toString());
        }else{
            helper.setText(R.id.item_name, "");
        }
        //分数
        if(item.get("exercise_score") != null && item.get("totalScore") != null){
            // Shown as "score/total分", for example "85/100分". Both keys are needed or the field is
            // cleared.
            helper.setText(R.id.item_score, item.get("exercise_score").toString()+"/"+item.get("totalScore").toString()+"分");
        }else {
            helper.setText(R.id.item_score, "");
        }
        View rootView = helper.getView(R.id.item_root);
        int pos = helper.getAdapterPosition();
        // Even positions (0, 2, 4…) get a white background and odd ones get none. A row with no
        // position yet (-1) gives -1 % 2 == -1 and takes the odd branch.
        if(pos%2==0){
            rootView.setBackgroundColor(CommonUtil.getColor(R.color.new_color_white));
        }else{
            rootView.setBackground(null);
        }
    }


}
