/*
 * Binds each question bank entry to a row showing its name and an icon, loaded through Glide from
 * the address CommonUtil.getImageUrl builds out of the entry's icon URL, with a bundled head image
 * as placeholder and fallback; the row root is registered as a child click target so taps reach
 * the owning screen's child-click listener.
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

public class HomeMode3QuestionLibAdapter extends BaseQuickAdapter<TikuListBean, BaseViewHolder> {
    Context context;
    public HomeMode3QuestionLibAdapter(Context context, ArrayList<TikuListBean> table) {
        super(R.layout.item_home_mode3_footer_lib, table);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, TikuListBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        ImageView imgIcon = helper.getView(R.id.img_icon);
        Glide.with(context)
                .load(CommonUtil.getImageUrl(item.getIconUrl()))
                .error(R.mipmap.head_big)//错误的
                .placeholder(R.mipmap.head_big)
                .into(imgIcon);

        helper.setText(R.id.item_lib_name, item.getTikuName());//名称
    }
}
