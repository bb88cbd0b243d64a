/*
 * Drives the course or meeting detail screen. It loads a course's detail, then recommended
 * courses, then class resources, and then starts the sub-queries the course kind needs: meeting
 * config, live and face-to-face lessons, watched meeting hours, or the video list. Each sub-query
 * clears its completion flag before sending and sets it when its response arrives. initActivity
 * fills the fragments built by initTab only once every flag for the course kind is set, and a
 * failed main load or sub-query shows a message and finishes the activity. Clicks on videos and
 * live lessons pass purchase, login, personal-info, signing-protocol and network checks before
 * anything plays. A finished download is played locally when one exists.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.analysys.AnalysysAgent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.ExaminationManager;
import com.dravadex.yunduoketang.data.live.NormalCourseLive;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.VideoListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckHasProtocalBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.GetProtocalBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.MeetSetBean;
import com.dravadex.yunduoketang.net.response.bean.ProtocalBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.FileDisplayActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.activity.ModifyUserInfoActivity;
import com.dravadex.yunduoketang.view.activity.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.ProtocolActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicExeModel;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicModel;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.CheckVideoPlayAndCourseTestBean;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.bean.MaterialBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.fragment.CourseChengjiFragment;
import com.dravadex.yunduoketang.view.fragment.MaterailFragment;
import com.dravadex.yunduoketang.view.fragment.MeetDetailFragment;
import com.dravadex.yunduoketang.view.fragment.MeetDirectoryFragment;
import com.dravadex.yunduoketang.view.fragment.MeetLiveFragment;
import com.dravadex.yunduoketang.view.fragment.MeetTeachersFragment;
import com.dravadex.yunduoketang.view.popup.CourseVideoDownLoadPopup;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;
import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * mNetManager, mDaoSession and baseActivity are used here but not declared here, so they come from
 * MeetDetailBasePresenter along with toNextPlayPage, notice and the overridden autoPlayNext and
 * getSeekToPosition.
 */
public class MeetDetailPresenter extends MeetDetailBasePresenter {
    /**
     * The fragment fields are reassigned each time initTab runs. Until then they are null, and
     * code that reads them without a check relies on the matching tab existing.
     */
    private MeetDetailFragment mDetailFragment;
    private MeetTeachersFragment mTearchersFragment;
    private MeetDirectoryFragment mDirectoryFragment;
    /**
     * Kept so that getDownLoadPopup can dismiss the previous popup before building a new one.
     */
    CourseVideoDownLoadPopup downLoadPopup;
    MeetCourseDetailBaseActivity activity;
    Resources res;
    /**
     * Holds the last course detail from a successful queryCourseDetail response and stays null
     * before that. Most entry points guard against null, and both loaders replace the object
     * rather than update it.
     */
    private CourseBean mCourseDetail;
    private MeetLiveFragment mLiveFragment;
    /**
     * The raw response of the last successful queryCourseVideoListNew call; video holds its data
     * list.
     */
    VideoListResult<VideoCourseBean> videoListResult;
    /**
     * live, face and video start empty and are replaced, not cleared, by queryLiveAndFace and
     * queryVideo. Fragments get the new lists through initActivity.
     */
    List<LiveFace> live = new ArrayList<>();
    List<LiveFace> face = new ArrayList<>();
    List<VideoCourseBean> video = new ArrayList<>();
    /**
     * Stays null until queryMeetConfig gets a response, and it is assigned even when that response
     * carries an error flag.
     */
    MeetSetBean setBean = null;
    ConfirmDialog mConfirmDialog;
    /**
     * The message returned with the live and face-to-face list, passed on unchanged to the live
     * and directory fragments.
     */
    String liveFaceMsg = "";
    /**
     * The completion flags start true, so a query that is never started does not block
     * initActivity. Each query sets its own flag false just before sending and true when any
     * response parses. For example, a course with neither live nor face-to-face lessons returns
     * from queryLiveAndFace early, and queryLiveAndFaced stays true.
     */
    boolean queryMeetConfiged = true;
    boolean courseDetailed = true;
    boolean queryLiveAndFaced = true;
    boolean queryVideoed = true;
    boolean findStuHasMeetHoured = true;
    /**
     * Holds a string resource id used as a tab tag, the same ids initTab stores in tabTags.
     */
    int currentTabTag = 0;
    /**
     * Sent as jumpFlag with the detail request. After a successful detail load a positive value is
     * reset to zero here and on the activity, and the activity's class type id is replaced by the
     * returned course id.
     */
    public int jumpflag = 0;
    /**
     * DIALOG_FLAG_PAY (0) and DIALOG_FLAG_AGO (1) reach showDialog as its flag. Zero picks the
     * content_48 text, and any other value picks the general content text.
     */
    public int DIALOG_FLAG_PAY = 0;
    public int DIALOG_FLAG_AGO = 1;

    public MeetDirectoryFragment getMDirectoryFragment() {
        return mDirectoryFragment;
    }

    /**
     * Reset at the start of getOnlineData and set when the class resource list comes back
     * non-empty. initTab reads it to decide whether to add the material tab.
     */
    boolean hasziliao = false;
    /**
     * Created by initTab when the course has a non-empty chengji value. getOnlineData2 points its
     * cb field at each newly loaded detail.
     */
    CourseChengjiFragment mChengjiFragment = null;


    public CourseBean getMCourseDetail() {
        return mCourseDetail;
    }

    /**
     * activity must be assigned before initDownloadConfig, because that method reads Setting
     * through it. The progress dialog is created here so that loading() can be used from the first
     * request on.
     */
    public MeetDetailPresenter(NetManager manager, DaoSession session, MeetCourseDetailBaseActivity activity) {
        super(manager, session, activity);
        this.activity = activity;
        res = activity.getResources();
        mConfirmDialog = new ConfirmDialog(activity);
        mDialog = new ProgressDialog(activity);
        initDownloadConfig();
        mCourseLive = new NormalCourseLive(activity, session, manager);
    }

    public MeetSetBean getSetBean() {
        return setBean;
    }

    public void setCurrentTabTag(int tab) {
        currentTabTag = tab;
    }

    public VideoListResult<VideoCourseBean> getVideoListResult() {
        return videoListResult;
    }

    /**
     * Both directions are idempotent: hiding checks isShowing first, and showing skips when the
     * dialog is already up or the activity is finishing, so the dialog is never shown over a
     * closing window.
     */
    public void loading(boolean isShow) {
        if (!isShow) {
            if (mDialog.isShowing())
                mDialog.dismiss();
        } else {
            if (!mDialog.isShowing() && !activity.isFinishing()) {
                mDialog.show();
            }
        }
    }

    /**
     * Reads three stored values from Setting and hands them, with the application context, to
     * CommonUtil.initBlVSConfig.
     */
    private void initDownloadConfig() {
        String secretKey = Setting.getInstance(activity).getBlvsSecretKey();
        String pramsKey = Setting.getInstance(activity).getBlvsPramsKey();
        String secretStr = Setting.getInstance(activity).getBlvsSdkScretStr();
        CommonUtil.initBlVSConfig(YunApplation.context, secretKey, pramsKey, secretStr);
    }

    /**
     * Uses the activity's copy of the course detail, not mCourseDetail, for both the validity
     * check and the list build. The current video chapter list supplies the downloadable lectures.
     * An expired course or an empty list shows a toast and no popup.
     */
    public void cacheDownload() {
        if (!activity.getmCourseDetail().isDataValid()) {
            ToastUtil.showToast(activity, R.string.course_is_outdate);
            return;
        }
        List<DownLoadVideo> list = CommonUtil.getDownLoadVideoByVCB(activity.getmCourseDetail(), video, activity);
        if (CheckUtil.isEmpty(list)) {
            ToastUtil.showToast(activity, R.string.no_course_voide_to_download);
            return;
        }
        CourseVideoDownLoadPopup downLoadPopup = getDownLoadPopup(list);
        downLoadPopup.showPopupWindow();
    }

    /**
     * A popup left from an earlier call is dismissed and dropped first. An exception thrown by
     * that dismiss is swallowed, so a fresh popup is always built and stored.
     */
    private CourseVideoDownLoadPopup getDownLoadPopup(List<DownLoadVideo> list) {
        try {
            if (CheckUtil.isNotEmpty(downLoadPopup)) {
                downLoadPopup.dismiss();
                downLoadPopup = null;
            }
        } catch (Exception e) {

        }
        downLoadPopup = new CourseVideoDownLoadPopup(activity.getMDaoSession(), activity, list);
        return downLoadPopup;
    }

    /**
     * The detail and record-list tags are returned as they are. The directory tag is resolved to
     * the directory fragment's own inner tab tag, such as live, on_face or video, so callers see
     * which inner list is showing. Any other tag is returned unchanged.
     */
    public int getCurrentTabTag() {
        if (currentTabTag == R.string.meet_tab_detail || currentTabTag == R.string.meet_tab_recordlist)
            return currentTabTag;
        if (currentTabTag == R.string.meet_tab_directoy) {
            return mDirectoryFragment.getCurrentTabTag();
        }
        return currentTabTag;
    }

