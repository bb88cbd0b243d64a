/*
 * Binds search results as rows of up to two tools, where each row is a map whose "m" and "m2"
 * entries fill the left and right cells. convert copies the entries into the shared m and m2
 * fields, then fills each present cell with name, description, icon and tag labels. It also
 * attaches a listener to each present cell that opens the tool's link and reports the click. An
 * absent cell is made invisible. Because rows come from recycled holders, convert sets the
 * visibility of cells, label rows and labels explicitly on each bind instead of relying on a fresh
 * layout.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.bean.ToolBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class ToolSearchAdapter extends BaseQuickAdapter<Map<String, ToolBean>, BaseViewHolder> {

    NetManager mNetManager;

    public ToolSearchAdapter() {
        // Uses the same two-cell tool_btn layout as the category list. The divider and toggle
        // buttons are never touched here, so they keep the layout's own visibility.
        super(R.layout.tool_btn);
        mNetManager = new NetManager(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, ToolBean> item) {
        // m and m2 are fields shared by all binds, so they are cleared first. Without that, a map
        // lacking "m2" would reuse the previous row's second tool. A missing key leaves the field
        // null, and that cell is hidden below.
        m = null;
        m2 = null;

        if(item.containsKey("m")){
            m = item.get("m");
        }
        if(item.containsKey("m2")){
            m2 = item.get("m2");
        }

        LinearLayout root = (LinearLayout) helper.getView(R.id.toolroot);
        // setPadding takes pixels: 30 left and right, 40 on top, 0 at the bottom.
        root.setPadding(30, 40, 30, 0);

        LinearLayout pply = (LinearLayout) helper.getView(R.id.pply);
        TextView name = (TextView) helper.getView(R.id.name);
        TextView des = (TextView) helper.getView(R.id.des);
        CircleImageView icon = (CircleImageView) helper.getView(R.id.icon);
        LinearLayout bqly = (LinearLayout) helper.getView(R.id.bqly);
        if (m != null) {
            pply.setVisibility(View.VISIBLE);
            name.setText(m.getTool_name());
            des.setText(m.getTool_des());
            Glide.with(mContext).load(m.getTool_icon()).placeholder(R.mipmap.tooldefault).into(icon);

            // keep the tool bound to this row for the click
            final ToolBean tool = m;
            pply.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // A missing or empty URL, or any exception while starting the VIEW intent,
                        // falls back to the toast telling the user to get the app from an app
                        // store.
                        if(tool.getTool_url() != null && tool.getTool_url().length() > 0) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(tool.getTool_url());
                            intent.setData(content_url);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.showStringToast(mContext, "请前往应用商店下载APP");
                        }
                    } catch (Exception e) {
                        ToastUtil.showStringToast(mContext, "请前往应用商店下载APP");
                    }
                    // The click is counted through tool/addClickCnt even when the link could not
                    // be opened, and the response is ignored.
                    Map<String, String> params = new HashMap<>();
                    params.put("toolid", tool.getTool_id() + "");

                    mNetManager.getMethodApiData("tool/addClickCnt", params).subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> response) {

                        }
                    });
                }
            });
            if (m.getTags() != null && m.getTags().length() > 0) {
                bqly.setVisibility(View.VISIBLE);
                String[] bqs = m.getTags().split(",");
                TextView bqtv1 = (TextView) helper.getView(R.id.bq1);
                TextView bqtv2 = (TextView) helper.getView(R.id.bq2);
                TextView bqtv3 = (TextView) helper.getView(R.id.bq3);
                TextView bqtv4 = (TextView) helper.getView(R.id.bq4);
                TextView bqtv5 = (TextView) helper.getView(R.id.bq5);
                // All five labels are hidden before matching, because a recycled holder may still
                // show labels from an earlier tool. For tags "国内,app" only the fifth and second
                // labels end up visible: APP matches in any case, the other words only exactly.
                bqtv1.setVisibility(View.GONE);
                bqtv2.setVisibility(View.GONE);
                bqtv3.setVisibility(View.GONE);
                bqtv4.setVisibility(View.GONE);
                bqtv5.setVisibility(View.GONE);
                //0:网页, 1:app, 2:国外, 3:插件, 4:国内
                for (String bq : bqs) {
                    if ("网页".equals(bq)) {//标签1 网页
                        bqtv1.setVisibility(View.VISIBLE);
                    }
                    if ("APP".equals(bq.toUpperCase())) {//标签2 APP
                        bqtv2.setVisibility(View.VISIBLE);
                    }
                    if ("国外".equals(bq)) {//标签3 国外
                        bqtv3.setVisibility(View.VISIBLE);
                    }
                    if ("插件".equals(bq)) {//标签4 插件
                        bqtv4.setVisibility(View.VISIBLE);
                    }
                    if ("国内".equals(bq)) {//标签5 国内
                        bqtv5.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no tags the whole label row is hidden, so a recycled holder drops an
                // earlier tool's labels.
                bqly.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE keeps the first cell's space in the row while hiding a recycled one.
            pply.setVisibility(View.INVISIBLE);
        }

        // The right cell mirrors the left one using the views with the 2 suffix.
        LinearLayout pply2 = (LinearLayout) helper.getView(R.id.pply2);
        if (m2 != null) {
            TextView name2 = (TextView) helper.getView(R.id.name2);
            TextView des2 = (TextView) helper.getView(R.id.des2);
            CircleImageView icon2 = (CircleImageView) helper.getView(R.id.icon2);
            LinearLayout bqly2 = (LinearLayout) helper.getView(R.id.bqly2);
            pply2.setVisibility(View.VISIBLE);
            name2.setText(m2.getTool_name());
            des2.setText(m2.getTool_des());
            Glide.with(mContext).load(m2.getTool_icon()).placeholder(R.mipmap.tooldefault).into(icon2);
            if (m2.getTags() != null && m2.getTags().length() > 0) {
                bqly2.setVisibility(View.VISIBLE);
                String[] bq2s = m2.getTags().split(",");
                TextView bq2tv1 = (TextView) helper.getView(R.id.bq12);
                TextView bq2tv2 = (TextView) helper.getView(R.id.bq22);
                TextView bq2tv3 = (TextView) helper.getView(R.id.bq32);
                TextView bq2tv4 = (TextView) helper.getView(R.id.bq42);
                TextView bq2tv5 = (TextView) helper.getView(R.id.bq52);
                // Reset for the same recycling reason as the left cell's labels.
                bq2tv1.setVisibility(View.GONE);
                bq2tv2.setVisibility(View.GONE);
                bq2tv3.setVisibility(View.GONE);
                bq2tv4.setVisibility(View.GONE);
                bq2tv5.setVisibility(View.GONE);
                //0:网页, 1:app, 2:国外, 3:插件, 4:国内
                for (String bq : bq2s) {
                    if ("网页".equals(bq)) {//标签1 网页
                        bq2tv1.setVisibility(View.VISIBLE);
                    }
                    if ("APP".equals(bq.toUpperCase())) {//标签2 APP
                        bq2tv2.setVisibility(View.VISIBLE);
                    }
                    if ("国外".equals(bq)) {//标签3 国外
                        bq2tv3.setVisibility(View.VISIBLE);
                    }
                    if ("插件".equals(bq)) {//标签4 插件
                        bq2tv4.setVisibility(View.VISIBLE);
                    }
                    if ("国内".equals(bq)) {//标签5 国内
                        bq2tv5.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                bqly2.setVisibility(View.GONE);
            }
            // keep the tool bound to this row for the click
            final ToolBean tool2 = m2;
            // Same open-then-count behaviour as the left cell, using the right tool's URL and id.
            pply2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (tool2.getTool_url() != null && tool2.getTool_url().length() > 0) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(tool2.getTool_url());
                            intent.setData(content_url);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.showStringToast(mContext, "请前往应用商店下载APP");
                        }
                    } catch (Exception e) {
                        ToastUtil.showStringToast(mContext, "请前往应用商店下载APP");
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("toolid", tool2.getTool_id() + "");

                    mNetManager.getMethodApiData("tool/addClickCnt", params).subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> response) {

                        }
                    });
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the empty right cell's space in the row.
            pply2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Overwritten by every convert call. The click listeners hold their own final copies, so later
     * binds do not change which tool a cell opens.
     */
    ToolBean m2 = null;
    ToolBean m = null;

}
