/*
 * Shows a report list of task rows, loaded once from the "ent/getAdminTaskList" endpoint, and lets
 * the user narrow it with four filter menus: jihua, bumen, xueyuan and shichang. Each menu tap
 * toggles a shared EntChooseFragment inside choose_layout and sets its type. When the fragment
 * confirms, onConfirm filters the cached rows in memory and refreshes the adapter and the empty
 * hint without a new request. The rows are stored in list by the request's success handler, and
 * that field is the only source for every later filter.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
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

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntLearnListApt;
import com.dravadex.yunduoketang.newapp.fragment.EntChooseFragment;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements EntChooseFragment.OnParamsListener so the fragment registered in onCreate can deliver
 * the chosen filter to onConfirm.
 */
public class EntLearnListAct extends BaseActivity implements EntChooseFragment.OnParamsListener{

    EntLearnListApt apt;
    @BindView(R.id.rv_table)
    RecyclerView mTable;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.choose_layout)
    FrameLayout choose_layout;
    @BindView(R.id.choose_icon_jihua)
    ImageView choose_icon_jihua;
    @BindView(R.id.choose_icon_bumen)
    ImageView choose_icon_bumen;
    @BindView(R.id.choose_icon_xueyuan)
    ImageView choose_icon_xueyuan;
    @BindView(R.id.choose_icon_shichang)
    ImageView choose_icon_shichang;

    @BindView(R.id.choose_name_jihua)
    TextView choose_name_jihua;
    @BindView(R.id.choose_name_bumen)
    TextView choose_name_bumen;
    @BindView(R.id.choose_name_xueyuan)
    TextView choose_name_xueyuan;
    @BindView(R.id.choose_name_shichang)
    TextView choose_name_shichang;

    /**
     * A single fragment serves all four menus. Its type string records which menu currently owns
     * the open panel, and each toggle compares against that value.
     */
    EntChooseFragment mFrament;

    /**
     * Holds the full unfiltered rows, each a map with keys such as pkg_id, user_id and
     * user_learn_time. It stays null until a response with flag 0 arrives. onComplete turns a
     * remaining null into an empty list.
     */
    List<Map<String,Object>> list;


    /**
     * Set through the app component's inject call in createComponent. The request in onCreate
     * depends on it.
     */
    @Inject
    NetManager mNetManager;

    @Override
    protected void createComponent() {
        super.createComponent();
        // Casts the Application to YunApplation, so this activity requires that application class.
        YunApplation app = (YunApplation) getApplication();
        app.getAppComponent().inject(this);
    }

    /**
     * Toggles the filter panel for the jihua menu, choosing one of three cases. If the panel is
     * hidden, it opens with type jihua and this icon shows shangsanjiao. If it is open with type
     * jihua, it closes and this icon returns to xiasanjiao. If it is open for another menu, it
     * stays open, the type switches to jihua and this icon flips up.
     */
    @OnClick(R.id.choose_ly_jihua)
    void choose_ly_jihua(){
        hideKeyboard();

        //去掉其他图标的箭头
        ColorStateList list = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
        // Resetting the other three icons first means at most one arrow points up after any tap.
        // This menu's own icon is set in the branches below.
        choose_icon_bumen.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_xueyuan.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_shichang.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));

        if(choose_layout.getVisibility() == View.GONE){
            //没展开，点了展开
            Drawable shangsanjiao = CommonUtil.getDrawable(R.drawable.shangsanjiao);
            ColorStateList list1 = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
            shangsanjiao = DrawableUtils.tintDrawable(shangsanjiao,list1);
            choose_icon_jihua.setImageDrawable(shangsanjiao);
            // setType is what later lets a repeat tap on this menu be recognised as a close
            // request.
            mFrament.setType("jihua");
            choose_layout.setVisibility(View.VISIBLE);
        }else{
            //展开了，要看展开的是不是当前菜单的，是的话就收本次，不是的话切换下就行
            if("jihua".equals(mFrament.getType())){
                //是的话
                Drawable xiasanjiao1 = CommonUtil.getDrawable(R.drawable.xiasanjiao);
                ColorStateList list1 = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
                xiasanjiao1 = DrawableUtils.tintDrawable(xiasanjiao1,list1);
                choose_icon_jihua.setImageDrawable(xiasanjiao1);
                // Closing leaves mFrament's type as jihua. That does not matter, because the next
                // tap sees a hidden panel and takes the opening branch.
                choose_layout.setVisibility(View.GONE);
            }else{
                //不是的话
                Drawable shangsanjiao = CommonUtil.getDrawable(R.drawable.shangsanjiao);
                ColorStateList list1 = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
                shangsanjiao = DrawableUtils.tintDrawable(shangsanjiao,list1);
                choose_icon_jihua.setImageDrawable(shangsanjiao);
                mFrament.setType("jihua");
            }
        }
    }
    /**
     * Same three-case toggle as choose_ly_jihua, using type bumen and choose_icon_bumen.
     */
    @OnClick(R.id.choose_ly_bumen)
    void choose_ly_bumen(){

        hideKeyboard();
        //去掉其他图标的箭头
        ColorStateList list = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
        choose_icon_xueyuan.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_jihua.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_shichang.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));



        // Example: with the jihua panel open, a tap here keeps choose_layout visible, flips only
        // the bumen arrow up and switches the fragment's type to bumen.
        if(choose_layout.getVisibility() == View.GONE){
            //没展开，点了展开
            Drawable shangsanjiao = CommonUtil.getDrawable(R.drawable.shangsanjiao);
            ColorStateList list1 = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
            shangsanjiao = DrawableUtils.tintDrawable(shangsanjiao,list1);
            choose_icon_bumen.setImageDrawable(shangsanjiao);
            mFrament.setType("bumen");
            choose_layout.setVisibility(View.VISIBLE);
        }else{
            //展开了，要看展开的是不是当前菜单的，是的话就收本次，不是的话切换下就行
            if("bumen".equals(mFrament.getType())){
                //是的话
                Drawable xiasanjiao1 = CommonUtil.getDrawable(R.drawable.xiasanjiao);
                ColorStateList list1 = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
                xiasanjiao1 = DrawableUtils.tintDrawable(xiasanjiao1,list1);
                choose_icon_bumen.setImageDrawable(xiasanjiao1);
                choose_layout.setVisibility(View.GONE);
            }else{
                //不是的话
                Drawable shangsanjiao = CommonUtil.getDrawable(R.drawable.shangsanjiao);
                ColorStateList list1 = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
                shangsanjiao = DrawableUtils.tintDrawable(shangsanjiao,list1);
                choose_icon_bumen.setImageDrawable(shangsanjiao);
                mFrament.setType("bumen");
            }
        }
    }
    /**
     * Same three-case toggle as choose_ly_jihua, using type xueyuan and choose_icon_xueyuan.
     */
    @OnClick(R.id.choose_ly_xueyuan)
    void choose_ly_xueyuan(){
        hideKeyboard();
        //去掉其他图标的箭头
        ColorStateList list = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
        choose_icon_bumen.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_jihua.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_shichang.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));

        if(choose_layout.getVisibility() == View.GONE){
            //没展开，点了展开
            Drawable shangsanjiao = CommonUtil.getDrawable(R.drawable.shangsanjiao);
            ColorStateList list1 = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
            shangsanjiao = DrawableUtils.tintDrawable(shangsanjiao,list1);
            choose_icon_xueyuan.setImageDrawable(shangsanjiao);
            mFrament.setType("xueyuan");
            choose_layout.setVisibility(View.VISIBLE);
        }else{
            //展开了，要看展开的是不是当前菜单的，是的话就收本次，不是的话切换下就行
            if("xueyuan".equals(mFrament.getType())){
                //是的话
                Drawable xiasanjiao1 = CommonUtil.getDrawable(R.drawable.xiasanjiao);
                ColorStateList list1 = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
                xiasanjiao1 = DrawableUtils.tintDrawable(xiasanjiao1,list1);
                choose_icon_xueyuan.setImageDrawable(xiasanjiao1);
                choose_layout.setVisibility(View.GONE);
            }else{
                //不是的话
                Drawable shangsanjiao = CommonUtil.getDrawable(R.drawable.shangsanjiao);
                ColorStateList list1 = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
                shangsanjiao = DrawableUtils.tintDrawable(shangsanjiao,list1);
                choose_icon_xueyuan.setImageDrawable(shangsanjiao);
                mFrament.setType("xueyuan");
            }
        }
    }
    /**
     * Same three-case toggle as choose_ly_jihua, using type shichang and choose_icon_shichang.
     */
    @OnClick(R.id.choose_ly_shichang)
    void choose_ly_shichang(){
        hideKeyboard();
        //去掉其他图标的箭头
        ColorStateList list = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
        choose_icon_bumen.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_xueyuan.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_jihua.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));



        if(choose_layout.getVisibility() == View.GONE){
            //没展开，点了展开
            Drawable shangsanjiao = CommonUtil.getDrawable(R.drawable.shangsanjiao);
            ColorStateList list1 = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
            shangsanjiao = DrawableUtils.tintDrawable(shangsanjiao,list1);
            choose_icon_shichang.setImageDrawable(shangsanjiao);
            mFrament.setType("shichang");
            choose_layout.setVisibility(View.VISIBLE);
        }else{
            //展开了，要看展开的是不是当前菜单的，是的话就收本次，不是的话切换下就行
            if("shichang".equals(mFrament.getType())){
                //是的话
                Drawable xiasanjiao1 = CommonUtil.getDrawable(R.drawable.xiasanjiao);
                ColorStateList list1 = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
                xiasanjiao1 = DrawableUtils.tintDrawable(xiasanjiao1,list1);
                choose_icon_shichang.setImageDrawable(xiasanjiao1);
                choose_layout.setVisibility(View.GONE);
            }else{
                //不是的话
                Drawable shangsanjiao = CommonUtil.getDrawable(R.drawable.shangsanjiao);
                ColorStateList list1 = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
                shangsanjiao = DrawableUtils.tintDrawable(shangsanjiao,list1);
                choose_icon_shichang.setImageDrawable(shangsanjiao);
                mFrament.setType("shichang");
            }
        }
    }

    /**
     * Bound to the toolbar_left view; closes the activity.
     */
    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_entlearnlist);
        // Binding must follow setContentView so the @BindView fields find their views. Every step
        // below uses those fields.
        ButterKnife.bind(this);

        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        ColorStateList colorStateList = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle));
        drawable = DrawableUtils.tintDrawable(drawable,colorStateList);
        mBack.setImageDrawable(drawable);
        mTitle.setText("学习报表");
        //注意，第一次点击箭头与弹出一体，所以这里箭头指向实际是反过来的，那么这里说明是收起来的默认状态
        ColorStateList list = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
        choose_icon_jihua.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_bumen.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_xueyuan.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_shichang.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));


        // Reuses a fragment already attached to choose_layout, such as one restored by the
        // FragmentManager, instead of adding a second one. commitAllowingStateLoss lets the add
        // proceed even after the state has been saved.
        mFrament = (EntChooseFragment) getSupportFragmentManager().findFragmentById(R.id.choose_layout);
        if (mFrament == null) {
            mFrament = new EntChooseFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.choose_layout, mFrament).commitAllowingStateLoss();
        }
        // The listener is set whether the fragment was found or newly made, so onConfirm reaches
        // this instance either way.
        mFrament.setOnParamsListener(this);

        // The adapter starts with null data; rows arrive later through setNewData.
        apt = new EntLearnListApt(this,null);
        mTable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTable.setLayoutManager(new LinearLayoutManager(getContext()));
        mTable.setAdapter(apt);


        //获取数据
        JsonObject param = BasicBean.newInstanceIncludeMore(YunApplation.context);
        // The success handler only stores the parsed rows. The adapter and visibility are updated
        // in onComplete, which covers both a filled and an empty result.
        mNetManager.getApiDataFirstNet("ent/getAdminTaskList", param).subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
            @Override
            protected void onHandleSuccess(Response<String> s) {
                YunduoApiListResult<Map<String,Object>> list = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<Map<String,Object>>>() {
                });
                // flag 0 marks success. Any other flag shows the server message and leaves list
                // unchanged, so from the initial null state onComplete ends up showing the empty
                // hint.
                if(list.getFlag() == 0){
                    EntLearnListAct.this.list = list.getData();
                }else{
                    noticeError(list.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // This handler only shows the message. It does not touch list, the table or the
                // hint.
                noticeError("网络错误");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Replacing null with an empty list gives setNewData and the filter in onConfirm a
                // real list to work on.
                if(EntLearnListAct.this.list == null){
                    EntLearnListAct.this.list = new ArrayList<>();
                }
                apt.setNewData(EntLearnListAct.this.list);

                // Example: 0 rows shows the empty hint and hides the table; 3 rows hides the hint
                // and shows the table.
                if(EntLearnListAct.this.list == null || EntLearnListAct.this.list.size() == 0){
                    showEmptyHintView();
                    mTable.setVisibility(View.GONE);
                }else{
                    emptyView.setVisibility(View.GONE);
                    mTable.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sets the empty view's text as a single span and makes it visible. Callers hide the table
     * themselves.
     */
    private void showEmptyHintView(){
        SimplifySpanBuild build = new SimplifySpanBuild();
        build.append(new SpecialTextUnit("暂无学习计划."));
        emptyView.setHintContent(build.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the filter chosen in the fragment. It closes the panel, updates the four menu labels
     * from the chosen names, then rebuilds the table from list, keeping only rows that pass every
     * active condition. A null json only closes the panel and leaves labels and rows as they were.
     */
    @Override
    public void onConfirm(JsonObject json) {
        chooseCancel();
        if(json == null){
            return;
        }

        // Each id is read only when its key is present; an absent key leaves it null. The filter
        // below ignores a null value and any value of 0 or less.
        Integer jihua_id = json.get("jihua_id")!=null?json.get("jihua_id").getAsInt():null;
        Integer group_one_id = json.get("group_one_id")!=null?json.get("group_one_id").getAsInt():null;
        Integer group_two_id = json.get("group_two_id")!=null?json.get("group_two_id").getAsInt():null;
        Integer stu_id = json.get("stu_id")!=null?json.get("stu_id").getAsInt():null;
        Integer minShi = json.get("minShi")!=null?json.get("minShi").getAsInt():null;
        Integer MaxShi = json.get("MaxShi")!=null?json.get("MaxShi").getAsInt():null;


        if(json.get("jihua_name") != null){
            choose_name_jihua.setText(json.get("jihua_name").getAsString());
        }else{
            choose_name_jihua.setText("学习计划");
        }
        if(json.get("stu_name") != null){
            choose_name_xueyuan.setText(json.get("stu_name").getAsString());
        }else{
            choose_name_xueyuan.setText("人员");
        }
        // The bumen label prefers group_two_name over group_one_name and falls back to the default
        // text when neither is present.
        if(json.get("group_two_name") != null){
            choose_name_bumen.setText(json.get("group_two_name").getAsString());
        }else if(json.get("group_one_name") != null){
            choose_name_bumen.setText(json.get("group_one_name").getAsString());
        }else{
            choose_name_bumen.setText("部门");
        }
        // Example: minShi 10 and no MaxShi gives the label "10 - "; only MaxShi 30 gives " - 30".
        if(json.get("minShi") != null || json.get("MaxShi") != null){
            String shi = (json.get("minShi") != null ? json.get("minShi").getAsString() : "") + " - ";
            shi += (json.get("MaxShi") != null ?json.get("MaxShi").getAsString() : "");
            choose_name_shichang.setText(shi);
        }else{
            choose_name_shichang.setText("学习时长");
        }

        //开始筛选
        List<Map<String,Object>> newList = new ArrayList<>();
        // Filtering always starts from the full list, not the last filtered result, so each
        // confirm replaces the previous filter instead of narrowing it further. A null list yields
        // no rows.
        for(Map<String, Object> map: list != null ? list : new ArrayList<Map<String, Object>>()){
            // flag starts true and any failed condition clears it, so a row is kept only when all
            // active conditions pass.
            boolean flag = true;
            if(jihua_id != null && jihua_id > 0){
                // Parsing the value's text as a double and casting to int accepts both "12" and
                // "12.0", so pkg_id 12.0 matches jihua_id 12. Active jihua, xueyuan and duration
                // conditions require the row to carry pkg_id, user_id and user_learn_time.
                if(jihua_id != (int) Double.parseDouble(map.get("pkg_id").toString())){
                    flag = false;
                }
            }
            if(stu_id != null && stu_id > 0){
                if(stu_id != (int) Double.parseDouble(map.get("user_id").toString())){
                    flag = false;
                }
            }

            // A row without group_two_id fails whenever a positive group_two_id is chosen.
            if(group_two_id != null && group_two_id>0){
                if(map.get("group_two_id") == null || group_two_id != (int) Double.parseDouble(map.get("group_two_id").toString())){
                    flag = false;
                }
            }

            // The two group conditions apply independently, so when both ids are positive a row
            // must match both.
            if(group_one_id != null && group_one_id>0){
                if(map.get("group_one_id") == null || group_one_id != (int) Double.parseDouble(map.get("group_one_id").toString())){
                    flag = false;
                }
            }
            // The duration range is inclusive after the int cast. Example with minShi 10 and
            // MaxShi 30: user_learn_time 10 and 30 pass, 9.5 becomes 9 and fails, and 30.8 becomes
            // 30 and passes.
            if(minShi!=null && minShi > 0){
                if(minShi > (int) Double.parseDouble(map.get("user_learn_time").toString())){
                    flag = false;
                }
            }
            if(MaxShi!=null && MaxShi > 0){
                if(MaxShi < (int) Double.parseDouble(map.get("user_learn_time").toString())){
                    flag = false;
                }
            }
            if(flag){
                newList.add(map);
            }
        }

        // The table and the empty hint switch the same way as after loading, now based on the
        // filtered size.
        apt.setNewData(newList);

        if(newList.size() == 0){
            showEmptyHintView();
            mTable.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.GONE);
            mTable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the filter panel and points all four arrows down again. onConfirm calls it first, so
     * every confirm leaves the panel closed and the next menu tap takes the opening branch.
     */
    void chooseCancel(){
        hideKeyboard();
        //所有图标恢复向下箭头并收起筛选
        ColorStateList list = ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme));
        choose_icon_jihua.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_bumen.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_xueyuan.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_icon_shichang.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.drawable.xiasanjiao),list));
        choose_layout.setVisibility(View.GONE);
    }

}
