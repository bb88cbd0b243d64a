/*
 * Shows one subject's exercise content, lets the user switch subject from a list that takes the
 * place of the content area, and offers a card to resume the last unfinished exercise. Tapping the
 * title toggles between the content and the subject list. Confirming a different subject in the
 * adapter calls onSubJectConfirm, which hides the list and calls refreshView to reload through the
 * base class. The subject id, title view, arrow drawables and DAO sessions live in
 * SubjectPaperTypeBaseActivity and are shared with it. initSimulateLast reads the newest user
 * exercise for the current subject and builds the intent that the continue button starts.
 */
package com.dravadex.yunduoketang.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectPagerPresenter;
import com.dravadex.yunduoketang.view.adapter.SubjectAdapter;
import com.dravadex.yunduoketang.view.fragment.TikuFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.Date;
import java.util.List;

public class SubjectPaperTypeOneActivity extends SubjectPaperTypeBaseActivity implements SubjectAdapter.OnParamsListener
{
    @BindView(R.id.li_content)
    View                        li_content;
    @BindView(R.id.shaixuan_rv)
    RecyclerView                shaixuan_rv;
    @BindView(R.id.content_rl)
    RelativeLayout              content_rl;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView               emptyView;
    @BindView(R.id.li_unfinish)
    LinearLayout                li_unfinish;
    @BindView(R.id.simulate_last_time)
    TextView                    simulate_last_time;
    @BindView(R.id.simulate_last_type)
    TextView                    simulate_last_type;
    @BindView(R.id.simulate_last_name)
    TextView                    simulate_last_name;
    private SubjectAdapter      mSubjectAdapter;
    /**
     * True while the subject list is shown in place of content_rl. clickTitle flips it, and
     * onSubJectConfirm resets it to false when a new subject is chosen.
     */
    boolean                     showshaixuan = false;
    /**
     * Intent that resumes the last unfinished exercise. It is rebuilt on every initSimulateLast
     * call that finds an exercise, and it is read only when the continue button is clicked.
     */
    Intent nextIntent;

    @Override
    public void setSubjectData(List<Subject> disciplineBean)
    {

    }

    @OnClick(R.id.toolbar_left)
    void back()
    {
        finish();
    }

    @OnClick(R.id.title)
    void clickTitle()
    {
        // Flipping the flag first lets one handler open and close the list. The arrow shows up
        // while the list is open and down while it is closed.
        showshaixuan = !showshaixuan;
        if (showshaixuan)
        {
            content_rl.setVisibility(View.GONE);
            shaixuan_rv.setVisibility(View.VISIBLE);
            mTitle.setCompoundDrawables(null, null, mUp, null);
        }
        else
        {
            content_rl.setVisibility(View.VISIBLE);
            shaixuan_rv.setVisibility(View.GONE);
            mTitle.setCompoundDrawables(null, null, mDown, null);
        }
    }

    @Override
    public void onSubJectConfirm(Subject data)
    {
        
        // Picking the subject that is already current does nothing, and the list stays open. If
        // the current id is 5, choosing 5 returns here. Choosing 7 sets the id to 7, closes the
        // list and reloads.
        if (mSubjectId == data.getSubjectId())
        {
            return;
        }
        mSubjectId = data.getSubjectId();
        showshaixuan = false;
        content_rl.setVisibility(View.VISIBLE);
        shaixuan_rv.setVisibility(View.GONE);
        mTitle.setCompoundDrawables(null, null, mDown, null);
        // The id is stored before refreshView runs, so a second confirm of 7 returns early.
        refreshView(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_paper_type_one);
        // Binding must come before initViewPager and initView, because they use the bound view
        // fields.
        ButterKnife.bind(this);
        initViewPager();
        initView();
        shaixuan_rv.setLayoutManager(new LinearLayoutManager(this));
        shaixuan_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        
        // The list is filled from TikuFragment's static category list. mSubjectId is read after
        // initView, so the current subject starts out marked as selected.
        mSubjectAdapter = new SubjectAdapter(this,TikuFragment.cateList);
        mSubjectAdapter.setIsshaixuan(true);
        mSubjectAdapter.setSelectid(mSubjectId);
        mSubjectAdapter.setTiku(TikuFragment.tiku);
        mSubjectAdapter.setOnParamsListener(this);
        shaixuan_rv.setAdapter(mSubjectAdapter);
    }

    @Override
    public void initView()
    {
        android.graphics.drawable.Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap
                .other), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mMenu.setCompoundDrawables(null, null, drawable, null);
        mMenu.setVisibility(View.INVISIBLE);

