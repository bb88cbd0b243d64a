/*
 * Binds membership tiers into item_vip_area rows. Each row shows the tier icon, name, discount and
 * a consumption line. When the config allows direct purchase, the row also gets a list of purchase
 * options with buy buttons. The VIP flag from the constructor or setIsVip and the user's member id
 * decide each button's label and the member type it sends to PayNewActivity. A logged-out user is
 * sent to LoginActivity instead.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.VipAreabBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;

import java.util.List;

public class VipAreaAdpater extends BaseQuickAdapter<VipAreabBean.CompanyMemberLevelAndLevelDetial, BaseViewHolder> {
    /**
     * Raw VIP flag where 1 means VIP; convert turns it into userIsVip on each bind, so a value
     * passed to setIsVip affects rows bound after the call.
     */
    public int isVip;
    VipAreabBean.CompanyMemberConfig config;
    Context context;
    /**
     * Compared with each tier's id to tell the user's current tier from the other tiers.
     */
    int userMemberId;
    boolean userIsVip = false;

    public VipAreaAdpater(Context context, int isVIp, int userMemberId, VipAreabBean.CompanyMemberConfig config, List<VipAreabBean.CompanyMemberLevelAndLevelDetial> data) {
        super(R.layout.item_vip_area, data);
        this.config = config;
        this.userMemberId = userMemberId;
        this.context = context;
        this.isVip = isVIp;
        userIsVip = isVip == 1 ? true : false;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VipAreabBean.CompanyMemberLevelAndLevelDetial item) {
        ImageView imgSectionIcon = helper.getView(R.id.img_section_icon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrivilege = helper.getView(R.id.tv_privilege);
        TextView tvConsumption = helper.getView(R.id.tv_consumption);
        LinearLayout liItems = helper.getView(R.id.li_items);

        Glide.with(context).load(CommonUtil.getImageUrl(item.getIco())).into(imgSectionIcon);
        TextViewUtils.setText(tvName, item.getVipName());
        // A discount of 0 shows the free-courses text; any other value is shown with 折 after it.
        TextViewUtils.setText(tvPrivilege, item.getDiscount() == 0 ? "优惠：部分课程免费" : "优惠：部分课程" + item.getDiscount() + "折");

        // open way 1: membership only granted by an administrator
        if (item.getOpenWay() == 1) {
            helper.setVisible(R.id.tv_consumption, true);
            tvConsumption.setTextColor(CommonUtil.getColor(R.color.red));
            TextViewUtils.setText(tvConsumption, "开通此会员需要联系管理员");
        } else {
            tvConsumption.setTextColor(CommonUtil.getColor(R.color.text_black));
            // Apart from admin-only tiers, the consumption line is shown only when
            // getBecomeMember() is 1.
            helper.setVisible(R.id.tv_consumption, config.getBecomeMember() == 1 ? true : false);
            TextViewUtils.setText(tvConsumption, "累积消费" + item.getConsumption() + "元，即可成为" + item.getVipName());
        }

        userIsVip = isVip == 1 ? true : false;

        // The purchase list needs all three conditions: direct purchase enabled (getBecomeMember()
        // == 0), a non-empty option list, and a tier that is not admin-only. Otherwise the
        // container is hidden.
        if (config.getBecomeMember() == 0
                && CheckUtil.isNotEmpty(item.getCmld())
                && item.getOpenWay() != 1) {
            liItems.setVisibility(View.VISIBLE);
            // Recycled holders still hold option views from an earlier bind, so they are removed
            // first or options would pile up.
            liItems.removeAllViews();
            View itemView;
            boolean isCurrent = false;
            String text = "xx";
            String buy_membertype = "xx";

            if (item.getId() == userMemberId) {
                isCurrent = true;
            }

            // A VIP on this tier gets the renew label with type "xx", a VIP on another tier gets
            // the upgrade label with "sj", and a non-VIP gets the open label with "gm". For
            // example, a VIP with member id 3 viewing tier 5 gets "sj".
            if (userIsVip) {
                if (isCurrent) {
                    text = "续费";
                    buy_membertype = "xx";
                } else {
                    text = "升级";
                    buy_membertype = "sj";
                }
            } else {
                text = "去开通";
                buy_membertype = "gm";
            }

            // One item_vip_area_item view is inflated per option; each shares the tier's label and
            // member type but uses its own id and price.
            for (final VipAreabBean.Cmld cmld : item.getCmld()) {
                itemView = View.inflate(context, R.layout.item_vip_area_item, null);
                TextView tvCmldName = (TextView) itemView.findViewById(R.id.tv_cmld_name);
                TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
                Button btBuy = (Button) itemView.findViewById(R.id.bt_buy);

                TextViewUtils.setText(tvCmldName, cmld.getName());
                // A zero price shows the free text in free_color; any other price is formatted by
                // covertYuanToString and shown with a yuan sign.
                if (cmld.getPrice() == 0) {
                    tvPrice.setText("免费");
                    tvPrice.setTextColor(CommonUtil.getColor(R.color.free_color));
                } else {
                    tvPrice.setText("￥" + CommonUtil.covertYuanToString(cmld.getPrice()));
                    tvPrice.setTextColor(CommonUtil.getColor(R.color.price_color));
                }
                CommonUtil.setGradientDrawable(btBuy, R.color.blue);
                btBuy.setText(text);

                // Copied into a final local so the anonymous click listener can capture it.
                final String finalBuy_membertype = buy_membertype;
                btBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user id of -1 means nobody is logged in. It is checked when the button
                        // is clicked, not when the row is bound, so logging in later takes effect
                        // without rebinding.
                        if (Setting.getInstance(context).getUserId() == -1) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Intent intent = new Intent(context, PayNewActivity.class);
                            // The option's id goes under both the member-id key and "comId".
                            intent.putExtra(Common.PAY_KEY_MEMBERID, cmld.getId());
                            intent.putExtra("comId", cmld.getId());
                            intent.putExtra(Common.PAY_KEY_MEMBERTYPE, finalBuy_membertype);
                            context.startActivity(intent);
                        }
                    }
                });

                liItems.addView(itemView);
            }
        } else {
            liItems.setVisibility(View.GONE);
        }

    }
}
