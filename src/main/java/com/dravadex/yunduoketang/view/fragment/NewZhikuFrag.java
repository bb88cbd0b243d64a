/*
 * Shows a paged, pull-to-refresh list of case entries for one year, filtered by a category pair
 * (CateID/SubCateID) and an award tag, and gates the detail screen and a banner behind a
 * membership test. initView binds the views and wires three RecyclerViews: category choices, award
 * choices and results. It then calls getChooseData, which builds the choice lists and runs the
 * first refresh once the tag request completes. refresh and loadMore both read the shared filter
 * fields year, kucatecode, CateID and SubCateID and the page counter mNextRequestPage, and hand
 * results to setData. Filter clicks update those fields and call autoRefresh, which reaches
 * refresh through the refresh listener; the visibility callbacks redo the membership test to show
 * or hide the banner and a list footer.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntPlanApt;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.NewHuiActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuDetailActivity;
import com.dravadex.yunduoketang.view.adapter.ZhikuAdapter;
import com.dravadex.yunduoketang.view.dialog.CaseVipDialog;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Meant to be created through newsInstance, so that the year arrives in the arguments bundle read
 * by initView.
 */
public class NewZhikuFrag extends BaseFragment {

    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Overlay holding the category choice list; zkchoose toggles it, and zkbgchoose or a row tap
     * hides it.
     */
    @BindView(R.id.choose_leibie_bg)
    LinearLayout choose_leibie_bg;
    /**
     * Overlay holding the award choice list, handled the same way as the category overlay.
     */
    @BindView(R.id.choose_jiang_bg)
    LinearLayout choose_jiang_bg;


    @BindView(R.id.jiangxiangicon)
    ImageView jiangxiangicon;
    @BindView(R.id.nianfenicon)
    ImageView nianfenicon;

    @BindView(R.id.jiangxiang)
    TextView jiangxiang;
    @BindView(R.id.nianfen)
    TextView nianfen;

    @BindView(R.id.swipe_leibie)
    RecyclerView swipe_leibie;

    @BindView(R.id.swipe_jiang)
    RecyclerView swipe_jiang;

    /**
     * Three tabs: all, the list built from catemap group 1, and the list built from group 2;
     * cateidclick styles the picked tab white with the theme color and greys the others.
     */
    @BindView(R.id.txt_cate_all)
    TextView txt_cate_all;
    @BindView(R.id.txt_cate_zonghe)
    TextView txt_cate_zonghe;
    @BindView(R.id.txt_cate_danxiang)
    TextView txt_cate_danxiang;
    /**
     * Created in initView before getChooseData issues its first request.
     */
    NetManager mNetManager;
    ZhikuAdapter mListAdapter;

    @BindView(R.id.vipbannerjiantou)
    ImageView vipbannerjiantou;
    /**
     * Visible only while the membership test in the visibility callbacks fails.
     */
    @BindView(R.id.vipbanner)
    View vipbanner;


    /**
     * Page number sent as pageNum by the next request; refresh resets it to 1, and setData
     * advances it after each successful response, so after the first page it is 2.
     */
    private int mNextRequestPage =1 ;

    /**
     * Rows asked for per page; a response shorter than this turns load-more off in setData.
     */
    public static final int PAGE_SIZE = 12;
    /**
     * Year from the arguments bundle, sent on every list request; when above 2019 it also takes
     * part in the membership test.
     */
    int year=0;
    /**
     * Award tag id as text, sent as tags only when non-empty; empty means no award filter.
     */
    String kucatecode = "";
    /**
     * Category group of the active filter: 0 for none, or 1 or 2 for the group of the tapped row;
     * sent only when above 0.
     */
    int CateID = 0;
    /**
     * Row id within the group, or 0 for the whole group; sent only when above 0.
     */
    int SubCateID = 0;

    /**
     * Group whose rows the category overlay currently shows (0, 1 or 2); it differs from CateID
     * because switching tabs does not change the filter until a row is tapped.
     */
    int type=0;

    EntPlanApt leibieapt;
    EntPlanApt jiangapt;
    /**
     * Each choice row is a map with name, chooseFlag ("1" marks the selected row, "0" the rest)
     * and id; index 0 of each list is a head row with id 0.
     */
    List<Map<String,Object>> leibiedata1 = new ArrayList<>();
    List<Map<String,Object>> leibiedata2 = new ArrayList<>();

