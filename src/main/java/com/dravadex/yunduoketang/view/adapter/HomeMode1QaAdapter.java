/*
 * Binds question rows with the asker's avatar, title, username, launch time with answer count, and
 * a flow layout of related-category tags. setTagFlowLayout turns each item's relation list into
 * strings and installs a new TagAdapter on every bind. That adapter inflates one tag view per
 * string.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.QuestionsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeMode1QaAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {

    Context context;

    public HomeMode1QaAdapter(Context context, ArrayList<QuestionsBean> data) {
        super(R.layout.item_home_mode1_qa, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        // 标签
        TagFlowLayout mTagLayout = helper.getView(R.id.multi_tags);
        // getRelList must not return null, since setTagFlowLayout iterates it directly; an empty
        // list shows no tags.
        setTagFlowLayout(item.getRelList(), mTagLayout);

        RoundedImageView imageView = helper.getView(R.id.img_portrait);
        Glide.with(context).
                load(item.getHeadimg())
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .into(imageView);
        helper.setText(R.id.item_qa_title,item.getQuestionTitle());
        // The launch time and answer count are joined with a middle dot and followed by 个回答; for
        // example, an answer count of 3 ends the text with "·3个回答".
        helper.setText(R.id.item_qa_time,item.getLaunchTime() + "·" + item.getAnswerCount() +"个回答");
        helper.setText(R.id.item_qa_username,item.getUserName());
    }

    private void setTagFlowLayout(List<QuestionsBean.RelListBean> detailsBeans, TagFlowLayout tagFlowLayout) {
        List<String> tag = new ArrayList<>();
        for (QuestionsBean.RelListBean relListBean : detailsBeans) {
            tag.add(relListBean.getSecondeName());
        }

        // Replacing the adapter on every bind rebuilds the tags for the recycled row, so tags from
        // a previously bound question do not remain.
        tagFlowLayout.setAdapter(new TagAdapter<String>(tag) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                // Inflating against the parent without attaching lets the tag view take its layout
                // params from the flow layout, which adds the view itself.
                LinearLayout tagView = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.item_tag_bbs_list_qa, parent, false);
                TextView tvTag = tagView.findViewById(R.id.tv_tag);
                tvTag.setText(tag);
                return tagView;
            }
        });
    }
}
