/*
 * Base screen for the question-bank subject list; two subclasses supply the list display. onCreate
 * starts a SubjectService sync, binds the views, then initBaseView sets the title and back icon,
 * lets the subclass build its list in initView and starts an auto refresh. Each refresh runs
 * initData, which posts "tiku/queryTikuList". On a zero flag, fillData groups the first bank's
 * subjects into sorted category maps, saves them through SqlUtil and publishes them to the static
 * TikuFragment fields. It then hands them to setData2, and hands the raw bank list to setData.
 * Tapping a subject goes through checkVerison, which opens the paper-type screen when use is
 * allowed.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.fragment.TikuFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class SubjectListBaseActivity extends BaseActivity{
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * Extra key shared by two intents: the int entry mode read in initBaseView, and the string
     * action sent to SubjectService in onCreate.
     */
    public static final String KEY_TYPE = "key_type";
    public static final int KEY_SUBJECT_MY = 1000;
    public static final int KEY_SUBJECTS = 1001;
    /**
     * Entry mode; KEY_SUBJECTS gives the full bank title, any other value, such as KEY_SUBJECT_MY,
     * gives the personal bank title.
     */
    int enterType = KEY_SUBJECTS;

    /**
     * Picks the list layout from the stored theme mode: MODE_TWO opens SubjectListTwoActivity and
     * every other mode opens SubjectListOneActivity. The caller's extras, including KEY_TYPE, are
     * copied only when the bundle is not empty.
     */
    public static void toTikuListPage(DaoSession daoSession, Context context, Bundle b){
        ThemeModeEnum themeModeEnum = CommonUtil.guerryTikuMode();
        Intent intent;
        switch (themeModeEnum){
            case MODE_TWO:
                intent = new Intent(context, SubjectListTwoActivity.class);
                break;
            default:
                intent = new Intent(context, SubjectListOneActivity.class);
                break;
        }
        if (CheckUtil.isNotEmpty(b))intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Filled in by the subclasses' createComponent through the application component; getTikuList
     * and fillData rely on both being set.
     */
    @Inject NetManager mNetManager;
    @Inject DaoSession mDaoSession;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        ButterKnife.bind(this);
        // The service is started on every creation of this screen, independent of whether the list
        // request succeeds.
        Intent serviceIntent = new Intent(SubjectListBaseActivity.this, SubjectService.class);
        serviceIntent.putExtra(KEY_TYPE, "sync_Wrong_collect");
        startService(serviceIntent);

        initBaseView();
    }

    private void initBaseView() {
        Bundle b = getIntent().getExtras();
        // A missing bundle or key falls back to KEY_SUBJECTS, so the default screen is the full
        // bank list.
        enterType = BundleUtil.getIntFormBundle(b, KEY_TYPE, KEY_SUBJECTS);
        if(isSubjects()){
            mTitle.setText(R.string.tiku);
        }else{
            mTitle.setText(R.string.my_tiku);
        }

        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        ColorStateList colorStateList = ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color));
        drawable = DrawableUtils.tintDrawable(drawable, colorStateList);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // the icon's intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        // initView must run before autoRefresh, because the refresh leads to setData2 and setData,
        // which use the adapter the subclass creates here.
        initView();

        swipeToLoadLayout.autoRefresh();
    }

    abstract public void initView();

    /**
     * Stops the refresh spinner; it is called from the request's completion handler.
     */
    public void refreshComplete(){
        if (CheckUtil.isNotEmpty(swipeToLoadLayout))swipeToLoadLayout.finishRefresh();
    }

    public boolean isSubjects(){
        return enterType == KEY_SUBJECTS;
    }

    public void initData() {
        getTikuList();
    }

    /**
     * Only the first bank in the list is grouped into categories. If the list is empty, or that
     * bank has no subjects, cateList stays null and the empty image is shown instead of the list.
     * setData still receives the whole list in every case.
     */
    private void fillData(List<TikuBean> tikuBeans) {
        TikuBean tikuBean = null;
        List<Map<String, Object>> cateList = null;
        if (CheckUtil.isNotEmpty(tikuBeans)) {
            tikuBean = tikuBeans.get(0);
            TikuFragment.tiku = tikuBean;

            ArrayList<Subject> as = tikuBean.getSubject();
            if (CheckUtil.isNotEmpty(as)) {
                // subject names of the form "category//name" are grouped by category
                Map<String, Map<String, Object>> categories = new HashMap<>();
                String subjectNameFull;
                for(Subject a : as){
                    // Every subject gets the bank id, including those skipped below, because the
                    // whole list is saved to the database.
                    a.setTikuId(tikuBean.getTikuId());
                    subjectNameFull = a.getSubjectName().trim();
                    if(!CheckUtil.isNotEmpty(subjectNameFull))continue;
                    // For example, "Math//Algebra" becomes category "Math" with subject "Algebra".
                    // "a//b//c" gives three parts, and "//b" or "a//" leave an empty part or only
                    // one part, so all three are skipped.
                    String[] subjectNameFullList = subjectNameFull.split("//");
                    if( (subjectNameFullList.length != 2) || subjectNameFullList[0].length()<=0 || subjectNameFullList[1].length()<=0)continue;

                    a.setSubjectName(subjectNameFullList[1]);
                    Map<String, Object> cate = categories.get(subjectNameFullList[0]);
                    if(cate == null){
                        cate = new HashMap<>();
                        categories.put(subjectNameFullList[0], cate);
                    }
                    // Each category map holds "name" (the category text) and "list" (its subjects
                    // in server order); the comparator and adapters read these two keys.
                    cate.put("name", subjectNameFullList[0]);
                    List<Subject> sl = (List<Subject>) cate.get("list");
                    if (sl == null) {
                        sl = new ArrayList<>();
                        cate.put("list", sl);
                    }
                    sl.add(a);
                }
                //同步
                SqlUtil.insertSubjectData(mDaoSession, tikuBean.getTikuId(), as);

                recyclerview.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

                cateList = new ArrayList<>();
                for(String key : categories.keySet()){
                    cateList.add(categories.get(key));
                }
                // Names containing the first listed phrase sort before all others, then names
                // containing the second, then the third. Names that tie on these rules fall back
                // to plain string order, so two categories matching none are ordered
                // alphabetically.
                Collections.sort(cateList, new Comparator<Map<String, Object>>(){
                    @Override
                    public int compare(Map<String, Object> m1, Map<String, Object> m2) {
                        String s1 = (String)m1.get("name");
                        String s2 = (String)m2.get("name");
                        if(!s1.equals(s2)){
                            if(s1.contains("数字营销岗位必备技能课程") != s2.contains("数字营销岗位必备技能课程"))return s1.contains("数字营销岗位必备技能课程") ? -1 : 1;
                            if(s1.contains("数字营销综合基础课程题库") != s2.contains("数字营销综合基础课程题库"))return s1.contains("数字营销综合基础课程题库") ? -1 : 1;
                            if(s1.contains("数字营销通用技术课程题库") != s2.contains("数字营销通用技术课程题库"))return s1.contains("数字营销通用技术课程题库") ? -1 : 1;
                        }
                        return s1.compareTo(s2);
                    }
                });
                // Publishes the sorted categories in a static field so TikuFragment sees the same
                // data this screen displays.
                TikuFragment.cateList = cateList;
                setData2(tikuBean, cateList);
            }
        }else{
            TikuFragment.tiku = null;
        }
        if (cateList == null) {
            //没有题库的显示
            TikuFragment.cateList = new ArrayList<>();
            recyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        setData(tikuBeans);
    }

    private void getTikuList() {
        // Request body: base fields plus the stored token and user id, with "exed" always false.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(getContext());
        jsonObject.addProperty("token", Setting.getInstance(mCtx).getToken());
        jsonObject.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        jsonObject.addProperty("exed", false);
        // When the stored school id is not 125710 and the school type is 1, the request sends
        // 125710 as the school id instead of leaving it out.
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710
                && Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
            jsonObject.addProperty("schoolId", 125710);
        }
        mNetManager.getApiData("tiku/queryTikuList", jsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<TikuBean> yunduoApiListResult
                                = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<TikuBean>>(){});
                        // Any non-zero flag skips fillData, so the list keeps whatever it showed
                        // before this refresh.
                        if (yunduoApiListResult.getFlag() == 0) {
                            fillData(yunduoApiListResult.getData());
                        }
                    }

                    @Override
                    protected void onHandleComplete() {
                        // Ends the refresh whenever the subscriber reaches completion, so the pull
                        // indicator does not stay open.
                        refreshComplete();
                        super.onHandleComplete();
                    }
                });
    }

    /**
     * An allowUse of 0 only shows a one-button dialog that dismisses itself; any other value goes
     * straight to turnToTopic.
     */
    public void checkVerison(TikuBean tiku, Subject item) {
        if (tiku.getAllowUse() == 0) {
            new ExamDialog(this).setContent("您没有做题权限").setSingleButton().setButtonClick(new ExamDialog.ButtonClick() {
                @Override
                public void confirm(ExamDialog dialog) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            turnToTopic(item, tiku);
        }
    }

    /**
     * The paper-type screen receives the subject id, the subject name already stripped of its
     * category prefix, and the bank id.
     */
    public void turnToTopic(Subject item, final TikuBean tiku) {
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", item.getSubjectId());
        bundle.putString("subjectName", item.getSubjectName());
        bundle.putInt("tikuId", tiku.getTikuId());
        SubjectPaperTypeBaseActivity.toTikuTypePage(mDaoSession, this, bundle);
    }

    /**
     * Receives the full bank list after every successful fetch, even when it is empty.
     */
    abstract public void setData(List<TikuBean> tikuBeans);

    /**
     * Receives the first bank and its sorted category maps, only when at least one subject was
     * grouped.
     */
    abstract public void setData2(TikuBean tikuBean, List<Map<String, Object>> list);
}
