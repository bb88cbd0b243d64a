/*
 * Fills each grid cell for a user with a name, a job and a head picture, taken from the map keys
 * "real_name", "student_job" and "head_pic_url". A missing key gives blank text or the default
 * image. EntUserApt uses this as the inner adapter for each role row.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;
import java.util.Map;

public class EntUserApt2 extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    Context context;
    List<Map<String, Object>> data;

    public EntUserApt2(Context context, @Nullable List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_entuser2, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public void setNewData(@Nullable List<Map<String, Object>> data) {
        super.setNewData(data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Null values set empty text explicitly, because recycled cells would otherwise show the
        // last user's text.
        if (item.get("real_name") != null) {
            helper.setText(R.id.name, item.get("real_name").toString());
        } else {
            helper.setText(R.id.name, "");
        }
        if (item.get("student_job") != null) {
            helper.setText(R.id.job, item.get("student_job").toString());
        } else {
            helper.setText(R.id.job, "");
        }
        ImageView imag = helper.getView(R.id.head);
        // Glide loads the URL built by CommonUtil.getImageUrl and shows the default image both
        // while loading and if the load fails.
        if (item.get("head_pic_url") != null) {
            Glide.with(context)
                    .load(CommonUtil.getImageUrl(item.get("head_pic_url").toString()))
                    .placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default)
                    .into(imag);
        } else {
            // Without a URL the default image is set directly, so the cell does not keep a
            // previous picture.
            imag.setImageResource(R.mipmap.img_default);
        }
    }
}