    /**
     * Starts from a default hint bean and replaces or adjusts it by the resolved tab. For example,
     * the directory tab with its video inner tab resolves to R.string.video, and the hint is
     * hidden.
     */
    public CourseLiveFaceHintBean getCourseLiveFaceHintBean() {
        int tag = getCurrentTabTag();
        CourseLiveFaceHintBean bean = new CourseLiveFaceHintBean();
        switch (tag) {
            // For a meeting, the detail tab takes the live fragment's current bean. A course with
            // liveFlag 1 then has its state hint overwritten with the purchased text, whichever
            // bean was chosen.
            case R.string.meet_tab_detail:
                if (mCourseDetail != null && mCourseDetail.isMeet() && mLiveFragment != null) {
                    bean = mLiveFragment.getCurrentLiveFace();
                }
                if (mCourseDetail != null && mCourseDetail.getLiveFlag().equals(1)) {
                    bean.setLiveStateHint("已购买");
                }
                break;
            // The record-list tab is only added together with mLiveFragment in initTab, so the
            // fragment exists when this tag is current.
            case R.string.meet_tab_recordlist:
                bean = mLiveFragment.getCurrentLiveFace();
                break;
            // The material tab uses the live fragment's bean only for meetings. Plain courses keep
            // the default bean.
            case R.string.meet_tab_material://会议资料
                if (mCourseDetail != null && mCourseDetail.isMeet()) {
                    bean = mLiveFragment.getCurrentLiveFace();
                }


                break;
            // Both inner directory tabs ask the directory fragment for the bean that matches the
            // tag.
            case R.string.live:
            case R.string.on_face:
                bean = mDirectoryFragment.getCurrentLiveFaceByTabTag(tag);
                break;
            case R.string.video:
                bean.setShowHint(false);
                break;
        }

        return bean;
    }

    /**
     * The download view is only offered while the directory fragment's video list is the visible
     * tab; any other tab gives false.
     */
    public boolean isShowDownLoadView() {
        if (getCurrentTabTag() != R.string.video) {
            return false;
        }
        return mDirectoryFragment.isShowDownLoadView();
    }

    /**
     * Walks chapters and their lectures in order and picks the first lecture after the one that
     * just finished, even across chapters. Example: chapters A [l1, l2] and B [l3]; finishing l2
     * sets isAuto, A's loop ends, and l3 in B is picked. The last lecture has no successor, and a
     * test-type successor is not played automatically.
     */
    @Override
    public void autoPlayNext(YunduoLecture lecture) {
        boolean isAuto = false;
        YunduoLecture  nextLe=null;
        VideoCourseBean vc = null;
        for (VideoCourseBean v : video) {
            for (YunduoLecture l : v.getLectures()) {
                // continue skips the finished lecture itself, so only a later lecture can be
                // chosen.
                if (l.getId() == lecture.getId()) {
                    isAuto = true;
                    continue;
                }
                if (isAuto) {
                    nextLe=l;
                    vc = v;
                    break;
                }
            }
            // Stops the outer loop once a successor is found; otherwise later chapters would keep
            // being scanned.
            if(nextLe!=null)break;
        }
        if (nextLe != null) {
            VideoFileTypeEnum typeEnum = VideoFileTypeEnum.getTypeEnumByName(nextLe.getFileType());
            if (VideoFileTypeEnum.FILE_TYPE_TEST!=typeEnum){
                onVideoClick(vc,nextLe,true);
            }
        }
    }