        mDown = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.arrow_down_course),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws a drawable only within the bounds already set on it.
        // clickTitle and onSubJectConfirm can only swap the arrows visibly because the bounds are
        // set here.
        mDown.setBounds(0, 0, mDown.getMinimumWidth(), mDown.getMinimumHeight());
        mUp = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.arrow_up_course),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        mUp.setBounds(0, 0, mUp.getMinimumWidth(), mUp.getMinimumHeight());
        super.initView();
    }

    @Override
    public void refreshView(Subject data)
    {
        // The base state is reset and the new id and name are stored before refreshData(true)
        // runs, so the reload uses the newly chosen subject.
        reSetDB();
        setSubjectId(data.getSubjectId());
        setmSubjectName(data.getSubjectName());
        mTitle.setText(mSubjectName);
        refreshData(true);
    }

    @Override
    public void shwoDBView()
    {
        // Used when the subject has data: it enables the right button, hides the empty hint and
        // shows the content.
        showRightButtonWithState(true);
        emptyView.setVisibility(View.GONE);
        li_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDBView()
    {
        // Used when the subject has no data. The resume card is hidden too, and the progress
        // dialog is dismissed only if it is still showing.
        li_unfinish.setVisibility(View.GONE);
        showRightButtonWithState(false);
        showEmptyHintView();
        li_content.setVisibility(View.GONE);
        Dialog dialog = getIProgressDialog();
        if (dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    @Override
    protected void createComponent()
    {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    public SubjectPagerPresenter getPresenter()
    {
        return mSubjectPagerPresenter;
    }

    //模拟试卷未做完的
    @Override
    public void initSimulateLast()
    {
        // Looks up the newest exercise for this user and subject. If there is none, the resume
        // card is hidden in the else branch.
        int userId = (int) Setting.getInstance(mCtx).getUserId();
        TikuUserExerciseNet exercise = SqlUtil.getLastUserExercise(getDaoSession(), getYunduoSubjectDaoSession(), userId, mSubjectId);
        if(CheckUtil.isNotEmpty(exercise))
        {
                li_unfinish.setVisibility(View.VISIBLE);
                String begintime = DateUtil.getString(new Date(exercise.getStartTime()));
                ExerciseTypeEnum typeEnum = ExerciseTypeEnum.getTypeEnumByName(exercise.getExerciseType());
                String title = exercise.getExerciseName();
                nextIntent = new Intent(this, TopicActivity.class);
                // The first stored topic config, if any, supplies custom names. topicConfig stays
                // null when the table is empty, and then the enum defaults are used.
                List<TikuTopicConfig> tikuTopicConfigs = mDaoSession.getTikuTopicConfigDao().loadAll();
                TikuTopicConfig topicConfig = null;
                if (CheckUtil.isNotEmpty(tikuTopicConfigs))
                {
                    topicConfig = tikuTopicConfigs.get(0);
                }
                // The exercise type picks the mode sent to TopicActivity. Type 15 gives 1, and its
                // title becomes the quick test name. A chapter exercise gives 4 when topicMode is
                // 1; any other or empty topicMode gives 0. Every other type gives 2.
                int CHAPTERMODE;
                if (typeEnum == ExerciseTypeEnum.EXERCISE_TYPE_15)
                {
                    CHAPTERMODE = 1;
                    if (CheckUtil.isNotEmpty(topicConfig))
                    {
                        title = topicConfig.getQuickTestName();
                    }
                }
                else if (typeEnum == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER)
                {
                    if (CheckUtil.isNotEmpty(exercise.getTopicMode()))
                    {
                        CHAPTERMODE = exercise.getTopicMode() == 1 ? 4 : 0;
                    }
                    else
                    {
                        CHAPTERMODE = 0;
                    }
                }
                else
                {
                    CHAPTERMODE = 2;
                }
                int batchId = 0;
                int exerciseId = 0;
                // 0: exercise saved locally, otherwise it comes from the server
                if (exercise.getIsNet() == 0)
                {
                    // batchId comes from getExerciseId in both branches. Only exerciseId depends
                    // on the origin: it is the local row id when isNet is 0 and the remote id
                    // otherwise.
                    batchId = exercise.getExerciseId();
                    exerciseId = exercise.getId().intValue();
                }
                else
                {
                    batchId = exercise.getExerciseId();
                    exerciseId = exercise.getRemoteId();
                }
                // TopicActivity reads these extras under these exact keys, so renaming one on
                // either side breaks the resume.
                nextIntent.putExtra("MODE", 0);
                nextIntent.putExtra("CHAPTERMODE", CHAPTERMODE);
                nextIntent.putExtra("BATCHID", batchId);
                nextIntent.putExtra("KEY_EXERCISEID", exerciseId);
                nextIntent.putExtra("BATCHID_ORG", exercise.getIsNet());
                nextIntent.putExtra("key_title_name", title);
                nextIntent.putExtra("key_subjectId", getSubjectId());
                nextIntent.putExtra("key_tikuId", getTikuId());
                TextViewUtils.setText(simulate_last_time, begintime);
                String exerciseName = typeEnum.getDesc();
                // The type label defaults to the enum description. For chapter, type 15 and paper
                // exercises, it is replaced by the config's non-empty custom name; other types
                // keep the default.
                if (CheckUtil.isNotEmpty(topicConfig))
                {
                    switch (typeEnum)
                    {
                        case EXERCISE_TYPE_CHAPTER:
                            if(CheckUtil.isNotEmpty(topicConfig.getChapterTestName()))
                            {
                                exerciseName =topicConfig.getChapterTestName();
                            }
                            break;
                        case EXERCISE_TYPE_15:
                            if(CheckUtil.isNotEmpty(topicConfig.getQuickTestName()))
                            {
                                exerciseName =topicConfig.getQuickTestName();
                            }
                            break;
                        case EXERCISE_TYPE_PAPER:
                            if(CheckUtil.isNotEmpty(topicConfig.getSimulatedTestName()))
                            {
                                exerciseName =topicConfig.getSimulatedTestName();
                            }
                            break;
                    }
                }
                TextViewUtils.setText(simulate_last_type, exerciseName);
                // For type 15 the name line is left blank, and any other type shows the exercise
                // title.
                if (typeEnum == ExerciseTypeEnum.EXERCISE_TYPE_15)
                {
                    TextViewUtils.setText(simulate_last_name, "");

                }
                else
                {
                    TextViewUtils.setText(simulate_last_name, title);
                }
                // The listener reads the nextIntent field at click time, so it always starts the
                // intent from the most recent call.
                findViewById(R.id.bt_continue).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        startActivity(nextIntent);
                    }
                });
        }else
        {
            // Without a saved exercise, the card stays hidden and nextIntent keeps any earlier
            // value.
            li_unfinish.setVisibility(View.GONE);
        }
    }
}
