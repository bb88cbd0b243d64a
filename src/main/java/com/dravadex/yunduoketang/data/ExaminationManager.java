/*
 * Prepares and launches a course test or exam: it picks the test data, makes sure the subject's
 * question-bank database is present and current, then creates or resumes an exercise and opens
 * TopicActivity. Control runs from initData to refreshData, which asks the server for the bank
 * version and either goes straight to toStep1 or downloads a zip, unpacks it in UnZipTask and
 * posts back to the main thread. toStep1 then resumes the user's unfinished exercise or builds a
 * new batch or paper exercise, and records it in CourseAfterTestHis. The static cpt test
 * description is shared by all instances, while mSubjectId, mTikuId, ete, unFinishExercise and
 * currentTestBean are set by initData and refreshData and must be in place before toStep1 runs.
 */
package com.dravadex.yunduoketang.data;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.database.YunduoSubjectOpenHelper;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestHis;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckTikuVersionBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.RandomDataUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.Zip;
import com.dravadex.yunduoketang.util.download.AsyncTask;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.bean.CheckVideoPlayAndCourseTestBean;
import com.dravadex.yunduoketang.view.bean.TestBean;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExaminationManager {
    private ProgressDialog mLoadDialog;
    private BaseActivity mCtx;
    private UnZipTask mTask;
    private NetManager mNetManager;
    /**
     * Lazily built from yunduoSubjectDb; this session reads the subject's downloaded bank (papers,
     * sections), while mDaoSession holds the app's own tables such as versions, exercises and
     * history.
     */
    DaoSession yunduoSubjectDaoSession;
    SQLiteDatabase yunduoSubjectDb;
    ExerciseTypeEnum ete;
    /**
     * Looked up only when frompkg is 0; when it is set, toStep1 resumes it instead of creating a
     * new exercise.
     */
    TikuUserExerciseNet unFinishExercise = null;
    /**
     * Static, so it is shared by every instance; initDataWithOldData reuses whatever the last
     * initData call on any instance stored.
     */
    static CheckVideoPlayAndCourseTestBean cpt;
    TestBean currentTestBean;
    int frompkg = 0;//0出自课程测试 5是模拟考试

    /**
     * When false, toTopicActivity returns before starting the screen, but batches, exercises and
     * history rows are still written.
     */
    boolean showtop = true;
    /**
     * Bound to the main looper so the dialog and activity work in toStep1 and errorHint run on the
     * UI thread even though UnZipTask posts from a background thread.
     */
    private Handler mProgressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    toStep1();
                    break;
                case 101:
                    errorHint();
                    break;
            }

        }
    };


    public Map<String, Object> getYunduoSubjectTikuConfig() {
        return SqlUtil.getTopicConfig(getDaoSession());
    }

    private DaoSession mDaoSession;

    private DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getYunduoSubjectDb() {

        // The first successful open is kept and returned by later calls without re-reading the
        // path; while no version row exists for mSubjectId, null is returned.
        if (CheckUtil.isEmpty(yunduoSubjectDb)) {
            List<TikuDBVersion> tikuDbVersionList = getDaoSession().getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
            if (CheckUtil.isNotEmpty(tikuDbVersionList)) {
                String path = tikuDbVersionList.get(0).getPath();
                yunduoSubjectDb = new YunduoSubjectOpenHelper(mCtx, path).getWritableDatabase();
            }
        }
        return yunduoSubjectDb;
    }

    public DaoSession getYunduoSubjectDaoSession() {
        // Wraps whatever getYunduoSubjectDb returns, so it must be called only after the bank for
        // mSubjectId has been found or downloaded.
        if (CheckUtil.isEmpty(yunduoSubjectDaoSession)) {
            SQLiteDatabase s = getYunduoSubjectDb();
            yunduoSubjectDaoSession = new DaoMaster(s).newSession();
        }
        return yunduoSubjectDaoSession;
    }


    public Dialog getIProgressDialog() {
        // One dialog per manager, created on first use against mCtx and reused by both show and
        // hide.
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(mCtx);
        }
        return mLoadDialog;
    }

    private void showProgressDialog() {
        Dialog dialog = getIProgressDialog();
        if (!dialog.isShowing()) dialog.show();
    }

    private void hideProgressDialog() {
        Dialog dialog = getIProgressDialog();
        if (dialog.isShowing()) dialog.dismiss();
    }

    public int mSubjectId;
    public int mTikuId;

    private ExaminationManager(BaseActivity mCtx, DaoSession daoSession, NetManager netManager) {
        super();
        this.mCtx = mCtx;
        this.mDaoSession = daoSession;
        this.mNetManager = netManager;
    }

    public static ExaminationManager newInstance(BaseActivity mCtx, DaoSession daoSession, NetManager netManager) {
        return new ExaminationManager(mCtx, daoSession, netManager);
    }

    public void initDataWithOldData() {
        initData(cpt);
    }

    public void initData(CheckVideoPlayAndCourseTestBean cpt, int frompkg, boolean showtop) {
        this.frompkg = frompkg;
        this.showtop = showtop;
        initData(cpt);
    }

    public void initData(CheckVideoPlayAndCourseTestBean cpt) {
        // An empty test description is ignored; below, ete is assigned only for the testType
        // values "chapter" and "paper", compared without case.
        if (CheckUtil.isEmpty(cpt)) return;

        this.cpt = cpt;
        if ("chapter".equalsIgnoreCase(cpt.getTestType())) {
            ete = ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER;
        } else if ("paper".equalsIgnoreCase(cpt.getTestType())) {
            ete = ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER;
        }

        // A resumable exercise is looked up by user and lecture only for course tests (frompkg 0);
        // other sources always start fresh.
        unFinishExercise = frompkg == 0 ? SqlUtil.getLastUserTestExercise(this.getDaoSession(), (int) Setting.getInstance(mCtx).getUserId(), cpt.getLectureId()) : null;
        if (frompkg == 0 && CheckUtil.isNotEmpty(unFinishExercise)) {
            // Resuming takes the type from the stored exercise and refreshes that exercise's own
            // category and subject, not those of the test data.
            ete = ExerciseTypeEnum.getTypeEnumByName(unFinishExercise.getExerciseType());
            refreshData(unFinishExercise.getCategoryId(), unFinishExercise.getSubjectId());
        } else {
            // A fresh start needs a test bean; an empty bing data list leaves currentTestBean null
            // and ends here without any network call.
            currentTestBean = getRanomTestBean();
            if (CheckUtil.isEmpty(currentTestBean)) {
                errorMessge("测验数据为空");
            } else {
                refreshData(currentTestBean.getCategoryId(), currentTestBean.getSubjectId());
            }

        }
    }

    private TestBean getRanomTestBean() {
        List<TestBean> testBeanList = cpt.getBingData();
        if (CheckUtil.isEmpty(testBeanList)) return null;
        // Papers pick a bean through RandomDataUtil over the list size, so repeated runs may give
        // different papers; chapters always use the first bean.
        if (ete == ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER) {
            int index = RandomDataUtil.generateRandomNumber(testBeanList.size());
            return testBeanList.get(index);
        } else {
            return testBeanList.get(0);
        }
    }

    private void errorHint() {
        this.hideProgressDialog();
    }

    /**
     * Runs once the bank is known to be current. Chapter (mode 5) and paper (mode 6) each either
     * resume unFinishExercise or build a new exercise, and the dialog is hidden at the end in
     * every branch.
     */
    private void toStep1() {
        switch (ete) {
            case EXERCISE_TYPE_COURSECHAPTER:
                if (CheckUtil.isNotEmpty(unFinishExercise)) {
                    TikuUserBatchNet tub = SqlUtil.getBatchByUserExercise(this.getDaoSession(), unFinishExercise);
                    int exerciseid = unFinishExercise.getId().intValue();
                    toTopicActivity(5, unFinishExercise.getExerciseId(), exerciseid, tub.getBatchName());
                } else {
                    createChapterBatchTopic(cpt);
                }
                break;
            case EXERCISE_TYPE_COURSEPAPER:
                if (CheckUtil.isNotEmpty(unFinishExercise)) {
                    int exerciseid = unFinishExercise.getId().intValue();
                    TikuPaper paper = SqlUtil.getTikuPaperById(getYunduoSubjectDaoSession(), unFinishExercise.getExerciseId());
                    toTopicActivity(6, unFinishExercise.getExerciseId(), exerciseid, paper.getPaper_name());
                } else {
                    TikuPaper paper = SqlUtil.getTikuPaperById(getYunduoSubjectDaoSession(), currentTestBean.getPaperId());
                    if(frompkg==5){
                        // The exam path (frompkg 5) fetches topic ids from the server; that
                        // request is asynchronous, so the hideProgressDialog below runs before its
                        // reply arrives.
                        createTikuPaperBatchTopic2();
                    }else {
                        createTikuPaperBatchTopic(paper);
                    }
                }
                break;
        }

        this.hideProgressDialog();
    }

    public void refreshData(int tikuid, int subjectid) {
        // The ids are stored first because unZip, getYunduoSubjectDb and the batch builders read
        // mTikuId and mSubjectId later.
        this.mTikuId = tikuid;
        this.mSubjectId = subjectid;
        List<TikuDBVersion> tdblist = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(subjectid)).list();
        TikuDBVersion tv = CheckUtil.isNotEmpty(tdblist) ? tdblist.get(0) : null;
        showProgressDialog();
        JsonObject param = BasicBean.newInstance(mCtx);
        param.addProperty("token", Setting.getInstance(mCtx).getToken());
        param.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        param.addProperty("subjectId", subjectid);
        // tvCopy is null when the subject has no local record; oldCreate then stays 0, so any
        // nonzero server timestamp forces a download.
        final TikuDBVersion tvCopy = tv;
        mNetManager.getApiData("tiku/checkTikuVersion", param, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(mCtx, false) {

            @Override
            protected void onHandleSuccess(Response<String> t) {
                YunduoApiResult<CheckTikuVersionBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<CheckTikuVersionBean>>() {
                });
                CheckTikuVersionBean data;
                try {
                    data = result.getData();
                    long newCreate = data.getTimestamp();
                    long oldCreate = 0L;
                    File file = null;
                    if (CheckUtil.isNotEmpty(tvCopy)) {
                        oldCreate = tvCopy.getCreateTime();
                        file = new File(tvCopy.getPath());
                    }

                    // 题库版本有变化或本地库文件缺失时重新下载
                    if (oldCreate != newCreate || (CheckUtil.isNotEmpty(file) && !file.exists())) {
                        showUpdateDialog(data);
                    } else {
                        mDaoSession.getTikuDBVersionDao().update(tvCopy);
                        toStep1();
                    }
                } catch (Exception e) {
                    errorHint();
                }


            }

            @Override
            protected void onHandleError(Throwable s) {
                // The dialog is hidden here whether or not a local version record exists for the
                // subject.
                errorHint();
            }
        });
    }

    public void showUpdateDialog(CheckTikuVersionBean cvb) {
        downLoadData(cvb);


    }


    public void downLoadData(final CheckTikuVersionBean cvb) {

        // The zip is saved into getFilePath, and unZip extracts it into that same folder.
        NetManager.downLoadFile(cvb.getUrl(), new FileCallback(DeviceInfoManager.getInstance(mCtx).getFilePath(), null) {
            @Override
            public void downloadProgress(Progress progress) {
                return;
            }


            @Override
            public void onError(Response<File> response) {
                errorHint();
            }

            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                mTask = new UnZipTask();
                // The local path is stored on the bean because UnZipTask receives nothing but the
                // bean.
                cvb.setLocalPath(file.getAbsolutePath());
                mTask.execute(cvb);
            }
        });

    }

    /**
     * Unzips off the main thread. Message 100 is sent when unZip succeeds, so toStep1 runs;
     * message 101 is sent when unZip returns "" after an IOException, so only the dialog is hidden.
     */
    private class UnZipTask extends AsyncTask<CheckTikuVersionBean, Integer, Integer> {
        @Override
        protected Integer doInBackground(CheckTikuVersionBean... params) {
            if ("".equals(unZip(params[0]))) {
                mProgressHandler.sendMessage(mProgressHandler.obtainMessage(101));
            } else {
                mProgressHandler.sendMessage(mProgressHandler.obtainMessage(100));
            }
            return 0;
        }
    }

    private String unZip(CheckTikuVersionBean cvb) {
        try {
            File downloadFile = new File(cvb.getLocalPath());
            // The version record will point at subject<id>.db in the download folder; for example,
            // subject 12 gives .../subject12.db.
            String filename = downloadFile.getParentFile().getAbsolutePath() + "/subject" + mSubjectId + ".db";
            Zip.upZipFile(downloadFile, downloadFile.getParentFile().getAbsolutePath() + "/");
            List<TikuDBVersion> tikuDbVersionList = getDaoSession().getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
            // Updates the existing row for the subject or inserts a new one, saving the server
            // timestamp so the next version check finds them equal.
            if (CheckUtil.isNotEmpty(tikuDbVersionList)) {
                TikuDBVersion tbdv = tikuDbVersionList.get(0);
                tbdv.setPath(filename);
                tbdv.setCreateTime(cvb.getTimestamp());
                getDaoSession().getTikuDBVersionDao().update(tbdv);
            } else {
                TikuDBVersion tbdv = new TikuDBVersion();
                tbdv.setPath(filename);
                tbdv.setSubjectId(mSubjectId);
                tbdv.setCreateTime(cvb.getTimestamp());
                getDaoSession().getTikuDBVersionDao().insertOrReplace(tbdv);
            }
            // UnZipTask counts any non-empty return as success; only an IOException yields the
            // empty string.
            return downloadFile.getParentFile().getAbsolutePath() + "/";
        } catch (IOException e) {
            return "";
        }
    }


    private void errorMessge(String s) {

    }

    /**
     * The title comes from currentTestBean's section, while the batch is tagged with the first
     * bean's chapter and section.
     */
    private void createChapterBatchTopic(CheckVideoPlayAndCourseTestBean cpt) {
        List<TestBean> testBeanList = cpt.getBingData();
        if (CheckUtil.isEmpty(testBeanList)) {
            errorMessge("测验数据为空");
            return;
        }
        TestBean tb = currentTestBean;
        String title = SqlUtil.getTikuSectionById(getYunduoSubjectDaoSession(), tb.getSectionId()).getSection_name();
        List<Integer> topicList = new ArrayList<Integer>();
        int index = 0;
        int chapterid = 0, sectionid = 0;
        for (TestBean testBean : testBeanList) {
            int chapter = testBean.getChapterId();
            int section = testBean.getSectionId();
            if (index == 0) {
                chapterid = testBean.getChapterId();
                sectionid = testBean.getSectionId();
            }
            index++;
            // Topic ids from all beans are merged in first-seen order without duplicates; for
            // example, {1,2,3} and {3,4} give [1,2,3,4].
            List<Integer> testTopicIdList = getBatchTopicList(chapter, section);
            if (CheckUtil.isNotEmpty(testTopicIdList)) {
                for (int topicid : testTopicIdList) {
                    if (!topicList.contains(topicid)) {
                        topicList.add(topicid);
                    }
                }
            }

        }

        // Draws getTestTopicNum ids without repeats from the merged list;
        // createChapterSectionBatch returns the batch id first and the exercise id second.
        List<Integer> randomList = RandomDataUtil.generateRandomDataNoRepeat(topicList, cpt.getTestTopicNum());
        int[] ids = SqlUtil.createChapterSectionBatch(mCtx, this.getDaoSession(), title, chapterid, sectionid, mTikuId, mSubjectId, randomList, ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER,2);
        int batchId = ids[0];
        int exerciseId = ids[1];
        insertTestHis(exerciseId);
        toTopicActivity(5, batchId, exerciseId, title);
    }


    /**
     * CHAPTERMODE 5 is a chapter-style batch and 6 a paper; in mode 6 callers pass the paper id
     * (or the stored exercise's exercise id) as batchid.
     */
    private void toTopicActivity(int chapterMode, int batchid, int exerciseId, String bingdata) {
        if (!showtop) return;
        Intent intent = new Intent(mCtx, TopicActivity.class);
        intent.putExtra("MODE", 0);
        intent.putExtra("CHAPTERMODE", chapterMode);
        intent.putExtra("BATCHID", batchid);
        intent.putExtra("KEY_EXERCISEID", exerciseId);
        intent.putExtra("BATCHID_ORG", 0);
        intent.putExtra("frompkg", frompkg);
        if (frompkg == 5) {
            // The exam path reads the paper id from the first bean.
            intent.putExtra("paperid", cpt.getBingData().get(0).getPaperId());
        }
        // A value of -1, or an empty sourceType, means not set, so those extras are left out and
        // TopicActivity sees them as absent.
        if (cpt.getCheckFlag() != -1) {
            intent.putExtra("checkflag", cpt.getCheckFlag());
        }
        if (cpt.getAnswerFlag() != -1) {
            intent.putExtra("answerflag", cpt.getAnswerFlag());
        }
        if (cpt.getSourceType().length() > 0) {
            intent.putExtra("sourceType", cpt.getSourceType());
        }
        intent.putExtra("key_title_name", bingdata);
        intent.putExtra("key_course_title_name", cpt.getLectureName());
        intent.putExtra("KEY_COURSE_TEST_PASSMARK", cpt.getTestScore());
        intent.putExtra("KEY_COURSE_TEST_ID", cpt.getLectureId());
        intent.putExtra("key_subjectId", mSubjectId);
        intent.putExtra("key_tikuId", mTikuId);
        mCtx.startActivity(intent);


    }

    private List<Integer> getBatchTopicList(int chapterid, int sectionid) {

        return SqlUtil.getTopicListbyChapterAndSection(getYunduoSubjectDb(), chapterid, sectionid);
    }

    /**
     * Builds an exam from the topic ids the server returns for the lecture id. A flag of 0 means
     * success, and the batch is then created as a chapter-type batch with chapter and section 0,
     * titled by the lecture name.
     */
    private void createTikuPaperBatchTopic2(){
        JsonObject param = BasicBean.newInstanceIncludeMore(YunApplation.context);
        param.addProperty("examId", cpt.getLectureId());
        mNetManager.getApiDataFirstNet("ent/getExamTopic", param).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<List<Integer>> r = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<List<Integer>>>() {
                });
                if(r.getFlag()==0){
                    TestBean tb = cpt.getBingData().get(0);
                    List<Integer>topicList = r.getData();
                    int[] ids = SqlUtil.createChapterSectionBatch(mCtx, getDaoSession(), cpt.getLectureName(),0, 0, mTikuId, mSubjectId, topicList, ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER,2);
                    int batchId = ids[0];
                    int exerciseId = ids[1];
                    insertTestHis(exerciseId);
                    toTopicActivity(5, batchId, exerciseId, cpt.getLectureName());
                }else{
                    errorMessge(r.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                errorMessge("网络错误");
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
    private void createTikuPaperBatchTopic(TikuPaper tikuPaper) {
        if (CheckUtil.isEmpty(tikuPaper)) {
            errorMessge("测验数据为空");
            return;
        }
        // The paper's remote id keys both the topic count and the new exercise row.
        int paperId = tikuPaper.getRemote_id();
        int total = SqlUtil.getPaperTopicNum(paperId, getYunduoSubjectDb());
        // A paper with no topics only hides the dialog and creates no exercise.
        if (total <= 0) {
            errorHint();
            return;
        }
        TikuUserExercise exercise = new TikuUserExercise();
        exercise.setExerciseId(paperId);
        exercise.setUserId((int) Setting.getInstance(mCtx).getUserId());
        exercise.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER.getName());
        exercise.setStartTime(DateUtil.getNow().getTime());
        exercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        exercise.setTotalTopic(total);
        exercise.setCategoryId(mTikuId);
        exercise.setSubjectId(mSubjectId);
        int companyId = (int) Setting.getInstance(mCtx).getCompanyId();
        exercise.setCompanyId(companyId);
        exercise.setTopicMode(2);
        // insertOrReplace returns the row id, narrowed to int, which becomes the exercise id
        // passed on.
        int exerciseId = (int) this.getDaoSession().getTikuUserExerciseDao().insertOrReplace(exercise);

        if (frompkg > 0) {//从课程独立出来
            // Non-course sources title the screen with the lecture name, while course tests use
            // the paper name.
            toTikuPaperNextPage(exerciseId, paperId, cpt.getLectureName(), 0);
        } else {
            toTikuPaperNextPage(exerciseId, paperId, tikuPaper.getPaper_name(), 0);
        }
    }

    private void toTikuPaperNextPage(int exerciseid, int paperId, String title, int position) {
        // The count is checked again, so a paper with no topics gets neither a history entry nor a
        // screen.
        int total = SqlUtil.getPaperTopicNum(paperId, getYunduoSubjectDb());
        if (total <= 0) return;
        insertTestHis(exerciseid);
        toTopicActivity(6, paperId, exerciseid, title);
    }

    /**
     * Links the exercise to the lecture for the current user, with isNet set to 0.
     */
    private void insertTestHis(int exerciseid) {
        CourseAfterTestHis cth = new CourseAfterTestHis();
        cth.setExerciseId(exerciseid);
        cth.setUserId(Setting.getInstance(mCtx).getUserId());
        cth.setTestId(cpt.getLectureId());
        cth.setIsNet(0);
        this.getDaoSession().getCourseAfterTestHisDao().insert(cth);
    }


}
