/*
 * Fragment that hosts one filter panel at a time (department, student, plan, score range or study
 * duration) and reports the chosen filter to a host listener. setType picks the panel and either
 * reuses cached list data or starts a first load. Department data comes from one request into
 * departdata and is shown as a list of top-level groups plus a row of child chips. Student and
 * plan lists share one adapter and are paged through refresh and loadMore. Every confirm action
 * writes into the single shared params object and passes it to OnParamsListener.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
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
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntDepartApt;
import com.dravadex.yunduoketang.newapp.adapter.EntPlanApt;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TextWatcher only so the student search box can restart the student query on every
 * edit.
 */
public class EntChooseFragment extends BaseFragment implements TextWatcher {
    /**
     * Current panel mode; the code compares it with "bumen", "xueyuan", "fenshu", "jihua" and
     * "shichang", and refresh/loadMore treat any value other than "xueyuan" as the plan list.
     */
    private String type;

    public String getType() {
        return type;
    }

    /**
     * Touches the bound views, so it relies on initView having run; a value matching none of the
     * five modes leaves all three panels hidden.
     */
    public void setType(String type){
        this.type = type;
        // All panels are hidden first so exactly one becomes visible for a known mode.
        bumen_ly.setVisibility(View.GONE);
        fenshu_ly.setVisibility(View.GONE);
        renyuan_ly.setVisibility(View.GONE);
        if ("bumen".equals(type)){
            bumen_ly.setVisibility(View.VISIBLE);
            // Departments are fetched only while departdata is still null; getDepart's completion
            // always leaves it non-null, so later calls reuse the loaded tree.
            if (departdata==null)getDepart();
        }else if ("xueyuan".equals(type)){
            renyuan_ly.setVisibility(View.VISIBLE);
            renyuan_sousuo.setVisibility(View.VISIBLE);
            // A cached list is shown directly; otherwise autoRefresh fires the refresh listener,
            // which calls refresh() for the current mode.
            if (xueyuandata!=null){
                yuanapt.setNewData(xueyuandata);
            }else {
                swipeToLoadLayout.autoRefresh();
            }
        }else if ("fenshu".equals(type)){
            fenshu_ly.setVisibility(View.VISIBLE);
            // The score and duration modes share the same two input boxes and differ only in hints
            // and in how fenshuquerenclick parses them; switching modes does not clear typed text.
            fenshu_zuidi.setHint("最低分");
            fenshu_zuigao.setHint("最高分");
        }else if ("jihua".equals(type)){
            renyuan_ly.setVisibility(View.VISIBLE);
            renyuan_sousuo.setVisibility(View.GONE);
            if (jihuadata!=null){
                yuanapt.setNewData(jihuadata);
            }else {
                swipeToLoadLayout.autoRefresh();
            }
        }else if ("shichang".equals(type)){
            fenshu_ly.setVisibility(View.VISIBLE);
            fenshu_zuidi.setHint("最短学习时长");
            fenshu_zuigao.setHint("最长学习时长");
        }
    }

    /**
     * Receives the filter result; emptyclick passes null, while every other confirm passes the
     * shared params object.
     */
    public interface OnParamsListener{
        void onConfirm(JsonObject param);
    }

    private OnParamsListener onParamsListener;

    /**
     * Must be set before any confirm or list click, since those call the listener without a null
     * check.
     */
    public void setOnParamsListener(OnParamsListener onParamsListener) {
        this.onParamsListener = onParamsListener;
    }

