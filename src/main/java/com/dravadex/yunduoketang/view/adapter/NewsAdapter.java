/*
 * Binds each news item into the item_news row: title, a combined recommend and publish line,
 * picture, type name and up to three tags. When the second constructor is given true, the type
 * name view is hidden; the first constructor leaves it shown. A missing picture URL clears any
 * pending Glide load on the view before the default image is set. Otherwise Glide loads the
 * picture, using the default image as placeholder and on error.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsAdapter(List<NewsBean> data) {
        super(R.layout.item_news, data);
    }

    /**
     * Stays false unless the two-argument constructor sets it.
     */
    boolean isreport = false;
    public NewsAdapter(List<NewsBean> data,boolean report) {
        super(R.layout.item_news, data);
        this.isreport = report;
    }

    @Override
    protected void convert(BaseViewHolder helper,NewsBean item){
        helper.setText(R.id.title, item.getNewsTitle()).setText(R.id.tv_recommand,
                getRecommendText(item));
        ImageView imageView = helper.getView(R.id.img_news);
        String url = item.getNewsPic();
        // With a null or empty URL, any earlier request on this view is cleared and the default
        // image is set directly.
        if (CheckUtil.isNotEmpty(url)) {
            Glide.with(mContext).load(url).placeholder(R.mipmap.img_default).error(R.mipmap
                    .img_default).into(imageView);
        } else {
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.img_default);
        }
        TextView textView = helper.getView(R.id.typename);
        if(isreport){
            textView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getTypename());
        }
        // The three tag views are hidden first and then shown one per non-blank trimmed tag, so
        // blank tags are skipped, at most three appear, and a recycled row keeps no old tags.
        TextView textView1 = helper.getView(R.id.item_course_tag1);
        TextView textView2 = helper.getView(R.id.item_course_tag2);
        TextView textView3 = helper.getView(R.id.item_course_tag3);
        textView1.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        textView3.setVisibility(View.GONE);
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

    /**
     * Only a recommendFlag of 1 adds the bold blue recommend label followed by a space of size 32;
     * any other value starts directly with the time text.
     */
    private SpannableStringBuilder getRecommendText(NewsBean newsBean){
        int recommend = newsBean.getRecommendFlag();
        SpanUtils utils = new SpanUtils();
        if (recommend == 1) {
            utils.append(mContext.getString(R.string.recommand)).setForegroundColor(CommonUtil
                    .getColor(R.color.blue)).setFontSize(10, true).setBold().appendSpace(32);
        }
        // For example, a click count of 12 ends the line with • 浏览 12 (views) after the publish
        // time; the whole line is 10 sp and grey.
        String time = newsBean.getPublishTime() + " • " + "浏览 " + newsBean.getClickCount();
        utils.append(time).setFontSize(10, true).setForegroundColor(CommonUtil.getColor(R.color
                .news_grey));
        return utils.create();
    }

}
