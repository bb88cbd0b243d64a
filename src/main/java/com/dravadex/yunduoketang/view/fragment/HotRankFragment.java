/*
 * Builds a ranking page for one content type. newsInstance stores the type in the arguments, and
 * initView reads it, inflates a footer holding a banner and an inner list, and fills that list
 * from the matching shared static ranking list through its cell adapter. A child click on a row
 * opens a detail screen, an external link or a membership dialog, and the tool branch also reports
 * the click to the server. The outer list's adapter gets no data, so the footer is all it shows.
 * The visibility callbacks do nothing.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.NewsDetail2Activity;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuDetailActivity;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HotRankCellCaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HotRankCellCourseAdapter;
import com.dravadex.yunduoketang.view.adapter.HotRankCellNewsAdapter;
import com.dravadex.yunduoketang.view.adapter.HotRankCellReportAdapter;
import com.dravadex.yunduoketang.view.adapter.HotRankCellToolAdapter;
import com.dravadex.yunduoketang.view.bean.ToolBean;
import com.dravadex.yunduoketang.view.dialog.CaseVipDialog;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HotRankFragment extends BaseFragment {
    /**
     * Ranking data shared by all instances. This class only reads these lists, handing the one
     * that matches type to its adapter when initView runs, so they must be filled before the view
     * is built for any rows to appear.
     */
    public static ArrayList<CourseBean> hotrankCourse;
    public static ArrayList<NewsListBean> hotrankNews;
    public static ArrayList<NewsListBean> hotrankReport;
    public static ArrayList<ToolBean> hotrankTool;
    public static ArrayList<ZhikuListBean> hotrankCase;
    HotRankCellCourseAdapter hotRankCellCourseAdapter;
    HotRankCellNewsAdapter hotRankCellNewsAdapter;
    HotRankCellReportAdapter hotRankCellReportAdapter;
    HotRankCellToolAdapter hotRankCellToolAdapter;
    private int type;//1课程、2报告、3资讯、4工具、5案例

    /**
     * This is the path that sets the "type" argument. initView calls getArguments() without a null
     * check, so a fragment made with the bare constructor fails there.
     */
    public static HotRankFragment newsInstance(int type) {
        HotRankFragment newsFragment = new HotRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_hotranklist);
        ButterKnife.bind(this, mContentView);
        // Created here because the tool click listener uses it for the click-count request.
        mNetManager = new NetManager(context);
        // A missing key falls back to 1, the course ranking.
        type = getArguments().getInt("type", 1);
        baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        baserc.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with null data and the inflated view below goes in as its footer, so
        // the page consists of the banner plus the inner ranking list.
        baseAdapter = new HomeBaseAdapter(context, null);
        baserc.setAdapter(baseAdapter);
        View emptyview = View.inflate(context, R.layout.item_allhotrank, null);
        ImageView schoolbanner = (ImageView) emptyview.findViewById(R.id.schoolbanner);
        RecyclerView header = (RecyclerView) emptyview.findViewById(R.id.header);

        header.setOverScrollMode(View.OVER_SCROLL_NEVER);
        header.setLayoutManager(new LinearLayoutManager(context));
        // Each branch sets a banner image, an adapter over one static list and a click handler for
        // one type. A type outside 1 to 5 leaves the header list without an adapter and the banner
        // as the layout defines it.
        if (type == 1) {
            schoolbanner.setImageResource(R.mipmap.hotranktou3);
            hotRankCellCourseAdapter = new HotRankCellCourseAdapter(context, hotrankCourse);
            header.setAdapter(hotRankCellCourseAdapter);
            hotRankCellCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseBean bean = (CourseBean) adapter.getItem(position);
                    ModeController.startCourseDetailActivity(context, 0, bean.getClassTypeId());
                }
            });
        } else if (type == 2) {
            schoolbanner.setImageResource(R.mipmap.hotranktou1);
            hotRankCellReportAdapter = new HotRankCellReportAdapter(context, hotrankReport);
            header.setAdapter(hotRankCellReportAdapter);
            hotRankCellReportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    NewsListBean bean = (NewsListBean) adapter.getItem(position);
                    // Reports here and news in the next branch open different detail activities
                    // but pass the same extras: the item id as "newsId" and a fixed title.
                    Intent intent = new Intent(context, NewsDetail2Activity.class);
                    intent.putExtra("newsId", bean.getId());
                    intent.putExtra("title", "行业报告");
                    context.startActivity(intent);
                }
            });
        } else if (type == 3) {
            schoolbanner.setImageResource(R.mipmap.hotranktou2);
            hotRankCellNewsAdapter = new HotRankCellNewsAdapter(context, hotrankNews);
            header.setAdapter(hotRankCellNewsAdapter);
            hotRankCellNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    NewsListBean bean = (NewsListBean) adapter.getItem(position);
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("newsId", bean.getId());
                    intent.putExtra("title", "行业动态");
                    context.startActivity(intent);
                }
            });
        } else if (type == 4) {
            schoolbanner.setImageResource(R.mipmap.hotgongbanner);
            hotRankCellToolAdapter = new HotRankCellToolAdapter(context, hotrankTool);
            header.setAdapter(hotRankCellToolAdapter);
            hotRankCellToolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ToolBean bean = (ToolBean) adapter.getItem(position);
                    // A non-empty URL opens in whatever app handles ACTION_VIEW. A null or empty
                    // URL, or an exception while parsing or starting the activity (such as no
                    // handler being found), shows the same toast.
                    try {
                        if (bean.getTool_url() != null && bean.getTool_url().length() > 0) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(bean.getTool_url()));//指定页面
                            context.startActivity(intent);
                        } else {
                            ToastUtil.showStringToast(context, "请前往应用商店下载APP");
                        }
                    } catch (Exception e) {
                        ToastUtil.showStringToast(context, "请前往应用商店下载APP");
                    }
                    // Runs after the open attempt whether or not it worked, sending the tool id as
                    // a string to tool/addClickCnt; the success handler is empty, so the reply is
                    // ignored.
                    Map map = new HashMap();
                    map.put("toolid", "" + bean.getTool_id());
                    mNetManager.getMethodApiData("tool/addClickCnt", map)
                            .subscribe(new BaseSubscriber<Response<String>>() {
                                @Override
                                protected void onHandleSuccess(Response<String> response) {

                                }
                            });
                }
            });
        }else if (type == 5) {
            schoolbanner.setImageResource(R.mipmap.hotcasebanner);
            hotRankCellCaseAdapter = new HotRankCellCaseAdapter(context, hotrankCase);
            header.setAdapter(hotRankCellCaseAdapter);
            hotRankCellCaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ZhikuListBean zhikuListBean = (ZhikuListBean) adapter.getItem(position);
                    // needvip set to true leads to the detail screen below, and false leads to
                    // CaseVipDialog.
                    boolean needvip = false;
                    // 该学校2019年以后的案例只对未过期的年度会员(memberId为26)开放
                    if (zhikuListBean.getYear() > 2019 && Setting.getInstance(YunApplation.context).getSchoolId() == 125710) {
                        // Each user field is null-checked before it is unboxed. A logged-out user,
                        // another memberId, or a buy length under 12 falls to the else branch and
                        // gets the dialog.
                        if (MainActivity.userBean != null && MainActivity.userBean.getMemberId() != null && MainActivity.userBean.getMemberId() == 26 && MainActivity.userBean.getMemberBuyLength() != null && MainActivity.userBean.getMemberBuyLength() >= 12) {
                            // A null end time leaves receiveTime at 0, so the check below treats
                            // it as expired and the dialog shows.
                            long receiveTime = 0;
                            if (MainActivity.userBean.getMemberEndTime() != null)
                                receiveTime = MainActivity.userBean.getMemberEndTime().getTime();
                            // Formatting today as yyyy-MM-dd and parsing it back gives local
                            // midnight of today, so the end time is compared with the start of the
                            // day. An end time of today at 15:00 is later than midnight and still
                            // opens the detail, while one from yesterday makes time >= receiveTime
                            // and shows the dialog.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String today = simpleDateFormat.format(new Date());
                            long time = 0;
                            try {
                                // If parsing throws, time stays 0, which is >= receiveTime only
                                // when receiveTime is also 0.
                                time = simpleDateFormat.parse(today).getTime();
                            } catch (Exception e) {
                            }
                            if (time >= receiveTime) {
                                needvip = false;
                            } else {
                                needvip = true;
                            }
                        } else {
                            needvip = false;
                        }
                    } else {
                        // Cases from 2019 or earlier, or from any other school id, open the detail
                        // for every user.
                        needvip = true;
                    }
                    if (needvip) {
                        Intent intent = new Intent(context, ZhikuDetailActivity.class);
                        intent.putExtra("id", zhikuListBean.getId());
                        context.startActivity(intent);
                    } else {
                        CaseVipDialog caseVipDialog = new CaseVipDialog(context, R.mipmap.casevip);
                        caseVipDialog.show();
                    }

                }
            });
        }
        baseAdapter.addFooterView(emptyview);
    }

    /**
     * Filled by ButterKnife.bind in initView through HotRankFragment_ViewBinding, so it is null
     * before that call.
     */
    @BindView(R.id.rv_table)
    RecyclerView baserc;
    NetManager mNetManager;
    HomeBaseAdapter baseAdapter;

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    /**
     * Set only in the type 5 branch, just as each other cell adapter field is set only in its own
     * branch.
     */
    HotRankCellCaseAdapter hotRankCellCaseAdapter;

}
