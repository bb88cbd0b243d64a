/*
 * Shows the result page of a finished exercise, using the shared static model and many intent
 * extras. onCreate tallies right and wrong answers for each run of same-type topics and hands the
 * tallies to NewTopicResultApt. Depending on showScoreFlag, passScore and manual review, it shows
 * either pass/fail text or a plain score. Retry and analysis buttons are switched on by a server
 * reply when examId is positive, and by local rules otherwise. Retry starts NewTopicAct again with
 * the same extras and closes this page; analysis opens NewTopicAct on the same exercise and leaves
 * this page open.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.tiku.apt.NewTopicResultApt;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicExeModel;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicModel;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 答题结果页面
 */
public class NewTopicResultAct extends BaseActivity {
    /**
     * Must be set before launch; onDestroy clears it, except when the page is recreated for a
     * configuration change. A restored process has lost it, so the page then closes.
     */
    public static NewTopicExeModel data;
    @BindView(R.id.ceyanjieguohead)
    View ceyanjieguohead;
    @BindView(R.id.tongguoicon)
    ImageView tongguoicon;

    @BindView(R.id.tv_course_passmark)
    TextView tv_course_passmark;
    @BindView(R.id.tv_course_current_code)
    TextView tv_course_current_code;
    @BindView(R.id.tv_course_result)
    TextView tv_course_result;

    //list
    @BindView(R.id.rv_table)
    RecyclerView rv_table;

    @BindView(R.id.result_grade_tv)
    TextView result_grade_tv;
    @BindView(R.id.tv_paper_result_hint)
    TextView tv_paper_result_hint;

    @BindView(R.id.bt_again)
    Button bt_again;

    @BindView(R.id.result_analysis_btn)
    Button result_analysis_btn;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @Inject
    NetManager mNetManager;

