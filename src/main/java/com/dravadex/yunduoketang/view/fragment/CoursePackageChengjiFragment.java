/*
 * Shows a course package's exam result tab and lets the learner start or retake the package test
 * or open the answer analysis. A host activity builds it through one of two factories and hands
 * over the package bean with initData. initView, onFirstUserVisible and onUserVisible each redraw
 * from that bean through handledata. handledata picks a panel from the bean's result text: an
 * empty panel, a not-yet-taken summary, or a result panel with per-type right/wrong rows. The
 * start and retake clicks post a judgeCanTest request through whichever host was set, and when the
 * reply's flag is 0 they start NewTopicAct with the test's settings.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.newapp.act.EntLeanTaskDetailAct;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;
import com.dravadex.yunduoketang.view.activity.tiku.apt.NewTopicResultApt;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicModel;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoursePackageChengjiFragment extends BaseFragment {


    /**
     * Shown only when the bean has no result text; contently is its counterpart and holds both the
     * not-taken panel contentwks and the result panel contentwtg.
     */
    @BindView(R.id.emptyly)
    LinearLayout emptyly;
    @BindView(R.id.contently)
    LinearLayout contently;
    @BindView(R.id.contentwks)
    LinearLayout contentwks;
    @BindView(R.id.wksname)
    TextView wksname;
    @BindView(R.id.wksnum)
    TextView wksnum;
    @BindView(R.id.wkstitme)
    TextView wkstitme;
    @BindView(R.id.wkstotal)
    TextView wkstotal;
    //及格分数
    @BindView(R.id.wkstijige)
    TextView wkstijige;
    @BindView(R.id.contentwtg)
    LinearLayout contentwtg;

    @BindView(R.id.tv_course_result)
    TextView tv_course_result;
    @BindView(R.id.tv_course_passmark)
    TextView tv_course_passmark;
    @BindView(R.id.tv_course_current_code)
    TextView tv_course_current_code;
    @BindView(R.id.bt_again)
    Button bt_again;
    @BindView(R.id.result_analysis_btn)
    Button result_analysis_btn;
    @BindView(R.id.result_recycler_view)
    RecyclerView mResultView;
    @BindView(R.id.tongguoicon)
    ImageView tongguoicon;

    /**
     * Created on the first result render that has topics and reused after that, so later redraws
     * only swap its rows.
     */
    NewTopicResultApt examResultAdapter;
    /**
     * Set by initData; every render and click reads it, and each render entry point skips drawing
     * while it is null.
     */
    CoursePackageNewBean cb = null;


    /**
     * Each factory sets only one of activity and activity2; the click handler uses activity when
     * it is non-null and activity2 otherwise, while act is set by both factories and serves as the
     * Intent context.
     */
    CoursePackageDetailActivity activity;

    EntLeanTaskDetailAct activity2;

    Activity act;

    /**
     * Factory for the course package detail host; it fills activity and act and leaves activity2
     * null.
     */
    public static CoursePackageChengjiFragment newInstance(CoursePackageDetailActivity mac) {
        CoursePackageChengjiFragment pf = new CoursePackageChengjiFragment();
        pf.activity = mac;
        pf.act = mac;
        return pf;
    }

    /**
     * Factory for the learning task host; it fills activity2 and act and leaves activity null.
     */
    public static CoursePackageChengjiFragment newInstance2(EntLeanTaskDetailAct mac) {
        CoursePackageChengjiFragment pf = new CoursePackageChengjiFragment();
        pf.activity2 = mac;
        pf.act = mac;
        return pf;
    }

    /**
     * Only stores the bean and draws nothing, so a bean given after the view exists shows up at
     * the next visibility callback.
     */
    public void initData(CoursePackageNewBean cb) {
        this.cb = cb;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding runs after setContentView so that the bound ids are looked up in the inflated
        // layout.
        setContentView(R.layout.fragment_course_package_chengji);
        ButterKnife.bind(this, mContentView);
        // Draws at once only if initData ran before the view was created.
        if (cb != null) {
            handledata();
        }

    }
    /**
     * Both the retake button and the not-taken panel's start button lead here; nothing happens
     * when the bean has no result text.
     */
    @OnClick({R.id.bt_again, R.id.wksbtn})
    public void wksbtnclick(){

        if (cb.getChengji()!=null&&cb.getChengji().length()>0)
        {
            final JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
            // The test id is read through its string form and parsed as a double before
            // truncation, so a value that prints as 12.0 is sent as 12.
            jsonObject.addProperty("testId", (long)Double.parseDouble(cb.getPkgtest().get("id").toString()));
            jsonObject.addProperty("stuId", Setting.getInstance(YunApplation.context).getStuId());
            //课程包ID
            jsonObject.addProperty("classPackageId", cb.getId());
            //用户ID
            jsonObject.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
            jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            // Task-linked packages add taskFlag 1 to the request, and the launched screen later
            // receives the id as examId rather than testId.
            if (cb.getTaskFlag()>0){
                jsonObject.addProperty("taskFlag", 1);
            }
            // Both branches send the same request and handle the reply in the same way; only the
            // host object used for the call and for showing errors differs.
            if (activity != null) {
                activity.getNetManager().getApiDataFirstNet("coursePackage/judgeCanTest", jsonObject)
                        .subscribe(new BaseSubscriber<Response<String>>() {
                            @Override
                            protected void onHandleSuccess(Response<String> stringResponse) {
                                JsonObject json = new JsonParser().parse(stringResponse.body()).getAsJsonObject();
                                // A flag of 0 means the test may start; any other flag shows the
                                // reply's msg through the host's noticeError.
                                int flag = json.get("flag").getAsInt();
                                if (flag == 0) {
                                    Intent intent = new Intent(act, NewTopicAct.class);
                                    intent.putExtra("sourceType", "pkg");
                                    intent.putExtra("title", (String) cb.getPkgtest().get("testName"));
                                    intent.putExtra("showScoreFlag", 1);
                                    intent.putExtra("manualCheckFlag", cb.getManualCheckFlag());
                                    intent.putExtra("uploadScoreFlag", 1);
                                    intent.putExtra("timeoutFlag", 1);
                                    // passScore is passed as a double, while paperId and the test
                                    // id are truncated to int, so a paper id of 7.0 becomes 7.
                                    intent.putExtra("passScore", Double.parseDouble(cb.getPkgtest().get("testScore").toString()));
                                    intent.putExtra("paperId", (int)Double.parseDouble(cb.getPkgpaper().get("id").toString()));
                                    intent.putExtra("pkgId", cb.getId());
                                    // Task-linked packages receive the test id under examId; all
                                    // others receive it under testId.
                                    if (cb.getTaskFlag()>0){
                                        intent.putExtra("examId",  (int)Double.parseDouble(cb.getPkgtest().get("id").toString()));
                                    }else {
                                        intent.putExtra("testId",  (int)Double.parseDouble(cb.getPkgtest().get("id").toString()));
                                    }
                                    startActivity(intent);
                                } else {
                                    activity.noticeError(json.get("msg").getAsString());
                                }
                            }
                        });
            } else {
                // Used when the fragment was built by newInstance2.
                activity2.getNetManager().getApiDataFirstNet("coursePackage/judgeCanTest", jsonObject)
                        .subscribe(new BaseSubscriber<Response<String>>() {
                            @Override
                            protected void onHandleSuccess(Response<String> stringResponse) {
                                JsonObject json = new JsonParser().parse(stringResponse.body()).getAsJsonObject();
                                int flag = json.get("flag").getAsInt();
                                if (flag == 0) {
                                    Intent intent = new Intent(act, NewTopicAct.class);
                                    intent.putExtra("sourceType", "pkg");
                                    intent.putExtra("title", (String) cb.getPkgtest().get("testName"));
                                    intent.putExtra("showScoreFlag", 1);
                                    intent.putExtra("manualCheckFlag", cb.getManualCheckFlag());
                                    intent.putExtra("uploadScoreFlag", 1);
                                    intent.putExtra("timeoutFlag", 1);
                                    intent.putExtra("passScore", Double.parseDouble(cb.getPkgtest().get("testScore").toString()));
                                    intent.putExtra("paperId", (int)Double.parseDouble(cb.getPkgpaper().get("id").toString()));
                                    intent.putExtra("pkgId", cb.getId());
                                    if (cb.getTaskFlag()>0){
                                        intent.putExtra("examId",  (int)Double.parseDouble(cb.getPkgtest().get("id").toString()));
                                    }else {
                                        intent.putExtra("testId",  (int)Double.parseDouble(cb.getPkgtest().get("id").toString()));
                                    }
                                    startActivity(intent);
                                } else {
                                    activity2.noticeError(json.get("msg").getAsString());
                                }
                            }
                        });
            }
        }

    }

    @OnClick(R.id.result_analysis_btn)
    void jiexiclick() {

        // Opens the analysis of the saved attempt and does nothing when the bean has no newExe;
        // unlike the start flow, it sends exerciseId and makes no server check.
        if (cb.getNewExe()!=null)
        {
            Intent intent= new Intent(act,NewTopicAct.class);
            intent.putExtra("title", (String) cb.getPkgtest().get("testName"));
            intent.putExtra("exerciseId",cb.getNewExe().getId());
            intent.putExtra("showScoreFlag",1);
            intent.putExtra("manualCheckFlag",cb.getManualCheckFlag());
            startActivity(intent);
        }

    }



    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isHidden) {
        // Skipped while the fragment is hidden or before initData has supplied a bean.
        if (!isHidden&&cb!=null){
            handledata();
        }

    }
    /**
     * Rebuilds the tab from cb on each call; visibility is reset first, so repeated calls with new
     * data never leave a stale panel showing.
     */
    void handledata()
    {

        if (cb.getChengji()!=null&&cb.getChengji().length()>0)
        {
            emptyly.setVisibility(View.GONE);
            contently.setVisibility(View.VISIBLE);
            contentwks.setVisibility(View.GONE);
            contentwtg.setVisibility(View.GONE);
            // A result of "未考试" shows the summary with answer time, total score, pass score and
            // topic count; any other non-empty text goes to the result panel.
            if ("未考试".equals(cb.getChengji()))
            {
                wksname.setText((String)cb.getPkgtest().get("testName"));
                // examTime is parsed as a double and truncated, so 90.0 is shown as 90.
                wkstitme.setText("答题时间："+(int)Double.parseDouble(cb.getPkgpaper().get("examTime").toString()));
                wkstotal.setText("试卷总分："+cb.getPkgpaper().get("totalScore"));
                wkstijige.setText("及格分数："+cb.getPkgtest().get("testScore"));
                wksnum.setText("题目数量："+cb.getRealTopicNum());
                contentwks.setVisibility(View.VISIBLE);
            }
            else
            {
                // Buttons and icon start hidden, so only the branch taken below can show them
                // again.
                bt_again.setVisibility(View.GONE);
                result_analysis_btn.setVisibility(View.GONE);
                tongguoicon.setVisibility(View.GONE);
                tv_course_passmark.setText("及格分数：" + cb.getPkgtest().get("testScore")+"分");
                // Starts as "未通过"; the "阅卷中" branch and the fallback branch overwrite it, so any
                // result text other than "未通过" and "阅卷中" is labelled "通过".
                String chengjistr="未通过";
                if ("未通过".equals(cb.getChengji()))
                {
                    // The retake and analysis buttons appear only when their show flags equal
                    // exactly 1.
                    if (cb.getShowagainbtn()==1){
                        bt_again.setVisibility(View.VISIBLE);

                    }
                    if (cb.getShowjiexibtn()==1){
                        result_analysis_btn.setVisibility(View.VISIBLE);

                    }
                    tongguoicon.setVisibility(View.VISIBLE);
                    tongguoicon.setImageResource(R.mipmap.pkgweitongguoicon);
                    tv_course_current_code.setText("您的得分：" + cb.getTikuUserExercise().get("exerciseScore").toString());
                }
                else if ("阅卷中".equals(cb.getChengji()))
                {
                    // While under review, the score carries the objective-only label, and no
                    // buttons or icon are shown.
                    tv_course_current_code.setText("您的客观题得分：" + cb.getTikuUserExercise().get("exerciseScore").toString());

                    chengjistr="阅卷中";
                }
                else
                {
                    if (cb.getShowagainbtn()==1){
                        bt_again.setVisibility(View.VISIBLE);

                    }
                    if (cb.getShowjiexibtn()==1){
                        result_analysis_btn.setVisibility(View.VISIBLE);
                    }
                    tongguoicon.setVisibility(View.VISIBLE);
                    tongguoicon.setImageResource(R.mipmap.pkgtongguoicon);
                    tv_course_current_code.setText("您的得分：" + cb.getTikuUserExercise().get("exerciseScore").toString());

                    chengjistr="通过";
                }
                // The label and the result word are coloured separately inside one spannable.
                SpannableStringBuilder spannableStringBuilder=new SpanUtils()
                        .append("考试结果：").setForegroundColor(0xFF393939)
                        .append(chengjistr).setForegroundColor(0xFFF60A0A)
                        .create();
                tv_course_result.setText(spannableStringBuilder);

                // Without an exercise or its topic list, the adapter keeps whatever rows it showed
                // before.
                if (cb.getNewExe() != null && cb.getNewExe().getTopics() != null) {
                    List<Map<String, Object>> list = new ArrayList<>();
                    String lx = null;
                    Map<String, Object> map = null;
                    for (NewTopicModel nt : cb.getNewExe().getTopics()) {
                        // A new row starts whenever the topic type differs from the previous
                        // topic's, so types A, A, B, A give three rows: A with 2, B with 1 and A
                        // with 1.
                        if (lx == null || !lx.equals(nt.getTopic_type())) {
                            lx = nt.getTopic_type();
                            map = new HashMap<>();
                            map.put("name", TopicType.getTypeByName(nt.getTopic_type()).getDesc());
                            // Counts are kept as strings and are parsed and incremented each time
                            // a topic is judged.
                            map.put("right", "0");
                            map.put("wrong", "0");
                            list.add(map);
                        }
                        // 案例题取第一个小题的答案
                        if (nt.getTopic_type().equals("TOPIC_TYPE_CASE")) {
                            if (nt.getChildren()!=null&&nt.getChildren().size()>0)
                            {
                                NewTopicModel item = (NewTopicModel) nt.getChildren().get(0);
                                // 简答题
                                if (item.getTopic_type().equals("TOPIC_TYPE_ANSWER")) {
                                    // With manualCheckFlag 0, a short answer counts by
                                    // correct_flag; otherwise both cells get a review label, "待批阅"
                                    // while the result is "阅卷中" and "已批阅" otherwise.
                                    if (cb.getManualCheckFlag() == 0) {
                                        // A null correct_flag, or any value other than 1, counts
                                        // as wrong.
                                        if (item.getCorrect_flag() != null && item.getCorrect_flag() == 1) {
                                            map.put("right", "" + (Integer.parseInt(map.get("right").toString()) + 1));
                                        } else {
                                            map.put("wrong", "" + (Integer.parseInt(map.get("wrong").toString()) + 1));
                                        }
                                    } else {
                                        if ("阅卷中".equals(cb.getChengji())){

                                            map.put("right", "待批阅");
                                            map.put("wrong", "待批阅");
                                        }else {
                                            map.put("right", "已批阅");
                                            map.put("wrong", "已批阅");
                                        }

                                    }
                                } else {
                                    // 非简答题
                                    try {
                                        // If judging or counting throws here, the row takes the
                                        // same review labels as a manually checked short answer.
                                        if (item.getCorrect_flag() != null && item.getCorrect_flag() == 1) {
                                            map.put("right", "" + (Integer.parseInt(map.get("right").toString()) + 1));
                                        } else {
                                            map.put("wrong", "" + (Integer.parseInt(map.get("wrong").toString()) + 1));
                                        }
                                    }catch (Exception e){
                                        if ("阅卷中".equals(cb.getChengji())){

                                            map.put("right", "待批阅");
                                            map.put("wrong", "待批阅");
                                        }else {
                                            map.put("right", "已批阅");
                                            map.put("wrong", "已批阅");
                                        }
                                    }

                                }
                            }

                        } else {
                            // 简答题
                            if (nt.getTopic_type().equals("TOPIC_TYPE_ANSWER")) {
                                // Same rule as for a case topic's short-answer child, applied to
                                // the topic itself.
                                if (cb.getManualCheckFlag() == 0) {
                                    if (nt.getCorrect_flag() != null && nt.getCorrect_flag() == 1) {
                                        map.put("right", "" + (Integer.parseInt(map.get("right").toString()) + 1));
                                    } else {
                                        map.put("wrong", "" + (Integer.parseInt(map.get("wrong").toString()) + 1));
                                    }
                                } else {

                                    if ("阅卷中".equals(cb.getChengji())){

                                    map.put("right", "待批阅");
                                    map.put("wrong", "待批阅");
                                    }
                                    else
                                    {
                                        map.put("right", "已批阅");
                                        map.put("wrong", "已批阅");
                                    }

                                }
                            } else {
                                // All other topic types count as right only when correct_flag is
                                // 1.
                                if (nt.getCorrect_flag() != null && nt.getCorrect_flag() == 1) {
                                    map.put("right", "" + (Integer.parseInt(map.get("right").toString()) + 1));
                                } else {
                                    map.put("wrong", "" + (Integer.parseInt(map.get("wrong").toString()) + 1));
                                }
                            }
                        }
                    }
                    // Layout manager and adapter are attached once, on the first render that has
                    // topics.
                    if (examResultAdapter == null) {
                        mResultView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        mResultView.setLayoutManager(new LinearLayoutManager(act));
                        examResultAdapter = new NewTopicResultApt(getContext(), null);
                        mResultView.setAdapter(examResultAdapter);
                    }
                    // Replaces the adapter's rows with the list just built.
                    examResultAdapter.setNewData(list);
                }
                contentwtg.setVisibility(View.VISIBLE);
            }

        }else {
            // Null or empty result text hides all content and shows the empty panel.
            contently.setVisibility(View.GONE);
            emptyly.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onUserVisible() {
        if (cb!=null){
            handledata();
        }
    }

    @Override
    public void onUserInvisible() {

    }
}
