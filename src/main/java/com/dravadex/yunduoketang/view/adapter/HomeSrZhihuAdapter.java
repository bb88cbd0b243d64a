/*
 * Binds article entries, held as string-keyed maps, into list cells. A tap on a cell opens the
 * article's content_url in YunduoBrowerActivity with the title bar turned off.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xxf.roundcomponent.skin.XXFSkinCompatImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;

import java.util.List;
import java.util.Map;

public class HomeSrZhihuAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    Context context;

    public HomeSrZhihuAdapter(Context context, List<Map<String, Object>> data) {
        super(R.layout.item_home_mode1_zhihu, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> tmp) {
        // The title, publish_name, publish_time, publish_logo and content_url values must each be
        // present and non-null, because toString is called on the map value directly.
        helper.setText(R.id.item_news_title, tmp.get("title").toString());
        helper.setText(R.id.item_news_company, tmp.get("publish_name").toString());
        helper.setText(R.id.item_news_time, tmp.get("publish_time").toString());

        XXFSkinCompatImageView imageView = helper.getView(R.id.item_news_logo);
        Glide.with(context).load(tmp.get("publish_logo").toString()).into(imageView);

        // The listener is set again on every bind and captures this row's map, so a reused cell
        // always opens the item that was last bound to it.
        helper.getView(R.id.item_course_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, YunduoBrowerActivity.class);
                intent.putExtra("web_load_url", tmp.get("content_url").toString());
                intent.putExtra("is_show_title", false);
                context.startActivity(intent);
            }
        });
    }

}
