/*
 * Runs one question session. onCreate reads the launch extras. getOnlineData picks an endpoint
 * from exerciseId or sourceType, normalizes and pre-grades each returned topic, fills the pager
 * with one fragment per topic and starts a count-up or count-down clock. The navigation buttons,
 * the page listener and the answer card all move the same pager, and handExam either records a
 * single topic (sourceType "error") or asks to hand in. submit then walks the same graded topics
 * to total the scores and correct/wrong counts, optionally uploads them, and passes the model to
 * the result screen through its static field.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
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
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.tiku.frag.NewTopicCaseFrag;
import com.dravadex.yunduoketang.view.activity.tiku.frag.NewTopicFrag;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicExeModel;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicModel;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class NewTopicAct extends BaseActivity {
    /**
     * Filled by the inject call in createComponent; every request in this class goes through it.
     */
    @Inject
    NetManager mNetManager;

    /**
     * sourceType sets the endpoint and the mode: "error" submits one topic at a time, "collect"
     * shows only the empty view, and the others run as an exam. An empty title means the paper
     * name from the response is shown instead.
     */
    String sourceType = "", title = "", emptyString = "";
    /**
     * All copied from intent extras with default 0 and forwarded unchanged to the result screen.
     * exerciseId greater than 0 means an existing record is being reviewed, which hides submission
     * and the clock.
     */
    int exerciseId = 0, paperId = 0, dmtCertId = 0, examId = 0, pkgId = 0, courseId = 0, testId = 0, subjectId = 0, chapterId = 0, sectionId = 0, showScoreFlag = 0, answerBtnFlag = 0, manualCheckFlag = 0, uploadScoreFlag = 0, timeoutFlag = 0,
            topicMode = 0, topicNum = 0, topicStatus = 0;
    String topicTypes = "";
    /**
     * Stays -1 when the extra is absent; it is only forwarded to the result screen.
     */
    double passScore = -1;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.topic_progress_text)
    TextView mProgressText;
    @BindView(R.id.topic_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.topic_view_pager)
    com.dravadex.yunduoketang.view.widget.ViewPager mTopicViewPager;
    /**
     * Null until a request succeeds, and the button handlers check it first. The answer-card and
     * result activities receive this same object through their static data fields, so the correct
     * flags set here are visible there.
     */
    NewTopicExeModel data;
    @BindView(R.id.exam_timer)
    TextView mExamTimer;
    @BindView(R.id.hand_exam)
    TextView hand_exam;

    @BindView(R.id.content_bg)
    View content_bg;
    @BindView(R.id.my_favorite_empty)
    View my_favorite_empty;
    @BindView(R.id.my_favorite_empty_title)
    TextView my_favorite_empty_title;

    /**
     * handler and timer exist only while a clock runs. totalTime holds seconds left in countdown
     * mode or seconds elapsed in count-up mode.
     */
    Handler handler;
    Timer timer;
    int totalTime = 0;
    /**
     * Reset to 0 at the start of submit and then accumulated, so submitting twice does not double
     * the score.
     */
    double totalScore = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * 关闭计时器
         */
        if (timer != null){
            timer.cancel();
        }
    }

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.last_topic)
    void lastTopic() {
        // Already on the first page (index 0), or nothing loaded, gives a notice instead of
        // moving.
        if (data == null || data.getTopics() == null || data.getTopics().size() <= 0 || mTopicViewPager.getCurrentItem() <= 0) {
            noticeError("前面没有题了");
        } else {
            mTopicViewPager.setCurrentItem(mTopicViewPager.getCurrentItem() - 1);
        }
    }

    @OnClick(R.id.topic_answer_card)
    void topicAnswerCard() {
        if (data != null && data.getTopics() != null && data.getTopics().size() > 0) {
            // The answer card reads the model from its static field rather than from the intent.
            // It reports a chosen page back through onActivityResult.
            NewTopicCartAct.data = data;
            Intent intent = new Intent(this, NewTopicCartAct.class);
            intent.putExtra("position", mTopicViewPager.getCurrentItem());
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 1001 carries a "position" extra; any other result leaves the
        // current page unchanged.
        if (requestCode == 1001) {
            if (resultCode == 1001) {
                mTopicViewPager.setCurrentItem(data.getIntExtra("position", 0));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.hand_exam)
    void handExam() {
        if (data != null && data.getTopics() != null && data.getTopics().size() > 0) {
            // In "error" mode the button submits just the current topic and offers to move on,
            // instead of handing in the whole paper.
            if ("error".equals(sourceType)) {
                NewTopicModel topicModel = data.getTopics().get(mTopicViewPager.getCurrentItem());
                if (topicModel.getTopic_type().equals("TOPIC_TYPE_CASE")) {
                    // For a case topic the child to record is the one at the case fragment's
                    // answeredIndex. The cast holds because getOnlineData creates a
                    // NewTopicCaseFrag for every TOPIC_TYPE_CASE topic.
                    topicModel = topicModel.getChildren().get(((NewTopicCaseFrag) ((BasePagerAdapter) mTopicViewPager.getAdapter()).getItem(mTopicViewPager.getCurrentItem())).answeredIndex);
                }
                /**
                 * 记录做题记录
                 */
                JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
                // correct_flag was set during loading in getOnlineData, and the fragment may
                // update it once the user answers.
                jsonObject.addProperty("correctFlag", topicModel.getCorrect_flag());
                jsonObject.addProperty("exerciseId", topicModel.getUser_exercise_id());
                jsonObject.addProperty("userAnswer", topicModel.getUser_answer());
                jsonObject.addProperty("topicId", topicModel.getId());
                // The response is ignored, and the dialog below is shown without waiting for the
                // request.
                mNetManager.getApiDataFirstNet("exercise/comm/submitTopic", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(NewTopicAct.this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {

                    }
                });
                new ExamDialog(this).setGreenTitle(topicModel.getCorrect_flag() == 1 ? "回答正确" : "回答错误").setContent("是否跳转到下一题").setLeft("否").setRight("是").setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog dialog) {
                        dialog.dismiss();
                        nextTopic();
                    }
                }).show();
            } else {
                // Counts leaf questions: each child of a case topic counts once, and a case topic
                // with no children counts zero. Example: two plain topics plus a case with three
                // children give 5; with 4 answered, the dialog reports 1 unfinished.
                int topicCount = 0, doneCount = 0;
                for (NewTopicModel topicModel : data.getTopics()) {
                    if (topicModel.getTopic_type().equals("TOPIC_TYPE_CASE")) {
                        if (topicModel.getChildren() != null && topicModel.getChildren().size() > 0) {
                            for (NewTopicModel topicModel1 : topicModel.getChildren()) {
                                topicCount++;
                                if (topicModel1.getUser_answer().length() > 0) {
                                    doneCount++;
                                }
                            }
                        }
                    } else {
                        topicCount++;
                        if (topicModel.getUser_answer().length() > 0) {
                            doneCount++;
                        }
                    }
                }
                String content;
                if(topicCount == doneCount){
                    content = "您已做完所有题目，\n确定交卷吗？";
                }else {
                    content = "您尚有" + (topicCount - doneCount) + "道题未完成，\n确定交卷吗？";
                }
                new ExamDialog(this).setGreenTitle("交卷").setContent(content).setLeft("再检查一下").setRight("交卷").setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog dialog) {
                        dialog.dismiss();
                        submit();
                    }
                }).show();
            }
        }
    }

    /**
     * Grades from the correct_flag values set in getOnlineData, plus partial credit for filling
     * topics. It builds the total, objective and subjective scores and one correct/wrong count per
     * top-level topic, then opens the result screen, either after uploading or directly.
     */
    void submit() {
        int majorErrorCount = 0, majorCorrectCount = 0;
        // The chained assignment resets the totalScore field and starts objectiveScore at 0.0.
        // subjectiveScore is null under manual checking, so it is left out of the upload; the
        // answer-type branches never add to it then, because they skip first.
        Double objectiveScore = totalScore = 0.0, subjectiveScore = (manualCheckFlag == 0 ? 0.0 : null);/*手动批卷变为null*/
        double topicScore;
        for (NewTopicModel topicModel : data.getTopics()) {
            // One flag per top-level topic. Inside a case, each graded child overwrites it, so the
            // last child that was correct or answered decides how the whole case is counted.
            int correctFlag = 0;/*0:未做,1:做对,2:做错*/
            if (topicModel.getTopic_type().equals("TOPIC_TYPE_CASE")) {
                if (topicModel.getChildren() != null && topicModel.getChildren().size() > 0) {
                    for (NewTopicModel topicModel1 : topicModel.getChildren()) {
                        topicScore = 0.0;
                        if (topicModel1.getTopic_score() != null) {
                            topicScore = topicModel1.getTopic_score();
                        }
                        if (topicModel1.getTopic_type().equals("TOPIC_TYPE_ANSWER")) {
                            // Under manual checking, answer-type children are skipped entirely: no
                            // score and no change to correctFlag.
                            if (manualCheckFlag != 0) {
                                continue;
                            }
                            if (topicModel1.getCorrect_flag() == 1) {
                                correctFlag = 1;
                                totalScore += topicScore;
                                subjectiveScore += topicScore;
                            } else {
                                // A wrong answer only counts as an error when something was
                                // entered; blank children leave the flag unchanged.
                                if (topicModel1.getUser_answer() != null && topicModel1.getUser_answer().length() > 0) {
                                    correctFlag = 2;
                                }
                            }
                        } else {
                            if (topicModel1.getCorrect_flag() == 1) {
                                correctFlag = 1;
                                totalScore += topicScore;
                                objectiveScore += topicScore;
                            } else {
                                if (topicModel1.getUser_answer() != null && topicModel1.getUser_answer().length() > 0) {
                                    /**
                                     * 部分正确
                                     */
                                    if (topicModel1.getTopic_type().equals("TOPIC_TYPE_FILLING")) {
                                        // Partial credit compares the parts split on "&&" position
                                        // by position. Example: answer "a&&b&&c", user "a&&x&&c",
                                        // topic score 6 gives sameCount 2 and adds 6*2/3 = 4.0.
                                        // Extra user parts beyond the answer's count are never
                                        // compared.
                                        String[] answerArray = topicModel1.getAnswer().split("&&");
                                        String[] userAnswerArray = topicModel1.getUser_answer().split("&&");
                                        int sameCount = 0;
                                        for (int i = 0; i < answerArray.length; i++) {
                                            if (i < userAnswerArray.length) {
                                                if (answerArray[i].equals(userAnswerArray[i])) {
                                                    sameCount++;
                                                }
                                            }
                                        }
                                        totalScore += topicScore * sameCount / answerArray.length;
                                        objectiveScore += topicScore * sameCount / answerArray.length;
                                        // Any matching part marks the topic as correct for
                                        // counting, even though only part of the score was given.
                                        if (sameCount > 0) {
                                            correctFlag = 1;
                                        } else {
                                            correctFlag = 2;
                                        }
                                    } else {
                                        correctFlag = 2;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                topicScore = 0.0;
                if (topicModel.getTopic_score() != null) {
                    topicScore = topicModel.getTopic_score();
                }
                if (topicModel.getTopic_type().equals("TOPIC_TYPE_ANSWER")) {
                    // Here continue skips the whole top-level topic, so a manually checked answer
                    // topic adds to neither count.
                    if (manualCheckFlag != 0) {
                        continue;
                    }
                    if (topicModel.getCorrect_flag() == 1) {
                        correctFlag = 1;
                        totalScore += topicScore;
                        subjectiveScore += topicScore;
                    } else {
                        if (topicModel.getUser_answer() != null && topicModel.getUser_answer().length() > 0) {
                            correctFlag = 2;
                        }
                    }
                } else {
                    if (topicModel.getCorrect_flag() == 1) {
                        correctFlag = 1;
                        totalScore += topicScore;
                        objectiveScore += topicScore;
                    } else {
                        if (topicModel.getUser_answer() != null && topicModel.getUser_answer().length() > 0) {
                            /**
                             * 部分正确
                             */
                            if (topicModel.getTopic_type().equals("TOPIC_TYPE_FILLING")) {
                                // Same partial-credit rule as for case children. Example: answer
                                // "x&&y", user "x" gives sameCount 1 and half the topic score.
                                String[] answerArray = topicModel.getAnswer().split("&&");
                                String[] userAnswerArray = topicModel.getUser_answer().split("&&");
                                int sameCount = 0;
                                for (int i = 0; i < answerArray.length; i++) {
                                    if (i < userAnswerArray.length) {
                                        if (answerArray[i].equals(userAnswerArray[i])) {
                                            sameCount++;
                                        }
                                    }
                                }
                                totalScore += topicScore * sameCount / answerArray.length;
                                objectiveScore += topicScore * sameCount / answerArray.length;
                                if (sameCount > 0) {
                                    correctFlag = 1;
                                } else {
                                    correctFlag = 2;
                                }
                            } else {
                                correctFlag = 2;
                            }
                        }
                    }
                }
            }
            // Topics left at 0 (unanswered and not correct) add to neither count.
            if (correctFlag == 1) {
                majorCorrectCount++;
            } else if (correctFlag == 2) {
                majorErrorCount++;
            }
        }
        // Only when uploadScoreFlag is 1 are the scores sent before the result screen opens;
        // otherwise it opens straight away.
        if (uploadScoreFlag == 1) {
            JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
            if (subjectiveScore != null) {
                /**
                 * 未手动批卷，上传主观分数
                 */
                jsonObject.addProperty("subjectiveScore", subjectiveScore);
            }
            /**
             * 上传客观分数
             */
            jsonObject.addProperty("objectiveScore", objectiveScore);
            /**
             * 录入总分
             */
            jsonObject.addProperty("exerciseScore", totalScore);
            /**
             * 录入正确题目数量
             */
            jsonObject.addProperty("correctTopic", majorCorrectCount);
            /**
             * 录入错误题目数量
             */
            jsonObject.addProperty("errorTopic", majorErrorCount);
            /**
             * 做题记录id
             */
            jsonObject.addProperty("exerciseId", data.getId());
            // The result screen is opened from onHandleComplete, so the empty success handler
            // needs no code of its own.
            mNetManager.getApiDataFirstNet("exercise/comm/submitExercise", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                @Override
                protected void onHandleComplete() {
                    super.onHandleComplete();
                    // The model goes over through the static field with its correct flags intact;
                    // the intent carries only the ids, flags and scores.
                    NewTopicResultAct.data = data;
                    Intent intent = new Intent(NewTopicAct.this, NewTopicResultAct.class);
                    intent.putExtra("sourceType", sourceType);
                    intent.putExtra("title", mTitle.getText().toString());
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
                    // totalScore is the sum computed above, including partial filling credit.
                    intent.putExtra("totalScore", totalScore);
                    startActivity(intent);
                    finish();
                }

                @Override
                protected void onHandleSuccess(Response<String> stringResponse) {

                }
            });
        } else {
            // Same handover as after the upload, without any network call.
            NewTopicResultAct.data = data;
            Intent intent = new Intent(this, NewTopicResultAct.class);
            intent.putExtra("sourceType", sourceType);
            intent.putExtra("title", mTitle.getText().toString());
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
            intent.putExtra("totalScore", totalScore);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.next_topic)
    void nextTopic() {
        // Stops at the last index, size - 1.
        if (data == null || data.getTopics() == null || data.getTopics().size() <= 0 || mTopicViewPager.getCurrentItem() >= data.getTopics().size() - 1) {
            noticeError("后面没有题了");
        } else {
            mTopicViewPager.setCurrentItem(mTopicViewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Used both when the countdown reaches zero and when it has already expired at load time. The
     * only way out is the single button, which hands in.
     */
    void handleTimeout() {
        ExamDialog dialog = new ExamDialog(this).setGreenTitle("交卷").setSingleButton().setButtonClick(new ExamDialog.ButtonClick() {
            @Override
            public void confirm(ExamDialog dialog) {
                dialog.dismiss();
                submit();
            }
        });
        // Not cancelable and with background taps cleared, so the user cannot dismiss it without
        // submitting.
        dialog.setCancelable(false);
        dialog.clearBgClick();
        dialog.setContent("时间已用完，将自动交卷");
        dialog.show();
    }

    /**
     * Keeps the "n/total" text and the seek bar in step with the page, whether it was changed by
     * swiping, the buttons or the answer card.
     */
    private ViewPager.OnPageChangeListener mViewPagerScroolled = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            SpanUtils spanUtils = new SpanUtils();
            // position is 0-based, so page index 2 of 10 shows "3" in the theme color followed by
            // "/10" in gray.
            spanUtils.append("" + (position + 1)).setForegroundColor(CommonUtil.getColor(R.color.new_color_theme)).append("/" + data.getTopics().size()).setForegroundColor(getResources().getColor(R.color.gray_four));
            mProgressText.setText(spanUtils.create());
            mSeekBar.setProgress(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Splits seconds into hours, minutes and seconds, padding each below 10 with a zero. Example:
     * 3725 gives h=1, d=(3725-3600)/60=2, s=5, so "01:02:05". Hours of 100 or more print with
     * three digits.
     */
    String changeSecond2Time(int second) {
        int h = 0, d = 0, s = 0;
        String strHour, strMinute, strSecond;
        h = second / 3600;
        d = (second - h * 3600) / 60;
        s = second - h * 3600 - d * 60;
        strHour = h + "";
        if (h < 10)
            strHour = "0" + h;
        strMinute = d + "";
        if (d < 10)
            strMinute = "0" + d;
        strSecond = s + "";
        if (s < 10)
            strSecond = "0" + s;
        return strHour + ":" + strMinute + ":" + strSecond;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiku_newtopic);

        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this);
        // The school id and type from Setting choose between two status-bar colors.
        if (Setting.getInstance(this).getSchoolId() != 125710 && Setting.getInstance(this).getSchoolType() == 1) {
            ImmersionBar.with(this).statusBarColor(R.color.new_color_navbg2_green).init();
        } else {
            ImmersionBar.with(this).statusBarColor(R.color.new_color_navbg2).init();
        }
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable img_left = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        img_left.setBounds(0, 0, img_left.getMinimumWidth(), img_left.getMinimumHeight());
        mBack.setCompoundDrawables(img_left, null, null, null);
        Drawable drawableRight = DrawableUtils.tintDrawableWithDefault(CommonUtil.getDrawable(R.mipmap.progress_round_dot), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme)));//设置被染色成这个颜色
        mSeekBar.setThumb(drawableRight);
        // Disabled so the bar only shows progress; onPageSelected moves it.
        mSeekBar.setEnabled(false);
        mTopicViewPager.addOnPageChangeListener(mViewPagerScroolled);
        // Keeps one page on each side of the current one alive in the pager.
        mTopicViewPager.setOffscreenPageLimit(1);

        // This local named data shadows the field data; the field stays null until the request
        // returns.
        Intent data = getIntent();
        sourceType = BundleUtil.getStringFormBundle(data.getExtras(), "sourceType", "");
        title = BundleUtil.getStringFormBundle(data.getExtras(), "title", "");
        emptyString = BundleUtil.getStringFormBundle(data.getExtras(), "emptyString", "暂无试题...");
        exerciseId = data.getIntExtra("exerciseId", 0);
        paperId = data.getIntExtra("paperId", 0);
        dmtCertId = data.getIntExtra("dmtCertId", 0);
        examId = data.getIntExtra("examId", 0);
        pkgId = data.getIntExtra("pkgId", 0);
        courseId = data.getIntExtra("courseId", 0);
        testId = data.getIntExtra("testId", 0);
        subjectId = data.getIntExtra("subjectId", 0);
        chapterId = data.getIntExtra("chapterId", 0);
        sectionId = data.getIntExtra("sectionId", 0);
        showScoreFlag = data.getIntExtra("showScoreFlag", 0);
        answerBtnFlag = data.getIntExtra("answerBtnFlag", 0);
        manualCheckFlag = data.getIntExtra("manualCheckFlag", 0);
        uploadScoreFlag = data.getIntExtra("uploadScoreFlag", 0);
        timeoutFlag = data.getIntExtra("timeoutFlag", 0);
        topicMode = data.getIntExtra("topicMode", 0);
        topicNum = data.getIntExtra("topicNum", 0);
        topicStatus = data.getIntExtra("topicStatus", 0);
        topicTypes = BundleUtil.getStringFormBundle(data.getExtras(), "topicTypes", "");
        passScore = data.getDoubleExtra("passScore", -1);

        mTitle.setText(title);

        my_favorite_empty_title.setText(emptyString);

        // A record id means review: the answers are shown and nothing is submitted or timed.
        if (exerciseId > 0) {
            /**
             * 从报告内容过来直接触发解析，去除提交按钮
             */
            hand_exam.setVisibility(View.GONE);
            mExamTimer.setVisibility(View.GONE);
        } else {
            // In "error" mode the hand-in button becomes a per-topic submit, and there is no
            // clock.
            if ("error".equals(sourceType)) {
                hand_exam.setText("提交");
                mExamTimer.setVisibility(View.GONE);
            }
        }
        // "collect" sends no request here and shows only the empty view with emptyString.
        if ("collect".equals(sourceType)) {
            content_bg.setVisibility(View.GONE);
            my_favorite_empty.setVisibility(View.VISIBLE);
        } else {
            getOnlineData();
        }
    }

    /**
     * Turns server HTML into plain text: null gives "", and any exception gives "". Example: "<p>a
     * &lt; b</p>" becomes "a < b".
     */
    public static String removeHtmlTag(String content) {
        if (content == null) {
            return "";
        }
        try {
            String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>"; //定义script的正则表达式
            String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>"; //定义style的正则表达式
            String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式

            // Script and style blocks go first, with their content, because the generic tag
            // pattern below would remove only their tags and leave the code text behind.
            Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            Matcher m_script = p_script.matcher(content);
            content = m_script.replaceAll(""); //过滤script标签

            Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            Matcher m_style = p_style.matcher(content);
            content = m_style.replaceAll(""); //过滤style标签

            Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            Matcher m_html = p_html.matcher(content);
            content = m_html.replaceAll(""); //过滤html标签

            // Entities are decoded only after all tags are stripped, so an escaped "&lt;b&gt;"
            // survives as text. Since &amp; is decoded after &lt;, "&amp;lt;" ends as "&lt;", not
            // "<".
            Pattern p_html1 = Pattern.compile("&lt;", Pattern.CASE_INSENSITIVE);
            Matcher m_html1 = p_html1.matcher(content);
            content = m_html1.replaceAll("<");
            Pattern p_html2 = Pattern.compile("&gt;", Pattern.CASE_INSENSITIVE);
            Matcher m_html2 = p_html2.matcher(content);
            content = m_html2.replaceAll(">");
            Pattern p_html3 = Pattern.compile("&amp;", Pattern.CASE_INSENSITIVE);
            Matcher m_html3 = p_html3.matcher(content);
            content = m_html3.replaceAll("&");
            Pattern p_html4 = Pattern.compile("&quot;", Pattern.CASE_INSENSITIVE);
            Matcher m_html4 = p_html4.matcher(content);
            content = m_html4.replaceAll("\"");
            Pattern p_html5 = Pattern.compile("&nbsp;", Pattern.CASE_INSENSITIVE);
            Matcher m_html5 = p_html5.matcher(content);
            content = m_html5.replaceAll(" ");
            return content; //返回文本字符串
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the request body for the current mode, loads the topics and prepares the pager and
     * clock. It is the only place data is assigned.
     */
    void getOnlineData() {
        getIProgressDialog().show();
        final JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        String postUrl = "";
        // A record id takes priority over sourceType and loads that record's analysis.
        if (exerciseId > 0) {
            /**
             * 报告解析，传入做题记录id
             */
            jsonObject.addProperty("exerciseId", exerciseId);
            postUrl = "exercise/comm/reviewJieXi";
        } else {
            if (sourceType.equals("dmt_moni")) {
                jsonObject.addProperty("dmtCertId", dmtCertId);/**证书id*/
                jsonObject.addProperty("paperId", paperId);/**试卷id*/
                postUrl = "exercise/dmt/startMoNi";
            } else if (sourceType.equals("pkg")) {
                // For "pkg" a test id is preferred; examId is sent only when there is no test id,
                // and neither is sent when both are 0.
                if (testId > 0) {
                    jsonObject.addProperty("pkgTestId", testId);/**pkgTestId/examId二选一--单元测试id--如果有优先使用单元测试id*/
                } else if (examId > 0) {
                    jsonObject.addProperty("examId", examId);
                }
                jsonObject.addProperty("paperId", paperId);/**pkg试卷id*/
                jsonObject.addProperty("pkgId", pkgId);/**所属的培训包id*/
                postUrl = "exercise/pkg/startExam";
            } else if (sourceType.equals("jujia")) {
                jsonObject.addProperty("paperId", paperId);/**试卷id*/
                jsonObject.addProperty("pkgId", pkgId);/**所属的培训包id*/
                if (topicNum > 0) {
                    jsonObject.addProperty("topicNum", topicNum);/**试题数量*/
                }
                postUrl = "exercise/pkg/startJujia";
            } else if (sourceType.equals("course")) {
                // Same preference for "course", and paperId is added only when positive.
                if (testId > 0) {
                    jsonObject.addProperty("courseTestId", testId);/**courseTestId/examId二选一--单元测试id--如果有优先使用单元测试id*/
                } else if (examId > 0) {
                    jsonObject.addProperty("examId", examId);
                }
                if (paperId > 0) {
                    jsonObject.addProperty("paperId", paperId);/**课程试卷id*/
                }
                jsonObject.addProperty("courseId", courseId);/**所属的课程id*/
                postUrl = "exercise/course/startExam";
            } else if (sourceType.equals("ent_exam")) {
                jsonObject.addProperty("paperId", paperId);/**考试试卷id*/
                jsonObject.addProperty("examId", examId);/**考试id*/
                postUrl = "exercise/ent/startExam";
            } else if (sourceType.equals("tiku")) {
                // Optional filters are added only when positive or non-empty; topicStatus is
                // always sent, including 0.
                if (subjectId > 0) {
                    jsonObject.addProperty("subjectId", subjectId);/**科目id*/
                }
                if (chapterId > 0) {
                    jsonObject.addProperty("chapterId", chapterId);
                }
                if (sectionId > 0) {
                    jsonObject.addProperty("sectionId", sectionId);
                }
                if (topicNum > 0) {
                    jsonObject.addProperty("topicNum", topicNum);
                }
                jsonObject.addProperty("topicStatus", topicStatus);
                if (topicTypes.length() > 0) {
                    jsonObject.addProperty("topicTypes", topicTypes);
                }
                if (topicMode > 0) {
                    jsonObject.addProperty("topicMode", topicMode);
                }
                postUrl = "exercise/tiku/startExam";
            } else if (sourceType.equals("error")) {
                jsonObject.addProperty("subjectId", subjectId);/**科目id*/
                postUrl = "exercise/tiku/getErrorExercise";
            }
        }
        // The progress dialog shown above is closed in onHandleComplete below.
        mNetManager.getApiDataFirstNet(postUrl, jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<NewTopicExeModel> yunduoApiResult = JsonUtil.json2Bean(stringResponse.body(),
                        new TypeToken<YunduoApiResult<NewTopicExeModel>>() {
                        });
                // A flag of 0 is treated as success; any other flag shows the server message and
                // the empty view.
                if (yunduoApiResult.getFlag() == 0) {
                    data = yunduoApiResult.getData();
                    if (data != null) {
                        // An explicit title from the extras wins over the paper name.
                        if (title.length() == 0) {
                            if (data.getPaper() != null) {
                                mTitle.setText(data.getPaper().getPaper_name());
                            }
                        }
                        if (data.getTopics() != null && data.getTopics().size() > 0) {
                            content_bg.setVisibility(View.VISIBLE);
                            my_favorite_empty.setVisibility(View.GONE);
                            /**
                             * 答案处理
                             */
                            for (NewTopicModel topicModel : data.getTopics()) {
                                if (topicModel.getTopic_type().equals("TOPIC_TYPE_CASE")) {
                                    if (topicModel.getChildren() != null && topicModel.getChildren().size() > 0) {
                                        for (NewTopicModel topicModel1 : topicModel.getChildren()) {
                                            if (topicModel1.getUser_answer() == null) {
                                                topicModel1.setUser_answer("");
                                            } else {
                                                topicModel1.setUser_answer(topicModel1.getUser_answer().trim());
                                            }
                                            topicModel1.setAnalyse_word(removeHtmlTag(topicModel1.getAnalyse_word()));
                                            topicModel1.setAnswer(removeHtmlTag(topicModel1.getAnswer().trim()));
                                            topicModel1.setTopic_name(removeHtmlTag(topicModel1.getTopic_name()));
                                            if (topicModel1.getTopic_type().equals("TOPIC_TYPE_ANSWER")) {
                                                // Under manual checking the flag is cleared to null,
                                                // so submit skips these answer topics.
                                                if (manualCheckFlag == 1) {
                                                    /**
                                                     * 手动批卷
                                                     */
                                                    topicModel1.setCorrect_flag(null);
                                                } else {
                                                    // Free-text answers match after removing these
                                                    // Chinese and ASCII punctuation marks and trimming.
                                                    // Example: answer "是的。" and user "是的" both reduce to
                                                    // "是的", so the flag becomes 1.
                                                    Pattern pattern = Pattern.compile("[，。、；？！,.;?!]");
                                                    Matcher answerMatcher = pattern.matcher(topicModel1.getUser_answer());
                                                    Matcher represtAnswerMatcher = pattern.matcher(topicModel1.getAnswer());
                                                    String replaceAnswer = answerMatcher.replaceAll("").trim();
                                                    String represtAnswer = represtAnswerMatcher.replaceAll("").trim();
                                                    if (represtAnswer.equals(replaceAnswer)) {
                                                        topicModel1.setCorrect_flag(1);
                                                    } else {
                                                        topicModel1.setCorrect_flag(0);
                                                    }
                                                }
                                            } else {
                                                // Other types need an exact, case-sensitive match of
                                                // the trimmed, HTML-stripped answer with the trimmed
                                                // user answer.
                                                if (topicModel1.getAnswer().equals(topicModel1.getUser_answer())) {
                                                    topicModel1.setCorrect_flag(1);
                                                } else {
                                                    topicModel1.setCorrect_flag(0);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Same normalization and grading as for case children, applied
                                    // to a plain topic.
                                    if (topicModel.getUser_answer() == null) {
                                        topicModel.setUser_answer("");
                                    } else {
                                        topicModel.setUser_answer(topicModel.getUser_answer().trim());
                                    }
                                    topicModel.setAnalyse_word(removeHtmlTag(topicModel.getAnalyse_word()));
                                    topicModel.setAnswer(removeHtmlTag(topicModel.getAnswer().trim()));
                                    topicModel.setTopic_name(removeHtmlTag(topicModel.getTopic_name()));
                                    if (topicModel.getTopic_type().equals("TOPIC_TYPE_ANSWER")) {
                                        if (manualCheckFlag == 1) {
                                            /**
                                             * 手动批卷
                                             */
                                            topicModel.setCorrect_flag(null);
                                        } else {
                                            Pattern pattern = Pattern.compile("[，。、；？！,.;?!]");
                                            Matcher answerMatcher = pattern.matcher(topicModel.getUser_answer());
                                            Matcher represtAnswerMatcher = pattern.matcher(topicModel.getAnswer());
                                            String replaceAnswer = answerMatcher.replaceAll("").trim();
                                            String represtAnswer = represtAnswerMatcher.replaceAll("").trim();
                                            if (represtAnswer.equals(replaceAnswer)) {
                                                topicModel.setCorrect_flag(1);
                                            } else {
                                                topicModel.setCorrect_flag(0);
                                            }
                                        }
                                    } else {
                                        if (topicModel.getAnswer().equals(topicModel.getUser_answer())) {
                                            topicModel.setCorrect_flag(1);
                                        } else {
                                            topicModel.setCorrect_flag(0);
                                        }
                                    }
                                }
                            }
                            // The pager starts on page 0, so the counter starts at "1/total".
                            SpanUtils spanUtils = new SpanUtils();
                            spanUtils.append("1").setForegroundColor(CommonUtil.getColor(R.color.new_color_theme)).append("/" + data.getTopics().size()).setForegroundColor(getResources().getColor(R.color.gray_four));
                            mProgressText.setText(spanUtils.create());
                            // Max is size - 1, so progress equal to the last index fills the bar.
                            mSeekBar.setMax(data.getTopics().size() - 1);
                            mSeekBar.setProgress(0);
                            // Fragments are created in topic order, so the pager position equals
                            // the index into data.getTopics(), which handExam depends on.
                            ArrayList<Fragment> fragments = new ArrayList<>();
                            for (NewTopicModel topicModel : data.getTopics()) {
                                if ("TOPIC_TYPE_CASE".equals(topicModel.getTopic_type())) {
                                    NewTopicCaseFrag topicCaseFrag = new NewTopicCaseFrag();
                                    topicCaseFrag.exerciseId = (data.getId() != null ? data.getId() : 0);
                                    topicCaseFrag.showScoreFlag = showScoreFlag;
                                    // Answers are revealed in the fragments only in review mode.
                                    topicCaseFrag.showAnswerFlag = (exerciseId > 0 ? 1 : 0);
                                    topicCaseFrag.answerBtnFlag = answerBtnFlag;
                                    topicCaseFrag.manualCheckFlag = manualCheckFlag;
                                    topicCaseFrag.uploadScoreFlag = uploadScoreFlag;
                                    topicCaseFrag.setData(topicModel);
                                    fragments.add(topicCaseFrag);
                                } else {
                                    NewTopicFrag topicFrag = new NewTopicFrag();
                                    topicFrag.exerciseId = (data.getId() != null ? data.getId() : 0);
                                    topicFrag.showScoreFlag = showScoreFlag;
                                    topicFrag.showAnswerFlag = (exerciseId > 0 ? 1 : 0);
                                    topicFrag.answerBtnFlag = answerBtnFlag;
                                    topicFrag.manualCheckFlag = manualCheckFlag;
                                    topicFrag.uploadScoreFlag = uploadScoreFlag;
                                    topicFrag.setData(topicModel);
                                    fragments.add(topicFrag);
                                }
                            }
                            mTopicViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
                            // Only a fresh session, not a review, gets a clock.
                            if (exerciseId == 0) {
                                /**
                                 * 非报告解析时计时：限时则倒计时，否则正计时
                                 */
                                if (timeoutFlag == 1 && data.getPaper() != null && data.getPaper().getExam_time() != null && data.getPaper().getExam_time() > 0) {
                                    totalTime = data.getPaper().getExam_time() * 60;
                                    if (data.getStart_time() != null) {
                                        long time = (new Date()).getTime() - data.getStart_time();
                                        // The time already used since start_time (milliseconds) is
                                        // subtracted. Example: 30 minutes is 1800 s; 125000 ms
                                        // used gives (1800000-125000)/1000 = 1675 s, shown as
                                        // "00:27:55". A negative result is clamped to 0.
                                        totalTime = (int) ((totalTime * 1000L - time) / 1000d);
                                        if (totalTime < 0) {
                                            totalTime = 0;
                                        }
                                    }
                                    mExamTimer.setText(changeSecond2Time(totalTime));
                                } else {
                                    totalTime = 0;
                                    // Count-up resumes from the seconds elapsed since start_time,
                                    // or 0 without one.
                                    if (data.getStart_time() != null) {
                                        long time = (new Date()).getTime() - data.getStart_time();
                                        totalTime = (int) (time / 1000d);
                                        if (totalTime < 0) {
                                            totalTime = 0;
                                        }
                                    }
                                    mExamTimer.setText(changeSecond2Time(totalTime));
                                }
                                // An already expired countdown asks to hand in at once and starts
                                // no timer.
                                if (timeoutFlag == 1 && data.getPaper() != null && data.getPaper().getExam_time() != null && data.getPaper().getExam_time() > 0 && totalTime == 0) {
                                    handleTimeout();
                                } else {
                                    // The timer thread only posts messages; this Handler applies
                                    // them on the thread that created it, where the views are
                                    // updated.
                                    handler = new Handler() {
                                        public void handleMessage(Message msg) {
                                            if (msg.what == 1) {
                                                // The same mode test as above, evaluated on every
                                                // tick: countdown subtracts a second and hands in at
                                                // zero, and count-up adds one.
                                                if (timeoutFlag == 1 && data.getPaper() != null && data.getPaper().getExam_time() != null && data.getPaper().getExam_time() > 0) {
                                                    totalTime--;
                                                    mExamTimer.setText(changeSecond2Time(totalTime));
                                                    if (totalTime <= 0) {
                                                        timer.cancel();
                                                        handleTimeout();
                                                    }
                                                } else {
                                                    totalTime++;
                                                    mExamTimer.setText(changeSecond2Time(totalTime));
                                                }
                                            }
                                            super.handleMessage(msg);
                                        }
                                    };
                                    timer = new Timer();
                                    // The first tick comes after 1000 ms, then one every 1000 ms
                                    // until onDestroy or the countdown ends.
                                    timer.schedule(new TimerTask() {
                                        public void run() {
                                            Message message = new Message();
                                            message.what = 1;
                                            handler.sendMessage(message);
                                        }
                                    }, 1000, 1000);
                                }
                            }
                        } else {
                            // A success with no topics or no data shows the empty view instead of
                            // the pager.
                            content_bg.setVisibility(View.GONE);
                            my_favorite_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        content_bg.setVisibility(View.GONE);
                        my_favorite_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    noticeError(yunduoApiResult.getMsg());
                    content_bg.setVisibility(View.GONE);
                    my_favorite_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                // On a network failure the empty view replaces the pager, and data keeps its
                // earlier value.
                noticeError("网络错误");
                content_bg.setVisibility(View.GONE);
                my_favorite_empty.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onHandleComplete() {
                super.onHandleComplete();
                // Closes the dialog opened at the start of getOnlineData.
                getIProgressDialog().dismiss();
            }
        });
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        /* 注入操作 */
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
