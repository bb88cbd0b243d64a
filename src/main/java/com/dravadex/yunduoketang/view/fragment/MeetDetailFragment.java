/*
 * Shows the detail page of one course inside a host activity: title, buyer count, tags, price,
 * member discount rows, teacher card, recommended courses and an HTML description in an embedded
 * web view. Data arrives through setData, which stores the course and calls fillData; initView and
 * onResume call fillData again, so whichever of data and views comes second triggers the render.
 * The description page reports its rendered height back through a script bridge, and resetheight
 * resizes the web view to fit. A countdown timer reloads the description a few times after the
 * first height report, and onDestroyView cancels it.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.response.bean.MemberBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.activity.NewHuiActivity;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;
import com.dravadex.yunduoketang.view.activity.ZhuanDetailActivity;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode1Adapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;
import com.tortenix.spanbuilder.Spans;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The visibility hooks and setListener are empty; all rendering runs from initView, onResume and
 * setData.
 */
public class MeetDetailFragment extends BaseFragment {

    /**
     * Host activity handed in by newInstance; used for resources, image loading, settings and
     * posting bridge callbacks to the main thread.
     */
    MeetCourseDetailBaseActivity activity;
    TextView tv_name;
    TextView tv_desc_buy_info;
    TextView sb_valid_time;
    FlexboxLayout tv_desc_tag;
    TextView tv_desc_price;
    LinearLayout li_vipdengji_ly;
    LinearLayout li_vipdengji_ly1;
    ImageView li_vipdengji_ly1_icon;
    TextView li_vipdengji_ly1_name;
    LinearLayout li_vipdengji_ly2;
    ImageView li_vipdengji_ly2_icon;
    TextView li_vipdengji_ly2_name;
    LinearLayout li_vipdengji_ly3;
    ImageView li_vipdengji_ly3_icon;
    TextView li_vipdengji_ly3_name;
    EmptyHintView empty_view;
    X5WebView course_detail_describe;

    LinearLayout li_member;
    View course_detail_tuijian;
    RecyclerView rv_tuijian_foot;
    View li_laoshi_ly;
    RoundedImageView li_laoshi_head;
    TextView li_laoshi_name;
    TextView li_laoshi_title;
    TextView item_course_tag1;
    TextView item_course_tag2;
    TextView item_course_tag3;

    /**
     * Created on the first height report only while it is still null, so the reload cycle starts
     * at most once per fragment instance.
     */
    CountDownTimer countDownTimer;

    ImageView vipbannerjiantou;
    LinearLayout vipbanner;
    TextView vipbannerdes;
    TextView vipbannerjiaru;

