/*
 * Shows one subject's practice screen: a title that opens a subject picker list, a card to resume
 * the last exercise, a chapter list, and shortcut tiles that open other screens with extras. On
 * each onResume, and whenever the picker switches to a different subject, getOnlineData posts the
 * current subjectId to the subject-detail endpoint. On success it stores the returned map in the
 * static data field and shows either the chapter list or the empty view. jixuclick later reads
 * lastExercise from that static map, and onDestroy clears it. The picker's contents come from
 * static fields of TikuFragment, and mNetManager is set through the application component in
 * createComponent.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.tiku.apt.NewChapterApt;
import com.dravadex.yunduoketang.view.adapter.SubjectAdapter;
import com.dravadex.yunduoketang.view.fragment.TikuFragment;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NewSubjectDetailAct extends BaseActivity implements SubjectAdapter.OnParamsListener {

    @BindView(R.id.toolbar_left)
    Button toolbar_left;
    @BindView(R.id.toolbar_right)
    Button toolbar_right;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_arrow)
    ImageView title_arrow;
    /**
     * True while the picker list replaces the content area; clickTitle toggles it and
     * onSubJectConfirm resets it to false.
     */
    boolean showshaixuan = false;
    @BindView(R.id.shaixuan_rv)
    RecyclerView shaixuan_rv;
    @BindView(R.id.li_content)
    View li_content;
    private SubjectAdapter mSubjectAdapter;

    @BindView(R.id.subject_chapter_list)
    RecyclerView subject_chapter_list;
    @BindView(R.id.my_favorite_empty)
    View emptyView;

    NewChapterApt apt;

    @BindView(R.id.li_unfinish)
    View li_unfinish;

    @Inject
    NetManager mNetManager;

    @BindView(R.id.simulate_last_time)
    TextView simulate_last_time;
    @BindView(R.id.simulate_last_type)
    TextView simulate_last_type;

    /**
     * Holds the data map from the latest successful getSubjectDetail response; it is static, so
     * every instance of this activity reads and writes the same map.
     */
    public static Map<String,Object> data;


    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.toolbar_txt_bg)
    public void clickTitle(){
        // Each branch leaves exactly one of li_content and shaixuan_rv visible, with the arrow
        // pointing up only while the picker is open.
        showshaixuan = !showshaixuan;
        if(showshaixuan){
            li_content.setVisibility(View.GONE);
            shaixuan_rv.setVisibility(View.VISIBLE);
            title_arrow.setImageResource(R.mipmap.arrow_up_course);
        }else{
            li_content.setVisibility(View.VISIBLE);
            shaixuan_rv.setVisibility(View.GONE);
            title_arrow.setImageResource(R.mipmap.arrow_down_course);
        }
    }

    /**
     * Called through SubjectAdapter.OnParamsListener when a subject is picked; the picker is
     * always closed, but a reload happens only when the id differs, so picking the current subject
     * again sends no request.
     */
    @Override
    public void onSubJectConfirm(Subject subject) {
        showshaixuan = false;
        li_content.setVisibility(View.VISIBLE);
        shaixuan_rv.setVisibility(View.GONE);
        title_arrow.setImageResource(R.mipmap.arrow_down_course);

        if(subjectId != subject.getSubjectId()){
            // subjectId must be updated before getOnlineData, which reads it for the request body.
            subjectId = subject.getSubjectId();
            title.setText(subject.getSubjectName());
            getOnlineData();
        }
    }

    @OnClick(R.id.bt_continue)
    public void jixuclick(){
        // Reads the lastExercise map stored by the latest successful getOnlineData.
        Map<String, Object> map = (Map<String, Object>) data.get("lastExercise");
        Intent intent = new Intent(this,NewTopicAct.class);
        intent.putExtra("sourceType", "tiku");
        // The title extra is the last space-separated word of name, e.g. "A B C" gives "C"; a name
        // without spaces is passed whole.
        String[] aresstr = map.get("name").toString().split(" ");
        intent.putExtra("title",aresstr[aresstr.length-1]);

        // Numbers in a Gson-parsed Map arrive as doubles, so each id goes through toString,
        // parseDouble and an int cast, e.g. 12.0 -> "12.0" -> 12; absent keys put no extra.
        if(map.get("subjectId") != null)
            intent.putExtra("subjectId",(int)Double.parseDouble(map.get("subjectId").toString()));
        if(map.get("chapterId") != null)
            intent.putExtra("chapterId",(int)Double.parseDouble(map.get("chapterId").toString()));
        if(map.get("sectionId") != null)
            intent.putExtra("sectionId",(int)Double.parseDouble(map.get("sectionId").toString()));
        intent.putExtra("uploadScoreFlag",1);
        // answerBtnFlag is added only when topicMode is present and parses to 1.
        if(map.get("topicMode") != null && (int)Double.parseDouble(map.get("topicMode").toString()) == 1){
            intent.putExtra("answerBtnFlag",1);
        }
        startActivity(intent);
    }

    @OnClick(R.id.upitemcuoti)
    public void cuoticlick(){
        Intent intent = new Intent(this,NewTopicAct.class);
        intent.putExtra("sourceType", "error");
        intent.putExtra("title","错题本");
        intent.putExtra("emptyString","暂无错题");
        intent.putExtra("subjectId",subjectId);
        intent.putExtra("answerBtnFlag",1);
        startActivity(intent);
    }

    @OnClick(R.id.upitemzuoti)
    public void jiluclick(){
        Intent intent = new Intent(this, NewTikuRecordAct.class);
        intent.putExtra("subjectId",subjectId);
        startActivity(intent);
    }

    @OnClick(R.id.upitemshoucang)
    public void shoucangclick(){
        // Unlike the other NewTopicAct launches here, no subjectId extra is passed.
        Intent intent = new Intent(this,NewTopicAct.class);
        intent.putExtra("sourceType", "collect");
        intent.putExtra("title","我的收藏");
        intent.putExtra("emptyString","暂无收藏");
        startActivity(intent);
    }

    @OnClick(R.id.upitemkuaisu)
    public void kuaisuclick(){
        Intent intent = new Intent(this,NewTopicAct.class);
        intent.putExtra("sourceType", "tiku");
        intent.putExtra("title","快速做题");
        intent.putExtra("subjectId",subjectId);
        intent.putExtra("uploadScoreFlag",1);
        startActivity(intent);
    }


    /**
     * Current subject; seeded from the intent (0 if missing), replaced by onSubJectConfirm, and
     * sent with each request and most launches.
     */
    int subjectId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_subject);
        ButterKnife.bind(this);


        Intent intent = getIntent();
        subjectId = intent.getIntExtra("subjectId",0);
        title.setText(BundleUtil.getStringFormBundle(intent.getExtras(), "subjectName", ""));

        title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // Both toolbar buttons get the same fanhui icon tinted to the title color; setBounds is
        // needed because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws
        // nothing for a drawable without bounds.
        Drawable right =DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),  ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        toolbar_right.setCompoundDrawables(right, null, null, null);

        Drawable left =DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),  ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        toolbar_left.setCompoundDrawables(left, null, null, null);

        title_arrow.setImageResource(R.mipmap.arrow_down_course);

        subject_chapter_list.setLayoutManager(new LinearLayoutManager(this));
        subject_chapter_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Starts with null data and is filled by setNewData after a successful load.
        apt = new NewChapterApt(this,null,subjectId);
        subject_chapter_list.setAdapter(apt);

        shaixuan_rv.setLayoutManager(new LinearLayoutManager(this));
        shaixuan_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The picker lists TikuFragment.cateList, with the opening subjectId passed as the
        // selected id and this activity registered to receive the choice.
        mSubjectAdapter = new SubjectAdapter(this, TikuFragment.cateList);
        mSubjectAdapter.setIsshaixuan(true);
        mSubjectAdapter.setSelectid(subjectId);
        mSubjectAdapter.setTiku(TikuFragment.tiku);
        mSubjectAdapter.setOnParamsListener(this);
        shaixuan_rv.setAdapter(mSubjectAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a practice screen refreshes the
        // last-exercise card and chapters.
        getOnlineData();
    }

    void getOnlineData(){//获取在线数据
        // The dialog shown here is dismissed in onHandleComplete.
        this.getIProgressDialog().show();
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("subjectId",subjectId);
        mNetManager.getApiDataFirstNet("exercise/tiku/getSubjectDetail", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> api) {
                YunduoApiResult yunduoApiResult = JsonUtil.json2Bean(api.body(), new TypeToken<YunduoApiResult<Map<String,Object>> >() {
                });
                // Success needs flag 0 and non-null data; anything else shows the server msg and
                // hides the card and chapter list, as the network-error path does.
                if (yunduoApiResult.getFlag() == 0 && yunduoApiResult.getData() != null) {
                    Map<String,Object>  data = (Map<String, Object>) yunduoApiResult.getData();
                    // The local data shadows the static field, hence the class-qualified
                    // assignment.
                    NewSubjectDetailAct.data = data;
                    if(data.get("lastExercise") != null){
                        li_unfinish.setVisibility(View.VISIBLE);
                        Map<String,Object> map = (Map<String, Object>) data.get("lastExercise");
                        // toString is called on both values, so lastExercise is expected to carry
                        // time and name.
                        simulate_last_time.setText(map.get("time").toString());
                        simulate_last_type.setText(map.get("name").toString());
                    }else{
                        li_unfinish.setVisibility(View.GONE);
                    }
                    List<Map<String,Object>> datas = (List<Map<String, Object>>) data.get("chapters");
                    // A null or empty chapters list shows emptyView; apt keeps whatever rows it
                    // already had.
                    if(datas != null && datas.size() > 0) {
                        subject_chapter_list.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        apt.setNewData(datas);
                    }else{
                        subject_chapter_list.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    noticeError(yunduoApiResult.getMsg());
                    li_unfinish.setVisibility(View.GONE);
                    subject_chapter_list.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onHandleError(Throwable t) {
                // Network or parse failure: shows a fixed message and the same empty state as a
                // non-zero flag.
                super.onHandleError(t);
                noticeError("网络错误");
                li_unfinish.setVisibility(View.GONE);
                subject_chapter_list.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            @Override
            protected void onHandleComplete() {
                super.onHandleComplete();
                getIProgressDialog().dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared map so a later instance never starts with this one's lastExercise.
        data = null;
    }

    @Override
    protected void createComponent() {
        // Fills mNetManager through the application's component; getOnlineData dereferences it.
        super.createComponent();
        YunApplation yunApplation = (YunApplation) this.getApplication();
        yunApplation.getAppComponent().inject(this);
    }
}
