/*
 * Shows at most the first two Q&A items, each with its tags in a TagFlowLayout, an avatar via
 * Glide, the title, the time with an answer count, and the user name. Tapping a row opens
 * QaDetailActivity through jumpToQaDetail with type 2, marking the question deletable when its
 * author is the stored user.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.QaDetailActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MeetDetailMode2QaAdapter extends BaseQuickAdapter<QaListBean.DataBean, BaseViewHolder> {
    Context context;
    private List<QaListBean.DataBean> mData;
    /**
     * getItemCount uses this value to cap the rows shown, whatever the list length.
     */
    private int MAX_SHOWCOUNT = 2;

    public MeetDetailMode2QaAdapter(Context context, List<QaListBean.DataBean> data) {
        super(R.layout.item_home_mode1_qa, data);
        this.context = context;
        this.mData = data;

        // The position always falls inside the first two items, because getItemCount caps the rows
        // shown.
        setOnItemClickListener((adapter, view, position) -> {
            QaListBean.DataBean entity = (QaListBean.DataBean) getData().get(position);
            jumpToQaDetail(context, 2, entity);
        });

    }

    /**
     * 问答详情界面
     */
    protected void jumpToQaDetail(Context context,int type, QaListBean.DataBean entity) {
        // canDel is true only when the question's author id equals the user id stored in Setting.
        boolean canDel = false;
        if (entity.getUserId() == Setting.getInstance(context).getUserId()) {
            canDel = true;
        }
        Intent intent = new Intent(context, QaDetailActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("CanDel", canDel);

        intent.putExtra("ID", entity.getId());
        intent.putExtra("IsCorP", "");
        // Type 3 passes the raw privilege as ReplyPrivilege; any other type passes it as a string
        // under AnsAuth. This adapter's click always uses type 2, so it takes the AnsAuth branch.
        if(type==3)
            intent.putExtra("ReplyPrivilege", entity.getReplyPrivilege());
        else
            intent.putExtra("AnsAuth", String.valueOf(entity.getReplyPrivilege()));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Five items show 2 rows; one item shows 1 row.
        if (getData().size() > MAX_SHOWCOUNT) {
            return MAX_SHOWCOUNT;
        } else {
            return super.getItemCount();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, QaListBean.DataBean item) {
        TagFlowLayout tagFlowLayout = helper.getView(R.id.multi_tags);
        setTagFlowLayout(item.getRelList(), tagFlowLayout);
        RoundedImageView img_portrait = helper.getView(R.id.img_portrait);
        Glide.with(context).load(item.getHeadimg()).error(R.mipmap.head_big).placeholder(R.mipmap.head_big).into(img_portrait);
        helper.setText(R.id.item_qa_title, item.getQuestionTitle());

        // Joins time and count into one line, such as launch time, then "·", then "3个回答" for three
        // answers.
        helper.setText(R.id.item_qa_time, item.getLaunchTime() + "·" + item.getAnswerCount() + "个回答");
        helper.setText(R.id.item_qa_username, item.getUserName());
    }

    private void setTagFlowLayout(List<QaListBean
            .RelListBean> relListBeans, TagFlowLayout tagFlowLayout) {
        List<String> list = new ArrayList<>();
        // A new TagAdapter is installed only for a non-empty relation list. Each tag shows the
        // entry's second-level name, inflated from item_tag_bbs_list_qa.
        if (CheckUtil.isNotEmpty(relListBeans)) {
            for (QaListBean.RelListBean bean : relListBeans) {
                list.add(bean.getSecondeName());
            }
            TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    final LinearLayout tabItem = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tag_bbs_list_qa, parent, false);
                    TextView textViewTab = tabItem.findViewById(R.id.tv_tag);
                    textViewTab.setText(s);
                    return tabItem;
                }
            };
            tagFlowLayout.setAdapter(tagAdapter);
        }

    }
}
