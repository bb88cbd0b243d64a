/*
 * Keeps a user's question-bank data in step between the local greenDAO database and the server,
 * running on the IntentService worker thread. onHandleIntent reads the intent extras and, by sync
 * type, starts one of two flows. The wrong/collect flow downloads wrong questions and collected
 * questions, and each download is followed by an upload of unsynced local rows. The record flow
 * pages through server exercise records by local max id until nothing new arrives, then can submit
 * unsubmitted local exercises one by one. Network callbacks move parsing and DaoSession
 * transactions onto the AsyncTask thread pool, and the record chain clears the shared
 * YunApplation.isTikuSyning flag on the paths where it stops.
 */
package com.dravadex.yunduoketang.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.SyncResBean;
import com.dravadex.yunduoketang.net.response.bean.TikuUserExeriseBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.event.CourseChengJiEvent;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 考试同步服务
 *
 */
public class SubjectService extends IntentService {
    /**
     * Intent extra key that selects the sync flow; when the extra is absent the wrong/collect flow
     * is used.
     */
    public static final String KEY_TYPE = "key_type";
    /**
     * Both type values are compared ignoring case, so any casing of these strings selects the same
     * flow.
     */
    public static final String SYNC_WRONG_COLLECT="sync_Wrong_collect";
    public static final String SYNC_USERRECORD="sync_UserRecord";
    /**
     * Each exercise-record request, downloading or submitting, sleeps this long first, so
     * back-to-back pages are spaced by at least 100 ms.
     */
    private int SYN_TIME_SPACE = 100;//同步时间间隔(ms)
    /**
     * Injected on the first intent that finds it null, together with mNetManager, through the
     * application's component.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    /**
     * Instance fields are set again by each intent. preMaxNetUserRecord is read again by the
     * asynchronous chain after onHandleIntent returns; frompkg, sourceType and examid are handed
     * down the chain as arguments, so a later intent does not change what that chain sends.
     */
    String type=SYNC_WRONG_COLLECT;
    /**
     * Cursor from the previous download page; -1 means no page has been requested yet in the
     * current intent, so the stop check in synNetUserRecord is skipped.
     */
    int preMaxNetUserRecord = -1;
    int frompkg = 0;
    /**
     * An empty value is left out of the submit request; examid 0 or below is likewise not sent.
     */
    String sourceType="";//同步数据来源标识
    long examid=0;
    private int exerciseid=0;
    public SubjectService() {
        super("SubjectService");
    }