    /**
     * One JsonObject accumulates the keys of every mode (group ids, stu_id, jihua_id, score and
     * duration bounds); the same instance is passed on each confirm, so keys set in one mode stay
     * until that mode removes them.
     */
    JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);

    @BindView(R.id.bumen_ly)
    LinearLayout bumen_ly;//部门列表
    @BindView(R.id.fenshu_ly)
    LinearLayout fenshu_ly;//分数段
    @BindView(R.id.renyuan_ly)
    LinearLayout renyuan_ly;//人员列表
    @BindView(R.id.fenshu_zuidi)
    EditText fenshu_zuidi;//最低分
    @BindView(R.id.fenshu_zuigao)
    EditText fenshu_zuigao;//最高分
    @BindView(R.id.renyuan_sousuo)
    EditText renyuan_sousuo;//人员搜索
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;//刷新控件
    @BindView(R.id.renyuan_list)
    RecyclerView renyuan_list;//人员列表

    @BindView(R.id.comm_depart_table)
    RecyclerView comm_depart_table;
    @BindView(R.id.comm_depart_tag)
    FlexboxLayout comm_depart_tag;


    NetManager mNetManager;

    EntDepartApt departApt;
    /**
     * Top-level departments, each holding its child list in getNext(); null means not fetched yet,
     * and selection is held in each item's selectFlag.
     */
    List<TagListBean> departdata;

    /**
     * Single adapter reused for both the student list and the plan list; setNewData swaps which
     * list it shows.
     */
    EntPlanApt yuanapt;
    /**
     * Cached rows as parsed maps; the first row is always a synthetic "全部" entry with id "0"
     * inserted by refresh.
     */
    List<Map<String ,Object>> xueyuandata,jihuadata;
    /**
     * Last page loaded per list; refresh sets 1 and loadMore requests page + 1.
     */
    int xueyuanPage = 0,jihuaPage = 0;
    /**
     * Trimmed search text; it is sent as "keyword" only when non-empty.
     */
    String xueyuanword = "";
    /**
     * Chosen row ids, with 0 standing for the "全部" entry; refresh and loadMore use them to re-mark
     * the chosen row in freshly loaded data.
     */
    int xueyuanchoose = 0,jihuachoose = 0;//已选择的 id

    @Override
    protected void setListener() {

    }
    @OnClick(R.id.empty)
    void emptyclick(){
        // Sends null rather than params, so the listener gets a distinct signal from every confirm
        // button.
        onParamsListener.onConfirm(null);
    }
    /**
     * Only the search action hides the keyboard and drops focus; the query itself is already
     * driven by onTextChanged.
     */
    @OnEditorAction(R.id.renyuan_sousuo)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event){
        switch (v.getId()){
            case R.id.renyuan_sousuo:
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (renyuan_sousuo.hasFocus()){
                        hideKeyboard();
                    }
                    renyuan_sousuo.clearFocus();
                }
                break;
        }
        // Returning true consumes every editor action on this box, so the IME does not apply its
        // own default handling.
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke re-reads the whole box text instead of using the change arguments.
        xueyuanword = renyuan_sousuo.getText().toString().trim();
        // canceltag is given the same object that refresh and loadMore pass as their third
        // argument, so a pending list request is dropped before the new search starts.
        mNetManager.canceltag(this);
        refresh();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void initView(Bundle bundle) {
        // Order matters: the layout must exist before ButterKnife binds views, and NetManager must
        // exist before the text watcher can fire refresh().
        setContentView(R.layout.new_layout_frag_choose);
        ButterKnife.bind(this,mContentView);
        mNetManager = new NetManager(context);
        // Adding the watcher after binding means later text changes in the search box call
        // refresh(), including when text is set programmatically.
        renyuan_sousuo.addTextChangedListener(this);

//        数据初始化
        renyuan_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        renyuan_list.setLayoutManager(new LinearLayoutManager(getContext()));
        yuanapt = new EntPlanApt(context,null);
        renyuan_list.setAdapter(yuanapt);
        yuanapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are Gson-parsed maps, so numeric fields arrive as Double.
                Map<String,Object> item = (Map<String, Object>) adapter.getItem(position);
                if (type.equals("jihua")){//当前选择的是计划列表
                    // A server id of 5 parses as Double 5.0, its toString is "5.0", and the double
                    // round trip yields int 5; the synthetic row holds the string "0", which
                    // yields 0.
                    jihuachoose = (int)Double.parseDouble(item.get("id").toString());
                    // Exactly one row in the list ends with chooseFlag "1", which the adapter
                    // presumably uses to mark the selection.
                    for (Map<String,Object> k:jihuadata){
                        if (k.equals(item)){
                            k.put("chooseFlag","1");
                        }else {
                            k.put("chooseFlag","0");
                        }
                    }
                    // Only the synthetic row stores id as the plain string "0"; server ids print
                    // as e.g. "5.0", so this test matches just the "全部" entry and then drops the
                    // filter keys.
                    if (item.get("id").toString().equals("0")){
                        params.remove("jihua_id");
                        params.remove("jihua_name");
                    }else {
                        params.addProperty("jihua_id",(int)Double.parseDouble(item.get("id").toString()));
                        params.addProperty("jihua_name",item.get("name").toString());
                    }
                }else if (type.equals("xueyuan")){//当前选择的是学员模式
                    xueyuanchoose = (int)Double.parseDouble(item.get("id").toString());
                    for (Map<String,Object> k:xueyuandata){
                        if (k.equals(item)){
                            k.put("chooseFlag","1");
                        }else {
                            k.put("chooseFlag","0");
                        }
                    }
                    if (item.get("id").toString().equals("0")){
                        params.remove("stu_id");
                        params.remove("stu_name");
                    }else {
                        params.addProperty("stu_id",(int)Double.parseDouble(item.get("id").toString()));
                        params.addProperty("stu_name",item.get("name").toString());
                    }
                }
                // The list is redrawn so the new chooseFlag values show, and the listener is told
                // right away without a separate confirm button.
                yuanapt.notifyDataSetChanged();

//                调用接口赋值
                onParamsListener.onConfirm(params);
            }
        });

        // 刷新监听
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh and autoRefresh both land here and reload page 1 of the current
                // list.
                refresh();
            }
        });
        // 加载更多监听
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads the next page of the list that matches the current mode.
                loadMore();
            }
        });

        // 部门列表
        comm_depart_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
        comm_depart_table.setLayoutManager(new LinearLayoutManager(getContext()));
        departApt = new EntDepartApt(getContext(),null);
        comm_depart_table.setAdapter(departApt);
        departApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are compared by reference (j == k), so exactly the tapped object gets
                // selectFlag 1.
                TagListBean k = (TagListBean) adapter.getItem(position);
                // Tapping the already selected group does nothing, which avoids rebuilding its
                // chip row.
                if (k.getSelectFlag()!=1){
                    for(TagListBean j:departdata){
                        if (j==k){
                            j.setSelectFlag(1);
                        }else {
                            j.setSelectFlag(0);
                        }
                    }
                    // Child flags are not reset here, so a chip chosen under another group stays
                    // flagged; bumenquerenclick only reads children of the selected group.
                    refreshChildDepart(k);
                    departApt.notifyDataSetChanged();
                }
            }
        });
    }

    void getDepart(){
        // A local params object shadows the field, so the department request never carries filter
        // keys.
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        // No tag object is passed here, unlike refresh and loadMore, so canceltag(this) is not
        // given this request.
        mNetManager.getApiDataFirstNet("ent/getDepartment",params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<TagListBean> result = JsonUtil.json2Bean(stringResponse.body(),new TypeToken<YunduoApiListResult<TagListBean>>(){});
                        // A flag of 0 is treated as success; any other flag shows the server
                        // message and leaves departdata null until onComplete.
                        if (result.getFlag()==0){
                            departdata = result.getData();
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
                        // Runs when the stream completes and guarantees departdata is non-null, so
                        // setType will not refetch even after an error flag.
                        if (departdata==null)departdata=new ArrayList<>();
                        // Each group gets a fresh "全部" child with tag_id 0 at index 0; picking it
                        // means "whole group, no subgroup" in bumenquerenclick.
                        for (TagListBean tg:departdata){//添加一个全部
                            if (tg.getNext()==null){
                                tg.setNext(new ArrayList<TagListBean>());
                            }
                            TagListBean k = new TagListBean();
                            k.setTag_id(0);
                            k.setTag_name("全部");
                            tg.getNext().add(0,k);
                        }
                        // The first group starts selected and its chips are shown; with an empty
                        // list nothing is selected and the chip row stays as it was.
                        if (departdata.size()>0){
                            departdata.get(0).setSelectFlag(1);
                            departApt.setNewData(departdata);
                            refreshChildDepart(departdata.get(0));
                        }
                    }
                });
    }

    @OnClick(R.id.bumen_quchong)
    void bumenchongzhiclick(){
        // With no loaded groups there is nothing to reset.
        if (departdata==null||departdata.isEmpty())return;
        TagListBean k = null;
        // Clears chip selections in every group, not just the visible one, while remembering which
        // group is selected.
        for(TagListBean j:departdata){
            if (j.getSelectFlag()==1){
                k = j;
            }
            if (j.getNext()!=null){
                for(TagListBean m:j.getNext()){
                    m.setSelectFlag(0);
                }
            }
        }
        // Rebuilds the chips of the selected group so all appear unselected.
        refreshChildDepart(k);
    }

    @OnClick(R.id.bumen_queren)
    void bumenquerenclick(){
        // Both stay null unless the selected group has a selected child, in which case both ids
        // are sent.
        TagListBean tag_one = null;
        TagListBean tag_two = null;
        /**
         * 取出大部门和小部门
         */
        if (departdata!=null) for (TagListBean k:departdata){
            if (k.getSelectFlag()==1){//找到了大部门
               if (k.getNext()!=null){
                   for(TagListBean m:k.getNext()){
                       if (m.getSelectFlag()==1){//大部门只在选中了小部门时才生效
                           tag_one = k;
                           tag_two = m;
                           break;
                       }
                   }
               }
               // Stops after the first selected group whether or not a child was found, so at most
               // one group is examined.
               break;
            }
        }
        // Example: group id 7 with its "全部" chip selected gives id_one 7 and id_two 0, so
        // group_one is set and group_two is removed; no chip selected gives both 0 and both
        // removed.
        int id_one = 0,id_two = 0;
        String name_one = "",name_two = "";
        if (tag_one!=null){
            id_one = tag_one.getTag_id();
            name_one = tag_one.getTag_name();
        }
        if (tag_two!=null){
            id_two = tag_two.getTag_id();
            name_two = tag_two.getTag_name();
        }

        if (id_one==0){
            params.remove("group_one_id");
            params.remove("group_one_name");
        }else {
            params.addProperty("group_one_id",id_one);
            params.addProperty("group_one_name",name_one);
        }
        if (id_two==0){
            params.remove("group_two_id");
            params.remove("group_two_name");
        }else {
            params.addProperty("group_two_id",id_two);
            params.addProperty("group_two_name",name_two);
        }
        // Confirms even when nothing was selected, in which case the four group keys have just
        // been removed.
        onParamsListener.onConfirm(params);
    }

    /**
     * Builds one rounded chip per child tag; its colours reflect selectFlag at build time, so a
     * selection change needs refreshChildDepart to redraw.
     */
    TextView createTagBtn(TagListBean k){
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(k.getTag_name());
        tv.setTextSize(12);
        // Sizes are converted from dp to pixels; a corner radius of 13dp on a 26dp height gives
        // fully rounded ends.
        tv.setPadding(DensityUtil.dip2px(getContext(),10),0,DensityUtil.dip2px(getContext(),10),0);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dip2px(getContext(),4),DensityUtil.dip2px(getContext(),14),DensityUtil.dip2px(getContext(),4),0);
        params.height = DensityUtil.dip2px(getContext(),26);
        tv.setLayoutParams(params);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dip2px(getContext(),13));
        // Selected chips use the theme colour for both fill and stroke with white text; others get
        // a grey border on white.
        if (k.getSelectFlag()==1){
            tv.setTextColor(Color.WHITE);
            drawable.setStroke(1,CommonUtil.getColor(R.color.new_color_theme));
            drawable.setColor(CommonUtil.getColor(R.color.new_color_theme));
        }else {
            tv.setTextColor(0xff707070);
            drawable.setStroke(1,0xff707070);
            drawable.setColor(Color.WHITE);
        }
        tv.setBackground(drawable);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-tapping the selected chip is ignored.
                if (k.getSelectFlag()==1){//已经选中状态
                    return;
                }
                TagListBean parent = null;
                // Scans every group: it finds the selected parent and leaves only k flagged among
                // all children, so at most one chip in the whole tree is selected.
                for (TagListBean j:departdata){
                    if (j.getSelectFlag()==1){
                        parent = j;
                    }
                    if (j.getNext()!=null){
                        for(TagListBean m:j.getNext()){
                            if (m==k){
                                m.setSelectFlag(1);
                            }else {
                                m.setSelectFlag(0);
                            }
                        }
                    }
                }
                // Redraws the parent's chips so the new selection colours appear.
                refreshChildDepart(parent);
            }
        });
        return tv;
    }

    /**
     * 刷新子部门列表
     */
    void refreshChildDepart(TagListBean k){
        comm_depart_tag.removeAllViews();
        // Expects a non-null group with a non-null child list, which getDepart's completion
        // ensures for every loaded group.
        for (TagListBean m:k.getNext()){
            comm_depart_tag.addView(createTagBtn(m));
        }
    }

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
     * 搜索以及刷新
     */
    void refresh(){
        // Only "xueyuan" takes the student path; every other mode falls to the plan request.
        if (type.equals("xueyuan")){//当前是学员
            JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
            params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            // A refresh always starts over from page 1 and replaces the cached list.
            params.addProperty("pageNum",1);//默认取第一页
            if (xueyuanword!=null&&xueyuanword.length()>0){//搜索内容非空的条件才进行入参
                params.addProperty("keyword",xueyuanword);
            }
            // The fragment is passed as the tag that onTextChanged later hands to canceltag.
            mNetManager.getApiDataFirstNet("ent/getStudent",params,this)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            YunduoApiListResult<Map<String,Object>> result = JsonUtil.json2Bean(stringResponse.body(),new TypeToken<YunduoApiListResult<Map<String,Object>>>(){});
                            if (result.getFlag()==0){
                                xueyuandata = result.getData();
                                if (xueyuandata==null)xueyuandata=new ArrayList<>();
                                // Re-marks the previously chosen student if it appears in the new
                                // result, since a new list loses earlier flags.
                                if (xueyuanchoose>0){
                                    for (Map<String,Object> k:xueyuandata){
                                        if (xueyuanchoose==(int)Double.parseDouble(k.get("id").toString())){
                                            k.put("chooseFlag","1");
                                        }
                                    }
                                }
                                // A synthetic "全部" row with string id "0" is placed first; it is
                                // flagged only when no student is chosen.
                                Map<String,Object> k = new HashMap<>();
                                k.put("name","全部");
                                k.put("id","0");
                                if (xueyuanchoose==0)k.put("chooseFlag","1");
                                xueyuandata.add(0,k);
                                // The adapter is swapped only if the mode is still "xueyuan", so a
                                // response arriving after a switch to the plan list does not
                                // overwrite it.
                                if ("xueyuan".equals(type))yuanapt.setNewData(xueyuandata);
                                // The check sees the list after the synthetic row was inserted.
                                if (CheckUtil.isNotEmpty(xueyuandata)){
                                    xueyuanPage = 1;
                                }else {
                                    xueyuanPage = 0;
                                }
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
                            // Called on completion so the refresh spinner stops; onError handles
                            // the failure message.
                            swipeToLoadLayout.finishRefresh();
                        }
                    });
        }else {//搜索计划列表
            // Plan search takes no keyword; the search box is hidden in this mode.
            JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
            params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            params.addProperty("pageNum",1);//默认取第一页
            mNetManager.getApiDataFirstNet("ent/getAllTask",params,this)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            YunduoApiListResult<Map<String,Object>> result = JsonUtil.json2Bean(stringResponse.body(),new TypeToken<YunduoApiListResult<Map<String,Object>>>(){});
                            if (result.getFlag()==0){
                                jihuadata = result.getData();
                                if (jihuadata==null)jihuadata=new ArrayList<>();
                                if (jihuachoose>0){
                                    for (Map<String,Object> k:jihuadata){
                                        if (jihuachoose==(int)Double.parseDouble(k.get("id").toString())){
                                            k.put("chooseFlag","1");
                                        }
                                    }
                                }
                                Map<String,Object> k = new HashMap<>();
                                k.put("name","全部");
                                k.put("id","0");
                                if (jihuachoose==0)k.put("chooseFlag","1");
                                jihuadata.add(0,k);
                                // Unlike the student branch, the adapter is updated without
                                // checking the current mode.
                                yuanapt.setNewData(jihuadata);
                                if (CheckUtil.isNotEmpty(jihuadata)){
                                    jihuaPage = 1;
                                }else {
                                    jihuaPage = 0;
                                }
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
                            swipeToLoadLayout.finishRefresh();
                        }
                    });
        }

    }

    /**
     * 加载更多
     */
    void loadMore(){
        // Mirrors refresh but appends to the cached list instead of replacing it.
        if (type.equals("xueyuan")){//当前是学员
            JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
            params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            // Example: after refresh xueyuanPage is 1, so this asks for page 2.
            params.addProperty("pageNum",xueyuanPage+1);//取下一页
            if (xueyuanword!=null&&xueyuanword.length()>0){//搜索内容非空的条件才进行入参
                params.addProperty("keyword",xueyuanword);
            }
            mNetManager.getApiDataFirstNet("ent/getStudent",params,this)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            YunduoApiListResult<Map<String,Object>> result = JsonUtil.json2Bean(stringResponse.body(),new TypeToken<YunduoApiListResult<Map<String,Object>>>(){});
                            if (result.getFlag()==0){
                                List<Map<String,Object>> k = result.getData();
                                if (CheckUtil.isNotEmpty(k)){
                                    // The page counter advances only when rows came back; an empty
                                    // page leaves it unchanged, so the next load asks for the same
                                    // page again.
                                    xueyuanPage++;
                                    for (Map<String,Object> m:k){
                                        // Restores the selection flag on newly loaded rows whose
                                        // id equals the chosen student.
                                        if (xueyuanchoose>0&&xueyuanchoose==(int)Double.parseDouble(m.get("id").toString())){
                                            m.put("chooseFlag","1");
                                        }
                                        xueyuandata.add(m);
                                    }
                                    yuanapt.setNewData(xueyuandata);
                                }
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
                            // finishLoadMore stops the footer spinner when the request completes.
                            swipeToLoadLayout.finishLoadMore();
                        }
                    });
        }else {//加载更多计划
            JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
            params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            // Uses its own counter, so student and plan paging advance independently.
            params.addProperty("pageNum",jihuaPage+1);//取下一页
            mNetManager.getApiDataFirstNet("ent/getAllTask",params,this)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            YunduoApiListResult<Map<String,Object>> result = JsonUtil.json2Bean(stringResponse.body(),new TypeToken<YunduoApiListResult<Map<String,Object>>>(){});
                            if (result.getFlag()==0){
                                List<Map<String,Object>> k = result.getData();
                                if (CheckUtil.isNotEmpty(k)){
                                    jihuaPage++;
                                    for (Map<String,Object> m:k){
                                        jihuadata.add(m);
                                    }
                                    yuanapt.setNewData(jihuadata);
                                }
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
                            swipeToLoadLayout.finishLoadMore();
                        }
                    });
        }
    }

    /**----------------分数段控制-----------------*/
    @OnClick(R.id.fenshu_chongzhi)
    void fenshuchongzhiclick(){
        // Only clears the boxes; the params keys stay until the next confirm.
        fenshu_zuidi.setText("");
        fenshu_zuigao.setText("");
    }
    @OnClick(R.id.fenshu_queren)
    void fenshuquerenclick(){
        // Duration mode parses whole numbers; score mode below accepts decimals.
        if ("shichang".equals(type)){
            try{
                String min = fenshu_zuidi.getText().toString().trim();
                String max = fenshu_zuigao.getText().toString().trim();
                Integer minshi = null,maxshi = null;
                // An empty box means no bound, and its key is removed below.
                if (min.length()>0){
                    minshi = Integer.parseInt(min);
                }
                if (max.length()>0){
                    maxshi = Integer.parseInt(max);
                }
                // Parsed as (min present and negative) or (max present and negative), so a blank
                // side is skipped.
                if (minshi!=null&&minshi<0||maxshi!=null&&maxshi<0){
                    ((BaseActivity)getActivity()).noticeError("不合法的时长");
                    return;
                }

                // Example: min "30" and max "10" fail here; "10" and "30" pass.
                if (minshi!=null&&maxshi!=null&&maxshi<minshi){
                    ((BaseActivity)getActivity()).noticeError("最长时长不能小于最短时长");
                    return;
                }

                // Note the mixed-case keys "minShi" and "MaxShi" that the receiving code reads.
                if (minshi!=null){
                    params.addProperty("minShi",minshi);
                }else {
                    params.remove("minShi");
                }
                if (maxshi!=null){
                    params.addProperty("MaxShi",maxshi);
                }else {
                    params.remove("MaxShi");
                }

//                调用接口赋值
                onParamsListener.onConfirm(params);

            }catch (Exception e){
                ((BaseActivity)getActivity()).noticeError("不合法的时长");
            }
        }else if ("fenshu".equals(type)){
            // A non-numeric entry such as "abc" makes the parse throw, and the catch shows the
            // invalid-score message.
            try{
                String min = fenshu_zuidi.getText().toString().trim();
                String max = fenshu_zuigao.getText().toString().trim();
                Double minfen = null,maxfen = null;
                if (min.length()>0){
                    // Decimal scores such as "59.5" are allowed.
                    minfen = Double.parseDouble(min);
                }
                if (max.length()>0){
                    maxfen = Double.parseDouble(max);
                }
                // Same grouping as in duration mode: a negative bound on either side is rejected.
                if (minfen!=null&&minfen<0||maxfen!=null&&maxfen<0){
                    ((BaseActivity)getActivity()).noticeError("不合法的分数");
                    return;
                }

                if (minfen!=null&&maxfen!=null&&maxfen<minfen){
                    ((BaseActivity)getActivity()).noticeError("最高分不能小于最低分");
                    return;
                }

                if (minfen!=null){
                    params.addProperty("minFen",minfen);
                }else {
                    params.remove("minFen");
                }
                // Keys "minFen" and "MaxFen" are set or removed per box, so clearing a box and
                // confirming drops that bound.
                if (maxfen!=null){
                    params.addProperty("MaxFen",maxfen);
                }else {
                    params.remove("MaxFen");
                }

//                调用接口赋值
                onParamsListener.onConfirm(params);

            }catch (Exception e){
                ((BaseActivity)getActivity()).noticeError("不合法的分数");
            }
        }

    }
}
