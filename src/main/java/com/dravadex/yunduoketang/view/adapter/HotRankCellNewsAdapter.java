/*
 * Binds news entries of a hot-ranking list into rows built from the hotrank_cell_news_item layout.
 * Each row shows the item's type icon, its publish time, a view count prefixed with 浏览量 and its
 * title. Like the other ranking adapters, it shows a medal image for ranks 1 to 3 and the text
 * "TOP n" from rank 4 on, followed by up to three non-blank tags.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;

import java.util.ArrayList;

public class HotRankCellNewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    /**
     * Context used by Glide; it is set in the constructor.
     */
    Context context;

    public HotRankCellNewsAdapter(Context context,
                                  ArrayList<NewsListBean> data) {
        super(R.layout.hotrank_cell_news_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        // Row root clicks go to the owner's child-click listener.
        helper.addOnClickListener(R.id.item_course_root);

        //新闻
        ImageView img_portrait = (ImageView) helper.getView(R.id.img_portrait);
        // Forced visible on every bind so that the portrait view always shows.
        img_portrait.setVisibility(View.VISIBLE);

        // The image comes from the type icon, cropped to fill the view. The default image shows
        // while it loads and when loading fails.
        Glide.with(context).load(item.getTypeicon())
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default)
                .centerCrop()
                .into(img_portrait);

        helper.setText(R.id.item_news_time, item.getPublishTime());
        helper.setText(R.id.item_news_cnt, "浏览量" + item.getClickCount());
        helper.setText(R.id.item_news_title, item.getNewsTitle());

        ImageView img_top_mingci = (ImageView) helper.getView(R.id.img_top_mingci);
        TextView text_top_mingci = (TextView) helper.getView(R.id.text_top_mingci);

        // 获取位置
        int adapterPosition = helper.getAdapterPosition() + 1;
        if (adapterPosition > 3) {
            img_top_mingci.setVisibility(View.GONE);
            text_top_mingci.setVisibility(View.VISIBLE);
            text_top_mingci.setText("TOP " + adapterPosition);
        } else {
            img_top_mingci.setVisibility(View.VISIBLE);
            text_top_mingci.setVisibility(View.GONE);
            if (adapterPosition == 1) {
                img_top_mingci.setImageResource(R.mipmap.hotrankmingci1);
            }
            if (adapterPosition == 2) {
                img_top_mingci.setImageResource(R.mipmap.hotrankmingci2);
            }
            if (adapterPosition == 3) {
                img_top_mingci.setImageResource(R.mipmap.hotrankmingci3);
            }
        }
        //TAGS标签
        TextView item_course_tag1 = (TextView) helper.getView(R.id.item_course_tag1);
        TextView item_course_tag2 = (TextView) helper.getView(R.id.item_course_tag2);
        TextView item_course_tag3 = (TextView) helper.getView(R.id.item_course_tag3);
        item_course_tag1.setVisibility(View.GONE);
        item_course_tag2.setVisibility(View.GONE);
        item_course_tag3.setVisibility(View.GONE);
        // All three tag views start hidden. Only tags that are non-blank after trimming fill them,
        // in order.
        if (item.getTagarr() != null && item.getTagarr().length > 0) {
            int count = 0;
            for (String tag : item.getTagarr()) {
                // The trimmed text is what gets displayed, so " Java " shows as "Java".
                String tagDesc = tag.trim();
                if (tagDesc.length() > 0) {
                    count++;
                    if (count == 1) {
                        item_course_tag1.setVisibility(View.VISIBLE);
                        item_course_tag1.setText(tagDesc);
                    }
                    if (count == 2) {
                        item_course_tag2.setVisibility(View.VISIBLE);
                        item_course_tag2.setText(tagDesc);
                    }
                    // There is no break after the third tag. The loop keeps running, but counts
                    // above 3 match no branch, so extra tags are ignored.
                    if (count == 3) {
                        item_course_tag3.setVisibility(View.VISIBLE);
                        item_course_tag3.setText(tagDesc);
                    }
                }
            }
        }
    }
}
