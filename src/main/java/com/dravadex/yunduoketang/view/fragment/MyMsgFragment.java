/*
 * Shows one page of messages for a type, with the paging, refresh and empty view handled by
 * PagedListFragment. This class supplies the row adapter, the request and the row actions. Tapping
 * a row marks an unread message as read through the host and then opens the detail screen. A long
 * press asks for confirmation, then deletes through the host and removes the row locally without
 * reloading. The host MyMsgActivity provides the NetManager and the read and delete calls.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.MsgBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MsgDetailActivity;
import com.dravadex.yunduoketang.view.activity.MyMsgActivity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;

/**
 * 消息列表的一页:type 0全部、1已读、2未读;点开未读消息先标为已读,长按删除
 */
public class MyMsgFragment extends PagedListFragment<MyMsgFragment.MsgItem> {
    /**
     * 列表项:消息详情再加上编号和已读标记
     */
    public static class MsgItem extends MsgBean.DataBean {
        long id;
        /**
         * 0 means unread: the row shows a dot, and opening the message asks the host to mark it
         * read.
         */
        int read;
    }

    private MyMsgActivity mActivity;
    private int mType;

    public static MyMsgFragment newInstance(MyMsgActivity activity, int type) {
        MyMsgFragment fragment = new MyMsgFragment();
        // The host is set directly here; initView falls back to getActivity when this field is
        // null.
        fragment.mActivity = activity;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (mActivity == null) {
            // The cast requires the host activity to be a MyMsgActivity.
            mActivity = (MyMsgActivity) getActivity();
        }
        // Reads the type that newInstance puts into the arguments; it goes into every request.
        mType = getArguments().getInt("type");
        BaseQuickAdapter<MsgItem, BaseViewHolder> adapter = new BaseQuickAdapter<MsgItem, BaseViewHolder>(R.layout.item_my_msg, null) {
            @Override
            protected void convert(BaseViewHolder helper, MsgItem item) {
                helper.setText(R.id.msg_title, item.getTitle())
                        .setText(R.id.msg_time, item.getCreateTime())
                        .setVisible(R.id.msg_dot, item.read == 0);
            }
        };
        // mAdapter is set by initList on the next line; clicks can only arrive after that, so the
        // lookup is never made before it is set.
        adapter.setOnItemClickListener((a, view, position) -> open(mAdapter.getItem(position)));
        RecyclerView list = initList(R.layout.fragment_my_msg, adapter, "暂无消息");
        // Long clicks are attached per child view as it attaches, because only a normal click
        // listener is set on the adapter.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnLongClickListener(v -> {
                    // The position is read at press time, so it matches the row's current place; a
                    // removed row or one still waiting for layout gives -1 and is skipped.
                    int position = list.getChildAdapterPosition(v);
                    if (position >= 0) {
                        delete(position);
                    }
                    // Returning true consumes the long press, so no normal click follows.
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    void load(boolean isRefresh) {
        JsonObject params = BasicBean.newInstance(context);
        params.addProperty("token", Setting.getInstance(context).getToken());
        params.addProperty("userId", Setting.getInstance(context).getUserId());
        params.addProperty("type", mType);
        // The base class resets this to 1 on refresh and increases it after each successful page,
        // so load-more asks for the next page.
        params.addProperty("page", mNextRequestPage);
        params.addProperty("pageSize", PAGE_SIZE);
        mActivity.mNetManager.getApiData(UrlList.USER_QUERYMYMESSAGE, params, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        // Both indicators are stopped before parsing, so they end even when the
                        // response turns out to be an error.
                        mSwipeToLoadLayout.finishRefresh();
                        mSwipeToLoadLayout.finishLoadMore();
                        YunduoApiListResult<MsgItem> result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiListResult<MsgItem>>() {
                        });
                        // When parsing fails nothing is shown and the page counter stays put, so
                        // the next load asks for the same page again.
                        if (result == null) {
                            return;
                        }
                        if (result.getFlag() != 0) {
                            noticeError(result.getMsg());
                            return;
                        }
                        // showPage replaces the rows on refresh and appends them on load-more.
                        showPage(isRefresh, result.getData());
                    }
                });
    }

    private void open(MsgItem item) {
        if (item.read == 0) {
            // item.read is not changed here, so the dot stays until the list reloads, which
            // happens the next time the fragment becomes visible.
            mActivity.readMsg(item.id);
        }
        Intent intent = new Intent(context, MsgDetailActivity.class);
        // The whole item, with id and read flag, goes to the detail screen as JSON.
        intent.putExtra(MsgDetailActivity.KEY_MYMSG, JsonUtil.bean2Json(item));
        startActivity(intent);
    }

    private void delete(int position) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setText("确认删除该消息吗?");
        dialog.setOnclick(v -> {
            // Uses the position captured at the long press; the host sends the delete, and the row
            // goes away at once without waiting for a reply.
            mActivity.deleteMsg(mAdapter.getItem(position).id);
            mAdapter.remove(position);
            // Removing the last row shows the empty hint.
            emptyView.setVisibility(CheckUtil.isEmpty(mAdapter.getData()) ? View.VISIBLE : View.GONE);
        });
        dialog.show();
    }
}