    /**
     * These fields mirror the intent extras read in onCreate; clickAgain forwards all of them
     * except totalScore.
     */
    String sourceType = "";
    String title = "";
    int exerciseId = 0;
    int paperId = 0;
    int dmtCertId = 0;
    int examId = 0;
    int pkgId = 0;
    int courseId = 0;
    int testId = 0;
    int subjectId = 0;
    int chapterId = 0;
    int sectionId = 0;
    int showScoreFlag = 0;
    int answerBtnFlag = 0;
    int manualCheckFlag = 0;
    int uploadScoreFlag = 0;
    int timeoutFlag = 0;
    int topicMode = 0;
    int topicNum = 0;
    int topicStatus = 0;
    String topicTypes = "";
    /**
     * -1 means no pass mark. Any negative value hides the pass/fail header and shows the plain
     * grade text instead.
     */
    double passScore = -1;
    double totalScore = 0;

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.result_analysis_btn)
    public void clickJiexi() {
        Intent intent = new Intent(NewTopicResultAct.this, NewTopicAct.class);
        intent.putExtra("title", title);
        // The exercise id is taken from the shared model, not from the exerciseId extra. This page
        // stays open, so data is not cleared while the analysis screen runs.
        intent.putExtra("exerciseId", data.getId());
        intent.putExtra("showScoreFlag", showScoreFlag);
        intent.putExtra("manualCheckFlag", manualCheckFlag);
        NewTopicResultAct.this.startActivity(intent);
    }

    @OnClick(R.id.bt_again)
    public void clickAgain() {
        // Sends every setting extra back so the new attempt uses the same source, ids, flags and
        // pass mark.
        Intent intent = new Intent(NewTopicResultAct.this, NewTopicAct.class);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("title", title);
        intent.putExtra("exerciseId", exerciseId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("dmtCertId", dmtCertId);
        intent.putExtra("examId", examId);
        intent.putExtra("pkgId", pkgId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("testId", testId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("sectionId", sectionId);
        intent.putExtra("showScoreFlag", showScoreFlag);
        intent.putExtra("answerBtnFlag", answerBtnFlag);
        intent.putExtra("manualCheckFlag", manualCheckFlag);
        intent.putExtra("uploadScoreFlag", uploadScoreFlag);
        intent.putExtra("timeoutFlag", timeoutFlag);
        intent.putExtra("topicMode", topicMode);
        intent.putExtra("topicNum", topicNum);
        intent.putExtra("topicStatus", topicStatus);
        intent.putExtra("topicTypes", topicTypes);
        intent.putExtra("passScore", passScore);

        NewTopicResultAct.this.startActivity(intent);
        // Closing here runs onDestroy, which clears data unless the page is being recreated.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (data == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_newtiku_result);
        ButterKnife.bind(this);

        //initial data
        Intent intent = getIntent();
        // Missing extras fall back to "" or 0, and passScore to -1.
        sourceType = BundleUtil.getStringFormBundle(intent.getExtras(), "sourceType", "");
        title = BundleUtil.getStringFormBundle(intent.getExtras(), "title", "");
        exerciseId = intent.getIntExtra("exerciseId", 0);
        paperId = intent.getIntExtra("paperId", 0);
        dmtCertId = intent.getIntExtra("dmtCertId", 0);
        examId = intent.getIntExtra("examId", 0);
        pkgId = intent.getIntExtra("pkgId", 0);
        courseId = intent.getIntExtra("courseId", 0);
        testId = intent.getIntExtra("testId", 0);
        subjectId = intent.getIntExtra("subjectId", 0);
        chapterId = intent.getIntExtra("chapterId", 0);
        sectionId = intent.getIntExtra("sectionId", 0);
        showScoreFlag = intent.getIntExtra("showScoreFlag", 0);
        answerBtnFlag = intent.getIntExtra("answerBtnFlag", 0);
        manualCheckFlag = intent.getIntExtra("manualCheckFlag", 0);
        uploadScoreFlag = intent.getIntExtra("uploadScoreFlag", 0);
        timeoutFlag = intent.getIntExtra("timeoutFlag", 0);
        topicMode = intent.getIntExtra("topicMode", 0);
        topicNum = intent.getIntExtra("topicNum", 0);
        topicStatus = intent.getIntExtra("topicStatus", 0);
        topicTypes = BundleUtil.getStringFormBundle(intent.getExtras(), "topicTypes", "");
        passScore = intent.getDoubleExtra("passScore", -1);
        totalScore = intent.getDoubleExtra("totalScore", 0);

        // Rounds half up to one decimal, starting from the double's decimal string so the rounding
        // applies to the printed value. For example, 59.95 becomes 60.0 and 72.34 becomes 72.3; -1
        // stays -1.0.
        BigDecimal bgPp = new BigDecimal("" + passScore);
        passScore = bgPp.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal bgTs = new BigDecimal("" + totalScore);
        totalScore = bgTs.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        //设置列表
        rv_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_table.setLayoutManager(new LinearLayoutManager(this));

        List<Map<String, Object>> items = new ArrayList<>();

        String sign = null;
        Map<String, Object> item = null;
        // answered counts free-answer responses from plain answer topics and from case topics
        // whose first child is an answer topic. A positive count means part of the score still
        // waits for manual review.
        int answered = 0;
        int manualAnswered = 0;
        int caseAnswered = 0;
        // Consecutive topics of one type share a group. The right and wrong counts are kept as
        // strings so that a review label can replace them.
        for (NewTopicModel model : data.getTopics()) {
            //分组显示类型
            if (sign == null || !sign.equals(model.getTopic_type())) {
                sign = model.getTopic_type();

                item = new HashMap<>();
                item.put("name", TopicType.getTypeByName(model.getTopic_type()).getDesc());
                // Starting the counts at "0" lets parseInt add to them. For example, three choice
                // topics flagged correct, wrong and correct end as right "2" and wrong "1".
                item.put("right", "0");
                item.put("wrong", "0");
                items.add(item);
            }

            if (model.getTopic_type().equals("TOPIC_TYPE_CASE")) {
                if (model.getChildren() != null && model.getChildren().size() > 0) {
                    // A case topic is judged only by its first child.
                    NewTopicModel childTopic = (NewTopicModel) model.getChildren().get(0);
                    if (childTopic.getTopic_type().equals("TOPIC_TYPE_ANSWER")) {
                        if (childTopic.getUser_answer().length() > 0) {
                            answered++;
                            caseAnswered++;
                        }

                        // Without manual review the child's correct_flag decides. With review on,
                        // both cells show the pending label once any case child has been answered
                        // so far in the whole exercise, and the reviewed label otherwise.
                        if (manualCheckFlag == 0) {
                            if (childTopic.getCorrect_flag() == 1) {
                                item.put("right", "" + (Integer.parseInt(item.get("right").toString()) + 1));
                            } else {
                                item.put("wrong", "" + (Integer.parseInt(item.get("wrong").toString()) + 1));
                            }
                        } else {
                            if (caseAnswered > 0) {
                                item.put("right", "待批阅");
                                item.put("wrong", "待批阅");
                            } else {
                                item.put("right", "已批阅");
                                item.put("wrong", "已批阅");
                            }
                        }
                    } else {
                        // If earlier topics in this group already replaced the counts with a
                        // label, parseInt throws. The catch then writes the label chosen from
                        // caseAnswered.
                        try {
                            if (childTopic.getCorrect_flag() == 1) {
                                item.put("right", "" + (Integer.parseInt(item.get("right").toString()) + 1));
                            } else {
                                item.put("wrong", "" + (Integer.parseInt(item.get("wrong").toString()) + 1));
                            }
                        } catch (Exception e) {
                            if (caseAnswered > 0) {
                                item.put("right", "待批阅");
                                item.put("wrong", "待批阅");
                            } else {
                                item.put("right", "已批阅");
                                item.put("wrong", "已批阅");
                            }
                        }

                    }
                }
            } else if (model.getTopic_type().equals("TOPIC_TYPE_ANSWER")) {
                if (model.getUser_answer().length() > 0) {
                    answered++;
                    manualAnswered++;
                }

                if (manualCheckFlag == 0) {
                    if (model.getCorrect_flag() == 1) {
                        item.put("right", "" + (Integer.parseInt(item.get("right").toString()) + 1));
                    } else {
                        item.put("wrong", "" + (Integer.parseInt(item.get("wrong").toString()) + 1));
                    }
                } else {
                    // manualAnswered counts across the whole loop, so after one free answer every
                    // later free-answer group also shows the pending label.
                    if (manualAnswered > 0) {
                        item.put("right", "待批阅");
                        item.put("wrong", "待批阅");
                    } else {
                        item.put("right", "已批阅");
                        item.put("wrong", "已批阅");
                    }
                }
            } else {
                // All other topic types are tallied only by correct_flag.
                if (model.getCorrect_flag() == 1) {
                    item.put("right", "" + (Integer.parseInt(item.get("right").toString()) + 1));
                } else {
                    item.put("wrong", "" + (Integer.parseInt(item.get("wrong").toString()) + 1));
                }
            }
        }

        NewTopicResultApt newTopicResultApt = new NewTopicResultApt(this, items);
        rv_table.setAdapter(newTopicResultApt);

        //设置显示
        mTitle.setText(title);
        // The review hint appears only when manual review is on and at least one free answer was
        // given.
        if (manualCheckFlag == 1 && answered > 0) {
            tv_paper_result_hint.setVisibility(View.VISIBLE);
        }
        if (showScoreFlag == 1) {
            // With a pass mark, pending review shows the objective score, no icon and a pending
            // result. Otherwise the score is compared with the mark: pass 60.0 and score 59.9
            // shows 未通过, while 60.0 passes.
            if (passScore >= 0) {
                ceyanjieguohead.setVisibility(View.VISIBLE);

                tv_course_passmark.setText("及格分数:" + passScore + "分");

                if (manualCheckFlag == 1 && answered > 0) {
                    tv_course_current_code.setText("您的客观题得分:" + totalScore + "分");
                    tongguoicon.setImageDrawable(null);
                    tv_course_result.setText(Html.fromHtml("考试结果:<font color='red'>待批阅</font>"));
                } else {
                    tv_course_current_code.setText("您的得分:" + totalScore + "分");
                    if (totalScore >= passScore) {
                        tongguoicon.setImageResource(R.mipmap.pkgtongguoicon);
                        tv_course_result.setText(Html.fromHtml("考试结果:<font color='green'>通过</font>"));
                    } else {
                        tongguoicon.setImageResource(R.mipmap.pkgweitongguoicon);
                        tv_course_result.setText(Html.fromHtml("考试结果:<font color='red'>未通过</font>"));
                    }
                }
            } else {
                result_grade_tv.setVisibility(View.VISIBLE);
                // No pass mark: only a score line is shown, worded as objective score while review
                // is pending.
                if (manualCheckFlag == 1 && answered > 0) {
                    result_grade_tv.setText(Html.fromHtml("本次考试您的客观题得分为<font color='red'>" + totalScore + "</font>分"));
                } else {
                    result_grade_tv.setText(Html.fromHtml("您这次考试的成绩是<font color='red'>" + totalScore + "</font>分"));
                }
            }
        }

        if (examId > 0) {
            // For an exam, the server is asked about the buttons only when nothing waits for
            // review. Otherwise neither button is made visible here.
            if (manualCheckFlag == 0 || answered == 0) {
                String comment = "";
                // Tags the request by source. For example, a sourceType starting "pkg" with pkgId
                // 12 gives "pkg_12"; any source that is neither pkg nor course sends "exam".
                if (sourceType.startsWith("pkg")) {
                    comment = "pkg_" + pkgId;
                } else if (sourceType.startsWith("course")) {
                    comment = "course_" + courseId;
                } else {
                    comment = "exam";
                }

                JsonObject object = BasicBean.newInstanceIncludeMore(YunApplation.context);
                object.addProperty("examId", examId);
                object.addProperty("comment", comment);
                mNetManager.getApiDataFirstNet("exercise/ent/RepeatInfo", object).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult<Map<String, Object>> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                        });
                        // Buttons change only when the reply's flag is 0. Gson reads untyped JSON
                        // numbers as doubles, so 1 arrives as 1.0 and is parsed through Double
                        // before the int cast.
                        if (result.getFlag() == 0) {
                            if ((int) Double.parseDouble(result.getData().get("showjiexibtn").toString()) == 1) {
                                result_analysis_btn.setVisibility(View.VISIBLE);
                            }
                            if ((int) Double.parseDouble(result.getData().get("showagainbtn").toString()) == 1) {
                                bt_again.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        } else {
            // Package and course sources offer a retry only below the pass mark. For example, pass
            // 60.0 and score 45.0 shows it; with no pass mark (-1) a score of zero or more never
            // does. Other sources always offer a retry, and the analysis button is always shown.
            if (sourceType.startsWith("pkg") || sourceType.startsWith("course")) {
                if (totalScore < passScore) {
                    bt_again.setVisibility(View.VISIBLE);
                }
            } else {
                bt_again.setVisibility(View.VISIBLE);
            }

            result_analysis_btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared model so a stale result is not shown on the next launch. A rotation
        // keeps it for the new instance.
        if (!isChangingConfigurations()) {
            data = null;
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
