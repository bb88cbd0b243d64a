/*
 * Binds each news item to a row: the title, a cover picture shown only when a picture address is
 * present, and one styled line of publish time and view count. Items whose recommend flag is 1 get
 * a bold blue label in front of that line. The row root is registered as a child click target, so
 * taps reach the owning screen through the adapter's child-click listener. The divider under each
 * row is hidden on the last row only.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.ArrayList;

public class HomeMode2NewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    Context context;
    public HomeMode2NewsAdapter(Context context, ArrayList<NewsListBean> table) {
        super(R.layout.item_home_mode2_news, table);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        helper.addOnClickListener(R.id.item_news_root);
        ImageView img_portrait = helper.getView(R.id.img_portrait);
        // The image view is explicitly shown or hidden on every bind, because a recycled row may
        // arrive in either state.
        if (CheckUtil.isNotEmpty(item.getNewsPic())) {
            img_portrait.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item.getNewsPic())
                    .centerCrop()
                    .into(img_portrait);
        } else {
            img_portrait.setVisibility(View.GONE);
        }

        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();//用来拼接文字
        if (item.getRecommendFlag() == 1) {//推荐
            simplifySpanBuild
                    .append(
                            new SpecialTextUnit("推荐", CommonUtil.getColor(R.color.blue)).useTextBold())
                    .append("  " + item.getPublishTime())

                    .append(" · 浏览 ")
                    .append(String.valueOf(item.getClickCount()))
                    .build();
        } else {
            simplifySpanBuild
                    .append(item.getPublishTime())
                    .append(" · 浏览 ")
                    .append(String.valueOf(item.getClickCount()))
                    .build();
        }
        helper.setText(R.id.item_news_time, simplifySpanBuild.build());
        helper.setText(R.id.item_news_title, item.getNewsTitle());//名称

        // Example with five items and no header rows: positions 0 to 3 satisfy 3 >= position and
        // show the divider, while position 4 fails the test and hides it.
        if (getItemCount() - 2 >= helper.getLayoutPosition()) {
            //不是最后一个设置line
            helper.setVisible(R.id.line0, true);
        } else {
            helper.setVisible(R.id.line0, false);
        }

    }

}
