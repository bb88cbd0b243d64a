/*
 * Shows one of two paged lists, chosen by the "subid" intent extra. When mSubjectId is 1 it loads
 * report news from news/queryNewsList into a NewsAdapter with a TagFragment filter panel;
 * otherwise it loads entries from zhiku/getList into a ZhikuAdapter with a ZhiKuChooseFragment
 * panel. Each mode has its own refresh, load-more and setData methods, page counter and tag string
 * (recatecode or kucatecode), and the swipe listeners and filter callbacks route to the set that
 * matches mSubjectId. A filter choice stores the new tags and restarts paging from page 1, and
 * load-more keeps asking for the next page until a reply holds fewer than 12 rows. onCreate binds
 * the views before initView builds the fragment, adapter and listeners and fires the first load.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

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
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.NewsAdapter;
import com.dravadex.yunduoketang.view.adapter.ZhikuAdapter;
import com.dravadex.yunduoketang.view.bean.NewsBean;
import com.dravadex.yunduoketang.view.dialog.CaseVipDialog;
import com.dravadex.yunduoketang.view.fragment.TagFragment;
import com.dravadex.yunduoketang.view.fragment.ZhiKuChooseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 知库 行业报告+虎啸奖案例
 */
public class ZhikuActivity extends BaseActivity implements TagFragment.OnParamsListener, ZhiKuChooseFragment.OnParamsListener{
    /**
     * Sent as pageSize by refresh and loadMore and compared in setData, so a case reply with fewer
     * than 12 rows is treated as the last page and turns load-more off.
     */
    public static final int PAGE_SIZE = 12;// 默认分页大小
    /**
     * Same role for the report list: sent as pageSize by refresh2 and loadMore2 and compared in
     * setData2.
     */
    public static final int PAGE_SIZE2 = 12;// 默认分页大小
    /**
     * Tags the report-detail launch so onActivityResult can recognize its return and update the
     * clicked row.
     */
    public static final int REQUEST_CODE = 2001;

