/*
 * Shows a list of orders in a RecyclerView and supplies the paint, margins and visibility that a
 * divider decoration asks for. setData replaces the adapter's own list and addData appends to it,
 * and both refresh every row. onBindViewHolder hands the order at each position to Holder.setData,
 * which fills the row and shows the pay layout only for unpaid or failed orders. Row clicks on
 * such orders open PayNewActivity with the commodity and order ids. Cancel clicks on such orders
 * go to the listener set through setmOnItemClickListener, if one is set.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.PayNewActivity;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.Holder>
                                            implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    /**
     * The adapter's own list: setData and addData copy elements into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private ArrayList<OrderBean> mDatas = new ArrayList<>();
    /**
     * Used to inflate rows, read resources and strings, and start PayNewActivity.
     */
    Activity context;

    public MyOrderAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Clearing first makes the list match datas exactly; notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void setData(ArrayList<OrderBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing orders, but still refreshes the whole list rather than only the
     * added range.
     */
    public void addData(ArrayList<OrderBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyOrderAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params take effect.
        return new Holder(context.getLayoutInflater().inflate(R.layout.item_order_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderAdapter.Holder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public Paint dividerPaint(int i, RecyclerView recyclerView) {
        Paint p = new Paint();
        // The stroke width is 15 dp converted to pixels; for example, a density of 2.0 gives 30
        // px.
        p.setStrokeWidth(context.getResources().getDisplayMetrics().density * 15);
        p.setColor(context.getResources().getColor(R.color.gray_six));
        return p;
    }

    @Override
    public int dividerLeftMargin(int i, RecyclerView recyclerView) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int i, RecyclerView recyclerView) {
        return 0;
    }

    @Override
    public boolean shouldHideDivider(int i, RecyclerView recyclerView) {
        return false;
    }

    /**
     * An inner class, so its click handlers read the adapter's mDatas, context and listener
     * directly.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_course_name)
        TextView name;

        @BindView(R.id.order_order_num)
        TextView num;

        @BindView(R.id.order_order_time)
        TextView orderTime;

        @BindView(R.id.order_order_money)
        TextView cost;

        @BindView(R.id.order_pay_type)
        TextView type;

        @BindView(R.id.order_pay_status)
        TextView status;

        @BindView(R.id.order_pay_time)
        TextView payTime;

        @BindView(R.id.order_pay_retry)
        Button retry;

        @BindView(R.id.order_pay_cancel)
        Button cancel;

        @BindView(R.id.order_pay_layout)
        RelativeLayout payLayout;

        public Holder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.order_pay_cancel)
        void clickCancel() {
            // getAdapterPosition returns NO_POSITION (-1) when the row has no current adapter
            // position, for example after notifyDataSetChanged and before the next layout;
            // indexing mDatas with it would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            OrderBean order = mDatas.get(getAdapterPosition());
            // Forwards only orders with status 未支付 (unpaid) or 支付失败 (payment failed), and only
            // when a listener has been set; the cancel button itself is passed as the view.
            if ((order.getPayStatus().equals("未支付") || order.getPayStatus().equals("支付失败"))
                && CheckUtil.isNotEmpty(mOnItemClickListener)) {
                mOnItemClickListener.onItemClick(cancel, order, getAdapterPosition());
            }
        }

        @OnClick(R.id.order_item_root)
        void click() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            OrderBean order = mDatas.get(getAdapterPosition());
            // Only unpaid or failed orders open the payment screen; clicks on rows with any other
            // status do nothing.
            if (order.getPayStatus().equals("未支付") || order.getPayStatus().equals("支付失败")) {
                // The extras carry the commodity id under comId and the order id under orderId.
                Intent intent = new Intent(context, PayNewActivity.class);
                intent.putExtra("comId", mDatas.get(getAdapterPosition()).getCommodityId());
                intent.putExtra("orderId", mDatas.get(getAdapterPosition()).getId());
                context.startActivity(intent);
            }
        }

        /**
         * Every branch sets each view it controls, so a recycled row keeps nothing from the order
         * it showed before.
         */
        public void setData(OrderBean order) {
            String typeStr = "";
            // The commodity type, compared ignoring case, picks a label prefix; for example,
            // MEMBER with name X shows 会员:X. An unknown or null type gives no prefix.
            if ("COMMODITY_CLASS".equalsIgnoreCase(order.getCommdityType())) {
                //课程
                typeStr = "课程:";
            } else if ("COMMODITY_PACKAGE".equalsIgnoreCase(order.getCommdityType())) {
                typeStr = "主题课程:";
            } else if ("MEMBER".equalsIgnoreCase(order.getCommdityType())) {
                //会员
                typeStr = "会员:";
            } else if ("INTEGRAL".equalsIgnoreCase(order.getCommdityType())) {
                typeStr = "积分:";
            }
            name.setText(typeStr + order.getCommodityName());
            num.setText(context.getString(R.string.order_order_num, order.getOrderNum()));
            orderTime.setText(context.getString(R.string.order_order_time, order.getOrderTime()));
            // The pay price is converted to a double and formatted by covertYuanToString before it
            // fills the money string.
            cost.setText(context.getString(R.string.order_order_money, CommonUtil.covertYuanToString(order.getPayPrice().doubleValue())));
            if (CheckUtil.isNotEmpty(order.getPayType())) {
                type.setVisibility(View.VISIBLE);
                type.setText(context.getString(R.string.order_pay_type, order.getPayType()));
            } else {
                type.setVisibility(View.GONE);
            }
            // The status selects the status format and the pay layout visibility. 支付成功 (success)
            // uses the success text and format. Every other status uses the retry text and the
            // unpaid format. The pay layout appears only for unpaid and failed orders.
            if (order.getPayStatus().equals("支付成功")) {
                retry.setText(context.getString(R.string.order_pay_success));
                retry.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                // The format string is filled with the status and then parsed as HTML, so markup
                // in that resource is rendered.
                status.setText(Html.fromHtml(String.format(context.getString(R.string.order_pay_status_successed), order.getPayStatus())));
                payLayout.setVisibility(View.GONE);
            } else if (order.getPayStatus().equals("汇款中")) {
                retry.setText(context.getString(R.string.order_pay_retry));
                retry.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                status.setText(Html.fromHtml(String.format(context.getString(R.string.order_pay_status_unpay), order.getPayStatus())));
                payLayout.setVisibility(View.GONE);
            } else if (order.getPayStatus().equals("支付失败")) {
                retry.setText(context.getString(R.string.order_pay_retry));
                retry.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                status.setText(Html.fromHtml(String.format(context.getString(R.string.order_pay_status_unpay), order.getPayStatus())));
                payLayout.setVisibility(View.VISIBLE);
            } else if (order.getPayStatus().equals("未支付")) {
                retry.setText(context.getString(R.string.order_pay_retry));
                retry.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                status.setText(Html.fromHtml(String.format(context.getString(R.string.order_pay_status_unpay), order.getPayStatus())));
                payLayout.setVisibility(View.VISIBLE);
            } else {
                retry.setText(context.getString(R.string.order_pay_retry));
                retry.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                status.setText(Html.fromHtml(String.format(context.getString(R.string.order_pay_status_unpay), order.getPayStatus())));
                payLayout.setVisibility(View.GONE);
            }
            // Whether the pay time row shows depends on getPayTimeStr being non-empty, while its
            // text is built from getPayTime.
            if (CheckUtil.isEmpty(order.getPayTimeStr())) {
                payTime.setVisibility(View.GONE);
            } else {
                payTime.setText(context.getString(R.string.order_pay_time, order.getPayTime()));
                payTime.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setmOnItemClickListener(OnButtonClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Optional: clickCancel checks it before calling, so when it is unset, cancel clicks are
     * ignored.
     */
    private OnButtonClickListener mOnItemClickListener;

    public interface OnButtonClickListener {
        /**
         * Receives the clicked view, the order and its adapter position at the time of the click.
         */
        void onItemClick(View view, OrderBean orderBean, int position);
    }
}