    /**
     * The activity is stored on a plain field rather than in an arguments bundle, so callers must
     * create the fragment through this method for activity to be non-null.
     */
    public static MeetDetailFragment newInstance(MeetCourseDetailBaseActivity activity){
        MeetDetailFragment fragment = new MeetDetailFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public void onFirstUserVisible(boolean isSupportVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_course_detail);

        // Views are also looked up one by one below, so each field is set even if no binding
        // annotations apply.
        ButterKnife.bind(this, mContentView);

        vipbanner = mContentView.findViewById(R.id.vipbanner);
        vipbannerdes = mContentView.findViewById(R.id.vipbannerdes);
        vipbannerjiaru = mContentView.findViewById(R.id.vipbannerjiaru);
        vipbannerjiantou = mContentView.findViewById(R.id.vipbannerjiantou);
        tv_name = mContentView.findViewById(R.id.tv_name);
        tv_desc_buy_info = mContentView.findViewById(R.id.tv_desc_buy_info);
        sb_valid_time = mContentView.findViewById(R.id.sb_valid_time);
        tv_desc_tag = mContentView.findViewById(R.id.tv_desc_tag);
        tv_desc_price = mContentView.findViewById(R.id.tv_desc_price);
        li_vipdengji_ly = mContentView.findViewById(R.id.li_vipdengji_ly);
        li_vipdengji_ly1 = mContentView.findViewById(R.id.li_vipdengji_ly1);
        li_vipdengji_ly1_icon = mContentView.findViewById(R.id.li_vipdengji_ly1_icon);
        li_vipdengji_ly1_name = mContentView.findViewById(R.id.li_vipdengji_ly1_name);
        li_vipdengji_ly2 = mContentView.findViewById(R.id.li_vipdengji_ly2);
        li_vipdengji_ly2_icon = mContentView.findViewById(R.id.li_vipdengji_ly2_icon);
        li_vipdengji_ly2_name = mContentView.findViewById(R.id.li_vipdengji_ly2_name);
        li_vipdengji_ly3 = mContentView.findViewById(R.id.li_vipdengji_ly3);
        li_vipdengji_ly3_icon = mContentView.findViewById(R.id.li_vipdengji_ly3_icon);
        li_vipdengji_ly3_name = mContentView.findViewById(R.id.li_vipdengji_ly3_name);
        li_laoshi_ly = mContentView.findViewById(R.id.li_laoshi_ly);
        li_laoshi_head = mContentView.findViewById(R.id.li_laoshi_head);
        li_laoshi_name = mContentView.findViewById(R.id.li_laoshi_name);
        li_laoshi_title = mContentView.findViewById(R.id.li_laoshi_title);
        item_course_tag1 = mContentView.findViewById(R.id.item_course_tag1);
        item_course_tag2 = mContentView.findViewById(R.id.item_course_tag2);
        item_course_tag3 = mContentView.findViewById(R.id.item_course_tag3);
        empty_view = mContentView.findViewById(R.id.empty_view);
        course_detail_describe = mContentView.findViewById(R.id.course_detail_describe);
        course_detail_tuijian = mContentView.findViewById(R.id.course_detail_tuijian);
        rv_tuijian_foot = mContentView.findViewById(R.id.rv_tuijian_foot);
        li_member = mContentView.findViewById(R.id.li_member);


        /**
         * 展示部分
         */

        course_detail_describe.setOverScrollMode(View.OVER_SCROLL_NEVER);
        course_detail_describe.getSettings().setSupportZoom(false);// 不支持缩放
        course_detail_describe.getSettings().setDisplayZoomControls(false);// 不显示缩放工具
        course_detail_describe.getSettings().setUseWideViewPort(true);// 支持viewport
        course_detail_describe.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排列方式，一列排列
        course_detail_describe.getSettings().setLoadWithOverviewMode(true);// 自适应屏幕
        course_detail_describe.getSettings().setLoadsImagesAutomatically(true);
        course_detail_describe.getSettings().setJavaScriptEnabled(true);
        // Exposes this fragment's methods annotated with JavascriptInterface, resetheight and
        // sendDataToAndroid, to page script under the name AndroidNativeMethod.
        course_detail_describe.addJavascriptInterface(this, "AndroidNativeMethod");
        course_detail_describe.getSettings().setBlockNetworkImage(false);
        course_detail_describe.getSettings().setMixedContentMode(0);
        course_detail_describe.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        course_detail_describe.setVerticalScrollBarEnabled(false);
        course_detail_describe.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.startsWith("http")){
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // The banner text is set only for a logged-in user with a positive member id; other users
        // keep the layout's default text.
        if (MainActivity.userBean != null && MainActivity.userBean.getMemberId()!=null && MainActivity.userBean.getMemberId() > 0) {
            vipbannerjiaru.setText("前往续费");

            long vipTime = 0;
            if(MainActivity.userBean.getMemberEndTime()!=null){
                vipTime = MainActivity.userBean.getMemberEndTime().getTime();
            }

            // Formatting today as yyyy-MM-dd and parsing it back gives the time of local midnight,
            // so the day count is measured from the start of today.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String dateNow = format.format(new Date());

            long dateTime = 0;
            try {
                Date dateFormatted = format.parse(dateNow);
                dateTime = dateFormatted.getTime();
            }catch (Exception e){

            }
            // A null end time leaves vipTime at 0, which is never after today, so it shows as
            // expired. If the parse fails, dateTime stays 0.
            if(dateTime >= vipTime) {
                vipbannerdes.setText("您的VIP已过期");
            }else{
                // Integer division truncates: an end time 3 days and 5 hours after today's
                // midnight gives 3 days.
                vipbannerdes.setText("您的VIP有效期剩余" + ((vipTime-dateTime)/(24*60*60*1000)) + "天");
            }
        }

        vipbannerjiantou.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.arrow_left), ColorStateList.valueOf(0xFF633300)));

        // Whether the banner is shown at all is decided later in fillData by the stored school id.
        vipbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewHuiActivity.class);
                startActivity(intent);
            }
        });

        mContentView.findViewById(R.id.li_laoshi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads courseDetail when tapped, so it expects setData to have supplied a course
                // that carries teacher info.
                Intent intent = new Intent(context,ZhuanDetailActivity.class);
                intent.putExtra("speid", courseDetail.getTeacherInfo().getSpec_id());
                startActivity(intent);
            }
        });

        // Covers the case where setData ran before the views existed and fillData returned early
        // then.
        fillData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders on every resume, which also reloads the description page and re-checks the
        // stored school id.
        if(CheckUtil.isNotEmpty(courseDetail)){
            setData(courseDetail);
        }
    }

    @Override
    protected void setListener() {

    }

    CourseBean courseDetail;
    /**
     * A null or empty course is ignored and the previous course stays on screen.
     */
    public void setData(CourseBean courseDetail) {
        if(CheckUtil.isEmpty(courseDetail)){
            return;
        }
        this.courseDetail = courseDetail;
        fillData();
    }

    private void fillData(){
        // Returns early while the views are not yet bound; initView calls this method again once
        // they are.
        if (CheckUtil.isEmpty(course_detail_describe)){
            return;
        }
        if (CheckUtil.isEmpty(courseDetail)) {
            return;
        }
        // An empty description shows the empty hint instead of loading the page; a non-empty one
        // hides the hint and loads the page.
        if(TextUtils.isEmpty(courseDetail.getDetailDesc())){
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setHintContent("此课程暂时没有课程介绍");
        }else {
            empty_view.setVisibility(View.GONE);
            loadDescibe();
        }
        setDetailTop();

        if (courseDetail.getTeacherInfo()!=null){
            li_laoshi_ly.setVisibility(View.VISIBLE);
            Glide.with(context).load(courseDetail.getTeacherInfo().getPic_url()).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(li_laoshi_head);
            li_laoshi_name.setText(courseDetail.getTeacherInfo().getName());
            li_laoshi_title.setText(courseDetail.getTeacherInfo().getTitle());

            // All three tag views are hidden first so tags left over from an earlier course do not
            // remain visible.
            item_course_tag1.setVisibility(View.GONE);
            item_course_tag2.setVisibility(View.GONE);
            item_course_tag3.setVisibility(View.GONE);
            if (courseDetail.getTeacherInfo().getTags()!=null && courseDetail.getTeacherInfo().getTags().length>0){
                int index = 0;
                // Tags are trimmed and blank ones do not count, so only the first three non-blank
                // tags are shown. For example, " A", "", "B" fills tag1 with A and tag2 with B and
                // leaves tag3 hidden.
                for (String tag:courseDetail.getTeacherInfo().getTags()){
                    tag = tag.trim();
                    if (tag.length()>0){
                        index++;
                        if (index==1){
                            item_course_tag1.setVisibility(View.VISIBLE);
                            item_course_tag1.setText(tag);
                        }
                        if (index==2){
                            item_course_tag2.setVisibility(View.VISIBLE);
                            item_course_tag2.setText(tag);
                        }
                        if (index==3){
                            item_course_tag3.setVisibility(View.VISIBLE);
                            item_course_tag3.setText(tag);
                        }
                    }
                }
            }
        }else{
            li_laoshi_ly.setVisibility(View.GONE);
        }
        if(courseDetail.getRecommlist()!=null && courseDetail.getRecommlist().size()>0){
            course_detail_tuijian.setVisibility(View.VISIBLE);
            List<CourseBeanSection> courseBeanSectionList = new ArrayList<>();
            for(int i=0;i<courseDetail.getRecommlist().size();i++){
                CourseBean courseBean = courseDetail.getRecommlist().get(i);
                // Each course is wrapped with its list position as the second argument before
                // being handed to the adapter.
                courseBeanSectionList.add(new CourseBeanSection(courseBean, i));
            }
            rv_tuijian_foot.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_tuijian_foot.setLayoutManager(new LinearLayoutManager(getContext()));
            // A new adapter and click listener are built on every fill, replacing those from
            // earlier calls.
            HomeCourseMode1Adapter mAdapter = new HomeCourseMode1Adapter(context, false, courseBeanSectionList);
            rv_tuijian_foot.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseBeanSection courseBeanSection = (CourseBeanSection) adapter.getItem(position);
                    CourseBean courseBean = courseBeanSection.t;
                    // Vip sections open the detail page by course id, others by class type id;
                    // both calls pass 0 as the second argument.
                    if (courseBeanSection.isVip()) {
                        ModeController.startCourseDetailActivity(getActivity(), 0, courseBean.getId());
                    } else {
                        ModeController.startCourseDetailActivity(getActivity(), 0, courseBean.getClassTypeId());
                    }
                }
            });
        }else{
            course_detail_tuijian.setVisibility(View.GONE);
        }

        // Reads the school id from the application-wide settings, so the banner can change between
        // resumes if the stored id changes.
        if(Setting.getInstance(YunApplation.context).getSchoolId()==125710L){
            vipbanner.setVisibility(View.VISIBLE);
        }else{
            vipbanner.setVisibility(View.GONE);
        }
    }

    private void setDetailTop() {
        TextViewUtils.setText(tv_name, courseDetail.getName());

        // The displayed count is the sum of the base number and the actual buy number, for example
        // 100 + 23 shows 123.
        int buyNumCalc = courseDetail.getBaseNum() + courseDetail.getBuyNum();
        TextViewUtils.setText(tv_desc_buy_info, "购买人数：" + buyNumCalc);

        if(courseDetail.getLytagname()!=null && courseDetail.getLytagname().length()>0){
            sb_valid_time.setText("课程体系：" + courseDetail.getLytagname());
        }else {
            sb_valid_time.setText("");
        }

        // 处理标签列表
        tv_desc_tag.removeAllViews();

        // Tag chips are rebuilt from scratch after removeAllViews, capped at three non-blank
        // trimmed tags; each chip gets a 5dp right margin, a 10dp bottom margin and a fixed 20dp
        // height.
        if(courseDetail.getLytags()!=null && courseDetail.getLytags().size()>0){
            tv_desc_tag.setVisibility(View.VISIBLE);
            int index = 0;
            for (int i = 0; i < courseDetail.getLytags().size(); i++) {
                String tag = courseDetail.getLytags().get(i);
                tag = tag.trim();
                if (tag.length() < 1) {
                    continue;
                }

                TextView tagButton = (TextView) View.inflate(context, R.layout.tag_btn_select2, null);

                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context,10));
                layoutParams.height = DensityUtil.dip2px(context, 20);
                tagButton.setLayoutParams(layoutParams);
                tagButton.setText(tag);
                tv_desc_tag.addView(tagButton);
                index++;

                if(index>=3) break;
            }
        }else{
            tv_desc_tag.setVisibility(View.GONE);
        }

        Spans.Builder builder = Spans.builder();
        // A real price of exactly zero shows only the free label; otherwise the real price is
        // shown at 18 with the original price struck through at 12 beside it.
        if (courseDetail.getRealPrice().doubleValue() == 0) {
            builder.text("限时免费", 14, CommonUtil.getColor(R.color.price_color));
        } else {
            builder.text("￥", 14, CommonUtil.getColor(R.color.price_color));
            builder.text(CommonUtil.covertYuanToString(courseDetail.getRealPrice().doubleValue()), 18, CommonUtil.getColor(R.color.price_color));
            builder.text("   ");
            builder.text("￥" + CommonUtil.covertYuanToString(courseDetail.getOriginalPrice().doubleValue()), 12, activity.getResources().getColor(R.color.gray_four)).deleteLine();
        }

        Spans spans = builder.build();
        tv_desc_price.setText(spans);

        // The three discount rows are hidden up front and shown again only for entries that pass
        // the filter below.
        if (courseDetail.getClassTypeMemberDiscounts()!=null && courseDetail.getClassTypeMemberDiscounts().size()>0){
            li_vipdengji_ly1.setVisibility(View.GONE);
            li_vipdengji_ly2.setVisibility(View.GONE);
            li_vipdengji_ly3.setVisibility(View.GONE);
            boolean isOund = false;
            int index = 0;

            long schoolId = Setting.getInstance(activity).getSchoolId();

            for (MemberBean memberBean:courseDetail.getClassTypeMemberDiscounts()){
                // Every entry is skipped unless the school id equals 125710 and the member level
                // does not contain the word 高校, so for other schools no rows show and the
                // container is hidden.
                if(schoolId != 125710L || memberBean.getMemberLevel().contains("高校")) {
                    continue;
                }

                if (index==0){
                    //显示等级
                    li_vipdengji_ly1.setVisibility(View.VISIBLE);
                    // Disk and memory caching are turned off for the icons, so every fill fetches
                    // them again.
                    Glide.with(activity).load(memberBean.getIco()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(li_vipdengji_ly1_icon);
                    li_vipdengji_ly1_name.setText(getVipPrice(memberBean.getMemberDiscount()));

                }
                if (index==1){
                    //显示等级
                    li_vipdengji_ly2.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(memberBean.getIco()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(li_vipdengji_ly2_icon);
                    li_vipdengji_ly2_name.setText(getVipPrice(memberBean.getMemberDiscount()));
                }
                if (index==2){
                    //显示等级
                    li_vipdengji_ly3.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(memberBean.getIco()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(li_vipdengji_ly3_icon);
                    li_vipdengji_ly3_name.setText(getVipPrice(memberBean.getMemberDiscount()));
                }
                // index counts only entries that were shown, so the first three accepted entries
                // fill rows one to three in order.
                index++;
                isOund = true;

                if(index>=3) break;
            }
            if (isOund){
                li_vipdengji_ly.setVisibility(View.VISIBLE);
            }else{
                li_vipdengji_ly.setVisibility(View.GONE);
            }
        }else{
            li_vipdengji_ly.setVisibility(View.GONE);
        }

        // Depends on the visibility set just above: the member section appears only when at least
        // one discount row was shown, the course is flagged as vip-only and the school id matches.
        if (courseDetail.getOnlyVipFlag()==1 && Setting.getInstance(YunApplation.context).getSchoolId()==125710L && li_vipdengji_ly.getVisibility()!=View.GONE){
            li_member.setVisibility(View.VISIBLE);
        }else{
            li_member.setVisibility(View.GONE);
        }
    }

    /**
     * Zero or negative discounts read as free. Going through Double.toString keeps the short
     * decimal form, so 8.5 gives "8.5折" and 8.0 gives "8折" after stripping trailing zeros, instead
     * of the long binary expansion that new BigDecimal(8.5) style input can produce for values
     * like 8.1.
     */
    private String getVipPrice(double memberDiscount) {
        if(memberDiscount<=0)
            return "免费";
        return new BigDecimal(Double.toString(memberDiscount)).stripTrailingZeros().toPlainString()  + "折";
    }

    /**
     * Wraps the description in a div with id androidparentbox. On load, the script stretches every
     * image to full width with auto height and points every link at javascript:void(0), so taps on
     * links do nothing. It then passes the div's computed height, a string such as "523px", to
     * resetheight.
     */
    private String getHtml(String text) {
        return "<html><head><meta name=\"viewport\" http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8; initial-scale=1.0; width=device-width;\" /><script type='text/javascript'>" + "window.onload = function() {\n"

                + "var tImg = document.getElementsByTagName('img');\n" + "if(tImg){\n"
                + "for(var p=0; p < tImg.length; p++) {\n"
                + " tImg[p].style.width = '100%';\n"
                + " tImg[p].style.height ='auto'; }\n"
                + "}\n"

                + "var ta = document.getElementsByTagName('a');\n" + "if(ta){\n"
                + "for(var a=0; a < ta.length; a++) {\n"
                + "var tmpurl = ta[a].href;\n"
                + " ta[a].href = 'javascript:void(0);';\n }\n"
                + "}\n"

        + " AndroidNativeMethod.resetheight(''+ window.getComputedStyle(document.getElementById('androidparentbox')).height); }\n" + "</script></head><body>"
                + "<div id='androidparentbox'>"
                + text
                + "</div>"
                + "</body></html>";
    }

    /**
     * Opens the given URL in the in-app browser with its title bar hidden; callable from page
     * script through the bridge, though the script built by getHtml does not call it.
     */
    @JavascriptInterface
    public void sendDataToAndroid(String url) {
        Intent intent = new Intent(activity, YunduoBrowerActivity.class);
        intent.putExtra("web_load_url", url);//http地址
        intent.putExtra("is_show_title", false);//是否显示顶部标题
        startActivity(intent);
    }

    /**
     * Bridge methods are not called on the main thread, so the layout change is posted through
     * runOnUiThread. The null checks run again inside the runnable because the fragment may have
     * been torn down before it runs.
     */
    @JavascriptInterface
    public void resetheight(final String height) {
        if (activity == null) return;
        if (getContext() == null) return;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (activity == null) return;
                if (getContext() == null) return;
                if (course_detail_describe == null) return;
                float height_ = 0;
                // Accepts either a bare number or one ending in px; "523px" parses to 523.
                if (height.endsWith("px")) {
                    height_ = Float.parseFloat(height.substring(0, height.length() - 2));
                } else {
                    height_ = Float.parseFloat(height);
                }

                // Converts the reported CSS height to physical pixels and adds 200 as extra room:
                // 523 at density 3.0 gives 1569 + 200 = 1769. The cast requires the web view's
                // parent to be a LinearLayout.
                float displayMetrics = height_ * activity.getResources().getDisplayMetrics().density;//屏幕密度更新高度
                LinearLayout.LayoutParams webParams;
                webParams = (LinearLayout.LayoutParams) course_detail_describe.getLayoutParams();
                webParams.height = (int) displayMetrics + 200;
                course_detail_describe.setLayoutParams(webParams);
                if(countDownTimer==null){
                    // Over six seconds it ticks at roughly 0, 2 and 4 seconds, and each tick
                    // reloads the page. Each reload runs the onload script again and reports a new
                    // height, which catches growth from images that finish loading late.
                    countDownTimer = new CountDownTimer(6000, 2000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            loadDescibe();
                        }

                        @Override
                        public void onFinish() {
                            if(countDownTimer!=null)
                            countDownTimer.cancel();
                        }
                    };
                    countDownTimer.start();
                }


            }
        });

    }

    private void loadDescibe(){
        try {
            // The description is stored URL-encoded, so it is decoded as UTF-8 first; this also
            // turns any plus signs into spaces.
            String describe = URLDecoder.decode(courseDetail.getDetailDesc(), "UTF-8");
            // Any decoding or loading exception is swallowed, which leaves the web view showing
            // whatever it had before.
            course_detail_describe.loadDataWithBaseURL("www.baidu.com", getHtml(describe), "text/html", "utf-8", null);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks so they do not reload the page into a view that is being destroyed.
        if(countDownTimer!=null)
        countDownTimer.cancel();
        super.onDestroyView();
    }
}
