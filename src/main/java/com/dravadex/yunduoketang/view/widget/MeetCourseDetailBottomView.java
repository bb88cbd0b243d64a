/*
 * Draws and handles the bottom action bar of a course detail screen: a collect toggle, a Q&A
 * entry, a share entry, and one main button that either opens study, live, or booking, or shows a
 * price bar for buying. The host activity first injects itself and a NetManager through the
 * setters, then calls fillData. fillData caches the activity's CourseBean and redraws the collect
 * state, then fillViewData chooses the main button's text, colour and enabled state from the
 * course flags. Clicks go to toCommit, favorite or share, which read the same cached course and
 * call back into the activity or its presenter. A successful collect toggle updates the course and
 * calls fillData again with the inputs it last stored.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.MeetSetBean;
import com.dravadex.yunduoketang.net.response.bean.MemberBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ShareUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.activity.MeetMainActivity;
import com.dravadex.yunduoketang.view.activity.QaListActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.activity.presenter.MeetDetailPresenter;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.tortenix.spanbuilder.Spans;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no course state of its own beyond references taken from the host, so setActivity must run
 * before fillData or any click, and setmNetManager before the collect button is tapped.
 */
public class MeetCourseDetailBottomView extends LinearLayout {

    /**
     * Host screen that supplies the course detail, the presenter used for buying and directory
     * lookups, and the Context for navigation; null until setActivity is called.
     */
    MeetCourseDetailBaseActivity activity;
    /**
     * Copy of the host's course taken in fillData; fillViewData, fillMeetViewData and the click
     * handlers all read it, so it stays null until fillData finds a non-empty course.
     */
    CourseBean mCourseDetail;
    /**
     * Used only by favorite to send the collect and uncollect requests.
     */
    NetManager mNetManager;
    @BindView(R.id.tv_collect_state)
    TextView tv_collect_state;
    @BindView(R.id.tv_qa_state)
    TextView tv_qa_state;
    @BindView(R.id.tv_appointment)
    TextView tv_appointment;
    @BindView(R.id.li_buy)
    View li_buy;
    @BindView(R.id.tv_buy_price)
    TextView tv_buy_price;
    @BindView(R.id.tv_buy_hint)
    TextView tv_buy_hint;
    @BindView(R.id.li_qa)
    LinearLayout li_qa;
    @BindView(R.id.line0)
    View line0;
    @BindView(R.id.img_collect_icon)
    ImageView img_collect_icon;
    @BindView(R.id.coll_bigbg)
    View coll_bigbg;
    /**
     * Last hint passed to fillData, kept so the collect callbacks can redraw with the same input.
     */
    CourseLiveFaceHintBean liveFaceHint;

    /**
     * Last meet settings passed to fillData; read by fillMeetViewData for purchased meet courses
     * and by isOpenMeetServer.
     */
    MeetSetBean meetSetBean;

    /**
     * Constructors chain down to the three-argument form so every creation path inflates and binds
     * the layout.
     */
    public MeetCourseDetailBottomView(Context context) {
        this(context, null);
    }

