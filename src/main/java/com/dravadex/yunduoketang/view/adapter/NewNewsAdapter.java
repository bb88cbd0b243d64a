/*
 * Binds each news item into the item_news2 row. It loads the type icon with Glide, using the
 * default image as placeholder and error image, then shows the publish time, a view count prefixed
 * with 浏览量 (views), and the title. Up to three tag views are filled: all are hidden first, then
 * shown one by one for each tag that is non-blank after trimming. Blank tags are skipped, tags
 * past the third are ignored, and a recycled row keeps no tags from its previous item.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.NewsBean;

import java.util.List;

public class NewNewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewNewsAdapter(List<NewsBean> data) {
        super(R.layout.item_news2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        ImageView newsImg = helper.getView(R.id.img_portrait);
        Glide.with(mContext).load(item.getTypeicon()).placeholder(R.mipmap.img_default).error(R
                .mipmap.img_default).centerCrop().into(newsImg);
        helper.setText(R.id.item_news_time,item.getPublishTime());
        helper.setText(R.id.item_news_cnt,"浏览量"+item.getClickCount());

        helper.setText(R.id.item_news_title,item.getNewsTitle());

        TextView textView1 = helper.getView(R.id.item_course_tag1);
        TextView textView2 = helper.getView(R.id.item_course_tag2);
        TextView textView3 = helper.getView(R.id.item_course_tag3);
        textView1.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        textView3.setVisibility(View.GONE);
        // For example, tags {" a ", "", "b"} show a and b in the first two views and leave the
        // third hidden.
        if(item.getTagarr() != null && item.getTagarr().length > 0){
            int t=0;
            String[] arr = item.getTagarr();
            for(String str:arr){
                str = str.trim();
                if(str.length() > 0){
                    t++;
                    if(t==1){
                        textView1.setVisibility(View.VISIBLE);
                        textView1.setText(str);
                    }
                    if(t==2){
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setText(str);
                    }
                    if(t==3){
                        textView3.setVisibility(View.VISIBLE);
                        textView3.setText(str);
                    }
                }
            }
        }

    }
}
