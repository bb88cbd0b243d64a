/*
 * Binds each question in the featured Q&A list: the asker's avatar, the title, a line joining
 * launch time and answer count, the user name, and a flow of tags taken from the question's
 * related entries. The row root is a child click target for the owning screen. On every bind,
 * setTagFlowLayout wraps the entries' names in a fresh TagAdapter and hands it to the
 * TagFlowLayout.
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

/**
 * 精品问答适配器
 */
public class HomeMode2QaAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {
    Context context;
    public HomeMode2QaAdapter(Context context, ArrayList<QuestionsBean> data) {
        super(R.layout.item_home_mode2_qa, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, QuestionsBean item) {
        helper.addOnClickListener(R.id.item_course_root);

        TagFlowLayout flowLayout = helper.getView(R.id.multi_tags);

        List<QuestionsBean.RelListBean> relList = item.getRelList();
        setTagFlowLayout(relList, flowLayout);

        RoundedImageView img_portrait = helper.getView(R.id.img_portrait);
        Glide.with(context)
                .load(item.getHeadimg())
                .error(R.mipmap.head_big)//错误的
                .centerCrop()
                .placeholder(R.mipmap.head_big)
                .into(img_portrait);

        helper.setText(R.id.item_qa_title, item.getQuestionTitle());//名称
        // Example: launch time "3天前" and 5 answers give "3天前·5个回答".
        helper.setText(R.id.item_qa_time, item.getLaunchTime()+"·"+item.getAnswerCount()+"个回答");//问答时间，回答数
        helper.setText(R.id.item_qa_username, item.getUserName());//名称

    }

    /**
     * Each related entry adds its getSecondeName as one tag, in list order. An empty list yields
     * an adapter with no tags, and the tag area's visibility is never changed here.
     */
    private void setTagFlowLayout(List<QuestionsBean.RelListBean> data, TagFlowLayout flowlayout) {
        List<String> mVals = new ArrayList<>();
        for (QuestionsBean.RelListBean bean : data) {
            mVals.add(bean.getSecondeName());
        }
        TagAdapter adapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the parent without attaching, since TagFlowLayout places the
                // returned view itself.
                LinearLayout ll_tag = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tag_bbs_list_qa,
                        parent, false);
                TextView tv_tag = (TextView) ll_tag.findViewById(R.id.tv_tag);
                tv_tag.setText(s);
                return ll_tag;
            }
        };
        flowlayout.setAdapter(adapter);
    }

}
