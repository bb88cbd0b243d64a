/*
 * Runs the question-answering screen: it reads the launch extras to choose a mode, may first copy
 * the user's earlier answers or exercise record from the server into the local greenDAO store,
 * then builds one TopicFragment per question and pages through them in a ViewPager. In mode 0 a
 * MyChronometer counts up or down, and the current fragment is asked to save its answer on every
 * page change and before submitting. handExam then scores the exercise, writes wrong answers,
 * updates the exercise record and opens ExamResultActivity. Two WeakReferenceHandlers drive the
 * timed flows: a countdown to the login page for users over the free-question limit, and the
 * submit confirmation with its auto-submit countdown. tikuTopicList, mProgressCount and
 * tikuUserExerciseNet are shared across these paths, and the click handlers that read
 * mTopicAdapter depend on initTopicView having run.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.QueryExerciseAnswerParsingBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.util.WeakReferenceHandler;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.dialog.TopicDialog;
import com.dravadex.yunduoketang.view.event.AutoSubmitTopicEvent;
import com.dravadex.yunduoketang.view.event.TopicBackEvent;
import com.dravadex.yunduoketang.view.fragment.TopicFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;
import com.dravadex.yunduoketang.view.widget.MyChronometer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * mCtx, mSubjectId, mTikuId and getYunduoSubjectDaoSession are inherited from SubjectBaseActivity.
 * Question content is read through the subject session, while user progress (answers, markers,
 * exercise records, wrong questions) lives in the injected mDaoSession.
 */
