/*
 * Shows a filterable list of entries loaded page by page from "special/getEntList", plus a
 * separate list filled once from the same endpoint. Opening the screen runs a fixed chain: the
 * separate list loads first, then "special/getEntTag" fills the two tag lists, then an
 * auto-refresh loads the main list. Two header tabs set the sort type, and two dropdowns open one
 * shared tag grid over the list. The mutable fields chooseType, tags/tags2, data and page are
 * shared by the click handlers, refresh() and loadMore(). Every change of tab or tag ends in
 * swipeToLoadLayout.autoRefresh(), whose listener calls refresh().
 */
package com.dravadex.yunduoketang.special;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.special.apt.SpeChooseTagApt;
import com.dravadex.yunduoketang.special.apt.SpeEntListApt;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * All fields and callbacks run on the activity; the tag maps and data lists are edited in place
 * and read again by later clicks and requests.
 */
public class SpeEntListAct extends BaseActivity {
    /**
     * Filled by createComponent through the app component; every request in this class goes
     * through it.
     */
    @Inject
    NetManager mNetManager;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.my_favorite_empty)
    ScrollView emptyView;

    @BindView(R.id.choose_rv)
    RecyclerView choose_rv;

    @BindView(R.id.choosebg)
    View choosebg;

    /**
     * Closes whichever tag panel is open without applying it. Marks made in the panel stay in the
     * tag maps, so reopening shows them, but tags, tags2 and the header labels keep their last
     * applied values.
     */
    @OnClick(R.id.choosebg)
    void choosebgClick(){
        chooseType = 0;
        setHangChoose(false);
        setLingChoose(false);
        choosebg.setVisibility(View.GONE);
    }

    /**
     * Removes the "choose" mark from every map of the list the grid currently shows, then redraws
     * the grid. Labels, tags strings and the main list are not touched until sure is pressed. With
     * no panel open (chooseType 0) nothing happens.
     */
    @OnClick(R.id.clear)
    void clearClick(){
        if(chooseType==1){
            for(Map<String, Object> map : lingtag){
                if(map.containsKey("choose")){
                    map.remove("choose");
                }
            }
            tagApt.notifyDataSetChanged();
        }else if(chooseType==2){
            for(Map<String, Object> map : futag){
                if(map.containsKey("choose")){
                    map.remove("choose");
                }
            }
            tagApt.notifyDataSetChanged();
        }
    }

    /**
     * Turns the marks in the open list into a comma-separated id string and a header label, then
     * closes the panel and reloads. The entry with tag_id 0 is seeded first in onCreate, so once
     * it is marked, b is true for every later entry and all of them are included. Example: ids
     * [0,5,7,9] with 7 and 9 marked gives "7,9" and a multi-select label; with 0 marked it gives
     * "5,7,9" and the all-entries label.
     */
    @OnClick(R.id.sure)
    void sureClick(){
        StringBuffer sb = new StringBuffer();
        String t = "";
        if(chooseType==1){
            boolean b = false;
            for(Map<String, Object> map : lingtag){
                if(b||(map.get("choose")!=null&&map.get("choose").toString().equals("1"))){
                    // The tag_id 0 entry only sets the label and the flag; its own id is never
                    // sent.
                    if(map.get("tag_id").toString().equals("0")) {
                        b = true;
                        t = "全部领域";
                        continue;
                    }
                    if(sb.length()>0)sb.append(",");
                    sb.append(map.get("tag_id").toString());
                    // The label keeps the first chosen name, and switches to the multi-select text
                    // at the second one. Once the tag_id 0 entry has set the label, it is kept.
                    if(!b){
                        if(t.length()==0){
                            t = map.get("tag_name").toString();
                        }else{
                            t = "多选";
                        }
                    }
                }
            }
            // Nothing chosen, or only the tag_id 0 entry with no other tags, falls back to the
            // placeholder label, and an empty tags string, which refresh() then leaves out of the
            // request.
            if(sb.length()==0)t = "专长领域";
            lingtxt.setText(t);
            tags = sb.toString();
        }else if(chooseType==2){
            boolean b = false;
            for(Map<String, Object> map : futag){
                if(b||(map.get("choose")!=null&&map.get("choose").toString().equals("1"))){
                    if(map.get("tag_id").toString().equals("0")) {
                        b = true;
                        t = "全部行业";
                        continue;
                    }
                    if(sb.length()>0)sb.append(",");
                    sb.append(map.get("tag_id").toString());
                    if(!b){
                        if(t.length()==0){
                            t = map.get("tag_name").toString();
                        }else{
                            t = "多选";
                        }
                    }
                }
            }
            if(sb.length()==0)t = "服务行业";
            hangtxt.setText(t);
            tags2 = sb.toString();
        }
        chooseType = 0;
        choosebg.setVisibility(View.GONE);
        setHangChoose(false);
        setLingChoose(false);
        // The list layout is shown again before autoRefresh, because an earlier empty result may
        // have hidden it behind emptyView.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        swipeToLoadLayout.autoRefresh();
    }

    /**
     * Backs apt, and item clicks index into it. refresh() replaces it, and loadMore() appends to
     * it.
     */
    List<Map<String, Object>> data = new ArrayList<>();
    /**
     * Backs tuiApt; it stays null until the first request in onCreate succeeds.
     */
    List<Map<String, Object>> tuiData;
    /**
     * The last page number loaded into data: 1 after a non-empty refresh, 0 after an empty one, so
     * loadMore always asks for page+1.
     */
    int page;
    int type;//1新的  2热门
    int chooseType;//0不操作  1专长领域 2服务行业

    /**
     * Switches to sort type 1 and restyles the two tabs. A tap on the tab that is already active
     * does nothing, so no duplicate reload starts.
     */
    @OnClick(R.id.xinbg)
    void xinbg(){
        if(type!=1) {
            type = 1;
            xintxt.setTextColor(0xff1c1e20);
            xintxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            xinline.setVisibility(View.VISIBLE);
            retxt.setTextColor(0xff494e57);
            retxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            reline.setVisibility(View.INVISIBLE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            swipeToLoadLayout.autoRefresh();
        }
    }

    /**
     * Same as xinbg, but for sort type 2.
     */
    @OnClick(R.id.rebg)
    void rebg(){
        if(type!=2) {
            type = 2;
            retxt.setTextColor(0xff1c1e20);
            retxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            reline.setVisibility(View.VISIBLE);
            xintxt.setTextColor(0xff494e57);
            xintxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            xinline.setVisibility(View.INVISIBLE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            swipeToLoadLayout.autoRefresh();
        }
    }

    @BindView(R.id.retxt)
    TextView retxt;
    @BindView(R.id.reline)
    View reline;
    @BindView(R.id.xintxt)
    TextView xintxt;
    @BindView(R.id.xinline)
    View xinline;

    @BindView(R.id.lingbg)
    View lingbg;
    @BindView(R.id.lingtxt)
    TextView lingtxt;
    @BindView(R.id.lingsanjiao)
    View lingsanjiao;


    @BindView(R.id.hangbg)
    View hangbg;
    @BindView(R.id.hangtxt)
    TextView hangtxt;
    @BindView(R.id.hangsanjiao)
    View hangsanjiao;

    /**
     * Styles the lingbg dropdown header as open (true) or closed (false). Only the appearance
     * changes; chooseType is left alone.
     */
    void setLingChoose(boolean b){
        if(b){
            lingbg.setBackgroundColor(0xfffbf5e8);
            lingtxt.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
            lingsanjiao.setBackground(CommonUtil.getDrawable(R.drawable.spexiasanjiao2));
        }else{
            lingbg.setBackgroundColor(0xfff5f7f9);
            lingtxt.setTextColor(0xff494e57);
            lingsanjiao.setBackground(CommonUtil.getDrawable(R.drawable.spexiasanjiao));
        }
    }

    /**
     * Same as setLingChoose, for the hangbg header.
     */
    void setHangChoose(boolean b){
        if(b){
            hangbg.setBackgroundColor(0xfffbf5e8);
            hangtxt.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
            hangsanjiao.setBackground(CommonUtil.getDrawable(R.drawable.spexiasanjiao2));
        }else{
            hangbg.setBackgroundColor(0xfff5f7f9);
            hangtxt.setTextColor(0xff494e57);
            hangsanjiao.setBackground(CommonUtil.getDrawable(R.drawable.spexiasanjiao));
        }
    }

    /**
     * The lists shown in the tag grid for chooseType 1 and 2. Each starts with a tag_id 0 entry
     * added in onCreate, and server tags are appended after it. Marks are stored in each map under
     * "choose".
     */
    List<Map<String, Object>> lingtag = new ArrayList<>();
    List<Map<String, Object>> futag = new ArrayList<>();
    /**
     * Applied comma-separated id lists, sent as "tags" and "tags2". An empty string means no
     * filter, and the property is omitted.
     */
    String tags = "";
    String tags2 = "";

    /**
     * Three-way toggle. If closed, it opens the grid on lingtag. If lingtag is already open, it
     * closes. If the other panel is open, it swaps the grid data and header styling while the
     * overlay stays visible.
     */
    @OnClick(R.id.lingbg)
    void lingbg(){
        if(chooseType==0) {
            chooseType = 1;
            choosebg.setVisibility(View.VISIBLE);
            tagApt.setNewData(lingtag);
            setLingChoose(true);
        }else if(chooseType==1){
            chooseType = 0;
            choosebg.setVisibility(View.GONE);
            setLingChoose(false);
        }else if(chooseType==2){
            chooseType = 1;
            tagApt.setNewData(lingtag);
            setLingChoose(true);
            setHangChoose(false);
        }
    }

    /**
     * Mirror of lingbg for futag and chooseType 2.
     */
    @OnClick(R.id.hangbg)
    void hangbg(){
        if(chooseType==0) {
            chooseType = 2;
            choosebg.setVisibility(View.VISIBLE);
            tagApt.setNewData(futag);
            setHangChoose(true);
        }else if(chooseType==2){
            chooseType = 0;
            choosebg.setVisibility(View.GONE);
            setHangChoose(false);
        }else if(chooseType==1){
            chooseType = 2;
            tagApt.setNewData(futag);
            setHangChoose(true);
            setLingChoose(false);
        }
    }

    /**
     * Two instances of the same adapter: apt for the paged main list and tuiApt for the tuijian
     * list.
     */
    SpeEntListApt apt;
    SpeEntListApt tuiApt;
    @BindView(R.id.tuijian)
    public RecyclerView tuijian;
    /**
     * One grid adapter is shared by both dropdowns; setNewData swaps which tag list it shows.
     */
    SpeChooseTagApt tagApt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spe_ent_list);
        // Views must be bound before the styling and adapter setup below touch them.
        ButterKnife.bind(this);

        // The tag_id 0 entries go in before the server tags are appended, so each one stays first
        // in its list. sureClick relies on that order.
        Map<String, Object> tm = new HashMap<>();
        tm.put("tag_id",0);
        tm.put("tag_name","全部领域");
        lingtag.add(tm);

        Map<String, Object> tm2 = new HashMap<>();
        tm2.put("tag_id",0);
        tm2.put("tag_name","全部行业");
        futag.add(tm2);

        // A tagId of 0, the default, means no preselected tag. The type defaults to 1 when the
        // extra is missing.
        int tagId = getIntent().getIntExtra("tagId",0);
        type = getIntent().getIntExtra("type",1);
        if(type==2){
            retxt.setTextColor(0xff1c1e20);
            retxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            reline.setVisibility(View.VISIBLE);
            xintxt.setTextColor(0xff494e57);
            xintxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            xinline.setVisibility(View.INVISIBLE);
        }

        tagApt = new SpeChooseTagApt(this,null);
        // The tag grid has three columns. The header and footer views added below only add 15dp
        // and 5dp of white space above and below the tags.
        choose_rv.setLayoutManager(new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false));
        choose_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        choose_rv.setAdapter(tagApt);

        View hview = View.inflate(getContext(), R.layout.homeemptylayout, null);
        View hemptyview = hview.findViewById(R.id.emptyview);
        hemptyview.setBackgroundColor(0xffffffff);
        LinearLayout.LayoutParams hparams = (LinearLayout.LayoutParams)hemptyview.getLayoutParams();
        hparams.height = DensityUtil.dip2px(getContext(),15);
        hemptyview.setLayoutParams(hparams);
        tagApt.addHeaderView(hview);

        View hview2 = View.inflate(getContext(), R.layout.homeemptylayout, null);
        View hemptyview2 = hview2.findViewById(R.id.emptyview);
        hemptyview2.setBackgroundColor(0xffffffff);
        LinearLayout.LayoutParams hparams2 = (LinearLayout.LayoutParams)hemptyview2.getLayoutParams();
        hparams2.height = DensityUtil.dip2px(getContext(),5);
        hemptyview2.setLayoutParams(hparams2);
        tagApt.addFooterView(hview2);

        apt = new SpeEntListApt(this,null);
        apt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String,Object> tm = data.get(position);
                Intent intent = new Intent(SpeEntListAct.this,SpeEntDetailAct.class);
                // The id is parsed through Double so both "12" and "12.0" become 12.
                intent.putExtra("id",(int)Double.parseDouble(tm.get("id").toString()));
                startActivity(intent);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mCtx));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setAdapter(apt);

        tuiApt = new SpeEntListApt(this,null);
        tuiApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String,Object> tm = tuiData.get(position);
                Intent intent = new Intent(SpeEntListAct.this,SpeEntDetailAct.class);
                intent.putExtra("id",(int)Double.parseDouble(tm.get("id").toString()));
                startActivity(intent);
            }
        });
        tuijian.setLayoutManager(new LinearLayoutManager(mCtx));
        tuijian.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tuijian.setAdapter(tuiApt);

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

        // The dialog stays up across both chained requests and is hidden only in the tag request's
        // onComplete.
        getIProgressDialog().show();
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("pageNum",1);
        jsonObject.addProperty("pageSize",10);
        // This first request always uses sortType 2, page 1 and size 10, whatever type came from
        // the intent, and its result only feeds tuiApt.
        jsonObject.addProperty("sortType",2);
        mNetManager
                .getApiDataFirstNet("special/getEntList", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(SpeEntListAct.this,false){
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiListResult<Map<String, Object>> cr = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>(){});
                        if(cr.getFlag()==0){
                            tuiData = cr.getData();
                            tuiApt.setNewData(tuiData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The tag request starts from here, so tags are fetched only after the
                        // first request completes.
                        super.onComplete();

                        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
                        mNetManager
                                .getApiDataFirstNet("special/getEntTag", jsonObject)
                                .subscribe(new YunduoProgressSubscriber<Response<String>>(SpeEntListAct.this,false){
                                    @Override
                                    protected void onHandleSuccess(Response<String> t) {
                                        YunduoApiResult<Map<String, Object>> cr = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>(){});
                                        if(cr.getFlag()==0){
                                            // Both lists are read from the response's data map; a
                                            // missing or empty list leaves only the tag_id 0
                                            // entry.
                                            List<Map<String, Object>> data = (List<Map<String, Object>>)cr.getData().get("lingTag");
                                            if(data!=null&&data.size()>0){
                                                lingtag.addAll(data);
                                            }
                                            List<Map<String, Object>> data2 = (List<Map<String, Object>>)cr.getData().get("fuTag");
                                            if(data2!=null&&data2.size()>0){
                                                futag.addAll(data2);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        getIProgressDialog().hide();
                                        // Preselection: any tag whose id equals tagId gets its
                                        // label set, becomes the only applied id, and is marked
                                        // "choose". If the id appears in both lists, both filters
                                        // are set. Since tagId must be above 0, the tag_id 0
                                        // entries are never matched.
                                        if(tagId>0){
                                            for(Map<String, Object> map : lingtag){
                                                if(tagId==(int)Double.parseDouble(map.get("tag_id").toString())){
                                                    lingtxt.setText(map.get("tag_name").toString());
                                                    tags=""+tagId;
                                                    map.put("choose","1");
                                                }
                                            }
                                            for(Map<String, Object> map : futag){
                                                if(tagId==(int)Double.parseDouble(map.get("tag_id").toString())){
                                                    hangtxt.setText(map.get("tag_name").toString());
                                                    tags2=""+tagId;
                                                    map.put("choose","1");
                                                }
                                            }
                                        }
                                        // The first load of the main list happens only here, after
                                        // both tag lists and any preselection are in place.
                                        swipeToLoadLayout.autoRefresh();
                                    }
                                });
                    }
                });
    }

    @OnClick(R.id.search)
    void search(){
        Intent intent = new Intent(this,SpeSearchAct.class);
        startActivity(intent);
    }

    /**
     * Reloads page 1 with the current sort type and applied tags. With flag 0, data is replaced by
     * the result, or by an empty list that sets page to 0 and swaps in emptyView. Any other flag
     * leaves data and page as they were.
     */
    void refresh(){
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("pageNum",1);
        jsonObject.addProperty("pageSize",10);
        jsonObject.addProperty("sortType",type);
        if(tags.length()>0)jsonObject.addProperty("tags",tags);
        if(tags2.length()>0)jsonObject.addProperty("tags2",tags2);
        mNetManager
                .getApiDataFirstNet("special/getEntList", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(SpeEntListAct.this,false){
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiListResult<Map<String, Object>> cr = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>(){});
                        if(cr.getFlag()==0){
                            if(cr.getData()!=null&&cr.getData().size()>0){
                                data = cr.getData();
                                page = 1;
                            }else{
                                data = new ArrayList<>();
                                page = 0;
                            }
                            apt.setNewData(data);
                            if(data.size()>0){
                                swipeToLoadLayout.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }else{
                                swipeToLoadLayout.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // finishRefresh is called on error as well as on completion, so the
                        // refresh indicator stops either way.
                        swipeToLoadLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        swipeToLoadLayout.finishRefresh();
                    }
                });
    }

    //加载更多
    void loadMore(){
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        // Asks for the page after the last one loaded. Example: page 1 asks for 2; if page 2
        // returns rows, page becomes 2, and if it returns none, page stays 1 and the next pull
        // asks for 2 again.
        jsonObject.addProperty("pageNum",page+1);
        jsonObject.addProperty("pageSize",10);
        jsonObject.addProperty("sortType",type);
        if(tags.length()>0)jsonObject.addProperty("tags",tags);
        if(tags2.length()>0)jsonObject.addProperty("tags2",tags2);
        mNetManager
                .getApiDataFirstNet("special/getEntList", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(SpeEntListAct.this,false){
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiListResult<Map<String, Object>> cr = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>(){});
                        if(cr.getFlag()==0){
                            if(cr.getData()!=null&&cr.getData().size()>0){
                                page++;
                                // Rows are appended to data, the list last given to apt in
                                // refresh(), and the adapter is redrawn.
                                data.addAll(cr.getData());
                                apt.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in refresh(), the load-more indicator is closed on both error and
                        // completion.
                        swipeToLoadLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        swipeToLoadLayout.finishLoadMore();
                    }
                });
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
