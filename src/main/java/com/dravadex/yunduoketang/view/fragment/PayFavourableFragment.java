/*
 * Shows the coupons the order allows, taken from the host PayNewActivity, and toggles their codes
 * in the selection set read from the activity's favourable view. Tapping a selected coupon removes
 * its code. Tapping any other coupon adds its code only if the activity's presenter accepts it,
 * given the current selection and the coupon-use-way flag. The done button asks the activity to
 * hide this panel.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.PayNewActivity;
import com.dravadex.yunduoketang.view.adapter.MyCouponAdapter;
import com.dravadex.yunduoketang.view.bean.AppPayNewBean;
import com.dravadex.yunduoketang.view.bean.MyCouponBean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.Set;

/**
 * 支付页选择优惠券:列出订单可用的优惠券,点选或取消,选中前按PayNewPresenter的规则校验
 */
public class PayFavourableFragment extends BaseFragment {
    @BindView(R.id.subject_history_view)
    RecyclerView subject_history_view;
    @BindView(R.id.my_course_empty)
    EmptyHintView myEmptyView;

    public static PayFavourableFragment newInstance() {
        return new PayFavourableFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_pay_favourable);
        ButterKnife.bind(this, mContentView);
        mTitle.setText("选择优惠券");
        // The cast assumes the host is PayNewActivity; any other host throws ClassCastException
        // here.
        PayNewActivity activity = (PayNewActivity) getActivity();
        AppPayNewBean bean = activity.getMAppPayNewBean();
        // Selection is kept as coupon codes, so two coupons with the same code toggle together.
        Set<String> selected = activity.getPayfavourableview().getSelectPayFavourableBeanList();
        MyCouponAdapter adapter = new MyCouponAdapter(bean.getAllowUsedCoupons(), 0);
        adapter.setSelected(selected);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position indexes the same list handed to the adapter, so it maps straight to the
            // tapped coupon.
            MyCouponBean.DataBean coupon = bean.getAllowUsedCoupons().get(position);
            // Removing needs no check; only adding goes through the presenter, which receives true
            // when getCouponsUseWay() is non-zero.
            if (selected.contains(coupon.getCode())) {
                selected.remove(coupon.getCode());
            } else if (activity.getPresenter().isValideForCouponsCanSelectWithPrice(bean.getCouponsUseWay() != 0, selected, coupon)) {
                selected.add(coupon.getCode());
            }
            // The list redraws even when the presenter rejects the coupon, so the rows always
            // match the set.
            adapter.notifyDataSetChanged();
        });
        subject_history_view.setLayoutManager(new LinearLayoutManager(getContext()));
        subject_history_view.setAdapter(adapter);
        // With no allowed coupons the hint view is shown over the empty list.
        boolean empty = CheckUtil.isEmpty(bean.getAllowUsedCoupons());
        myEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        myEmptyView.setHintContent("暂无可用优惠券");
        mContentView.findViewById(R.id.pay_favourable_done).setOnClickListener(v -> activity.hideFavourable());
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
