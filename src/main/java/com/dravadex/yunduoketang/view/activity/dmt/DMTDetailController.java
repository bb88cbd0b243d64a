/*
 * Shows one subject's DMT detail screen: a header image, a title and a row of sliding tabs over a
 * view pager. Each onResume posts dmt/getDetail and rebuilds the tabs from the reply. There are
 * four fixed detail fragments, plus one DMTRankFrag for each otherTab entry. The whole reply map
 * is handed to the four fixed fragments. oldposition carries the selected tab across reloads, and
 * isupload limits the page-view statistics post to once per activity instance. The injected
 * NetManager must be present before onResume issues the request.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

//学科详情
public class DMTDetailController extends BaseActivity {
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    /**
     * Expose the injected instances to code that holds this activity.
     */
    public NetManager getNetManager() {
        return mNetManager;
    }
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.myrenzheng)
    TextView myrenzheng;
    /**
     * The control is shown only when enrollStatus is 1, so this path opens DMTMySubjectCtr only
     * for enrolled subjects.
     */
    @OnClick(R.id.myrenzheng)
    void rightclick(){//点击进入我的学科
        Intent intent=new Intent(this,DMTMySubjectCtr.class);
        startActivity(intent);

    }
    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }
    @BindView(R.id.headpic)
    ImageView headpic;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewpager)
    CustomViewPager mViewpager;
    /**
     * Empty until the first successful reply, so the page listener's title loop does nothing
     * before then; each reply replaces it wholesale.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<>();
    /**
     * Created once in onCreate and reused on every reload, unlike the per-tab DMTRankFrag
     * instances, which are rebuilt on each reply.
     */
    DMTDetailFrag1 frag1;DMTDetailFrag2 frag2;DMTDetailFrag3 frag3;DMTDetailFrag4 frag4;
    /**
     * Reloads on every resume, so returning from another screen refreshes the enrollment state and
     * the tabs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is dismissed in onComplete or onError, whichever ends the request.
        getIProgressDialog().show();
        JsonObject json =  BasicBean.newInstanceIncludeMore(YunApplation.context);
        json.addProperty("subjectId",subjectId);
        json.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        json.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        json.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        mNetManager.getApiDataFirstNet("dmt/getDetail",json)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                    @Override
                    protected void onHandleSuccess(final Response<String> o) {
                        YunduoApiResult<Map<String, Object>> apiResult = JsonUtil.json2Bean(o.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                        });
                        // Flag 0 is treated as success; any other flag shows the server message
                        // instead of touching the views.
                        if(apiResult.getFlag()==0){
                            data=apiResult.getData();
                            // Adds the subject id to the shared map so the fragments receiving it
                            // via setData can read it too.
                            data.put("subjectId",subjectId);
                            mTitle.setText(data.get("subName").toString());
                            Glide.with(DMTDetailController.this)
                                    .load(CommonUtil.getImageUrl((String)data.get("pic")))
                                    .placeholder(R.mipmap.dmtdetailhead)
                                    .error(R.mipmap.dmtdetailhead)
                                    .into(headpic);
                            //判断是否是已经上传了认证
                            enrollStatus=(int)Double.parseDouble(data.get("enrollStatus").toString());
                            // enrollStatus is read from its string form as a double and truncated,
                            // so a value such as "1.0" becomes 1. It stays -1 until the first
                            // successful reply.
                            if(enrollStatus==1){//已经上传了就显示我的认证
                                myrenzheng.setVisibility(View.VISIBLE);
                            }else{
                                myrenzheng.setVisibility(View.GONE);
                            }
                            ArrayList<Fragment> mFragments1=new ArrayList<>();
                            ArrayList<String> mTitles1=new ArrayList<>();
                            List<Object> mTitles2=new ArrayList<>();
                            // The fixed order is frag1, frag3, frag2, frag4, and the two title
                            // lists follow that same order, so tab i always matches fragment i.
                            mFragments1.add(frag1);mFragments1.add(frag3);mFragments1.add(frag2);mFragments1.add(frag4);
                            mTitles1.add("学科详情");mTitles1.add("学科指南");mTitles1.add("学习资料");mTitles1.add("考核命题");
                            mTitles2.add("学科详情");mTitles2.add("学科指南");mTitles2.add("学习资料");mTitles2.add("考核命题");
                            // Each extra tab gets a DMTRankFrag showing desc_app, or an empty
                            // string when that key is absent. For example, two otherTab entries
                            // give six tabs in total.
                            List<Map<String, Object>> lists1= (List<Map<String, Object>>) data.get("otherTab");
                            if(lists1!=null){
                                for (Map<String, Object> map1 : lists1) {
                                    mTitles1.add(map1.get("name").toString());
                                    mTitles2.add(map1.get("name").toString());
                                    DMTRankFrag frag=new DMTRankFrag();
                                    if(map1.get("desc_app")!=null){
                                        frag.setDes(map1.get("desc_app")+"");
                                    }else{
                                        frag.setDes("");
                                    }
                                    mFragments1.add(frag);
                                }
                            }
                            mFragments=mFragments1;
                            // Up to four tabs share the width equally. With more tabs, natural
                            // widths and 15 padding are used so the labels can scroll.
                            if(mFragments.size()>4){
                                slidingtablayout.setTabSpaceEqual(false);
                                slidingtablayout.setTabPadding(15.0f);
                            }else{
                                slidingtablayout.setTabSpaceEqual(true);
                                slidingtablayout.setTabPadding(0);
                            }
                            BasePagerAdapter adapter=new BasePagerAdapter(getSupportFragmentManager(),mFragments1,mTitles1,mTitles2);
                            mViewpager.setAdapter(adapter);
                            String[] strings = mTitles1.toArray(new String[mTitles1.size()]);

                            slidingtablayout.setViewPager(mViewpager,strings);
                            // Clamps a stale selection: if tab 5 was selected and only four tabs
                            // come back, oldposition becomes 3.
                            if(oldposition>=mFragments.size()){
                                oldposition=mFragments.size()-1;
                            }
                            slidingtablayout.notifyDataSetChanged();
                            // Enlarges the restored tab's title to match the 17/14 sizing applied
                            // by the page listener.
                            slidingtablayout.getTitleView(oldposition).setTextSize(17);
                            slidingtablayout.setCurrentTab(oldposition);
                            // The map is pushed only after the adapter is attached, and the same
                            // map object goes to all four fixed fragments.
                            frag1.setData(data);//传递给fragment值
                            frag3.setData(data);//传递给fragment值
                            frag2.setData(data);
                            frag4.setData(data);
                            // Keeps repeat resumes from posting the statistics record again, while
                            // the detail reload itself still runs every time.
                            if(isupload==false){
                                isupload=true;
                                JsonObject json = BasicBean.newInstanceIncludeMore(YunApplation.context);
                                json.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
                                json.addProperty("content",data.get("name").toString()+"科目详情页");
                                mNetManager.getApiDataFirstNet("dmt/submitStatistics",json)
                                        .subscribe(new YunduoProgressSubscriber<Response<String>>(DMTDetailController.this) {
                                            @Override
                                            protected void onHandleSuccess(Response<String> apiResult) {
                                            }});
                            }

                        }else{
                            // noticeError shows the server's message; no tabs are built, so the
                            // previous ones, if any, remain.
                            DMTDetailController.this.noticeError(apiResult.getMsg());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dismissing here as well ensures the dialog does not stay up when the
                        // request fails.
                        DMTDetailController.this.getIProgressDialog().dismiss();
                        DMTDetailController.this.noticeError("网络错误");
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        DMTDetailController.this.getIProgressDialog().dismiss();
                    }
                });




    }
    /**
     * The latest reply map, including the added subjectId; it is replaced on each successful
     * reload.
     */
    Map<String,Object> data;
    boolean isupload=false;
    int subjectId;//传递过来的subjectId
    int enrollStatus=-1;
    /**
     * Selected tab index: starts from the "position" extra, is updated on each page change and is
     * reused after every reload.
     */
    int oldposition=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_dmtdetail);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        // A missing "id" extra sends subjectId 0 in the detail request.
        subjectId=intent.getIntExtra("id",0);
        oldposition=intent.getIntExtra("position",0);
       mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),ColorStateList.valueOf(CommonUtil.getColor(R.color.white))));
        frag1=new DMTDetailFrag1();
        frag2=new DMTDetailFrag2();
        frag3=new DMTDetailFrag3();
        frag4=new DMTDetailFrag4();
        slidingtablayout.setTextSelectColor(0xFF2A2A2A);
        slidingtablayout.setIndicatorColor(0xFFF79600);
        // Paging by swipe is left enabled.
        mViewpager.noScroll = false;
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recording the position here is what lets the next reload restore the same tab.
                DMTDetailController.this.oldposition=position;

                //选中的标题放大，其余恢复常规字号
                for(int i=0;i<mFragments.size();i++){
                    // Selected title at 17, all others at 14; iterates over the current fragment
                    // count, so it covers the extra tabs too.
                    TextView textView=slidingtablayout.getTitleView(i);
                    if(i==position){
                        textView.setTextSize(17);
                    }else{
                        textView.setTextSize(14);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