    public MeetCourseDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeetCourseDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setmNetManager(NetManager mNetManager) {
        this.mNetManager = mNetManager;
    }
    public void setActivity(MeetCourseDetailBaseActivity activity) {
        this.activity = activity;
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_meetcoursedetail_bottom, this);
        ButterKnife.bind(this, view);
    }


    /**
     * Both arguments are stored before the guard below, so a later refresh from favorite reuses
     * them even if this call returns early.
     */
    public void fillData(MeetSetBean meetSetBean, CourseLiveFaceHintBean liveFaceHint) {
        this.meetSetBean = meetSetBean;
        this.liveFaceHint = liveFaceHint;
        // Without a host or a course there is nothing to draw, and mCourseDetail keeps its
        // previous value.
        if (CheckUtil.isEmpty(activity) || CheckUtil.isEmpty(activity.getmCourseDetail())) {
            return;
        }
        mCourseDetail = activity.getmCourseDetail();
        Drawable mD;
        //设置是否收藏
        if (mCourseDetail.getCollectFlag() != null && mCourseDetail.getCollectFlag() == 1) {
            mD = CommonUtil.getDrawable(R.mipmap.pitchon_white);

            // The collected icon is tinted red, while the uncollected one uses the navigation
            // title colour, so the two states differ by colour as well as shape.
            mD = DrawableUtils.tintDrawable(mD, ColorStateList.valueOf(CommonUtil.getColor(R.color.red)));
            img_collect_icon.setImageDrawable(mD);
            tv_collect_state.setText(R.string.now_uncollect);
        } else {
            mD = CommonUtil.getDrawable(R.mipmap.unchecked_white);
            mD = DrawableUtils.tintDrawable(mD, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
            img_collect_icon.setImageDrawable(mD);
            tv_collect_state.setText("收藏");
        }

        tv_qa_state.setText(R.string.mv_qa);

        // Runs after mCourseDetail is set above, since fillViewData reads it without a null check.
        fillViewData(liveFaceHint);


        // The large collect background is shown only while the course is on sale.
        if ("CLASS_ON_SALE".equals(mCourseDetail.getPublishStatus())) {
            coll_bigbg.setVisibility(View.VISIBLE);
        } else {
            coll_bigbg.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the main button from the cached course. Meet courses go to fillMeetViewData. Other
     * courses split on whether they were bought, and inside each side the branches write the same
     * button, so the order of the checks decides what the user sees. Expects fillData to have set
     * mCourseDetail.
     */
    public void fillViewData(CourseLiveFaceHintBean bean) {

        if (mCourseDetail.isMeet()) {
            fillMeetViewData();
        } else {

            // The school id is only read by the member-only branches further down.
            long schoolId = Setting.getInstance(YunApplation.context).getSchoolId();

            // Bought course: the main button is always shown and the price bar hidden. The face,
            // live and video checks that follow each rewrite the button, so a later matching flag
            // overrides an earlier one.
            if (mCourseDetail.getBuyFlag() == 1) {//是否购买

                tv_appointment.setVisibility(VISIBLE);
                li_buy.setVisibility(GONE);

                // The presenter is only needed by the video branch, to ask the directory fragment
                // how far the user has studied.
                MeetDetailPresenter presenter = activity.getPresenter();
                // Face-to-face courses get a disabled grey button showing the hint text, or "暂无面授"
                // when the hint is missing or empty.
                if (mCourseDetail.getFaceFlag().equals(1)) { //是否面授
                    if (CheckUtil.isNotEmpty(bean)) {
                        tv_appointment.setEnabled(false);
                        tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                        if (bean.getLiveStateHint() != null && bean.getLiveStateHint().length() > 0) {
                            tv_appointment.setText(bean.getLiveStateHint());
                        } else {
                            tv_appointment.setText("暂无面授");
                        }
                    } else {
                        tv_appointment.setEnabled(false);
                        tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                        tv_appointment.setText("暂无面授");
                    }

                }

                // Live courses start from an enabled theme-coloured button and then show the hint.
                // For example, a hint of "已购买" sets the text and then disables the button again,
                // while a null bean gives a disabled "暂无直播".
                if (mCourseDetail.getLiveFlag().equals(1)) {//是否直播
                    if (CheckUtil.isNotEmpty(bean)) {
                        tv_appointment.setEnabled(true);
                        tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
                        if (bean.getLiveStateHint() != null && bean.getLiveStateHint().length() > 0) {
                            tv_appointment.setText(bean.getLiveStateHint());
                            if ("已购买".equals(bean.getLiveStateHint())) {
                                tv_appointment.setEnabled(false);
                                tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                            }
                        } else {
                            tv_appointment.setText("暂无直播");
                        }
                    } else {
                        tv_appointment.setEnabled(false);
                        tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                        tv_appointment.setText("暂无直播");
                    }
                }
                // The video check runs last and always enables the button. If a course has both
                // liveFlag and videoFlag equal to 1, it ends up showing "继续学习" or "开始学习" rather
                // than the live hint.
                if (mCourseDetail.getVideoFlag().equals(1)) {//是否录播
                    tv_appointment.setEnabled(true);
                    tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
                    // A study length above zero means some progress exists, so the text reads
                    // "continue"; at zero it reads "start".
                    String s = presenter.getMDirectoryFragment().getStudyLen() > 0 ? "继续学习" : "开始学习";
                    tv_appointment.setText(s);
                }


            } else {
                // Not bought: start with the single button visible and the price bar hidden. Only
                // the price branches below swap the two.
                tv_appointment.setVisibility(VISIBLE);
                li_buy.setVisibility(GONE);

                // The checks run in a fixed order: expired, then not on sale, then sold out, then
                // the member-only rules, and finally the normal price. The first one that matches
                // decides the button.
                if (mCourseDetail.getNotBuyIsOutDate() == 1) {//过期
                    tv_appointment.setEnabled(false);
                    tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                    tv_appointment.setText("已过期");
                } else if (!"CLASS_ON_SALE".equals(mCourseDetail.getPublishStatus())) {
                    tv_appointment.setEnabled(false);
                    tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                    if ("CLASS_STOP_SALE".equals(mCourseDetail.getPublishStatus())) {
                        tv_appointment.setText("已停售");
                    } else {
                        tv_appointment.setText("未发布");
                    }
                } else if (mCourseDetail.getBuyNumMax() > 0 && mCourseDetail.getBuyNumMax() <= mCourseDetail.getBuyNum()) {
                    tv_appointment.setEnabled(false);
                    tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                    tv_appointment.setText("已报满");
                } else if (mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() == 0 && Setting.getInstance(activity).getUserId() > 0) {
                    // 网校 125710 的会员专属课程只允许会员购买
                    if (schoolId != 125710L) {
                        // A current price of zero or below shows an enabled join button instead of
                        // the price bar.
                        double getcurrentVipPrice = mCourseDetail.getcurrentVipPrice();
                        if (getcurrentVipPrice <= 0.00) {
                            tv_appointment.setVisibility(VISIBLE);
                            li_buy.setVisibility(GONE);

                            tv_appointment.setEnabled(true);
                            tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
                            tv_appointment.setText(R.string.join_for_study);
                        } else {
                            // A positive price swaps to the price bar. For example, a current
                            // price of 99 gives the line "￥ " + the formatted 99 + " 立即购买", with
                            // the original price under it.
                            tv_appointment.setVisibility(GONE);
                            li_buy.setVisibility(VISIBLE);
                            li_buy.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));

                            String s = "￥ " + CommonUtil.covertYuanToString(getcurrentVipPrice) + " 立即购买";
                            tv_buy_price.setText(s);

                            // The original price is drawn at size 12 in white with a
                            // strike-through line, so the user sees it as the old price.
                            Spans.Builder builder = Spans.builder();
                            builder.text("原价：￥" + CommonUtil.covertYuanToString(mCourseDetail.getOriginalPrice().doubleValue()), 12, activity.getResources().getColor(R.color.white)).deleteLine();
                            Spans spans = builder.build();
                            tv_buy_hint.setText(spans);
                        }
                    }else {
                        tv_appointment.setEnabled(false);
                        tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                        tv_appointment.setText("仅限会员购买");
                    }
                } else if (mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() != 0) {
                    boolean isOk = false;

                    // Looks for a discount entry whose member id matches the logged-in user's
                    // member id from MainActivity.userBean. If no entry matches, isOk stays false.
                    for (MemberBean memberBean : mCourseDetail.getClassTypeMemberDiscounts()) {
                        if (memberBean.getMemberId() ==MainActivity.userBean.getMemberId() ){
                            isOk=true;
                            break;
                        }
                    }

                    // For every school except the one compared here, isOk is forced to true, so
                    // the member-id match only decides the outcome for that one school.
                    if (schoolId != 125710L){
                        isOk=true;
                    }
                    if (!isOk) {
                        tv_appointment.setEnabled(false);
                        tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                        tv_appointment.setText("仅限会员购买");
                    } else {
                        double getcurrentVipPrice = mCourseDetail.getcurrentVipPrice();
                        if (getcurrentVipPrice <= 0.00) {
                            tv_appointment.setVisibility(VISIBLE);
                            li_buy.setVisibility(GONE);

                            tv_appointment.setEnabled(true);
                            tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
                            tv_appointment.setText(R.string.join_for_study);
                        } else {
                            tv_appointment.setVisibility(GONE);
                            li_buy.setVisibility(VISIBLE);
                            li_buy.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));

                            String s = "￥ " + CommonUtil.covertYuanToString(getcurrentVipPrice) + " 立即购买";
                            tv_buy_price.setText(s);

                            Spans.Builder builder = Spans.builder();
                            builder.text("原价：￥" + CommonUtil.covertYuanToString(mCourseDetail.getOriginalPrice().doubleValue()), 12, activity.getResources().getColor(R.color.white)).deleteLine();
                            Spans spans = builder.build();
                            tv_buy_hint.setText(spans);
                        }
                    }
                } else {
                    double getcurrentVipPrice = mCourseDetail.getcurrentVipPrice();
                    if (getcurrentVipPrice <= 0.00) {
                        tv_appointment.setVisibility(VISIBLE);
                        li_buy.setVisibility(GONE);

                        tv_appointment.setEnabled(true);
                        tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
                        tv_appointment.setText(R.string.join_for_study);
                    } else {
                        tv_appointment.setVisibility(GONE);
                        li_buy.setVisibility(VISIBLE);
                        li_buy.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));

                        String s = "￥ " + CommonUtil.covertYuanToString(getcurrentVipPrice) + " 立即购买";
                        tv_buy_price.setText(s);

                        Spans.Builder builder = Spans.builder();
                        builder.text("原价：￥" + CommonUtil.covertYuanToString(mCourseDetail.getOriginalPrice().doubleValue()), 12, activity.getResources().getColor(R.color.white)).deleteLine();
                        Spans spans = builder.build();
                        tv_buy_hint.setText(spans);
                    }
                }

            }
        }
    }

    /**
     * 束客以下设置
     */
    private void fillMeetViewData() {
        // A null buy flag counts as not bought, so this method can cope with a missing flag.
        if (mCourseDetail.getBuyFlag() == null || mCourseDetail.getBuyFlag() != 1) {
            tv_appointment.setVisibility(VISIBLE);
            li_buy.setVisibility(GONE);

            if (mCourseDetail.getNotBuyIsOutDate() == 1) {//过期
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                tv_appointment.setText("已过期");
            } else if (!"CLASS_ON_SALE".equals(mCourseDetail.getPublishStatus())) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                if ("CLASS_STOP_SALE".equals(mCourseDetail.getPublishStatus())) {
                    tv_appointment.setText("已停售");
                } else {
                    tv_appointment.setText("未发布");
                }
            } else if (mCourseDetail.getBuyNumMax() > 0 && mCourseDetail.getBuyNumMax() <= mCourseDetail.getBuyNum()) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                tv_appointment.setText("已报满");
            } else if (mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() == 0 && Setting.getInstance(activity).getUserId() > 0) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                tv_appointment.setText("仅限会员购买");
            } else {
                double getcurrentVipPrice = mCourseDetail.getcurrentVipPrice();
                if (getcurrentVipPrice <= 0.00) {
                    tv_appointment.setVisibility(VISIBLE);
                    li_buy.setVisibility(GONE);

                    tv_appointment.setEnabled(true);
                    tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
                    tv_appointment.setText(R.string.join_for_study);
                } else {
                    tv_appointment.setVisibility(GONE);
                    li_buy.setVisibility(VISIBLE);
                    li_buy.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));

                    String s = "￥ " + CommonUtil.covertYuanToString(getcurrentVipPrice) + " 立即购买";
                    tv_buy_price.setText(s);

                    Spans.Builder builder = Spans.builder();
                    builder.text("原价：￥" + CommonUtil.covertYuanToString(mCourseDetail.getOriginalPrice().doubleValue()), 12, activity.getResources().getColor(R.color.white)).deleteLine();
                    Spans spans = builder.build();
                    tv_buy_hint.setText(spans);
                }
            }

        } else {//购买
            tv_appointment.setVisibility(VISIBLE);
            li_buy.setVisibility(GONE);

            // meetSetBean is used here without a null check, so fillData must have received a
            // non-null one for a bought meet course. A value of 0 means the student cannot book.
            if (meetSetBean.getStuCanMeet() == 0) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                tv_appointment.setText("不可约课");
            } else if (mCourseDetail.getMeet_totalClassHour() != 0 && mCourseDetail.getMeet_lessonPlan() >= mCourseDetail.getMeet_totalClassHour()) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.gray_four));
                tv_appointment.setText(R.string.meet_hour_out);
            } else {
                tv_appointment.setEnabled(true);
                tv_appointment.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
                tv_appointment.setText("立即约课");
            }
        }
    }

    /**
     * One handler serves four ids and switches on the clicked view's id; share is bound separately
     * below.
     */
    @OnClick({R.id.tv_appointment, R.id.li_buy, R.id.li_qa, R.id.li_collect,})
    public void viewClick(View v) {

        switch (v.getId()) {

            // Tapping the main button is handled by toCommit, whatever text it currently shows.
            case R.id.tv_appointment: {
                toCommit();
            }
            break;
            // Opens the Q&A list with TYPE 2 and the course id, category ids and name; does
            // nothing before fillData has set a course.
            case R.id.li_qa: {//问答
                if (CheckUtil.isNotEmpty(mCourseDetail)) {
                    Intent intent = new Intent(getContext(), QaListActivity.class);
                    intent.putExtra("TYPE", 2);
                    intent.putExtra("courseId", mCourseDetail.getId());
                    intent.putExtra("itemOneId", mCourseDetail.getItemOneId());
                    intent.putExtra("itemSecondId", mCourseDetail.getItemSecondId());
                    intent.putExtra("courseName", mCourseDetail.getName());
                    getContext().startActivity(intent);
                }
            }
            break;
            // The price bar goes through the login check, which opens the login screen when no
            // user is logged in, before asking the presenter to buy.
            case R.id.li_buy: {//购买
                if (idLogined()) {
                    MeetDetailPresenter presenter = activity.getPresenter();
                    presenter.buy();
                }
            }
            break;
            case R.id.li_collect:
                favorite();
                break;
        }

    }


    //分享
    @OnClick(R.id.li_share)
    void share() {

        if (mCourseDetail != null) {
            String temp = UrlList.ROOT_URL.substring(0, UrlList.ROOT_URL.length() - 7);
            String localUrl = temp.replace("api", "www");
            String url = localUrl + "sysConfigItem/selectDetail/" + mCourseDetail.getComId();
            String title = mCourseDetail.getName();
            String text = mCourseDetail.getOverview();

            String img = mCourseDetail.getCover();

            // Extra values handed to ShareUtil together with the title, text, cover and link.
            Map<String, Object> map = new HashMap<>();
            map.put("course_ID", "" + mCourseDetail.getId());
            map.put("course_name", mCourseDetail.getName());
            ShareUtil.open(activity, title, text, img, url, map);
        }
    }


    /**
     * Handles the main button. Meet courses need a login and an open meet service, then either
     * open booking or buy. Other courses either start video or live content, or buy.
     */
    private void toCommit() {

        if (CheckUtil.isEmpty(mCourseDetail))
            return;

        if (mCourseDetail.isMeet()) {

            if (idLogined()) {
                // A missing meetSetBean also counts as not open, so the user only gets the toast.
                if (!isOpenMeetServer()) {
                    ToastUtil.showToast(activity, R.string.no_open_meet_server);
                    return;
                }
                if (mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1) {
                    activity.getmCourseDetail();
                    Intent intent = new Intent(activity, MeetMainActivity.class);
                    // Booking is opened with the host's class type id, not the cached course id.
                    intent.putExtra("COURSE_ID", activity.getClassTypeId());
                    activity.startActivity(intent);
                } else {//立即购买
                    if (idLogined()) {
                        MeetDetailPresenter presenter = activity.getPresenter();
                        presenter.buy();
                    }
                }
            }


        } else {
            if (mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1) {//是否购买了
                MeetDetailPresenter presenter = activity.getPresenter();

                // For a bought video course, the directory fragment returns an array whose first
                // two items are cast to a video and a lecture and passed on to play. If fetching
                // or casting throws, the catch discards the exception and the live check below
                // still runs.
                if (mCourseDetail.getVideoFlag().equals(1)) {//视频课程
                    try {
                        Object[] o = presenter.getMDirectoryFragment().getUnFinishVideo();
                        activity.onVideoClick((VideoCourseBean) o[0], (YunduoLecture) o[1], true);
                    } catch (Exception e) {

                    }
                }
                // This check is independent of the video check above, so a course with both flags
                // set runs both calls.
                if (mCourseDetail.getLiveFlag().equals(1)) {//直播
                    activity.toLivePage();
                }


            } else {//立即购买
                if (idLogined()) {
                    MeetDetailPresenter presenter = activity.getPresenter();
                    presenter.buy();
                }
            }

        }

    }

    /**
     * A user id of -1 means no one is logged in. In that case the login screen is opened and false
     * is returned, so callers just stop.
     */
    private boolean idLogined() {
        if (Setting.getInstance(activity).getUserId() == -1) {//校验登录
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return false;
        }

        return true;
    }

    /**
     * 判断束客是否开通
     */
    private boolean isOpenMeetServer() {
        boolean isOpen = false;
        if (CheckUtil.isNotEmpty(meetSetBean)) {
            if (meetSetBean.getMeet_service() == 1) {//是否开通束课
                isOpen = true;
            }
        }

        return isOpen;
    }



    /**
     * Toggles the course's collected state on the server. On a success flag of 0 it updates the
     * host's course and redraws through fillData. Any other flag leaves the local state and the
     * view unchanged.
     */
    private void favorite() {

        if (CheckUtil.isEmpty(activity) || CheckUtil.isEmpty(activity.getmCourseDetail())) {
            return;
        }

        if (Setting.getInstance(activity).getUserId() == -1) {//校验登录
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }

        CourseBean courseBean = activity.getmCourseDetail();

        // Both requests share the base body from BasicBean plus the token and user id from
        // Setting.
        JsonObject common = BasicBean.newInstance(activity);
        common.addProperty("token", Setting.getInstance(activity).getToken());
        common.addProperty("userId", Setting.getInstance(activity).getUserId());

        // Uncollect sends comId as a one-element JSON array, while collect below sends it as a
        // single value.
        if (courseBean.getCollectFlag() != null && courseBean.getCollectFlag() == 1) {//取消收藏
            JsonArray arr = new JsonArray();
            arr.add(courseBean.getComId());
            common.add("comId", arr);
            mNetManager.getApiDataFirstNet("course/unCollectionCourse", common)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
                        @Override
                        protected void onHandleSuccess(Response<String> t) {
                            // The response body is parsed as a JSON object and its "flag" field is
                            // read as an int, where 0 means success.
                            JsonObject data = JsonUtil.json2Bean(t.body(), new TypeToken<JsonObject>() {
                            });
                            int res = data.get("flag").getAsInt();
                            if (res == 0) {
                                Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT).show();
                                // The flag is changed on the host's course object. Since
                                // mCourseDetail is re-read from the host in fillData, the redraw
                                // shows the new icon and text.
                                activity.getmCourseDetail().setCollectFlag(0);
                                fillData(meetSetBean, liveFaceHint);
                            }
                        }
                    });


        } else {//收藏课程
            common.addProperty("comId", courseBean.getComId());
            // Collect goes through getApiData with NO_CACHE, so the request is never answered from
            // the cache.
            mNetManager.getApiData("course/collectionCourse", common, CacheMode.NO_CACHE)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
                        @Override
                        protected void onHandleSuccess(Response<String> t) {
                            JsonObject data = JsonUtil.json2Bean(t.body(), new TypeToken<JsonObject>() {
                            });
                            int res = data.get("flag").getAsInt();
                            if (res == 0) {
                                Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
                                // Same update as the uncollect path, with the flag set to 1 so the
                                // redraw shows the collected icon and text.
                                activity.getmCourseDetail().setCollectFlag(1);
                                fillData(meetSetBean, liveFaceHint);
                            }
                        }
                    });

        }
    }
}
