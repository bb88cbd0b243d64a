/*
 * Binds one course row inside a study-history section: course name, teacher name and title, and
 * cover. A click opens course detail for the row's "class_type_id".
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;
import java.util.Map;

/**
 * 学习记录子列表适配器
 */
public class EntLearnHisChildAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Context for Glide loads and for launching course detail.
     */
    Context context;

    public EntLearnHisChildAdapter(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_learnchildhis, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> tmp) {

        // Lecture name, teacher name and title are each set only when present in the map.
        if (tmp.get("lecture_name") != null) {
            helper.setText(R.id.item_name, tmp.get("lecture_name").toString());//讲座名称
        }

        if (tmp.get("teach_name") != null) {
            helper.setText(R.id.item_username, tmp.get("teach_name").toString());//讲师名字
        }

        if (tmp.get("teacher_title") != null) {
            helper.setText(R.id.item_usertitle, tmp.get("teacher_title").toString());//讲师职务
        }

        ImageView itemCover = (ImageView) helper.getView(R.id.item_icon);
        // Without a cover URL the default image is set directly, with no Glide request.
        if (tmp.get("cover") != null) {
            Glide.with(context).load(CommonUtil.getImageUrl(tmp.get("cover").toString()))
                    .error(R.mipmap.img_default).placeholder(R.mipmap.img_default).into(itemCover);
        }else {
            itemCover.setImageResource(R.mipmap.img_default);
        }

        helper.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "class_type_id" must be present and numeric, or the click throws. "8.0" becomes
                // 8.
                int courseTypeId = (int) Double.parseDouble(tmp.get("class_type_id").toString());
                ModeController.startCourseDetailActivity(context, 0, courseTypeId);
            }
        });
    }
}
