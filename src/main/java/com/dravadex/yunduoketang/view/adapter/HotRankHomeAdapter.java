/*
 * Binds the home page's hot-ranking block: one MainPageBean fills five LinearLayout containers
 * (courses, reports, news, cases, tools), and each gets at most its first three entries, marked
 * with rank icons 1 to 3. Each entry row opens its own target: course detail through
 * ModeController, the report or news detail activity, a case detail behind a membership check that
 * may show CaseVipDialog instead, or a tool's URL in an external viewer followed by a click-count
 * request through NetManager. Clicking a container itself opens HotRankActivity with a type
 * number. Every bind also copies the full lists into HotRankFragment's static fields.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.HotRankActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.NewsDetail2Activity;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuDetailActivity;
import com.dravadex.yunduoketang.view.bean.ToolBean;
import com.dravadex.yunduoketang.view.dialog.CaseVipDialog;
import com.dravadex.yunduoketang.view.fragment.HotRankFragment;
import com.dravadex.yunduoketang.view.fragment.presenter.HomePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotRankHomeAdapter extends BaseQuickAdapter<MainPageBean, BaseViewHolder> {

    Context context;
    NetManager mNetManager;
    public HomePresenter mHomePresenter;

    /**
     * Every row inflates item_home_mode1_hotrank_tab. The context is kept for inflating entries
     * and starting activities, and the NetManager built here is used only by the tool click to
     * report its click count.
     */
    public HotRankHomeAdapter(Context context, List<MainPageBean> list) {
        super(R.layout.item_home_mode1_hotrank_tab, list);
        this.context = context;
        mNetManager = new NetManager(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainPageBean item) {
        // Rows are recycled, so each container keeps only its title first; without this, rebinding
        // would append a fresh set of entries after the old ones.
        LinearLayout root1 = (LinearLayout)helper.getView(R.id.item_root1);
        root1.removeViews(1, root1.getChildCount() - 1);
        LinearLayout root2 = (LinearLayout)helper.getView(R.id.item_root2);
        root2.removeViews(1, root2.getChildCount() - 1);
        LinearLayout root3 = (LinearLayout)helper.getView(R.id.item_root3);
        root3.removeViews(1, root3.getChildCount() - 1);
        LinearLayout root4 = (LinearLayout)helper.getView(R.id.item_root4);
        root4.removeViews(1, root4.getChildCount() - 1);
        LinearLayout root5 = (LinearLayout)helper.getView(R.id.item_root5);
        root5.removeViews(1, root5.getChildCount() - 1);

        // A null or empty list leaves its container with only its title, but it stays clickable
        // through the listener set below.
        if(item.getHotrankCourse() != null && item.getHotrankCourse().size() > 0){
            // index counts from 1, so it both picks the rank icon and stops the loop after the
            // third entry.
            int index = 0;
            for (final CourseBean course : item.getHotrankCourse()) {
                index++;
                // Entry views are inflated with no parent and then added by hand, so the number of
                // children in root1 follows the list length, up to three.
                LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_homehotrankname_tab, null);
                ImageView icon = (ImageView)layout.findViewById(R.id.itemicon11);
                TextView name = (TextView)layout.findViewById(R.id.itemname11);
                name.setText(course.getName());
                // Entries in the first four sections are white text; tool entries use grey.
                name.setTextColor(0xffffffff);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModeController.startCourseDetailActivity(context, 0, course.getClassTypeId());
                    }
                });
                if(index == 1){
                    icon.setImageResource(R.mipmap.hotrank_icon1);
                }else if(index == 2){
                    icon.setImageResource(R.mipmap.hotrank_icon2);
                }else if(index == 3){
                    icon.setImageResource(R.mipmap.hotrank_icon3);
                }
                root1.addView(layout);
                // Stops after three entries, or at the list's end if that comes first. A list of 5
                // adds entries 1 to 3 with icons 1, 2 and 3; a list of 2 adds two entries and only
                // icons 1 and 2.
                if(index == 3 || index >= item.getHotrankCourse().size()){
                    break;
                }
            }
        }

        if(item.getHotrankReport() != null && item.getHotrankReport().size() > 0){
            int index = 0;
            for (final NewsListBean report : item.getHotrankReport()) {
                index++;
                LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_homehotrankname_tab, null);
                ImageView icon = (ImageView)layout.findViewById(R.id.itemicon11);
                TextView name = (TextView)layout.findViewById(R.id.itemname11);
                name.setText(report.getNewsTitle());
                name.setTextColor(0xffffffff);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports and news both pass newsId and a fixed title, but reports open
                        // NewsDetail2Activity while news opens NewsDetailActivity.
                        Intent intent = new Intent(HotRankHomeAdapter.this.context, NewsDetail2Activity.class);
                        intent.putExtra("newsId", report.getId());
                        intent.putExtra("title", "行业报告");
                        context.startActivity(intent);
                    }
                });
                if(index == 1){
                    icon.setImageResource(R.mipmap.hotrank_icon1);
                }else if(index == 2){
                    icon.setImageResource(R.mipmap.hotrank_icon2);
                }else if(index == 3){
                    icon.setImageResource(R.mipmap.hotrank_icon3);
                }
                root2.addView(layout);
                if(index == 3 || index >= item.getHotrankReport().size()){
                    break;
                }
            }
        }

        if(item.getHotrankNews() != null && item.getHotrankNews().size() > 0){
            int index = 0;
            for (final NewsListBean news : item.getHotrankNews()) {
                index++;
                LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_homehotrankname_tab, null);
                ImageView icon = (ImageView)layout.findViewById(R.id.itemicon11);
                TextView name = (TextView)layout.findViewById(R.id.itemname11);
                name.setText(news.getNewsTitle());
                name.setTextColor(0xffffffff);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HotRankHomeAdapter.this.context, NewsDetailActivity.class);
                        intent.putExtra("newsId", news.getId());
                        intent.putExtra("title", "行业动态");
                        context.startActivity(intent);
                    }
                });
                if(index == 1){
                    icon.setImageResource(R.mipmap.hotrank_icon1);
                }else if(index == 2){
                    icon.setImageResource(R.mipmap.hotrank_icon2);
                }else if(index == 3){
                    icon.setImageResource(R.mipmap.hotrank_icon3);
                }
                root3.addView(layout);
                if(index == 3 || index >= item.getHotrankNews().size()){
                    break;
                }
            }
        }

        // Case entries are built like the other sections; only their click adds the membership
        // check below.
        if(item.getHotrankCase() != null && item.getHotrankCase().size() > 0){
            int index = 0;
            for (final ZhikuListBean zhiku : item.getHotrankCase()) {
                index++;
                LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_homehotrankname_tab, null);
                ImageView icon = (ImageView)layout.findViewById(R.id.itemicon11);
                TextView name = (TextView)layout.findViewById(R.id.itemname11);
                name.setText(zhiku.getTitle());
                name.setTextColor(0xffffffff);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断是否需要验证权限
                        boolean isNeedVip = false;
                        // The check applies only when the item's year is after 2019 and the stored
                        // school id equals the value compared here. Any other case opens the
                        // detail directly.
                        if(zhiku.getYear() > 2019 && Setting.getInstance(YunApplation.context).getSchoolId() == 125710){//指定学校并且年份大于2019
                            // Access is allowed only for a logged-in user with memberId 26 and a
                            // bought length of at least 12, and then only until the end time
                            // below. A missing user or field, or any other value, asks for VIP.
                            if(MainActivity.userBean != null && MainActivity.userBean.getMemberId() != null && MainActivity.userBean.getMemberId() == 26 && MainActivity.userBean.getMemberBuyLength() != null && MainActivity.userBean.getMemberBuyLength() >= 12){

                                // A null end time stays 0, which today's time always reaches, so
                                // such a user is asked for VIP.
                                long endTime = 0;
                                if(MainActivity.userBean.getMemberEndTime() != null){
                                    endTime = MainActivity.userBean.getMemberEndTime().getTime();
                                }
                                long nowTime = 0;
                                // Formatting and re-parsing with yyyy-MM-dd gives midnight of
                                // today in local time. If parsing fails, nowTime stays 0.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String nowString = sdf.format(new Date());
                                try {
                                    nowTime = sdf.parse(nowString).getTime();
                                } catch (Exception e) {
                                }
                                // The comparison uses today's midnight, so an end time anywhere
                                // later today still allows access. An end time equal to today's
                                // midnight, or earlier, counts as expired.
                                if(nowTime >= endTime){
                                    isNeedVip = true;
                                }
                            }else{
                                isNeedVip = true;
                            }
                        }
                        if (isNeedVip) {
                            CaseVipDialog dialog = new CaseVipDialog(context, R.mipmap.casevip);
                            dialog.show();
                        }else{
                            Intent intent = new Intent(HotRankHomeAdapter.this.context, ZhikuDetailActivity.class);
                            intent.putExtra("id", zhiku.getId());
                            context.startActivity(intent);
                        }
                    }
                });
                if(index == 1){
                    icon.setImageResource(R.mipmap.hotrank_icon1);
                }else if(index == 2){
                    icon.setImageResource(R.mipmap.hotrank_icon2);
                }else if(index == 3){
                    icon.setImageResource(R.mipmap.hotrank_icon3);
                }
                root4.addView(layout);
                if(index == 3 || index >= item.getHotrankCase().size()){
                    break;
                }
            }
        }

        if(item.getHotrankTool() != null && item.getHotrankTool().size() > 0){
            int index = 0;
            for (final ToolBean tool : item.getHotrankTool()) {
                index++;
                LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_homehotrankname_tab, null);
                ImageView icon = (ImageView)layout.findViewById(R.id.itemicon11);
                TextView name = (TextView)layout.findViewById(R.id.itemname11);
                name.setText(tool.getTool_name());
                name.setTextColor(0xff949494);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A null or empty URL shows the "download the app" toast. So does any
                            // exception while parsing the URL or starting the view intent, such as
                            // no app able to handle it.
                            if (tool.getTool_url() != null && tool.getTool_url().length() > 0) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(tool.getTool_url());
                                intent.setData(content_url);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showStringToast(context, "请前往应用商店下载APP");
                            }
                        }catch (Exception e){
                            ToastUtil.showStringToast(context, "请前往应用商店下载APP");
                        }
                        // The click count is sent after the open attempt, whether or not that
                        // attempt worked. The success handler ignores the response, so nothing on
                        // screen depends on it.
                        Map<String, String> map = new HashMap<>();
                        map.put("toolid", tool.getTool_id() + "");
                        mNetManager.getMethodApiData("tool/addClickCnt", map).subscribe(new BaseSubscriber<Response<String>>() {
                            @Override
                            protected void onHandleSuccess(Response<String> response) {

                            }
                        });
                    }
                });
                if(index == 1){
                    icon.setImageResource(R.mipmap.hotrank_icon1);
                }else if(index == 2){
                    icon.setImageResource(R.mipmap.hotrank_icon2);
                }else if(index == 3){
                    icon.setImageResource(R.mipmap.hotrank_icon3);
                }
                root5.addView(layout);
                if(index == 3 || index >= item.getHotrankTool().size()){
                    break;
                }
            }
        }

        // Container-to-type mapping in HotRankActivity: root1 to 1, root2 to 2, root3 to 3, root5
        // (tools) to 4 and root4 (cases) to 5.
        root5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HotRankHomeAdapter.this.context, HotRankActivity.class);
                intent.putExtra("type", 4);
                HotRankHomeAdapter.this.context.startActivity(intent);
            }
        });
        // Static fields receive the full lists, not just the three shown, and each bind overwrites
        // the values from the previous one.
        HotRankFragment.hotrankTool = item.getHotrankTool();
        root1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HotRankHomeAdapter.this.context, HotRankActivity.class);
                intent.putExtra("type", 1);
                HotRankHomeAdapter.this.context.startActivity(intent);
            }
        });
        root2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HotRankHomeAdapter.this.context, HotRankActivity.class);
                intent.putExtra("type", 2);
                HotRankHomeAdapter.this.context.startActivity(intent);
            }
        });
        root3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HotRankHomeAdapter.this.context, HotRankActivity.class);
                intent.putExtra("type", 3);
                HotRankHomeAdapter.this.context.startActivity(intent);
            }
        });
        root4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HotRankHomeAdapter.this.context, HotRankActivity.class);
                intent.putExtra("type", 5);
                HotRankHomeAdapter.this.context.startActivity(intent);
            }
        });

        HotRankFragment.hotrankCourse = item.getHotrankCourse();
        HotRankFragment.hotrankReport = item.getHotrankReport();
        HotRankFragment.hotrankNews = item.getHotrankNews();
        HotRankFragment.hotrankCase = item.getHotrankCase();
    }
}