public class TopicActivity extends SubjectBaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;

    @BindView(R.id.topic_progress_text)
    TextView mProgressText;
    @BindView(R.id.topic_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.topic_view_pager)
    com.dravadex.yunduoketang.view.widget.ViewPager mTopicViewPager;

    @BindView(R.id.last_topic)
    TextView last_topic;
    @BindView(R.id.exam_timer)
    MyChronometer mExamTimer;
    @BindView(R.id.hand_exam)
    TextView hand_exam;
    @BindView(R.id.next_topic)
    TextView next_topic;
    @BindView(R.id.topic_answer_card)
    TextView topic_answer_card;
    @BindView(R.id.li_time)
    View li_time;
    @BindView(R.id.exam_zanting)
    TextView exam_zanting;

    @BindView(R.id.li_content)
    View li_content;
    @BindView(R.id.my_favorite_empty)
    View emptyView;
    @BindView(R.id.my_favorite_empty_title)
    TextView emptyViewTitle;

    private String[] mResult;
    private BasePagerAdapter mTopicAdapter;

    /**
     * Built lazily on the first call to createnSubmitExamDialog and reused for every later
     * auto-submit countdown.
     */
    ExamDialog mAutoSubmitDialog;
    /**
     * Created in initTopicView; option() shows it with the current page's marked or collected
     * state, and its listener writes the toggles back through SqlUtil.
     */
    private TopicDialog mTopicDialog;
    /**
     * Created at the start of initView because toGetTopicAnswer shows it when a user over the
     * limit tries to save; handler rewrites its text each second and toLoginPage dismisses it.
     */
    private ConfirmDialog mUpdateDialog;

    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    /**
     * Read from KEY_MODE. In this class 0 is the timed exercise with a submit button, 1 shows a
     * batch without timer or submit, 2 lists wrong questions and 3 lists collected questions,
     * matching the texts chosen in showEmpty and the buttons set in initTab.
     */
    private int mMode = 0;// 模式
    private int mChapterMode = 0;// 1顺序考试，4、选择题专项练习，2、历年真题，3、历年真题模拟，0、章节练习
    /**
     * In chapter modes 0, 1, 4 and 5 this selects the user's batch topics. In chapter modes 2 and
     * 6 it is passed as the paper id to getBatchTopicNetByPaperId and getTikuPaperById.
     */
    private int batchid = 0;
    /**
     * Only read by initTimer when frompkg is 5, to load that paper's exam time.
     */
    private int paperid = 0;
    /**
     * Key for every user answer, marker and exercise-record lookup this screen makes.
     */
    private int exerciseid = 0;
    /**
     * 1 marks records that came from the server. It is passed to every SqlUtil call on user data,
     * and in modes 0 and 1 it makes getNetData sync the last exercise first.
     */
    private int isNet = 0;//是否是网络数据
    public static final String KEY_SUBJECT_ID = "key_subjectId";
    public static final String KEY_TITLE_NAME = "key_title_name";
    public static final String KEY_COURSE_TITLE_NAME = "key_course_title_name";
    public static final String KEY_TIKU_ID = "key_tikuId";
    public static final String KEY_MODE = "MODE";
    public static final String KEY_CHAPTERMODE = "CHAPTERMODE";
    public static final String KEY_BATCHID = "BATCHID";
    public static final String KEY_EXERCISEID = "KEY_EXERCISEID";
    public static final String KEY_BATCHID_ISNET = "BATCHID_ORG";//是否是网络数据
    public static final String KEY_COURSE_TEST_PASSMARK = "KEY_COURSE_TEST_PASSMARK";//考试passmark
    public static final String KEY_COURSE_TEST_ID = "KEY_COURSE_TEST_ID";//考试id
    public static final String KEY_PAPER_TYPE = "paper_type";//根据模拟试卷类型是否显示答案（暂时只支持真实考试）
    public static final String PAPER_TYPE_MODEL = "PAPER_TYPE_MODEL";//模拟考试
    public static final String PAPER_TYPE_PAST = "PAPER_TYPE_PAST";//真实考试
    /**
     * Compared in handExam with the rounded score to decide pass or fail for chapter modes 5 and
     * 6.
     */
    double course_test_passmark;//考试passmark
    long testId;//考试id
    private String paper_type;//模拟试卷类型

    /**
     * Loaded only by initTimer in mode 0. When it stays null there, initView stops before building
     * pages. handExam and onDestroy read it; the copy parsed inside synNetUserRecord is a local
     * variable and does not set this field.
     */
    TikuUserExerciseNet tikuUserExerciseNet;

    public TikuUserExerciseNet getTikuUserExerciseNet() {
        return tikuUserExerciseNet;
    }

    /**
     * Filled only by queryExerciseAnswerParsing (mode 1, chapter mode 2, isNet 1) and stays null
     * otherwise, a case getValideTopicAnswerParsingByTopicid handles by returning an empty list.
     */
    List<QueryExerciseAnswerParsingBean> parsingBeanList;

    public List<QueryExerciseAnswerParsingBean> getParsingBeanList() {
        return parsingBeanList;
    }

    public int getBatchid() {
        return batchid;
    }

    public int getPaperid() {
        return paperid;
    }

    /**
     * -1 means the extra was absent; handExam forwards the flag to the result screen only when it
     * was supplied.
     */
    int checkFlag = -1;//判断章节和考试是否真实数据穿过来的 0 是 1 否
    int answerFlag = -1;//判断是否显示答案穿过来的 0 是 1 否

    public int getCheckFlag() {
        return checkFlag;
    }

    public int getAnswerFlag() {
        return answerFlag;
    }

    /**
     * Changes the title and timer behaviour: 2 uses a fixed title, 5 counts down from the paper's
     * exam time, 2 and 22 count up.
     */
    int frompkg = 0;

    public int getFrompkg() {
        return frompkg;
    }

    public String getPaper_type() {
        return paper_type;
    }

    //获取这个题目的所有有效解析
    public List<QueryExerciseAnswerParsingBean> getValideTopicAnswerParsingByTopicid(int topicid) {
        // Scans the whole list and returns a new list, possibly empty, in list order; for example
        // entries with topicIds 7, 9, 7 and topicid 7 yield the first and third entries.
        List<QueryExerciseAnswerParsingBean> temp = new ArrayList<>();
        if (CheckUtil.isNotEmpty(parsingBeanList)) {
            for (QueryExerciseAnswerParsingBean queryExerciseAnswerParsingBean : parsingBeanList) {
                if (queryExerciseAnswerParsingBean.getTopicId() == topicid) {
                    temp.add(queryExerciseAnswerParsingBean);
                }
            }
        }
        return temp;
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Free-question limit for users that Setting reports as unvalid. It defaults to 10 and is
     * replaced in initData by the first TikuTopicConfig row; if that table is empty, the caught
     * exception leaves 10.
     */
    int nologinTopicNum = 10;
    String title = "";
    String course_title_name = "";

    /**
     * Replaced by TopicDialog's changeTextSize, which also pushes the new size into every fragment
     * held by the adapter.
     */
    int webTextSize = 16;//网页字体类型，默认16

    public int getWebTextSize() {
        return webTextSize;
    }

    public void setWebTextSize(int webTextSize) {
        this.webTextSize = webTextSize;
    }

    public int getmMode() {
        return mMode;
    }

    public int getmChapterMode() {
        return mChapterMode;
    }

    @OnClick(R.id.toolbar_left)
    void backClick() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped first, so the login countdown, the page restore and the
        // auto-submit ticks cannot run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        mAutoHandler.removeCallbacksAndMessages(null);
        // forceSave true skips the login-limit check, so the answer on the current page is stored
        // instead of showing the login dialog.
        if (CheckUtil.isNotEmpty(tikuTopicList)) {
            toGetTopicAnswer(false, true);
        }
        // stopTimer reports the time counted in this run, in the same units as useTime (initTimer
        // subtracts useTime from exam_time * 60), and it is added on top of the stored value.
        int reduceTimes = mExamTimer.stopTimer();
        // Only an unfinished mode-0 record gains time. After handExam sets FINISH and calls
        // finish(), this check stops the same session being counted twice.
        if (mMode == 0 && CheckUtil.isNotEmpty(tikuUserExerciseNet)) {
            if (!ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName().equals(tikuUserExerciseNet.getStatus())) {
                // For example a stored useTime of 120 plus 30 counted in this run gives 150; a
                // null useTime counts as 0.
                int newusetime = (CheckUtil.isNotEmpty(tikuUserExerciseNet.getUseTime()) ? tikuUserExerciseNet.getUseTime() : 0) + reduceTimes;
                tikuUserExerciseNet.setUseTime(newusetime);
                SqlUtil.updateUserExercise(getDaoSession(), tikuUserExerciseNet, isNet);
            }
        }
        super.onDestroy();
    }

    /**
     * topicIDList keeps ids in source order. tikuTopicList holds the topics found locally, sorted
     * by sortTikuTopic, and its index equals the page index that getTopicTreeMap and handExam rely
     * on.
     */
    List<Integer> topicIDList = new ArrayList<>();
    List<TikuTopic> tikuTopicList = new ArrayList<>();
    /**
     * mProgressCount is the current page. mProgressCountCopy is the page to return to after a
     * blocked swipe, with -1 meaning none. mTotalCount is the number of pages.
     */
    private int mProgressCount = 0, mProgressCountCopy = -1, mTotalCount = 0;

    @OnClick(R.id.last_topic)
    void lastTopic() {
        // Index 0 is the first page, so going back from it only shows a notice.
        if (0 == mProgressCount) {
            noticeError("前面木有题了!");
        } else {
            scrollViewpager(mProgressCount - 1);
        }
    }

    @OnClick(R.id.next_topic)
    void nextTopic() {
        // With 5 pages the last index is 4, so pressing next on page 4 shows a notice instead of
        // scrolling.
        if (mProgressCount + 1 == mTotalCount) {
            noticeError("后面木有题了!");
        } else {
            scrollViewpager(mProgressCount + 1);
        }
    }

    @OnClick(R.id.li_time)
    void timeClick() {
    }

    @OnClick(R.id.toolbar_right)
    void option() {
        // Mode 0 checks the per-exercise marker and modes 1 to 3 check the user's collection; any
        // other mode opens the dialog as unmarked.
        TopicFragment fragment = (TopicFragment) mTopicAdapter.getItem(mProgressCount);
        boolean marked = false;
        if (mMode == 0) {
            marked = SqlUtil.topicIsMarker(getDaoSession(), exerciseid, fragment.getTopic_id(), (int) Setting.getInstance(this).getUserId(), isNet);
        } else if (mMode == 3 || mMode == 2 || mMode == 1) {
            marked = SqlUtil.topicIsCollect(getDaoSession(), fragment.getTopic_id(), (int) Setting.getInstance(this).getUserId());
        }
        mTopicDialog.showWidthStatus(marked);
    }

    @OnClick(R.id.topic_answer_card)
    void showAnswerCard() {
        // all is true, so answer-type questions stay on the card even for past real papers.
        TreeMap<String, AnswerCardBean> cards = getTopicTreeMap(true);
        Intent intent = new Intent(this, AnswerCardActivity.class);
        intent.putExtra("key_data", JsonUtil.map2Json(cards));
        intent.putExtra("KEY_mode", mMode);
        // The answer card's reply, either a page to jump to or a submit request, is handled in
        // onActivityResult.
        startActivityForResult(intent, AnswerCardActivity.CODE_REQUEST);
    }


    /**
     * 获取所有题
     *
     * @param all true 获取所有题目,false 时历年真题的真实考试不含问答题
     */
    private TreeMap<String, AnswerCardBean> getTopicTreeMap(boolean all) {
        // Groups questions into AnswerCardBeans keyed by the string of type.value(). The TreeMap
        // orders these keys as strings, so "10" sorts before "2". Within a bean, correctList,
        // positionList and markerList are parallel: element k describes the k-th question of that
        // group. For example, types 1, 1, 2 at pages 0, 1, 2 give key "1" pages [0, 1] and key "2"
        // page [2].
        TreeMap<String, AnswerCardBean> result = new TreeMap<>();
        if (CheckUtil.isNotEmpty(tikuTopicList)) {
            for (int i = 0; i < tikuTopicList.size(); i++) {
                TikuTopic topic = tikuTopicList.get(i);
                TopicType type = TopicType.getTypeByName(topic.getTopic_type());
                // Only for the result screen (all false) of a past real paper in chapter mode 2
                // are answer-type questions dropped. The check runs before the case regrouping
                // below, so a child question of answer type is also dropped.
                if (mChapterMode == 2 && !all) {
                    if (type == TopicType.TOPIC_TYPE_ANSWER && PAPER_TYPE_PAST.equals(paper_type)) {
                        continue;
                    }

                }
                // A question with a parent is grouped under the case type whatever its own type
                // is.
                if (topic.getParent_id() > 0) {//大题
                    type = TopicType.TOPIC_TYPE_CASE;
                }
                AnswerCardBean cardBean = result.get(type.value() + "");
                if (CheckUtil.isEmpty(cardBean)) {
                    cardBean = new AnswerCardBean();
                    // currentPosition is the page shown when the group is first created.
                    cardBean.setCurrentPosition(mProgressCount);
                    cardBean.setTopicType(type);
                }
                List<TikuUserExerciseAnswerNet> correctList = cardBean.getCorrectList();
                if (CheckUtil.isEmpty(correctList)) {
                    correctList = new ArrayList<>();
                }
                // One entry is added per question, answered or not, so this list stays aligned
                // with positionList.
                correctList.add(SqlUtil.getUserExerciseAnswer(getDaoSession(), exerciseid, topic.getRemote_id(), (int) Setting.getInstance(this).getUserId(), isNet));
                cardBean.setCorrectList(correctList);


                List<Integer> positionList = cardBean.getPositionList();
                if (CheckUtil.isEmpty(positionList)) {
                    positionList = new ArrayList<>();
                }
                positionList.add(i);
                cardBean.setPositionList(positionList);
                // The group holding the current page is flagged selected.
                if (i == mProgressCount) {
                    cardBean.setSelected(true);
                }
                List<Boolean> markerList = cardBean.getMarkerList();
                if (CheckUtil.isEmpty(markerList)) {
                    markerList = new ArrayList<>();
                }
                markerList.add(SqlUtil.topicIsMarker(getDaoSession(), exerciseid, topic.getRemote_id(), (int) Setting.getInstance(this).getUserId(), isNet));
                cardBean.setMarkerList(markerList);
                result.put(type.value() + "", cardBean);
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AnswerCardActivity.CODE_REQUEST && resultCode == AnswerCardActivity.CODE_RESULT_TO_TOPIC) {
            // The returned value is used as a page index; setCurrentItem fires onPageSelected,
            // which saves the answer on the page being left.
            int topicID = data.getIntExtra("KEY_RESULT_TO_TOPIC", 0);
            mTopicViewPager.setCurrentItem(topicID);
        } else if (requestCode == AnswerCardActivity.CODE_REQUEST && resultCode == AnswerCardActivity.CODE_RESULT_TO_SUBMIT) {
            // A submit request from the answer card takes the same path as the submit button.
            exam();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.hand_exam)
    public void exam() {
        // In mode 0 the current answer is saved first. false means the login limit did not block
        // the save, and only then is the confirmation dialog queued on mAutoHandler after 400 ms.
        if (mMode == 0) {
            boolean getAnswer = toGetTopicAnswer(false);
            if (!getAnswer) {
                mAutoHandler.sendEmptyMessageDelayed(MSG_SUBMIT, 400);
            }
            return;
        }
        // Mode 2 passes MUST true because toGetTopicAnswer otherwise skips every mode but 0; this
        // saves the answer without submitting. Modes 1 and 3 do nothing here, and initTab hides
        // this button for them.
        if (mMode == 2) {
            toGetTopicAnswer(true);
            return;
        }
    }

    /**
     * Needs tikuUserExerciseNet to be non-null, which holds only in mode 0 after initTimer found
     * the record. The steps are: stop the timer, add time, mark the record finished, score it,
     * copy wrong answers to the wrong-question table, save the record, then open
     * ExamResultActivity and finish.
     */
    void handExam() {
        int reduceTimes = mExamTimer.stopTimer();

        int currentUseTime = CheckUtil.isNotEmpty(tikuUserExerciseNet.getUseTime()) ? tikuUserExerciseNet.getUseTime() : 0;
        tikuUserExerciseNet.setUseTime(currentUseTime + reduceTimes);
        tikuUserExerciseNet.setEndTime(DateUtil.getTimeMillis());
        tikuUserExerciseNet.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
        tikuUserExerciseNet.setSyncFlag(1);
        tikuUserExerciseNet.setUserId((int) Setting.getInstance(mCtx).getUserId());

        // The two partial scores the exercise's answers earn from these two queries; how they are
        // combined depends on the paper type below.
        double scoreQcJD = SqlUtil.getUserExerciseCorrectScoreQcJD(getDaoSession(), exerciseid, (int) Setting.getInstance(mCtx).getUserId(), isNet);
        double scoreForJD = SqlUtil.getUserExerciseCorrectScoreForJD(getDaoSession(), exerciseid, (int) Setting.getInstance(mCtx).getUserId(), isNet);
        double score = scoreQcJD;
        // For past papers and chapter modes other than 6 the two parts are added, for example 60.0
        // + 12.5 = 72.5. For model papers or chapter mode 6 the score keeps only the first part
        // and the second is stored as subjectiveTopicScore.
        if (!PAPER_TYPE_MODEL.equals(paper_type) && mChapterMode != 6) {
            //模拟试卷分开计算，真实试卷共用
            score += scoreForJD;
        }
        // The last argument is true only for past real papers in chapter mode 2.
        int correntNum = SqlUtil.getUserExerciseCorrectNum(getDaoSession(), exerciseid, (int) Setting.getInstance(mCtx).getUserId(), isNet, (mChapterMode == 2 && PAPER_TYPE_PAST.equals(paper_type)));
        int errorNum = SqlUtil.getUserExerciseErrorNum(getDaoSession(), exerciseid, (int) Setting.getInstance(mCtx).getUserId(), isNet);


        tikuUserExerciseNet.setCorrectTopic(correntNum);
        // Course tests in chapter mode 5 score the percentage answered correctly, for example 7
        // correct of 9 questions gives 77.77..., stored as 77.8 after rounding.
        if (mChapterMode == 5) {
            score = 0;
            try {
                score = correntNum * 1.0 / tikuTopicList.size() * 100;
            } catch (Exception e) {
            }
        }
        // Going through Double.toString keeps the decimal digits as printed, so HALF_UP to one
        // place turns 72.45 into 72.5 and 77.777 into 77.8.
        BigDecimal b = new BigDecimal(Double.toString(score));//保留一位小数
        double score_new = b.setScale(1, RoundingMode.HALF_UP).doubleValue();
        SqlUtil.getUserExerciseAnswerNum(getDaoSession(), exerciseid, (int) Setting.getInstance(this).getUserId(), isNet, 0);
        tikuUserExerciseNet.setErrorTopic(errorNum);
        tikuUserExerciseNet.setExerciseScore(score_new);
        if (PAPER_TYPE_MODEL.equals(paper_type) || mChapterMode == 6) {
            //模拟试卷单独保存主观题得分
            tikuUserExerciseNet.setSubjectiveTopicScore(scoreForJD);
        }
        // Set when any answer-type question has a non-empty answer; it decides the comment status
        // below.
        boolean hasChoose = false;
        if (CheckUtil.isNotEmpty(tikuTopicList)) {
            for (int i = 0; i < tikuTopicList.size(); i++) {
                TikuTopic simpleTopic = tikuTopicList.get(i);
                TikuUserExerciseAnswerNet myAnswer = SqlUtil.getUserExerciseAnswer(getDaoSession(), exerciseid, simpleTopic.getRemote_id(), (int) Setting.getInstance(this).getUserId(), isNet);
                //保存错题
                String answer = "";
                if (CheckUtil.isNotEmpty(myAnswer)) {
                    answer = myAnswer.getUserAnswer();
                }
                // The full topic is re-read from the subject database; questions missing there are
                // skipped both for hasChoose and for the wrong-question table.
                TikuTopic topic = SqlUtil.getTikuTopic(getYunduoSubjectDaoSession(), simpleTopic.getRemote_id());
                if (CheckUtil.isEmpty(topic)) {
                    continue;
                }
                int parentid = 0;
                // parentid becomes the parent's remote id, and stays 0 when there is no parent or
                // the parent is not found.
                if (topic.getParent_id() > 0) {//表明该题属于某大题
                    TikuTopic parent = SqlUtil.getTikuTopic(getYunduoSubjectDaoSession(), topic.getParent_id());
                    if (CheckUtil.isNotEmpty(parent)) {
                        parentid = parent.getRemote_id();
                    }
                }
                TopicType topicType = TopicType.getTypeByName(topic.getTopic_type());
                if (topicType == TopicType.TOPIC_TYPE_ANSWER && CheckUtil.isNotEmpty(answer)) {
                    hasChoose = true;
                }
                // Only answers with a non-null correctFlag other than 1 are copied; unanswered
                // questions and correct answers are skipped.
                if (CheckUtil.isEmpty(myAnswer) || CheckUtil.isEmpty(myAnswer.getCorrectFlag()) || myAnswer.getCorrectFlag() == 1) {
                    continue;
                }
                final TikuUserWrong tikuUserWrong = new TikuUserWrong();
                tikuUserWrong.setUserId((int) Setting.getInstance(mCtx).getUserId());
                tikuUserWrong.setTopicId(topic.getRemote_id());
                tikuUserWrong.setParentId(parentid);
                tikuUserWrong.setTopicType(topic.getTopic_type());
                tikuUserWrong.setAddTime(DateUtil.getTimeMillis());
                tikuUserWrong.setUserAnswer(answer);
                tikuUserWrong.setDelFlag(0);
                tikuUserWrong.setCategoryId(tikuUserExerciseNet.getCategoryId());
                tikuUserWrong.setSubjectId(tikuUserExerciseNet.getSubjectId());
                tikuUserWrong.setCompanyId(tikuUserExerciseNet.getCompanyId());
                tikuUserWrong.setClientId(0);
                tikuUserWrong.setSyncFlag(1);
                // Each wrong question is inserted in its own transaction.
                getDaoSession().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        SqlUtil.insertTikuUserWrong(getDaoSession(), tikuUserWrong);
                    }
                });
            }
        }
        // commentStatus is set to 0 only for a past real paper in chapter mode 2 where some
        // answer-type question was answered.
        if (mChapterMode == 2 && PAPER_TYPE_PAST.equals(paper_type) && hasChoose) {
            //真实考试中作答过问答题
            tikuUserExerciseNet.setCommentStatus(0);
        }
        SqlUtil.updateUserExercise(getDaoSession(), tikuUserExerciseNet, isNet);
        // The pass flag compares the rounded score, so 59.95 rounds to 60.0 and passes a mark of
        // 60.
        if (mChapterMode == 5 || mChapterMode == 6) {
            //课程的考试
            SqlUtil.updateCourseAfterTestResult(getDaoSession(), Setting.getInstance(mCtx).getUserId(), testId, score_new >= course_test_passmark ? 1 : 0);
        }

        Intent intent = new Intent(mCtx, ExamResultActivity.class);
        // all is false here, so the result screen's card leaves out answer-type questions of past
        // real papers.
        intent.putExtra("key_data", JsonUtil.map2Json(getTopicTreeMap(false)));
        intent.putExtra(KEY_BATCHID_ISNET, isNet);
        intent.putExtra(KEY_MODE, mMode);
        intent.putExtra(KEY_TITLE_NAME, title);
        intent.putExtra(KEY_COURSE_TITLE_NAME, course_title_name);
        intent.putExtra(KEY_COURSE_TEST_PASSMARK, course_test_passmark);
        intent.putExtra(KEY_COURSE_TEST_ID, testId);

        intent.putExtra("frompkg", frompkg);
        intent.putExtra("showfenshu", showfenshu);
        if (checkFlag != -1) {
            intent.putExtra("checkflag", checkFlag);
        }
        if (answerFlag != -1) {
            intent.putExtra("answerflag", answerFlag);
        }
        if (sourceType.length() > 0) {
            intent.putExtra("sourceType", sourceType);
        }

        intent.putExtra(KEY_EXERCISEID, exerciseid);
        intent.putExtra(KEY_BATCHID, batchid);
        intent.putExtra(KEY_CHAPTERMODE, mChapterMode);
        intent.putExtra(KEY_SUBJECT_ID, getSubjectId());
        intent.putExtra(KEY_TIKU_ID, getTikuId());

        // KEY_SCORE carries the unrounded sum of both parts, even where the exercise record kept
        // them apart.
        intent.putExtra("KEY_SCORE", scoreQcJD + scoreForJD);
        startActivity(intent);
        // finish() leads to onDestroy, which sees the FINISH status and does not add the time
        // again.
        finish();
    }

    //交卷确认Dialog
    private void createnIquireExamDialog() {
        if (isFinishing()) {
            return;
        }
        // allnum counts every requested id, including ids whose topic was not found locally. With
        // 20 ids and 15 answers the dialog asks about 15 of 20; with 20 or more answers it says
        // all are done.
        int allnum = topicIDList.size();
        long doneNum = SqlUtil.getUserExerciseAnswerNum(getDaoSession(), exerciseid, (int) Setting.getInstance(this).getUserId(), isNet, 0);
        String content = "";
        if (allnum <= doneNum) {
            content = "您已做完所有题目是否确认交卷";
        } else {
            content = "您只完成了" + allnum + "道试题中的" + doneNum + "道，\n确定交卷吗？";
        }
        new ExamDialog(this)
                .setGreenTitle("交卷")
                .setContent(content)
                .setLeft("再检查一下")
                .setRight("交卷")
                .setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog dialog) {
                        dialog.dismiss();
                        // The confirm button submits through the same handExam path as the
                        // auto-submit.
                        handExam();
                    }
                })
                .show();
    }

    //自动交卷Dialog
    private static final int AUTO_SUBMIT_TIME = 5;

    private void createnSubmitExamDialog() {
        // setCancelable(false) stops the back key from dismissing it, so the countdown ends only
        // through its button or the timer.
        if (CheckUtil.isEmpty(mAutoSubmitDialog)) {
            mAutoSubmitDialog = new ExamDialog(this)
                    .setGreenTitle("交卷")
                    .setSingleButton()
                    .setButtonClick(new ExamDialog.ButtonClick() {
                        @Override
                        public void confirm(ExamDialog dialog) {
                            autoSumbmit();
                        }
                    });
            mAutoSubmitDialog.setCancelable(false);
            mAutoSubmitDialog.clearBgClick();
        }
        // Any pending tick is removed before the counter is reset to 5, so a repeated call does
        // not run two countdowns.
        mAutoHandler.removeMessages(MSG_UPDATE_TIME);
        currentSubmitTime = AUTO_SUBMIT_TIME;
        refreshSubmitExamDialog();
        mAutoSubmitDialog.show();
        // The first tick follows one second later. The counter is shown at 5, 4, 3, 2, 1, 0 and
        // submits on the tick that takes it to -1, about six seconds after the dialog opens.
        mAutoHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, MSG_UPDATE_TIME_SPACE);
        // AutoSubmitTopicEvent is posted when the countdown starts and again in autoSumbmit.
        EventBus.getDefault().post(new AutoSubmitTopicEvent());
    }

    private void refreshSubmitExamDialog() {
        String content = currentSubmitTime + "秒后将自动交卷";
        mAutoSubmitDialog.setContent(content);
    }

    private void autoSumbmit() {
        // Removing the tick first means pressing the button during the countdown cannot also
        // trigger a second submit from the handler.
        mAutoHandler.removeMessages(MSG_UPDATE_TIME);
        EventBus.getDefault().post(new AutoSubmitTopicEvent());
        mAutoSubmitDialog.dismiss();
        handExam();
    }

    //考试暂停Dialog
    private void createPauseExamDialog() {
        if (isFinishing()) {
            return;
        }
        ExamDialog dialog = new ExamDialog(this)
                .setGreenTitle("暂停")
                .setContent("呃，尿点时间到了")
                .setSingleButtonTilte("继续做题");
        // The timer restarts when the pause dialog closes by any route.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mExamTimer.start();
            }
        });
        dialog.show();

    }

    //回答正确后询问是否跳转到下一题
    private void createWongExamDialog() {
        if (isFinishing()) {
            return;
        }
        // "是" goes to the next page through nextTopic, which keeps its last-page check; "否" only
        // closes the dialog.
        new ExamDialog(this)
                .setContent("回答正确，是否跳转到下一题")
                .setLeft("是")
                .setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog dialog) {
                        dialog.dismiss();
                        nextTopic();
                    }
                })
                .setRight("否")
                .setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * true opens the go-to-next-question dialog and false shows the wrong-answer toast.
     */
    public void handleWongWithUserAnser(boolean wongFlag) {
        if (wongFlag) {
            createWongExamDialog();
        } else {
            ToastUtil.showStringToast(this, "回答错误");
        }
    }

    /**
     * Used as a what-code by both handler and mAutoHandler; they are separate handlers, so the
     * same value leads to different actions.
     */
    private static final int MSG_SUBMIT = 100;
    private static final int MSG_CHANGE_PAGE_VALIDE = 1002;

    WeakReferenceHandler<TopicActivity> handler = new WeakReferenceHandler<TopicActivity>(this) {

        @Override
        protected void handleMessage(Message msg, TopicActivity object) {
            switch (msg.what) {
                case MSG_SUBMIT:
                    // remainTime is set to 4 and the first message is sent at once, so the dialog
                    // shows 3, 2 and 1 a second apart and the login page opens on the fourth
                    // message, about three seconds later.
                    remainTime--;
                    if (remainTime >= 1) {
                        mUpdateDialog.setText("提示", "注册/登录后可继续做题，" + remainTime + "秒后跳转");
                        handler.sendEmptyMessageDelayed(MSG_SUBMIT, 1000);
                    } else {
                        toLoginPage();
                    }
                    break;
                case MSG_CHANGE_PAGE_VALIDE:
                    // Sends the pager back to the page that a blocked swipe left; resetting to -1
                    // keeps the restore from repeating.
                    if (mProgressCountCopy >= 0) {
                        scrollViewpager(mProgressCountCopy);
                        mProgressCountCopy = -1;
                    }
                    break;
            }
        }
    };
    private int remainTime = 0;
    /**
     * The update dialog's only button opens the login page at once, without waiting for the
     * countdown.
     */
    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toLoginPage();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        // Views must be bound before initToolBar and initData, because initData can reach initView
        // synchronously.
        ButterKnife.bind(this);
        initToolBar();
        initData();

        // TopicBackEvent is posted on EventBus each time this screen is created.
        EventBus.getDefault().post(new TopicBackEvent());
    }

    @Override
    protected void createComponent() {
        // The application component's inject fills the @Inject fields mDaoSession and mNetManager.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initToolBar() {
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables uses the drawable's existing bounds, unlike the WithIntrinsicBounds
        // variant, so the bounds are set from the minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawable2 = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.round_dot), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        mMenu.setCompoundDrawables(null, null, drawable2, null);
        // 3 dp converted to pixels, for example 6 px at density 2.0.
        mTitle.setCompoundDrawablePadding((int) (3 * getResources().getDisplayMetrics().density));
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable dot = DrawableUtils.tintDrawableWithDefault(CommonUtil.getDrawable(R.mipmap.progress_round_dot), ColorStateList.valueOf(CommonUtil.getColor(R.color.blue)));
        mSeekBar.setThumb(dot);
    }

    private void initData() {
        try {
            // Reads the free-question limit from the first config row; any failure keeps the
            // default.
            nologinTopicNum = mDaoSession.getTikuTopicConfigDao().loadAll().get(0).getNologinTopicNum();
        } catch (Exception e) {
        }
        Bundle bundle = getIntent().getExtras();
        frompkg = BundleUtil.getIntFormBundle(bundle, "frompkg", 0);
        checkFlag = BundleUtil.getIntFormBundle(bundle, "checkflag", -1);
        answerFlag = BundleUtil.getIntFormBundle(bundle, "answerflag", -1);
        sourceType = BundleUtil.getStringFormBundle(bundle, "sourceType", "");

        title = BundleUtil.getStringFormBundle(bundle, KEY_TITLE_NAME);
        course_title_name = BundleUtil.getStringFormBundle(bundle, KEY_COURSE_TITLE_NAME);
        course_test_passmark = BundleUtil.getDoubleFormBundle(bundle, KEY_COURSE_TEST_PASSMARK, 0);
        testId = BundleUtil.getLongFormBundle(bundle, KEY_COURSE_TEST_ID, 0);
        mMode = BundleUtil.getIntFormBundle(bundle, KEY_MODE, 0);
        mChapterMode = BundleUtil.getIntFormBundle(bundle, KEY_CHAPTERMODE, 0);
        batchid = BundleUtil.getIntFormBundle(bundle, KEY_BATCHID);
        exerciseid = BundleUtil.getIntFormBundle(bundle, KEY_EXERCISEID);
        isNet = BundleUtil.getIntFormBundle(bundle, KEY_BATCHID_ISNET, 0);
        // paper_type defaults to an empty string, so the PAPER_TYPE comparisons later never see
        // null from this read.
        paper_type = BundleUtil.getStringFormBundle(bundle, KEY_PAPER_TYPE, "");
        mSubjectId = BundleUtil.getIntFormBundle(bundle, KEY_SUBJECT_ID);
        mTikuId = BundleUtil.getIntFormBundle(bundle, KEY_TIKU_ID);
        paperid = BundleUtil.getIntFormBundle(bundle, "paperid");
        // Every route out of getNetData leads to initView, either at once or after a network
        // reply.
        getNetData();
    }

    private void getNetData() {
        // Mode 3 fetches the latest answers for collected questions; modes 0 and 1 with server
        // data first sync the last exercise; everything else builds the view directly.
        if (mMode == 3) {
            queryLastAnswer();
            return;
        }
        if (isNet == 1 && (mMode == 0 || mMode == 1)) {
            synNetUserRecord(exerciseid);
        } else {
            initView();
        }
    }

    private void queryLastAnswer() {
        // Only collected questions without a stored collect answer are requested, so questions
        // already answered locally are not fetched again.
        List<Integer> topidList = SqlUtil.topicCollectList(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId);
        JsonArray jsonArray = new JsonArray();
        for (Integer topicId : topidList) {
            TikuUserExerciseAnswerNet ans = SqlUtil.getUserExerciseAnswerByCollect(getDaoSession(), exerciseid, topicId, (int) Setting.getInstance(this).getUserId());
            if (CheckUtil.isEmpty(ans)) {
                jsonArray.add(topicId);
            }
        }
        // Nothing to fetch means no network call.
        if (jsonArray.size() <= 0) {
            initView();
            return;
        }
        JsonObject json = BasicBean.newInstance(this);
        json.addProperty("token", Setting.getInstance(this).getToken());
        json.addProperty("userId", Setting.getInstance(this).getUserId());
        json.add("topicIdList", jsonArray);
        mNetManager.getApiData("tiku/queryLastAnswer", json)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonArray>>() {
                        });
                        if (result.getFlag() != 0) {
                            initView();
                            return;
                        }
                        List<TikuUserExerciseAnswerNet> answerList = JsonUtil.json2List(result.getData().toString(), new TypeToken<List<TikuUserExerciseAnswerNet>>() {
                        });
                        if (CheckUtil.isNotEmpty(answerList)) {
                            for (int i = 0; i < answerList.size(); i++) {
                                TikuUserExerciseAnswerNet answerNet = answerList.get(i);
                                // The server id moves into remoteId and id is cleared so the local
                                // insert gets its own key. isNet 1 and syncFlag 0 mark the row as
                                // downloaded, whereas records written by handExam get syncFlag 1.
                                answerNet.setRemoteId(answerNet.getId().intValue());
                                answerNet.setId(null);
                                answerNet.setIsNet(1);
                                answerNet.setSyncFlag(0);
                                answerList.set(i, answerNet);
                            }
                            SqlUtil.addUserExerciseAnswerForCollect(getDaoSession(), answerList);
                        }
                        // initView runs on success, on a non-zero flag and on error, so the screen
                        // is built whatever the request returns.
                        initView();
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        initView();
                    }
                });


    }

    private void synNetUserRecord(int exerciseid) {
        // Any local batch-topic record for this exercise skips the download, so local progress is
        // not overwritten by the server copy.
        long localsize = SqlUtil.getUserBatchTopicNum(getDaoSession(), exerciseid, 0); //先判断本地是否有做题记录
        if (localsize > 0) {
            initView();
            return;
        }
        JsonObject json = BasicBean.newInstance(this);
        json.addProperty("token", Setting.getInstance(this).getToken());
        json.addProperty("userId", Setting.getInstance(this).getUserId());
        json.addProperty("pageSize", 1);
        json.addProperty("thumb", 1);
        json.addProperty("id", exerciseid);
        mNetManager.getApiData("tiku/queryLastExercise", json, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonArray>>() {
                        });
                        if (result.getFlag() != 0) {
                            initView();
                            return;
                        }
                        // Only the first element of the returned array is used, matching pageSize
                        // 1 in the request.
                        JsonArray jsonArray = (JsonArray) result.getData();
                        if (CheckUtil.isNotEmpty(jsonArray) && jsonArray.size() > 0) {
                            JsonObject object = jsonArray.get(0).getAsJsonObject();
                            if (mMode == 0) {
                                TikuUserExerciseNet tikuUserExerciseNet = JsonUtil.json2Bean(object.getAsJsonObject("tikuUserExercise").toString(), TikuUserExerciseNet.class);
                                if (CheckUtil.isNotEmpty(tikuUserExerciseNet)) {
                                    tikuUserExerciseNet.setRemoteId(tikuUserExerciseNet.getId().intValue());
                                    tikuUserExerciseNet.setId(null);
                                    tikuUserExerciseNet.setIsNet(1);
                                    tikuUserExerciseNet.setSyncFlag(0);
                                    // An exercise the server reports as finished is marked locally
                                    // and the screen closes without calling initView.
                                    if (ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName().equals(tikuUserExerciseNet.getStatus())) {
                                        SqlUtil.updateUserExercise(mDaoSession, (int) Setting.getInstance(mCtx).getUserId(), batchid, isNet);
                                        ToastUtil.showStringToast(mCtx, "该试题已经交卷");
                                        finish();
                                        return;
                                    }
                                }
                            }
                            final List<TikuUserBatchTopicNet> tbnetList = JsonUtil.json2List(object.getAsJsonArray("tikuUserBatchTopicList").toString(), new TypeToken<List<TikuUserBatchTopicNet>>() {
                            });
                            if (CheckUtil.isNotEmpty(tbnetList)) {
                                for (int i = 0; i < tbnetList.size(); i++) {
                                    TikuUserBatchTopicNet net = tbnetList.get(i);
                                    // getId() must be non-null in the server data, since intValue
                                    // is called on it before the id is cleared.
                                    net.setRemoteId(net.getId().intValue());
                                    net.setId(null);
                                    net.setIsNet(1);
                                    net.setSyncFlag(0);
                                    tbnetList.set(i, net);
                                }
                            }
                            final List<TikuUserExerciseAnswerNet> teList = JsonUtil.json2List(object.getAsJsonArray("tikuUserExerciseAnswerList").toString(), new TypeToken<List<TikuUserExerciseAnswerNet>>() {
                            });
                            if (CheckUtil.isNotEmpty(teList)) {
                                for (int i = 0; i < teList.size(); i++) {
                                    TikuUserExerciseAnswerNet underNet = teList.get(i);
                                    underNet.setRemoteId(underNet.getId().intValue());
                                    underNet.setId(null);
                                    underNet.setIsNet(1);
                                    underNet.setSyncFlag(0);
                                    teList.set(i, underNet);
                                }
                            }
                            // Batch topics and answers are inserted in one transaction, so both
                            // are stored together or neither is.
                            mDaoSession.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    SqlUtil.addUserBatchTopic(getDaoSession(), tbnetList);
                                    SqlUtil.addUserExerciseAnswer(getDaoSession(), teList);
                                }
                            });
                        }
                        initView();
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        initView();
                    }
                });
    }

    private void queryExerciseAnswerParsing(int exerciseid, ArrayList<Fragment> fragments) {
        JsonObject json = BasicBean.newInstance(this);
        json.addProperty("token", Setting.getInstance(this).getToken());
        json.addProperty("userExerciseId", exerciseid);
        mNetManager.getApiData("tiku/queryExerciseAnswerParsing", json, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<QueryExerciseAnswerParsingBean>>() {
                        });
                        // On a non-zero flag or an error parsingBeanList is left as it was and the
                        // pages are still built.
                        if (result.getFlag() != 0) {
                            initTopicView(fragments);
                            return;
                        }
                        parsingBeanList = result.getData();
                        initTopicView(fragments);
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        initTopicView(fragments);
                    }
                });
    }

    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        if (mMode == 2) {
            emptyViewTitle.setText("暂无错题");
        } else if (mMode == 3) {
            emptyViewTitle.setText("暂无收藏");
        } else {
            emptyViewTitle.setText("暂无内容");
        }
        li_content.setVisibility(View.GONE);
        // The toolbar menu is hidden together with the content, since option() needs a page
        // fragment.
        mMenu.setVisibility(View.GONE);
    }

    private void hideEmpty() {
        emptyView.setVisibility(View.GONE);
        li_content.setVisibility(View.VISIBLE);
        mMenu.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // The dialog is created before anything that can call toGetTopicAnswer.
        mUpdateDialog = new ConfirmDialog(this);
        mUpdateDialog.setOnlyOnclick(updateListener);
        if (frompkg == 2) {
            mTitle.setText("居家练习");
        } else {
            mTitle.setText(title);
        }
        initTab();
        // initTimer runs before fillData, so showfenshu is already 1 for timed papers when
        // fillData hands it to each fragment.
        initTimer();
        // In mode 0 a missing exercise record stops here; initTimer has already shown the empty
        // view and a toast.
        if (mMode == 0 && CheckUtil.isEmpty(tikuUserExerciseNet)) {
            return;
        }
        ArrayList<Fragment> fragments = fillData();
        if (CheckUtil.isEmpty(fragments)) {
            showEmpty();
            return;
        }
        hideEmpty();

        // Only mode 1, chapter mode 2 with server data waits for the answer parsings before
        // building pages; the fragments are passed along so initTopicView can run from the
        // callback.
        if (mMode == 1 && mChapterMode == 2 && isNet == 1) {
            queryExerciseAnswerParsing(exerciseid, fragments);
        } else {
            initTopicView(fragments);
        }
        // hideEmpty made mMenu visible; this hides it again, so the toolbar's right button is not
        // shown once loading finishes.
        mMenu.setVisibility(View.GONE);
    }

    private void initTopicView(ArrayList<Fragment> fragments) {
        // The listener is attached before the adapter, so page changes are seen from the first
        // selection on.
        mTopicViewPager.addOnPageChangeListener(mViewPagerScroolled);
        // A limit of 1 keeps one page on each side of the current page alive.
        mTopicViewPager.setOffscreenPageLimit(1);
        mTopicAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments);
        mTopicViewPager.setAdapter(mTopicAdapter);
        mTotalCount = fragments.size();
        mProgressCount = 0;
        // The maximum is the last page index, so with 10 pages the bar runs 0 to 9 and the last
        // page fills it.
        mSeekBar.setMax(mTotalCount - 1);
        initProgress(mProgressCount);
        mTopicDialog = new TopicDialog(this, mMode, new TopicDialog.TopicDialogListener() {
            @Override
            public void changeCollectState(int mode, boolean isCollect) {
                // Modes 1 to 3 toggle the user's collection for the current page's question; mode
                // 0 toggles the marker stored for this exercise.
                if (mode == 1 || mode == 2 || mode == 3) {
                    TopicFragment fragment = (TopicFragment) mTopicAdapter.getItem(mProgressCount);
                    SqlUtil.collectTopicWithParame(mCtx, getDaoSession(), mTikuId, mSubjectId, fragment.getTopic_id(), fragment.getTopicType(), (int) Setting.getInstance(mCtx).getUserId(), isCollect);
                } else if (mode == 0) {
                    TopicFragment fragment = (TopicFragment) mTopicAdapter.getItem(mProgressCount);
                    SqlUtil.markerTopic(mCtx, getDaoSession(), exerciseid, mTikuId, mSubjectId, fragment.getTopic_id(), (int) Setting.getInstance(mCtx).getUserId(), isCollect, isNet);
                }
            }

            @Override
            public void changeTextSize(int textSize) {
                webTextSize = textSize;
                // Every fragment held by the adapter gets the new size, not just the visible one.
                for (int i = 0; i < mTopicAdapter.getCount(); i++) {
                    TopicFragment fragment = (TopicFragment) mTopicAdapter.getItem(i);
                    if (CheckUtil.isNotEmpty(fragment)) {
                        fragment.changeTextSize(textSize);
                    }
                }
            }
        });
        // The seek bar is disabled, so it only shows progress and cannot move the pager.
        mSeekBar.setEnabled(false);
    }

    private void initTab() {
        // Modes 2 and 3 show the question-type entry instead of the answer card. Only mode 0 shows
        // the timer; modes 0 and 2 show the submit button with different labels. Other modes keep
        // the layout's defaults.
        switch (mMode) {
            case 3:
                Drawable drawable3 = getResources().getDrawable(R.mipmap.topic_tixing);
                topic_answer_card.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                topic_answer_card.setText(R.string.topic_type);
                li_time.setVisibility(View.GONE);
                hand_exam.setVisibility(View.GONE);
                break;
            case 0:
                Drawable drawableNormal = getResources().getDrawable(R.mipmap.tika);
                topic_answer_card.setCompoundDrawablesWithIntrinsicBounds(null, drawableNormal, null, null);
                topic_answer_card.setText(R.string.topic_code);
                li_time.setVisibility(View.VISIBLE);
                hand_exam.setVisibility(View.VISIBLE);
                hand_exam.setText(R.string.submit_paper);
                break;
            case 1:
                Drawable drawableTest = getResources().getDrawable(R.mipmap.tika);
                topic_answer_card.setCompoundDrawablesWithIntrinsicBounds(null, drawableTest, null, null);
                topic_answer_card.setText(R.string.topic_code);
                li_time.setVisibility(View.GONE);
                hand_exam.setVisibility(View.GONE);
                break;
            case 2:
                Drawable dra = getResources().getDrawable(R.mipmap.topic_tixing);
                topic_answer_card.setCompoundDrawablesWithIntrinsicBounds(null, dra, null, null);
                topic_answer_card.setText(R.string.topic_type);
                li_time.setVisibility(View.GONE);
                hand_exam.setVisibility(View.VISIBLE);
                hand_exam.setText(R.string.vote_commit);
                break;
        }
    }

    private ArrayList<Fragment> fillData() {
        if (mMode == 1 || mMode == 0) {
            // Chapter modes 0, 1, 4 and 5 take question ids from the user's batch records; modes 2
            // and 6 take them from the paper.
            if (mChapterMode == 1 || mChapterMode == 0 || mChapterMode == 4 || mChapterMode == 5) {
                List<TikuUserBatchTopicNet> userBatchTopicList = SqlUtil.getBatchTopicNetByBatchId(mDaoSession, batchid, isNet);
                if (CheckUtil.isNotEmpty(userBatchTopicList)) {
                    for (int i = 0; i < userBatchTopicList.size(); i++) {
                        topicIDList.add(userBatchTopicList.get(i).getTopicId());
                    }
                }
            } else if (mChapterMode == 2 || mChapterMode == 6) {//历年真题==2
                topicIDList = SqlUtil.getBatchTopicNetByPaperId(getYunduoSubjectDaoSession(), batchid);
                if ((frompkg == 2 || frompkg == 22) && mMode != 1) {
                    topicIDList.size();
                }
            }
        } else if (mMode == 3) {
            // Modes 3 and 2 list the user's collected and wrong questions for the subject; modes
            // outside 0 to 3 leave the list empty, which ends in the empty view.
            topicIDList = SqlUtil.topicCollectList(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId);
        } else if (mMode == 2) {
            topicIDList = SqlUtil.topicWrongList(getYunduoSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), mSubjectId);
        }
        tikuTopicList.clear();
        // Each id is looked up with limit 1; ids not found are skipped, so tikuTopicList can be
        // shorter than topicIDList.
        for (int i = 0; i < topicIDList.size(); i++) {
            List<TikuTopic> tikuTopics = getYunduoSubjectDaoSession().getTikuTopicDao()
                    .queryBuilder()
                    .where(TikuTopicDao.Properties.Remote_id.eq(topicIDList.get(i)))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(tikuTopics)) {
                tikuTopicList.add(tikuTopics.get(0));
            }
        }
        // Pages are built in the sorted order, so page index and tikuTopicList index stay equal.
        SqlUtil.sortTikuTopic(tikuTopicList);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (TikuTopic topic : tikuTopicList) {
            fragments.add(TopicFragment.newInstance(this, topic.getRemote_id(), mMode, mChapterMode, isNet, exerciseid, frompkg, showfenshu));
        }
        return fragments;
    }

    private void initTimer() {
        // Only mode 0 uses the timer and an exercise record; other modes return at once and leave
        // tikuUserExerciseNet null.
        if (mMode == 0) {
            // The listener opens the auto-submit countdown when the timer fires its finish
            // callback.
            mExamTimer.setOnTimeReduceFinishListener(new MyChronometer.TimeReduceFinishListener() {
                @Override
                public void onTimeReduceFinish() {
                    createnSubmitExamDialog();
                }
            });
        } else {
            return;
        }
        tikuUserExerciseNet = SqlUtil.getUserExerciseByExerciseID(getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), exerciseid, isNet);
        if (CheckUtil.isEmpty(tikuUserExerciseNet)) {
            showEmpty();
            ToastUtil.showStringToast(this, "数据有误");
            return;
        }
        // Time already spent in earlier sessions, 0 when none was stored.
        int onceTimes;
        if (CheckUtil.isNotEmpty(tikuUserExerciseNet.getUseTime())) {
            onceTimes = tikuUserExerciseNet.getUseTime();
        } else {
            onceTimes = 0;
        }

        if (mMode == 0) {
            if (frompkg == 5) {//考试添加计时器
                TikuPaper paper = SqlUtil.getTikuPaperById(getYunduoSubjectDaoSession(), paperid);
                mExamTimer.setTimerReduce(true);
                if (CheckUtil.isNotEmpty(paper)) {
                    // A countdown starts from the remaining time, for example a 90-minute paper
                    // with 600 already used starts at 90 * 60 - 600 = 4800. If the paper is not
                    // found, the timer is set to count down but not started, and showfenshu stays
                    // 0.
                    mExamTimer.startTimer(paper.getExam_time() * 60 - onceTimes);
                    showfenshu = 1;
                }
            } else if (frompkg == 2 || frompkg == 22) {
                mExamTimer.setTimerReduce(false);
                // Counts up from the time already used.
                mExamTimer.startTimer(onceTimes);
            } else if (mChapterMode == 1 || mChapterMode == 4 || mChapterMode == 0 || mChapterMode == 5) {
                mExamTimer.setTimerReduce(false);//正计时
                mExamTimer.startTimer(onceTimes);
            } else if (mChapterMode == 2 || mChapterMode == 6) {//历年真题 需要考试时长
                // For chapter modes 2 and 6 the paper is looked up by batchid, not paperid.
                TikuPaper paper = SqlUtil.getTikuPaperById(getYunduoSubjectDaoSession(), batchid);
                mExamTimer.setTimerReduce(true);
                if (CheckUtil.isNotEmpty(paper)) {
                    mExamTimer.startTimer(paper.getExam_time() * 60 - onceTimes);
                    showfenshu = 1;
                }

            } else {
                return;
            }
        }
    }

    private void toLoginPage() {
        // The countdown is stopped before leaving. This activity is not finished, so returning
        // from login shows the same page.
        handler.removeMessages(MSG_SUBMIT);
        mUpdateDialog.dismiss();
        Intent intent = new Intent(mCtx, LoginActivity.class);
        intent.putExtra("key_login_type", 1001);
        startActivity(intent);
    }

    public boolean toGetTopicAnswer(boolean MUST) {
        return toGetTopicAnswer(MUST, false);
    }

    public boolean toGetTopicAnswer(boolean MUST, boolean forceSave) {
        // Only mode 0, or a caller passing MUST, saves anything; otherwise the result is false and
        // nothing happens.
        if (MUST || mMode == 0) {
            if (Setting.getInstance(mCtx).isUnValidUser() && !forceSave) {

                // Limit check for users Setting reports as unvalid. With a limit of 10 and 9 saved
                // answers the save goes ahead as the tenth; with 10 saved the save is blocked, the
                // dialog shows once, its countdown starts and true is returned.
                if (SqlUtil.getNoLoginUserExerciseAnswerNum(mDaoSession, (int) Setting.getInstance(mCtx).getUserId()) < nologinTopicNum) {
                    // 算上最新修改的答案还未保存，加以判断，小于限制时不弹提示
                } else {
                    if (!mUpdateDialog.isShowing()) {
                        remainTime = 4;
                        mUpdateDialog.show();
                        handler.sendEmptyMessage(MSG_SUBMIT);
                    }
                    return true;
                }
            }
            // Reaching here needs mTopicAdapter, so initTopicView must have run; the page being
            // saved is mProgressCount.
            TopicFragment fragment = (TopicFragment) mTopicAdapter.getItem(mProgressCount);
            fragment.getAnswer();
        }
        return false;
    }

    /**
     * handle event
     */
    private ViewPager.OnPageChangeListener mViewPagerScroolled = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // mProgressCount still holds the page being left at this point, so that page's answer
            // is saved before the index moves.
            boolean getAnswer = toGetTopicAnswer(false);
            if (getAnswer) {
                // A blocked save remembers the page just left and scrolls back to it after 500 ms
                // through handler.
                mProgressCountCopy = mProgressCount;
                handler.sendEmptyMessageDelayed(MSG_CHANGE_PAGE_VALIDE, 500);
            }
            mProgressCount = position;
            initProgress(mProgressCount);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    private void initProgress(int progress) {
        SpanUtils spanUtils = new SpanUtils();
        // The text uses mProgressCount rather than the argument, so index 2 of 10 shows "3/10",
        // the first part blue and the rest gray.
        spanUtils.append((mProgressCount + 1) + "").setForegroundColor(CommonUtil.getColor(R.color.blue))
                .append("/" + mTotalCount).setForegroundColor(getResources().getColor(R.color.gray_four));
        mProgressText.setText(spanUtils.create());
        mSeekBar.setProgress(progress);
    }

    private void scrollViewpager(int position) {
        mTopicViewPager.setCurrentItem(position);
    }

    public void writeResult(int i, String reuslt) {
        // Stores the result at index i of mResult.
        mResult[i] = reuslt;
    }


    /**
     * Forwarded to the result screen only when non-empty.
     */
    String sourceType = "";//1、浏览 2、提交 3、纠错

    /**
     * What-code of the auto-submit countdown tick; MSG_UPDATE_TIME_SPACE is the delay in
     * milliseconds between ticks.
     */
    private static final int MSG_UPDATE_TIME = 10000;
    private static final int MSG_UPDATE_TIME_SPACE = 1000;
    int currentSubmitTime = AUTO_SUBMIT_TIME;
    WeakReferenceHandler<TopicActivity> mAutoHandler = new WeakReferenceHandler<TopicActivity>(this) {
        @Override
        protected void handleMessage(Message msg, TopicActivity object) {
            switch (msg.what) {
                case MSG_SUBMIT:
                    // Reached from exam() after its 400 ms delay, and shows the confirmation with
                    // the answered count.
                    createnIquireExamDialog();
                    break;
                case MSG_UPDATE_TIME:
                    currentSubmitTime--;
                    // The counter goes from 5 down to 0 on screen; the tick that takes it to -1
                    // submits.
                    if (currentSubmitTime < 0) {
                        removeMessages(MSG_UPDATE_TIME);
                        autoSumbmit();
                    } else {
                        refreshSubmitExamDialog();
                        mAutoHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, MSG_UPDATE_TIME_SPACE);
                    }
                    break;
            }
        }
    };
    /**
     * 0 by default; initTimer sets it to 1 when a countdown paper is found, and it goes to every
     * fragment and to ExamResultActivity.
     */
    int showfenshu = 0;
}
