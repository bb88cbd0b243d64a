/*
 * Shows a school's profile from a single system/getEntDetailInfo request made in onCreate behind a
 * progress dialog. A header with a title, icon, name, description and optional message section
 * comes first, followed by users grouped under role names. The header is added to the EntUserApt
 * adapter. A scroll listener measures the offset through getDistance and switches the toolbar
 * between transparent and colored once the list moves more than 20dp. The header's view fields are
 * looked up in onCreate and written only by the request callback.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.adapter.EntUserApt;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EntInfoAct extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    ImageView toolbar_left;

    @BindView(R.id.tool_bar_double_layout_bg)
    LinearLayout tool_bar_double_layout_bg;
    @OnClick(R.id.toolbar_left)
    public void back(){
        finish();
    }

    /**
     * Estimates how far the list has scrolled, assuming every item is as tall as the first visible
     * one: (position + 1) * height minus that view's decorated bottom. Example: the header at
     * position 0, 300px tall, with its bottom at 260px gives 40px.
     */
    private int getDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv_table.getLayoutManager();
        View firstVisibleView = rv_table.getChildAt(0);
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        int itemHeight = firstVisibleView.getHeight();
        int firstItemBottom = layoutManager.getDecoratedBottom(firstVisibleView);
        int distance = (firstItemPosition + 1) * itemHeight - firstItemBottom;
        int rvHeight = rv_table.getHeight();
        return distance;
    }

    @BindView(R.id.rv_table)
    RecyclerView rv_table;

    EntUserApt apt;
    /**
     * Header views, found in the inflated head layout in onCreate and filled by the detail
     * response.
     */
    ImageView content_icon;
    TextView content_name;
    TextView content_des;
    LinearLayout content_jiyu_bg;
    TextView content_jiyu;

    @Inject
    public NetManager mNetManager;
    @Override
    protected void createComponent() {
        // Runs the base injection first, then fills mNetManager, which the request in onCreate
        // uses; it stays null until this runs.
        super.createComponent();
        YunApplation yunApplation = (YunApplation) getApplication();
        yunApplation.getAppComponent().inject((EntInfoAct)this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ent_info_detail);
        // Binding must follow setContentView so the @BindView fields and the toolbar_left click
        // find their views.
        ButterKnife.bind(this);
        rv_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_table.setLayoutManager(new LinearLayoutManager(this ));
        apt =new EntUserApt(this ,null);
        rv_table.setAdapter(apt);


        // The header is inflated separately and attached to the adapter, so it scrolls with the
        // list as its first item.
        LinearLayout head = (LinearLayout)View.inflate(getContext(), R.layout.activity_ent_info_detail_head,null);
        content_icon=(ImageView)head.findViewById(R.id.content_icon);
        content_name=(TextView)head.findViewById(R.id.content_name);
        content_des=(TextView)head.findViewById(R.id.content_des);
        content_jiyu_bg=(LinearLayout)head.findViewById(R.id.content_jiyu_bg);
        content_jiyu=(TextView)head.findViewById(R.id.content_jiyu);
        apt.addHeaderView(head);

        rv_table.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 20dp is converted to pixels with DensityUtil.dip2px so the threshold matches
                // across screen densities. Past it the toolbar gets its nav background, colored
                // title, tinted back icon and light status bar text; otherwise it turns
                // transparent with the plain icon and dark status bar text.
                if(getDistance()            // 距离顶部大于20dp
                        > DensityUtil.dip2px(mCtx,20)) {
                    // 设置tab背景
                    tool_bar_double_layout_bg.setBackgroundColor(CommonUtil.getColor(R.color.new_color_navbg));
                    mTitle.setTextColor(CommonUtil.getColor(R.color.new_color_navtitle));
                    //返回
                    Drawable d3 = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui)
                            ,ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle)));
                    toolbar_left.setImageDrawable(d3);
                    ImmersionBar.with(EntInfoAct.this)
                            .statusBarDarkFont(false)
                            .init();
                } else {
                    // 让tab透明
                    tool_bar_double_layout_bg.setBackgroundColor(CommonUtil.getColor(R.color.transparent));
                    mTitle.setTextColor(0xff2a2a2a);
                    //返回
                    toolbar_left.setImageResource(R.mipmap.fanhui);
                    ImmersionBar.with(EntInfoAct.this)
                            .statusBarDarkFont(true)
                            .init();
                }
            }
        });
        getIProgressDialog().show();
        JsonObject obj = BasicBean.newInstanceIncludeMore(YunApplation.context);
        mNetManager.getApiDataFirstNet("system/getEntDetailInfo", obj)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(EntInfoAct.this,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<Map<String, Object>> carts = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<Map<String, Object>>>(){});
                        // A flag of 0 marks success, and any other flag shows the server's
                        // message. Each field below is applied only when present, and most only
                        // when non-empty; the description falls back to fixed text.
                        if (carts.getFlag() == 0) {
                            Map<String, Object> data=carts.getData();

                            //学校简称
                            if(data.get("hxname")!=null&&data.get("hxname").toString().length()>0){
                                mTitle.setText(data.get("hxname").toString());
                            }
                            //学校名称
                            if(data.get("school_name")!=null&&data.get("school_name").toString().length()>0){
                                content_name.setText(data.get("school_name").toString());
                            }
                            //学校ICON
                            if(data.get("school_icon")!=null){
                                Glide.with(mCtx)
                                        .load(CommonUtil.getImageUrl(data.get("school_icon").toString()))
                                        .placeholder(R.mipmap.img_default)
                                        .error(R.mipmap.img_default)
                                        .into(content_icon);
                            }
                            //学校简介
                            if(data.get("school_desc")!=null&&data.get("school_desc").toString().length()>0){
                                content_des.setText(data.get("school_desc").toString());
                            }else{
                                content_des.setText("暂无简介");
                            }
                            //院长寄语
                            if(data.get("dean_message")!=null&&data.get("dean_message").toString().length()>0){
                                content_jiyu.setText(data.get("dean_message").toString());
                                // The message container is made visible only when a message is
                                // present.
                                content_jiyu_bg.setVisibility(View.VISIBLE);
                            }
                            //用户分类展示
                            if(data.get("users")!=null){
                                // Users are grouped by consecutive role_id: a new group holding
                                // role_name and a child list starts whenever the id differs from
                                // the previous user's. Gson reads JSON numbers in an untyped map
                                // as Double, hence the Double parse. Example: role ids 3, 3, 5, 3
                                // give three groups of two, one and one users; entries without
                                // role_id are skipped.
                                List<Map> teas=(List<Map>)data.get("users");
                                List<Map<String, Object>> result=new ArrayList<>();
                                int role_id=-1;
                                List child_=null;
                                for (Map t:teas){
                                    if(t.get("role_id")!=null){
                                        int role_id_=(int) Double.parseDouble(t.get("role_id").toString());
                                        if(role_id_!=role_id){
                                            Map<String, Object> hashMap=new HashMap();
                                            hashMap.put("role_name",t.get("role_name"));
                                            child_=new ArrayList();
                                            hashMap.put("child",child_);
                                            result.add(hashMap);
                                            role_id=role_id_;
                                        }
                                        child_.add(t);
                                    }
                                }
                                 apt.setNewData(result);
                            }


                        } else {
                            noticeError(carts.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, a generic network error notice is shown.
                        super.onError(e);
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The dialog shown before the request is dismissed here when the stream
                        // completes.
                        getIProgressDialog().dismiss();
                    }
                });
    }
}
