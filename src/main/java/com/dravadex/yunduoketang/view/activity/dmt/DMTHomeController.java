/*
 * Shows the DMT certification home screen: a toolbar with back and share buttons above one list
 * whose content is made only of header and footer views. onCreate tints the toolbar icons and
 * inflates a fixed head with a banner and eight shortcut tiles. It then adds a footer and posts
 * two requests: the home request and a statistics request. When the home request completes, the
 * map kept in the static data field decides whether the banner or a single head picture shows. It
 * also adds one titled section for each non-empty list among news, cert, question, company, tool
 * and school. The banner click handler reads data again, so it relies on data still holding the
 * map that built the slides.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CycleBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ShareUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DMTHomeController extends BaseActivity{
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mShare;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_table)
    RecyclerView mTable;
    /**
     * Fills mNetManager through the application's component after the base class setup; the
     * requests at the end of onCreate call mNetManager, so they need it set.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
    /**
     * Opens the share panel with a fixed title, description and picture. The link is ROOT_URL with
     * its last seven characters cut off and every "api" replaced by "www", followed by the
     * register-introduction path.
     */
    @OnClick(R.id.toolbar_right)
    public void share(){
        // The web root is derived from the API root URL
        ShareUtil.open(this,"DMT数字营销人才认证体系",
                "由产、学两界联动发起，面向高校在校学生、客观公正的数字营销人才专业认证体系",
                "https://image.brand.example/dmt/sharepic.png",
                UrlList.ROOT_URL.substring(0,UrlList.ROOT_URL.length() - 7).replace("api","www")
                        +"wap/dmtRegister/dmtIntroduceIndex");
    }
    @OnClick(R.id.toolbar_left)
    public void back(){
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the Umeng share API, so a share started from
        // share() can get its result back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Set by the injector during createComponent, not by ButterKnife.
     */
    @Inject
    NetManager mNetManager;
    /**
     * Created with null as its second argument; everything this screen shows is added to it as
     * header or footer views.
     */
    HomeBaseAdapter baseAdapter;
    /**
     * Holds the data map from the last home response whose flag was 0. It is static, so every
     * instance of this activity shares it, and the banner click listener reads it long after
     * onComplete has run.
     */
    public static Map<String, Object> data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_dmthome);
        ButterKnife.bind(this);
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        // Both toolbar icons are tinted with the title colour so they match the title text.
        Drawable drawableNew = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the drawable's minimum size first.
        drawableNew.setBounds(0,0,drawableNew.getMinimumWidth(),drawableNew.getMinimumHeight());
        mBack.setCompoundDrawables(drawableNew,null,null,null);
        drawable = CommonUtil.getDrawable(R.mipmap.fenxiang);
        drawableNew = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawableNew.setBounds(0,0,drawableNew.getMinimumWidth(),drawableNew.getMinimumHeight());
        // The share icon goes on the right side of its button; the back icon went on the left.
        mShare.setCompoundDrawables(null,null,drawableNew,null);
        mTitle.setText("DMT数字营销人才认证");
        mTable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTable.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The adapter is attached before any header is added; the head, the footer and every later
        // section are all added to this one adapter.
        baseAdapter = new HomeBaseAdapter(DMTHomeController.this,null);
        mTable.setAdapter(baseAdapter);
        // Inflated with no parent and kept final because onComplete looks up headpic in this same
        // view after the request returns.
        final LinearLayout head = (LinearLayout) View.inflate(getContext(), R.layout.new_layout_view_dmthome_head, null);
        baseAdapter.addHeaderView(head);
        // Stored in the field so onComplete can fill it with slides and onDestroy can stop it.
        this.banner = head.findViewById(R.id.banner);
        // indicator gravity: centered
        banner.setIndicatorGravity(6);
        // Autoplay starts here, before any images exist; the slides are only supplied in
        // onComplete.
        banner.startAutoPlay();
        // Opens the subject list, the same screen the cert section's "all" link opens.
        head.findViewById(R.id.baoming_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DMTHomeController.this,DMTSubjectCtr.class));
            }
        });
        // Opens the user's own subjects; no section below links there.
        head.findViewById(R.id.ming_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DMTHomeController.this,DMTMySubjectCtr.class));
            }
        });
        // DMTAboutCtr is opened from three tiles with type 0, 1 and 2; only the extra tells them
        // apart.
        head.findViewById(R.id.jieshao_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DMTHomeController.this,DMTAboutCtr.class);
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });
        // Same target and type as the news section's "all" link.
        head.findViewById(R.id.dongtai_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DMTHomeController.this,DMTRankCtr.class);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        head.findViewById(R.id.pingshen_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DMTHomeController.this,DMTAboutCtr.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        // Same target and type as the company section's "all" link.
        head.findViewById(R.id.hezuo_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DMTHomeController.this,DMTHezuoCtr.class);
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });
        // Same target and type as the question section's "all" link.
        head.findViewById(R.id.wenti_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DMTHomeController.this,DMTRankCtr.class);
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });
        head.findViewById(R.id.rank_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DMTHomeController.this,DMTAboutCtr.class);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        // The footer is added before any request is made; the sections built in onComplete are
        // added as extra headers, not footers.
        LinearLayout foot = (LinearLayout) View.inflate(getContext(), R.layout.new_layout_view_dmthome_foot, null);
        baseAdapter.addFooterView(foot);
        // Dismissed in onComplete once the home request finishes, or in onError.
        getIProgressDialog().show();
        // The home request body is the common request fields plus the stored login token.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        mNetManager.getApiDataFirstNet("dmt/getHome", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // Only a flag of 0 stores the data map. Any other flag leaves data as it
                        // was and shows the server's message instead.
                        YunduoApiResult<Map<String, Object>> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>(){});
                        if (result.getFlag() == 0) {
                            data = result.getData();
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the progress dialog and reports a generic network error;
                        // onComplete's building of the page is not reached through this path.
                        super.onError(e);
                        getIProgressDialog().dismiss();
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                        // With a null data map nothing is built and the page shows only the head
                        // and the footer. A map left by an earlier instance would still be used
                        // here, because the field is static.
                        if (data != null){
                            final ImageView headpic = head.findViewById(R.id.headpic);
                            // This local list shadows the banner field, which is why the view is
                            // reached as DMTHomeController.this.banner below.
                            List<Map<String, Object>> banner = (List<Map<String, Object>>)data.get("banner");
                            // A non-empty banner list hides the static head picture and shows the
                            // carousel; otherwise the branch below loads one picture into headpic.
                            if (banner != null && banner.size() > 0)
                            {
                                headpic.setVisibility(View.GONE);
                                DMTHomeController.this.banner.setVisibility(View.VISIBLE);
                                List<CycleBean> cycleBeans = new ArrayList<>();
                                // Slide ids count from 1. For example, three banner entries become
                                // CycleBeans 1, 2 and 3, in list order, each holding its img_url
                                // passed through getImageUrl.
                                int index = 1;
                                for (Map<String,Object> item : banner) {
                                    cycleBeans.add(new CycleBean(index++, CommonUtil.getImageUrl((String)item.get("img_url")), ""));
                                }
                                // banner style: circle indicator
                                DMTHomeController.this.banner.setImages(cycleBeans)
                                        .setBannerStyle(1)
                                        .setImageLoader(new ImageLoader() {
                                            @Override
                                            public ImageView createImageView(Context context) {
                                                // Each slide is a RoundedImageView with 6 dp corners
                                                // that adjusts its bounds to the loaded image.
                                                RoundedImageView img = new RoundedImageView(context);
                                                img.setAdjustViewBounds(true);
                                                img.setCornerRadius(DensityUtil.dip2px(getContext(),6f));
                                                return img;
                                            }
                                            @Override
                                            public void displayImage(Context context, Object path, ImageView imageView) {
                                                // The path object is one of the CycleBeans given to
                                                // setImages, so the cast holds. The default image is
                                                // shown while a slide loads and if it fails.
                                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                Glide.with(context)
                                                        .load(((CycleBean) path).getPicUrl())
                                                        .error(R.mipmap.img_default)
                                                        .placeholder(R.mipmap.img_default)
                                                        .into(imageView);
                                            }
                                        })
                                        .setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(int position) {
                                                // Position is mapped back to the raw banner list in
                                                // data, which has the same order as the CycleBeans.
                                                // For example, tapping the second slide reads the
                                                // url of banner entry 1.
                                                String url = CommonUtil.getImageUrl((String) ((Map) ((List) data.get("banner")).get(position)).get("url"));
                                                // An entry with an empty url does nothing on tap.
                                                if (url.length() == 0)return;
                                                Intent intent = new Intent(mCtx, YunduoBrowerActivity.class);
                                                intent.putExtra("web_load_url",url);
                                                // The page opens in the in-app browser with its
                                                // title bar hidden.
                                                intent.putExtra("is_show_title",false);
                                                startActivity(intent);
                                            }
                                        })
                                        .start();
                            }else {
                                // Without banner entries the head picture comes from img_path_app.
                                // The bundled head image is shown while it loads and if it fails,
                                // and the banner's visibility is left as the layout sets it.
                                String imgPath= (String)data.get("img_path_app");
                                Glide.with(getContext())
                                        .load(CommonUtil.getImageUrl(imgPath))
                                        .placeholder(R.mipmap.dmthomehead)
                                        .error(R.mipmap.dmthomehead)
                                        .into(headpic);
                            }
                            // Each section below follows the same pattern: if the list is
                            // non-empty, inflate the shared subview layout, add it as a header,
                            // set its title, wire its "all" link and fill its inner RecyclerView.
                            // Sections appear in this code order: news, cert, question, company,
                            // tool, school.
                            List<Map<String, Object>> news = (List<Map<String, Object>>) data.get("news");
                            if (news != null && news.size() > 0){
                                LinearLayout subview = (LinearLayout) View.inflate(getContext(), R.layout.new_layout_activity_dmthome_subview, null);
                                // Every successful completion adds new headers, so the sections
                                // are built once per onComplete call.
                                baseAdapter.addHeaderView(subview);
                                ((TextView) subview.findViewById(R.id.sub_title)).setText("认证最新动态");
                                ((TextView) subview.findViewById(R.id.sub_all)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(DMTHomeController.this,DMTRankCtr.class);
                                        intent.putExtra("type",2);
                                        startActivity(intent);
                                    }
                                });
                                RecyclerView sub_table = subview.findViewById(R.id.sub_table);
                                sub_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                sub_table.setLayoutManager(new LinearLayoutManager(getContext()));
                                List<Map<String, Object>> subsubdata = new ArrayList<>();
                                // At most three news items are shown. For example, with seven
                                // items, entries 0, 1 and 2 are copied and the rest are left for
                                // the full list screen.
                                for (int i = 0; i < news.size() && i < 3;i++){
                                    subsubdata.add(news.get(i));
                                }
                                sub_table.setAdapter(new DMTNewsApt(getContext(),subsubdata));
                            }
                            List<Map<String, Object>> cert = (List<Map<String, Object>>) data.get("cert");
                            if (cert != null && cert.size() > 0){
                                LinearLayout subview = (LinearLayout) View.inflate(getContext(), R.layout.new_layout_activity_dmthome_subview, null);
                                baseAdapter.addHeaderView(subview);
                                ((TextView) subview.findViewById(R.id.sub_title)).setText("选择认证学科");
                                ((TextView) subview.findViewById(R.id.sub_all)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(DMTHomeController.this,DMTSubjectCtr.class));
                                    }
                                });
                                RecyclerView sub_table = subview.findViewById(R.id.sub_table);
                                sub_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                sub_table.setLayoutManager(new LinearLayoutManager(getContext()));
                                List<Map<String, Object>> subsubdata = new ArrayList<>();
                                // At most five cert subjects are copied into the preview list.
                                for (int i = 0; i < cert.size() && i < 5;i++){
                                    subsubdata.add(cert.get(i));
                                }
                                sub_table.setAdapter(new DMTHomeApt(getContext(),subsubdata));
                            }
                            List<Map<String, Object>> question = (List<Map<String, Object>>) data.get("question");
                            if (question != null && question.size() > 0){
                                LinearLayout subview = (LinearLayout) View.inflate(getContext(), R.layout.new_layout_activity_dmthome_subview, null);
                                baseAdapter.addHeaderView(subview);
                                ((TextView) subview.findViewById(R.id.sub_title)).setText("常见问题Q&A");
                                ((TextView) subview.findViewById(R.id.sub_all)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(DMTHomeController.this,DMTRankCtr.class);
                                        intent.putExtra("type",3);
                                        startActivity(intent);
                                    }
                                });
                                RecyclerView sub_table = subview.findViewById(R.id.sub_table);
                                sub_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                sub_table.setLayoutManager(new LinearLayoutManager(getContext()));
                                List<Map<String, Object>> subsubdata = new ArrayList<>();
                                // Questions are capped at five, in the order the server sent them.
                                for (int i = 0; i < question.size() && i < 5;i++){
                                    subsubdata.add(question.get(i));
                                }
                                sub_table.setAdapter(new DMTQAApt(getContext(),subsubdata));
                            }
                            List<Map<String, Object>> company = (List<Map<String, Object>>) data.get("company");
                            if (company != null && company.size() > 0){
                                LinearLayout subview = (LinearLayout) View.inflate(getContext(), R.layout.new_layout_activity_dmthome_subview, null);
                                baseAdapter.addHeaderView(subview);
                                ((TextView) subview.findViewById(R.id.sub_title)).setText("品牌赞助");
                                ((TextView) subview.findViewById(R.id.sub_all)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(DMTHomeController.this,DMTHezuoCtr.class);
                                        intent.putExtra("type",0);
                                        startActivity(intent);
                                    }
                                });
                                RecyclerView sub_table = subview.findViewById(R.id.sub_table);
                                sub_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                // A one-row grid in horizontal orientation, so the logos scroll
                                // sideways. The whole company list is passed, with no cap.
                                sub_table.setLayoutManager(new GridLayoutManager(getContext(),1,OrientationHelper.HORIZONTAL,false));
                                // The same adapter serves the tool section with true as its last
                                // argument; company passes false.
                                sub_table.setAdapter(new DMTHomeCompApt(getContext(),company,false));
                            }
                            List<Map<String, Object>> tool = (List<Map<String, Object>>) data.get("tool");
                            if (tool != null && tool.size() > 0){
                                LinearLayout subview = (LinearLayout) View.inflate(getContext(), R.layout.new_layout_activity_dmthome_subview, null);
                                baseAdapter.addHeaderView(subview);
                                ((TextView) subview.findViewById(R.id.sub_title)).setText("合作支持");
                                ((TextView) subview.findViewById(R.id.sub_all)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(DMTHomeController.this,DMTHezuoCtr.class);
                                        intent.putExtra("type",1);
                                        startActivity(intent);
                                    }
                                });
                                RecyclerView sub_table = subview.findViewById(R.id.sub_table);
                                sub_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                sub_table.setLayoutManager(new GridLayoutManager(getContext(),1,OrientationHelper.HORIZONTAL,false));
                                // Tool entries use the same horizontal one-row layout as company,
                                // and their full list is passed.
                                sub_table.setAdapter(new DMTHomeCompApt(getContext(),tool,true));
                            }
                            List<Map<String, Object>> school = (List<Map<String, Object>>) data.get("school");
                            if (school != null && school.size() > 0){
                                LinearLayout subview = (LinearLayout) View.inflate(getContext(), R.layout.new_layout_activity_dmthome_subview, null);
                                baseAdapter.addHeaderView(subview);
                                ((TextView) subview.findViewById(R.id.sub_title)).setText("参与高校");
                                ((TextView) subview.findViewById(R.id.sub_all)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(DMTHomeController.this,DMTHezuoCtr.class);
                                        intent.putExtra("type",2);
                                        startActivity(intent);
                                    }
                                });
                                RecyclerView sub_table = subview.findViewById(R.id.sub_table);
                                sub_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                sub_table.setLayoutManager(new GridLayoutManager(getContext(),1,OrientationHelper.HORIZONTAL,false));
                                // Schools use their own adapter; the list is not capped.
                                sub_table.setAdapter(new DMTHomeSchoolApt(getContext(),school));
                            }
                        }

                    }
                });
        // A second request posts a fixed content label for this page. It is sent right after the
        // home request is subscribed, without waiting for it to finish.
        JsonObject jsonObject1 = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject1.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject1.addProperty("content","dmt首页");
        // The statistics response is ignored; nothing on screen depends on it.
        mNetManager.getApiDataFirstNet("dmt/submitStatistics", jsonObject1)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                    }
                });
    }
    /**
     * Assigned in onCreate from the head view and used by onComplete and onDestroy.
     */
    private Banner banner;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops autoplay when the screen is destroyed, and only if the banner was found.
        if (CheckUtil.isNotEmpty(banner)) {
            banner.stopAutoPlay();
        }
    }
}
