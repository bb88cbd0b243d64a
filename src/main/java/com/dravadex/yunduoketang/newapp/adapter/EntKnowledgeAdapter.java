/*
 * Binds course rows for the enterprise knowledge list: name, optional credit label,
 * required-or-elective icon, validity period, learner count and cover. A click parses the row's
 * "id" and hands it to `ModeController.startCourseDetailActivity`.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.Setting;

import java.util.List;
import java.util.Map;

/**
 * 企业知识库适配器
 */
public class EntKnowledgeAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Context for Glide loads and for launching course detail.
     */
    Context context;

    public EntKnowledgeAdapter(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_entknowledge, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> tmp) {

        if (tmp.get("name") != null) {
            helper.setText(R.id.item_name, tmp.get("name").toString());//名称
        }

        TextView itemCredit = (TextView) helper.getView(R.id.item_xuefen);
        // The credit label appears only when the global score setting equals 1. Credit is
        // truncated, not rounded: "2.7" shows as "2学分", and a missing value shows "0学分".
        if (Setting.getInstance(YunApplation.context).getScoreFlag() == 1L) {//学分
            itemCredit.setVisibility(View.VISIBLE);
            if (tmp.get("credit") != null) {
                itemCredit.setText((int)Double.parseDouble(tmp.get("credit").toString()) + "学分");//课程积分
            }else {
                itemCredit.setText("0" + "学分");
            }
        }else {
            itemCredit.setVisibility(View.GONE);
        }

        ImageView itemType =  (ImageView) helper.getView(R.id.item_type);//必修、选修图标
        // Only a numeric value of 1 ("1" or "1.0") picks the required icon. A missing or other
        // value shows the elective icon.
        if (tmp.get("xiuType") != null && (int) Double.parseDouble(tmp.get("xiuType").toString()) == 1){
            itemType.setImageResource(R.mipmap.entknow_bixiu);
        }else {
            itemType.setImageResource(R.mipmap.entknow_xuanxiu);
        }

        if (tmp.get("valid_time") != null) {
            helper.setText(R.id.item_yxq, "学习周期至" + tmp.get("valid_time").toString());//有效期
        }else{
            helper.setText(R.id.item_yxq, "学习周期至无限期");
        }

        // A missing count shows as 0. Fractional counts are truncated.
        int num = 0 ;
        if (tmp.get("num") != null){
            num = (int) Double.parseDouble(tmp.get("num").toString());
        }
        helper.setText(R.id.item_num, num + "人已学习");

        ImageView itemCover = (ImageView) helper.getView(R.id.item_cover);
        if (tmp.get("cover") != null) {
            Glide.with(context).load(CommonUtil.getImageUrl(tmp.get("cover").toString()))
                    .error(R.mipmap.img_default).placeholder(R.mipmap.img_default).into(itemCover);
        }else {
            itemCover.setImageResource(R.mipmap.img_default);
        }

        helper.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "id" must be present and numeric, otherwise the click throws. For example "15.0"
                // becomes 15.
                int classId = (int) Double.parseDouble(tmp.get("id").toString());
                ModeController.startCourseDetailActivity(context, 0, classId);
            }
        });
    }
}
