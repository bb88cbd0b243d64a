/*
 * Builds a "find courses" screen out of views added as footers to an adapter whose own data is
 * empty. The sections are a rotating news ticker, a "colleagues are learning" grid, a specialist
 * card with up to three courses, and up to three hot courses. The content comes from four static
 * lists, and `showData` renders them again only when the static `isrefresh` flag is set at the
 * moment the fragment becomes visible. Each section view is inflated and added once; later calls
 * only refresh its contents and visibility. A chain of `CountDownTimer`s drives the ticker, and
 * `onDestroy` cancels it.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.QuickNewModel;
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;
import com.dravadex.yunduoketang.newapp.act.EntChooseCourseAct;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.NewHuiActivity;
import com.dravadex.yunduoketang.view.activity.NewsDetail2Activity;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuDetailActivity;
import com.dravadex.yunduoketang.view.activity.ZhuanDetailActivity;
import com.dravadex.yunduoketang.view.activity.ZhuanGroupAct;
import com.dravadex.yunduoketang.view.activity.dmt.DMTHomeController;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode1Adapter;
import com.dravadex.yunduoketang.view.adapter.HomeModeEntCourseAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EntFindFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.rv_table)
    RecyclerView mTable;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    private CountDownTimer countDownTimer;

    private HomeBaseAdapter baseAdapter;


    /**
     * The four lists are static and are never assigned in this class, only read, so other code
     * must fill them and then set `isrefresh` to true for the next visibility callback to render
     * them.
     */
    public static List<QuickNewModel> kuailist;
    public static List<CourseBeanSection> tuijianlist;
    public static List<CourseBean> entlearnlist;
    public static List<SpecialistModel> zhuanlist;
    /**
     * Checked and cleared by both visibility callbacks, so each time it is set it causes exactly
     * one `showData` pass.
     */
    public static boolean isrefresh = false;
    LinearLayout kuaiView = null;
    /**
     * Index of the ticker item shown now. The timer advances it and the ticker click handler reads
     * it, so a tap opens whichever headline is visible at that moment.
     */
    private int kuaipage = 0;//快讯分页下标
    /**
     * Each section view stays null until its show method first runs. That method inflates it and
     * adds it as a footer, and the null check stops a second `showData` from adding duplicate
     * footers.
     */
    LinearLayout cviewxue = null;
    LinearLayout cviewzhuan = null;
    LinearLayout cviewhot = null;
    View footempty = null;
    public static EntFindFragment newInstance() {
        return new EntFindFragment();
    }

    @Override
    protected void setListener() {
    }

    /**
     * Puts the "no courses" text into the hint view and shows it. `showData` calls this only when
     * all four lists are null or empty.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild build = new SimplifySpanBuild();
        build.append(new SpecialTextUnit("暂无课程."));
        emptyView.setHintContent(build.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.new_layout_activity_rv);
        ButterKnife.bind(this, mContentView);
        mTitle.setText("发现课程");
        // Both refresh and load-more are turned off, so new data arrives only through the static
        // lists and `showData`.
        swipeToLoadLayout.setEnableLoadMore(false);
        swipeToLoadLayout.setEnableRefresh(false);
        mTable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTable.setLayoutManager(new LinearLayoutManager(getContext()));
        // The main adapter gets no items of its own. Every visible section is a footer view added
        // by the show methods, in the order `showData` first calls them.
        baseAdapter = new HomeBaseAdapter(getActivity(),null);
        mTable.setAdapter(baseAdapter);

    }

    @Override
    public void onDestroy() {
        // Cancelling here stops the self-restarting ticker chain from updating a text view after
        // the fragment is destroyed.
        if (CheckUtil.isNotEmpty(countDownTimer))
            countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Starts a single 3-second countdown. `onTick` does nothing, and `onFinish` moves to the next
     * headline and calls this method again, so the headline changes every 3 seconds for as long as
     * `kuailist` is non-null.
     */
    void setQuickTimer(final TextView content) {
        countDownTimer = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (CheckUtil.isNotEmpty(countDownTimer))
                    countDownTimer.cancel();
                if (kuailist != null) {
                    // The index wraps back to the start. With 3 items the shown index goes 0, 1,
                    // 2, 0, 1, and so on.
                    if (kuaipage + 1 < kuailist.size()) {
                        kuaipage = kuaipage + 1;
                        content.setText(kuailist.get(kuaipage).getName());
                    } else {
                        kuaipage = 0;
                        content.setText(kuailist.get(kuaipage).getName());
                    }
                    // Restarting from `onFinish` makes a new timer and stores it in
                    // `countDownTimer`, so `onDestroy` and `showKuai` always cancel the newest
                    // one.
                    setQuickTimer(content);
                }

            }
        }.start();
    }

    /**
     * Cancels any running ticker timer and resets the index to 0 before rendering. Without this,
     * calling `showData` again would leave an old timer chain running alongside the new one.
     */
    void showKuai(){
        if (CheckUtil.isNotEmpty(countDownTimer))
            countDownTimer.cancel();
        kuaipage=0;
        if (kuaiView==null){
            kuaiView = (LinearLayout) View.inflate(getActivity(),R.layout.view_home_rv_kuaixun,null);
            baseAdapter.addFooterView(kuaiView);
            kuaiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads `kuaipage` when the tap happens, not when the listener is created, so
                    // the link matches the headline currently shown. An empty or null link does
                    // nothing.
                    String href = kuailist.get(kuaipage).getClick_url();
                    if (href!=null&&href.length()>0){
                        int type = kuailist.get(kuaipage).getClick_type();
                        // Type 0 tries to match the link to an in-app screen, and any link that is
                        // not matched opens in the built-in browser. Type 1 hands the link to the
                        // system. Any other type is ignored.
                        if (type==0){
                            //在应用内打开，无法识别的地址用内置浏览器打开
                            boolean inapp = false;
                            // Strips 12 characters from the front and 8 from the end of
                            // `ROOT_URL`. The remainder is the prefix that the path checks below
                            // match against.
                            String baseurl = UrlList.ROOT_URL.substring(12,UrlList.ROOT_URL.length()-8);
                            // The branches are checked in order and only the first match is used.
                            // A link that contains "dmt" anywhere goes to the DMT home screen even
                            // if it also matches a later path.
                            if (href.contains("dmt")){
                                inapp = true;
                                Intent intent = new Intent(EntFindFragment.this.context, DMTHomeController.class);
                                startActivity(intent);
                            }else if (href.contains("会员")){
                                inapp = true;
                                Intent intent = new Intent(EntFindFragment.this.context, NewHuiActivity.class);
                                startActivity(intent);
                            }else if (href.contains(baseurl+"/sysConfigItem/selectDetail/")){
                                long cid = 0;
                                try{
                                    // The id is the text after the last "/". For a link ending in
                                    // "/selectDetail/42" the id is 42. A non-numeric tail leaves
                                    // the id at 0, and then `inapp` stays false and the link falls
                                    // through to the browser.
                                    cid = Integer.parseInt(href.substring(href.lastIndexOf("/")+1,href.length()));
                                }catch (Exception ex){
                                }
                                if (cid>0){
                                    inapp = true;
                                    ModeController.startCourseDetailActivity2(EntFindFragment.this.context,0,cid);
                                }

                            }else if (href.contains(baseurl+"/classPackage/classPackageDetail/")){
                                int cid = 0;
                                try{
                                    cid = Integer.parseInt(href.substring(href.lastIndexOf("/")+1,href.length()));
                                }catch (Exception ex){
                                }
                                if (cid>0){
                                    inapp = true;
                                    ModeController.startCoursePackageActivity(EntFindFragment.this.context,cid);
                                }

                            }else if (href.contains(baseurl+"/sysNews/findNewsById/")){
                                int cid = 0;
                                try{
                                    cid = Integer.parseInt(href.substring(href.lastIndexOf("/")+1,href.length()));
                                }catch (Exception ex){
                                }
                                if (cid>0){
                                    inapp = true;
                                    Intent intent = new Intent(EntFindFragment.this.context, NewsDetailActivity.class);
                                    intent.putExtra("newsId",cid);
                                    intent.putExtra("title","行业动态");
                                    startActivity(intent);
                                }

                            }else if (href.contains(baseurl+"/sysNews/findReportById/")){
                                int cid = 0;
                                try{
                                    cid = Integer.parseInt(href.substring(href.lastIndexOf("/")+1,href.length()));
                                }catch (Exception ex){
                                }
                                if (cid>0){
                                    inapp = true;
                                    Intent intent = new Intent(EntFindFragment.this.context, NewsDetail2Activity.class);
                                    intent.putExtra("newsId",cid);
                                    intent.putExtra("title","行业报告");
                                    startActivity(intent);
                                }

                            }else if (href.contains(baseurl+"/wapzhikudetails.html?id=")){
                                //判断是否是知库
                                int cid = 0;
                                try{
                                    cid = Integer.parseInt(href.substring(href.lastIndexOf("=")+1,href.length()));
                                }catch (Exception ex){
                                }
                                if (cid>0){
                                    inapp = true;
                                    Intent intent = new Intent(EntFindFragment.this.context, ZhikuDetailActivity.class);
                                    intent.putExtra("id",cid);
                                    startActivity(intent);
                                }
                            }

                            // Reached for any type-0 link that matched no branch, or whose parsed
                            // id was not positive. The link opens in the built-in browser with its
                            // title bar hidden.
                            if (!inapp){
                                Intent intent = new Intent(EntFindFragment.this.context, YunduoBrowerActivity.class);
                                intent.putExtra("web_load_url",href);
                                intent.putExtra("is_show_title",false);
                                startActivity(intent);
                            }

                        }
                        if (type==1){
                            //点击跳转外部浏览器
                            Intent intent= new Intent();
                            // Opens with an ACTION_VIEW intent, so the system picks an app,
                            // normally an external browser, to handle the link.
                            intent.setAction("android.intent.action.VIEW");
                            Uri uri = Uri.parse(href);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                }
            });
        }

        // The ticker is shown only when news exists. The timer is started only for two or more
        // items, because a single item has nothing to rotate to.
        if (CheckUtil.isNotEmpty(kuailist)){
            kuaiView.setVisibility(View.VISIBLE);
            TextView content = (TextView) kuaiView.findViewById(R.id.kuaixun);
            content.setText(kuailist.get(kuaipage).getName());
            if (kuailist.size()>1){
                setQuickTimer(content);
            }
        }else{
            kuaiView.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the "colleagues are learning" section as a 3-column grid, with its "more" link
     * hidden.
     */
    void showXue(){
        if (cviewxue==null){
            cviewxue = (LinearLayout) View.inflate(getActivity(),R.layout.view_home_rv_school_page,null);
            baseAdapter.addFooterView(cviewxue);
            TextView title = (TextView) cviewxue.findViewById(R.id.item_home_title_name);
            TextView more = (TextView) cviewxue.findViewById(R.id.item_home_title_more);
            title.setText("同事在学");
            more.setVisibility(View.GONE);
            RecyclerView table = (RecyclerView) cviewxue.findViewById(R.id.rv_table);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) table.getLayoutParams();
            // Applies margins of 5 dp left and right and 15 dp top, converted to pixels.
            params.setMargins(DensityUtil.dip2px(getContext(),5.0f), DensityUtil.dip2px(getContext(),15.0f),DensityUtil.dip2px(getContext(),5.0f),0);
            table.setLayoutParams(params);
            table.setLayoutManager(new GridLayoutManager(getContext(),3));
            xueadp = new HomeModeEntCourseAdapter(getActivity(),null,3);
            xueadp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseBeanSection sec = (CourseBeanSection) adapter.getItem(position);
                    // Header rows cannot be opened. VIP entries open the course detail by the
                    // course id, and all other entries open it by the class type id.
                    if (sec.isHeader) return;
                    CourseBean item = sec.t;
                    if(sec.isVip()) {
                        ModeController.startCourseDetailActivity(getActivity(), 0, item.getId().longValue());
                    }else{
                        ModeController.startCourseDetailActivity(getActivity(), 0, item.getClassTypeId().longValue());
                    }
                }
            });
            table.setAdapter(xueadp);

        }
        if (CheckUtil.isNotEmpty(entlearnlist)){
            cviewxue.setVisibility(View.VISIBLE);
            List<CourseBeanSection> arrays = new ArrayList<>();
            // Unlike the other sections, this one is not capped: every entry in `entlearnlist` is
            // wrapped with its index and shown.
            for (int i=0;i<entlearnlist.size();i++){
                CourseBean post = entlearnlist.get(i);
                arrays.add(new CourseBeanSection(post,i));
            }
            xueadp.setNewData(arrays);
        }else{
            cviewxue.setVisibility(View.GONE);
            xueadp.setNewData(null);
        }
    }

    /**
     * Renders one specialist card and up to three of that specialist's courses. Its "more" link
     * opens the full specialist group screen.
     */
    void showZhuan(){
        if (cviewzhuan==null){
            cviewzhuan = (LinearLayout) View.inflate(getActivity(),R.layout.view_home_rv_school_findzhuan,null);
            baseAdapter.addFooterView(cviewzhuan);
            TextView title = (TextView) cviewzhuan.findViewById(R.id.item_home_title_name);
            TextView more = (TextView) cviewzhuan.findViewById(R.id.item_home_title_more);
            title.setText("专家推荐");
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EntFindFragment.this.context, ZhuanGroupAct.class);
                    startActivity(intent);
                }
            });
            RecyclerView table = (RecyclerView) cviewzhuan.findViewById(R.id.rv_table);
            table.setLayoutManager(new GridLayoutManager(getContext(),3));

            zhuankeadp = new HomeModeEntCourseAdapter(getActivity(),null,3);
            zhuankeadp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseBeanSection sec = (CourseBeanSection) adapter.getItem(position);
                    if (sec.isHeader) return;
                    CourseBean item = sec.t;
                    if(sec.isVip()) {
                        ModeController.startCourseDetailActivity(getActivity(), 0, item.getId().longValue());
                    }else{
                        ModeController.startCourseDetailActivity(getActivity(), 0, item.getClassTypeId().longValue());
                    }
                }
            });
            table.setAdapter(zhuankeadp);
        }
        if (CheckUtil.isNotEmpty(zhuanlist)){
            cviewzhuan.setVisibility(View.VISIBLE);
            //专家
            Random r1 = new Random();
            // The specialist is chosen at random on every `showData` pass, so the card can change
            // each time the screen refreshes.
            int  item = r1.nextInt(zhuanlist.size());
            SpecialistModel category =  zhuanlist.get(item);
            // The root click listener is replaced on each pass so that it opens the specialist
            // chosen this time. It sets `ZhuanDetailActivity.m` before starting that activity and
            // also passes the spec id.
            cviewzhuan.findViewById(R.id.item_course_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhuanDetailActivity.m  = category;
                    Intent intent = new Intent(EntFindFragment.this.context, ZhuanDetailActivity.class);
                    intent.putExtra("speid",category.getSpec_id());
                    startActivity(intent);
                }
            });
            final ImageView imageView = (ImageView)cviewzhuan.findViewById(R.id.item_course_image);
            Glide.with(context).load(category.getPic_url()).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(imageView);
            TextView name = (TextView)cviewzhuan.findViewById(R.id.item_course_name);
            TextView type = (TextView)cviewzhuan.findViewById(R.id.item_per_title);
            TextView miaoshu = (TextView)cviewzhuan.findViewById(R.id.item_per_miaoshu);
            name.setText(category.getName());
            type.setText(category.getTitle());
            // The course count here is the size of the full course list, even though only three
            // courses are shown below. A null list counts as 0.
            miaoshu.setText("会员 "+category.getStuNum()+"  |  "+"课程 "+ ((category.getCourses()!=null)?category.getCourses().size():0));
            TextView tag1 = (TextView)cviewzhuan.findViewById(R.id.item_course_tag1);
            TextView tag2 = (TextView)cviewzhuan.findViewById(R.id.item_course_tag2);
            TextView tag3 = (TextView)cviewzhuan.findViewById(R.id.item_course_tag3);
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
            // Blank tags are skipped after trimming, and only the first three non-blank tags are
            // shown. For tags ["a", " ", "b"], tag1 shows "a", tag2 shows "b", and tag3 stays
            // hidden.
            if (category.getTags()!=null&&category.getTags().length>0){
                int tagsize = 0;
                for (String c:category.getTags()){
                    c = c.trim();
                    if (c.length()>0){
                        tagsize = tagsize+1;
                        if (tagsize==1){
                            tag1.setVisibility(View.VISIBLE);
                            tag1.setText(c);
                        }
                        if (tagsize==2){
                            tag2.setVisibility(View.VISIBLE);
                            tag2.setText(c);
                        }
                        if (tagsize==3){
                            tag3.setVisibility(View.VISIBLE);
                            tag3.setText(c);
                        }
                    }
                }
            }
            if (category.getCourses()!=null&& category.getCourses().size()>0){
                List<CourseBeanSection> arrays = new ArrayList<>();
                int courseSize = category.getCourses().size();
                // Shows at most three courses. A specialist with 5 courses renders only the first
                // 3.
                if (category.getCourses().size()>3)courseSize=3;
                for (int i=0;i<courseSize;i++){
                    CourseBean post = (CourseBean) category.getCourses().get(i);
                    arrays.add(new CourseBeanSection(post,i));
                }
                zhuankeadp.setNewData(arrays);
            }else{
                zhuankeadp.setNewData(null);
            }
        }else {
            cviewzhuan.setVisibility(View.GONE);
            zhuankeadp.setNewData(null);
        }
    }

    /**
     * Renders up to three hot courses as a vertical list. Its "more" link opens the course chooser
     * with `ishot` set to 1.
     */
    void showHot(){
        if (cviewhot==null){
            cviewhot = (LinearLayout) View.inflate(getActivity(),R.layout.view_home_rv_school_page,null);
            baseAdapter.addFooterView(cviewhot);
            TextView title = (TextView) cviewhot.findViewById(R.id.item_home_title_name);
            TextView more = (TextView) cviewhot.findViewById(R.id.item_home_title_more);
            title.setText("热门课程");
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EntFindFragment.this.context, EntChooseCourseAct.class);
                    intent.putExtra("ishot",1);
                    startActivity(intent);
                }
            });
            RecyclerView table = (RecyclerView) cviewhot.findViewById(R.id.rv_table);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) table.getLayoutParams();
            // Applies margins of 10 dp left and right and 15 dp bottom. The top margin is 0.
            params.setMargins(DensityUtil.dip2px(getContext(),10.0f), 0,DensityUtil.dip2px(getContext(),10.0f),DensityUtil.dip2px(getContext(),15.0f));
            table.setLayoutParams(params);
            table.setOverScrollMode(View.OVER_SCROLL_NEVER);
            table.setLayoutManager(new LinearLayoutManager(getContext()));
            hotAdapter = new HomeCourseMode1Adapter(getActivity(),false,null);
            table.setAdapter(hotAdapter);
            hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseBeanSection sec = (CourseBeanSection) adapter.getItem(position);
                    if (sec.isHeader) return;
                    CourseBean item = sec.t;
                    if(sec.isVip()) {
                        ModeController.startCourseDetailActivity(getActivity(), 0, item.getId().longValue());
                    }else{
                        ModeController.startCourseDetailActivity(getActivity(), 0, item.getClassTypeId().longValue());
                    }
                }
            });
        }
        if (CheckUtil.isNotEmpty(tuijianlist)){
            List<CourseBeanSection> arrays = new ArrayList<>();
            int courseSize = tuijianlist.size();
            if (courseSize>3)courseSize = 3;
            for (int i=0;i<courseSize;i++){
                // The entries in `tuijianlist` are already sections, so they are passed through as
                // they are, limited to the first three.
                CourseBeanSection post = (CourseBeanSection) tuijianlist.get(i);
                arrays.add(post);
            }
            cviewhot.setVisibility(View.VISIBLE);
            hotAdapter.setNewData(arrays);
        }else{
            cviewhot.setVisibility(View.GONE);
            hotAdapter.setNewData(null);
        }
    }

    /**
     * The empty hint appears only when all four lists are null or empty. If any one list has data,
     * the list is shown and the hint is hidden. All sections are then refreshed in a fixed order,
     * and on the first pass that order also sets their order as footers.
     */
    void showData(){
        if (tuijianlist==null||tuijianlist.size()==0){
            if (entlearnlist==null||entlearnlist.size()==0){
                if (zhuanlist==null||zhuanlist.size()==0){
                    if (kuailist==null||kuailist.size()==0){
                        mTable.setVisibility(View.GONE);
                        showEmptyHintView();
                    }else{
                        mTable.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                }else{
                    mTable.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            }else{
                mTable.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }else{
            mTable.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        // On the first call, `showKuai` dereferences `baseAdapter`, which `initView` creates, so
        // `showData` must not run before `initView`.
        showKuai();
        showXue();
        showZhuan();
        showHot();
        //下方填充
        showEmptyFooter();
    }

    /**
     * Adds a filler view once, after the other sections, at the bottom of the list.
     */
    protected void showEmptyFooter(){
        if (footempty==null){
            footempty = (View) View.inflate(getActivity(),R.layout.homeemptylayout,null);
            baseAdapter.addFooterView(footempty);
        }
    }
    /**
     * These adapters are created inside the show methods on first use, and they are null until
     * those methods run.
     */
    HomeModeEntCourseAdapter xueadp,zhuankeadp;
    HomeCourseMode1Adapter hotAdapter;
    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onUserVisible() {
        // Rebuilds the screen only when new data has been flagged. Clearing the flag first means
        // repeated visibility changes do not re-render the same data.
        if (isrefresh){
            isrefresh = false;
            showData();
        }
    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {
        // Follows the same rule on the first visibility as on later ones. If the flag is not yet
        // set, nothing renders until a later `onUserVisible` finds it set.
        if (isrefresh){
            isrefresh = false;
            showData();
        }
    }
}
