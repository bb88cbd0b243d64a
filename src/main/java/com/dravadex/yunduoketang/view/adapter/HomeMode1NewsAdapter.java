/*
 * Binds news rows that show a type icon, publish time, view count, title and up to three tags. The
 * iscoll flag, set only by the four-argument constructor, switches every row into a favorites
 * layout. In that layout a tinted cancel button replaces the time and the second image. Tapping
 * the button reports the row's item and position through OnNewsCollCancelListener, while taps on
 * the row root go through the adapter's child click listener.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;

import java.util.ArrayList;

public class HomeMode1NewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    Context context;
    /**
     * Stays false with the two-argument constructor, which also leaves the cancel listener null.
     */
    boolean iscoll = false;
    private OnNewsCollCancelListener onNewsCollCancelListener;

    public HomeMode1NewsAdapter(Context context, ArrayList<NewsListBean> data) {
        super(R.layout.item_home_mode1_news, data);
        this.context = context;
    }

    public HomeMode1NewsAdapter(Context context, ArrayList<NewsListBean> data,boolean iscoll, OnNewsCollCancelListener onNewsCollCancelListener) {
        super(R.layout.item_home_mode1_news, data);
        this.context = context;
        this.iscoll = iscoll;
        this.onNewsCollCancelListener = onNewsCollCancelListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        helper.addOnClickListener(R.id.item_course_root);

        View item_cancel_coll = helper.getView(R.id.item_cancel_coll);
        View item_news_time = helper.getView(R.id.item_news_time);
        View item_news_img2 = helper.getView(R.id.item_news_img2);
        // Both branches set the visibility of all three views, because recycled row views keep
        // whatever state the previous item left.
        if (iscoll){
            Drawable drawable = CommonUtil.getDrawable(R.mipmap.pitchon);

            ImageView item_cancel_coll_icon = helper.getView(R.id.item_cancel_coll_icon);
            int color = CommonUtil.getColor(R.color.cancelcollcolor);
            // The pitchon icon is tinted with the cancelcollcolor resource before it is shown on
            // the cancel button.
            drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(color));
            item_cancel_coll_icon.setImageDrawable(drawable);

            item_cancel_coll.setVisibility(View.VISIBLE);
            item_news_time.setVisibility(View.GONE);
            item_news_img2.setVisibility(View.GONE);
        }else{
            item_cancel_coll.setVisibility(View.GONE);
            item_news_time.setVisibility(View.VISIBLE);
            item_news_img2.setVisibility(View.VISIBLE);
        }

        ImageView imageView = helper.getView(R.id.img_portrait);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).
                load(item.getTypeicon())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .centerCrop()
                .into(imageView);

        helper.setText(R.id.item_news_time,item.getPublishTime());
        // The view count is appended to the fixed prefix 浏览量 with no separator.
        helper.setText(R.id.item_news_cnt,"浏览量" + item.getClickCount());
        helper.setText(R.id.item_news_title,item.getNewsTitle());

        // A new listener is attached on each bind. getAdapterPosition is read at tap time, so it
        // reflects the row's current position rather than its position at bind time.
        item_cancel_coll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNewsCollCancelListener != null) {
                    onNewsCollCancelListener.onNewsCollCancel(item, helper.getAdapterPosition());
                }
            }
        });

        TextView item_course_tag1 = helper.getView(R.id.item_course_tag1);
        TextView item_course_tag2 = helper.getView(R.id.item_course_tag2);
        TextView item_course_tag3 = helper.getView(R.id.item_course_tag3);


        // All tag views are hidden first, so a recycled row never shows tags from an earlier item;
        // only the slots filled below are shown again.
        item_course_tag1.setVisibility(View.GONE);
        item_course_tag2.setVisibility(View.GONE);
        item_course_tag3.setVisibility(View.GONE);


        // Each tag is trimmed and blank ones are skipped, and the running count of non-blank tags
        // picks the slot. For example, {" ", "A", "B", "C", "D"} fills the slots with A, B and C,
        // and D matches no slot and is ignored. Elements must be non-null, since trim is called on
        // each.
        if (item.getTagarr() != null && item.getTagarr().length>0){
            int cnt = 0;
            String[] ss = item.getTagarr();
            for(String s : ss){
                s = s.trim();
                if (s.length() > 0){
                    cnt++;
                }else{
                    continue;
                }
                if (cnt == 1){
                    item_course_tag1.setVisibility(View.VISIBLE);
                    item_course_tag1.setText(s);
                }
                if (cnt == 2){
                    item_course_tag2.setVisibility(View.VISIBLE);
                    item_course_tag2.setText(s);
                }
                if (cnt == 3){
                    item_course_tag3.setVisibility(View.VISIBLE);
                    item_course_tag3.setText(s);
                }
            }
        }
    }

    //取消收藏回调接口
    public interface OnNewsCollCancelListener {
        /**
         * The position comes from getAdapterPosition at tap time, which is
         * RecyclerView.NO_POSITION (-1) if the row is no longer bound to the adapter.
         */
        void onNewsCollCancel(NewsListBean bean, int position);
    }
}
