/*
 * Binds the home top-tab grid, where each tab shows an icon and a name in either a large variant
 * or a smaller child variant chosen by isChild. Icon margins are recomputed on every bind from the
 * current screen width, so that five icons fill a row. A name may carry a <color>…</color> span,
 * which is drawn in the main tab color between grey text. selectTabImage picks either a local
 * resource or a remote icon.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;

public class HomeMode1TableAdapter extends BaseQuickAdapter<HomeTopTabBean, BaseViewHolder> {

    Context context;


    public void setSingleLine(boolean singleLine) {
        isSingleLine = singleLine;
        if (isSingleLine) {
            context.getResources();
            ScreenUtils.getScreenWidth(context);
        } else {
            context.getResources();
            ScreenUtils.getScreenWidth(context);
        }
    }


    boolean isSingleLine = false;
    int home_banner_item_space;

    public HomeMode1TableAdapter(Context context, List<HomeTopTabBean> data) {
        super(R.layout.item_home_mode1_top_tab, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopTabBean item) {
        // mContext is the base adapter's context and must be an Activity for this cast.
        Display defaultDisplay = ((Activity) mContext).getWindow().
                getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        defaultDisplay.getMetrics(dm);
        int width = dm.widthPixels;

        ImageView item_image = helper.getView(R.id.item_image);
        ImageView item_image2 = helper.getView(R.id.item_image2);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_image.getLayoutParams();
        // Five icons each get equal margins on both sides, ten margins in total. For example, on a
        // 1080px screen at density 3, 42dp is 126px, so (1080-630)/10 gives 45px per side.
        int margin = (width - DensityUtil.dip2px(mContext,42) * 5) / 10;
        layoutParams.setMargins(margin,0,margin,0);
        item_image.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) item_image2.getLayoutParams();
        // The child variant uses 34dp icons; on the same screen 34dp is 102px, so (1080-510)/10
        // gives 57px per side.
        int margin2 = (width - DensityUtil.dip2px(mContext,34) * 5) / 10;
        layoutParams2.setMargins(margin2,0,margin2,0);
        item_image2.setLayoutParams(layoutParams2);

        TextView item_tv = helper.getView(R.id.item_name);
        TextView item_tv2 = helper.getView(R.id.item_name2);

        SpannableStringBuilder spannableStringBuilder = null;

        // 名称中 <color></color> 包裹的部分以主题色显示
        if (item.getName().contains("<color>") && item.getName().contains("</color>")){

            try {
                // For example, "考试<color>真题</color>库" gives ss ["考试", "真题</color>库"] and ss2
                // ["真题", "库"], colored grey, main color and grey. If nothing follows </color>, ss2
                // has one element and the tail stays empty.
                String[] ss = item.getName().split("<color>");
                String[] ss2 = ss[1].split("</color>");

                String ss0 = ss[0];
                String ss1 = ss2[0];
                String ss3 = "";
                if (ss2.length>1){
                    ss3 = ss2[1];
                }
                spannableStringBuilder = new SpanUtils()
                        .append(ss0).setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.new_tab_se_gray_color))
                        .append(ss1).setForegroundColor(CommonUtil.getColor(R.color.new_tab_se_main_color))
                        .append(ss3).setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.new_tab_se_gray_color))
                        .create();
            }catch (Exception e){
                // This branch is reached for a name like "a</color><color>", where split drops the
                // trailing empty piece and ss[1] is out of bounds. The tags are then stripped from
                // the bean's own name, so later binds of that item show plain text and skip the
                // styling branch.
                item.setName(item.getName().replace("<color>","").replace("</color>",""));
            }
        }

        // Only isChild == 1 uses the small icon and the second name view; every other value uses
        // the large pair. Each branch hides the other pair, because row views are recycled.
        if (item.isChild == 1){
            item_image.setVisibility(View.GONE);
            item_image2.setVisibility(View.VISIBLE);

            item_tv.setVisibility(View.GONE);
            item_tv2.setVisibility(View.VISIBLE);
            selectTabImage(item_image2, item);

            if (spannableStringBuilder != null)
                item_tv2.setText(spannableStringBuilder);
            else
                item_tv2.setText(item.getName());

        } else {
            item_image2.setVisibility(View.GONE);
            item_image.setVisibility(View.VISIBLE);

            item_tv2.setVisibility(View.GONE);
            item_tv.setVisibility(View.VISIBLE);
            selectTabImage(item_image,item);

            if (spannableStringBuilder != null)
                item_tv.setText(spannableStringBuilder);
            else
                item_tv.setText(item.getName());
        }
    }
    /**
     * An empty or null ico shows the bean's local image resource. Otherwise the URL is loaded
     * through Glide, with my_home shown if loading fails.
     */
    private void selectTabImage(ImageView item_image, HomeTopTabBean item) {
        item.getNavBarType();

        if (TextUtils.isEmpty(item.getIco())){
            item_image.setImageResource(item.getImgResId());
        }else{

            Glide.with(context).load(CommonUtil.getImageUrl(item.getIco())).
                    error(R.mipmap.my_home).into(item_image);
        }
    }
}
