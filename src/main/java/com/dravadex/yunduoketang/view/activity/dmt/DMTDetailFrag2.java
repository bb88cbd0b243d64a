/*
 * Builds a detail page from a map handed in through setData, shown as one RecyclerView whose only
 * content is four header sections (a course section, two file-list sections and a practice entry)
 * plus a footer. initView inflates every section hidden and sets isInit; refresh, called from both
 * setData and initView, fills the sections once both views and data exist, whichever arrives last.
 * The two file lists come straight from lists in the map, while the course section and the
 * practice entry are each filled by a network request keyed by pkgId. Taps on files and on the
 * practice button open other activities only when enrollStatus is 1. The first visible showing
 * with data sends one statistics request.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.FileDisplayActivity;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;
import com.dravadex.yunduoketang.view.adapter.CourseGridAdapter;
import com.dravadex.yunduoketang.view.adapter.ExpandableItemAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The hosting activity must be a DMTDetailController, because initView casts getActivity() to it
 * and every request here goes through its getNetManager().
 */
public class DMTDetailFrag2 extends BaseFragment {
    @BindView(R.id.rv_table)
    RecyclerView rv_table;
    DMTDetailController activity;
    HomeBaseAdapter baseAdapter;

    /**
     * Section views inflated in initView and added as headers of baseAdapter; each starts GONE and
     * is shown only when its content is present.
     */
    LinearLayout lianxiview, kechengview,tikuview,fileview;
    RecyclerView kechengtable;
    TextView kecheng_title,chakanjiexi;
    ExpandableItemAdapter kechengapt1;
    CourseGridAdapter kechengapt2;
    /**
     * Two instances of the same adapter class, one for the "file" list and one for the "tiku"
     * list, each with identical click handling.
     */
    DMTFileListApt fileapt, tikuapt;

    GridLayoutManager kechengmanager1,kechengmanager2;
    CoursePackageNewBean cb;
    /**
     * Keys read from this map are tiku, file, pkgId, subjectId, enrollStatus and name; numeric
     * values are read through toString and parseDouble, so both "12" and "12.0" become 12.
     */
    Map<String, Object> data = null;
    /**
     * Set at the end of initView; refresh does nothing until then, since the adapters and section
     * views it touches are created there.
     */
    boolean isInit = false;
    /**
     * Result of the getMoNiInfo request; the practice and chakanjiexi click handlers read
     * test_name, paper_id and jiexi_id from it.
     */
    Map<String, Object> moniinfo=null;
    /**
     * Ensures the statistics request is sent at most once per fragment instance, whichever
     * visibility callback fires first.
     */
    boolean isupstatisc=false;
    /**
     * Safe to call before the view exists: the map is stored and refresh returns early, and
     * initView later calls refresh itself.
     */
    public void setData(Map<String, Object> data) {
        this.data = data;
        refresh();
    }
/* 刷新操作 */
    void refresh() {
        // Both conditions are needed because this runs from two places, setData and initView, and
        // either may come first.
        if (isInit && data != null) {
            // A missing or empty list hides the section and clears the adapter with
            // setNewData(null), so items from an earlier data map do not stay behind.
            if (data.get("tiku") != null && ((List<Map<String, Object>>) data.get("tiku")).size() > 0) {
                tikuapt.setNewData(((List<Map<String, Object>>) data.get("tiku")));
                tikuview.setVisibility(View.VISIBLE);
            } else {
                tikuview.setVisibility(View.GONE);
                tikuapt.setNewData(null);
            }
            // Both requests are sent again on every refresh, so each new data map reloads the
            // practice entry and the course section.
            getlianxi();
            getpkg();
            if (data.get("file") != null && ((List<Map<String, Object>>) data.get("file")).size() > 0) {
                fileapt.setNewData(((List<Map<String, Object>>) data.get("file")));
                fileview.setVisibility(View.VISIBLE);
            } else {
                fileview.setVisibility(View.GONE);
                fileapt.setNewData(null);
            }
        }
    }

    void getlianxi() {
        // Hidden first so that a new pkgId, a nonzero flag or a missing paper_id leaves nothing
        // from the previous data visible.
        lianxiview.setVisibility(View.GONE);
        chakanjiexi.setVisibility(View.GONE);
        if (data.get("pkgId") != null) {
            JsonObject obj = BasicBean.newInstance(YunApplation.context);
            // dmtCertId is taken from the map's subjectId, not from a key of its own.
            obj.addProperty("pkgId", (int) Double.parseDouble(data.get("pkgId").toString()));
            obj.addProperty("dmtCertId", (int) Double.parseDouble(data.get("subjectId").toString()));
            obj.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
            obj.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            activity.getNetManager().getApiDataFirstNet("exercise/dmt/getMoNiInfo", obj).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {

                @Override
                protected void onHandleSuccess(Response<String> response) {

                    YunduoApiResult<Map<String, Object>> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
            } );
                    // Only flag 0 is handled; any other flag leaves both views hidden as set
                    // above.
                    if (result.getFlag() == 0) {
                        moniinfo=result.getData();
                        // Example: paper_id 5.0 and jiexi_id 0.0 shows lianxiview but keeps
                        // chakanjiexi hidden; paper_id 0 or absent shows neither.
                        if(moniinfo!=null&&moniinfo.get("paper_id")!=null&&Double.parseDouble(moniinfo.get("paper_id").toString())>0)
                        {
                            lianxiview.setVisibility(View.VISIBLE);
                            if(moniinfo.get("jiexi_id")!=null&&Double.parseDouble(moniinfo.get("jiexi_id").toString())>0)
                            {
                                chakanjiexi.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                }
            });
        }
    }