    List<Map<String,Object>> jiangdata = new ArrayList<>();

    /**
     * Switches the category tab. The other two tabs only swap the list shown in the overlay and
     * set type; the active filter stays until a row is tapped.
     */
    @OnClick({R.id.txt_cate_all,R.id.txt_cate_zonghe,R.id.txt_cate_danxiang})
    void cateidclick(View view){
        switch (view.getId()){
            case R.id.txt_cate_all:
                txt_cate_all.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                txt_cate_all.setBackgroundColor(Color.WHITE);

                txt_cate_zonghe.setTextColor(0xFF565656);
                txt_cate_zonghe.setBackgroundColor(0xFFF3F3F3);

                txt_cate_danxiang.setTextColor(0xFF565656);
                txt_cate_danxiang.setBackgroundColor(0xFFF3F3F3);

                // Passing null leaves the overlay with no rows while the all tab is active.
                leibieapt.setNewData(null);
                swipe_leibie.setVisibility(View.GONE);
                // Clears selections in both groups so that no stale row stays marked when a group
                // tab is reopened.
                for(Map<String,Object> item : leibiedata1){
                    item.put("chooseFlag","0");
                }
                for(Map<String,Object> item : leibiedata2){
                    item.put("chooseFlag","0");
                }
                nianfen.setText("类别");
                nianfenicon.setImageDrawable(
                        DrawableUtils.tintDrawable(
                                CommonUtil.getDrawable(R.drawable.xiasanjiao),
                                ColorStateList.valueOf(0xFF3B3B3B)
                        )
                );
                nianfen.setTextColor(0xFF3B3B3B);
                choose_leibie_bg.setVisibility(View.GONE);
                type = 0;
                // Refreshes only when a category filter was actually set, so tapping the all tab
                // twice costs a single request.
                if(CateID!=0 || SubCateID!=0){
                    CateID = 0;
                    SubCateID = 0;
                    swipeToLoadLayout.autoRefresh();
                }
                break;
            case R.id.txt_cate_zonghe:
                txt_cate_zonghe.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                txt_cate_zonghe.setBackgroundColor(Color.WHITE);
                txt_cate_all.setTextColor(0xFF565656);
                txt_cate_all.setBackgroundColor(0xFFF3F3F3);
                txt_cate_danxiang.setTextColor(0xFF565656);
                txt_cate_danxiang.setBackgroundColor(0xFFF3F3F3);
                leibieapt.setNewData(leibiedata1);
                swipe_leibie.setVisibility(View.VISIBLE);
                type = 1;
                break;
            case R.id.txt_cate_danxiang:
                txt_cate_danxiang.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                txt_cate_danxiang.setBackgroundColor(Color.WHITE);
                txt_cate_all.setTextColor(0xFF565656);
                txt_cate_all.setBackgroundColor(0xFFF3F3F3);
                txt_cate_zonghe.setTextColor(0xFF565656);
                txt_cate_zonghe.setBackgroundColor(0xFFF3F3F3);
                leibieapt.setNewData(leibiedata2);
                swipe_leibie.setVisibility(View.VISIBLE);
                type = 2;
                break;
        }
    }

    /**
     * Tapping the dim background of either overlay closes both; a tap on txt_cate_bg leaves them
     * open.
     */
    @OnClick({R.id.choose_jiang_bg,R.id.choose_leibie_bg,R.id.txt_cate_bg})
    void zkbgchoose(View view){
        if(view.getId()!=R.id.txt_cate_bg){
            choose_jiang_bg.setVisibility(View.GONE);
            choose_leibie_bg.setVisibility(View.GONE);
        }
    }

