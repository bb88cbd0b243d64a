/*
 * Renders the exam tab of a course from a CourseBean. It shows an empty state, a pre-exam summary,
 * or the result with per-topic-type right and wrong counts. It also opens NewTopicAct to take,
 * retake or review the test. The bean is stored by initData() and drawn by handledata(), which
 * initView() and the visibility callbacks call only when cb is set, so data may arrive before or
 * after the views are bound. The host activity comes from newInstance() and supplies the network
 * manager, error notices and intent context.
 */
package com.dravadex.yunduoketang.view.fragment;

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
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;
import com.dravadex.yunduoketang.view.activity.tiku.apt.NewTopicResultApt;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicModel;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseChengjiFragment extends BaseFragment {

    /**
     * Null until initData(); every handledata() call is guarded on it being set.
     */
    public CourseBean cb = null;
    /**
     * Set directly by newInstance() instead of through arguments.
     */
    MeetCourseDetailBaseActivity activity;

    @BindView(R.id.emptyly)
    LinearLayout emptyly;
    @BindView(R.id.contentwks)
    LinearLayout contentwks;

    @BindView(R.id.wksname)
    TextView wksname;
    @BindView(R.id.wkstitme)
    TextView wkstitme;
    @BindView(R.id.wkstotal)
    TextView wkstotal;

    @BindView(R.id.wkstijige)
    TextView wkstijige;
    @BindView(R.id.wksnum)
    TextView wksnum;
    @BindView(R.id.contentwtg)
    LinearLayout contentwtg;

    @BindView(R.id.contently)
    LinearLayout contently;
    @BindView(R.id.tv_course_result)
    TextView tv_course_result;
    @BindView(R.id.result_analysis_btn)
    Button result_analysis_btn;

    @BindView(R.id.bt_again)
    Button bt_again;
    @BindView(R.id.tongguoicon)
    ImageView tongguoicon;

    @BindView(R.id.tv_course_passmark)
    TextView tv_course_passmark;
    @BindView(R.id.tv_course_current_code)
    TextView tv_course_current_code;


    /**
     * Created the first time handledata() has topics to show and reused on later renders.
     */
    NewTopicResultApt examResultAdapter;
    @BindView(R.id.result_recycler_view)
    RecyclerView mResultView;

    public static CourseChengjiFragment newInstance(MeetCourseDetailBaseActivity activity) {
        CourseChengjiFragment fragment = new CourseChengjiFragment();
        fragment.activity = activity;
        return fragment;
    }

    /**
     * Only stores the bean; nothing is drawn until initView() or a visibility callback runs
     * handledata().
     */
    public void initData(CourseBean cb) {
        this.cb = cb;

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_package_chengji);
        ButterKnife.bind(this, mContentView);
        // Draws immediately only if initData() was called before the view was created.
        if (cb != null) {
            handledata();
        }
    }

    @Override
    public void onFirstUserVisible(boolean isVisible) {

        //延迟加载的数据
        if (!isVisible && cb != null) {
            // Runs only when isVisible is false and a bean is present.
            handledata();
        }


    }

    /**
     * Chooses among three layouts by getChengji(): a null or empty value shows the empty layout,
     * "未考试" shows the pre-exam summary, and any other value shows the result panel.
     */
    public void handledata() {

        if (cb.getChengji() == null || cb.getChengji().length() <= 0) {
            contently.setVisibility(View.GONE);
            emptyly.setVisibility(View.VISIBLE);
        } else {
            emptyly.setVisibility(View.GONE);
            contently.setVisibility(View.VISIBLE);
            // Both panels are hidden before one is chosen, because handledata() runs again on
            // every onUserVisible().
            contentwks.setVisibility(View.GONE);
            contentwtg.setVisibility(View.GONE);
            if ("未考试".equals(cb.getChengji())) {
                wksname.setText((String) cb.getPkgtest().get("testName"));
                // Map values are turned into text, parsed as double and truncated, so an exam time
                // of 90.0 is displayed as 90.
                wkstitme.setText("答题时间：" + (int) (Double.parseDouble(cb.getPkgpaper().get("examTime").toString())));
                wkstotal.setText("试卷总分：" + cb.getPkgpaper().get("totalScore"));
                wkstijige.setText("及格分数：" + cb.getPkgtest().get("testScore"));
                wksnum.setText("题目数量：" + cb.getRealTopicNum());
                contentwks.setVisibility(View.VISIBLE);
            } else {
                // Buttons and icon start hidden on every render and are shown again only by the
                // branches below.
                bt_again.setVisibility(View.GONE);
                result_analysis_btn.setVisibility(View.GONE);
                tongguoicon.setVisibility(View.GONE);

                tv_course_passmark.setText("及格分数：" + cb.getPkgtest().get("testScore") + "分");

                // Any status other than "未通过" or "阅卷中" falls into the last branch and keeps this
                // default result text.
                String result = "通过";

                if ("未通过".equals(cb.getChengji())) {
                    result = "未通过";
                    // The retake and analysis buttons appear only when their flags equal 1.
                    if (cb.getShowagainbtn() == 1) {
                        bt_again.setVisibility(View.VISIBLE);
                    }
                    if (cb.getShowjiexibtn() == 1) {
                        result_analysis_btn.setVisibility(View.VISIBLE);
                    }
                    tongguoicon.setVisibility(View.VISIBLE);
                    tongguoicon.setImageResource(R.mipmap.pkgweitongguoicon);
                    tv_course_current_code.setText("您的得分：" + cb.getTikuUserExercise().get("exerciseScore").toString());

                } else if ("阅卷中".equals(cb.getChengji())) {
                    result = "阅卷中";
                    // While grading is in progress the icon and both buttons stay hidden and the
                    // score label shows the objective part only.
                    tv_course_current_code.setText("您的客观题得分：" + cb.getTikuUserExercise().get("exerciseScore").toString());

                } else {
                    if (cb.getShowagainbtn() == 1) {
                        bt_again.setVisibility(View.VISIBLE);
                    }
                    if (cb.getShowjiexibtn() == 1) {
                        result_analysis_btn.setVisibility(View.VISIBLE);
                    }
                    tongguoicon.setVisibility(View.VISIBLE);
                    tongguoicon.setImageResource(R.mipmap.pkgtongguoicon);
                    tv_course_current_code.setText("您的得分：" + cb.getTikuUserExercise().get("exerciseScore").toString());
                }

                // Label and result text are given different foreground colours in one span.
                SpannableStringBuilder builder = new SpanUtils()
                        .append("考试结果：")
                        .setForegroundColor(0xFF393939)
                        .append(result)
                        .setForegroundColor(0xFFF60A0A)
                        .create();
                tv_course_result.setText(builder);

                // Per-type rows are rebuilt only when the exercise and its topics exist; otherwise
                // the adapter keeps its earlier rows.
                if (cb.getNewExe() != null && cb.getNewExe().getTopics() != null) {
                    List<Map<String, Object>> lst = new ArrayList<>();
                    Map<String, Object> map = null;
                    String type = null;

                    // A new row starts whenever a topic's type differs from the previous topic's
                    // type, so only consecutive topics share a row. Types A, A, B, A give three
                    // rows: A with 2, B with 1 and A with 1. The counts are stored as strings so a
                    // row can also hold a status text.
                    for (NewTopicModel topic : cb.getNewExe().getTopics()) {

                        if (type == null || !type.equals(topic.getTopic_type())) {
                            type = topic.getTopic_type();
                            map = new HashMap<>();
                            // The row name is the description looked up from the topic type.
                            map.put("name", TopicType.getTypeByName(topic.getTopic_type()).getDesc());
                            map.put("right", "0");
                            map.put("wrong", "0");
                            lst.add(map);
                        }
                        // A case topic is judged only by its first child.
                        if (topic.getTopic_type().equals("TOPIC_TYPE_CASE")) {

                            if (topic.getChildren() != null && topic.getChildren().size() > 0) {
                                NewTopicModel child = (NewTopicModel) topic.getChildren().get(0);
                                if (child.getTopic_type().equals("TOPIC_TYPE_ANSWER")) {
                                    // With manualCheckFlag 0 the answer is counted by
                                    // correct_flag. Otherwise both columns are replaced by a
                                    // status text: "待批阅" while the status is "阅卷中", and "已批阅" for
                                    // any other status.
                                    if (cb.getManualCheckFlag() == 0) {
                                        if (child.getCorrect_flag() != null && child.getCorrect_flag() == 1) {
                                            // A count is raised by parsing the current string and
                                            // adding 1; a null correct_flag counts as wrong.
                                            map.put("right", (Integer.parseInt(map.get("right").toString()) + 1) + "");
                                        } else {
                                            map.put("wrong", (Integer.parseInt(map.get("wrong").toString()) + 1) + "");
                                        }
                                    } else {
                                        if ("阅卷中".equals(cb.getChengji())) {
                                            map.put("right", "待批阅");
                                            map.put("wrong", "待批阅");
                                        } else {
                                            map.put("right", "已批阅");
                                            map.put("wrong", "已批阅");
                                        }
                                    }

                                } else {
                                    // If an earlier case topic in the same row already replaced
                                    // the counts with a status text, parseInt throws
                                    // NumberFormatException and the catch writes the status text
                                    // again.
                                    try {
                                        if (child.getCorrect_flag() != null && child.getCorrect_flag() == 1) {
                                            map.put("right", (Integer.parseInt(map.get("right").toString()) + 1) + "");
                                        } else {
                                            map.put("wrong", (Integer.parseInt(map.get("wrong").toString()) + 1) + "");
                                        }

                                    } catch (Exception e) {
                                        if ("阅卷中".equals(cb.getChengji())) {
                                            map.put("right", "待批阅");
                                            map.put("wrong", "待批阅");
                                        } else {
                                            map.put("right", "已批阅");
                                            map.put("wrong", "已批阅");
                                        }
                                    }
                                }

                            }


                        } else if (topic.getTopic_type().equals("TOPIC_TYPE_ANSWER")) {
                            // A standalone answer topic follows the same manual-check rule as an
                            // answer child of a case topic.
                            if (cb.getManualCheckFlag() == 0) {
                                if (topic.getCorrect_flag() != null && topic.getCorrect_flag() == 1) {
                                    map.put("right", (Integer.parseInt(map.get("right").toString()) + 1) + "");
                                } else {
                                    map.put("wrong", (Integer.parseInt(map.get("wrong").toString()) + 1) + "");
                                }
                            } else {
                                if ("阅卷中".equals(cb.getChengji())) {
                                    map.put("right", "待批阅");
                                    map.put("wrong", "待批阅");
                                } else {
                                    map.put("right", "已批阅");
                                    map.put("wrong", "已批阅");
                                }
                            }
                        } else {
                            // Every other topic type counts as right only when correct_flag is 1.
                            if (topic.getCorrect_flag() != null && topic.getCorrect_flag() == 1) {
                                map.put("right", (Integer.parseInt(map.get("right").toString()) + 1) + "");
                            } else {
                                map.put("wrong", (Integer.parseInt(map.get("wrong").toString()) + 1) + "");
                            }
                        }

                    }

                    // The layout manager and adapter are set only once; later renders just swap
                    // the data.
                    if (examResultAdapter == null) {
                        mResultView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        mResultView.setLayoutManager(new LinearLayoutManager(activity));
                        examResultAdapter = new NewTopicResultApt(getContext(), null);
                        mResultView.setAdapter(examResultAdapter);
                    }
                    examResultAdapter.setNewData(lst);

                }

                contentwtg.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Handles both the start and the retake button and does nothing when the status is empty. With
     * taskFlag above 0 it first asks the server (course/judgeCanTest) and opens the exam only when
     * the reply's flag is 0, otherwise it shows the reply's msg. Without taskFlag it opens the
     * exam directly.
     */
    @OnClick({R.id.wksbtn, R.id.bt_again})
    void wksbtnclick() {
        if (cb.getChengji() != null && cb.getChengji().length() > 0) {
            if (cb.getTaskFlag() > 0) { //需先向服务端确认能否考试
                JsonObject params = BasicBean.newInstance(YunApplation.context);
                // The test id is stored as a number text and parsed through double, so 15.0
                // becomes 15.
                params.addProperty("testId", (long) Double.parseDouble(cb.getPkgtest().get("id").toString()));
                params.addProperty("stuId", Long.valueOf(Setting.getInstance(YunApplation.context).getStuId()));
                params.addProperty("courseId", cb.getId());
                params.addProperty("userId", Long.valueOf(Setting.getInstance(YunApplation.context).getUserId()));
                params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
                params.addProperty("taskFlag", 1);
                activity.getNetManager().getApiDataFirstNet("course/judgeCanTest", params).subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        // The raw body is parsed as a JSON object and its flag decides between
                        // opening the exam and showing msg.
                        JsonObject jsonobj = new JsonParser().parse(res.body()).getAsJsonObject();
                        if (jsonobj.get("flag").getAsInt() == 0) {
                            Intent intent = new Intent(activity, NewTopicAct.class);
                            intent.putExtra("sourceType", "course");
                            intent.putExtra("title", (String) cb.getPkgtest().get("testName"));
                            intent.putExtra("showScoreFlag", 1);
                            intent.putExtra("manualCheckFlag", cb.getManualCheckFlag());
                            intent.putExtra("uploadScoreFlag", 1);
                            intent.putExtra("timeoutFlag", 1);
                            intent.putExtra("passScore", Double.parseDouble(cb.getPkgtest().get("testScore").toString()));
                            intent.putExtra("paperId", (int) Double.parseDouble(cb.getPkgpaper().get("id").toString()));
                            // The course id is turned into a string and parsed back to an int.
                            intent.putExtra("courseId", Integer.parseInt("" + cb.getId()));
                            intent.putExtra("examId", (int) Double.parseDouble(cb.getPkgtest().get("id").toString()));
                            startActivity(intent);

                        } else {
                            activity.noticeError(jsonobj.get("msg").getAsString());
                        }
                    }
                });
            } else {

                Intent intent = new Intent(activity, NewTopicAct.class);
                intent.putExtra("sourceType", "course");
                intent.putExtra("title", (String) cb.getPkgtest().get("testName"));
                intent.putExtra("showScoreFlag", 1);
                intent.putExtra("manualCheckFlag", cb.getManualCheckFlag());
                intent.putExtra("uploadScoreFlag", 1);
                intent.putExtra("timeoutFlag", 1);
                intent.putExtra("passScore", Double.parseDouble(cb.getPkgtest().get("testScore").toString()));
                intent.putExtra("paperId", (int) Double.parseDouble(cb.getPkgpaper().get("id").toString()));
                intent.putExtra("courseId", Integer.parseInt("" + cb.getId()));
                intent.putExtra("testId", (int) Double.parseDouble(cb.getPkgtest().get("id").toString()));
                startActivity(intent);

            }
        }

    }

    /**
     * Opens NewTopicAct on the finished exercise by its id for review; it does nothing when there
     * is no exercise.
     */
    @OnClick({R.id.result_analysis_btn})
    void jiexiclick() {
        if (cb.getNewExe() != null) {
            Intent intent = new Intent(activity, NewTopicAct.class);
            intent.putExtra("title", (String) cb.getPkgtest().get("testName"));
            intent.putExtra("exerciseId", cb.getNewExe().getId()); //解析
            intent.putExtra("showScoreFlag", 1);
            intent.putExtra("manualCheckFlag", cb.getManualCheckFlag());
            startActivity(intent);
        }
    }


    /**
     * Redraws every time the tab becomes visible, so changes to cb since the last render are
     * shown.
     */
    @Override
    public void onUserVisible() {
        if (cb != null) {
            handledata();
        }

    }

    @Override
    public void onUserInvisible() {

    }


}