    /**
     * Asks course/getCourseVideoPath for a file's path without cache while the progress dialog
     * shows. A zero flag with a filePath key opens the file through toFileDisplay. A zero flag
     * without the key only hides the dialog, and a non-zero flag shows the server message.
     */
    public void getCourseVideoPath(long fileId, int type) {
        loading(true);
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        object.addProperty("fileId", fileId);
        if (Setting.getInstance(activity).getUserId() != -1) {
            object.addProperty("userId", Setting.getInstance(activity).getUserId());
        }
        mNetManager.getApiData("course/getCourseVideoPath", object, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                loading(false);
                YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                });
                if (result.getFlag() == 0) {
                    JsonObject json = result.getData();
                    if (json.has("filePath")) {
                        String url = json.get("filePath").getAsString();
                        toFileDisplay(type, url);
                    }
                } else {
                    notice(result.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                loading(false);
                notice();
            }
        });
    }

    /**
     * Type 1003 goes to the activity's MP3 player. Every other type opens FileDisplayActivity with
     * the type and URL as extras.
     */
    public void toFileDisplay(int type, String url) {
        if (type == 1003) {
            activity.toPlayMp3(url);
            return;
        }

        Intent intent = new Intent(activity, FileDisplayActivity.class);
        intent.putExtra(FileDisplayActivity.KEY_TYPE, type);
        intent.putExtra(FileDisplayActivity.KEY_URL, url);
        activity.startActivity(intent);
    }

    /**
     * Same request and handling as getCourseVideoPath, except that pdfStatus is carried through to
     * toFileDisplay2.
     */
    public void getCourseVideoPath2(long fileId, int type, int pdfStatus) {
        loading(true);
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        object.addProperty("fileId", fileId);

        if (Setting.getInstance(activity).getUserId() != -1) {
            object.addProperty("userId", Setting.getInstance(activity).getUserId());
        }
        mNetManager.getApiData("course/getCourseVideoPath", object, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                loading(false);
                YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                });
                if (result.getFlag() == 0) {
                    JsonObject json = result.getData();
                    if (json.has("filePath")) {
                        String url = json.get("filePath").getAsString();
                        toFileDisplay2(type, url, pdfStatus);
                    }
                } else {
                    notice(result.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                loading(false);
                notice();
            }
        });
    }

    /**
     * Same routing as toFileDisplay, plus the pdfStatus value under the "pdfstatus" extra.
     */
    public void toFileDisplay2(int type, String url, int pdfStatus) {
        if (type == 1003) {
            activity.toPlayMp3(url);
            return;
        }

        Intent intent = new Intent(activity, FileDisplayActivity.class);
        intent.putExtra(FileDisplayActivity.KEY_TYPE, type);
        intent.putExtra(FileDisplayActivity.KEY_URL, url);
        intent.putExtra("pdfstatus",pdfStatus);
        activity.startActivity(intent);
    }

    /**
     * Reloads the course detail quietly: no progress dialog, no follow-up requests, and no initTab
     * or initActivity. It only replaces mCourseDetail, hands it to the score fragment, and
     * re-derives the extra fields and the last-exercise grading. It defines no error handler of
     * its own.
     */
    public void getOnlineData2() {
        JsonObject object = BasicBean.newInstanceIncludeMore(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        object.addProperty("classTypeId", activity.getClassTypeId());
        object.addProperty("jumpFlag", jumpflag);
        object.addProperty("classPackageId", activity.getCoursePkgId());
        if (Setting.getInstance(activity).getUserId() != -1) {
            object.addProperty("userId", Setting.getInstance(activity).getUserId());
        }
        // taskFlag 1 is sent only when the school id is not 125710 and the school type is 1.
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710 &&
                Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
            object.addProperty("taskFlag", 1);
        }
        mNetManager.getApiData("course/queryCourseDetail", object, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<CourseBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<CourseBean>>() {
                });
                if (result.getFlag() == 0) {
                    courseDetailed = true;
                    mCourseDetail = result.getData();
                    // For school 125710, a bought course with videoFlag 1 and onlyVipFlag 1 is
                    // treated as not bought for a user whose isVip value is 0. buyFlag is set to 0
                    // locally.
                    if (Setting.getInstance(YunApplation.context).getSchoolId() == 125710 && mCourseDetail.getBuyFlag() == 1) {
                        if (mCourseDetail.getVideoFlag().equals(1) && mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() == 0) {
                            mCourseDetail.setBuyFlag(0);
                        }
                    }

                    // The score fragment keeps its own reference, so it must be pointed at the
                    // newly parsed detail object.
                    if (mChengjiFragment != null) {
                        mChengjiFragment.cb = mCourseDetail;
                    }
                    if (jumpflag > 0) {
                        jumpflag = 0;
                        activity.jumpflag = 0;
                        activity.setClassTypeId(mCourseDetail.getId());
                    }
                    // Numbers in an untyped Gson map arrive as Double, hence the toString,
                    // parseDouble and int cast. Example: 1.0 becomes "1.0", then 1. A missing key
                    // gives 0, and when the extra map itself is absent none of these fields is
                    // set.
                    Map extra = result.getExtra();
                    if (extra != null) {
                        if (extra.get("taskFlag") != null) {
                            mCourseDetail.setTaskFlag((int) Double.parseDouble(extra.get("taskFlag").toString()));
                        } else {
                            mCourseDetail.setTaskFlag(0);
                        }
                        if (extra.get("realTopicNum") != null) {
                            mCourseDetail.setRealTopicNum((int) Double.parseDouble(extra.get("realTopicNum").toString()));
                        } else {
                            mCourseDetail.setRealTopicNum(0);
                        }
                        if (extra.get("showagainbtn") != null) {
                            mCourseDetail.setShowagainbtn((int) Double.parseDouble(extra.get("showagainbtn").toString()));
                        } else {
                            mCourseDetail.setShowagainbtn(0);
                        }
                        if (extra.get("showjiexibtn") != null) {
                            mCourseDetail.setShowjiexibtn((int) Double.parseDouble(extra.get("showjiexibtn").toString()));
                        } else {
                            mCourseDetail.setShowjiexibtn(0);
                        }
                        if (extra.get("manualCheckFlag") != null) {
                            mCourseDetail.setManualCheckFlag((int) Double.parseDouble(extra.get("manualCheckFlag").toString()));
                        } else {
                            mCourseDetail.setManualCheckFlag(0);
                        }
                        // lastExercise arrives as a nested map, so it is re-serialized to JSON and
                        // parsed again into a NewTopicExeModel.
                        if (extra.get("lastExercise") != null) {
                            NewTopicExeModel mNewTopicExeModel = JsonUtil.json2Bean(JsonUtil.map2Json((Map<String, Object>) extra.get("lastExercise")), new TypeToken<NewTopicExeModel>() {
                            });
                            mCourseDetail.setNewExe(mNewTopicExeModel);
                            if (mCourseDetail.getNewExe() != null && mCourseDetail.getNewExe().getTopics() != null) {
                                for (NewTopicModel topic : mCourseDetail.getNewExe().getTopics()) {
                                    // Case topics are graded through their children, and every
                                    // other topic is graded directly. A case topic with no
                                    // children gets no grading at all.
                                    if (topic.getTopic_type().equals("TOPIC_TYPE_CASE") == true) {
                                        if (topic.getChildren() != null && topic.getChildren().size() > 0) {
                                            for (NewTopicModel topic1 : topic.getChildren()) {
                                                // A null user answer becomes empty so the
                                                // comparisons below never dereference null. A
                                                // present answer is trimmed.
                                                if (topic1.getUser_answer() == null) {
                                                    topic1.setUser_answer("");
                                                } else {
                                                    topic1.setUser_answer(topic1.getUser_answer().trim());
                                                }
                                                // The reference answer is trimmed and stripped of
                                                // HTML before comparison, so markup in it does not
                                                // cause a mismatch.
                                                topic1.setAnswer(removeHtmlTag(topic1.getAnswer().trim()));
                                                if (topic1.getTopic_type().equals("TOPIC_TYPE_ANSWER") == true) {
                                                    // With manual checking on, written answers get a
                                                    // null correct flag, meaning they are left ungraded
                                                    // here.
                                                    if (mCourseDetail.getManualCheckFlag() == 1) {//手阅打开
                                                        topic1.setCorrect_flag(null);
                                                    } else {
                                                        // Written answers match after dropping the listed
                                                        // Chinese and ASCII punctuation and trimming.
                                                        // Example: the user's "a，b。" and the answer "ab"
                                                        // both become "ab", giving correct flag 1.
                                                        Pattern p = Pattern.compile("[，。、；？！,.;?!]");
                                                        Matcher m = p.matcher(topic1.getUser_answer());
                                                        Matcher m2 = p.matcher(topic1.getAnswer());
                                                        if (m2.replaceAll("").trim().equals(m.replaceAll("").trim())) {
                                                            topic1.setCorrect_flag(1);
                                                        } else {
                                                            topic1.setCorrect_flag(0);
                                                        }
                                                    }
                                                } else {
                                                    // Other child types need an exact, case-sensitive
                                                    // match. Example: "A" against "a" gives 0.
                                                    if (topic1.getAnswer().equals(topic1.getUser_answer())) {
                                                        topic1.setCorrect_flag(1);
                                                    } else {
                                                        topic1.setCorrect_flag(0);
                                                    }
                                                }

                                            }
                                        }
                                    } else {
                                        // Same normalization and grading as for case children,
                                        // applied to the topic itself.
                                        if (topic.getUser_answer() == null) {
                                            topic.setUser_answer("");
                                        } else {
                                            topic.setUser_answer(topic.getUser_answer().trim());
                                        }
                                        topic.setAnswer(removeHtmlTag(topic.getAnswer().trim()));
                                        if (topic.getTopic_type().equals("TOPIC_TYPE_ANSWER") == true) {
                                            if (mCourseDetail.getManualCheckFlag() == 1) {//手阅打开
                                                topic.setCorrect_flag(null);
                                            } else {
                                                Pattern p = Pattern.compile("[，。、；？！,.;?!]");
                                                Matcher m = p.matcher(topic.getUser_answer());
                                                Matcher m2 = p.matcher(topic.getAnswer());
                                                if (m2.replaceAll("").trim().equals(m.replaceAll("").trim())) {
                                                    topic.setCorrect_flag(1);
                                                } else {
                                                    topic.setCorrect_flag(0);
                                                }
                                            }
                                        } else {
                                            if (topic.getAnswer().equals(topic.getUser_answer())) {
                                                topic.setCorrect_flag(1);
                                            } else {
                                                topic.setCorrect_flag(0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }


                }


            }
        });


    }


    /**
     * Turns HTML into plain text. Script and style blocks are removed with their content
     * (case-insensitive), then every remaining tag, then five entities are decoded. Null gives "".
     * Example: "<p>a &lt; b</p>" gives "a < b".
     */
    public static String removeHtmlTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Lazy quantifiers make each script or style block match up to its nearest closing tag.
        // For example, "<script>a</script>x<script>b</script>" leaves "x" rather than removing
        // everything.
        String scriptStr = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>"; //定义script的正则表达式{或<script[^>]*?>[\\s\\S]*?<\\/script> }
        String styleStr = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>"; //定义style的正则表达式{或<style[^>]*?>[\\s\\S]*?<\\/style> }
        String htmlStr2 = htmlStr;
        String textStr = "";

        try {
            Pattern p_script = Pattern.compile(scriptStr, Pattern.CASE_INSENSITIVE);
            Matcher m_script = p_script.matcher(htmlStr2);
            htmlStr2 = m_script.replaceAll(""); //过滤script标签


            Pattern p_style = Pattern.compile(styleStr, Pattern.CASE_INSENSITIVE);
            Matcher m_style = p_style.matcher(htmlStr2);
            htmlStr2 = m_style.replaceAll(""); //过滤style标签


            // Any remaining "<...>" run is removed. A lone "<" with no closing ">" survives as
            // text.
            textStr = htmlStr2.replaceAll("<[^>]+>", ""); //过滤html标签

            Pattern pattern = Pattern.compile("&lt;", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(textStr);
            textStr = matcher.replaceAll("<");
            pattern = Pattern.compile("&gt;", Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(textStr);
            textStr = matcher.replaceAll(">");
            // &amp; is decoded after &lt; and &gt;, so "&amp;lt;" ends as the literal "&lt;" and
            // is not turned into "<".
            pattern = Pattern.compile("&amp;", Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(textStr);
            textStr = matcher.replaceAll("&");
            // &quot; and &nbsp; are decoded after &amp;, so "&amp;quot;" first becomes "&quot;"
            // and then a literal double quote.
            pattern = Pattern.compile("&quot;", Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(textStr);
            textStr = matcher.replaceAll("\"");
            pattern = Pattern.compile("&nbsp;", Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(textStr);
            textStr = matcher.replaceAll(" ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textStr;// 返回文本字符串
    }

    /**
     * The main load. It shows the progress dialog and requests the detail. On success it requests
     * recommended courses, then the class resources after that request ends, then starts the
     * sub-queries, builds the tabs and tries initActivity. A failed detail request or a non-zero
     * flag shows a message and finishes the activity.
     */
    public void getOnlineData() {
        loading(true);
        // Clearing courseDetailed makes any earlier sub-query response that calls initActivity
        // wait for this new detail. hasziliao is cleared so that a stale material result cannot
        // add the tab.
        courseDetailed = false;
        hasziliao = false;
        JsonObject object = BasicBean.newInstanceIncludeMore(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        object.addProperty("classTypeId", activity.getClassTypeId());
        object.addProperty("jumpFlag", jumpflag);
        object.addProperty("classPackageId", activity.getCoursePkgId());
        if (Setting.getInstance(activity).getUserId() != -1) {
            object.addProperty("userId", Setting.getInstance(activity).getUserId());
        }
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710 &&
                Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
            object.addProperty("taskFlag", 1);
        }
        // Parsing, the school-125710 buy override, the extra fields and the exercise grading below
        // follow the same rules as in getOnlineData2.
        mNetManager.getApiData("course/queryCourseDetail", object, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<CourseBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<CourseBean>>() {
                });
                if (result.getFlag() == 0) {
                    courseDetailed = true;
                    mCourseDetail = result.getData();
                    if (Setting.getInstance(YunApplation.context).getSchoolId() == 125710 && mCourseDetail.getBuyFlag() == 1) {
                        if (mCourseDetail.getVideoFlag().equals(1) && mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() == 0) {
                            mCourseDetail.setBuyFlag(0);
                        }
                    }

                    Map extra = result.getExtra();
                    if (extra != null) {
                        if (extra.get("taskFlag") != null) {
                            mCourseDetail.setTaskFlag((int) Double.parseDouble(extra.get("taskFlag").toString()));
                        } else {
                            mCourseDetail.setTaskFlag(0);
                        }
                        if (extra.get("realTopicNum") != null) {
                            mCourseDetail.setRealTopicNum((int) Double.parseDouble(extra.get("realTopicNum").toString()));
                        } else {
                            mCourseDetail.setRealTopicNum(0);
                        }
                        if (extra.get("showagainbtn") != null) {
                            mCourseDetail.setShowagainbtn((int) Double.parseDouble(extra.get("showagainbtn").toString()));
                        } else {
                            mCourseDetail.setShowagainbtn(0);
                        }
                        if (extra.get("showjiexibtn") != null) {
                            mCourseDetail.setShowjiexibtn((int) Double.parseDouble(extra.get("showjiexibtn").toString()));
                        } else {
                            mCourseDetail.setShowjiexibtn(0);
                        }
                        if (extra.get("manualCheckFlag") != null) {
                            mCourseDetail.setManualCheckFlag((int) Double.parseDouble(extra.get("manualCheckFlag").toString()));
                        } else {
                            mCourseDetail.setManualCheckFlag(0);
                        }
                        if (extra.get("lastExercise") != null) {
                            NewTopicExeModel mNewTopicExeModel = JsonUtil.json2Bean(JsonUtil.map2Json((Map<String, Object>) extra.get("lastExercise")), new TypeToken<NewTopicExeModel>() {
                            });
                            // The parsed exercise is graded in place, and the results are stored
                            // in each topic's correct flag for later display.
                            mCourseDetail.setNewExe(mNewTopicExeModel);

                            if (mCourseDetail.getNewExe() != null && mCourseDetail.getNewExe().getTopics() != null) {
                                for (NewTopicModel topic : mCourseDetail.getNewExe().getTopics()) {
                                    if (topic.getTopic_type().equals("TOPIC_TYPE_CASE") == true) {
                                        if (topic.getChildren() != null && topic.getChildren().size() > 0) {
                                            for (NewTopicModel topic1 : topic.getChildren()) {
                                                if (topic1.getUser_answer() == null) {
                                                    topic1.setUser_answer("");
                                                } else {
                                                    topic1.setUser_answer(topic1.getUser_answer().trim());
                                                }
                                                topic1.setAnswer(removeHtmlTag(topic1.getAnswer().trim()));
                                                if (topic1.getTopic_type().equals("TOPIC_TYPE_ANSWER") == true) {
                                                    if (mCourseDetail.getManualCheckFlag() == 1) {//手阅打开
                                                        topic1.setCorrect_flag(null);
                                                    } else {
                                                        Pattern p = Pattern.compile("[，。、；？！,.;?!]");
                                                        Matcher m = p.matcher(topic1.getUser_answer());
                                                        Matcher m2 = p.matcher(topic1.getAnswer());
                                                        if (m2.replaceAll("").trim().equals(m.replaceAll("").trim())) {
                                                            topic1.setCorrect_flag(1);
                                                        } else {
                                                            topic1.setCorrect_flag(0);
                                                        }
                                                    }
                                                } else {
                                                    if (topic1.getAnswer().equals(topic1.getUser_answer())) {
                                                        topic1.setCorrect_flag(1);
                                                    } else {
                                                        topic1.setCorrect_flag(0);
                                                    }
                                                }

                                            }
                                        }
                                    } else {
                                        if (topic.getUser_answer() == null) {
                                            topic.setUser_answer("");
                                        } else {
                                            topic.setUser_answer(topic.getUser_answer().trim());
                                        }
                                        topic.setAnswer(removeHtmlTag(topic.getAnswer().trim()));
                                        if (topic.getTopic_type().equals("TOPIC_TYPE_ANSWER") == true) {
                                            if (mCourseDetail.getManualCheckFlag() == 1) {//手阅打开
                                                topic.setCorrect_flag(null);
                                            } else {
                                                Pattern p = Pattern.compile("[，。、；？！,.;?!]");
                                                Matcher m = p.matcher(topic.getUser_answer());
                                                Matcher m2 = p.matcher(topic.getAnswer());
                                                if (m2.replaceAll("").trim().equals(m.replaceAll("").trim())) {
                                                    topic.setCorrect_flag(1);
                                                } else {
                                                    topic.setCorrect_flag(0);
                                                }
                                            }
                                        } else {
                                            if (topic.getAnswer().equals(topic.getUser_answer())) {
                                                topic.setCorrect_flag(1);
                                            } else {
                                                topic.setCorrect_flag(0);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                    // Done only after a successful load, so a failed load leaves the jump request
                    // and class type id untouched for a retry.
                    if (jumpflag > 0) {
                        jumpflag = 0;
                        activity.jumpflag = 0;
                        activity.setClassTypeId(mCourseDetail.getId());
                    }

                    // Recommended courses are requested by course id. Their list is stored on the
                    // detail only when the flag is zero, and a failure does not stop the chain.
                    JsonObject recommendObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
                    recommendObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
                    recommendObject.addProperty("courseId", mCourseDetail.getId());
                    recommendObject.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
                    mNetManager.getApiDataFirstNet("company/getRecommentCourse", recommendObject).subscribe(new YunduoProgressSubscriber<Response<String>>(activity, false) {
                        @Override
                        protected void onHandleSuccess(Response<String> s) {
                            YunduoApiListResult r = null;
                            r = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {
                            });
                            if (r != null && r.getFlag() == 0) {
                                List<CourseBean> rs = r.getData();
                                mCourseDetail.setRecommlist(rs);

                            }

                        }

                        // In RxJava, onError and onComplete do not both fire, so calling
                        // onComplete here lets the resource request and the screen setup go ahead
                        // after a failed recommendation request.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();

                            // The class resources are fetched only to learn whether any exist. A
                            // non-empty list turns on the material tab, and an error again falls
                            // through to onComplete.
                            JsonObject resource = BasicBean.newInstance(activity);
                            resource.addProperty("classTypeId", activity.getClassTypeId());
                            long userId = Setting.getInstance(activity).getUserId();
                            if (userId != -1) {
                                resource.addProperty("userId", userId);
                            }
                            resource.addProperty("token", Setting.getInstance(activity).getToken());
                            resource.addProperty("schoolId", Setting.getInstance(activity).getSchoolId());
                            mNetManager.getApiDataFirstNet("course/getClassResource", resource)
                                    .subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
                                        @Override
                                        protected void onHandleSuccess(Response<String> s) {
                                            YunduoApiListResult r = null;
                                            r = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<MaterialBean>>() {
                                            });
                                            if (r != null && r.getFlag() == 0) {
                                                List<MaterialBean> rs = r.getData();
                                                if (rs != null && rs.size() > 0) {
                                                    hasziliao = true;
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            onComplete();
                                        }

                                        @Override
                                        public void onComplete() {
                                            super.onComplete();


                                            // For company 3213, a bought course first checks the
                                            // user's personal info and may show the dialog with
                                            // DIALOG_FLAG_AGO. The flow continues either way.
                                            if (Setting.getInstance(activity).getCompanyId() == 3213 && CheckUtil.isNotEmpty(mCourseDetail) && mCourseDetail.getBuyFlag() == 1) {
                                                showPersonalDataDialog(mCourseDetail.getComId(), DIALOG_FLAG_AGO);
                                            }

                                            // A meeting always loads its config. Its lesson list
                                            // and watched hours are loaded only once bought. A
                                            // plain course loads its live and face-to-face lessons
                                            // and its video list.
                                            if (mCourseDetail.isMeet()) {
                                                //加载设置信息
                                                queryMeetConfig();
                                                if (CheckUtil.isNotEmpty(mCourseDetail) && mCourseDetail.getBuyFlag() == 1) {
                                                    //加载子课程信息
                                                    queryLiveAndFace();
                                                    //查询已上会议时长
                                                    findStuHasMeetHour();
                                                }
                                            } else {
                                                queryLiveAndFace();
                                                queryVideo();
                                            }
                                            // initTab creates mDetailFragment, which initActivity
                                            // uses without a null check, so tabs are built before
                                            // this direct initActivity call. That call does the
                                            // work when no sub-query was started.
                                            initTab();
                                            initActivity();
                                        }
                                    });


                        }
                    });


                } else {
                    loading(false);
                    notice(result.getMsg());
                    activity.finish();
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                loading(false);
                notice();
                activity.finish();
            }
        });
    }

    //加载会议设置
    private void queryMeetConfig() {
        queryMeetConfiged = false;
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        mNetManager.getApiDataFirstNet("course/queryMeetConfig", object)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        queryMeetConfiged = true;
                        YunduoApiResult<MeetSetBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<MeetSetBean>>() {
                        });
                        setBean = result.getData();
                        if (result.getFlag() == 0) {
                            if (CheckUtil.isNotEmpty(setBean) && CheckUtil.isNotEmpty(setBean.getCompany_function_set())) {
                                DaoSession session = activity.getMDaoSession();
                                // deleteAll and insert run in one DAO transaction, so the stored
                                // function set is replaced as a unit.
                                session.runInTx(new Runnable() {
                                    @Override
                                    public void run() {
                                        session.getMeetFunctionSetBeanDao().deleteAll();
                                        session.getMeetFunctionSetBeanDao().insert(setBean.getCompany_function_set());
                                    }
                                });
                            }

                            initActivity();
                        } else {
                            loading(false);
                            notice(result.getMsg());
                            activity.finish();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        loading(false);
                        notice();
                        activity.finish();
                    }
                });
    }

    /**
     * isTongJi makes initTab send the enter_course analytics event once per presenter, even though
     * tabs may be rebuilt. canJump blocks a second protocol check while one is pending;
     * getProtocol and the error handlers set it back to true.
     */
    boolean isTongJi = false;
    boolean canJump = true;

    /**
     * Runs only when videoFlag is 1; otherwise queryVideoed keeps its value and the video list
     * stays as it was.
     */
    private void queryVideo() {
        if (mCourseDetail.getVideoFlag() == 1) {//表示有视频
            if (mCourseDetail.getVideoFlag() == 1) {
                queryVideoed = false;
                JsonObject object = BasicBean.newInstance(activity);
                object.addProperty("token", Setting.getInstance(activity).getToken());
                object.addProperty("classTypeId", activity.getClassTypeId());
                if (Setting.getInstance(activity).getUserId() != -1) {
                    object.addProperty("userId", Setting.getInstance(activity).getUserId());
                }
                mNetManager.getApiData("course/queryCourseVideoListNew", object, CacheMode.NO_CACHE)
                        .subscribe(new BaseSubscriber<Response<String>>() {
                            @Override
                            protected void onHandleSuccess(Response<String> response) {
                                queryVideoed = true;
                                videoListResult = JsonUtil.json2Bean(response.body(), new TypeToken<VideoListResult<VideoCourseBean>>() {
                                });
                                if (videoListResult.getFlag() == 0) {
                                    // The chapter list replaces video. autoPlayNext, cacheDownload
                                    // and the lecture lookup all read from it.
                                    video = videoListResult.getData();
                                    initActivity();
                                } else {
                                    loading(false);
                                    notice(videoListResult.getMsg());
                                    activity.finish();
                                }
                            }

                            @Override
                            protected void onHandleError(Throwable e) {
                                loading(false);
                                notice();
                                activity.finish();
                            }
                        });
            }
        }
    }

    private void queryLiveAndFace() {
        // The lesson list is requested only if at least one of faceFlag and liveFlag is 1.
        if (!mCourseDetail.getFaceFlag().equals(1) && !mCourseDetail.getLiveFlag().equals(1)) {
            return;//直播面授任意有标识，则调用接口
        }
        queryLiveAndFaced = false;
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        object.addProperty("classTypeId", activity.getClassTypeId());
        if (Setting.getInstance(activity).getUserId() != -1) {
            object.addProperty("userId", Setting.getInstance(activity).getUserId());
        }
        activity.getMNetManager().getApiData("course/queryCourseLiveAndFaceList", object, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                queryLiveAndFaced = true;
                YunduoApiListResult<LiveFace> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<LiveFace>>() {
                });
                if (result.getFlag() == 0) {
                    liveFaceMsg = result.getMsg();
                    List<LiveFace> liveFaces = result.getData();
                    // Fresh lists are built each time, so a reload does not append to lessons from
                    // a previous response.
                    live = new ArrayList<>();
                    face = new ArrayList<>();
                    if (CheckUtil.isNotEmpty(liveFaces)) {
                        for (int i = 0; i < liveFaces.size(); i++) {
                            // Only the exact teach type TEACH_METHOD_FACE goes to face. Every
                            // other type, including an unknown one, is counted as live.
                            if (liveFaces.get(i).getTeachType().equals(
                                    "TEACH_METHOD_FACE")) {
                                face.add(liveFaces.get(i));
                            } else {
                                live.add(liveFaces.get(i));
                            }
                        }
                    }
                    initActivity();
                } else {
                    loading(false);
                    notice(result.getMsg());
                    activity.finish();
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                loading(false);
                notice();
                activity.finish();
            }
        });
    }

    //查询已上会议时长
    private void findStuHasMeetHour() {
        findStuHasMeetHoured = false;
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        object.addProperty("classTypeId", activity.getClassTypeId());
        object.addProperty("classModuleNoId", mCourseDetail.getMeet_moduleNoId());
        object.addProperty("stuId", Setting.getInstance(activity).getStuId());
        activity.getMNetManager().getApiDataFirstNet("course/findStuHasMeetHour", object).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                findStuHasMeetHoured = true;
                YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                });
                if (result.getFlag() == 0) {
                    JsonObject json = result.getData();
                    // A missing or empty hasMeetHour array saves nothing, but still counts as done
                    // for initActivity.
                    JsonArray array = json.getAsJsonArray("hasMeetHour");
                    if (CheckUtil.isNotEmpty(array)) {
                        List<TeacherHourBean> teacherHourBeans = JsonUtil.json2List(array.toString(), new TypeToken<List<TeacherHourBean>>() {
                        });
                        if (CheckUtil.isNotEmpty(teacherHourBeans)) {
                            for (TeacherHourBean bean : teacherHourBeans) {
                                // Every returned entry is marked as attended before
                                // SqlUtil.saveHasMeetHour stores the list.
                                bean.setIsHasMeetHour(1);
                            }
                            SqlUtil.saveHasMeetHour(activity.getMDaoSession(), teacherHourBeans);
                        }
                    }
                    initActivity();
                } else {
                    loading(false);
                    notice(result.getMsg());
                    activity.finish();
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                loading(false);
                notice();
                activity.finish();
            }
        });
    }

    /**
     * Places a zero-price order for comId. On flag 0 it marks the course bought locally and reruns
     * the full getOnlineData chain, so the tabs are rebuilt with the bought layout. On failure it
     * shows the server message.
     */
    public void buyZero(int comId) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        object.addProperty("comId", comId);
        object.addProperty("userId", Setting.getInstance(activity).getUserId());
        mNetManager.getApiData("payOrder/makeOrderZero", object, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                JsonObject json = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                });
                if (json.get("flag").getAsInt() == 0) {
                    notice("加入成功");
                    mCourseDetail.setBuyFlag(1);
                    getOnlineData();
                } else {
                    notice(json.get("msg").getAsString());
                }
            }
        });
    }

    /**
     * Called after the main load and after each sub-query response. The last call that finds all
     * the needed flags set hides the dialog and fills the fragments and the activity; earlier
     * calls do nothing. Nothing happens before a detail exists.
     */
    private void initActivity() {
        if (CheckUtil.isEmpty(mCourseDetail)) {
            return;
        }
        // A meeting needs the config, detail, lesson list and attended hours. mLiveFragment exists
        // only for bought meetings, hence the null check.
        if (mCourseDetail.isMeet()) {
            if (queryMeetConfiged
                    && courseDetailed
                    && queryLiveAndFaced
                    && findStuHasMeetHoured) {
                loading(false);
                if (CheckUtil.isNotEmpty(mLiveFragment)) {
                    mLiveFragment.setData(live, liveFaceMsg);
                }
                mDetailFragment.setData(mCourseDetail);
                activity.setCourseDetail(mCourseDetail);

            }
        } else {
            // A plain course needs the detail, the lesson list and the videos. The directory
            // fragment exists only when some lesson flag is set, and after filling it its video
            // status is refreshed.
            if (courseDetailed && queryLiveAndFaced && queryVideoed) {
                loading(false);
                if (CheckUtil.isNotEmpty(mDirectoryFragment)) {
                    mDirectoryFragment.setData(mCourseDetail, live, face, video, liveFaceMsg);
                }
                mDetailFragment.setData(mCourseDetail);
                activity.setCourseDetail(mCourseDetail);
                if (CheckUtil.isNotEmpty(mDirectoryFragment)) {
                    mDirectoryFragment.refreshVideoStatus();
                }
            }
        }
    }

    /**
     * Builds three parallel lists: fragments, titles, and tags, where the tags are the string
     * resource ids that getCurrentTabTag and the hint switch compare against. Every call creates
     * new fragment instances and reassigns the fragment fields.
     */
    public void initTab() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        List<Object> tabTags = new ArrayList<>();
        if (CheckUtil.isEmpty(mCourseDetail)) {
            return;
        }
        // The entry analytics event carries the course id and name and is sent only on the first
        // tab build.
        if (!isTongJi) {
            isTongJi = true;
            Map<String, Object> tongjiDate = new HashMap<>();
            tongjiDate.put("course_ID", mCourseDetail.getId());
            tongjiDate.put("course_name", mCourseDetail.getName());
            AnalysysAgent.track(activity, "enter_course", tongjiDate);
            AnalysysAgent.setUploadNetworkType(255);
        }


        if (mCourseDetail.isMeet()) {

            // A bought meeting shows details and its record list, then materials when any exist,
            // then exam results when chengji is non-empty. An unbought meeting shows only details
            // and teachers.
            if (mCourseDetail.getBuyFlag() == 1) {
                //会议详情
                fragments.add(mDetailFragment = MeetDetailFragment.newInstance(activity));
                titleList.add(res.getString(R.string.meet_tab_detail));
                tabTags.add(R.string.meet_tab_detail);

                fragments.add(mLiveFragment = MeetLiveFragment.newInstance(activity, 1002));
                titleList.add(res.getString(R.string.meet_tab_recordlist));
                tabTags.add(R.string.meet_tab_recordlist);


                // hasziliao is set during the resource request that ends just before this method
                // runs in the load chain.
                if (hasziliao) {
                    fragments.add(MaterailFragment.newInstance(activity.getClassTypeId()));
                    titleList.add(res.getString(R.string.meet_tab_material));
                    tabTags.add(R.string.meet_tab_material);
                }

                if (mCourseDetail.getChengji() != null && mCourseDetail.getChengji().length() > 0) {
                    mChengjiFragment = CourseChengjiFragment.newInstance(activity);
                    mChengjiFragment.initData(mCourseDetail);
                    fragments.add(mChengjiFragment);
                    titleList.add(res.getString(R.string.meet_tab_kaoshi));
                    tabTags.add(R.string.meet_tab_kaoshi);
                }

            } else {
                //会议详情
                fragments.add(mDetailFragment = MeetDetailFragment.newInstance(activity));
                titleList.add(res.getString(R.string.meet_tab_detail));
                tabTags.add(R.string.meet_tab_detail);

                //会议讲师
                fragments.add(mTearchersFragment = MeetTeachersFragment.newInstance(activity));
                titleList.add(res.getString(R.string.meet_tab_tearchers));
                tabTags.add(R.string.meet_tab_tearchers);

            }


        } else {

            //课程详情
            fragments.add(mDetailFragment = MeetDetailFragment.newInstance(activity));
            titleList.add(res.getString(R.string.meet_tab_detail));
            tabTags.add(R.string.meet_tab_detail);
            //如果面授直播录播存在，加载课程目录
            if (mCourseDetail.getFaceFlag().equals(1) || mCourseDetail.getLiveFlag().equals(1) || mCourseDetail.getVideoFlag().equals(1)) {
                //课程目录
                fragments.add(mDirectoryFragment = MeetDirectoryFragment.newInstance(activity));
                // The directory tab is added only if at least one of faceFlag, liveFlag and
                // videoFlag is 1. Without it, mDirectoryFragment stays unset or keeps its previous
                // instance.
                titleList.add(res.getString(R.string.meet_tab_directoy));
                tabTags.add(R.string.meet_tab_directoy);
            }

            // For plain courses, materials and exam results appear only after purchase, after the
            // details and directory tabs.
            if (mCourseDetail.getBuyFlag() == 1) {
                //会议资料
                if (hasziliao) {
                    fragments.add(MaterailFragment.newInstance(activity.getClassTypeId()));
                    titleList.add(res.getString(R.string.meet_tab_material));
                    tabTags.add(R.string.meet_tab_material);
                }
                if (mCourseDetail.getChengji() != null && mCourseDetail.getChengji().length() > 0) {
                    mChengjiFragment = CourseChengjiFragment.newInstance(activity);
                    mChengjiFragment.initData(mCourseDetail);
                    fragments.add(mChengjiFragment);
                    titleList.add(res.getString(R.string.meet_tab_kaoshi));
                    tabTags.add(R.string.meet_tab_kaoshi);
                }
            }
        }


        // The adapter receives the lists in matching order, so index i of fragments, titleList and
        // tabTags describes the same tab.
        BasePagerAdapter adapter = new BasePagerAdapter(
                activity.getSupportFragmentManager(),
                fragments,
                titleList,
                tabTags);

        activity.initData(adapter);
    }

    //视频播放
    public void onVideoClick(VideoCourseBean course, YunduoLecture lecture, boolean isAuto) {
        // Refreshes the stored marquee notice on every video click, independent of whether
        // playback goes ahead.
        getHttpMarqueeData();
        // Only unbought courses are gated. Free flag 1 uses the user_see_auth setting and free
        // flag 2 uses test_listen_auth. LAND_USERS requires a login, and a user id of -1 means
        // nobody is logged in.
        if (mCourseDetail.getBuyFlag() != 1) {
            if (lecture.getFreeFlag() == 1) {
                if (mCourseDetail.getUser_see_auth().equalsIgnoreCase("LAND_USERS")) {
                    if (Setting.getInstance(activity).getUserId() == -1) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                }
            } else if (lecture.getFreeFlag() == 2) {
                if (mCourseDetail.getTest_listen_auth().equalsIgnoreCase("LAND_USERS")) {
                    if (Setting.getInstance(activity).getUserId() == -1) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                }
            } else {
                // A lecture that is not free needs a login first. A logged-in user sees an
                // expired-course or buy-first message, and nothing plays.
                if (Setting.getInstance(activity).getUserId() == -1) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else if (mCourseDetail.getNotBuyIsOutDate() == 1) {
                    notice("课程已过期");
                } else {
                    notice("请购买后观看");
                }
                return;
            }
        }

        // Company 3213 goes through the personal-info check, which continues to the protocol check
        // when no dialog is needed. Other companies go to the protocol check directly; 0 marks the
        // video path.
        if (Setting.getInstance(activity).getCompanyId() == 3213) {
            showPersonalDataDialog2(mCourseDetail.getComId(), 0, course, lecture, null);
        } else {
            getProtocolIsAgree(0, course, lecture, null);
        }
    }

    /**
     * A completed local download is played first and ends the flow. Otherwise tests go straight to
     * the study-progress check, and videos first pass course/checkVideoPermission.
     */
    private void videoCanPlay(VideoCourseBean course, YunduoLecture lecture) {
        if (toPlayCacheVD(course, lecture)) {
            return;
        }
        loading(true);
        if ("test".equals(lecture.getFileType())) {
            checkVideoPlayAndCourseTest(course, lecture);
        } else {
            JsonObject object = BasicBean.newInstance(activity);
            object.addProperty("token", Setting.getInstance(activity).getToken());
            object.addProperty("classTypeId", activity.getClassTypeId());
            object.addProperty("moduleId", course.getModuleId());
            object.addProperty("userId", Setting.getInstance(activity).getUserId());
            object.addProperty("lectureId", lecture.getId());
            mNetManager.getApiData("course/checkVideoPermission", object, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleSuccess(Response<String> stringResponse) {
                    JsonObject json = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {
                    });
                    // The outer flag is the request status and the inner data flag is the
                    // permission. A denied permission shows the server's reason.
                    if (json.get("flag").getAsInt() == 0) {
                        if (json.get("data").getAsJsonObject().get("flag").getAsInt() == 0) {
                            checkVideoPlayAndCourseTest(course, lecture);
                            // The early return leaves the progress dialog up;
                            // checkVideoPlayAndCourseTest hides it when its own response arrives.
                            return;
                        } else {
                            notice(json.get("data").getAsJsonObject().get("reason").getAsString());
                        }
                    } else {
                        notice(json.get("msg").getAsString());
                    }
                    loading(false);
                }

                @Override
                protected void onHandleError(Throwable e) {
                    loading(false);
                    notice("网络错误");
                }
            });
        }
    }

    private void checkVideoPlayAndCourseTest(VideoCourseBean course, YunduoLecture lecture) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        object.addProperty("userId", Setting.getInstance(activity).getUserId());
        VideoFileTypeEnum typeEnum = VideoFileTypeEnum.getTypeEnumByName(lecture.getFileType());
        // courseType is 1 for test lectures and 0 for videos, telling the server which check to
        // run.
        int courseType = 0;
        if (VideoFileTypeEnum.FILE_TYPE_TEST == typeEnum) {
            courseType = 1;
        }
        object.addProperty("courseType", courseType);
        object.addProperty("chapterId", course.getId());
        object.addProperty("id", lecture.getId());
        // courseType is reassigned above, so a final copy is needed for the anonymous subscriber
        // to read it.
        final int courType = courseType;
        mNetManager.getApiData("course/checkVideoPlayAndCourseTest", object, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        loading(false);
                        YunduoApiResult<CheckVideoPlayAndCourseTestBean> result
                                = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<CheckVideoPlayAndCourseTestBean>>() {
                        });
                        // For a video, allowContinue decides between playing and the unmet-test
                        // message. For a test, the activity is prepared first, and the test opens
                        // only if allowed. Any exception while reading the bean shows the generic
                        // notice.
                        if (result.getFlag() == 0) {
                            try {
                                CheckVideoPlayAndCourseTestBean bean = result.getData();
                                if (courType == 0) {
                                    if (bean.isAllowContinue()) {
                                        toPlayVideo(course, lecture);
                                    } else {
                                        noticeError("您有未达标测验，请完成测验并达标后继续学习");
                                    }
                                } else {
                                    MeetDetailPresenter.this.activity.prepareTest();
                                    if (bean.isAllowContinue()) {
                                        handleTest(bean, lecture);
                                    } else {
                                        noticeError("不允许本次测验做题");
                                    }
                                }
                            } catch (Exception e) {
                                notice();
                            }

                        } else {
                            notice(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        loading(false);
                        notice("网络错误");
                    }
                });
    }

    public ExaminationManager getExaminationManager() {
       return ExaminationManager.newInstance(activity, activity.getMDaoSession(), mNetManager);
    }

    private void handleTest(CheckVideoPlayAndCourseTestBean bean, YunduoLecture lecture) {
        Intent intent = new Intent(activity, NewTopicAct.class);
        intent.putExtra("sourceType", "course");
        intent.putExtra("title", lecture.getLectureName());
        // The ids pass through string concatenation and Integer.parseInt, so a long value outside
        // the int range throws NumberFormatException here.
        intent.putExtra("testId", Integer.parseInt(lecture.getId() + ""));
        intent.putExtra("uploadScoreFlag", 1);
        intent.putExtra("courseId", Integer.parseInt(activity.getClassTypeId() + ""));
        // Only paper tests pass their pass score and turn on the timeout and score-display flags.
        if ("paper".equals(bean.getTestType())) {
            intent.putExtra("passScore", bean.getTestScore());
            intent.putExtra("timeoutFlag", 1);
            intent.putExtra("showScoreFlag", 1);
        }
        activity.startActivity(intent);
    }

    /**
     * The detail view is reset before playVideo, so the player starts from the activity's default
     * detail layout.
     */
    private void toPlayVideo(VideoCourseBean course, YunduoLecture lecture) {
        activity.reSetDetailShowView();
        playVideo(course, lecture);
    }

    public void playVideo(VideoCourseBean course, YunduoLecture lecture) {
        // When checkNet returns true, playback starts now. When it shows the non-WiFi
        // confirmation, the listener starts the same playback on confirmation. With no network,
        // nothing plays.
        if (checkNet(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.play(course, lecture);
            }
        })) {
            activity.play(course, lecture);
        }
    }

    private boolean toPlayCacheVD(VideoCourseBean course, YunduoLecture lecture) {
        String storageType = lecture.getStorageType();
        VideoStorageTypeEnum typeEnum = VideoStorageTypeEnum.getTypeEnumByName(storageType);
        String vid = "";
        // BLVS storage uses the web video id and CC uses the CC id; any other storage type leaves
        // vid empty, so no local record is looked up.
        switch (typeEnum) {
            case VIDEO_STORAGE_TYPE_BLVS:
                vid = lecture.getWebVideoId();
                break;
            case VIDEO_STORAGE_TYPE_CC:
                vid = lecture.getVideoCcId();
                break;
        }
        // This local canJump is separate from the field of the same name and only carries the
        // local-play result.
        boolean canJump = false;
        if (CheckUtil.isNotEmpty(vid)) {
            DownLoadVideo video = SqlUtil.getDownLoadVideoByVid(activity,
                    activity.getMDaoSession(), lecture.getId(), vid, Setting.getInstance(this.activity).getUserId());
            canJump = toVDPage(video);
        }

        return canJump;
    }


    private boolean toVDPage(DownLoadVideo video) {
        if (CheckUtil.isEmpty(video)) {
            return false;
        }
        // Only a download in COMPLETED state, for a course that is still valid, is played locally.
        // Otherwise the caller falls back to the online checks.
        DownloadState downloadState = DownloadState.getTypeEnumByName(video.getState());
        if (downloadState != DownloadState.COMPLETED) {
            return false;
        }

        if (!mCourseDetail.isDataValid()) {
            return false;
        }

        getSeekToPosition(video.getLessonId());
        VideoStorageTypeEnum typeEnum = VideoStorageTypeEnum.getTypeEnumByName(video.getStorageType());
        // Local play is limited to BLVS and CC files. Any other stored type returns false, and the
        // online path is taken instead.
        boolean canJump = typeEnum == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS
                || typeEnum == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC;
        if (canJump) {
            toNextPlayPage(video);
        }
        return canJump;
    }

    /**
     * Linear search over all chapters' lectures by id. It returns the first match, or null when no
     * lecture matches or no videos are loaded.
     */
    public YunduoLecture getYunduoLectureByLeid(long leid) {
        if (CheckUtil.isEmpty(video)) {
            return null;
        }
        for (VideoCourseBean videoCourseBean : video) {
            List<YunduoLecture> yunduoLectures = videoCourseBean.getLectures();
            if (CheckUtil.isNotEmpty(yunduoLectures)) {
                for (YunduoLecture yl : yunduoLectures) {
                    if (yl.getId() == leid) {
                        return yl;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getSeekToPosition(long leid) {
        YunduoLecture yl = getYunduoLectureByLeid(leid);
        if (CheckUtil.isNotEmpty(yl)) {
            // Zero or a negative study length gives 0, so playback starts from the beginning.
            if (yl.getStudyLength() > 0) {
                return yl.getStudyLength();
            }
        }
        return 0;
    }

    /**
     * Applies the purchase gate to live and face-to-face lessons, then the same personal-info or
     * protocol route as video clicks, with 1 marking the live path.
     */
    public void onLiveClick(LiveFace liveFace) {
        if (mCourseDetail == null) {
            return;
        }

        if (mCourseDetail.getBuyFlag() != 1) {
            if (liveFace.getFreeFlag() == 1) {
                // For free lessons, ALL_USERS passes and LAND_USERS requires a login. Any other
                // auth value also passes, since the switch has no default branch.
                switch (mCourseDetail.getUser_see_auth()) {
                    case "ALL_USERS":
                        break;
                    case "LAND_USERS":
                        if (Setting.getInstance(activity).getUserId() == -1) {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            return;
                        }
                        break;
                }
            } else {
                // A lesson that is not free needs a login first. A logged-in user sees an
                // expired-course or buy-first message, and nothing opens.
                if (Setting.getInstance(activity).getUserId() == -1) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else if (mCourseDetail.getNotBuyIsOutDate() == 1) {
                    notice("课程已过期");
                } else {
                    notice("请购买后观看");
                }
                return;
            }
        }

        if (Setting.getInstance(activity).getCompanyId() == 3213) {
            showPersonalDataDialog2(mCourseDetail.getComId(), 1, null, null, liveFace);
        } else {
            getProtocolIsAgree(1, null, null, liveFace);
        }
    }

    private NormalCourseLive mCourseLive;

    public void getProtocolIsAgree(int from, VideoCourseBean courseBean, YunduoLecture lecture, LiveFace liveFace) {
        // Signing is required only when protocol config is nonzero, the protocol is not yet
        // agreed, a protocol config exists, its status is nonzero and its use time is 1. Any other
        // combination keeps the value 1.
        int protocalHasAgree = 1;
        if (!(mCourseDetail.getProtocolConfig() == 0)) {
            if (!(mCourseDetail.getProtocolIsAgree() == 1)) {
                if (CheckUtil.isNotEmpty(mCourseDetail.getCourseProtocolConfig())) {
                    ProtocalBean pb = mCourseDetail.getCourseProtocolConfig();
                    if (pb.getStatus() != 0) {
                        if (pb.getUseTime() == 1) {
                            protocalHasAgree = 0;
                        }
                    }
                }
            }
        }
        // Free content never needs a signed protocol: video free flags 1 or 2, or live free flag
        // 1.
        boolean mianfei = false;
        if (from == 0) {
            mianfei = lecture.getFreeFlag() == 1 || lecture.getFreeFlag() == 2;
        } else {
            mianfei = from == 1 && liveFace.getFreeFlag() == 1;
        }

        if (mianfei) {
            protocalHasAgree = 1;
        }

        // An unsigned protocol sends the user to the protocol flow, and the click is not replayed
        // afterwards. Otherwise a video goes on to the permission checks, and a live lesson goes
        // to NormalCourseLive with the class type id.
        if (protocalHasAgree == 0) {
            //不同意协议
            payOrdercheckHasProtocal(mCourseDetail);
        } else {
            if (from == 0) {
                videoCanPlay(courseBean, lecture);
            } else {
                mCourseLive.toLiveOrReplay(liveFace, activity.getClassTypeId());
            }
        }

    }

    public void payOrdercheckHasProtocal(CourseBean courseBean) {//先检测是否存在协议
        // canJump blocks overlapping checks. It is cleared here and restored on error here, or
        // when getProtocol's request ends.
        if (!canJump) {
            return;
        }
        canJump = false;
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        object.addProperty("id", courseBean.getOrderId());
        mNetManager.postApiDataNoCache("payOrder/checkHasProtocal", object).subscribe(new YunduoProgressSubscriber<Response<String>>(activity, true) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                Logger.json(stringResponse.body());
                YunduoApiResult<CheckHasProtocalBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<CheckHasProtocalBean>>() {
                });
                if (result.getFlag() == 0) {
                    if (CheckUtil.isNotEmpty(result.getData())) {
                        //存在协议,调用接口获取内容及信息

                        int productId = 0;
                        String protocolTpe = "";
                        // Type 1 signs for a package: the course's own package id if positive,
                        // else the activity's. Any other type signs for the course by its class
                        // type id, cast to int.
                        if (result.getData().getProtocol().getType() == 1) {//套餐
                            productId = courseBean.getClassPackageId() > 0 ? courseBean.getClassPackageId() : activity.getCoursePkgId();
                            protocolTpe = "classPackage";
                        } else {
                            productId = (int) activity.getClassTypeId();
                            protocolTpe = "course";
                        }
                        // An order id of 0 is sent to getProtocol as -1.
                        long orderId = 0;
                        if (courseBean.getOrderId() != 0) {
                            orderId = courseBean.getOrderId();
                        } else {
                            orderId = -1;
                        }
                        getProtocol(courseBean.getProtocolId(), productId, protocolTpe, orderId);
                    }
                } else {
                    ToastUtil.showStringToast(activity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Re-enables clicks when the check request fails.
                canJump = true;
            }
        });
    }

    public void getProtocol(long protocolId, int productId, String productType, long orderId) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        object.addProperty("schoolId", Setting.getInstance(activity).getSchoolId());
        object.addProperty("userId", Setting.getInstance(activity).getUserId());
        object.addProperty("protocolId", protocolId);
        object.addProperty("productId", productId);
        object.addProperty("productType", productType);
        object.addProperty("orderId", orderId);
        mNetManager.postApiDataNoCache("course/getSignProtocol", object).subscribe(new YunduoProgressSubscriber<Response<String>>(activity, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                canJump = true;
            }

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<GetProtocalBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<GetProtocalBean>>() {
                });
                if (result.getFlag() == 0) {
                    // On success the protocol screen opens with the protocol id, product type,
                    // product id, order id and the returned bean. canJump is restored whatever the
                    // flag was.
                    ToastUtil.showToast(activity, R.string.course_protocol_hint);
                    GetProtocalBean bean = result.getData();
                    Intent intent = new Intent(activity, ProtocolActivity.class);
                    intent.putExtra("key_protocolId", protocolId);
                    intent.putExtra("key_producttype", productType);
                    intent.putExtra("key_productid", productId);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("bean", bean);
                    activity.startActivity(intent);
                } else {
                    activity.noticeError(result.getMsg());
                }
                canJump = true;
            }
        });
    }

    protected void noticeError(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean checkNet(View.OnClickListener onClickListener) {
        // isWifi -1 means no network, and 1 is treated as a non-WiFi connection. Unless non-WiFi
        // play is allowed in settings, the shared confirm dialog asks first, and the method
        // returns false so the caller waits for the listener.
        if (DeviceInfoManager.getInstance(activity).isWifi() == -1) {
            notice("无网络");
            return false;
        } else {
            if (!Setting.getInstance(activity).isUnWifiPlay()) {
                if (DeviceInfoManager.getInstance(activity).isWifi() == 1) {
                    mConfirmDialog.setText("确认在非WIFI网络下播放吗");
                    mConfirmDialog.setOnclick(onClickListener);
                    mConfirmDialog.show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Created in the constructor and driven through loading(); public so other classes can reach
     * the same dialog.
     */
    public ProgressDialog mDialog;

    public void buy() {
        if (CheckUtil.isEmpty(mCourseDetail)) {
            return;
        }
        // A real price of 0 goes to the free-order request; any other price checks for a protocol
        // before the pay screen.
        if (mCourseDetail.getRealPrice() == 0) {
            buyZero(mCourseDetail.getComId());
        } else {//立即购买
            payOrdercheckHasProtocal(mCourseDetail, (int) activity.getClassTypeId(), "course");
        }
    }

    public void payOrdercheckHasProtocal(final CourseBean courseBean, final int productId, final String productType) {//先检测是否存在协议
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        object.addProperty("id", courseBean.getOrderId());
        mNetManager.postApiDataNoCache("payOrder/checkHasProtocal", object).subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                Logger.json(stringResponse.body());
                YunduoApiResult<CheckHasProtocalBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<CheckHasProtocalBean>>() {
                });
                if (result.getFlag() == 0) {
                    // The pay screen opens only when the check returns data, carrying the comId as
                    // a string.
                    if (CheckUtil.isNotEmpty(result.getData())) {
                        Intent intent = new Intent(activity, PayNewActivity.class);
                        intent.putExtra("comId", courseBean.getComId().toString());
                        activity.startActivity(intent);
                    }
                } else {
                    ToastUtil.showStringToast(activity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void refreshVideoStatus() {
        mDirectoryFragment.refreshVideoStatus();
    }

    public void showPersonalDataDialog(final int comId, final int flag) {
        // A comId of -1 skips the check. A response flag of 0 shows the personal-info dialog with
        // the given flag; otherwise nothing more happens.
        if (comId == -1) {
            return;
        }
        final JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance(activity).getToken());
        jsonObject.addProperty("companyId", Setting.getInstance(activity).getCompanyId());
        jsonObject.addProperty("comId", comId);
        jsonObject.addProperty("userId", Setting.getInstance(activity).getUserId());
        mNetManager.getApiData("shenhai/checkInfoComplete", jsonObject, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> s) {
                JsonObject json = JsonUtil.json2Bean(s.body(), new TypeToken<JsonObject>() {
                });
                if (CheckUtil.isNotEmpty(json) && json.get("flag").getAsInt() == 0) {
                    showDialog(flag);
                }
            }
        });
    }

    public void showPersonalDataDialog2(final int comId, final int from, final VideoCourseBean courseBean, final YunduoLecture lecture, final LiveFace liveFace) {
        if (comId == -1) {
            return;
        }
        final JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance(activity).getToken());
        jsonObject.addProperty("companyId", Setting.getInstance(activity).getCompanyId());
        jsonObject.addProperty("comId", comId);
        jsonObject.addProperty("userId", Setting.getInstance(activity).getUserId());
        mNetManager.getApiData("shenhai/checkInfoComplete", jsonObject, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> s) {
                JsonObject json = JsonUtil.json2Bean(s.body(), new TypeToken<JsonObject>() {
                });
                // A flag of 0 shows the dialog with flag 1 and stops the click. Any other parsed
                // response continues to the protocol check with the original video or live
                // arguments.
                if (CheckUtil.isNotEmpty(json) && json.get("flag").getAsInt() == 0) {
                    showDialog(1);
                } else {
                    if (from == 0) {
                        getProtocolIsAgree(from, courseBean, lecture, null);
                    } else {
                        getProtocolIsAgree(from, null, null, liveFace);
                    }
                }
            }
        });
    }

    private void showDialog(int flag) {
        // mConfirmDialog is shared with checkNet, so an open dialog is left as is rather than
        // overwritten.
        if (mConfirmDialog.isShowing()) {
            return;
        }
        String str48 = activity.getString(R.string.shenhai_dialog_content_48);
        String title = activity.getString(R.string.shenhai_dialog_title);
        String content = activity.getString(R.string.shenhai_dialog_content);
        String left = activity.getString(R.string.shenhai_dialog_left);
        String right = activity.getString(R.string.shenhai_dialog_right);
        // Flag 0 picks the content_48 text, and any other value the general content. The right
        // button opens the user-info editor and closes the dialog.
        if (flag == 0) {
            mConfirmDialog.setText(title, str48);
        } else {
            mConfirmDialog.setText(title, content);
        }

        mConfirmDialog.setLeftBtnText(left);
        mConfirmDialog.setRightBtnText(right);
        mConfirmDialog.setTextSize(18, 14, 16, 18);
        mConfirmDialog.setTextColor(R.color.black, R.color.gray_two, R.color.gray_two, R.color.theme);
        mConfirmDialog.setOnCancelClick(v -> {
            mConfirmDialog.dismiss();
        });
        mConfirmDialog.setOnclick(v -> {
            activity.startActivity(new Intent(activity, ModifyUserInfoActivity.class));
            mConfirmDialog.dismiss();
        });
        mConfirmDialog.show();
    }

    //获取滚动公告
    public void getHttpMarqueeData() {
        JsonObject object = BasicBean.newInstance(baseActivity);
        object.addProperty("token", Setting.getInstance(baseActivity).getToken());
        mNetManager.getApiData("company/marquee", object)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<MarqueeBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<MarqueeBean>>() {
                        });
                        if (CheckUtil.isNotEmpty(result) && result.getFlag() == 0 && CheckUtil.isNotEmpty(result.getData())) {
                            MarqueeBean bean = result.getData();
                            mDaoSession.getMarqueeBeanDao().deleteAll();
                            mDaoSession.getMarqueeBeanDao().insertOrReplace(bean);
                        }
                    }
                });
    }


}
