/*
 * Binds each course to a row: a cover image loaded by Glide, the name, the number from
 * getActualNum, and a price label on the right. The showCurrentPrice flag picks which of two price
 * fields drives that label. The flag is set through setShowCurrentPrice, which redraws nothing
 * itself, so rows already bound keep the old choice until they are bound again. A zero price shows
 * a fixed free label in the free color. Any other price is split at the decimal point into a bold
 * 14sp whole part and a 12sp fraction.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.ArrayList;

public class HomeMode1TechAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    Context context;
    boolean showCurrentPrice;

    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    public HomeMode1TechAdapter (Context context, ArrayList<CourseBean> series) {
        super(R.layout.item_technology, series);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        //加载图片
        RoundedImageView iv_image = helper.getView(R.id.iv_image);
        Glide.with(context)
                .load(CommonUtil.getImageUrl(item.getCoverUrl()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(iv_image);
        helper.setText(R.id.tv_title, item.getName());//名称
        helper.setText(R.id.tv_left,String.format("%d",item.getActualNum()));

        TextView tv_right = helper.getView(R.id.tv_right);
        // Free is decided on the same field the price branch below will show: the current price
        // when the flag is set, the real price otherwise.
        boolean free = false;
        if(showCurrentPrice){
            if(item.getCurrentPrice() == 0){
                free = true;
            }
        }else{
            if(item.getRealPrice() == 0){
                free = true;
            }
        }
        if(free){//免费
            tv_right.setText("免费");
            tv_right.setTextColor(CommonUtil.getColor(R.color.free_color));
            // The free label sizes the whole TextView in sp, while the paid label sets its sizes
            // through spans instead.
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }else{
            double price = 0;
            if(showCurrentPrice){
                price = item.getCurrentPrice();
            }else{
                price = item.getRealPrice();
            }
            String priceStr = CommonUtil.covertYuanToString(price);
            String priceInt = priceStr;//整数部分
            String priceFraction = "";//小数部分
            // Example: "12.50" gives whole part "12" and fraction "50". A string with no dot, or
            // one ending in a dot such as "12.", splits into a single piece, so the whole string
            // is kept as the whole part and there is no fraction.
            if(priceStr.contains(".") && priceStr.split("\\.").length>1){
                priceInt = priceStr.split("\\.")[0];
                priceFraction = priceStr.split("\\.")[1];
            }


            SpanUtils spanUtils = new SpanUtils();//用来拼接文字

            spanUtils.append("￥"+priceInt)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))//设置字体颜色
                    .setFontSize(SizeUtils.sp2px(14))//设置字体大小
                    .setBold();//加粗
            // Span setters apply to the piece appended just before them, so the dot takes only the
            // price color while the fraction takes the color and the 12sp size.
            if(!priceFraction.isEmpty()){
                spanUtils.append(".")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))//设置字体颜色
                    .append(priceFraction)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))//设置字体颜色
                    .setFontSize(SizeUtils.sp2px(12));//设置字体大小
            }

            tv_right.setText(spanUtils.create());

        }

    }

}
