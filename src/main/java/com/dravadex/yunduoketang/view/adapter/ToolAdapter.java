/*
 * Builds a list of tool categories in which each row shows a category title and then its tools,
 * two to a line, and collapses to six tools once a category has more than six. getView inflates a
 * fresh row, works out from the category's morestatus how many tools to draw, and calls createItem
 * once for each pair of tools. createItem fills both cells, wires the open-link click and the
 * click-count request, and on the final pair shows an expand or collapse button. Those buttons
 * write morestatus on the shared bean and call notifyDataSetChanged, so the next getView pass
 * redraws the category with the new count.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.bean.ToolBean;
import com.dravadex.yunduoketang.view.bean.ToolTypeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied. morestatus is written back into these beans, so the expand
     * state lives with the caller's data.
     */
    private List<ToolTypeBean> datas;
    private Context mContext;

    public ToolAdapter(Context mContext, List<ToolTypeBean> datas) {
        super();
        this.mContext = mContext;
        this.datas = datas;
        mNetManager = new NetManager(mContext);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning false for every row keeps the whole row from being selectable. Taps still reach
     * the listeners on the inner cells and buttons.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used. That way tag1 always
        // starts empty instead of stacking cells from an earlier pass.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tool,
                null);
        v.setTag("" + position);
        TextView tv1 = v.findViewById(R.id.title1);
        LinearLayout tag1 = v.findViewById(R.id.tag1);
        ToolTypeBean bean = datas.get(position);
        tv1.setText(bean.getTag_name());
        if (bean.getItem_list() != null && bean.getItem_list().size() > 0) {
            int toolnum = bean.getItem_list().size();
            // morestatus as used here: -1 is treated as never toggled, 0 means six or fewer tools
            // and no toggle, 1 means collapsed to six, and 2 means expanded. For example, 9 tools
            // at -1 become 1 and draw 6; after the expand button sets 2, all 9 are drawn.
            if (toolnum <= 6) {
                bean.morestatus = 0;
            } else {
                if (bean.morestatus == -1) {
                    //按钮没动过
                    bean.morestatus = 1;
                    //只需要画6个
                    toolnum = 6;
                } else {
                    if (bean.morestatus == 1) {
                        toolnum = 6;
                    }
                }
            }
            // Each step draws one line holding a pair of tools. With an odd count the final step
            // has no second tool, so m2 stays null. Drawing 6 tools gives i = 0, 2, 4, which is
            // three lines.
            for (int i = 0; i < toolnum; i += 2) {
                ToolBean m = bean.getItem_list().get(i);
                ToolBean m2 = null;
                if (i + 1 < toolnum) {
                    m2 = bean.getItem_list().get(i + 1);
                }
                boolean last = false;
                // i is always even, so only one test can match: toolnum - 2 for an even count,
                // toolnum - 1 for an odd one. With 9 tools the last line is i = 8; with 6 tools it
                // is i = 4.
                if (i == toolnum - 1 || i == toolnum - 2) {
                    last = true;
                }
                tag1.addView(createItem(bean, m, m2, i, last));
            }
        }
        return v;
    }

    /**
     * 创建工具项目
     */
    LinearLayout createItem(final ToolTypeBean bean, final ToolBean m, final ToolBean m2, int pos, boolean lastRow) {
        // pos is the index of the pair's first tool. lastRow decides whether this line ends the
        // category with a divider or a toggle button.
        LinearLayout item = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.tool_btn, null);
        item.setTag(pos + "");
        LinearLayout pply = item.findViewById(R.id.pply);
        TextView name = item.findViewById(R.id.name);
        TextView des = item.findViewById(R.id.des);
        CircleImageView icon = item.findViewById(R.id.icon);
        LinearLayout bqly = item.findViewById(R.id.bqly);
        View bottom = item.findViewById(R.id.line);
        LinearLayout bottomMore = item.findViewById(R.id.more);
        LinearLayout bottomMore2 = item.findViewById(R.id.more2);
        // Every line gets both toggle listeners, but only the last line of a collapsible category
        // makes one visible. Expand sets 2 and collapse sets 1, and the rebuild from
        // notifyDataSetChanged then draws all tools or six.
        bottomMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                bean.morestatus = 2;
                notifyDataSetChanged();
            }
        });
        bottomMore2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bean.morestatus = 1;
                notifyDataSetChanged();
            }
        });
        // On the last line the divider is INVISIBLE when there is no toggle (status 0). It is GONE
        // when a button takes its place: more while collapsed (1), more2 while expanded (2).
        if (lastRow) {
            if (bean.morestatus == 0) {
                bottom.setVisibility(View.INVISIBLE);
            } else {
                bottom.setVisibility(View.GONE);
                if (bean.morestatus == 1) {
                    bottomMore.setVisibility(View.VISIBLE);
                } else {
                    bottomMore2.setVisibility(View.VISIBLE);
                }
            }
        } else {
            bottom.setVisibility(View.VISIBLE);
        }

        name.setText(m.getTool_name());
        des.setText(m.getTool_des());
        Glide.with(mContext).load(m.getTool_icon()).placeholder(R.mipmap.tooldefault).into(icon);

        // Tags arrive as one comma-separated string, and each piece is matched against the five
        // label words with no trimming. Only the APP check ignores case. Labels are only switched
        // on, which suffices because the line is freshly inflated.
        if (m.getTags() != null && m.getTags().length() > 0) {
            bqly.setVisibility(View.VISIBLE);
            String[] bqs = m.getTags().split(",");
            TextView bqtv1 = item.findViewById(R.id.bq1);
            TextView bqtv2 = item.findViewById(R.id.bq2);
            TextView bqtv3 = item.findViewById(R.id.bq3);
            TextView bqtv4 = item.findViewById(R.id.bq4);
            TextView bqtv5 = item.findViewById(R.id.bq5);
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
        }
        // The tap tries to open tool_url with a VIEW intent. A missing or empty URL, or any
        // exception from starting it, shows the toast telling the user to get the app from an app
        // store.
        pply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (m.getTool_url() != null && m.getTool_url().length() > 0) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(m.getTool_url());
                        intent.setData(content_url);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showStringToast(mContext, "请前往应用商店下载APP");
                    }
                } catch (Exception e) {
                    ToastUtil.showStringToast(mContext, "请前往应用商店下载APP");
                }
                // The click is counted by toolid whether or not the link opened, and the success
                // response is ignored.
                Map<String, String> params = new HashMap<>();
                params.put("toolid", m.getTool_id() + "");

                mNetManager.getMethodApiData("tool/addClickCnt", params).subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {

                    }
                });
            }
        });
        // The right cell is filled only when the pair has a second tool. It gets the same fields,
        // labels and open-then-count click as the left cell.
        if (m2 != null) {
            LinearLayout pply2 = item.findViewById(R.id.pply2);
            TextView name2 = item.findViewById(R.id.name2);
            TextView des2 = item.findViewById(R.id.des2);
            CircleImageView icon2 = item.findViewById(R.id.icon2);
            LinearLayout bqly2 = item.findViewById(R.id.bqly2);
            pply2.setVisibility(View.VISIBLE);
            name2.setText(m2.getTool_name());
            des2.setText(m2.getTool_des());
            Glide.with(mContext).load(m2.getTool_icon()).placeholder(R.mipmap.tooldefault).into(icon2);

            if (m2.getTags() != null && m2.getTags().length() > 0) {
                bqly2.setVisibility(View.VISIBLE);
                String[] bqs = m2.getTags().split(",");
                TextView bqtv1 = item.findViewById(R.id.bq12);
                TextView bqtv2 = item.findViewById(R.id.bq22);
                TextView bqtv3 = item.findViewById(R.id.bq32);
                TextView bqtv4 = item.findViewById(R.id.bq42);
                TextView bqtv5 = item.findViewById(R.id.bq52);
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
            }
            pply2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (m2.getTool_url() != null && m2.getTool_url().length() > 0) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(m2.getTool_url());
                            intent.setData(content_url);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.showStringToast(mContext, "请前往应用商店下载APP");
                        }
                    } catch (Exception e) {
                        ToastUtil.showStringToast(mContext, "请前往应用商店下载APP");
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("toolid", m2.getTool_id() + "");

                    mNetManager.getMethodApiData("tool/addClickCnt", params).subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> response) {

                        }
                    });
                }
            });
        }
        return item;
    }

    /**
     * Created in the constructor from the adapter's context and used by every cell's click
     * listener.
     */
    NetManager mNetManager;
}
