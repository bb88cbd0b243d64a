/*
 * Shows the detail page of one company. onCreate wires each list to its adapter, sets up the two
 * web views, then posts the id from the launching intent to special/getEntDetail. On a successful
 * reply the map is kept in data, and refresh fills each section. A section is shown only when it
 * has content, and six of them (introduction, honors, products, experts, info and recommendations)
 * each append a tab through createTab in page order. Once any tab exists, a scroll listener pins a
 * second copy of the tab strip and turns the navigation bar opaque as the user scrolls.
 */
package com.dravadex.yunduoketang.special;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xxf.roundcomponent.XXFCompatImageView;
import com.xxf.roundcomponent.skin.XXFSkinCompatTextView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.special.apt.SpeCertApt;
import com.dravadex.yunduoketang.special.apt.SpeDetailInfoApt;
import com.dravadex.yunduoketang.special.apt.SpeDetailTagApt;
import com.dravadex.yunduoketang.special.apt.SpeHonorApt;
import com.dravadex.yunduoketang.special.apt.SpeHonorApt2;
import com.dravadex.yunduoketang.special.apt.SpeHonorApt3;
import com.dravadex.yunduoketang.special.apt.SpeSearchEntApt;
import com.dravadex.yunduoketang.special.apt.SpeZhuanApt;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

//企业详情页
public class SpeEntDetailAct extends BaseActivity {

