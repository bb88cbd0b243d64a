/*
 * Shows a study leaderboard: a podium for the top three, the current user's own rank card, and one
 * ranking page per tab (week, month, quarter, and an optional score board). On creation it works
 * out the current week, month and quarter ranges, builds the tabs, then loads the department tree;
 * once that load completes it selects the first department and sends the first ranking request.
 * Tab switches, the date arrows and a confirmed department filter all end in refresh(). refresh()
 * sends the shared filter state and stores each answer per tab in datas and mydatas. The index
 * type ties together starttime, enttime, showtime, datas, mydatas and mFragments, so these must
 * keep the same order.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntDepartApt;
import com.dravadex.yunduoketang.newapp.fragment.EntStarFragment;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/*** 企业之星 */
public class EntStarAct extends BaseActivity {
    @BindView(R.id.toolbar_left)
    ImageView mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tool_bar_double_layout)
    View mNavBg;

    @BindView(R.id.head_image1)
    ImageView head_image1;

    @BindView(R.id.head_name1)
    TextView head_name1;

    @BindView(R.id.head_time1)
    TextView head_time1;

    @BindView(R.id.head_image2)
    ImageView head_image2;

    @BindView(R.id.head_name2)
    TextView head_name2;

    @BindView(R.id.head_time2)
    TextView head_time2;

    @BindView(R.id.head_image3)
    ImageView head_image3;

    @BindView(R.id.head_name3)
    TextView head_name3;

    @BindView(R.id.head_time3)
    TextView head_time3;

    @BindView(R.id.bumen_txt)
    TextView bumen_txt;

    @BindView(R.id.bumen_jian)
    ImageView bumen_jian;
    @BindView(R.id.riq_jian1)
    ImageView riq_jian1;

    @BindView(R.id.riqi_txt)
    TextView riqi_txt;

    @BindView(R.id.riq_jian2)
    ImageView riq_jian2;

    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;

    @BindView(R.id.my_layout)
    LinearLayout my_layout;

    @BindView(R.id.my_mingci_icon)
    ImageView my_mingci_icon;

    @BindView(R.id.my_mingci)
    TextView my_mingci;

    @BindView(R.id.my_image)
    ImageView my_image;

    @BindView(R.id.my_name)
    TextView my_name;

    @BindView(R.id.my_bumen)
    TextView my_bumen;

    @BindView(R.id.my_time_danwei)
    TextView my_time_danwei;

    @BindView(R.id.my_time)
    TextView my_time;

    @BindView(R.id.riq_layout)
    View riq_layout;

    @BindView(R.id.comm_depart_layout)
    View comm_depart_layout;

    @BindView(R.id.comm_depart_tag)
    FlexboxLayout comm_depart_tag;

    @BindView(R.id.comm_depart_table)
    RecyclerView comm_depart_table;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Inject
    NetManager mNetManager;

    /**
     * Index of the selected tab and of every per-tab array below. Index 3 is reachable only when
     * onCreate added the score-board tab.
     */
    int type=0;//0周1月2季3学分榜
    /**
     * Start and end dates per tab as yyyy-MM-dd strings, sent as startTime and entTime. Slot 3
     * stays empty because the score board is requested by scoreFlag instead of a range.
     */
    String[] starttime={"","","",""};
    String[] enttime={"","","",""};
    /**
     * Top-level and child department ids chosen in departsure. A value of 0 means no filter, and
     * refresh then leaves the field out of the request. The child entry 全部 has id 0, so choosing
     * it filters by the top level only.
     */
    int groupid1=0;
    int groupid2=0;
    /**
     * Set to 1 only while the score-board tab is selected. It switches the request from a date
     * range to scoreFlag, and it tags each returned row so the views show scores instead of hours.
     */
    int scoreflag=0;
    /**
     * Label of the date row per tab: MM-dd至MM-dd for a week, yyyy-MM for a month, and yyyy-第N季度
     * for a quarter.
     */
    String[] showtime={"","","",""};
    /**
     * Department tree from ent/getDepartment. When loading completes, each entry's getNext()
     * children get a leading 全部 entry. Selection lives in the beans' selectFlag.
     */
    List<TagListBean> departdata;
    EntDepartApt departApt;

    /**
     * One ranking list per tab. onCreate fills it with four empty lists so refresh can index it by
     * tab before any response arrives, even when only three tabs exist.
     */
    List<List<Map<String,Object>>> datas=new ArrayList<>();
    /**
     * For each tab, a copy of the current user's row from the last response, or an empty map when
     * the user was not in the list.
     */
    List<Map<String,Object>> mydatas=new ArrayList<>();

    /**
     * Pages of the ViewPager, in the same order as the tab titles and as type.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_entstar);
        ButterKnife.bind(this);
        //标题栏处理
        mNavBg.setBackgroundColor(CommonUtil.getColor(R.color.new_color_transparent));
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        mTitle.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        mTitle.setText("学习之星");

        bumen_jian.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        riq_jian1.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.qiandaozuojian),ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        riq_jian2.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.qiandaoyoujian),ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));

        //部门
        comm_depart_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
        comm_depart_table.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts without data; the department list is set once ent/getDepartment
        // completes.
        departApt = new EntDepartApt(this,null);
        comm_depart_table.setAdapter(departApt);
        departApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagListBean bean= (TagListBean) adapter.getItem(position);
                // Clicking an unselected top-level department makes it the only selected one at
                // that level and shows its child tags. Child selections under other departments
                // are kept. The filter takes effect only in departsure.
                if(bean.getSelectFlag()!=1){
                    for(TagListBean bean1:departdata){
                        if(bean1==bean){
                            bean1.setSelectFlag(1);
                        }else{
                            bean1.setSelectFlag(0);
                        }
                    }
                    refreshChildDepart(bean);
                    departApt.notifyDataSetChanged();
                }
            }
        });
        // Four slots, one per possible tab, so datas.get(type) and mydatas.get(type) never go out
        // of range.
        List<Map<String,Object>> tempdata1=new ArrayList<>();
        datas.add(tempdata1);
        List<Map<String,Object>> tempdata2=new ArrayList<>();
        datas.add(tempdata2);
        List<Map<String,Object>> tempdata3=new ArrayList<>();
        datas.add(tempdata3);
        List<Map<String,Object>> tempdata4=new ArrayList<>();
        datas.add(tempdata4);

        Map<String,Object> temp1=new HashMap<>();
        mydatas.add(temp1);
        Map<String,Object> temp2=new HashMap<>();
        mydatas.add(temp2);
        Map<String,Object> temp3=new HashMap<>();
        mydatas.add(temp3);
        Map<String,Object> temp4=new HashMap<>();
        mydatas.add(temp4);

        // getZhou returns Monday and Sunday as yyyy-MM-dd; substring(5) keeps MM-dd, so the label
        // reads MM-dd至MM-dd.
        String[] zhounow=getZhou(new Date());
        starttime[0]=zhounow[0];
        enttime[0]=zhounow[1];
        showtime[0]=zhounow[0].substring(5)+"至"+zhounow[1].substring(5);

        String[] yuenow=getYue(new Date());
        starttime[1]=yuenow[0];
        enttime[1]=yuenow[1];
        // substring(0,7) keeps yyyy-MM of the month's first day.
        showtime[1]=yuenow[0].substring(0,7);

        String[] jidunow=getJidu(new Date());
        starttime[2]=jidunow[0];
        enttime[2]=jidunow[1];
        // substring(0,5) keeps the year and its dash, and getJidu's third element is the quarter
        // numeral, giving yyyy-第N季度.
        showtime[2]=jidunow[0].substring(0,5)+"第"+jidunow[2]+"季度";

        // The week tab is shown first, so its label is the initial one.
        riqi_txt.setText(showtime[0]);

        EntStarFragment fragment1=new EntStarFragment();
        mFragments.add(fragment1);
        EntStarFragment fragment2=new EntStarFragment();
        mFragments.add(fragment2);
        EntStarFragment fragment3=new EntStarFragment();
        mFragments.add(fragment3);
        // A fourth fragment and title are added only when the stored score flag is 1. Otherwise
        // there are three pages, and type never becomes 3.
        if(Setting.getInstance(YunApplation.context).getScoreFlag()==1){
            EntStarFragment fragment4=new EntStarFragment();
            mFragments.add(fragment4);
            String[] mTitles=new String[]{"周榜","月榜","季榜","学分榜"};
            slidingtablayout.setViewPager(mViewpager, mTitles, this, mFragments);
        }else{
            String[] mTitles=new String[]{"周榜","月榜","季榜"};
            slidingtablayout.setViewPager(mViewpager, mTitles, this, mFragments);
        }
        //tablayout
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        //viewPager
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tab reloads that tab with the range kept for it. The score board hides
                // the date row because it has no range, and scoreflag switches the request mode.
                type=position;
                if(type==3){
                    scoreflag=1;
                    riq_layout.setVisibility(View.GONE);
                }else{
                    scoreflag=0;
                    riqi_txt.setText(showtime[type]);
                    riq_layout.setVisibility(View.VISIBLE);
                }
                refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //获取数据
        JsonObject obj= BasicBean.newInstanceIncludeMore(YunApplation.context);
        obj.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        mNetManager.getApiDataFirstNet("ent/getDepartment", obj).subscribe(
                new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The body is parsed as a list result. Flag 0 means success; otherwise the
                        // server message is shown.
                        YunduoApiListResult<TagListBean> result=JsonUtil.json2Bean(response.body() ,new TypeToken<YunduoApiListResult<TagListBean>>(){});
                        if(result.getFlag()==0){
                            departdata =result.getData();
                        }else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // If the success handler stored nothing, the list becomes empty, so the
                        // loops here and in departreset or departsure work on an empty tree.
                        if(departdata ==null) departdata =new ArrayList<TagListBean>();
                        for(TagListBean bean: departdata){
                            if(bean.getNext()==null){
                                bean.setNext(new ArrayList<TagListBean>());
                            }
                            // Each child list gets a 全部 entry with tag id 0 at index 0. departsure
                            // reads id 0 as "the whole parent", and refreshChildDepart can rely on
                            // getNext() being non-null.
                            TagListBean newbean=new TagListBean();
                            newbean.setTag_id(0);
                            newbean.setTag_name("全部");
                            bean.getNext().add(0,newbean);
                        }
                        // The first department starts selected and its tags are shown. With no
                        // departments, the tag area stays empty.
                        if(departdata.size()>0){
                            departdata.get(0).setSelectFlag(1);
                            departApt.setNewData(departdata);
                            refreshChildDepart(departdata.get(0));
                        }
                        // First ranking load, for the initially selected week tab.
                        refresh();
                    }
                }
        );
    }

    /**
     * Builds one pill-shaped child-department tag. Its colors come from the bean's selectFlag at
     * build time, so a new selection shows only after refreshChildDepart rebuilds the tags.
     */
    TextView createTagBtn(TagListBean data){
        TextView textView=new TextView(this);
        //设置文字
        textView.setGravity(Gravity.CENTER);
        textView.setText(data.getTag_name());
        textView.setTextSize(12);
        textView.setPadding(DensityUtil.dip2px(this, 10),0,DensityUtil.dip2px(this, 10),0);
        //设置布局
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtil.dip2px(this, 4),DensityUtil.dip2px(this, 14),DensityUtil.dip2px(this, 4),0);
        // A 26dp height with a 13dp corner radius makes the ends fully round.
        layoutParams.height=DensityUtil.dip2px(this, 26);
        textView.setLayoutParams(layoutParams);
        //设置背景
        GradientDrawable edit_file_back=new GradientDrawable();
        edit_file_back.setCornerRadius(DensityUtil.dip2px(this, 13));
        if(data.getSelectFlag()==1){
            //选中
            textView.setTextColor(Color.WHITE);
            edit_file_back.setStroke(1, CommonUtil.getColor(R.color.new_color_theme));
            edit_file_back.setColor(CommonUtil.getColor(R.color.new_color_theme));
        }else{
            //没选中
            textView.setTextColor(0xff707070);
            edit_file_back.setStroke(1, 0xff707070);
            edit_file_back.setColor(Color.WHITE);
        }
        textView.setBackground(edit_file_back);
        //监听器
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting an unselected tag clears selectFlag on every child of every department
                // and sets it on this one, so at most one child is selected across the tree. The
                // parent is the top-level entry whose flag is 1, and its tags are rebuilt to show
                // the new state.
                if(data.getSelectFlag()!=1){
                    TagListBean parent=null;
                    for(TagListBean bean1: departdata){
                        if(bean1.getSelectFlag()==1){
                            parent=bean1;
                        }
                        if(bean1.getNext()!=null){
                            for(TagListBean bean2: bean1.getNext()){
                                if(bean2==data){
                                    bean2.setSelectFlag(1);
                                }else{
                                    bean2.setSelectFlag(0);
                                }
                            }
                        }
                    }
                    refreshChildDepart(parent);
                }
            }
        });
        return textView;
    }

    /**
     * Replaces all tag views with freshly built ones for the parent's children, which is how
     * selection colors get refreshed.
     */
    void refreshChildDepart(TagListBean parent){
        comm_depart_tag.removeAllViews();
        for(TagListBean data: parent.getNext()){
            TextView textView=createTagBtn(data);
            comm_depart_tag.addView(textView);
        }
    }

    /**
     * Toggles the department panel and swaps the arrow between down (closed) and up (open).
     */
    @OnClick(R.id.bumen_jian)
    void departclick(){
        if(comm_depart_layout.getVisibility()==View.VISIBLE){
            comm_depart_layout.setVisibility(View.GONE);
            bumen_jian.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        }else{
            comm_depart_layout.setVisibility(View.VISIBLE);
            bumen_jian.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.shangsanjiao),ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        }
    }

    /**
     * Closes the panel without applying the selection. Date stepping and departsure also call it.
     */
    @OnClick(R.id.comm_depart_hide)
    void departhide(){
        comm_depart_layout.setVisibility(View.GONE);
        bumen_jian.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
    }

    /**
     * Clears every child selection in the tree but keeps the top-level selection, then redraws
     * that department's tags as unselected. The active filter stays the same until departsure.
     */
    @OnClick(R.id.comm_depart_reset)
    void departreset(){
        if(departdata==null) return;
        TagListBean parent=null;
        for(TagListBean bean1: departdata){
            if(bean1.getSelectFlag()==1){
                parent=bean1;
            }
            if(bean1.getNext()!=null){
                for(TagListBean bean2: bean1.getNext()){
                    bean2.setSelectFlag(0);
                }
            }
        }
        if(parent!=null) refreshChildDepart(parent);
    }

    /**
     * Turns the panel selection into the request filter. It takes the first selected top-level
     * department and, under it, the first selected child: groupid1 gets the parent id and groupid2
     * the child id. The label shows the child name, or the parent name when the child is 全部 with
     * id 0. With no selected child, both ids stay 0 and the label reads 部门. It then closes the
     * panel and reloads the current tab.
     */
    @OnClick(R.id.comm_depart_sure)
    void departsure(){
        groupid1=0;
        groupid2=0;
        bumen_txt.setText("部门");
        if(departdata!=null) for(TagListBean bean1: departdata){
            if(bean1.getSelectFlag()==1){
                if(bean1.getNext()!=null){
                    for(TagListBean bean2: bean1.getNext()){
                        if(bean2.getSelectFlag()==1){
                            groupid1=bean1.getTag_id();
                            groupid2=bean2.getTag_id();
                            if(bean2.getTag_id()>0){
                                bumen_txt.setText(bean2.getTag_name());
                            }else {
                                bumen_txt.setText(bean1.getTag_name());
                            }
                            break;
                        }
                    }
                }
                // The search stops at the first selected department even if none of its children
                // is selected.
                break;
            }
        }
        departhide();
        refresh();
    }

    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }

    /**
     * Steps the current tab back one period. It takes the first day at 00:00:00, goes back one
     * hour into the last day of the previous period, and recomputes that period's range and label.
     * For a month tab starting on day 1 of month index 4, the hour earlier falls in month index 3,
     * so getYue returns all of that month.
     */
    @OnClick(R.id.riq_jian1)
    void jian1click(){
        departhide();
        // A parse failure, such as slot 3's empty range, is ignored and leaves the range as it
        // was.
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateOne = format.parse(starttime[type] + " 00:00:00");
            long timestampTwo = dateOne.getTime() - 3600*1000;
            Date dateTwo = new Date(timestampTwo);
            if(type==0){
                String[] startentarray=getZhou(dateTwo);
                starttime[0]=startentarray[0];
                enttime[0]=startentarray[1];
                showtime[0]=startentarray[0].substring(5)+"至"+startentarray[1].substring(5);
            }else if(type==1){
                String[] startentarray=getYue(dateTwo);
                starttime[1]=startentarray[0];
                enttime[1]=startentarray[1];
                showtime[1]=startentarray[0].substring(0,7);
            }else if(type==2){
                String[] startentarray=getJidu(dateTwo);
                starttime[2]=startentarray[0];
                enttime[2]=startentarray[1];
                showtime[2]=startentarray[0].substring(0,5)+"第"+startentarray[2]+"季度";
            }
            riqi_txt.setText(showtime[type]);
            refresh();
        }catch (Exception ex){

        }
    }

    /**
     * Steps the current tab forward one period. It parses the last day at 23:59:59 and, when that
     * moment has passed, adds one hour to land on the first day of the next period and recomputes.
     * The range therefore never moves beyond the period containing today.
     */
    @OnClick(R.id.riq_jian2)
    void jian2click(){
        departhide();
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateOne = format.parse(enttime[type] + " 23:59:59");
            Date dateTwo=new Date();
            // If the current period ends after now, it already contains today, so nothing changes.
            if(dateOne.getTime()>dateTwo.getTime()) return;
            long timestampTwo = dateOne.getTime() + 3600*1000;
            Date dateTwo1 = new Date(timestampTwo);
            if(type==0){
                String[] startentarray=getZhou(dateTwo1);
                starttime[0]=startentarray[0];
                enttime[0]=startentarray[1];
                showtime[0]=startentarray[0].substring(5)+"至"+startentarray[1].substring(5);
            }else if(type==1){
                String[] startentarray=getYue(dateTwo1);
                starttime[1]=startentarray[0];
                enttime[1]=startentarray[1];
                showtime[1]=startentarray[0].substring(0,7);
            }else if(type==2){
                String[] startentarray=getJidu(dateTwo1);
                starttime[2]=startentarray[0];
                enttime[2]=startentarray[1];
                showtime[2]=startentarray[0].substring(0,5)+"第"+startentarray[2]+"季度";
            }
            riqi_txt.setText(showtime[type]);
            refresh();
        }catch (Exception ex){

        }
    }

    /**
     * Requests the ranking for the current tab with the shared filter state, then rewrites that
     * tab's datas and mydatas slots from the answer.
     */
    void refresh(){
        JsonObject obj = BasicBean.newInstanceIncludeMore(YunApplation.context);
        obj.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        // Department ids are sent only when above 0, so 0 and the 全部 child mean no filter at that
        // level.
        if(groupid1>0){
            obj.addProperty("groupOneId", groupid1);
        }
        if(groupid2>0){
            obj.addProperty("groupTwoId", groupid2);
        }
        // The score board is requested by scoreFlag alone. Every other tab sends the range stored
        // for the current type.
        if(scoreflag>0){
            obj.addProperty("scoreFlag", scoreflag);
        }else{
            obj.addProperty("startTime", starttime[type]);
            obj.addProperty("entTime", enttime[type]);
        }
        // Tab and flag are captured at request time, so a response arriving after a tab switch is
        // still stored under the tab that asked for it.
        final int reqtype=type;
        final int reqscoreflag=scoreflag;
        mNetManager.getApiDataFirstNet("ent/getStar", obj).subscribe(
                new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<Map<String,Object>> result=JsonUtil.json2Bean(response.body() ,new TypeToken<YunduoApiListResult<Map<String,Object>>>(){});
                        if(result.getFlag()==0){
                            List<Map<String,Object>> data =result.getData();
                            if(data ==null) data =new ArrayList<>();
                            // Both slots are cleared first, so the user's card disappears when
                            // they are no longer in the result.
                            datas.get(reqtype).clear();
                            mydatas.get(reqtype).clear();
                            for(int i = 0; i< data.size(); i++){
                                Map<String, Object> dataitem = data.get(i);
                                // Gson reads JSON numbers inside a Map<String,Object> as Double,
                                // so ids and scores go through Double.parseDouble before
                                // narrowing.
                                long userid=(long)Double.parseDouble ( dataitem.get("id").toString());
                                // Rank is the 1-based position in server order. It is boxed as
                                // Integer, which refreshMy casts back.
                                dataitem.put("num",(i+1));

                                // Marks score-board rows so refreshHead, refreshMy and the
                                // fragment can tell scores from hours.
                                if(reqscoreflag>0) dataitem.put("scoreFlag","1");
                                if(dataitem.get("study_score")!=null){
                                    // The score is truncated to an int, so 12.0 becomes 12.
                                    dataitem.put("study_score",(int)Double.parseDouble( dataitem.get("study_score").toString()));
                                }
                                if(dataitem.get("study_time")!=null){
                                    // study_time arrives in seconds and is shown in hours with two
                                    // decimals, so 5400 gives 1.5 and then 1.50. For a user id
                                    // above 0, anything under 36 seconds would print 0.00, so it
                                    // is raised to 0.01; for example, 18 seconds gives 0.005 and
                                    // is shown as 0.01.
                                    double timedata=Double.parseDouble( dataitem.get("study_time").toString())/3600;
                                    if(userid>0 && timedata<0.01) timedata=0.01;
                                    dataitem.put("study_time",String.format("%.2f",timedata));
                                }
                                datas.get(reqtype).add(dataitem);
                                // A row matching the logged-in user id is also copied into this
                                // tab's mydatas slot.
                                if(userid== Setting.getInstance(getContext()).getUserId()){
                                    mydatas.get(reqtype).putAll(dataitem);
                                }
                            }
                            // The podium and own card show only the visible tab, so they are
                            // redrawn only when the response belongs to it. The tab's fragment is
                            // always updated.
                            if(reqtype==type){
                                refreshMy();
                                refreshHead();
                            }
                            ((EntStarFragment)mFragments.get(reqtype)).setData(datas.get(reqtype));
                        }else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                }
        );
    }

    /**
     * Fills the three podium places from the current tab's list. A place with a row shows its
     * name, either the score (for score rows) or hours plus 小时, and its avatar loaded by Glide
     * with a default image. A place without a row shows 待定, no value and the default image. The
     * texts are cleared first so a missing field leaves no earlier value behind.
     */
    void refreshHead(){
        List<Map<String, Object>> data=datas.get(type);
        if(data.size()>0){
            head_name1.setText("");
            head_time1.setText("");
            if(data.get(0).get("name")!=null){
                head_name1.setText(data.get(0).get("name").toString());
            }
            if(data.get(0).get("scoreFlag")!=null && "1".equals(data.get(0).get("scoreFlag").toString())){
                if(data.get(0).get("study_score")!=null){
                    head_time1.setText(data.get(0).get("study_score").toString());
                }
            }else{
                if(data.get(0).get("study_time")!=null){
                    head_time1.setText(data.get(0).get("study_time").toString()+"小时");
                }
            }

            if(data.get(0).get("head_pic")!=null){
                Glide.with(this).load(CommonUtil.getImageUrl(data.get(0).get("head_pic").toString()))
                        .error(R.mipmap.entstar_defaulthead).placeholder(R.mipmap.entstar_defaulthead).into(head_image1);
            }else{
                head_image1.setImageResource(R.mipmap.entstar_defaulthead);
            }
        }else{
            head_name1.setText("待定");
            head_time1.setText("");
            head_image1.setImageResource(R.mipmap.entstar_defaulthead);
        }
        if(data.size()>1){
            head_name2.setText("");
            head_time2.setText("");
            if(data.get(1).get("name")!=null){
                head_name2.setText(data.get(1).get("name").toString());
            }
            if(data.get(1).get("scoreFlag")!=null && "1".equals(data.get(1).get("scoreFlag").toString())){
                if(data.get(1).get("study_score")!=null){
                    head_time2.setText(data.get(1).get("study_score").toString());
                }
            }else{
                if(data.get(1).get("study_time")!=null){
                    head_time2.setText(data.get(1).get("study_time").toString()+"小时");
                }
            }

            if(data.get(1).get("head_pic")!=null){
                Glide.with(this).load(CommonUtil.getImageUrl(data.get(1).get("head_pic").toString()))
                        .error(R.mipmap.entstar_defaulthead).placeholder(R.mipmap.entstar_defaulthead).into(head_image2);
            }else{
                head_image2.setImageResource(R.mipmap.entstar_defaulthead);
            }
        }else{
            head_name2.setText("待定");
            head_time2.setText("");
            head_image2.setImageResource(R.mipmap.entstar_defaulthead);
        }
        if(data.size()>2){
            head_name3.setText("");
            head_time3.setText("");
            if(data.get(2).get("name")!=null){
                head_name3.setText(data.get(2).get("name").toString());
            }
            if(data.get(2).get("scoreFlag")!=null && "1".equals(data.get(2).get("scoreFlag").toString())){
                if(data.get(2).get("study_score")!=null){
                    head_time3.setText(data.get(2).get("study_score").toString());
                }
            }else{
                if(data.get(2).get("study_time")!=null){
                    head_time3.setText(data.get(2).get("study_time").toString()+"小时");
                }
            }

            if(data.get(2).get("head_pic")!=null){
                Glide.with(this).load(CommonUtil.getImageUrl(data.get(2).get("head_pic").toString()))
                        .error(R.mipmap.entstar_defaulthead).placeholder(R.mipmap.entstar_defaulthead).into(head_image3);
            }else{
                head_image3.setImageResource(R.mipmap.entstar_defaulthead);
            }
        }else{
            head_name3.setText("待定");
            head_time3.setText("");
            head_image3.setImageResource(R.mipmap.entstar_defaulthead);
        }
    }

    /**
     * Shows the current user's row for the current tab. The card is hidden when refresh found no
     * row with the user's id.
     */
    void refreshMy(){
        Map<String,Object> mydata=mydatas.get(type);
        if(mydata.containsKey("id")){
            my_layout.setVisibility(View.VISIBLE);

            if(mydata.get("head_pic")!=null){
                Glide.with(this).load(CommonUtil.getImageUrl(mydata.get("head_pic").toString()))
                        .error(R.mipmap.entstar_defaulthead).placeholder(R.mipmap.entstar_defaulthead).into(my_image);
            }else{
                my_image.setImageResource(R.mipmap.entstar_defaulthead);
            }

            if(mydata.get("name")!=null){
                my_name.setText(mydata.get("name").toString());
            }

            // The department path joins the two group names with " > ", each cut to four
            // characters plus "..." when longer. For example, ABCDEFG and XY give ABCD... > XY.
            StringBuffer sb=new StringBuffer("");
            if(mydata.get("group_one_name")!=null){
                String val=mydata.get("group_one_name").toString();
                sb.append(val.length()>4?val.substring(0,4)+"...":val);
            }
            if(mydata.get("group_two_name")!=null){
                String val=mydata.get("group_two_name").toString();
                if(sb.length()>0){
                    sb.append(" > ");
                }
                sb.append(val.length()>4?val.substring(0,4)+"...":val);
            }
            my_bumen.setText(sb.toString());

            // The hours unit is hidden by default and shown only when a study time is displayed,
            // never next to a score.
            my_time_danwei.setVisibility(View.GONE);
            my_time.setText("");
            if(mydata.get("scoreFlag")!=null && "1".equals(mydata.get("scoreFlag").toString())){
                if(mydata.get("study_score")!=null){
                    my_time.setText(mydata.get("study_score").toString());
                }
            }else {
                if(mydata.get("study_time")!=null){
                    my_time.setText(mydata.get("study_time").toString());
                    my_time_danwei.setVisibility(View.VISIBLE);
                }
            }

            // Ranks 1 to 3 show a medal icon instead of the number; higher ranks show the number
            // as text.
            if(mydata.get("num")!=null){
                Integer num= (Integer) mydata.get("num");
                if(num<=3){
                    my_mingci.setVisibility(View.GONE);
                    my_mingci_icon.setVisibility(View.VISIBLE);
                    if(num==1){
                        my_mingci_icon.setImageResource(R.mipmap.hotrank_icon1);
                    }else if(num==2){
                        my_mingci_icon.setImageResource(R.mipmap.hotrank_icon2);
                    }else{
                        my_mingci_icon.setImageResource(R.mipmap.hotrank_icon3);
                    }
                }else{
                    my_mingci_icon.setVisibility(View.GONE);
                    my_mingci.setVisibility(View.VISIBLE);
                    my_mingci.setText(""+num);
                }
            }
        }else{
            my_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the Monday and Sunday of the week containing date, as yyyy-MM-dd strings, with weeks
     * starting on Monday. All three calendars use that first day so WEEK_OF_YEAR is counted the
     * same way. Setting week and day-of-week moves monday and sunday inside that week, with Sunday
     * as its last day.
     */
    String[] getZhou(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(date);
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.setTime(date);
        Calendar sunday = Calendar.getInstance();
        sunday.setFirstDayOfWeek(Calendar.MONDAY);
        sunday.setTime(date);
        // Late-December days can belong to week 1 of the next year. Moving the target year forward
        // makes setting week 1 land at the start of the new year instead of the start of the
        // current one.
        if (cal.get(Calendar.WEEK_OF_YEAR) == 1 && cal.get(Calendar.MONTH) == 11) {
            monday.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1);
            sunday.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1);
        }
        int weekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
        monday.set(Calendar.WEEK_OF_YEAR, weekOfYear);
        monday.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
        sunday.set(Calendar.WEEK_OF_YEAR, weekOfYear);
        sunday.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);
        return new String[]{new SimpleDateFormat("yyyy-MM-dd").format(monday.getTime()),new SimpleDateFormat("yyyy-MM-dd").format(sunday.getTime())};
    }

    /**
     * Returns the first and last day of date's month as yyyy-MM-dd. getActualMaximum gives 28 to
     * 31 depending on the month and leap year.
     */
    String[] getYue(Date date){
        Calendar location1 = Calendar.getInstance();
        location1.setTime(date);
        location1.set(Calendar.DAY_OF_MONTH, 1);
        location1.add(Calendar.MONTH, 0);
        Calendar location2 = Calendar.getInstance();
        location2.setTime(date);
        location2.set(Calendar.DAY_OF_MONTH, location2.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new String[]{new SimpleDateFormat("yyyy-MM-dd").format(location1.getTime()),new SimpleDateFormat("yyyy-MM-dd").format(location2.getTime())};
    }

    /**
     * Returns the quarter containing mydate: its first day, its last day and the quarter numeral.
     * Months are 0-based. For index 4, sub1 is 1, so the start month is index 3. sub2 is 5 % 3 =
     * 2, so the end month is 4 + 1 = 5. The start month then prints as 04, which maps to 二.
     */
    String[] getJidu(Date mydate){
        Calendar location1 = Calendar.getInstance();
        location1.setTime(mydate);
        int sub1 = location1.get(Calendar.MONTH) % 3;
        int month1=location1.get(Calendar.MONTH);
        if(sub1!=0){
            month1 = month1 - sub1;
        }
        location1.set(Calendar.MONTH, month1);
        location1.set(Calendar.DATE,location1.getActualMinimum(Calendar.DAY_OF_MONTH));
        location1.setTime(location1.getTime());
        Calendar location2 = Calendar.getInstance();
        location2.setTime(mydate);
        int sub2 = (location2.get(Calendar.MONTH)+1) % 3;
        int month2 = location2.get(Calendar.MONTH);
        if(sub2!=0){
            month2 = month2 + (3-sub2);
        }
        // Day 1 is set before the month so a day missing from the target month can't roll over.
        // Without it, day 31 of month index 6 moved to index 8, which has 30 days, would resolve
        // into the following month before its maximum is read.
        location2.set(Calendar.DATE,1);
        location2.set(Calendar.MONTH, month2);
        location2.set(Calendar.DATE,location2.getActualMaximum(Calendar.DAY_OF_MONTH));
        location2.setTime(location2.getTime());
        String start=new SimpleDateFormat("yyyy-MM-dd").format(location1.getTime());
        String startmonth=start.substring(5,7);
        int temp=Integer.parseInt(startmonth);
        // The numeral comes from the start month, which is always 01, 04, 07 or 10 after
        // subtracting month % 3 above.
        String jidu="";
        if(temp==1){
            jidu="一";
        }else if(temp==4){
            jidu="二";
        }else if(temp==7){
            jidu="三";
        }else if(temp==10){
            jidu="四";
        }
        return new String[]{start,new SimpleDateFormat("yyyy-MM-dd").format(location2.getTime()),jidu};
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
