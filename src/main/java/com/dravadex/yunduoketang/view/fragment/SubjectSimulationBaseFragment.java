/*
 * Shared base for the simulated-exam fragments: it picks the layout variant, holds the paper list
 * and progress data that subclasses render, and opens TopicActivity for a paper. setData stores
 * the papers, the per-paper exercise map and the list beans, then calls the subclass fillData. A
 * new attempt runs createBatchTopic, which saves a local exercise record, then toNextPage;
 * resuming runs toContinuePage into toNextPage; toCkjxPage opens an existing record. All of these
 * reach the host through subjectPaperTypeBaseActivity, which subclasses set in initView, so
 * initView must have run first.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.app.Activity;
import android.content.Intent;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.net.response.bean.SimulationListBean;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.List;
import java.util.Map;

public abstract class SubjectSimulationBaseFragment extends BaseFragment {
    /**
     * Set by setData and read by the subclasses' fillData.
     */
    List<TikuPaper> exams;
    List<SimulationListBean> simulationListBeanList;
    Map<Integer, TikuUserExerciseNet> userExercisMap;

    public SubjectPaperTypeBaseActivity getSubjectPaperTypeBaseActivity() {
        return subjectPaperTypeBaseActivity;
    }

    /**
     * Assigned by each subclass in initView from getActivity; the database, DAO session, ids and
     * startActivity calls below all go through it.
     */
    public SubjectPaperTypeBaseActivity subjectPaperTypeBaseActivity;

    public List<SimulationListBean> getSimulationListBeanList() {
        return simulationListBeanList;
    }


    /**
     * MODE_TWO gives the pager variant and every other mode the two-column grid variant; each call
     * creates a new fragment.
     */
    public static SubjectSimulationBaseFragment getInstance(ThemeModeEnum themeModeEnum) {
        SubjectSimulationBaseFragment fragment = null;
        switch (themeModeEnum) {
            case MODE_TWO:
                fragment = new SubjectSimulationTwoFragment();
                break;
            default:
                fragment = new SubjectSimulationOneFragment();
                break;
        }
        return fragment;

    }




    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    /**
     * The inputs are stored before fillData, so a subclass that fills later, as initView does,
     * still sees them.
     */
    public void setData(List<TikuPaper> exams, Map<Integer, TikuUserExerciseNet> userExercisMap, List<SimulationListBean> simulationListBeanList) {
        this.exams = exams;
        this.userExercisMap = userExercisMap;
        this.simulationListBeanList = simulationListBeanList;
        fillData();

    }

    public abstract void fillData();


    /**
     * Picks the exercise id by where the record lives: isNet 0 uses the local id, isNet 1 the
     * remote id, and any other value leaves 0. isNet is also passed on as BATCHID_ORG, e.g. a
     * record with isNet 1 and remote id 57 opens with KEY_EXERCISEID 57 and BATCHID_ORG 1.
     */
    public void toContinuePage(TikuUserExerciseNet userExercise, TikuPaper tikuPaper) {
        int userBatchId =0;
        if(userExercise.getIsNet()==0){
            userBatchId = userExercise.getId().intValue();
        }else if(userExercise.getIsNet()==1){
            userBatchId = userExercise.getRemoteId().intValue();
        }
        toNextPage(userBatchId, tikuPaper.getRemote_id(), tikuPaper.getPaper_name(), tikuPaper.getPaper_type(), userExercise.getIsNet());
    }

    /**
     * Starts a fresh attempt at a paper: counts its topics in the subject database and, when there
     * is at least one, saves an in-progress exercise record for the current user and company with
     * start time now and topic mode 2, then opens it. With no topics it only shows a toast that
     * the paper has no questions, and nothing is saved.
     */
    public void createBatchTopic(TikuPaper tikuPaper) {
        int paperId = tikuPaper.getRemote_id();
        int topcNum = SqlUtil.getPaperTopicNum(paperId, getSubjectPaperTypeBaseActivity().getYunduoSubjectDb());
        if (topcNum > 0) {
            TikuUserExercise userExercise = new TikuUserExercise();
            userExercise.setExerciseId(paperId);
            userExercise.setUserId((int) Setting.getInstance(getSubjectPaperTypeBaseActivity()).getUserId());
            userExercise.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
            userExercise.setStartTime(DateUtil.getNow().getTime());
            userExercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
            userExercise.setTotalTopic(topcNum);
            userExercise.setCategoryId(getSubjectPaperTypeBaseActivity().getTikuId());
            userExercise.setSubjectId(getSubjectPaperTypeBaseActivity().getSubjectId());
            userExercise.setCompanyId((int) Setting.getInstance(getSubjectPaperTypeBaseActivity()).getCompanyId());
            userExercise.setTopicMode(2);
            // The id returned by insertOrReplace becomes the exercise id for TopicActivity, and
            // BATCHID_ORG is 0 because the record is local.
            long exerciseId = getSubjectPaperTypeBaseActivity().getDaoSession().getTikuUserExerciseDao().insertOrReplace(userExercise);
            toNextPage((int) exerciseId, paperId, tikuPaper.getPaper_name(), tikuPaper.getPaper_type(), 0);
        } else {
            ToastUtil.showStringToast(getSubjectPaperTypeBaseActivity(), "您选择的试卷内暂无试题");
        }

    }

    /**
     * Opens TopicActivity in MODE 0 with CHAPTERMODE 2, passing the paper id, exercise id, origin
     * flag, paper type, title and the host's subject and tiku ids. It counts the paper's topics
     * again and shows the no-questions toast instead when there are none.
     */
    public void toNextPage(int userExerciseId, int paperId, String titleName, String paper_type, int batchId_org) {
        int topcNum = SqlUtil.getPaperTopicNum(paperId, getSubjectPaperTypeBaseActivity().getYunduoSubjectDb());
        if (topcNum > 0) {
            Intent intent = new Intent(getSubjectPaperTypeBaseActivity(), TopicActivity.class);
            intent.putExtra("MODE", 0);
            intent.putExtra("CHAPTERMODE", 2);
            intent.putExtra("BATCHID", paperId);
            intent.putExtra("KEY_EXERCISEID", userExerciseId);
            intent.putExtra("BATCHID_ORG", batchId_org);
            intent.putExtra("paper_type", paper_type);
            intent.putExtra("key_title_name", titleName);
            intent.putExtra("key_subjectId", getSubjectPaperTypeBaseActivity().getSubjectId());
            intent.putExtra("key_tikuId", getSubjectPaperTypeBaseActivity().getTikuId());
            getSubjectPaperTypeBaseActivity().startActivity(intent);
        } else {
            ToastUtil.showStringToast(getSubjectPaperTypeBaseActivity(), "您选择的试卷内暂无试题");
        }

    }


    /**
     * Opens an existing exercise record in MODE 1, with CHAPTERMODE from the exercise type's code
     * and the title and ids taken from the record rather than from a paper. A user id of zero or
     * less counts as logged out: it shows a login hint, opens LoginActivity and stops.
     */
    public void toCkjxPage(TikuUserExerciseNet userExercise) {
        Activity activity = getSubjectPaperTypeBaseActivity();
        if (Setting.getInstance(activity).getUserId() <= 0) {
            ToastUtil.showToast(activity, R.string.login_after_examine);
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        int userBatchId = 0;
        if(userExercise.getIsNet()==0){
            userBatchId = userExercise.getId().intValue();
        }else {
            userBatchId = userExercise.getRemoteId().intValue();
        }
        ExerciseTypeEnum exerciseTypeEnum = ExerciseTypeEnum.getTypeEnumByName(userExercise.getExerciseType());
        Intent intent = new Intent(getSubjectPaperTypeBaseActivity(), TopicActivity.class);
        intent.putExtra("MODE", 1);
        intent.putExtra("CHAPTERMODE", exerciseTypeEnum.getCode());
        intent.putExtra("BATCHID", userExercise.getExerciseId());
        intent.putExtra("KEY_EXERCISEID", userBatchId);
        intent.putExtra("BATCHID_ORG", userExercise.getIsNet());
        intent.putExtra("key_title_name", userExercise.getExerciseName());
        intent.putExtra("key_subjectId", userExercise.getSubjectId());
        intent.putExtra("key_tikuId", userExercise.getCategoryId());
        getSubjectPaperTypeBaseActivity().startActivity(intent);
    }
}