    void getpkg() {
        // Hidden first so a failed or empty package response leaves no stale course list on
        // screen.
        kechengview.setVisibility(View.GONE);
        if (data.get("pkgId") != null) {
            JsonObject obj = BasicBean.newInstance(YunApplation.context);
            obj.addProperty("classPackageId", (int) Double.parseDouble(data.get("pkgId").toString()));
            obj.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
            obj.addProperty("stuId", Setting.getInstance(YunApplation.context).getStuId());
            obj.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            obj.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
            activity.getNetManager().getApiDataFirstNet("coursePackage/classPackageDetail", obj).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {

                @Override
                protected void onHandleSuccess(Response<String> response) {

                    YunduoApiResult<CoursePackageNewBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<CoursePackageNewBean>>() {
            } );
                    if (result.getFlag() == 0) {
                        cb =  result.getData();
                        // The section is shown only when the list matching hasStage has items: the
                        // stage list when hasStage is 1, otherwise the list of classes outside any
                        // stage.
                        if (cb != null && ((cb.getHasStage() == 1 && cb.getStageAndClassTypes() != null && cb.getStageAndClassTypes().size() > 0) || (cb.getHasStage() != 1 && cb.getOutStageClasses() != null && cb.getOutStageClasses().size() > 0))) {
                            kechengview.setVisibility(View.VISIBLE);
                            // temp carries the previously visited course so each course can point
                            // back to it through setLast.
                            CourseBean temp=null;
                            if (cb.getHasStage() == 1) {/*有阶段*/
                                // dip2px converts 5 dp to pixels for the current screen density
                                // before it is used as bottom padding.
                                kecheng_title.setPadding(0, 0, 0, DensityUtil.dip2px(context, 5));
                                ArrayList<MultiItemEntity> list = new ArrayList<>();
                                List<StageAndClassTypesBean> dd=cb.getStageAndClassTypes();
                                if(CheckUtil.isNotEmpty(dd)){
                                    for(StageAndClassTypesBean bean:dd){
                                        List<CourseBean> book = bean.getClassTypes();
                                        if(CheckUtil.isNotEmpty(book)){
                                            // Positions restart at 0 in each stage, but temp is
                                            // not reset, so links run across stages; for stage A
                                            // with a0, a1 and stage B with b0, positions are 0, 1,
                                            // 0 and b0's last is a1.
                                            int j= 0;
                                            for(CourseBean bean1:book){
                                                int finalJ1 = j++;
                                                bean1.setPostion(finalJ1);
                                                // Each course takes its buy flag from the stage that
                                                // contains it.
                                                bean1.setBuyFlag(bean.getIsBuy());//isBuy
                                                if(temp!=null){
                                                    bean1.setLast(temp);
                                                }
                                                bean.addSubItem(bean1);
                                                temp=bean1;
                                            }
                                        }
                                        // The stage is added even when it has no courses, so it
                                        // still gets a row in the list.
                                        list.add(bean);
                                        }
                                    }

                                //ExpandableItemAdapter
                                int classPackId=cb.getId();

                                // The two constructor calls differ only in the last argument,
                                // which is true exactly when enrollStatus parses to 1.
                                int enrollStatus = (int) Double.parseDouble(data.get("enrollStatus").toString());
                                if(enrollStatus==1)
                                {
                                    kechengapt1 = new ExpandableItemAdapter(getContext(), list, null, classPackId, 0, cb.getTaskOrderLearn(),true,true);
                                }else {
                                    kechengapt1 = new ExpandableItemAdapter(getContext(), list, null, classPackId, 0, cb.getTaskOrderLearn(),true ,false);
                                }

                                kechengtable.setAdapter(kechengapt1);
                                kechengapt1.expandAll();
                                kechengmanager1 = new GridLayoutManager(getContext(), 2);
                                // In the two-column grid, items whose view type is 1 take one
                                // span, so two sit side by side; every other view type fills a
                                // whole row.
                                kechengmanager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {@Override
                                    public int getSpanSize(int position) {
                                        if (kechengapt1.getItemViewType(position) == 1) {
                                            return 1;
                                        }
                                        return 2;
                                    }
                                });
                                kechengtable.setLayoutManager(kechengmanager1);

                            }
                            else {
                                kecheng_title.setPadding(0, 0, 0, 0);
                               // Without stages the classes form a flat list, linked and numbered
                               // from 0 in order, using the same setLast chain as above.
                               List<CourseBean> dd=cb.getOutStageClasses();
                               if(CheckUtil.isNotEmpty(dd)){
                                   int u=0;
                                   for(CourseBean bean:dd){
                                       if(temp!=null){
                                           bean.setLast(temp);
                                       }
                                       int finalU = u++;
                                       bean.setPostion(finalU);
                                       temp=bean;
                                   }
                               }
                                 // hasBuy == 1 becomes the boolean argument; the list is passed
                                 // even when CheckUtil found it empty.
                                 kechengapt2 = new CourseGridAdapter(context, R.layout.item_lv1, dd, cb.getHasBuy() == 1, 0, cb.getTaskOrderLearn());
                                kechengtable.setAdapter(kechengapt2);

                                kechengmanager2 = new GridLayoutManager(getContext(), 2);
                                kechengtable.setLayoutManager(kechengmanager2);
                            }
                        }
                    }
                }
            });
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dmtdetail2);
        // Binds rv_table from the content view set on the line above, so the order of these two
        // calls matters.
        ButterKnife.bind(this, mContentView);
        activity =(DMTDetailController) getActivity();

        rv_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_table.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with null data, so the list shows nothing but the header sections added below
        // and the footer.
        baseAdapter = new HomeBaseAdapter(getActivity(), null);
        rv_table.setAdapter(baseAdapter);


        // Each section is inflated without a parent and then added as a header; headers appear in
        // the order they are added here.
        kechengview =  (LinearLayout) View.inflate(getContext(), R.layout.subview_dmtdetail_ziliao, null);
        baseAdapter.addHeaderView(kechengview);
        kecheng_title =  kechengview.findViewById(R.id.sub_title);
        kecheng_title.setText("在线课程");
        kechengtable = kechengview.findViewById(R.id.sub_table);
        kechengtable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        kechengview.setVisibility(View.GONE);

        fileview =  (LinearLayout) View.inflate(getContext(), R.layout.subview_dmtdetail_ziliao, null);
        baseAdapter.addHeaderView(fileview);
         TextView tex = (TextView) fileview.findViewById(R.id.sub_title);
        tex.setText("备考资料");
         RecyclerView table = (RecyclerView) fileview.findViewById(R.id.sub_table);
        table.setOverScrollMode(View.OVER_SCROLL_NEVER);
        table.setLayoutManager(new LinearLayoutManager(getContext()));
        fileapt = new DMTFileListApt(getActivity(), null);
        fileapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tap re-reads enrollStatus from the current data map, so opening a file
                // follows whatever data setData supplied last.
                int enrollStatus=(int) Double.parseDouble(data.get("enrollStatus").toString());
                if(enrollStatus!=1)
                {

                    ToastUtil.showStringToast(context, "报名成功后可浏览此文档");
                    return;
                }
                Map<String,Object> temp=fileapt.getData().get(position);
                // Entries with no file_path are ignored; paths ending in .zip only show a toast,
                // and all others open FileDisplayActivity with the URL built by
                // CommonUtil.getImageUrl.
                if(temp.get("file_path")!=null&&temp.get("file_path").toString().length()>0)
                {
                    if(temp.get("file_path").toString().endsWith(".zip"))
                    {
                        ToastUtil.showStringToast(context, "请使用电脑登录网页下载");
                        return;
                    }
                    Intent intent = new Intent(context,  FileDisplayActivity.class);
                    intent.putExtra(FileDisplayActivity.KEY_TYPE, 1001);
                    intent.putExtra(FileDisplayActivity.KEY_URL, CommonUtil.getImageUrl((String)temp.get("file_path")));
                    context.startActivity(intent);
                }
            }
        });
        table.setAdapter(fileapt);
        fileview.setVisibility(View.GONE);

        tikuview =  (LinearLayout) View.inflate(getContext(), R.layout.subview_dmtdetail_ziliao, null);
        baseAdapter.addHeaderView(tikuview);
          // tex and table are reused from the file section to set up the tiku section in the same
          // way.
          tex = (TextView) tikuview.findViewById(R.id.sub_title);
        tex.setText("模拟题库");
         table = (RecyclerView) tikuview.findViewById(R.id.sub_table);
        table.setOverScrollMode(View.OVER_SCROLL_NEVER);
        table.setLayoutManager(new LinearLayoutManager(getContext()));
        tikuapt = new DMTFileListApt(getActivity(), null);
        tikuapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int enrollStatus=(int) Double.parseDouble(data.get("enrollStatus").toString());
                if(enrollStatus!=1)
                {

                    ToastUtil.showStringToast(context, "报名成功后可浏览此文档");
                    return;
                }

                Map<String,Object> temp=tikuapt.getData().get(position);
                if(temp.get("file_path")!=null&&temp.get("file_path").toString().length()>0)
                {
                    if(temp.get("file_path").toString().endsWith(".zip"))
                    {
                        ToastUtil.showStringToast(context, "请使用电脑登录网页下载");
                        return;
                    }
                    Intent intent = new Intent(context,  FileDisplayActivity.class);
                    intent.putExtra(FileDisplayActivity.KEY_TYPE, 1001);
                    intent.putExtra(FileDisplayActivity.KEY_URL, CommonUtil.getImageUrl((String)temp.get("file_path")));
                    context.startActivity(intent);
                }
            }
        });
        table.setAdapter(tikuapt);
        tikuview.setVisibility(View.GONE);

         // Uses a different layout from the three list sections above; it holds the startlianxi
         // and chakanjiexi buttons.
         lianxiview =  (LinearLayout) View.inflate(getContext(), R.layout.subview_dmtdetail_lianxi, null);
        baseAdapter.addHeaderView(lianxiview);
        ((TextView)lianxiview.findViewById(R.id.startlianxi)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int enrollStatus=(int) Double.parseDouble(data.get("enrollStatus").toString());
                if(enrollStatus!=1)
                {

                    ToastUtil.showStringToast(context, "报名成功后可开始此练习");
                    return;
                }

                // The button is visible only after getlianxi stored a moniinfo whose paper_id is
                // above 0, so the reads below have that value to use.
                Intent intent = new Intent(activity, NewTopicAct.class);
                intent.putExtra("sourceType", "dmt_moni");
                intent.putExtra("title", moniinfo.get("test_name").toString());
                intent.putExtra("paperId", (int) Double.parseDouble(moniinfo.get("paper_id").toString()));
                intent.putExtra("dmtCertId", (int) Double.parseDouble(data.get("subjectId").toString()));
                intent.putExtra("answerBtnFlag", 1);
                // Unlike the chakanjiexi handler, this one passes the source type, certificate id
                // and both flags along with the paper id.
                intent.putExtra("uploadScoreFlag", 1);
                startActivity(intent);
            }
        });
        // No enrollStatus check here; the button is only visible when jiexi_id is above 0, and it
        // passes that id as exerciseId.
        chakanjiexi=(TextView)lianxiview.findViewById(R.id.chakanjiexi);
        chakanjiexi  .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewTopicAct.class);
                intent.putExtra("title", moniinfo.get("test_name").toString());
                intent.putExtra("exerciseId", (int) Double.parseDouble(moniinfo.get("jiexi_id").toString()));
                startActivity(intent);
            }
        });
        lianxiview.setVisibility(View.GONE);

        // Added as a footer, so it is always the last row, below every header section.
        View emptyView = View.inflate(getActivity(), R.layout.homeemptylayout, null);
        baseAdapter.addFooterView(emptyView);

        // Flag is set before refresh so that data stored earlier through setData is shown at once.
        isInit = true;
        refresh();
    }


    /**
     * All listeners are attached inside initView, so nothing is needed here.
     */
    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isShowhide) {/*fragment预加载检测*/
        // Only sent when isShowhide is false and data is already set; isupstatisc is set before
        // the request, so a failed request is not retried.
        if(!isShowhide&&data!=null&&!isupstatisc)
        {
            isupstatisc=true;
        JsonObject obj = BasicBean.newInstanceIncludeMore(YunApplation.context);
        obj.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        // The statistics content is the page's name from the data map followed by a fixed suffix.
        obj.addProperty("content", data.get("name").toString()+"学习资料页");
        activity.getNetManager().getApiDataFirstNet("dmt/submitStatistics", obj).subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {

            @Override
            protected void onHandleSuccess(Response<String> response) {


            }
        });
        }
    }

    @Override
    public void onUserVisible() {/*fragment预加载检测*/
        // Same request as in onFirstUserVisible, guarded by the same flag, so only the first of
        // the two callbacks that runs with data sends it.
        if(data!=null&&!isupstatisc)
        {
            isupstatisc=true;
            JsonObject obj = BasicBean.newInstanceIncludeMore(YunApplation.context);
            obj.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            obj.addProperty("content", data.get("name").toString()+"学习资料页");
            activity.getNetManager().getApiDataFirstNet("dmt/submitStatistics", obj).subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {

                @Override
                protected void onHandleSuccess(Response<String> response) {


                }
            });

        }
    }

    /**
     * Nothing is done when the fragment is hidden.
     */
    @Override
    public void onUserInvisible() {/*fragment预加载检测*/

    }
}
