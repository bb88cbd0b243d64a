/*
 * Binds one rating bar per comment dimension. Whenever the user changes a bar, it posts a
 * CommentDetailStrEvent on the default EventBus carrying the dimension id and the new rating, and
 * subscribers to that event collect the scores.
 */
package com.dravadex.yunduoketang.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.CommentRatingBarBean;
import com.dravadex.yunduoketang.view.event.CommentDetailStrEvent;
import com.dravadex.yunduoketang.view.widget.ProperRatingBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentRatingBarAdapter extends BaseQuickAdapter<CommentRatingBarBean.CommentDetailsBean, BaseViewHolder> {

    private int startsOne = 0;

    public CommentRatingBarAdapter(int layoutResId, @Nullable List<CommentRatingBarBean.CommentDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentRatingBarBean.CommentDetailsBean item) {
        ProperRatingBar ratingBarOne = helper.getView(R.id.ratingBarOne);
        helper.setText(R.id.tvBarNameOne, item.getDimensionName());
        // The bar starts from the bean's stored rating.
        ratingBarOne.setRating(item.getRabNum());
        // The listener is replaced on every bind, so a recycled row reports the current item's id
        // rather than the one it showed before.
        ratingBarOne.setListener(rating -> EventBus.getDefault().post(new CommentDetailStrEvent(item.getId(), rating.getRating())));
    }
}
