/*
 * Lists the current user's finished exercise records for one exercise type, passed in through the
 * arguments, and offers review or redo for each. Each time the fragment becomes visible,
 * getNetData runs. For the paper type it first requests grade records from
 * tiku/queryUserRecordGrade; every path then reaches getData. getData reads the local database on
 * a new thread into the data field, and fillData then hands that data to the adapter on the main
 * thread. isGetData allows only one load until a TopicBackEvent, a load error or view destruction
 * clears it. Item clicks open an ExamDialog whose two buttons lead to toAnalysisPage or
 * toCreateBatch.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.QueryUserRecordGradeBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.SubjectCommonUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.SubjectHistoryActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.activity.TopicOptionConfigActivity;
import com.dravadex.yunduoketang.view.adapter.SubjectHistoryAdapter;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.TopicBackEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectHistoryFragment extends BaseFragment {




    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isVisible) {
        // The first visibility is handled like any later one.
        onUserVisible();
    }

    @Override
    public void onUserVisible() {
        // Runs on every visibility; the isGetData flag in getData stops repeated local reloads
        // until it is cleared.
        getNetData();
    }

    @Override
    public void onUserInvisible() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTopicBackEvent(TopicBackEvent event) {
            // Clearing the flag lets the next visibility reload the records after a TopicBackEvent
            // has been posted.
            isGetData=false;
    }

    /**
     * 获取数据
     */
    public void getNetData(){
        // Skips loading while the list view is not yet bound.
        if(CheckUtil.isEmpty(mSubjectHistoryView)){
            return;
        }
        // Only the paper type needs grade records; other types go straight to the local query.
        if(typeEnum!= ExerciseTypeEnum.EXERCISE_TYPE_PAPER){
            getData();
            return ;
        }
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance(activity).getToken());
        jsonObject.addProperty("userId",  Setting.getInstance(activity).getUserId());
        jsonObject.addProperty("subjectId", activity.getSubjectId());
        jsonObject.addProperty("companyid", Setting.getInstance(activity).getCompanyId());
        activity.getMNetManager().getApiDataFirstNet("tiku/queryUserRecordGrade",jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiListResult<QueryUserRecordGradeBean> result= JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<QueryUserRecordGradeBean>>(){});
                        // Flag 0 means success. The grades are stored before getData runs, so
                        // fillData can pass them to the adapter.
                        if(result.getFlag()== 0){
                            queryUserRecordGradeBeanList=result.getData();
                            getData();
                        }else {
                            // On a non-zero flag only the message is shown, and getData is not
                            // called from this path.
                            noticeError(result.getMsg());
                        }
                    }
                    @Override
                    protected void onHandleError(Throwable t) {
                        super.onHandleError(t);
                        // A network failure still loads the local records, with
                        // queryUserRecordGradeBeanList keeping its earlier value (null at first).
                        getData();
                    }
                });
    }

    /**
     * 获取做题记录
     */
    Disposable taskDisposable=null;
    /**
     * Set when a load starts. It stays true after a successful completion and is cleared only by
     * TopicBackEvent, onError or onDestroyView.
     */
    boolean isGetData=false;
    public void getData(){
        if(isGetData){
            return;
        }
        isGetData=true;
        // The emitter never calls onNext; the result travels through the data field, and
        // onComplete is the signal.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                List<String> types=new ArrayList<>();
                types.add(typeEnum.getName());
                // The query uses a one-element type list for this fragment's type, the user id
                // cast to int and the activity's subject.
                List<TikuUserExerciseNet> datas = SqlUtil.getFinshUserExerciseByType(activity.getYunduoSubjectDaoSession(), activity.getDaoSession(),
                        (int)Setting.getInstance(activity).getUserId(),types,activity.getSubjectId());
                data=datas;
                emitter.onComplete();
            }
        }). observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept so onDestroyView can cancel a load that is still
                        // running.
                        taskDisposable=d;
                        activity.showProgressDialog(typeEnum);
                    }

                    @Override
                    public void onNext(String tresponse) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the flag so a later visibility can retry.
                        isGetData=false;
                        activity.hideProgressDialog(typeEnum);
                    }

                    @Override
                    public void onComplete() {
                      fillData();
                      activity.hideProgressDialog(typeEnum);
                    }
                });
    }
    /**
     * Written on the worker thread and read by fillData on the main thread after onComplete.
     */
    List<TikuUserExerciseNet> data;
    SubjectHistoryActivity activity;
    ExerciseTypeEnum typeEnum;
    SubjectHistoryAdapter adapter;
    @BindView(R.id.my_course_empty) EmptyHintView emptyView;
    /**
     * Default topic count for a quick batch; jumpQuickTopic overwrites it with the config value
     * when a config row exists.
     */
    int topic_num=15;
    EventBus eventBus;
    @BindView(R.id.subject_history_view) RecyclerView mSubjectHistoryView;
    /**
     * Only typeEnum goes into the Bundle, under "typeEnum"; initView reads it back and takes the
     * activity from getActivity.
     */
    public static SubjectHistoryFragment newInstance(SubjectHistoryActivity activity , ExerciseTypeEnum typeEnum) {
        SubjectHistoryFragment fragment = new SubjectHistoryFragment();
        /* 传递的数据 */
        Bundle bundle = new Bundle();
        bundle.putSerializable("typeEnum", typeEnum);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Stays null until a paper-type grade request succeeds.
     */
    List<QueryUserRecordGradeBean> queryUserRecordGradeBeanList=null;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_subject_history);
        ButterKnife.bind(this, mContentView);
        // The host must be a SubjectHistoryActivity, or this cast throws a ClassCastException.
        activity= (SubjectHistoryActivity) getActivity();
        Bundle bundle = getArguments();
        if(CheckUtil.isNotEmpty(bundle)){
            typeEnum= (ExerciseTypeEnum) BundleUtil.getSerializableFormBundle(bundle,"typeEnum");
        }
        eventBus=EventBus.getDefault();
        // Registers for TopicBackEvent; onDestroyView unregisters.
        eventBus.register(this);
        mSubjectHistoryView.setLayoutManager(new LinearLayoutManager(activity));
        adapter=new SubjectHistoryAdapter(activity);
        mSubjectHistoryView.setAdapter(adapter);
        mSubjectHistoryView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.LTGRAY)
                .size(1).margin(5,5)
                .build());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TikuUserExerciseNet te= (TikuUserExerciseNet) adapter.getItem(position);
                //判断是否为真题模拟且未批改
                if(ExerciseTypeEnum.getTypeEnumByName(te.getExerciseType())==ExerciseTypeEnum.EXERCISE_TYPE_PAPER&&
                        SubjectCommonUtil.getTikuUserExerciseNetCommentStatusValue(te)==0){
                    return ;
                }
                // A record that fails the database check shows a toast and opens no dialog.
                if(!SqlUtil.checkTikuUserExerciseNetValide(activity.getDaoSession(),activity.getYunduoSubjectDaoSession(),te)){
                    ToastUtil.showStringToast(activity,"做题记录有误");
                    return;
                }
                // useTime is multiplied by 1000 before formatting, so a value of 90 is passed as
                // 90000.
                String content="该试卷已经做完，耗时"+ DateUtil.getMediaPlayerDuration(te.getUseTime().intValue()*1000);
                ExamDialog examDialog=new ExamDialog(activity);
                // Each button dismisses the dialog before navigating: the left one opens the
                // analysis, the right one redoes the exercise.
                examDialog.setContent(content).setLeft("查看解析").setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog examDialog) {
                          examDialog.dismiss();
                          toAnalysisPage(te);
                    }
                }).setRight("重新做题").setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog examDialog) {
                        examDialog.dismiss();
                        toCreateBatch(te);
                    }
                }).show();
            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销EventBus
        if(CheckUtil.isNotEmpty(eventBus)&&eventBus.isRegistered(this)){
            eventBus.unregister(this);
        }
        // Cancels a running load and clears the flag and progress dialog so they are not left set;
        // any exception here is ignored.
        if(CheckUtil.isNotEmpty(taskDisposable)){
            try{
                taskDisposable.dispose();
                taskDisposable=null;
                isGetData=false;
                activity.hideProgressDialog(typeEnum);
            }catch (Exception e){

            }

        }

    }

    void fillData() {
        if(CheckUtil.isEmpty(mSubjectHistoryView)){
            return ;
        }
        // Grade records are passed only for the paper type.
        if(typeEnum== ExerciseTypeEnum.EXERCISE_TYPE_PAPER){
            adapter.setQueryUserRecordGradeBeanList(queryUserRecordGradeBeanList);
        }
        adapter.setTypeEnum(typeEnum);
        adapter.setNewData(data);

        // The adapter's item count decides whether the list or the empty hint is shown.
        if(adapter.getItemCount()>0){
            mSubjectHistoryView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else {
            mSubjectHistoryView.setVisibility(View.GONE);
            showEmptyHintView();
        }


    }

    private void showEmptyHintView() {
        SimplifySpanBuild emptySp = new SimplifySpanBuild();
        emptySp.append(new SpecialTextUnit("暂无做题记录."));
        emptyView.setHintContent(emptySp.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 重新做题
     * @param te
     */
    private void toCreateBatch(TikuUserExerciseNet te) {

        // Routes by the record's own exercise type, not the fragment's; types without a case do
        // nothing.
        ExerciseTypeEnum typeEnum=ExerciseTypeEnum.getTypeEnumByName(te.getExerciseType());
        switch (typeEnum){
            case EXERCISE_TYPE_CHAPTER:
                jumpChapterTopic(te);
                break;
            case EXERCISE_TYPE_15:
                jumpQuickTopic();
                break;
            case EXERCISE_TYPE_PAPER:
                createBatchTopic(te);
                break;
        }


    }

    /**
     * Inserts a new in-progress exercise row for the same paper, with batchId taken from the
     * record's exerciseId. The returned row id, cast to int, becomes the exercise id passed to
     * TopicActivity. The paper type comes from the local TikuPaper row.
     */
    private void createBatchTopic(TikuUserExerciseNet te) {
        int batchId=te.getExerciseId();
        TikuUserExercise exercise=new TikuUserExercise();
        exercise.setExerciseId(batchId);
        exercise.setUserId((int) Setting.getInstance(activity).getUserId());
        exercise.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
        exercise.setStartTime(DateUtil.getNow().getTime());
        exercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        exercise.setTotalTopic(te.getTotalTopic());
        exercise.setCategoryId(activity.getTikuId());
        exercise.setSubjectId(activity.getSubjectId());
        exercise.setCompanyId((int) Setting.getInstance(activity).getCompanyId());
        exercise.setTopicMode(2);
        int exerciseId= (int) activity.getDaoSession().getTikuUserExerciseDao().insertOrReplace(exercise);
        TikuPaper tikuPaper=SqlUtil.getTikuPaperById(activity.getYunduoSubjectDaoSession(),batchId);
        Intent intent = new Intent(activity, TopicActivity.class);
        intent.putExtra("MODE",0);
        intent.putExtra("CHAPTERMODE", 2);
        intent.putExtra("BATCHID", batchId);
        intent.putExtra("KEY_EXERCISEID",exerciseId);
        intent.putExtra("BATCHID_ORG", 0);
        intent.putExtra("paper_type",tikuPaper.getPaper_type());
        intent.putExtra("key_title_name", te.getExerciseName());
        intent.putExtra("key_subjectId", activity.getSubjectId());
        intent.putExtra("key_tikuId", activity.getTikuId());
        activity.startActivity(intent);
    }

    /**
     *  快速刷题
     */
    private void jumpQuickTopic() {
        // The topic count comes from the first config row when one exists; otherwise topic_num
        // keeps its current value.
        List<TikuTopicConfig> configs = activity.getDaoSession().getTikuTopicConfigDao().loadAll();
        if(CheckUtil.isNotEmpty(configs)){
            TikuTopicConfig config = configs.get(0);
            topic_num=config.getGetTopicNum();
        }
        // As used below, ids[0] is the batch id and ids[1] the exercise id; an empty result aborts
        // the jump.
        int[] ids=SqlUtil.createQuickBatch(activity,topic_num,activity.getSubjectId());

        if(CheckUtil.isEmpty(ids)){
            return;
        }
        int mBATCHID = ids[0];
        int mEXERCISEID = ids[1];
        Intent intent = new Intent(getContext(), TopicActivity.class);
        intent.putExtra("MODE",0);
        intent.putExtra("CHAPTERMODE", 1);
        intent.putExtra("BATCHID", mBATCHID);
        intent.putExtra("KEY_EXERCISEID",mEXERCISEID);
        // The title defaults to the enum's description and is replaced by the config's quick-test
        // name when that name is non-empty.
        String title= ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc();
        List<TikuTopicConfig> configs15 = activity.getDaoSession().getTikuTopicConfigDao().loadAll();
        if(CheckUtil.isNotEmpty(configs15)){
            TikuTopicConfig config = configs15.get(0);
            if(CheckUtil.isNotEmpty(config.getQuickTestName())){
                title=config.getQuickTestName();
            }

        }
        intent.putExtra("key_title_name",title);
        intent.putExtra("key_subjectId", activity.getSubjectId());
        intent.putExtra("key_tikuId", activity.getTikuId());
        getContext().startActivity(intent);
    }


    /**
     * 章节器专属
     * @param te
     */
    private void jumpChapterTopic(TikuUserExerciseNet te) {
        // A chapter redo opens the option screen with the record's chapter and section instead of
        // starting topics directly.
        Intent intent = new Intent(activity, TopicOptionConfigActivity.class);
        intent.putExtra("key_title_name", te.getExerciseName());
        intent.putExtra("key_chapterid", te.getChapterId());
        intent.putExtra("key_sectionid", te.getSectionId().intValue());
        intent.putExtra("key_subjectId", activity.getSubjectId());
        intent.putExtra("key_tikuId", activity.getTikuId());
        activity.startActivity(intent);
    }
    private void toAnalysisPage(TikuUserExerciseNet te) {
        ExerciseTypeEnum typeEnum=ExerciseTypeEnum.getTypeEnumByName(te.getExerciseType());
        // A local record (isNet 0) is addressed by its local id; any other record uses its
        // remoteId. isNet also goes out as BATCHID_ORG.
        int explevel= te.getIsNet()==0?te.getId().intValue():te.getRemoteId().intValue();
        Intent intent = new Intent(activity, TopicActivity.class);
        // MODE 1 is used here, against MODE 0 in the redo paths.
        intent.putExtra("MODE", 1);
        intent.putExtra("CHAPTERMODE", typeEnum.getCode());
        intent.putExtra("BATCHID", te.getExerciseId());
        intent.putExtra("KEY_EXERCISEID",explevel);
        intent.putExtra("BATCHID_ORG",te.getIsNet());
        intent.putExtra("key_title_name", te.getExerciseName());
        // Subject and tiku ids come from the record itself, unlike the redo paths, which use the
        // activity's ids.
        intent.putExtra("key_subjectId", te.getSubjectId());
        intent.putExtra("key_tikuId", te.getCategoryId());
        activity.startActivity(intent);

    }
}
