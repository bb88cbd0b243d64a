/*
 * Shows an answer sheet in one of two forms, chosen by the KEY_MODE extra. One form is a list of
 * question-type sections, each with a grid of cells. The other is a two-column grid of question
 * types to jump to. initView registers for events, reads the mode and parses the KEY_DATA JSON
 * into a sorted map whose keys back both adapters, and each adapter looks its bean up by key. The
 * activity closes with result 102 to ask for submission, with 101 and a chosen position, or with
 * no result on back; an auto-submit event also closes it.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.adapter.AnswerCardAdapter;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.AutoSubmitTopicEvent;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import lib.homhomlib.design.SlidingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示答题卡
 */
public class AnswerCardActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    Button mBack; // 返回键
    @BindView(R.id.title)
    TextView mTitle; // 标题
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_list_type)
    RecyclerView rv_list_type;
    @BindView(R.id.slide1)
    SlidingLayout slide1;
    @BindView(R.id.slide2)
    SlidingLayout slide2;

    /**
     * Extra keys and codes; the two result codes are the ones passed to setResult below.
     */
    public static final String KEY_DATA = "key_data";
    public static final String KEY_MODE = "KEY_mode";
    public static final String KEY_RESULT_TO_TOPIC = "KEY_RESULT_TO_TOPIC";
    public static final int CODE_RESULT_TO_TOPIC = 101;
    public static final int CODE_REQUEST = 100;
    public static final int CODE_RESULT_TO_SUBMIT = 102;

    View answer_card_hand_btn;

    TypeListAdapter typeListAdapter;


    DataListAdapter answerAdapter;
    int mMode;
    /**
     * Parsed from KEY_DATA. TreeMap keeps keys in String order, so keys "1", "10" and "2" come out
     * in that order, not numerically.
     */
    TreeMap<String,AnswerCardBean> dataMap;
    /**
     * Backing list for whichever adapter is shown. getFakeData refills it in place, so the same
     * instance stays in use.
     */
    List<String> keyList = new ArrayList<>();
    HorizontalDividerItemDecoration itemDecoration;

    @OnClick(R.id.toolbar_back)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_card);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    public void initView() {
        // Paired with the unregister in onDestroy; without that call the bus would keep
        // referencing the activity after it closes.
        EventBus.getDefault().register(this);
        Drawable temp = getResources().getDrawable(R.mipmap.guanbi);
        temp.setBounds(0, 0, temp.getMinimumWidth(), temp.getMinimumHeight());
        mBack.setCompoundDrawables(temp,null,null,null);
        // Converts 3 dp to pixels; a density of 2.0 gives 6 px of padding between the title text
        // and its drawable.
        float density = getResources().getDisplayMetrics().density;
        mTitle.setCompoundDrawablePadding((int)(3 *density));
        mMode = BundleUtil.getIntFormBundle(getIntent().getExtras(),KEY_MODE,0);
        // The data must be loaded before either show method runs, because both build their
        // adapters over keyList.
        getFakeData();
        String title = "";
        // Modes 0 and 1 show the answer sheet, and only mode 0 adds the submit footer; modes 2 and
        // 3 show the type grid. Any other value builds neither list and leaves the title empty.
        switch (mMode){
            case 0:   showAnswerCode();  title = "答题卡";   break;
            case 1:   showAnswerCode();  title = "答题卡";  break;
            case 2:   showTopicType(); title = "选择题型";  break;
            case 3:   showTopicType(); title = "选择题型";
                break;
        }
        mTitle.setText(title);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on a background thread and closes the sheet whenever an AutoSubmitTopicEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventAutoSubmitTopicEvent(AutoSubmitTopicEvent event){
        finish();
    }




    private void showTopicType() {
        slide1.setVisibility(View.GONE);
        slide2.setVisibility(View.VISIBLE);
        typeListAdapter = new TypeListAdapter(keyList);
        rv_list_type.setLayoutManager(new GridLayoutManager(this,2));
        rv_list_type.setAdapter(typeListAdapter);
    }

    private void showAnswerCode() {
        slide1.setVisibility(View.VISIBLE);
        slide2.setVisibility(View.GONE);
        // A single decoration of size 40 is shared by every section's grid, and each grid
        // re-attaches it in convert.
        itemDecoration = new HorizontalDividerItemDecoration.Builder(mCtx).size(40).build();
        answerAdapter = new DataListAdapter(keyList);

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(answerAdapter);

        if(mMode == 0){
            View view = View.inflate(mCtx,R.layout.item_answer_card_foot,null);
            answer_card_hand_btn = view.findViewById(R.id.answer_card_hand_btn);
            answerAdapter.addFooterView(view);

            answer_card_hand_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = getIntent();
                    // Returns the starting intent unchanged with code 102, so the caller receives
                    // its own extras back along with the request to submit.
                    setResult(CODE_RESULT_TO_SUBMIT,data);
                    finish();
                }
            });
        }

    }




    public void getFakeData() {

        String data = getIntent().getExtras().getString(KEY_DATA);
         // The TypeToken keeps the generic key and value types so that Gson builds each value as
         // an AnswerCardBean.
         dataMap =(TreeMap<String,AnswerCardBean>) JsonUtil.getGson().fromJson(data,new TypeToken<TreeMap<String,AnswerCardBean>>(){}.getType());

        keyList.clear();
        Set<String> keys = dataMap.keySet();
        for(String key:keys){
            keyList.add(key);
        }
    }

    public class DataListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DataListAdapter(List<String> data) {
            super(R.layout.answer_card_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String key) {
            TextView answer_title_tv = (TextView) helper.getView(R.id.answer_title_tv);
            RecyclerView answer_card_view = (RecyclerView) helper.getView(R.id.answer_card_view);
            // Each section's grid holds five cells per row, so twelve cells take three rows.
            answer_card_view.setLayoutManager(new GridLayoutManager(mCtx, 5));

            AnswerCardBean answerCardModel = dataMap.get(key);

            // The decoration is tracked on the grid itself, so each grid holds it at most once.
            answerCardModel.setAddDecoration(true);
            answer_card_view.removeItemDecoration(itemDecoration);
            answer_card_view.addItemDecoration(itemDecoration);
            TextViewUtils.setText(answer_title_tv,answerCardModel.getTopicType().getDesc());
            // A fresh adapter is made on every bind, and mMode is passed through so the cells know
            // which mode the sheet is in.
            AnswerCardAdapter adapter = new AnswerCardAdapter(AnswerCardActivity.this,answerCardModel,mMode);
            answer_card_view.setAdapter(adapter);

        }
    }

    public class TypeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TypeListAdapter(List<String> data) {
            super(R.layout.item_answer_topic_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String key) {

            TextView tv_name = (TextView) helper.getView(R.id.tv_name);
            TextView tv_content = (TextView) helper.getView(R.id.tv_content);
            ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
            SuperButton item_bg = (SuperButton) helper.getView(R.id.item_bg);
            SuperButton item_bg2 = (SuperButton) helper.getView(R.id.item_bg2);
            final AnswerCardBean answerCardBean = dataMap.get(key);


            TopicType topicType = answerCardBean.getTopicType();

            TextViewUtils.setText(tv_name,topicType.getDesc());

            // Shows how many questions this type has; a position list of 5 gives "共5道题".
            TextViewUtils.setText(tv_content,"共"+answerCardBean.getPositionList().size()+"道题");

            // Builds the icon's mipmap name from the type value and the selection state, so value
            // 3 when selected gives "tixing3_active". getIdentifier returns 0 when no resource has
            // that name.
            StringBuilder stringBuilder = new StringBuilder("tixing");
            stringBuilder.append(topicType.value()+"_");
            if(answerCardBean.isSelected()){
                item_bg2.setVisibility(View.VISIBLE);
                item_bg.setVisibility(View.GONE);
                stringBuilder.append("active");
            }else{
                item_bg2.setVisibility(View.GONE);
                item_bg.setVisibility(View.VISIBLE);
                stringBuilder.append("default");
            }

            int resId = mCtx.getResources().getIdentifier(stringBuilder.toString(),"mipmap",mCtx.getPackageName());
            img_icon.setImageResource(resId);

            // Both backgrounds and the whole row lead to the same jump, so a tap anywhere on the
            // item works whichever background is visible.
            item_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNextPage(answerCardBean);
                }
            });
            item_bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNextPage(answerCardBean);
                }
            });
            helper.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNextPage(answerCardBean);
                }
            });
        }



    }

    public  void toNextPage( AnswerCardBean answerCardBean){
        Intent data = getIntent();
        // Sends back the chosen type's first position as a Serializable extra with code 101. The
        // type's position list must be non-empty, because get(0) is read directly.
        setResult(CODE_RESULT_TO_TOPIC,data.putExtra(KEY_RESULT_TO_TOPIC, (Serializable) answerCardBean.getPositionList().get(0)));
        finish();
    }


}