    /**
     * IntentService calls this on its own worker thread, one intent at a time, but the network
     * chains started here keep running after it returns.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection happens only when the DAO session is still null, so later intents reuse the
        // same injected instances.
        if (CheckUtil.isEmpty(mDaoSession)) {
            ((YunApplation) getApplication()).getAppComponent().inject(this);
        }
        // Every extra falls back to a default, so an intent carrying only KEY_TYPE gives frompkg
        // 0, sourceType "" and examid 0.
        Bundle bundle=intent.getExtras();
        exerciseid= BundleUtil.getIntFormBundle(bundle,"exeid",0);
        frompkg= BundleUtil.getIntFormBundle(bundle,"frompkg",0);
        sourceType= BundleUtil.getStringFormBundle(bundle,"sourceType","");
        examid=BundleUtil.getLongFormBundle(bundle,"examid",0);

        type=BundleUtil.getStringFormBundle(bundle,KEY_TYPE,SYNC_WRONG_COLLECT);
        // Invalid users return here, before the cursor is reset and before any request is sent.
        if(Setting.getInstance(this).isUnValidUser()){
            return ;
        }
        // Reset for each intent so its first record page is always requested, even if the local
        // max id equals the one a previous run stopped at.
        preMaxNetUserRecord = -1;
        // The wrong and collect downloads are only started here; their responses arrive
        // asynchronously and may be handled in any order relative to the record chain.
        if(SYNC_WRONG_COLLECT.equalsIgnoreCase(type)){
            synNetUserWrong();
            synNetUserCollect();
            // The flag is only read in this method; while it is true, the record download is
            // skipped for this intent.
            if(!YunApplation.isTikuSyning){
                // false means the chain ends after downloading and clears the flag instead of
                // submitting local exercises.
                synNetUserRecord(false, frompkg, sourceType, examid);
            }
        } else if(SYNC_USERRECORD.equalsIgnoreCase(type)){
            if(!YunApplation.isTikuSyning){
                // true means that once the download finds nothing new, the unsubmitted local
                // exercises are uploaded.
                synNetUserRecord(true, frompkg, sourceType, examid);
            }
        }
    }


    /**
     * 同步网络考试记录
     */
    private void synNetUserRecord(final boolean isSynLocal, final int frompkg, final String sourceType, final long examid) {
        // Highest stored exercise id for the current user; it is both the maxId sent to the server
        // and the value compared with the previous page.
        final int userExerciseMaxid = SqlUtil.getUserExerciseMaxid(mDaoSession, (int) Setting.getInstance(this).getUserId());
        // Stops paging when storing the last page did not raise the local max id. Example: the
        // first call sees 120 and stores 120 in the cursor; if the page adds nothing, the next
        // call sees 120 again and stops. It then either starts the local upload or clears the sync
        // flag.
        if(preMaxNetUserRecord!=-1 && preMaxNetUserRecord == userExerciseMaxid){
            if(isSynLocal){
                synLocalUserRecord(frompkg, sourceType, examid);//无更新 ，直接退出准备同步本地数据
                return;
            }else{
                YunApplation.isTikuSyning=false;
                return;
            }
        }else {
            preMaxNetUserRecord = userExerciseMaxid;
        }
        try {
            // Throttles paging; an interrupted sleep is ignored and the request still goes out.
            Thread.sleep(SYN_TIME_SPACE);
        }catch (Exception e){}
        JsonObject json = BasicBean.newInstance(this);
        json.addProperty("token", Setting.getInstance(this).getToken());
        json.addProperty("userId", Setting.getInstance(this).getUserId());
        // Asks for at most five records per page; the loop keeps going until a page no longer
        // raises the local max id.
        json.addProperty("pageSize", 5);//默认同步5条上次试卷
        json.addProperty("thumb", 1);
        // The local maximum is sent as the cursor for this page.
        json.addProperty("maxId",userExerciseMaxid);

        // Only the success path continues the chain; an error ends it, clearing the flag without
        // uploading anything.
        mNetManager.getApiData("tiku/queryLastExercise", json, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleError(Throwable e) {
                        YunApplation.isTikuSyning=false;
                    }

                    @Override
                    protected void onHandleSuccess(final Response<String> stringResponse) {
                        new AsyncTask() {
                            @Override
                            protected Object doInBackground(Object[] objects) {
                                // Runs on the thread pool and calls synNetUserRecord again when it
                                // finishes, so the paging loop moves from one worker thread to the
                                // next.
                                manageQueryLastExercise(stringResponse,isSynLocal, frompkg, sourceType, examid);
                                return null;
                            }
                        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
    }

    /**
     * 存储最后考试记录，然后继续同步下一批
     *
     * @param response
     */
    private void manageQueryLastExercise(Response<String> response,boolean isSynLocal, int frompkg, String sourceType, long examid) {
        // A nonzero flag ends the whole record chain and clears the sync flag, so no later page or
        // local upload happens.
        YunduoApiResult<JsonArray> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonArray>>() {
        });
        if (apiResult.getFlag() != 0) {
            YunApplation.isTikuSyning=false;
            return;
        }
        JsonArray arrayData = apiResult.getData();
        // An empty page stores nothing but still falls through to the recursive call, where the
        // unchanged max id ends paging.
        if(CheckUtil.isNotEmpty(arrayData)&&arrayData.size()>0){
            for (int i = 0; i < arrayData.size(); i++) {
                JsonObject dataObj=arrayData.get(i).getAsJsonObject();
                JsonObject obUserExercise = dataObj.getAsJsonObject("tikuUserExercise");
                TikuUserExerciseNet tikuUserExercise = JsonUtil.json2Bean(obUserExercise.toString(), TikuUserExerciseNet.class);
                if(CheckUtil.isNotEmpty(tikuUserExercise)){
                    // The server id moves into remoteId and id is cleared so the local database
                    // gives its own key; isNet 1 and syncFlag 0 are set the same way on every
                    // downloaded exercise, batch, topic and answer row in this class.
                    tikuUserExercise.setRemoteId(tikuUserExercise.getId().intValue());
                    tikuUserExercise.setId(null);
                    tikuUserExercise.setIsNet(1);
                    tikuUserExercise.setSyncFlag(0);
                    // A finished record that arrives without a use time is stored with 0.
                    if(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName().equalsIgnoreCase(tikuUserExercise.getStatus())
                            && CheckUtil.isEmpty(tikuUserExercise.getUseTime())){
                        tikuUserExercise.setUseTime(0);
                    }
                }

                // Only these two exercise types read a tikuUserBatch object; every other record is
                // stored with a null batch.
                boolean isBatchExercise = CheckUtil.isNotEmpty(tikuUserExercise) && (ExerciseTypeEnum.EXERCISE_TYPE_15.getName().equalsIgnoreCase(tikuUserExercise.getExerciseType())||
                        ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName().equalsIgnoreCase(tikuUserExercise.getExerciseType()));
                final TikuUserBatchNet tikuUserBatch ;
                if(CheckUtil.isEmpty(tikuUserExercise)|| !isBatchExercise){//只有EXERCISE_TYPE_15和章节练习带批量数据
                    tikuUserBatch = null;
                }else {
                    // If the batch object is missing or cannot be parsed, the whole record is
                    // skipped and none of its exercise, topic or answer rows are stored.
                    try {
                        JsonObject obUserBatch = dataObj.getAsJsonObject("tikuUserBatch");
                        tikuUserBatch = JsonUtil.json2Bean(obUserBatch.toString(), TikuUserBatchNet.class);
                        if(CheckUtil.isNotEmpty(tikuUserBatch)){
                            tikuUserBatch.setRemoteId(tikuUserBatch.getId().intValue());
                            tikuUserBatch.setId(null);
                            tikuUserBatch.setIsNet(1);
                            tikuUserBatch.setSyncFlag(0);
                        }
                    }catch (Exception e){
                        continue;//如果出错则跳过
                    }
                }
                // The topic list is read for every record, whether or not it carries a batch.
                JsonArray obUserBatchTopicList = dataObj.getAsJsonArray("tikuUserBatchTopicList");
                String ultbnstr=obUserBatchTopicList.toString();
                List<TikuUserBatchTopicNet> tbnetList = JsonUtil.json2List(ultbnstr, new TypeToken<List<TikuUserBatchTopicNet>>() {});
                if(CheckUtil.isNotEmpty(tbnetList)){
                    for (int j = 0; j <tbnetList.size() ; j++) {
                        TikuUserBatchTopicNet net=tbnetList.get(j);
                        net.setRemoteId(net.getId().intValue());
                        net.setId(null);
                        net.setIsNet(1);
                        net.setSyncFlag(0);
                        tbnetList.set(j,net);
                    }
                }

                JsonArray obUserExerciseAnswerList = dataObj.getAsJsonArray("tikuUserExerciseAnswerList");
                // Stays null when the record has no answer list, and that null is what
                // syncUserExerciseAnswer receives.
                List<TikuUserExerciseAnswerNet> teList=null;
                if(CheckUtil.isNotEmpty(obUserExerciseAnswerList)) {
                    teList = JsonUtil.json2List(obUserExerciseAnswerList.toString(), new TypeToken<List<TikuUserExerciseAnswerNet>>() {});
                    if(CheckUtil.isNotEmpty(teList)){
                        for (int j = 0; j <teList.size(); j++) {
                            TikuUserExerciseAnswerNet aNet=teList.get(j);
                            aNet.setRemoteId(aNet.getId().intValue());
                            aNet.setId(null);
                            aNet.setIsNet(1);
                            aNet.setSyncFlag(0);
                            teList.set(j,aNet);
                        }
                    }
                }
                // Final copy so the anonymous Runnable below can capture the list.
                final List<TikuUserExerciseAnswerNet> teListCopy=teList ;
                // The batch, exercise, answers and topics of one record are written in a single
                // transaction, so they are stored together or not at all.
                mDaoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        SqlUtil.syncUserBatch(mDaoSession, tikuUserBatch);
                        SqlUtil.syncUserExercise(mDaoSession,tikuUserExercise);
                        SqlUtil.syncUserExerciseAnswer(mDaoSession,teListCopy);
                        SqlUtil.addUserBatchTopic(mDaoSession,tbnetList);
                    }
                });
            }
        }
        // The next page is requested only after this page is stored, so the new local max id
        // already includes these records.
        synNetUserRecord(isSynLocal, frompkg, sourceType, examid);
    }
    /**
     * 同步本地考试数据
     */
    private void synLocalUserRecord(final int frompkg, final String sourceType, final long examid) {
        // Next unsubmitted local exercise for the user, bundled with its batch, topics, answers
        // and after-test history; when none is left the chain ends and the flag is cleared.
        final TikuUserExeriseBean tb = SqlUtil.getUnTikuUserExeriseBean(mDaoSession, (int) Setting.getInstance(this).getUserId());

        if (CheckUtil.isEmpty(tb)) {
            YunApplation.isTikuSyning=false;
            return;
        }
        try {
            Thread.sleep(SYN_TIME_SPACE);
        }catch (Exception e){}
        // The local upload builds its body with newInstanceIncludeMore, while the download page
        // uses newInstance.
        final JsonObject json = BasicBean.newInstanceIncludeMore(this);
        json.addProperty("token", Setting.getInstance(this).getToken());
        json.addProperty("userId", Setting.getInstance(this).getUserId());
        // Optional fields are added only when set: frompkg when it is exactly 1, sourceType when
        // non-empty, examId when positive.
        if(frompkg==1){
            json.addProperty("frompkg",1);
        }
        if(sourceType.length()>0){
            json.addProperty("sourceType",sourceType);
        }
        if(examid>0){//如果包含考试id
            json.addProperty("examId", examid);
        }

        // The bundle is serialized and parsed back into a JsonObject so it nests as an object
        // under "data", not as a string.
        json.add("data", new JsonParser().parse(JsonUtil.bean2Json(tb)).getAsJsonObject());
        mNetManager.getApiData("tiku/submitPaper", json, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleError(Throwable e) {
                        YunApplation.isTikuSyning=false;
                    }

                    @Override
                    protected void onHandleSuccess(final Response<String> stringResponse) {
                        // The event is posted on every successful HTTP response, before the body's
                        // flag is checked in manageSubmitPaper.
                        EventBus.getDefault().post(new CourseChengJiEvent());
                        new AsyncTask() {
                            @Override
                            protected Object doInBackground(Object[] objects) {
                                // The submitted bundle is passed on so its local rows can be
                                // replaced by the server copies.
                                manageSubmitPaper(stringResponse,tb, frompkg, sourceType, examid);
                                return null;
                            }
                        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
    }

    /**
     * 处理交卷返回数据
     *
     * @param response
     */
    private void manageSubmitPaper(Response<String> response,TikuUserExeriseBean tb, int frompkg, String sourceType, long examid) {
        // Any exception while parsing or storing ends the upload chain and clears the sync flag.
        try{
        YunduoApiResult<JsonObject> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
        });
        // A nonzero flag or empty data leaves the local rows as they are and stops submitting
        // further exercises.
        if (apiResult.getFlag() != 0) {
            YunApplation.isTikuSyning=false;
            return;
        }
        JsonObject objContent = apiResult.getData();
            if(CheckUtil.isEmpty(objContent)){
                YunApplation.isTikuSyning=false;
                return;
            }

        TikuUserBatchNet netUserBatch = null;
            // Unlike the download path, a missing or unreadable batch here does not skip the
            // response; the batch simply stays null.
            try {
                JsonObject oBatch = objContent.getAsJsonObject("tikuUserBatch");
                netUserBatch = JsonUtil.json2Bean(oBatch.toString(), TikuUserBatchNet.class);
                if(CheckUtil.isNotEmpty(netUserBatch)){
                    netUserBatch.setRemoteId(netUserBatch.getId().intValue());
                    netUserBatch.setId(null);
                    netUserBatch.setIsNet(1);
                    netUserBatch.setSyncFlag(0);
                }
            }catch (Exception e){
            }

            final TikuUserBatchNet tikuUserBatchCopy=netUserBatch;

            // The exercise, topic and answer sections are required; if any is missing, the
            // exception is caught by the outer handler and the chain stops.
            JsonObject oExercise = objContent.getAsJsonObject("tikuUserExercise");
            final TikuUserExerciseNet tikuUserExerciseCopy = JsonUtil.json2Bean(oExercise.toString(), TikuUserExerciseNet.class);
            if(CheckUtil.isNotEmpty(tikuUserExerciseCopy)){
                tikuUserExerciseCopy.setRemoteId(tikuUserExerciseCopy.getId().intValue());
                tikuUserExerciseCopy.setId(null);
                tikuUserExerciseCopy.setIsNet(1);
                tikuUserExerciseCopy.setSyncFlag(0);
            }

            JsonArray elUserBatchTopicList = objContent.getAsJsonArray("tikuUserBatchTopicList");
            List<TikuUserBatchTopicNet> tbnetList = JsonUtil.json2List(elUserBatchTopicList.toString(), new TypeToken<List<TikuUserBatchTopicNet>>() {});
            if(CheckUtil.isNotEmpty(tbnetList)){
                for (int i = 0; i <tbnetList.size(); i++) {
                    TikuUserBatchTopicNet net=tbnetList.get(i);
                    net.setRemoteId(net.getId().intValue());
                    net.setId(null);
                    net.setIsNet(1);
                    net.setSyncFlag(0);
                    tbnetList.set(i,net);
                }
            }

            JsonArray elUserExerciseAnswerList = objContent.getAsJsonArray("tikuUserExerciseAnswerList");
            List<TikuUserExerciseAnswerNet> teList = JsonUtil.json2List(elUserExerciseAnswerList.toString(), new TypeToken<List<TikuUserExerciseAnswerNet>>() {});
            if(CheckUtil.isNotEmpty(teList)){
                for (int i = 0; i <teList.size(); i++) {
                    TikuUserExerciseAnswerNet aNet=teList.get(i);
                    aNet.setRemoteId(aNet.getId().intValue());
                    aNet.setId(null);
                    aNet.setIsNet(1);
                    aNet.setSyncFlag(0);
                    teList.set(i,aNet);
                }
            }
            final List<TikuUserBatchTopicNet> tbnetListCopy=tbnetList;
            final List<TikuUserExerciseAnswerNet> teListCopy=teList;
            // In one transaction, each local row of the submitted bundle is replaced by its server
            // copy and the course after-test history is cleared.
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    SqlUtil.syncUserBatchWithDelOld(mDaoSession, tikuUserBatchCopy,tb.getTikuUserBatch());
                    SqlUtil.syncUserExerciseWithDelOld(mDaoSession,tikuUserExerciseCopy,tb.getTikuUserExercise());
                    SqlUtil.syncUserBatchTopicWithDelOld(mDaoSession,tbnetListCopy,tb.getTikuUserBatchTopicList());
                    SqlUtil.syncUserExerciseAnswerWithDelOld(mDaoSession,teListCopy,tb.getTikuUserExerciseAnswerList());
                    SqlUtil.clearCourseAfterTestHis(mDaoSession,tb.getCourseAfterTestHis());
                }
            });

            // Submits the next exercise; the chain ends only when the query at the top of
            // synLocalUserRecord returns nothing or a step fails.
            synLocalUserRecord(frompkg, sourceType, examid);//继续同步下一条本地考试数据
        }catch (Exception e){
            YunApplation.isTikuSyning=false;
        }
    }

    /**
     * 从云端查询用户收藏 并同步到本地
     */
    private void synNetUserCollect() {
        // maxId is the highest collect id stored locally for this user.
        JsonObject json = BasicBean.newInstanceIncludeMore(this);
        json.addProperty("token", Setting.getInstance(this).getToken());
        json.addProperty("userId", Setting.getInstance(this).getUserId());
        json.addProperty("maxId",SqlUtil.getTopicCollectMaxid(mDaoSession, (int) Setting.getInstance(this).getUserId()));
        // Only a success response is handled here, so the upload of local collects runs only after
        // a download response has arrived.
        mNetManager.getApiData("tiku/queryUserCollect", json, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(final Response<String> stringResponse) {
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        manageQueryUserCollect(stringResponse);
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * 服务器存储收藏到本地
     *
     * @param response
     */
    private void manageQueryUserCollect(Response<String> response) {
        // A nonzero flag returns before the upload step, so unsynced local collects wait for a
        // later run.
        YunduoApiResult<JsonArray> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonArray>>() {
        });
        if (apiResult.getFlag() != 0) {
            return;
        }
        JsonArray netWrong = apiResult.getData();
        // Empty data skips storing but still goes on to the upload.
        if(CheckUtil.isNotEmpty(netWrong)){
            final List<TikuUserCollect> netWrongList = JsonUtil.json2List(netWrong.toString(), new TypeToken<List<TikuUserCollect>>() {});
            if(CheckUtil.isNotEmpty(netWrongList)){
                // Server id becomes remoteId and id is cleared so the local database assigns the
                // key; unlike exercise rows, isNet is not set here.
                for (TikuUserCollect userWrong:netWrongList) {
                    userWrong.setRemoteId(userWrong.getId().intValue());
                    userWrong.setId(null);
                    userWrong.setSyncFlag(0);
                }
                mDaoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        SqlUtil.syncTopicCollect(SubjectService.this, mDaoSession, (int) Setting.getInstance(SubjectService.this).getUserId(), netWrongList);
                    }
                });
            }
        }
        // The upload starts only after the downloaded collects are stored.
        synLocalUserCollect();
    }


    /**
     * 同步本地收藏到服务器端 并同步服务器端结果到本地
     */
    private void synLocalUserCollect() {
        // The request body is built before the check; when nothing is unsynced the method returns
        // without sending it.
        JsonObject json = BasicBean.newInstanceIncludeMore(this);
        json.addProperty("token", Setting.getInstance(this).getToken());
        json.addProperty("userId", Setting.getInstance(this).getUserId());
        List<TikuUserCollect> unSyncTikuUserCollect = SqlUtil.getUnSyncTikuUserCollect(mDaoSession, (int) Setting.getInstance(this).getUserId());
        if(CheckUtil.isEmpty(unSyncTikuUserCollect)){
            return;
        }
        // The list is serialized and reparsed into a JsonArray so it nests under "data" as an
        // array.
        String str = JsonUtil.list2Json(unSyncTikuUserCollect);
        json.add("data", new JsonParser().parse(str).getAsJsonArray());
        mNetManager.getApiData("tiku/syncUserCollect", json, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(final Response<String> stringResponse) {
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        manageSyncUserCollect(stringResponse);
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * 本地存储收藏
     *
     * @param response
     */
    private void manageSyncUserCollect(Response<String> response) {
        // The server answers the upload with a list of SyncResBean entries, which are applied to
        // the local collect rows.
        YunduoApiListResult<SyncResBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<SyncResBean> >() {
        });
        // On a nonzero flag the local rows keep their unsynced state for a later run.
        if (apiResult.getFlag() != 0) {
            return;
        }
        // Called outside runInTx, unlike the download path.
        SqlUtil.syncTopicCollectNet(mDaoSession, apiResult.getData());
    }

    /**
     * 从云端查询用户错题 并同步到本地
     */
    private void synNetUserWrong() {
        // maxId is the highest wrong-question id stored locally for this user.
        JsonObject json = BasicBean.newInstanceIncludeMore(this);
        json.addProperty("token", Setting.getInstance(this).getToken());
        json.addProperty("userId", Setting.getInstance(this).getUserId());
        json.addProperty("maxId",SqlUtil.getTopicWrongMaxid(mDaoSession, (int) Setting.getInstance(this).getUserId()));
        // Only a success response is handled, so the upload of local wrong questions follows only
        // a download response.
        mNetManager.getApiData("tiku/queryUserWrong", json, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {


            @Override
            protected void onHandleSuccess(final Response<String> stringResponse) {
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        manageSynNetUserWrong(stringResponse);
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * 服务器存储错题到本地
     *
     * @param response
     */
    private void manageSynNetUserWrong(Response<String> response) {
        // A nonzero flag returns before the upload step runs.
        YunduoApiResult<JsonArray> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonArray>>() {
        });
        if (apiResult.getFlag() != 0) {
            return;
        }
        // Empty data skips storing but still reaches the upload below.
        JsonArray netWrong = apiResult.getData();
        if(CheckUtil.isNotEmpty(netWrong)){
            final List<TikuUserWrong> netWrongList = JsonUtil.json2List(netWrong.toString(), new TypeToken<List<TikuUserWrong>>() {});
            if(CheckUtil.isNotEmpty(netWrongList)){
                // Server id becomes remoteId and id is cleared so the local database assigns the
                // key.
                for (TikuUserWrong userWrong:netWrongList) {
                    userWrong.setRemoteId(userWrong.getId().intValue());
                    userWrong.setId(null);
                    userWrong.setSyncFlag(0);
                }
                // The whole downloaded list is stored in one transaction.
                mDaoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        SqlUtil.syncTikuUserWrong(mDaoSession, netWrongList);
                    }
                });
            }
        }
        //下载服务器错题本后,准备上传本地错题本
        synLocalUserWrong();

    }

    /**
     * 同步本地错题到服务器端 并同步服务器端结果到本地
     */
    private void synLocalUserWrong() {
        JsonObject json = BasicBean.newInstanceIncludeMore(this);
        json.addProperty("token", Setting.getInstance(this).getToken());
        json.addProperty("userId", Setting.getInstance(this).getUserId());
        // Only rows for the current user that SqlUtil reports as unsynced are sent; an empty
        // result sends nothing.
        List<TikuUserWrong> unSyncTikuUserWrong = SqlUtil.getUnSyncTikuUserWrong(mDaoSession, (int) Setting.getInstance(this).getUserId());
        if(CheckUtil.isEmpty(unSyncTikuUserWrong)){

            return;
        }
        JsonUtil.getGson();
        // The list is serialized and reparsed so it nests under "data" as a JSON array.
        json.add("data", new JsonParser().parse(JsonUtil.list2Json(unSyncTikuUserWrong)).getAsJsonArray());
        mNetManager.getApiData("tiku/syncUserWrong", json, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(final Response<String> stringResponse) {
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] objects) {
                       manageSynLocalUserWrong(stringResponse);
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * 本地存储错题
     *
     * @param response
     */
    private void manageSynLocalUserWrong(Response<String> response) {
        // The server's per-row results come back as SyncResBean entries.
        YunduoApiListResult<SyncResBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<SyncResBean> >() {
        });
        // On a nonzero flag the local wrong-question rows are left unchanged.
        if (apiResult.getFlag() != 0) {
            return;
        }
        // Applies the server results to the local wrong-question rows; it runs outside runInTx,
        // like the collect path.
        SqlUtil.syncTopicWrongNet(mDaoSession, apiResult.getData());
    }


}
