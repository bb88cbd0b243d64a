/*
 * Shows one question in a bridge web view that loads a bundled HTML page. newInstance packs the
 * topic id and mode flags into arguments, and initView reads them back, sets up the web view and
 * calls initTopicInfo. initTopicInfo reads the topic, score, options, parent topic and the user's
 * stored answer from the database and sends them to the page as one JSON message. The visibility
 * callbacks resend the host's text size. getAnswer asks the page for the user's answer, and the
 * reply reaches handleUserAnser, which saves it or updates the wrong-answer record. The host must
 * be a TopicActivity, which supplies the database sessions and ids.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopicOption;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.TikuTopicOptionDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.net.response.QueryExerciseAnswerParsingBean;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.bean.WebCallBackBean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.math.BigDecimal;
import java.util.List;

public class TopicFragment extends BaseFragment {

    @BindView(R.id.webview)
    BridgeWebView webview;
    private TopicActivity mTopicActivity;
    /**
     * Display mode. initTopicInfo maps 0 to "dotopic", 1 to "analysis", 2 to "error" and 3 to
     * "collect"; any other value keeps "dotopic".
     */
    int mMode;
    int mChapterMode;
    int isNet;
    /**
     * Source flag. 5 makes the score lookup use the paper id, 2 adds the answer button outside
     * mode 1, and 0 is the only value that looks up a stored answer outside modes 2 and 3.
     */
    int frompkg;
    int exerciseid;
    int showfenshu;

    public int getTopic_id() {
        return topic_id;
    }

    int topic_id;
    /**
     * tc is the current topic and ptc its parent. Both stay null when the database has no matching
     * record.
     */
    TikuTopic tc,ptc;
    List<TikuTopicOption> optionList;

    public TopicFragment() {
    }

    /**
     * Returns an empty string until initTopicInfo has found the topic.
     */
    public String getTopicType(){
        if(CheckUtil.isNotEmpty(tc)){
            return tc.getTopic_type();
        }
        return "";
    }

    /**
     * The activity stored here is replaced in initView by getActivity; only the Bundle values are
     * read back from the arguments.
     */
    public static TopicFragment newInstance(TopicActivity topicActivity,int topic_id,int mMode, int mChapterMode, int isNet,int exerciseid,int frompkg,int showfenshu) {
        TopicFragment topicFragment = new TopicFragment();
        topicFragment.mTopicActivity = topicActivity;
        Bundle bundle = new Bundle();
        bundle.putInt("topic_id", topic_id);
        bundle.putInt("mMode", mMode);
        bundle.putInt("mChapterMode", mChapterMode);
        bundle.putInt("isNet", isNet);
        bundle.putInt("exerciseid",exerciseid);
        bundle.putInt("frompkg",frompkg);
        bundle.putInt("showfenshu",showfenshu);
        topicFragment.setArguments(bundle);
        return topicFragment;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_topic);
        ButterKnife.bind(this, mContentView);
        mTopicActivity = (TopicActivity) getActivity();
        // Without arguments every mode field stays 0, which means topic 0 shown in "dotopic" mode.
        if (CheckUtil.isNotEmpty(getArguments())) {
            Bundle bundle = getArguments();
            topic_id = BundleUtil.getIntFormBundle(bundle, "topic_id");
            mMode = BundleUtil.getIntFormBundle(bundle, "mMode");
            mChapterMode = BundleUtil.getIntFormBundle(bundle, "mChapterMode");
            isNet = BundleUtil.getIntFormBundle(bundle, "isNet");
            frompkg = BundleUtil.getIntFormBundle(bundle,"frompkg");
            showfenshu = BundleUtil.getIntFormBundle(bundle,"showfenshu");
            exerciseid = BundleUtil.getIntFormBundle(bundle, "exerciseid");
        }
        WebSettings s = webview.getSettings();
        s.setAppCacheEnabled(false);
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);//不用缓存
        webview.setDefaultHandler(new DefaultHandler());
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl("file:///android_asset/h5/html/tiku/tiku_question.html");
        webview.setVerticalScrollBarEnabled(true);
        // Handler for messages from the page. It answers every message with flag 0 and a success
        // text without reading the message.
        webview.registerHandler("androidReceiveMessage", new BridgeHandler() {
            @Override
            public void handler(String message, CallBackFunction function) {
                JsonObject result = new JsonObject();
                result.addProperty("flag", 0);
                result.addProperty("msg", "成功");
                function.onCallBack(result.getAsJsonObject().toString());
            }
        });
        // Topic data is built and sent only after the bridge handler is registered and the page
        // load has been requested.
        initTopicInfo();
    }

    @Override
    public void onFirstUserVisible(boolean isSelected) {
        // The text size is resent each time the fragment becomes visible, so a size changed in the
        // host while another page was shown is applied here.
        changeTextSize(mTopicActivity.getWebTextSize());
    }

    @Override
    public void onUserVisible() {
        changeTextSize(mTopicActivity.getWebTextSize());
    }

    @Override
    public void onUserInvisible() {
    }

    private void initTopicInfo() {
        // If the topic is missing, nothing is sent to the page and tc stays null.
        TikuTopic record = SqlUtil.getTikuTopic(mTopicActivity.getYunduoSubjectDaoSession(), topic_id);
        if(CheckUtil.isEmpty(record)){
            return;
        }
        tc = record;
        double scoreById = 0;
        // Source 5 scores the topic within the paper id; every other source uses the batch id.
        if(frompkg == 5) {
            scoreById = SqlUtil.getScoreById(mTopicActivity.getYunduoSubjectDaoSession(), topic_id, mTopicActivity.getPaperid());
        }else{
            scoreById = SqlUtil.getScoreById(mTopicActivity.getYunduoSubjectDaoSession(), topic_id, mTopicActivity.getBatchid());
        }
        optionList = mTopicActivity.getYunduoSubjectDaoSession().getTikuTopicOptionDao().queryBuilder()
                .where(TikuTopicOptionDao.Properties.Topic_id.eq(tc.getRemote_id())).list();
        TopicType tt = TopicType.getTypeByName(tc.getTopic_type());
        JsonObject baseJsonObj = new JsonObject();
        baseJsonObj.addProperty("type", "TEMPLATE");//题目类型为H5模板
        baseJsonObj.addProperty("textsize", mTopicActivity.getWebTextSize());//web端字体大小
        baseJsonObj.addProperty("callback", "");
        baseJsonObj.addProperty("value", tt.name());
        // The answer button appears only outside analysis mode, and only for source 2 or chapter
        // mode 4.
        if(mMode != 1) {
            if(frompkg == 2 || mChapterMode == 4) {
                baseJsonObj.addProperty("hasAnswerBtn", true);
            }
        }

        JsonObject dataObj = new JsonObject();
        JsonObject topicObj = new JsonObject();
        topicObj.addProperty("topicId", tc.getRemote_id());
        topicObj.addProperty("topicName", tc.getTopic_name());
        topicObj.addProperty("questions", tt.value());
        if(showfenshu == 1) {
            // Rounds half-up to one decimal. Going through Double.toString keeps the decimal text
            // exact, so 2.45 becomes 2.5 rather than being rounded from its binary value.
            topicObj.addProperty("topicScore", new BigDecimal(Double.toString(scoreById)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
        }
        // A positive parent id marks a sub-question. The parent's text is sent as mateCon, with an
        // empty mateTitle.
        if(tc.getParent_id() > 0){
            TikuTopic record1 = SqlUtil.getTikuTopic(mTopicActivity.getYunduoSubjectDaoSession(), tc.getParent_id());
            if(CheckUtil.isNotEmpty(record1)) {
                ptc = record1;
                TopicType.getTypeByName(ptc.getTopic_type());
                topicObj.addProperty("mateTitle","");
                topicObj.addProperty("mateCon", ptc.getTopic_name());
            }
        }
        dataObj.add("topics", topicObj);
        JsonArray optionArr = new JsonArray();
        for (TikuTopicOption option : optionList) {
            JsonObject optionObj = new JsonObject();
            optionObj.addProperty("optionCon", option.getOption_name());
            optionObj.addProperty("optionNo", option.getOption_no());
            optionArr.add(optionObj);
        }
        dataObj.add("option", optionArr);
        JsonArray analyseArr = new JsonArray();
        JsonObject analyseObj = new JsonObject();
        String analyseStr = tc.getAnalyse_word();
        // An empty analysis is replaced by placeholder text before it is sent.
        if(CheckUtil.isEmpty(analyseStr)){
            analyseStr = "暂无解析";
        }
        // The regex \n matches newline characters, so line breaks are stripped from the analysis
        // before it is embedded in the JSON.
        analyseStr = analyseStr.replaceAll("\\n","");
        analyseStr = analyseStr.replaceAll("\\r","");
        analyseObj.addProperty("analyseWord", analyseStr);
        analyseArr.add(analyseObj);
        dataObj.add("analyse", analyseArr);

        String showType = "dotopic";
        if(mMode != 0) {
            if(mMode == 2)
                showType = "error";
            if(mMode == 3)
                showType = "collect";
            if(mMode == 1)
                showType = "analysis";
        }
        dataObj.addProperty("showType", showType);


        TikuUserExerciseAnswerNet answerNet;
        JsonObject commonAnswerObj = new JsonObject();
        JsonObject topicObjUserAnswer = new JsonObject();
        String answer = "未答题";
        // Wrong-answer mode takes the newest undeleted wrong record for this user and topic
        // (descending id, limit 1). correctFlag is always 0 here.
        if(mMode == 2){//错题本
            List<TikuUserWrong> tikuUserWrongs = mTopicActivity.getDaoSession().getTikuUserWrongDao().queryBuilder()
                    .where(TikuUserWrongDao.Properties.TopicId.eq(tc.getRemote_id()), TikuUserWrongDao.Properties.DelFlag.eq(0), TikuUserWrongDao.Properties.UserId.eq((int) Setting.getInstance(mTopicActivity).getUserId()))
                    .orderDesc(TikuUserWrongDao.Properties.Id).limit(1)
                    .list();
            answer = CheckUtil.isNotEmpty(tikuUserWrongs)? tikuUserWrongs.get(0).getUserAnswer() : answer;
            topicObjUserAnswer.addProperty("answer", answer);
            topicObjUserAnswer.addProperty("correctFlag", 0);
        }else{
            if(mMode == 3){//收藏
                answerNet = SqlUtil.getUserExerciseAnswerByCollect(mTopicActivity.getDaoSession(), exerciseid, topic_id, (int) Setting.getInstance(mTopicActivity).getUserId());
            }else {
                // Outside collect mode, a stored answer is looked up only when frompkg is 0.
                // Otherwise answerNet is null and the placeholder answer is sent.
                answerNet = frompkg == 0 ? SqlUtil.getUserExerciseAnswer(mTopicActivity.getDaoSession(), exerciseid, topic_id, (int) Setting.getInstance(mTopicActivity).getUserId(), isNet) : null;
            }
            if (CheckUtil.isNotEmpty(answerNet) && CheckUtil.isNotEmpty(answerNet.getUserAnswer())) {
                answer = answerNet.getUserAnswer();
                // In mode 0, correctFlag is left out and only the answer is sent.
                if (mMode != 0) {
                    topicObjUserAnswer.addProperty("correctFlag", answerNet.getCorrectFlag());
                }
            }
            topicObjUserAnswer.addProperty("answer", answer);
        }
        commonAnswerObj.add("userAnswer", topicObjUserAnswer);
        JsonObject topicObjTopicAnswer = new JsonObject();
        // The correct answer is included whatever the mode.
        topicObjTopicAnswer.addProperty("answer", tc.getAnswer());
        commonAnswerObj.add("topicAnswer", topicObjTopicAnswer);

        dataObj.add("answer", commonAnswerObj);

        //是否是已批阅过的主观题
        if(mChapterMode == 2 && mMode == 1 && isNet == 1){
            // Grading results are added only for chapter mode 2, analysis mode and isNet 1. Each
            // score becomes a one-decimal string, so 7.25 gives "7.3", sent with its comment.
            List<QueryExerciseAnswerParsingBean> result = mTopicActivity.getValideTopicAnswerParsingByTopicid(topic_id);
            if(CheckUtil.isNotEmpty(result)){
                JsonArray gradePaper = new JsonArray();
                for (QueryExerciseAnswerParsingBean bean : result) {
                    JsonObject gradePaperObj = new JsonObject();
                    gradePaperObj.addProperty("gradeScore",""+new BigDecimal(Double.toString(bean.getScore())).setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue());
                    gradePaperObj.addProperty("comment",bean.getComment());
                    gradePaper.add(gradePaperObj);
                }
                dataObj.add("gradePaper", gradePaper);
            }
        }

        baseJsonObj.add("data", dataObj);
        // The message has type "TEMPLATE", the text size, an empty callback, the type name as
        // value, an optional hasAnswerBtn, and data holding topics, option, analyse, showType,
        // answer and an optional gradePaper.
        String json = baseJsonObj.toString();
        Logger.t("---->js").d(json);
        this.sendMsgToWeb(json);
    }
    public void changeTextSize(int textsize){
        // For example, a size of 18 produces
        // {"type":"EVENT","callback":"TEXTSIZE","value":18,"data":{}}.
        String json = "{\"type\":\"EVENT\",\"callback\":\"TEXTSIZE\",\"value\":"+ textsize +",\"data\":{}}";
        this.sendMsgToWeb(json);
    }

    private void sendMsgToWeb(String msg) {
        // Nothing is sent while the webview field is unbound.
        if(CheckUtil.isEmpty(webview))
            return;
        webview.callHandler("androidSendMessage", msg, new CallBackFunction() {
            @Override
            public void onCallBack(String s) {
                WebCallBackBean bean = WebCallBackBean.getBeanFromJsonStr(s);
                // Only replies whose type is GETANSWER, in any letter case, are acted on; other
                // replies are ignored.
                if (CheckUtil.isNotEmpty(bean) && "GETANSWER".equalsIgnoreCase(bean.getType())) {
                    handleUserAnser(bean);
                }

            }
        });
    }

    /**
     * Requests the answer only in modes 0 and 2. The page's reply comes back through the callback
     * in sendMsgToWeb.
     */
    public void getAnswer() {
        if(mMode == 0 || mMode == 2)
        this.sendMsgToWeb("{\"type\":\"EVENT\",\"callback\":\"GETANSWER\"}");
    }


    /**
     * Mode 0 saves the answer. Mode 2 updates the wrong record and tells the host whether the
     * answer was correct. Other modes do nothing.
     */
    public void handleUserAnser(WebCallBackBean bean) {
        if(mMode == 0){
            SqlUtil.saveUserAnswer(mTopicActivity, tc, topic_id,exerciseid,bean,isNet);
        } else if (mMode == 2) {
            boolean correct = SqlUtil.changeTikuUserWrong(mTopicActivity,mTopicActivity.getDaoSession(),tc,topic_id,exerciseid,bean);
            //错题提交后
            mTopicActivity.handleWongWithUserAnser(correct);
        }
    }

}
