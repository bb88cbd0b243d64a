/*
 * Binds the home screen's top navigation tabs, each with an icon and a name. The icon is a network
 * image when the tab has an icon address, and a bundled resource otherwise. Horizontal spacing is
 * optional: setSingleLine turns it on and computes a per-side margin from the screen width, and
 * convert writes that margin into each icon's layout params. setSingleLine therefore has to run
 * before rows are bound for the spacing to apply.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;

import java.util.List;

public class HomeMode2TableAdapter extends BaseQuickAdapter<HomeTopTabBean, BaseViewHolder> {
    Context context;
    public HomeMode2TableAdapter(Context context, List<HomeTopTabBean> table) {
        super(R.layout.item_home_mode2_top_tab, table);
        this.context = context;
    }


    boolean isSingleLine = false;
    //左右margin的大小
    int home_banner_item_space = 0;
    boolean isNeedSetSpace = false;//默认不需要设置
    /**
     * Only flips the flag. The margin stays at whatever setSingleLine last computed, or 0 if it
     * never ran.
     */
    public void needSetSpace(boolean isNeedSetSpace) {
        this.isNeedSetSpace = isNeedSetSpace;

    }
    public void setSingleLine(boolean singleLine) {
        isNeedSetSpace = true;
        this.isSingleLine = singleLine;
        if (isSingleLine) {

            // Example: a 1080 px screen and a 180 px icon give (1080 - 810) / 9 = 30 px per side,
            // so 4.5 icons with their margins span the width exactly. The double result is
            // truncated to int.
            int home_banner_item_img_width = (int) context.getResources().getDimension(R.dimen.home_banner_item_img_width);
            // 每个Item之间 左右移动的空间
            //剩余空间按4.5个图标的宽度平分成9份
            home_banner_item_space = (int) ((ScreenUtils.getScreenWidth(context) - home_banner_item_img_width * 4.5) / 9);
        } else {

            // Example: the same 1080 px screen and 180 px icon give (1080 - 720) / 8 = 45 px per
            // side, so four icons with both margins fill the width exactly.
            int home_banner_item_img_width = (int) context.getResources().getDimension(R.dimen.home_banner_item_img_width);

            // 每个Item之间 左右移动的空间
            home_banner_item_space = (ScreenUtils.getScreenWidth(context) - home_banner_item_img_width * 4) / 8;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopTabBean item) {
        ImageView imageView = helper.getView(R.id.item_image);

        //设置左右space
        if (isNeedSetSpace) {
            // The cast requires the icon's parent in the item layout to be a LinearLayout. The
            // margins are written on the existing params object.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(home_banner_item_space, 0, home_banner_item_space, 0);
        }

        selectTabImage(imageView, item);


        helper.setText(R.id.item_name, item.getName());//名称
    }

    /***
     * 有图标地址时加载网络图片，否则使用本地图片
     */
    private void selectTabImage(ImageView imageView, HomeTopTabBean item) {

        int type = item.getNavBarType();
        // An empty or null icon address falls back to the tab's local resource id. A load failure
        // on the network path falls back to a fixed home icon.
        if (TextUtils.isEmpty(item.getIco())) {
            imageView.setImageResource(item.getImgResId());
        } else {
            Glide.with(context)
                    .load(CommonUtil.getImageUrl(item.getIco()))
                    .error(R.mipmap.my_home)
                    .into(imageView);
        }


    }

}