    /**
     * Each header button toggles its own overlay and always closes the other, so at most one
     * overlay is visible.
     */
    @OnClick({R.id.jiangxiangly,R.id.nianfenly})
    void zkchoose(View view){
        switch (view.getId()){
            case R.id.nianfenly:
                choose_jiang_bg.setVisibility(View.GONE);
                if(choose_leibie_bg.getVisibility() == View.GONE){
                    choose_leibie_bg.setVisibility(View.VISIBLE);
                }else{
                    choose_leibie_bg.setVisibility(View.GONE);
                }
                break;
            case R.id.jiangxiangly:
                choose_leibie_bg.setVisibility(View.GONE);
                if(choose_jiang_bg.getVisibility() == View.GONE){
                    choose_jiang_bg.setVisibility(View.VISIBLE);
                }else{
                    choose_jiang_bg.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Stores year in the arguments; initView reads it back with a default of 0.
     */
    public static NewZhikuFrag newsInstance(int year) {
        NewZhikuFrag fragment = new NewZhikuFrag();
        Bundle args = new Bundle();
        args.putInt("year",year);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the two category lists from ZhikuActivity.catemap groups 1 and 2, and the award list
     * from a tag request. Only the award head row starts with chooseFlag "1", which matches the
     * neutral award label shown at start.
     */
    void getChooseData(){
        Map<String,Object> headitem = new HashMap<>();
        headitem.put("name","全部");
        headitem.put("chooseFlag","0");
        headitem.put("id",0);
        leibiedata1.add(headitem);

        headitem = new HashMap<>();
        headitem.put("name","全部");
        headitem.put("chooseFlag","0");
        headitem.put("id",0);
        leibiedata2.add(headitem);


        headitem = new HashMap<>();
        headitem.put("name","全部");
        headitem.put("chooseFlag","1");
        headitem.put("id",0);
        jiangdata.add(headitem);

        // Both groups must already be in catemap. keySet().toArray() yields Integer objects, which
        // Arrays.sort puts in natural order; for example keys {7, 3, 5} become rows 3, 5, 7 after
        // the head row.
        Map<Integer,String> catemap1 = ZhikuActivity.catemap.get(1);
        Map<Integer,String> catemap2 = ZhikuActivity.catemap.get(2);

        Object[] itemids1 = catemap1.keySet().toArray();
        Object[] itemids2 = catemap2.keySet().toArray();
        Arrays.sort(itemids1);
        Arrays.sort(itemids2);
        for(Object itemid : itemids1){
            headitem = new HashMap<>();
            headitem.put("name",catemap1.get((Integer)itemid));
            headitem.put("chooseFlag","0");
            headitem.put("id",(Integer)itemid);
            leibiedata1.add(headitem);
        }

        for(Object itemid : itemids2){
            headitem = new HashMap<>();
            headitem.put("name",catemap2.get((Integer)itemid));
            headitem.put("chooseFlag","0");
            headitem.put("id",(Integer)itemid);
            leibiedata2.add(headitem);
        }
        // Asks for the children of tag 4 and turns the children of the entry named 奖项 into award
        // rows, each carrying its tag id.
        Map<String,String> parms = new HashMap();
        parms.put("tagid", "4");
        mNetManager.getMethodApiData("tag/getNextTagsById", parms).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<TagListBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<TagListBean>>() {
                });
                // Flag 0 counts as success; any other flag adds nothing, and the award list keeps
                // only its head row.
                if (result.getFlag() == 0) {
                    List<TagListBean> data = result.getData();
                    if(data!=null){
                        for(TagListBean item : data){
                            if(item.getTag_name().equals("奖项")){
                                if(item.getNext()!=null){
                                    for(TagListBean pa : item.getNext()){
                                        Map<String,Object> headitem3 = new HashMap<>();
                                        headitem3.put("name",pa.getTag_name());
                                        headitem3.put("chooseFlag","0");
                                        headitem3.put("id",pa.getTag_id());
                                        jiangdata.add(headitem3);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            protected void onHandleComplete() {
                super.onHandleComplete();
                jiangapt.setNewData(jiangdata);
                refresh();
            }

        });

    }

    /**
     * Opens NewHuiActivity when the vip view is tapped.
     */
    @OnClick(R.id.vip)
    void xufeiclick(){
        startActivity(new Intent(getActivity(), NewHuiActivity.class));
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_newzhiku);
        ButterKnife.bind(this, mContentView);
        mNetManager = new NetManager(context);

        // Relies on the arguments bundle set by newsInstance.
        year = getArguments().getInt("year",0);

        vipbannerjiantou.setImageDrawable(
                DrawableUtils.tintDrawable(
                        CommonUtil.getDrawable(R.mipmap.arrow_left),
                        ColorStateList.valueOf(0xFF633300)
                )
        );

        nianfenicon.setImageDrawable(
                DrawableUtils.tintDrawable(
                        CommonUtil.getDrawable(R.drawable.xiasanjiao),
                        ColorStateList.valueOf(0xFF3B3B3B)
                )
        );

        jiangxiangicon.setImageDrawable(
                DrawableUtils.tintDrawable(
                        CommonUtil.getDrawable(R.drawable.xiasanjiao),
                        ColorStateList.valueOf(0xFF3B3B3B)
                )
        );


        //设置效果
        swipe_leibie.setOverScrollMode(View.OVER_SCROLL_NEVER);
        swipe_leibie.setLayoutManager(new LinearLayoutManager(context));
        leibieapt = new EntPlanApt(context,null);
        swipe_leibie.setAdapter(leibieapt);


        // A tap on a row already marked "1" only closes the overlay. Otherwise the tapped row is
        // marked in the list of the current tab and every row of the other list is cleared, so at
        // most one category row is chosen across both groups.
        leibieapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String,Object> item = (Map<String,Object>)adapter.getItem(position);
                String chooseFlag = item.get("chooseFlag").toString();
                if(chooseFlag.equals("0")){
                    if(type==1){
                        for(Map<String,Object> item1 : leibiedata1){
                            // Maps compare by contents, and rows within one list differ by id, so
                            // only the tapped row matches.
                            if(item1.equals(item)){
                                item1.put("chooseFlag","1");
                            }else{
                                item1.put("chooseFlag","0");
                            }
                        }
                        for(Map<String,Object> item2 : leibiedata2){
                            item2.put("chooseFlag","0");
                        }
                    }else{
                        for(Map<String,Object> item1 : leibiedata2){
                            if(item1.equals(item)){
                                item1.put("chooseFlag","1");
                            }else{
                                item1.put("chooseFlag","0");
                            }
                        }
                        for(Map<String,Object> item2 : leibiedata1){
                            item2.put("chooseFlag","0");
                        }
                    }
                    leibieapt.notifyDataSetChanged();
                    // Example: on tab 2, tapping a row with id 5 sets CateID 2 and SubCateID 5.
                    // Tapping the head row sets CateID 2 and SubCateID 0, which filters by the
                    // whole group, and the label shows the group name.
                    CateID = type;
                    int id = Integer.parseInt(item.get("id").toString());
                    if(id>0){
                        SubCateID = id;
                        nianfen.setText(item.get("name").toString());
                    }else{
                        SubCateID = 0;
                        nianfen.setText(  CateID==1?"综合类":"单项类");
                    }
                    nianfenicon.setImageDrawable(
                            DrawableUtils.tintDrawable(
                                    CommonUtil.getDrawable(R.drawable.xiasanjiao),
                                    ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))
                            )
                    );
                    nianfen.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                    // autoRefresh starts the layout's refresh animation and fires its refresh
                    // listener, which calls refresh with the new filter.
                    swipeToLoadLayout.autoRefresh();
                }
                choose_leibie_bg.setVisibility(View.GONE);
            }
        });

        //设置效果
        swipe_jiang.setOverScrollMode(View.OVER_SCROLL_NEVER);
        swipe_jiang.setLayoutManager(new LinearLayoutManager(context));
        jiangapt = new EntPlanApt(context,null);
        swipe_jiang.setAdapter(jiangapt);


        // Same single-choice pattern for awards. A row id above 0 becomes kucatecode and turns the
        // header the theme color; the head row clears kucatecode and restores the grey default
        // label.
        jiangapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String,Object> item = (Map<String,Object>)adapter.getItem(position);
                String chooseFlag = item.get("chooseFlag").toString();
                if(chooseFlag.equals("0")){
                    for(Map<String,Object> item1 : jiangdata){
                        if(item1.equals(item)){
                            item1.put("chooseFlag","1");
                        }else{
                            item1.put("chooseFlag","0");
                        }
                    }
                    jiangapt.notifyDataSetChanged();
                    int id = Integer.parseInt(item.get("id").toString());
                    if(id>0){
                        // The id becomes the text sent as tags, so for example id 31 is sent as
                        // "31".
                        kucatecode = id+"";
                        jiangxiangicon.setImageDrawable(
                                DrawableUtils.tintDrawable(
                                        CommonUtil.getDrawable(R.drawable.xiasanjiao),
                                        ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))
                                )
                        );
                        jiangxiang.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                        jiangxiang.setText(item.get("name").toString());
                    }else{
                        kucatecode = "";
                        jiangxiang.setText("奖项");
                        jiangxiangicon.setImageDrawable(
                                DrawableUtils.tintDrawable(
                                        CommonUtil.getDrawable(R.drawable.xiasanjiao),
                                        ColorStateList.valueOf(0xFF3B3B3B)
                                )
                        );
                        jiangxiang.setTextColor(0xFF3B3B3B);
                    }
                    swipeToLoadLayout.autoRefresh();
                }
                choose_jiang_bg.setVisibility(View.GONE);
            }
        });

        //设置效果
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        mListAdapter = new ZhikuAdapter(context);
        recyclerview.setAdapter(mListAdapter);

        // Opens the detail screen with the entry id, unless the membership test fails; in that
        // case a dialog is shown instead.
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhikuListBean zhiku = (ZhikuListBean ) adapter.getItem(position);

                boolean hasPower = true;
                // The test applies only to entries after 2019 combined with the school id 125710;
                // for any other case hasPower stays true.
                if(zhiku.getYear()>2019 && Setting.getInstance(YunApplation.context).getSchoolId()==125710L){
                    // Access is denied before any date check if the user, member id or buy length
                    // is missing, if the member id is not 26, or if the buy length is under 12.
                    if(MainActivity.userBean==null||MainActivity.userBean.getMemberId()==null||MainActivity.userBean.getMemberId()!=26||MainActivity.userBean.getMemberBuyLength()==null||MainActivity.userBean.getMemberBuyLength()<12){
                        hasPower = false;
                    }else{
                        // Compares the end time with the start of today: the current date is
                        // formatted as yyyy-MM-dd and parsed back, which drops the time of day. An
                        // end time of 00:00 today already denies access, and a null end time
                        // leaves c1 at 0, which also denies.
                        long c1 = 0;
                        if(MainActivity.userBean.getMemberEndTime()!=null){
                            c1 = MainActivity.userBean.getMemberEndTime().getTime();
                        }
                        long c2 = 0;
                        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                        String currtime = dateformat.format(new Date());
                        try{
                            c2 = dateformat.parse(currtime).getTime();
                        }catch(Exception e){
                        }
                        if(c2>=c1){
                            hasPower = false;
                        }
                    }
                }

                if(hasPower){
                    Intent into = new Intent(context, ZhikuDetailActivity.class);
                    into.putExtra("id",zhiku.getId());
                    startActivity(into);
                }else{
                    CaseVipDialog caseVipDialog = new CaseVipDialog(context,R.mipmap.casevip);
                    caseVipDialog.show();
                }
            }
        });

        //设置listener
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // The dialog is dismissed by refresh's completion or error callback, which run after
        // getChooseData triggers the first load.
        getIProgressDialog().show();
        getChooseData();
    }

    /**
     * Listeners are attached in initView and through ButterKnife, so this hook does nothing.
     */
    @Override
    protected void setListener() {

    }

    /**
     * Loads page 1 with the current filters and replaces the list. On success it stops the refresh
     * animation. An empty result shows the hint view and hides the list, and a non-zero flag shows
     * the server message instead.
     */
    private void refresh() {
        mNextRequestPage = 1;
        // Turns off the adapter's own load-more; paging is driven by the refresh layout, which
        // setData enables or disables.
        mListAdapter.setEnableLoadMore(false);
        Map<String,String> parms = new HashMap();
        parms.put("pageNum", "" + mNextRequestPage);
        parms.put("pageSize", "" + PAGE_SIZE);
        parms.put("year",""+year);
        // Each optional filter is added only when set, so an unset filter puts no limit on that
        // key.
        if(kucatecode.length()>0){
            parms.put("tags",kucatecode);
        }
        if(CateID>0){
            parms.put("CateID",CateID+"");
        }
        if(SubCateID>0){
            parms.put("SubCateID",SubCateID+"");
        }
        mNetManager.getMethodApiData("zhiku/getList", parms).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                swipeToLoadLayout.finishRefresh();
                YunduoApiListResult<ZhikuListBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<ZhikuListBean>>() {
                });
                if (result.getFlag() == 0) {
                    List<ZhikuListBean> data = result.getData();
                    setData(true, data);
                    if (CheckUtil.isNotEmpty(data)) {
                        emptyView.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    } else {
                        showEmptyHintView();
                        recyclerview.setVisibility(View.GONE);
                    }
                } else {
                    noticeError(result.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getIProgressDialog().dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                swipeToLoadLayout.finishRefresh();
                getIProgressDialog().dismiss();
            }

        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        Map<String,String> parms = new HashMap();
        parms.put("pageNum", "" + mNextRequestPage);
        parms.put("pageSize", "" + PAGE_SIZE);
        parms.put("year",""+year);
        if(kucatecode.length()>0){
            parms.put("tags",kucatecode);
        }
        if(CateID>0){
            parms.put("CateID",CateID+"");
        }
        if(SubCateID>0){
            parms.put("SubCateID",SubCateID+"");
        }
        mNetManager.getMethodApiData("zhiku/getList", parms).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // Stops the footer animation before parsing, so it ends even when the flag is
                // non-zero.
                swipeToLoadLayout.finishLoadMore();
                YunduoApiListResult<ZhikuListBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<ZhikuListBean>>() {
                });
                if (result.getFlag() == 0) {
                    List<ZhikuListBean> data = result.getData();
                    setData(false, data);
                } else {
                    noticeError(result.getMsg());
                }
            }

        });
    }

    /**
     * 设置内容数据
     *
     * @param isRefresh 是否刷新调用
     * @param list
     */
    private void setData(boolean isRefresh, List<ZhikuListBean> list) {
        mNextRequestPage++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mListAdapter.setNewData(list);
        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter.addData(list);
            }
        }

        // Load-more stays on only after a full page: 12 rows leave it enabled, while 7 rows or
        // none turn it off. This overrides the enabling done just above for short pages.
        if (size < PAGE_SIZE) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 提示内容为空
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("此类别下无案例."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Footer added while access is denied. It is kept in this field so it can be removed later and
     * added at most once.
     */
    View footempty = null;
    @Override
    public void onFirstUserVisible(boolean isSwitchTabback) {
        boolean hasPower = true;
        if(year>2019 && Setting.getInstance(YunApplation.context).getSchoolId()==125710L){
            if(MainActivity.userBean==null||MainActivity.userBean.getMemberId()==null||MainActivity.userBean.getMemberId()!=26||MainActivity.userBean.getMemberBuyLength()==null||MainActivity.userBean.getMemberBuyLength()<12){
                hasPower = false;
            }else{
                long c1 = 0;
                if(MainActivity.userBean.getMemberEndTime()!=null){
                    c1 = MainActivity.userBean.getMemberEndTime().getTime();
                }
                long c2 = 0;
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                String currtime = dateformat.format(new Date());
                try{
                    c2 = dateformat.parse(currtime).getTime();
                }catch(Exception e){
                }
                if(c2>=c1){
                    hasPower = false;
                }
            }
        }
        if(hasPower){
            vipbanner.setVisibility(View.GONE);
            // The null check keeps a second footer from being added and an absent one from being
            // removed.
            if(footempty!=null){
                mListAdapter.removeFooterView(footempty);
                footempty = null;
            }
        }else{
            vipbanner.setVisibility(View.VISIBLE);
            if(footempty==null){
                footempty = View.inflate(context,R.layout.homeemptylayout,null);
                mListAdapter.addFooterView(footempty);
            }
        }
    }

    @Override
    public void onUserVisible() {
        boolean hasPower = true;
        if(year>2019 && Setting.getInstance(YunApplation.context).getSchoolId()==125710L){
            if(MainActivity.userBean==null||MainActivity.userBean.getMemberId()==null||MainActivity.userBean.getMemberId()!=26||MainActivity.userBean.getMemberBuyLength()==null||MainActivity.userBean.getMemberBuyLength()<12){
                hasPower = false;
            }else{
                long c1 = 0;
                if(MainActivity.userBean.getMemberEndTime()!=null){
                    c1 = MainActivity.userBean.getMemberEndTime().getTime();
                }
                long c2 = 0;
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                String currtime = dateformat.format(new Date());
                try{
                    c2 = dateformat.parse(currtime).getTime();
                }catch(Exception e){
                }
                if(c2>=c1){
                    hasPower = false;
                }
            }
        }
        if(hasPower){
            vipbanner.setVisibility(View.GONE);
            if(footempty!=null){
                mListAdapter.removeFooterView(footempty);
                footempty = null;
            }
        }else{
            vipbanner.setVisibility(View.VISIBLE);
            if(footempty==null){
                footempty = View.inflate(context,R.layout.homeemptylayout,null);
                mListAdapter.addFooterView(footempty);
            }
        }
    }

    @Override
    public void onUserInvisible() {

    }
}
