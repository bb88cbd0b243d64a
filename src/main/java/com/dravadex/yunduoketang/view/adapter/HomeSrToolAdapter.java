/*
 * Binds tool entries into two-column cards that show an icon, a name, a description and a row of
 * fixed badges chosen from a comma-separated tag string. A tap on the card tries to open the
 * tool's URL in whatever app handles it. It then reports the click to the server through the
 * NetManager built in the constructor. Each bind casts the context to Activity to read the screen
 * width, so the context must be an Activity.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.bean.ToolBean;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSrToolAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {
    Context context;
    NetManager mNetManager;

    public HomeSrToolAdapter(Context context, List<ToolBean> data) {
        super(R.layout.tool_btn2, data);
        this.context = context;
        mNetManager = new NetManager(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ToolBean item) {

        LinearLayout linearLayout = helper.getView(R.id.item_course_root);
        Display display = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        // two items per row
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // This is the same two-column split used for the report grid. For a 1080px screen where
        // 60dp is 180px, each card is 450px wide, and its height is left to the layout.
        linearParams.width = (width - DensityUtil.dip2px(context, 60)) / 2;
        linearLayout.setLayoutParams(linearParams);


        linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // An empty or null URL shows a toast asking the user to get the app from a store.
                // Any exception from parsing the URL or starting the activity, such as no app
                // handling the link, shows the same toast.
                try {
                    if (item.getTool_url() != null && item.getTool_url().length() > 0) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(item.getTool_url());
                        intent.setData(content_url);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.showStringToast(context, "请前往应用商店下载APP");
                    }
                } catch (Exception e) {
                    ToastUtil.showStringToast(context, "请前往应用商店下载APP");
                }

                //记录点击
                Map<String, String> addViewCountParams = new HashMap<>();
                // The click is counted after the open attempt, whatever its outcome, as a GET to
                // tool/addClickCnt with the tool id under "toolid". The success handler ignores
                // the reply.
                addViewCountParams.put("toolid", "" + item.getTool_id());
                mNetManager.getMethodApiData("tool/addClickCnt", addViewCountParams).subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // 啥也不干
                    }
                });

            }
        });


        ImageView imageView = helper.getView(R.id.icon);

        TextView name = helper.getView(R.id.name);
        TextView des = helper.getView(R.id.des);
        LinearLayout bqly = helper.getView(R.id.bqly);
        name.setText(item.getTool_name());
        des.setText(item.getTool_des());
        String icon = item.getTool_icon();
        // tooldefault shows while the icon loads and if it fails to load.
        Glide.with(context).load(icon).placeholder(R.mipmap.tooldefault).error(R.mipmap.tooldefault).into(imageView);
        // A null or empty tag string hides the whole badge row. Otherwise all five badges start
        // hidden, since cells are reused, and each comma-separated entry switches on its matching
        // badge.
        if (item.getTags() != null && item.getTags().length() > 0) {
            bqly.setVisibility(View.VISIBLE);
            String tarr[] = item.getTags().split(",");
            TextView tag1 = helper.getView(R.id.bq1);
            TextView tag2 = helper.getView(R.id.bq2);
            TextView tag3 = helper.getView(R.id.bq3);
            TextView tag4 = helper.getView(R.id.bq4);
            TextView tag5 = helper.getView(R.id.bq5);
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
            tag4.setVisibility(View.GONE);
            tag5.setVisibility(View.GONE);
            // Entries are matched exactly and without trimming, except the app badge, which
            // compares in upper case so "app" and "App" also match. For example "网页,app" shows bq1
            // and bq2. Unknown entries show nothing, and repeated entries change nothing.
            for (String name_str : tarr) {
                if ("网页".equals(name_str)) {
                    tag1.setVisibility(View.VISIBLE);
                }
                if ("APP".equals(name_str.toUpperCase())) {
                    tag2.setVisibility(View.VISIBLE);
                }
                if ("国外".equals(name_str)) {
                    tag3.setVisibility(View.VISIBLE);
                }
                if ("插件".equals(name_str)) {
                    tag4.setVisibility(View.VISIBLE);
                }
                if ("国内".equals(name_str)) {
                    tag5.setVisibility(View.VISIBLE);
                }
            }
        } else {
            bqly.setVisibility(View.GONE);
        }
    }
}
