/*
 * Binds question-bank entries to cards showing an icon and a name. The icon URL passes through
 * CommonUtil.getImageUrl, and Glide shows the head_big image while loading or on failure. Taps on
 * the card root go to the adapter's child click listener.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.TikuListBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.ArrayList;

public class HomeMode1QuestionLibAdapter extends BaseQuickAdapter<TikuListBean, BaseViewHolder> {

    Context context;

    public HomeMode1QuestionLibAdapter(Context context, ArrayList<TikuListBean> data) {
        super(R.layout.item_home_mode1_footer_lib, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TikuListBean item) {

        helper.addOnClickListener(R.id.item_course_root);

        ImageView imageView = helper.getView(R.id.img_icon);
        Glide.with(context).
                load(CommonUtil.getImageUrl(item.getIconUrl()))
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .into(imageView);
        helper.setText(R.id.item_lib_name,item.getTikuName());

    }
}