    @BindView(R.id.loc) TextView loc;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.fullname) TextView fullname;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.logo) XXFCompatImageView logo;
    @BindView(R.id.slogan)TextView slogan;
    @BindView(R.id.guannum) TextView guannum;
    @BindView(R.id.guanzhu) XXFSkinCompatTextView guanzhu;
    @BindView(R.id.guanzhu2) XXFSkinCompatTextView guanzhu2;
    @BindView(R.id.hang_bg) LinearLayout hang_bg;
    @BindView(R.id.hange_rv) RecyclerView hange_rv;
    /**
     * lingTagApt shows the lingTag list and hangTagApt shows the fuTag list; both start empty and
     * are filled by refresh.
     */
    SpeDetailTagApt lingTagApt, hangTagApt;

    @BindView(R.id.ling_bg) LinearLayout ling_bg;
    @BindView(R.id.ling_rv) RecyclerView ling_rv;

    @BindView(R.id.cert_bg) LinearLayout cert_bg;
    @BindView(R.id.shu_rv) RecyclerView shu_rv;
    /**
     * Shows the certs entries; its item positions line up with imageInfoList, which is built from
     * the same list in the same order.
     */
    SpeCertApt certApt;

    @BindView(R.id.xinxibg) LinearLayout xinxibg;
    @BindView(R.id.xinxi_rv) RecyclerView xinxi_rv;
    SpeDetailInfoApt infoApt;

    @BindView(R.id.otherbg) LinearLayout otherbg;
    @BindView(R.id.other_rv) RecyclerView other_rv;
    SpeSearchEntApt otherApt;

    @BindView(R.id.zhuanbg)LinearLayout zhuanbg;
    @BindView(R.id.zhuan_rv) RecyclerView zhuan_rv;
    SpeZhuanApt zhuanApt;

    @Inject
    NetManager mNetManager;

    /**
     * tip_bg, inside tip_scro, is the tab strip that scrolls with the page. tip_bg2, inside
     * tip_scro2_bg, is a copy that the scroll listener shows once the first strip reaches the top.
     */
    @BindView(R.id.tip_scro) HorizontalScrollView tip_scro;
    @BindView(R.id.tip_scr_parent) LinearLayout tip_scr_parent;
    @BindView(R.id.tip_scro2_bg) LinearLayout tip_scro2_bg;
    @BindView(R.id.tip_bg2) LinearLayout tip_bg2;
    @BindView(R.id.tip_bg) LinearLayout tip_bg;

    /**
     * Each of the three honor groups has a container that stays hidden until the group has
     * entries, a number label, a list, and an arrow that collapses or expands the list.
     */
    @BindView(R.id.rongyubg) LinearLayout rongyubg;
    @BindView(R.id.rong_bg1) View rong_bg1;
    @BindView(R.id.rong_num1)TextView rong_num1;
    @BindView(R.id.rong_rv1) RecyclerView rong_rv1;
    @BindView(R.id.rong_shou1) ImageView rong_shou1;
    SpeHonorApt honorApt1;

    @BindView(R.id.rong_bg2) View rong_bg2;
    @BindView(R.id.rong_num2)TextView rong_num2;
    @BindView(R.id.rong_rv2) RecyclerView rong_rv2;
    @BindView(R.id.rong_shou2) ImageView rong_shou2;
    SpeHonorApt2 honorApt2;

    @BindView(R.id.rong_bg3) View rong_bg3;
    @BindView(R.id.rong_num3)TextView rong_num3;
    @BindView(R.id.rong_rv3)RecyclerView rong_rv3;
    @BindView(R.id.rong_shou3) ImageView rong_shou3;
    SpeHonorApt3 honorApt3;

    @BindView(R.id.fuwu_web)X5WebView        fuwu_web;
    @BindView(R.id.fuwubg)LinearLayout fuwubg;

    @BindView(R.id.jieshao_web)X5WebView        jieshao_web;
    @BindView(R.id.jieshaobg)LinearLayout jieshaobg;

    @BindView(R.id.scroll)ScrollView scroll;
    @BindView(R.id.nav_bg)LinearLayout nav_bg;

    @BindView(R.id.fuwuspace)View fuwuspace;
    @BindView(R.id.lookwendangbg)View lookwendangbg;
    @BindView(R.id.lookwendang)XXFSkinCompatTextView lookwendang;
    /**
     * Toggles the third honor list between VISIBLE and GONE and swaps the arrow to match; GONE
     * frees the list's space so the sections below move up.
     */
    @OnClick(R.id.rong_shou3)void rong_shou3(){
        if(rong_rv3.getVisibility() == View.VISIBLE){
            rong_rv3.setVisibility(View.GONE);
            rong_shou3.setImageResource(R.mipmap.spehonorarrow2);
        }else{
            rong_rv3.setVisibility(View.VISIBLE);
            rong_shou3.setImageResource(R.mipmap.spehonorarrow);
        }
    }
    /**
     * Same collapse toggle as the third group, for the type-2 honor list.
     */
    @OnClick(R.id.rong_shou2)void rong_shou2(){
        if(rong_rv2.getVisibility() == View.VISIBLE){
            rong_rv2.setVisibility(View.GONE);
            rong_shou2.setImageResource(R.mipmap.spehonorarrow2);
        }else{
            rong_rv2.setVisibility(View.VISIBLE);
            rong_shou2.setImageResource(R.mipmap.spehonorarrow);
        }
    }
    /**
     * Same collapse toggle, for the type-1 honor list.
     */
    @OnClick(R.id.rong_shou1)void rong_shou1(){
        if(rong_rv1.getVisibility() == View.VISIBLE){
            rong_rv1.setVisibility(View.GONE);
            rong_shou1.setImageResource(R.mipmap.spehonorarrow2);
        }else{
            rong_rv1.setVisibility(View.VISIBLE);
            rong_shou1.setImageResource(R.mipmap.spehonorarrow);
        }
    }
    @OnClick(R.id.back)void back(){
        this.finish();
    }
    @OnClick(R.id.error)void error(){
    }
    @OnClick(R.id.share)void share(){
    }
    @OnClick(R.id.qingjiao)void qingjiao(){
    }
    @OnClick(R.id.lookwendang)void lookwendang(){
    }

    /**
     * The parsed reply. It is null until the request succeeds, and the recommend click handler
     * reads its list again at click time.
     */
    Map<String,Object> data;
    /**
     * Preview entries for the certificate images, appended by refresh in certs order.
     */
    List<ImageInfo> imageInfoList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spe_entdetail);
        // Bound views are null before this call, so it must come before initWeb and every adapter
        // setup below.
        ButterKnife.bind(this);
        initWeb();
        lingTagApt = new SpeDetailTagApt(this,null);
        hangTagApt = new SpeDetailTagApt(this,null);
        ling_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A GridLayoutManager with span 1 and HORIZONTAL orientation lays items out in one row
        // that scrolls sideways.
        ling_rv.setLayoutManager(new GridLayoutManager(getContext(),1,GridLayoutManager.HORIZONTAL,false));
        hange_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        hange_rv.setLayoutManager(new GridLayoutManager(getContext(),1,GridLayoutManager.HORIZONTAL,false));

        ling_rv.setAdapter(lingTagApt);hange_rv.setAdapter(hangTagApt);

        infoApt = new SpeDetailInfoApt(this,null);
        xinxi_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        xinxi_rv.setLayoutManager(new GridLayoutManager(getContext(),1,GridLayoutManager.HORIZONTAL,false));
        xinxi_rv.setAdapter(infoApt);

        otherApt = new SpeSearchEntApt(this,null);
        // Opens another company from the recommendation list. The position indexes data's
        // recommend list, which is the same list given to otherApt in refresh.
        otherApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String,Object> map = ((List<Map<String,Object>>)data.get("recommend")).get(position);
                Intent intent = new Intent(SpeEntDetailAct.this,SpeEntDetailAct.class);
                // Gson parses numbers in an untyped map as Double, so an id sent as 42 arrives as
                // 42.0. Parsing and casting gives back the int 42 that onCreate reads with
                // getIntExtra.
                intent.putExtra("id",(int)Double.parseDouble(map.get("id").toString()));
                startActivity(intent);
            }
        });
        other_rv.setLayoutManager(new LinearLayoutManager(mCtx));
        other_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        other_rv.setAdapter(otherApt);

        zhuanApt = new SpeZhuanApt(this,null);
        zhuan_rv.setLayoutManager(new LinearLayoutManager(mCtx));
        zhuan_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        zhuan_rv.setAdapter(zhuanApt);


        honorApt1 = new SpeHonorApt(this,null);
        rong_rv1.setLayoutManager(new LinearLayoutManager(mCtx));
        rong_rv1.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rong_rv1.setAdapter(honorApt1);

        honorApt2 = new SpeHonorApt2(this,null);
        rong_rv2.setLayoutManager(new LinearLayoutManager(mCtx));
        rong_rv2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rong_rv2.setAdapter(honorApt2);

        honorApt3 = new SpeHonorApt3(this,null);
        rong_rv3.setLayoutManager(new LinearLayoutManager(mCtx));
        rong_rv3.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rong_rv3.setAdapter(honorApt3);

        certApt = new SpeCertApt(this,null);
        // Opens a full-screen preview starting at the tapped certificate. Index i is valid in
        // imageInfoList because both lists come from certs in the same order.
        certApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ImagePreview
                        .getInstance()
                        .setContext(SpeEntDetailAct.this)
                        .setIndex(i)
                        .setImageInfoList(imageInfoList).setShowDownButton(false)
                        .start();
            }
        });
        shu_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        shu_rv.setLayoutManager(new GridLayoutManager(getContext(),1,GridLayoutManager.HORIZONTAL,false));
        shu_rv.setAdapter(certApt);

        // When the intent has no id extra, getIntExtra gives 0 and that value is sent.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("id",getIntent().getIntExtra("id",0));

        mNetManager.getApiDataFirstNet("special/getEntDetail", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> result) {
                        // Parses the body into a generic result whose data is an untyped map, so
                        // every field below is read by key and cast.
                        YunduoApiResult<Map<String,Object>> readBean = JsonUtil.json2Bean(result.body(), new TypeToken<YunduoApiResult<Map<String,Object>>>(){});
                        // Only a flag of 0 is treated as success. Any other flag shows the
                        // server's message and leaves the page unfilled.
                        if (readBean.getFlag() == 0) {
                            data = readBean.getData();
                            refresh();

                        } else {
                            noticeError(readBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport failures show a fixed network-error notice, and the page keeps
                        // its empty layout.
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });
    }
    @OnClick({R.id.guanzhu,R.id.guanzhu2})void guanzhu(){

    }
    /**
     * Parallel lists for the two tab strips. Index i in each refers to the same section, and each
     * view's tag stores that index.
     */
    List<LinearLayout> tips = new ArrayList<>();
    List<LinearLayout> tips2 = new ArrayList<>();
    /**
     * Adds one tab named nam to both strips at once, so tips and tips2 always have the same size.
     */
    void createTab(String nam){
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_spedetail_scro,null);
        TextView name = view.findViewById(R.id.name);
        name.setText(nam);
        View line = view.findViewById(R.id.line);
        tip_bg.addView(view);
        tips.add(view);
        // The tag is the tab's position, e.g. the third call tags its views with 2.
        view.setTag(tips.size() - 1);
        // Only the first tab added starts highlighted with its underline shown. Later tabs are
        // dimmed, and INVISIBLE keeps their underline's space so all tabs share one height.
        if(tips.size() == 1){
            name.setTextColor(0xff1C1E20);
            line.setVisibility(View.VISIBLE);
        }else{
            name.setTextColor(0xff89929F);
            line.setVisibility(View.INVISIBLE);
        }

        /**
         * 导航
         */
        LinearLayout view2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_spedetail_scro,null);
        TextView name2 = view2.findViewById(R.id.name);
        name2.setText(nam);
        View line2 = view2.findViewById(R.id.line);
        tip_bg2.addView(view2);
        tips2.add(view2);
        view2.setTag(tips2.size() - 1);
        if(tips2.size() == 1){
            name2.setTextColor(0xff1C1E20);
            line2.setVisibility(View.VISIBLE);
        }else{
            name2.setTextColor(0xff89929F);
            line2.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * Fills the page from data and must run after data is set. createTab and imageInfoList only
     * append, so a second call would duplicate the tabs and preview images.
     */
    void refresh(){
        title.setText((String) data.get("short_name"));
        name.setText((String) data.get("short_name"));
        fullname.setText((String) data.get("name"));
        loc.setText((String) data.get("city"));
        Glide.with(this).load(CommonUtil.getImageUrl((String) data.get("logo"))).into(logo);
        // The introduction section and its tab appear only for a non-null, non-empty
        // complete_desc.
        if(data.get("complete_desc") != null && data.get("complete_desc").toString().length() > 0){
            jieshaobg.setVisibility(View.VISIBLE);
            try {
                // Exceptions from building or loading the page are swallowed, so the rest of
                // refresh still runs.
                jieshao_web.loadDataWithBaseURL("www.baidu.com", getHtml(data.get("complete_desc").toString()), "text/html", "utf-8", null);
            } catch (Exception e) {
            }
            createTab("企业介绍");
        }
        List<Map<String,Object>> honors = (List<Map<String,Object>>)data.get("honor");
        if(honors != null && honors.size() > 0){
            List<Map<String,Object>> mast = new ArrayList<>();
            List<Map<String,Object>> good = new ArrayList<>();
            List<Map<String,Object>> ring = new ArrayList<>();
            for(Map<String,Object> map : honors){
                // type arrives as a number such as 2.0, which becomes 2 and goes to the second
                // group. Values other than 1, 2 or 3 are left out of all three groups.
                int type = (int)Double.parseDouble(map.get("type").toString());
                if(type == 1){
                    mast.add(map);
                }else if(type == 2){
                    good.add(map);
                }else if(type == 3){
                    ring.add(map);
                }
            }
            // tage numbers only the groups that are present. For example, if only types 1 and 3
            // exist, rong_num1 shows 1 and rong_num3 shows 2.
            int tage = 0;
            if(mast.size() > 0){
                tage++;
                rong_bg1.setVisibility(View.VISIBLE);
                rong_num1.setText(tage + "");
                honorApt1.setNewData(mast);
            }
            if(good.size() > 0){
                tage++;
                rong_bg2.setVisibility(View.VISIBLE);
                rong_num2.setText(tage + "");
                honorApt2.setNewData(good);
            }
            if(ring.size() > 0){
                tage++;
                rong_bg3.setVisibility(View.VISIBLE);
                rong_num3.setText(tage + "");
                honorApt3.setNewData(ring);
            }
            // If every honor had an unknown type, tage stays 0, so the honor block and its tab
            // stay hidden.
            if(tage > 0){
                rongyubg.setVisibility(View.VISIBLE);
                createTab("企业荣誉");
            }
        }

        // fuwubg is shared by the service description and the document link, so either can reveal
        // it.
        if(data.get("product_service_desc") != null && data.get("product_service_desc").toString().length() > 0){
            fuwubg.setVisibility(View.VISIBLE);
            fuwu_web.setVisibility(View.VISIBLE);
            try {
                fuwu_web.loadDataWithBaseURL("www.baidu.com", getHtml(data.get("product_service_desc").toString()), "text/html", "utf-8", null);
            } catch (Exception e) {
            }
        }
        List<Map<String,Object>> files = (List<Map<String,Object>>)data.get("file");
        if(files != null && files.size() > 0){
            fuwubg.setVisibility(View.VISIBLE);
            lookwendangbg.setVisibility(View.VISIBLE);
            // The link text includes the file count, e.g. three files give a count of (3).
            lookwendang.setText("查看相关文档("+files.size()+")");
            // The spacer appears only when documents exist without a service description, filling
            // the space the web view would take.
            if(fuwu_web.getVisibility() != View.VISIBLE){
                fuwuspace.setVisibility(View.VISIBLE);
            }
        }
        // Checked after both sources, so the products tab is added once even when both the
        // description and the files are present.
        if(fuwubg.getVisibility() == View.VISIBLE){
            createTab("产品服务");
        }
        List<Map<String,Object>> zhuans = (List<Map<String,Object>>)data.get("teacher");
        if(zhuans != null && zhuans.size() > 0){
            zhuanbg.setVisibility(View.VISIBLE);
            zhuanApt.setNewData(zhuans);
            createTab("企业专家");
        }

        List<Map<String,Object>> infos = (List<Map<String,Object>>)data.get("otherInfo");
        if(infos != null && infos.size() > 0){
            xinxibg.setVisibility(View.VISIBLE);
            infoApt.setNewData(infos);
            createTab("相关信息");
        }

        List<Map<String,Object>> others = (List<Map<String,Object>>)data.get("recommend");
        if(others != null && others.size() > 0){
            otherbg.setVisibility(View.VISIBLE);
            otherApt.setNewData(others);
            createTab("其他推荐");
        }

        // The strip and scroll listener exist only when some section added a tab. Otherwise both
        // strips stay hidden.
        if(tips.size() > 0){
            tip_scro.setVisibility(View.VISIBLE);
            scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // y is the strip's top within the scroll content and max is the pinned bar's
                    // top. For example, with y 600 and max 100, the pinned copy shows once scrollY
                    // reaches 500.
                    int y =  tip_scro.getTop() + tip_scr_parent.getTop();
                    int max = tip_scro2_bg.getTop();
                    int zhihua = logo.getTop() ;
                    if(y - scrollY <= max){
                        tip_scro2_bg.setVisibility(View.VISIBLE);
                    }else{
                        tip_scro2_bg.setVisibility(View.INVISIBLE);
                    }
                    // The same test against the logo's top switches the bar to an opaque color
                    // with the title and follow button, and back to fully transparent 0x00000000
                    // above that point.
                    if(zhihua - scrollY <= max){
                        nav_bg.setBackgroundColor(0xff2C3541);
                        title.setVisibility(View.VISIBLE);
                        guanzhu.setVisibility(View.VISIBLE);
                    }else{
                        nav_bg.setBackgroundColor(0x00000000);
                        title.setVisibility(View.INVISIBLE);
                        guanzhu.setVisibility(View.INVISIBLE);
                    }
                }
            });

        }



        // The two tag rows show only when their lists are non-empty and add no tab.
        List<Map<String,Object>> lingtags = (List<Map<String,Object>>)data.get("lingTag");
        List<Map<String,Object>> tags = (List<Map<String,Object>>)data.get("fuTag");
        if(lingtags != null && lingtags.size() > 0){
            ling_bg.setVisibility(View.VISIBLE);
            lingTagApt.setNewData(lingtags);
        }
        if(tags != null && tags.size() > 0){
            hang_bg.setVisibility(View.VISIBLE);
            hangTagApt.setNewData(tags);
        }

        List<Map<String,Object>> shuts = (List<Map<String,Object>>)data.get("certs");
        if(shuts != null && shuts.size() > 0){
            cert_bg.setVisibility(View.VISIBLE);
            certApt.setNewData(shuts);
            // Both the original and thumbnail URLs use the same file_path, so the preview shows
            // that one image at both sizes.
            for(Map<String,Object> map : shuts){
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(CommonUtil.getImageUrl((String) map.get("file_path")));
                imageInfo.setThumbnailUrl(CommonUtil.getImageUrl((String) map.get("file_path")));
                imageInfoList.add(imageInfo);
            }
        }

        if(data.get("slogan") != null && data.get("slogan").toString().length() > 0){
            slogan.setVisibility(View.VISIBLE);
            slogan.setText((String) data.get("slogan"));
        }
        // A missing or non-numeric flowStatus throws inside the try and is ignored, so the follow
        // buttons keep their layout text. Only a value of 1 switches both to the followed label.
        try{
            int flowStatus = (int)Double.parseDouble(data.get("flowStatus").toString());
            if(flowStatus == 1){
                guanzhu.setText("已关注");
                guanzhu2.setText("已关注");
            }
        }catch(Exception e){}
        // Same guarded parse. If flowAllCnt is absent, guannum keeps its layout text.
        try{
            int flowAllCnt = (int)Double.parseDouble(data.get("flowAllCnt").toString());
            guannum.setText(flowAllCnt + "");
        }catch(Exception e){}
    }
    /**
     * Injects mNetManager through the application's component, so this must have run before
     * onCreate sends its request.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) this.getApplication()).getAppComponent().inject(this);
    }

    /**
     * Configures both web views the same way, with zoom off, scrollbars hidden, JavaScript on and
     * images loaded automatically.
     */
    void initWeb(){
        fuwu_web.setOverScrollMode(View.OVER_SCROLL_NEVER);
        fuwu_web.getSettings().setSupportZoom(false);
        fuwu_web.getSettings().setDisplayZoomControls(false);
        // Wide viewport, overview mode and the single-column layout together fit the loaded
        // content to the view's width.
        fuwu_web.getSettings().setUseWideViewPort(true);
        fuwu_web.getSettings()
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        fuwu_web.getSettings().setLoadWithOverviewMode(true);
        fuwu_web.getSettings().setLoadsImagesAutomatically(true);
        fuwu_web.getSettings().setJavaScriptEnabled(true);
        fuwu_web.getSettings().setBlockNetworkImage(false);
        fuwu_web.getSettings().setMixedContentMode(0);
        fuwu_web.setHorizontalScrollBarEnabled(false);//水平不显示
        fuwu_web.setVerticalScrollBarEnabled(false); //垂直不显示
        // Returning true for every URL keeps navigation in this view. URLs starting with http,
        // which includes https, are loaded here, and any other scheme is ignored.
        fuwu_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                // 代表网页中的url可以直接打开，只需要重写shouldOverrideUrlLoading方法即可
                return true;
            }
        });
        jieshao_web.setOverScrollMode(View.OVER_SCROLL_NEVER);
        jieshao_web.getSettings().setSupportZoom(false);
        jieshao_web.getSettings().setDisplayZoomControls(false);
        jieshao_web.getSettings().setUseWideViewPort(true);
        jieshao_web.getSettings()
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        jieshao_web.getSettings().setLoadWithOverviewMode(true);
        jieshao_web.getSettings().setLoadsImagesAutomatically(true);
        jieshao_web.getSettings().setJavaScriptEnabled(true);
        jieshao_web.getSettings().setBlockNetworkImage(false);
        jieshao_web.getSettings().setMixedContentMode(0);
        jieshao_web.setHorizontalScrollBarEnabled(false);//水平不显示
        jieshao_web.setVerticalScrollBarEnabled(false); //垂直不显示
        jieshao_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                // 代表网页中的url可以直接打开，只需要重写shouldOverrideUrlLoading方法即可
                return true;
            }
        });

    }
    /**
     * Wraps texts in a page whose onload script sets every img to full width with auto height, and
     * points every link at javascript:void(0) so it cannot navigate. It then passes the wrapper
     * div's computed height, as a string, to AndroidNativeMethod.resetheight.
     */
    private String getHtml(String texts){
        return "<html><head><meta name=\"viewport\" http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8; initial-scale=1.0; width=device-width;\" /><script type='text/javascript'>"
                + "window.onload = function() {\n"
                + "var tImg = document.getElementsByTagName('img');\n" + "if(tImg){\n"
                + "for(var p=0; p < tImg.length; p++) {\n"
                + " tImg[p].style.width = '100%';\n" + " tImg[p].style.height ='auto';"
                + " }\n" + "}\n"
                + "var ta = document.getElementsByTagName('a');\n" + "if(ta){\n"
                + "for(var a=0; a < ta.length; a++) {\n"
                + "var tmpurl = ta[a].href;\n" + " ta[a].href = 'javascript:void(0);';\n"
                + " }\n" + "}\n"
                + " AndroidNativeMethod.resetheight(''+ window.getComputedStyle(document.getElementById('androidparentbox')).height); }\n"
                + "</script></head>" + "<body>" + "<div id='androidparentbox'>" + texts
                + "</div>" + "</body>" + "</html>";


    }

}