    /**
     * Filled by the inject call in createComponent; every list request in both modes goes through
     * it.
     */
    @Inject
    NetManager mNetManager;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    /**
     * Created only when mSubjectId is not 1; refresh, loadMore and setData use it without a null
     * check, so they belong to that mode only.
     */
    BaseQuickAdapter mListAdapter;// ZhikuListBean
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.toolbar_search_edit)
    TextView toolbar_search_edit;

    /**
     * Holds the filter fragment; the code only switches it between VISIBLE and INVISIBLE, so it
     * keeps its layout space while hidden.
     */
    @BindView(R.id.sort_layout)
    FrameLayout mSortLayout;

    @BindView(R.id.title)
    TextView mTitle;//标题
    /**
     * Its selected state marks whether a tag filter is active; onCreate (report mode) and
     * onConfirm set it from whether the tag string is non-empty.
     */
    @BindView(R.id.toolbar_sort)
    CheckBox mSortBox;
    @BindView(R.id.toolbar_right)
    Button mSearch;
    @BindView(R.id.toolbar_left)
    Button mBack;

    /**
     * Report-mode filter panel, created and given this activity as listener in initView.
     */
    private TagFragment mFrament;
    /**
     * Case-mode filter panel; its type records which header is open, 1 to 4, with 0 meaning none,
     * and zkchoose and onConfirm2 read and reset it.
     */
    private ZhiKuChooseFragment mFrament2;

    public int mSubjectId = 1;  //1 行业报告 2 虎啸奖案例

    @OnClick({R.id.toolbar_right, R.id.toolbar_search_edit})
    void toSearch(){
        ZhikuSearchActivity.startActivity(mCtx, mSubjectId==1?"行业报告":"虎啸奖案例", mSubjectId);
    }

    @OnClick(R.id.toolbar_sort)
    void filter(){
        if(mSortLayout.getVisibility() == View.VISIBLE)
            mSortLayout.setVisibility(View.INVISIBLE);
        else
            mSortLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.cancel_sort)
    void sortCancel(){
        if(mSubjectId == 1)
            mSortLayout.setVisibility(View.INVISIBLE);
    }

    @BindView(R.id.nianfen)
    TextView nianfen;
    @BindView(R.id.jiangxiang)
    TextView jiangxiang;
    @BindView(R.id.hangye)
    TextView hangye;
    @BindView(R.id.lingyu)
    TextView lingyu;
    @BindView(R.id.nianfenicon)
    ImageView nianfenicon;
    @BindView(R.id.jiangxiangicon)
    ImageView jiangxiangicon;
    @BindView(R.id.hangyeicon)
    ImageView hangyeicon;
    @BindView(R.id.lingyuicon)
    ImageView lingyuicon;

    @OnClick({R.id.hangyely,R.id.lingyuly,R.id.nianfenly,R.id.jiangxiangly})
    void zkchoose(View view){
        int type = 0;
        // Maps the tapped header to a type from 1 to 4; an id matching none of them leaves 0.
        if(view.getId() == R.id.nianfenly)
            type = 1;
        else if(view.getId() == R.id.jiangxiangly)
            type = 2;
        else if(view.getId() == R.id.hangyely)
            type = 3;
        else if(view.getId() == R.id.lingyuly)
            type = 4;

        // Tapping the open header again closes everything: for example with type 1 open, tapping
        // nianfenly hides the panel, greys all four labels and arrows and sets the fragment back
        // to 0.
        if(mFrament2.getType() == type){
            mSortLayout.setVisibility(View.INVISIBLE);
            nianfenicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(0xFF3B3B3B)));
            jiangxiangicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(0xFF3B3B3B)));
            hangyeicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(0xFF3B3B3B)));
            lingyuicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(0xFF3B3B3B)));
            nianfen.setTextColor(0xFF3B3B3B);
            jiangxiang.setTextColor(0xFF3B3B3B);
            hangye.setTextColor(0xFF3B3B3B);
            lingyu.setTextColor(0xFF3B3B3B);
            mFrament2.setType(0);
            return;
        }else{
            // Otherwise the fragment switches to the new dimension and the panel opens; the lines
            // below tint only the chosen header with the theme color, e.g. type 3 colors hangye
            // and hangyeicon and greys the other three.
            mFrament2.setType(type);
            mSortLayout.setVisibility(View.VISIBLE);
        }

        nianfenicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(type==1?CommonUtil.getColor(R.color.new_color_theme):0xFF3B3B3B)));
        jiangxiangicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(type==2?CommonUtil.getColor(R.color.new_color_theme):0xFF3B3B3B)));
        hangyeicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(type==3?CommonUtil.getColor(R.color.new_color_theme):0xFF3B3B3B)));
        lingyuicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(type==4?CommonUtil.getColor(R.color.new_color_theme):0xFF3B3B3B)));
        nianfen.setTextColor(type==1?CommonUtil.getColor(R.color.new_color_theme):0xFF3B3B3B);
        jiangxiang.setTextColor(type==2?CommonUtil.getColor(R.color.new_color_theme):0xFF3B3B3B);
        hangye.setTextColor(type==3?CommonUtil.getColor(R.color.new_color_theme):0xFF3B3B3B);
        lingyu.setTextColor(type==4?CommonUtil.getColor(R.color.new_color_theme):0xFF3B3B3B);
    }

    @Override
    public void onConfirm2(String kucatecode, int type, String text) {
        mSortLayout.setVisibility(View.INVISIBLE);
        nianfenicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(0xFF3B3B3B)));
        jiangxiangicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(0xFF3B3B3B)));
        hangyeicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(0xFF3B3B3B)));
        lingyuicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(0xFF3B3B3B)));
        nianfen.setTextColor(0xFF3B3B3B);
        jiangxiang.setTextColor(0xFF3B3B3B);
        hangye.setTextColor(0xFF3B3B3B);
        lingyu.setTextColor(0xFF3B3B3B);
        mFrament2.setType(0);
        if(type==0){
            return;
        }else{
            if(type==1){
                nianfen.setText(text);
            }
            if(type==2){
                jiangxiang.setText(text);
            }
            if(type==3){
                hangye.setText(text);
            }
            if(type==4){
                lingyu.setText(text);
            }
        }

        // The dialog shown here is closed again in refresh's onComplete.
        getIProgressDialog().show();
        // Replaces the previous case filter rather than adding to it; refresh and loadMore send it
        // as tags only when it is non-empty.
        this.kucatecode = kucatecode;
        refresh();
    }

    @OnClick(R.id.back_layout)
    void back(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubjectId = this.getIntent().getIntExtra("subid", 1);
        // A positive childid becomes the initial tag filter of the chosen mode; the default 0
        // leaves the filter empty.
        childid = this.getIntent().getIntExtra("childid", 0);
        if(mSubjectId == 1){
            setContentView(R.layout.activity_zhiku);
            ButterKnife.bind(this);
            mSearch.setVisibility(View.INVISIBLE);
            mTitle.setText("行业报告");
            toolbar_search_edit.setText("输入关键词搜索报告...");

            // For example childid 15800 gives recatecode "15800", which refresh2 then sends as
            // tags and which marks the sort box selected.
            if(childid > 0)
                recatecode = ""+childid;

            if(recatecode.length() == 0) {
                mSortBox.setSelected(false);
            }else
                mSortBox.setSelected(true);
        }else {
            setContentView(R.layout.activity_zhiku2);
            ButterKnife.bind(this);

            // Case mode puts a tinted search icon to the right of the button text; setBounds is
            // needed because setCompoundDrawables draws with the drawable's own bounds.
            Drawable tip  = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.toolsearch), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
            tip.setBounds(0, 0, tip.getMinimumWidth(), tip.getMinimumHeight());
            mSearch.setCompoundDrawables(null, null, tip,  null);

            // Starts all four header arrows in the grey unselected tint that zkchoose and
            // onConfirm2 restore later.
            nianfenicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(0xFF3B3B3B)));
            jiangxiangicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(0xFF3B3B3B)));
            hangyeicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(0xFF3B3B3B)));
            lingyuicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao), ColorStateList.valueOf(0xFF3B3B3B)));

            mTitle.setText("虎啸奖案例");
            toolbar_search_edit.setText("输入关键词搜索案例...");

            if(childid > 0)
                kucatecode = ""+childid;
        }


        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));

        // The back icon is tinted to the title color in both modes, with bounds set for the same
        // reason as the search icon.
        Drawable drawable  = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        // Runs last, after the views are bound and the tag string is preset, because it fires the
        // first load that reads both.
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    /**
     * Shows the progress dialog for the first load, adds the mode's filter fragment into
     * sort_layout, installs the mode's adapter and item click handling, wires the swipe gestures
     * and then starts the first refresh.
     */
    private void initView() {
        getIProgressDialog().show();

        if(mSubjectId == 1){
            mFrament = new TagFragment(3);
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.sort_layout, mFrament).commitAllowingStateLoss();
            mFrament.setOnParamsListener(this);
        }else{
            mFrament2 = new ZhiKuChooseFragment();
            mFrament2.setOnParamsListener(this);
            getSupportFragmentManager().beginTransaction().add(R.id.sort_layout, mFrament2).commitAllowingStateLoss();
        }

        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        if(mSubjectId == 1){
            mListAdapter2 = new NewsAdapter(null, true);
            recyclerview.setAdapter(mListAdapter2);
            mListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked item and its position are kept so onActivityResult can update
                    // that row when the detail screen returns.
                    mClickitem = (NewsBean) adapter.getItem(position);
                    mClickPostion = position;

                    if(mClickitem == null)
                        return;
                    Intent it = new Intent(YunApplation.context,NewsDetail2Activity.class);
                    it.putExtra("newsId",mClickitem.getId());
                    it.putExtra("title","行业报告");
                    startActivityForResult(it, REQUEST_CODE);
                }
            });
        }else{
            mListAdapter = new ZhikuAdapter(this);
            recyclerview.setAdapter(mListAdapter);
            mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Case tap: decides whether the entry may open, and either opens
                    // ZhikuDetailActivity with its id or shows CaseVipDialog.
                    ZhikuListBean data = (ZhikuListBean) baseQuickAdapter.getItem(i);
                    boolean canevent = true;
                    // Entries with a year after 2019 are checked only when the stored school id
                    // equals 125710L; every other entry opens directly.
                    if(data.getYear() > 2019 && Setting.getInstance(YunApplation.context).getSchoolId()==125710L){
                        // Access needs a user whose memberId is 26 and whose memberBuyLength is at
                        // least 12; each null check comes first, so a missing user or field denies
                        // access before any unboxing.
                        if(MainActivity.userBean==null||MainActivity.userBean.getMemberId() == null
                                ||MainActivity.userBean.getMemberId() != 26||MainActivity.userBean.getMemberBuyLength() == null
                                ||MainActivity.userBean.getMemberBuyLength()<12)
                            canevent = false;
                        else{
                            // A null end time leaves endstr at 0, which the current time always
                            // reaches, so it denies access.
                            long endstr = 0;
                            if(MainActivity.userBean.getMemberEndTime()!=null)
                                endstr = MainActivity.userBean.getMemberEndTime().getTime();

                            // Formatting today as yyyy-MM-dd and parsing it back yields local
                            // midnight, so the check compares against the start of today: an end
                            // time of 10:00 today is after midnight and allows access, while one
                            // at 23:00 yesterday denies it.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            long nowstr = 0;
                            String dateString = dateFormat.format(new Date());
                            try {
                                nowstr = dateFormat.parse(dateString).getTime();
                            } catch (Exception e) {}

                            if(nowstr>=endstr)
                                canevent = false;
                        }
                    }
                    if(canevent){
                        Intent intent = new Intent(mCtx, ZhikuDetailActivity.class);
                        intent.putExtra("id", data.getId());
                        startActivity(intent);
                    }else
                        new CaseVipDialog(mCtx, R.mipmap.casevip).show();
                }
            });
        }

        // Both swipe callbacks branch on mSubjectId so the gesture reloads or extends whichever
        // list is on screen.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if(mSubjectId == 1){
                    refresh2();
                }else
                    refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if(mSubjectId == 1){
                    loadMore2();
                }else
                    loadMore();
            }
        });

        if(mSubjectId == 1){
            refresh2();
        }else
            refresh();
    }

    /**
     * Next case page to ask for; refresh resets it to 1 and setData advances it after each
     * successful reply.
     */
    private int mNextRequestPage = 1;
    /**
     * Current case tag filter; an empty string means no tags parameter is sent.
     */
    String kucatecode = "";
    /**
     * Reloads the case list from page 1 with the current kucatecode. A reply with flag 0 replaces
     * the rows and shows either the list or the empty hint; any other flag passes the server
     * message to noticeError.
     */
    private void refresh() {
        mNextRequestPage = 1;
        mListAdapter.setEnableLoadMore(false);// 首先禁掉loadMoreView的点击事件

        Map<String, String> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage+"");
        map.put("pageSize", PAGE_SIZE+"");
        if(kucatecode.length()>0)
            map.put("tags", kucatecode);
        mNetManager.getMethodApiData("zhiku/getList", map)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        swipeToLoadLayout.finishRefresh();
                        YunduoApiListResult<ZhikuListBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<ZhikuListBean>>(){});

                        if(result.getFlag()==0){
                            List data = result.getData();
                            // setData runs before the empty check so the adapter is cleared and
                            // paging reset even when no rows come back.
                            setData(true, data);
                            if(CheckUtil.isNotEmpty(data)){
                                emptyView.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            }else {
                                showEmptyHintView();
                                recyclerview.setVisibility(View.GONE);
                            }
                        }else{
                            noticeError(result.getMsg());
                        }
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                    }
                });
    }
    /**
     * Requests page mNextRequestPage with the same size and tags as refresh and appends the reply;
     * it never resets the counter, so it continues from wherever the last refresh left it.
     */
    private void loadMore() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage+"");
        map.put("pageSize", PAGE_SIZE+"");
        if(kucatecode.length()>0)
            map.put("tags", kucatecode);
        mNetManager.getMethodApiData("zhiku/getList", map)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        swipeToLoadLayout.finishLoadMore();
                        YunduoApiListResult<ZhikuListBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<ZhikuListBean>>(){});

                        if(result.getFlag()==0){
                            List data = result.getData();
                            setData(false, data);
                        }else{
                            noticeError(result.getMsg());
                        }
                    }
                });
    }
    /**
     * Advances the page counter on every reply, even an empty one, then replaces or appends rows
     * and decides whether more pages exist; a null list counts as size 0. Example: refresh returns
     * 12 rows, so the counter goes from 1 to 2 and load-more stays on; loadMore then asks for page
     * 2, gets 5 rows, appends them, moves to 3 and turns load-more off because 5 is below 12.
     */
    private void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {//如果当前返回大小等于分页大小，下一页还有数据
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Fills the empty view with a single-span text naming reports or cases by mode and shows it;
     * callers hide the list themselves.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild builder= new SimplifySpanBuild();
        SpecialTextUnit emphasizeImage = new SpecialTextUnit(mSubjectId==1?"此类别下无报告.":"此类别下无案例.");
        builder.append(emphasizeImage);

        emptyView.setHintContent(builder.build());
        emptyView.setVisibility(View.VISIBLE);
    }




    private BaseQuickAdapter mListAdapter2;// NewsBean
    private int mNextRequestPage2 = 1;
    private NewsBean mClickitem;
    private int mClickPostion;
    /**
     * Static lookup filled once in the static block: key 1 maps tag ids to product and industry
     * labels, key 2 maps tag ids to marketing-form labels, and every instance shares it.
     */
    public static final Map<Integer, Map<Integer, String>> catemap = new HashMap<>();
     /**
      * Preset tag id read from the intent in onCreate; 0 means no preset filter.
      */
     int childid = 0;

    /**
     * Filter callback that stores the selected ids in the current mode's tag string, reloads that
     * list from page 1 and closes the panel. The ids must be non-null because length() is called
     * on them here and in the refresh path; an empty string clears the filter and unselects the
     * sort box.
     */
    public void onConfirm(String selectNewsCategoryIds, JsonObject channel) {
        getIProgressDialog().show();
        if(mSubjectId == 1){
            recatecode = selectNewsCategoryIds;
            refresh2();
        }else{
            kucatecode = selectNewsCategoryIds;
            refresh();
        }

        mSortLayout.setVisibility(View.INVISIBLE);
        mSortBox.setSelected(selectNewsCategoryIds.length()>0);
    }

    /**
     * When the report detail returns, the stored item's click count is raised by one locally,
     * whatever resultCode is, and only that row is redrawn with the item as payload instead of
     * reloading the list.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE){
            int clickcount = 0;

            if(mListAdapter2!=null&&mClickitem!=null) {
                clickcount = mClickitem.getClickCount() + 1;
                mClickitem.setClickCount(clickcount);
                mListAdapter2.notifyItemChanged(mClickPostion, mClickitem);
            }
        }
    }

    /**
     * Current report tag filter, preset from childid or set by onConfirm; refresh2 and loadMore2
     * send it as tags only when non-empty.
     */
    String recatecode = "";

    /**
     * Reloads the report list from page 1. Parameters start from BasicBean.newInstanceIncludeMore
     * and add the stored token, page, pageSize 12, isReport "1" and the optional tags; the reply
     * is handled like refresh, through setData2 and the same empty hint.
     */
    private void refresh2() {
        mNextRequestPage2 = 1;
        mListAdapter2.setEnableLoadMore(false);// 首先禁掉loadMoreView的点击事件

        JsonObject param = BasicBean.newInstanceIncludeMore(YunApplation.context);//新参数列表
        param.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        param.addProperty("page", mNextRequestPage2);
        param.addProperty("pageSize", PAGE_SIZE2);
        param.addProperty("isReport", "1");

        if(recatecode.length()>0)
            param.addProperty("tags", recatecode);

        mNetManager.getApiDataFirstNet("news/queryNewsList", param)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        swipeToLoadLayout.finishRefresh();
                        YunduoApiListResult<NewsBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<NewsBean>>(){});

                        if(result.getFlag()==0){
                            List data = result.getData();
                            setData2(true, data);
                            if(CheckUtil.isNotEmpty(data)){
                                emptyView.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            }else {
                                showEmptyHintView();
                                recyclerview.setVisibility(View.GONE);
                            }
                        }else{
                            noticeError(result.getMsg());
                        }
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                    }
                });
    }
    /**
     * Fetches page mNextRequestPage2 with the same parameters as refresh2 and appends it through
     * setData2; it only finishes the load-more animation and leaves the dialog alone.
     */
    private void loadMore2() {
        JsonObject param = BasicBean.newInstanceIncludeMore(YunApplation.context);//新参数列表
        param.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        param.addProperty("page", mNextRequestPage2);
        param.addProperty("pageSize", PAGE_SIZE2);
        param.addProperty("isReport", "1");

        if(recatecode.length()>0)
            param.addProperty("tags", recatecode);

        mNetManager.getApiDataFirstNet("news/queryNewsList", param)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(ZhikuActivity.this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        swipeToLoadLayout.finishLoadMore();
                        YunduoApiListResult<NewsBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<NewsBean>>(){});

                        if(result.getFlag()==0){
                            List data = result.getData();
                            setData2(false, data);
                        }else{
                            noticeError(result.getMsg());
                        }
                    }
                });
    }
    /**
     * Same paging rule as setData on the report counter and adapter: a reply of 12 rows keeps
     * load-more on, 11 or fewer turns it off, and the counter advances either way.
     */
    private void setData2(boolean isRefresh, List data) {
        mNextRequestPage2++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mListAdapter2.setNewData(data);
        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter2.addData(data);
            }
        }
        if (size < PAGE_SIZE2) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {//如果当前返回大小等于分页大小，下一页还有数据
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    static{
        // Runs once when the class loads, so catemap is complete before any instance exists; each
        // inner map is keyed by tag id.
        Map<Integer, String> map1 = new HashMap<>();
        map1.put(15587, "机动车及关联市场类");
        map1.put(15589, "美妆类");
        map1.put(15798, "酒水类");
        map1.put(15799, "饮料类");
        map1.put(15800, "食品类");
        map1.put(15801, "药品营养保健品与服务类");
        map1.put(15802, "餐饮与服务类");
        map1.put(15803, "电子产品与设备类");
        map1.put(15804, "娱乐休闲与运动类");
        map1.put(15805, "服饰/配饰类");
        map1.put(15806, "家电类");
        map1.put(15807, "家具装饰及日用品类");
        map1.put(15808, "政府机构和地产形象类");
        map1.put(15809, "通信/软件之产品与服务类");
        map1.put(15810, "金融/保险之产品与服务类");
        map1.put(15811, "旅游观光类");
        map1.put(15812, "网络平台及服务类");
        map1.put(15813, "企业形象及活动推广类");
        map1.put(15814, "公益类");
        map1.put(15816, "其他类");
        map1.put(15585, "交通运输与商贸流通类");
        map1.put(15586, "文创产品及关联市场类");
        map1.put(11396357, "机动车关联市场及交通运输类");
        catemap.put(1, map1);

        Map<Integer, String> map2 = new HashMap<>();
        map2.put(15591, "媒介创意类");
        map2.put(15817, "整合营销类");
        map2.put(15818, "公关传播类");
        map2.put(15819, "内容营销类");
        map2.put(15593, "IP营销类");
        map2.put(15820, "自媒体营销类");
        map2.put(15821, "移动营销类");
        map2.put(15822, "大数据与AI营销类");
        map2.put(15823, "技术营销类");
        map2.put(15824, "视频营销类");
        map2.put(15825, "新商业营销类");
        map2.put(15826, "游戏营销类");
        map2.put(15827, "体育营销类");
        map2.put(15828, "综艺营销类");
        map2.put(132070, "娱乐营销类");
        map2.put(132071, "智能大屏类");
        map2.put(132072, "物联网营销类");
        catemap.put(2, map2);
    }
}
