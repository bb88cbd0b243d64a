/*
 * Shows a detail screen for the item named by the integer "id" extra. onCreate styles the toolbar
 * and tabs, shows a progress dialog, and posts the id with the stored token to "dmt/getCompDetail"
 * through the injected NetManager. When the reply's flag is 0, the returned map fills the cover
 * image and shows the right toolbar button if "interlinkage" is non-empty. It also builds the
 * tabs: three fixed pages first, then one for each named entry in "pages". That map is kept in
 * data so that rightclick can open its "interlinkage" URL in YunduoBrowerActivity.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CompDetailAct extends BaseActivity  {

    /**
     * Owned by this activity and handed whole to setViewPager; entries are added only inside the
     * success callback.
     */
    private ArrayList<Fragment> mFragments=  new ArrayList<>();

    @BindView(R.id.toolbar_left)
    Button mBack;
    @OnClick(R.id.toolbar_left)
    public void back(){
        finish();
    }
    @BindView(R.id.title)
    TextView mTitle;


    @BindView(R.id.toolbar_right)
    TextView toolbar_right;
    @OnClick(R.id.toolbar_right)
    public void rightclick(){
        Intent intent = new Intent(this, YunduoBrowerActivity.class);
        // Reads the map stored by the success callback, which makes this button visible only when
        // interlinkage is present and non-empty.
        intent.putExtra("web_load_url", data.get("interlinkage").toString());
        intent.putExtra("is_show_title", false);
        startActivity(intent);
    }

    @BindView(R.id.cover)
    ImageView cover;



    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @Inject
    NetManager mNetManager;


    /**
     * Taken from the launching Intent; it reads as 0 when the extra is missing and is sent as-is
     * in the request body.
     */
    int id;
    /**
     * Stays null until a reply with flag 0 arrives; the right-button click reads it.
     */
    Map<String, Object> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_comp_detail);
        ButterKnife.bind(this);
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        // Tint the back arrow with the title colour, then give it bounds of its minimum size,
        // because setCompoundDrawables draws nothing for a drawable whose bounds are unset.
        drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        id = getIntent().getIntExtra("id",0);
        mTitle.setText(getIntent().getStringExtra("title"));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.new_color_theme));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.new_color_theme));
        // The dialog is dismissed in onComplete or onError below.
        getIProgressDialog().show();

        // The request body starts from the shared basic fields, then gets the stored token and the
        // id.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("id",id);

        mNetManager.getApiDataFirstNet("dmt/getCompDetail",jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // Gson maps the data object to a string-keyed map of raw JSON values, so nested
                // arrays such as pages arrive as lists of maps and numbers arrive as doubles.
                YunduoApiResult<Map<String, Object>> result = JsonUtil.json2Bean(
                        response.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                        });

                // Any flag other than 0 shows the server's msg and leaves the tabs unbuilt.
                if(result.getFlag() == 0){
                    data = result.getData();
                    if(data!=null){
                        // banner_app is cast to String before being turned into a full image URL;
                        // the default image shows while loading and on failure.
                        Glide.with(CompDetailAct.this).load(CommonUtil.getImageUrl((String) data.get("banner_app"))).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(cover);

                        // The button keeps its layout visibility unless interlinkage exists and
                        // its string form is non-empty.
                        if(data.get("interlinkage")!=null && data.get("interlinkage").toString().length()>0){
                            toolbar_right.setVisibility(View.VISIBLE);
                        }
                        // Tab titles are kept in a list and passed as an array to
                        // setViewPager. Every title appended here must be matched by exactly one
                        // fragment added to mFragments, in the same order.
                        List<String> titles = new ArrayList<>(Arrays.asList("品牌介绍", "赞助命题", "企业专访"));

                        CompDetail1 f1 = new CompDetail1();
                        f1.setData(data);
                        mFragments.add(f1);

                        CompDetail2 f2 = new CompDetail2();
                        f2.setData(data);
                        mFragments.add(f2);

                        CompDetail3 f3 = new CompDetail3();
                        f3.setData(data);
                        mFragments.add(f3);


                        // An entry without a name adds neither a title nor a fragment, which keeps
                        // the two lists paired. For example, three pages where the middle one has
                        // no name give 5 tabs: the three fixed ones plus two DMTRankFrag pages.
                        List<Map<String, Object>> pagess =(List<Map<String, Object>>) data.get("pages");
                        if(pagess!=null){
                            for(Map<String, Object> mm:pagess){
                                if(mm.get("name")!=null){
                                    titles.add(mm.get("name").toString());

                                    DMTRankFrag f = new DMTRankFrag();
                                    // A missing desc_app becomes an empty description instead of
                                    // null.
                                    if(mm.get("desc_app")!=null){
                                        f.setDes(mm.get("desc_app").toString());
                                    }else{
                                        f.setDes("");
                                    }
                                    mFragments.add(f);
                                }
                            }
                        }


                        // If there are no pages, exactly the three fixed tabs are shown.
                        slidingtablayout.setViewPager(mViewpager,titles.toArray(new String[0]),CompDetailAct.this,mFragments);
                    }
                }else{
                    noticeError(result.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getIProgressDialog().dismiss();
                // Besides the base handling, close the dialog and show a generic network-error
                // message.
                noticeError("网络错误");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getIProgressDialog().dismiss();
            }
        });





    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
