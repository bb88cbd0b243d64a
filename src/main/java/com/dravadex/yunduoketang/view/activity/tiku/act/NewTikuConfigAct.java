/*
 * Lets the user choose which question types, which status (all, not done, wrong) and how many
 * questions (10, 20 or 30) to practise for one chapter and section, then opens NewTopicAct with
 * those choices. onCreate loads per-type counts from the getConfig endpoint into data and picks
 * defaults. Every button click updates the shared choice fields and calls refreshView, which
 * recomputes counts, enables or disables buttons through their tags and highlights the current
 * choice. A button whose tag is null counts as disabled, so its click handler does nothing. Both
 * start buttons stay inert until data has loaded and all three choices are set.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NewTikuConfigAct extends BaseActivity {

    /**
     * Filled by createComponent; in this class it serves only the config request in onCreate.
     */
    @Inject
    NetManager mNetManager;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindViews({R.id.sb_category1,R.id.sb_category2,R.id.sb_category3})
    List<SuperButton> categoryViews;

    @BindViews({R.id.sb_topicnumber1,R.id.sb_topicnumber2,R.id.sb_topicnumber3})
    List<SuperButton> numberViews;

    @BindViews({R.id.sb_topictype1,R.id.sb_topictype2,R.id.sb_topictype3,R.id.sb_topictype4,R.id.sb_topictype5,R.id.sb_topictype6,R.id.sb_topictype7})
    List<SuperButton> typeViews;

    /**
     * Server config from getConfig, null until a reply with flag 0 arrives. Holds total_num and a
     * topic_types map keyed by type name, each entry with total_num, undo_num and error_num.
     */
    Map<String,Object> data = null;
    String title = "";
    int subjectId = 0;
    int chapterId = 0;
    int sectionId = 0;
    /**
     * Chosen question count: 0 means none, otherwise 10, 20 or 30 as read from a number button's
     * tag. It is not clamped to the available count here; status and type clicks reset it to 10.
     */
    int choosenum = 0;
    /**
     * -1 means no status chosen; 0, 1 and 2 match the tags refreshView gives the three category
     * buttons.
     */
    int choosestatus = -1;//全部/未做/错题
    /**
     * Each selected type key carries a leading comma, e.g. ",TOPIC_TYPE_RADIO,TOPIC_TYPE_FILLING";
     * membership is tested with contains on ","+key, and the start handlers drop the first comma
     * with substring(1).
     */
    String choosetypes = "";//逗号分隔

    @OnClick(R.id.toolbar_left)
    public void back(){
        finish();
    }

    @OnClick(R.id.img_lx)
    public void img_lxclick(){
        // Returns silently until config is loaded and a count, a status and at least one type are
        // chosen; substring(1) below needs choosetypes to be non-empty.
        if(data==null||choosenum==0||choosestatus==-1||choosetypes.length()==0){
            return;
        }

        Intent intent = new Intent(this, NewTopicAct.class);
        intent.putExtra("sourceType","tiku");
        intent.putExtra("title",title);
        intent.putExtra("subjectId",subjectId);
        intent.putExtra("chapterId",chapterId);
        intent.putExtra("sectionId",sectionId);
        intent.putExtra("uploadScoreFlag",1);
        intent.putExtra("answerBtnFlag",1);
        intent.putExtra("topicNum",choosenum);
        intent.putExtra("topicStatus",choosestatus);
        intent.putExtra("topicTypes",choosetypes.substring(1));
        // Practice launch sends topicMode 1 plus answerBtnFlag 1; the other start button sends
        // topicMode 2 and no answerBtnFlag.
        intent.putExtra("topicMode",1);

        startActivity(intent);
        // Closing this screen after launching means going back from NewTopicAct does not return
        // here.
        finish();

    }

    @OnClick(R.id.img_ks)
    public void img_ksclick(){
        if(data==null||choosenum==0||choosestatus==-1||choosetypes.length()==0){
            return;
        }

        Intent intent = new Intent(this, NewTopicAct.class);
        intent.putExtra("sourceType","tiku");
        intent.putExtra("title",title);
        intent.putExtra("subjectId",subjectId);
        intent.putExtra("chapterId",chapterId);
        intent.putExtra("sectionId",sectionId);
        intent.putExtra("uploadScoreFlag",1);
        intent.putExtra("topicNum",choosenum);
        intent.putExtra("topicStatus",choosestatus);
        intent.putExtra("topicTypes",choosetypes.substring(1));
        // Same extras as the practice launch except topicMode 2 and no answerBtnFlag.
        intent.putExtra("topicMode",2);

        startActivity(intent);
        finish();

    }


    @OnClick({R.id.sb_topicnumber1,R.id.sb_topicnumber2,R.id.sb_topicnumber3})
    protected void numClick(SuperButton button){
        // The tag is the Integer 10, 20 or 30 set by refreshView, or null when that count is
        // disabled, so taps on disabled buttons are ignored.
        if(button.getTag()!=null){
            choosenum = (int) button.getTag();
            //重新计算多少合适，适当调整题目数、可选题型、是否可以开始考试
            refreshView();
        }
    }

    @OnClick({R.id.sb_category1,R.id.sb_category2,R.id.sb_category3})
    protected void statusClick(SuperButton button){
        if(button.getTag()!=null){
            choosestatus = (int) button.getTag();
            // Count resets to 10 because the new status may have too few questions for 20 or 30;
            // the 10 button is enabled whenever the chosen status has any questions.
            choosenum = 10;
            //重新计算多少合适，适当调整题目数、可选题型、是否可以开始考试
            refreshView();
        }
    }

    @OnClick({R.id.sb_topictype1,R.id.sb_topictype2,R.id.sb_topictype3,R.id.sb_topictype4,R.id.sb_topictype5,R.id.sb_topictype6,R.id.sb_topictype7})
    protected void typeClick(SuperButton button){
        if(button.getTag()!=null){
            // Toggles the tapped type. Example: ",A,B" tapped on A becomes ",B"; tapping B next
            // would give "", which returns early, so a tap never clears the last selected type.
            if(choosetypes.contains(","+(String)button.getTag())){
                String subtypes = choosetypes.replace(","+(String)button.getTag(),"");
                if(subtypes.length()==0)return;
                choosetypes = subtypes;
            }else{
                choosetypes+=","+(String)button.getTag();
            }
            // New types mean new counts, so the status falls back to all (0) and the count to 10.
            choosenum = 10;
            choosestatus = 0;
            //重新计算多少合适，适当调整题目数、可选题型、是否可以开始考试
            refreshView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_option_config);
        ButterKnife.bind(this);
        // The back arrow is tinted with the navigation title color and given explicit bounds,
        // which setCompoundDrawables needs to draw it.
        Drawable drawable = DrawableUtils.tintDrawable(
                CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable,
                null, null, null);
        mTitle.setText(R.string.topic_config_title);

        Intent intent = getIntent();
        // Subject, chapter and section ids come from the launching intent and are passed on
        // unchanged to NewTopicAct; only chapterId and sectionId go into the config request.
        title = BundleUtil.getStringFormBundle(intent.getExtras(),"title","");
        subjectId = intent.getIntExtra("subjectId",0);
        chapterId = intent.getIntExtra("chapterId",0);
        sectionId = intent.getIntExtra("sectionId",0);

        //获取练习的各个状态及题型的数量
        getIProgressDialog().show();
        JsonObject json = BasicBean.newInstanceIncludeMore(YunApplation.context);
        json.addProperty("chapterId",chapterId);
        json.addProperty("sectionId",sectionId);
        // When the stream completes, onComplete dismisses the progress dialog and calls
        // refreshView, so the buttons are drawn from whatever data and choices the reply left.
        mNetManager.getApiDataFirstNet("exercise/tiku/getConfig",json)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {

                    @Override
                    protected void onHandleSuccess(Response<String> result) {
                        YunduoApiResult apiResult = JsonUtil.json2Bean(result.body(),
                                new TypeToken<YunduoApiResult<Map<String,Object>>>() {
                                });
                        if (apiResult.getFlag() == 0) {
                            data = (Map<String, Object>) apiResult.getData();
                            // Gson reads untyped JSON numbers into a Map<String,Object> as Double,
                            // so counts are parsed from their string form and cast, e.g. 25.0
                            // becomes 25.
                            int totalNum = (int) Double.parseDouble(data.get("total_num").toString());
                            tv_top_title.setText("共"+totalNum+"道题");
                            // Defaults are set only when the section has questions: 10 questions,
                            // status all, and every type whose total_num is above zero. With
                            // totalNum 0 all choices stay unset, so starting is blocked.
                            if(totalNum>0){
                                choosenum = 10;
                                choosestatus = 0;
                                //默认选择所有有题目的题型
                                Map<String,Map<String,Object>> topicTypes = (Map<String, Map<String, Object>>) data.get("topic_types");
                                for(String typeString : topicTypes.keySet()){
                                    Map<String,Object> typeMap = topicTypes.get(typeString);
                                    int num = (int) Double.parseDouble(typeMap.get("total_num").toString());
                                    if(num>0){
                                        // Appending to the empty initial string yields the
                                        // comma-prefixed form, e.g.
                                        // ",TOPIC_TYPE_RADIO,TOPIC_TYPE_CASE".
                                        choosetypes += ","+typeString;
                                    }
                                }
                            }
                        }else{
                            // On a nonzero flag data stays null, so refreshView draws every button
                            // disabled and both start buttons stay inert.
                            noticeError(apiResult.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                        refreshView();
                    }
                });


    }

    /**
     * 刷新题型、状态、数量按钮的显示及选中状态
     * 在创建、类型、状态、数量变化时刷新
     */
    void refreshView(){
        // topicTypes stays null before config loads; every type then counts as 0 and all buttons
        // below are drawn disabled.
        Map<String,Map<String,Object>> topicTypes = null;
        if(data!=null){
            topicTypes = (Map<String, Map<String, Object>>) data.get("topic_types");
        }
        // These arrays run parallel to typeViews: index i gives the key looked up in topic_types
        // and the label of the i-th type button, so all three must keep the same order and a
        // length of seven.
        String[] topicType = new String[]{"TOPIC_TYPE_RADIO","TOPIC_TYPE_MULTIPLE","TOPIC_TYPE_UNDEFINED","TOPIC_TYPE_TRUE_FALSE","TOPIC_TYPE_FILLING","TOPIC_TYPE_ANSWER","TOPIC_TYPE_CASE"};
        String[] topicName = new String[]{"单选题","多选题","不定项","判断题","填空题","简答题","材料题"};

        //控制题型显示及选中
        int allnum = 0;
        // Totals for all, not done and wrong questions, summed only over selected types that have
        // questions; they set the status labels and which counts are enabled.
        int undonum = 0;
        int errornum = 0;
        for (int i = 0; i < topicType.length; i++) {

            Map<String,Object> type = null;
            if(topicTypes!=null){
                type = topicTypes.get(topicType[i]);
            }
            int total_num = 0;
            int undo_num = 0;
            int error_num = 0;
            // A type absent from topic_types keeps zero counts.
            if(type!=null) {//只配置有该类型的题型
                total_num = (int) Double.parseDouble(type.get("total_num").toString());
                undo_num = (int) Double.parseDouble(type.get("undo_num").toString());
                error_num = (int) Double.parseDouble(type.get("error_num").toString());
            }

            SuperButton superButton = typeViews.get(i);
            superButton.setText(topicName[i]+"("+total_num+")");

            // A type with no questions is greyed out and its tag cleared so typeClick ignores it;
            // its counts are not summed even if its key is in choosetypes.
            if(total_num==0){//不可选
                superButton.setTextColor(CommonUtil.getColor(R.color.topic_option_unable_text_color));
                superButton.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_unable_border_color))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                        .setUseShape();
                superButton.setTag(null);
            }else{
                // The tag holds the type key that typeClick adds to or removes from choosetypes.
                superButton.setTag(topicType[i]);
                if(choosetypes.contains(","+topicType[i])){//被选中
                    allnum += total_num;
                    undonum += undo_num;
                    errornum += error_num;
                    superButton.setTextColor(CommonUtil.getColor(R.color.white));
                    superButton.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                            .setShapeSolidColor(CommonUtil.getColor(R.color.blue))
                            .setUseShape();
                }else{
                    superButton.setTextColor(CommonUtil.getColor(R.color.black));
                    superButton.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_normal_border_color))
                            .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                            .setUseShape();
                }

            }
        }

        //被选题型就一个都没有，重选题型(就不存在全部/未做/错题)
        if(allnum==0){
            // When no selected type has questions, all three choices are cleared, so neither start
            // button acts and every status and count button below is drawn disabled.
            choosenum = 0;
            choosetypes = "";
            choosestatus = -1;
        }
        //控制状态
        SuperButton superButtonStatus = categoryViews.get(0);
        superButtonStatus.setText("全部题"+"("+allnum+")");
        if(allnum==0){//不可选
            superButtonStatus.setTextColor(CommonUtil.getColor(R.color.topic_option_unable_text_color));
            superButtonStatus.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_unable_border_color))
                    .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                    .setUseShape();
            superButtonStatus.setTag(null);
        }else{
            // Status tags 0, 1 and 2 match the values statusClick stores in choosestatus and the
            // highlight checks below.
            superButtonStatus.setTag(new Integer(0));
            if(choosestatus==0){//被选中
                superButtonStatus.setTextColor(CommonUtil.getColor(R.color.white));
                superButtonStatus.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.blue))
                        .setUseShape();
            }else{
                superButtonStatus.setTextColor(CommonUtil.getColor(R.color.black));
                superButtonStatus.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_normal_border_color))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                        .setUseShape();
            }
        }

        superButtonStatus = categoryViews.get(1);
        superButtonStatus.setText("未做题"+"("+undonum+")");
        if(undonum==0){//不可选
            superButtonStatus.setTextColor(CommonUtil.getColor(R.color.topic_option_unable_text_color));
            superButtonStatus.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_unable_border_color))
                    .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                    .setUseShape();
            superButtonStatus.setTag(null);
        }else{
            superButtonStatus.setTag(new Integer(1));
            if(choosestatus==1){//被选中
                superButtonStatus.setTextColor(CommonUtil.getColor(R.color.white));
                superButtonStatus.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.blue))
                        .setUseShape();
            }else{
                superButtonStatus.setTextColor(CommonUtil.getColor(R.color.black));
                superButtonStatus.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_normal_border_color))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                        .setUseShape();
            }
        }

        superButtonStatus = categoryViews.get(2);
        superButtonStatus.setText("错题"+"("+errornum+")");
        if(errornum==0){//不可选
            superButtonStatus.setTextColor(CommonUtil.getColor(R.color.topic_option_unable_text_color));
            superButtonStatus.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_unable_border_color))
                    .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                    .setUseShape();
            superButtonStatus.setTag(null);
        }else{
            superButtonStatus.setTag(new Integer(2));
            if(choosestatus==2){//被选中
                superButtonStatus.setTextColor(CommonUtil.getColor(R.color.white));
                superButtonStatus.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.blue))
                        .setUseShape();
            }else{
                superButtonStatus.setTextColor(CommonUtil.getColor(R.color.black));
                superButtonStatus.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_normal_border_color))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                        .setUseShape();
            }
        }

        //调节数量
        int number = 0;
        // number is the count available under the chosen status; with no status (-1) it stays 0
        // and every count button is disabled.
        if(choosestatus==0){
            number=allnum;
        }else if(choosestatus==1){
            number=undonum;
        }else if(choosestatus==2){
            number=errornum;
        }
        //默认10道题，最多30道题
        SuperButton superButtonNumber = numberViews.get(0);
        // Count buttons enable by threshold: 10 when any question exists, 20 above 10, 30 above
        // 20. Example: selected types with 15 questions in all and status all give number 15,
        // which enables 10 and 20 but not 30.
        superButtonNumber.setText("10道题");
        if(number==0){//不可选
            superButtonNumber.setTextColor(CommonUtil.getColor(R.color.topic_option_unable_text_color));
            superButtonNumber.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_unable_border_color))
                    .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                    .setUseShape();
            superButtonNumber.setTag(null);
        }else{
            superButtonNumber.setTag(new Integer(10));
            // The highlight follows choosenum only while this button is enabled.
            if(choosenum==10){//被选中
                superButtonNumber.setTextColor(CommonUtil.getColor(R.color.white));
                superButtonNumber.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.blue))
                        .setUseShape();
            }else{
                superButtonNumber.setTextColor(CommonUtil.getColor(R.color.black));
                superButtonNumber.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_normal_border_color))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                        .setUseShape();
            }
        }

        superButtonNumber = numberViews.get(1);
        superButtonNumber.setText("20道题");
        if(number<=10){//不可选//小于等于10，无20道选项
            superButtonNumber.setTextColor(CommonUtil.getColor(R.color.topic_option_unable_text_color));
            superButtonNumber.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_unable_border_color))
                    .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                    .setUseShape();
            superButtonNumber.setTag(null);
        }else{
            superButtonNumber.setTag(new Integer(20));
            if(choosenum==20){//被选中
                superButtonNumber.setTextColor(CommonUtil.getColor(R.color.white));
                superButtonNumber.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.blue))
                        .setUseShape();
            }else{
                superButtonNumber.setTextColor(CommonUtil.getColor(R.color.black));
                superButtonNumber.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_normal_border_color))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                        .setUseShape();
            }
        }

        superButtonNumber = numberViews.get(2);
        superButtonNumber.setText("30道题");
        if(number<=20){//不可选//小于等于20，无30道选项
            superButtonNumber.setTextColor(CommonUtil.getColor(R.color.topic_option_unable_text_color));
            superButtonNumber.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_unable_border_color))
                    .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                    .setUseShape();
            superButtonNumber.setTag(null);
        }else{
            superButtonNumber.setTag(new Integer(30));
            if(choosenum==30){//被选中
                superButtonNumber.setTextColor(CommonUtil.getColor(R.color.white));
                superButtonNumber.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.blue))
                        .setUseShape();
            }else{
                superButtonNumber.setTextColor(CommonUtil.getColor(R.color.black));
                superButtonNumber.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_normal_border_color))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                        .setUseShape();
            }
        }

    }


    @Override
    protected void createComponent() {
        // Fills mNetManager through the application's Dagger component; onCreate's config request
        // relies on that field.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }



}
