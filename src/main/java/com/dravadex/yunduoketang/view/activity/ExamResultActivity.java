/*
 * Shows the outcome of a finished test. It reads the score, answers and context from intent
 * extras, lists the answer cards in a RecyclerView, and shows either a pass/fail block or a score
 * line depending on the chapter mode. It then hands the exercise record to a background service or
 * posts it to the server, depending on frompkg. The analysis buttons either open TopicActivity in
 * analysis mode or, for users the settings mark as not valid, show a countdown dialog that ends on
 * the login page. initView reads the database and network through the injected mDaoSession and
 * mNetManager.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.TikuUserExeriseBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.SubjectCommonUtil;
import com.dravadex.yunduoketang.util.WeakReferenceHandler;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.adapter.ExamResultAdapter;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.TryTopicEvent;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ExamResultActivity extends BaseActivity {
    /**
     * Extra key for the raw, unrounded score.
     */
    public static final String KEY_SCORE = "KEY_SCORE";
    /**
     * Message code for one countdown tick; one is queued per second while the login dialog is up.
     */
    public static final int MSG_REFRESH_TIME = 100;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.result_grade_tv)
    TextView mResultGradeTv;
    @BindView(R.id.result_recycler_view)
    RecyclerView mResultView;
    public int mSubjectId;
    public int mTikuId;
    @BindView(R.id.title)
    TextView mTitle;
    @Inject
    NetManager mNetManager;

    private ConfirmDialog mUpdateDialog;
    /**
     * Read from the BATCHID_ORG extra and passed on both to the local record lookup and to the
     * analysis screen.
     */
    private int isNet = 0;
    private int mMode = 0;
    /**
     * Chooses the result layout in initView: 5 or 6 show the pass/fail block, 2 shows the exam
     * score line, and any other value hides the score line; it is also forwarded to TopicActivity.
     */
    private int mChapterMode = 0;
    private int batchid = 0;
    private int exerciseid = 0;
    String title = "";
    String course_title_name = "";
    String sourceType = "";
    double score = 0.0;
    double course_test_passmark = 0.0;
    /**
     * Seconds left before the automatic jump to login; decremented before each display.
     */
    private int remainTime = 0;
    TikuUserExerciseNet tikuUserExerciseNet = null;
    /**
     * Set when the analysis screen is opened so that returning here closes this screen.
     */
    boolean isenterjiexi = false;
    long testId;
    @BindView(R.id.tongguoicon)
    ImageView tongguoicon;
    @BindView(R.id.result_analysis_btn)
    Button result_analysis_btn;
    @BindView(R.id.result_analysis_btn2)
    Button result_analysis_btn2;
    @BindView(R.id.li_course_test)
    View li_course_test;
    @BindView(R.id.tv_course_result)
    TextView tv_course_result;
    @BindView(R.id.tv_course_current_code)
    TextView tv_course_current_code;
    @BindView(R.id.tv_course_passmark)
    TextView tv_course_passmark;
    @BindView(R.id.bt_again)
    Button bt_again;
    @BindView(R.id.bt_again2)
    Button bt_again2;
    @BindView(R.id.ceyanjieguohead)
    RelativeLayout ceyanjieguohead;
    @BindView(R.id.tv_paper_result_hint)
    TextView tv_paper_result_hint;


    /**
     * Keyed by String, so iteration follows lexicographic key order, and keyList copies that order
     * for the adapter.
     */
    TreeMap<String, AnswerCardBean> dataMap;

    List<String> keyList = new ArrayList<>();

    // 倒计时结束后跳转登录页
    WeakReferenceHandler<ExamResultActivity> handler = new WeakReferenceHandler<ExamResultActivity>(this) {
        @Override
        protected void handleMessage(Message msg, ExamResultActivity reference) {
            if (msg.what == MSG_REFRESH_TIME) {
                remainTime--;
                if (remainTime >= 1) {

                    mUpdateDialog.setText("提示", "注册/登录后可查看解析，" + remainTime + "秒后跳转");
                    handler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
                } else {
                    toLoginPage();
                }
            }
        }
    };

    /**
     * Selects the submit path in initView (0 service sync, 2 submitJujiaTest, anything else
     * submitPaper); any positive value also deletes the local record in onDestroy.
     */
    int frompkg = 0;
    int showfenshu=0; // 1显示

    int checkFlag = -1; //  ==1 考试已提交,未批阅
    int answerFlag = -1;  // !=-1 时不能再做题

    /**
     * Removing queued ticks first stops a pending tick from reaching 0 later and opening login a
     * second time; this screen itself stays open.
     */
    private void toLoginPage() {
        handler.removeMessages(MSG_REFRESH_TIME);
        mUpdateDialog.dismiss();
        Intent intent = new Intent(mCtx, LoginActivity.class);
        intent.putExtra("key_login_type", 1000);
        startActivity(intent);
    }


    /**
     * The dialog's only button skips the rest of the countdown and goes straight to login.
     */
    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toLoginPage();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (isenterjiexi) {
            isenterjiexi = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(MSG_REFRESH_TIME);
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
        }
        if (frompkg > 0) { // 删除本地测试记录
            SqlUtil.deleteTikuUserExercise(mDaoSession, (int) Setting.getInstance(this).getUserId(), exerciseid);
        }
        super.onDestroy();
    }

    @OnClick({R.id.result_analysis_btn, R.id.result_analysis_btn2, R.id.bt_again, R.id.bt_again2, R.id.toolbar_left})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.result_analysis_btn:
            case R.id.result_analysis_btn2://查看解析
                if (Setting.getInstance(mCtx).isUnValidUser()) {  // 未登录，先登录再看解析
                    // Starting the countdown only when the dialog is hidden keeps repeated taps
                    // from queuing extra ticks that would speed it up.
                    if (!mUpdateDialog.isShowing()) {
                        remainTime = 4;
                        mUpdateDialog.show();
                        handler.sendEmptyMessage(MSG_REFRESH_TIME);
                    }
                } else {
                    isenterjiexi = true;

                    Intent intent = new Intent(this, TopicActivity.class);

                    // MODE 1 is sent regardless of the mMode read from the extras; the other
                    // extras pass this screen's context on unchanged.
                    intent.putExtra("MODE", 1);
                    intent.putExtra("CHAPTERMODE", mChapterMode);
                    intent.putExtra("BATCHID", batchid);
                    intent.putExtra("KEY_EXERCISEID", exerciseid);
                    intent.putExtra("BATCHID_ORG", isNet);
                    intent.putExtra("key_title_name", title);
                    intent.putExtra("key_course_title_name", course_title_name);
                    intent.putExtra("KEY_COURSE_TEST_PASSMARK", course_test_passmark);
                    intent.putExtra("KEY_COURSE_TEST_ID", testId);

                    intent.putExtra("key_subjectId", mSubjectId);
                    intent.putExtra("key_tikuId", mTikuId);
                    startActivity(intent);
                }
                break;
            case R.id.bt_again:
            case R.id.bt_again2://再测一次
                // The retry itself is left to whatever subscribes to TryTopicEvent; this screen
                // just announces it and closes.
                EventBus.getDefault().post(new TryTopicEvent());

                finish();

                break;
            case R.id.toolbar_left:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);

        // Binding has to come before initToolBar and initView, since both read the bound views.
        ButterKnife.bind(this);

        initToolBar();
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        YunApplation yunApplation = (YunApplation) getApplication();
        yunApplation.getAppComponent().inject(this);
    }

    public void initToolBar() {
        // 左边按钮
        Drawable drawable = DrawableUtils.tintDrawable(
                CommonUtil.getDrawable(R.mipmap.fanhui)
                , ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws using the drawable's own bounds, so these are set to its
        // intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 右边按钮
        Drawable menu = getResources().getDrawable(R.mipmap.round_dot);
        menu.setBounds(0, 0, menu.getMinimumWidth(), menu.getMinimumHeight());

        mBack.setCompoundDrawables(drawable, null, null, null);

        mMenu.setCompoundDrawables(null, null, menu, null);
        // Converts 3 dp to pixels, for example 6 px at density 2.0.
        mTitle.setCompoundDrawablePadding((int) (3 * getResources().getDisplayMetrics().density));

        mMenu.setVisibility(View.GONE);
    }


    public void initView() {
        // Extras read without a default fall back to whatever BundleUtil returns for a missing
        // key.
        Bundle extras = getIntent().getExtras();

        frompkg=BundleUtil.getIntFormBundle(extras, "frompkg",0);
        sourceType = BundleUtil.getStringFormBundle(extras, "sourceType", "");
        showfenshu = BundleUtil.getIntFormBundle(extras, "showfenshu", 0);
        checkFlag = BundleUtil.getIntFormBundle(extras, "checkflag", -1);
        answerFlag = BundleUtil.getIntFormBundle(extras, "answerflag", -1);
        title = BundleUtil.getStringFormBundle(extras, "key_title_name");
        course_title_name = BundleUtil.getStringFormBundle(extras, "key_course_title_name");
        course_test_passmark = BundleUtil.getDoubleFormBundle(extras, "KEY_COURSE_TEST_PASSMARK", 0);
        testId = BundleUtil.getLongFormBundle(extras, "KEY_COURSE_TEST_ID", 0);

        mMode = BundleUtil.getIntFormBundle(extras, "MODE", 0);
        isNet = BundleUtil.getIntFormBundle(extras, "BATCHID_ORG", 0);
        batchid = BundleUtil.getIntFormBundle(extras, "BATCHID");
        exerciseid = BundleUtil.getIntFormBundle(extras, "KEY_EXERCISEID");
        score = BundleUtil.getDoubleFormBundle(extras, KEY_SCORE);

        mChapterMode = BundleUtil.getIntFormBundle(extras, "CHAPTERMODE", 0);

        mSubjectId = BundleUtil.getIntFormBundle(extras, "key_subjectId");
        mTikuId = BundleUtil.getIntFormBundle(extras, "key_tikuId");

        mUpdateDialog = new ConfirmDialog(this);

        mUpdateDialog.setOnlyOnclick(updateListener);


        // This local record is only consulted in chapter mode 2, to decide whether the paper is
        // awaiting review.
        tikuUserExerciseNet = SqlUtil.getUserExerciseByExerciseID(mDaoSession, (int) Setting.getInstance(this).getUserId() ,exerciseid, isNet);

        String jsonstr = extras.getString("key_data");

        // The answer cards come in as JSON under key_data and are parsed straight into a TreeMap.
        dataMap = JsonUtil.getGson().fromJson(jsonstr,
                new TypeToken<TreeMap<String, AnswerCardBean>>() {
                }.getType());

        //处理题目数据
        keyList.clear();
        for (String key : dataMap.keySet()) {
            keyList.add(key);

            AnswerCardBean tmpCard = dataMap.get(key);
            // Only subjective answer cards carry checkFlag into the adapter; other card types keep
            // their own value.
            if (tmpCard.getTopicType() == TopicType.TOPIC_TYPE_ANSWER) {
                tmpCard.setCheckflag(checkFlag);
            }
        }

        double bigtestscore = 0;

        String bttitle = title;
        // 保留一位小数，四舍五入
        BigDecimal b = new BigDecimal(Double.toString(score));
        bigtestscore = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        double xscjgscore = 0;
        b = new BigDecimal(Double.toString(course_test_passmark));
        xscjgscore = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The pass check uses the unrounded values, so a score of 59.96 against a pass mark of 60
        // displays as 60.0 yet still counts as not passed.
        if (mChapterMode == 6 || mChapterMode == 5) {
            tongguoicon.setVisibility(View.VISIBLE);
            String jieguo;

            if (score >= course_test_passmark) {
                tongguoicon.setImageResource(R.mipmap.pkgtongguoicon);
                jieguo = "通过";
            } else {
                tongguoicon.setImageResource(R.mipmap.pkgweitongguoicon);
                jieguo = "未通过";
            }

            tv_course_result.setText(Html.fromHtml("考试结果:" + "<font color='red'>" + jieguo + "</font>"));
            tv_course_current_code.setText("您的得分:" + bigtestscore + "分");
            tv_course_passmark.setText("及格分数:" + xscjgscore + "分");

            li_course_test.setVisibility(View.VISIBLE);

        } else if (mChapterMode == 2) {
            mResultGradeTv.setVisibility(View.VISIBLE);


            // A comment status of 0 or more shows only the objective score plus the
            // wait-for-marking hint; otherwise the full score is shown and the hint is hidden.
            if (SubjectCommonUtil.getTikuUserExerciseNetCommentStatusValue(tikuUserExerciseNet) >= 0) {
                CharSequence text = Html.fromHtml("本次考试您的客观题得分为<font color='red'>" + bigtestscore + "</font>分");
                mResultGradeTv.setText(text);

                tv_paper_result_hint.setVisibility(View.VISIBLE);
                tv_paper_result_hint.setText("您的试卷已提交，请等待老师阅卷后方可查看解析哦~");
            } else {
                CharSequence text = Html.fromHtml("您这次考试的成绩是<font color='red'>" + bigtestscore + "</font>分");
                mResultGradeTv.setText(text);

                tv_paper_result_hint.setVisibility(View.GONE);

            }
        } else {
            mResultGradeTv.setVisibility(View.GONE);
        }

        mTitle.setText(bttitle);

        ExamResultAdapter adapter = new ExamResultAdapter(this, keyList, dataMap);
        mResultView.setLayoutManager(new LinearLayoutManager(this));
        mResultView.setAdapter(adapter);

        // With frompkg 0, syncing the record is left to SubjectService, and examid is added only
        // when a checkFlag was supplied.
        if (frompkg == 0) {
            // 交给服务同步做题记录
            Intent service = new Intent(this, SubjectService.class);

            service.putExtra("key_type", "sync_UserRecord");
            service.putExtra("frompkg",frompkg);
            service.putExtra("sourceType", sourceType);
            service.putExtra("exeid",exerciseid);
            if (checkFlag!=-1)
                service.putExtra("examid",testId);

            startService(service);
        } else if (frompkg == 2) {
            // This path builds its request from the application context, and its success callback
            // does nothing.
            JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
            jsonObject.addProperty("testId", testId);
            jsonObject.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
            jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());

            mNetManager.getApiDataFirstNet("coursePackage/submitJujiaTest", jsonObject)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> data) {

                        }
                    });
        } else {  // 提交试卷
            // Uses the locally stored record for this user and exercise as the paper body.
            TikuUserExeriseBean bean = SqlUtil.getUnTikuUserExeriseBean(mDaoSession, (int) Setting.getInstance(this).getUserId(), exerciseid);

            JsonObject jsonObject = BasicBean.newInstanceIncludeMore(this);
            jsonObject.addProperty("token", Setting.getInstance(this).getToken());
            jsonObject.addProperty("userId", Setting.getInstance(this).getUserId());

            // Values 1 and 22 both reach the server as frompkg 1; every other value sends no
            // frompkg field.
            if (frompkg == 1) {
                jsonObject.addProperty("frompkg", frompkg);
            }
            if (frompkg == 22) {
                jsonObject.addProperty("frompkg", 1);
            }
            jsonObject.addProperty("sourceType", sourceType);
            if (checkFlag!=-1)
                jsonObject.addProperty("examId",testId);

            // Reparsing the serialized bean makes it nest as a JSON object under data rather than
            // as an escaped string.
            JsonObject json = new JsonParser().parse(JsonUtil.bean2Json(bean)).getAsJsonObject();

            jsonObject.add("data", json);

            // A failed submit is told to the user, and the result screen shows whether or not the
            // submit succeeds.
            mNetManager.getApiData("tiku/submitPaper", jsonObject, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> t) {


                        }

                        @Override
                        protected void onHandleError(Throwable t) {
                            noticeError("提交失败");
                        }
                    });
        }

        // showfenshu ==1 显示成绩头部
        if (showfenshu == 1 && mChapterMode != 2 ) {
            // Passing shows only the second analysis button; failing shows the first analysis
            // button and the first retry button. bt_again2 stays hidden on both branches.
            if (score >= course_test_passmark) {
                result_analysis_btn2.setVisibility(View.VISIBLE);
                result_analysis_btn.setVisibility(View.GONE);
                bt_again.setVisibility(View.GONE);
                bt_again2.setVisibility(View.GONE);
            } else {
                result_analysis_btn2.setVisibility(View.GONE);
                result_analysis_btn.setVisibility(View.VISIBLE);
                bt_again.setVisibility(View.VISIBLE);
                bt_again2.setVisibility(View.GONE);
            }
        } else {
            // Without the score header, only the second analysis button stays visible.
            ceyanjieguohead.setVisibility(View.GONE);
            result_analysis_btn2.setVisibility(View.VISIBLE);
            result_analysis_btn.setVisibility(View.GONE);
            bt_again.setVisibility(View.GONE);
            bt_again2.setVisibility(View.GONE);
        }

        // answerflag ==0、==2 不可查看解析   ==1 及格后可查看解析
        if (answerFlag!=-1){
            bt_again.setVisibility(View.GONE);
            bt_again2.setVisibility(View.GONE);
            result_analysis_btn.setVisibility(View.GONE);
            switch (answerFlag){
                case 0:
                case 2:
                    //不可查看
                    result_analysis_btn2.setVisibility(View.GONE);
                    break;
                case 1:
                    if (score >= course_test_passmark) {
                        result_analysis_btn2.setVisibility(View.VISIBLE);
                    }else{
                        result_analysis_btn2.setVisibility(View.GONE);
                    }
                    break;
                 // Unlisted answerFlag values still allow the analysis.
                 default:
                     result_analysis_btn2.setVisibility(View.VISIBLE);

            }
        }


        // A pending review replaces the pass/fail text set earlier and shows only the objective
        // score; the block holding these views is only made visible in chapter modes 5 and 6.
        if (checkFlag==1){
            tongguoicon.setVisibility(View.GONE);
            tv_course_result.setText(Html.fromHtml("考试结果:"+ "<font color='red'>待批阅</font>"));
            tv_course_current_code.setText("您的客观题得分:"+bigtestscore+"分");

        }



    }



}
