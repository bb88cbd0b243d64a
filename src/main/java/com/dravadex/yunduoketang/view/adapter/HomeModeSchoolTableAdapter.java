/*
 * Shows HomeSchoolBean entries as tiles, each with an image loaded from the bean's picture URL and
 * its name. Which constructor is used decides which of two item layouts is inflated, and both are
 * bound the same way in convert.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.HomeSchoolBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

public class HomeModeSchoolTableAdapter extends BaseQuickAdapter<HomeSchoolBean, BaseViewHolder> {

    Context context;

    public HomeModeSchoolTableAdapter(Context context, List<HomeSchoolBean> data) {
        super(R.layout.item_home_mode1_school_tab, data);
        this.context = context;
    }

    /**
     * This overload inflates item_home_mode1_school_tab2 instead. convert looks up item_image and
     * item_name in either layout, so both must define those ids.
     */
    public HomeModeSchoolTableAdapter(Context context, List<HomeSchoolBean> data, boolean half) {
        super(R.layout.item_home_mode1_school_tab2, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSchoolBean item) {
        ImageView image = helper.getView(R.id.item_image);
        TextView tvName = helper.getView(R.id.item_name);

        selectTabImage(image, item);
        tvName.setText(item.getName());
    }

    /**
     * pic_url goes through CommonUtil.getImageUrl, and img_default shows while loading and on
     * error.
     */
    private void selectTabImage(ImageView image, HomeSchoolBean table) {
        Glide.with(context).load(CommonUtil.getImageUrl(table.getPic_url()))
                .error(R.mipmap.img_default).placeholder(R.mipmap.img_default)
                .into(image);
    }

}
