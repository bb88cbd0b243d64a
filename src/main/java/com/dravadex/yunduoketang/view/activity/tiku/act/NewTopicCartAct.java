/*
 * Builds the answer sheet for an exercise from the shared static data model. Consecutive topics
 * with the same topic_type form one section, titled with that type's description. Each topic
 * becomes an entry with a running number and a status code: 0 when its answer is empty, 1 when it
 * has an answer, and 2 for the topic at the intent's "position". The sections are handed to
 * NewTopicCardApt on a vertical list. data must be set before launch and is cleared in onDestroy.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.tiku.apt.NewTopicCardApt;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicExeModel;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicModel;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题卡页面
 */
public class NewTopicCartAct extends BaseActivity {
    /**
     * Must be set by the caller before this screen starts; onCreate reads it and onDestroy clears
     * it, except when the screen is recreated for a configuration change. A restored process has
     * lost it, so the screen then closes.
     */
    public static NewTopicExeModel data;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_table)
    RecyclerView rv_table;

    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without data there is nothing to show, so the screen closes before any layout is set or
        // any view is bound.
        if (data == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_newtiku_card);
        ButterKnife.bind(this);

        mTitle.setText("答题卡");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws a drawable at its own bounds, so the tinted back icon must be
        // sized first or it would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        // Zero-based index, across all sections, of the topic that was open. It defaults to 0, so
        // the first topic is marked when the extra is missing.
        int position = getIntent().getIntExtra("position", 0);

        //设置表格
        rv_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_table.setLayoutManager(new LinearLayoutManager(this));

        List<Map<String, Object>> items = new ArrayList<>();

        String sign = null;
        Map<String, Object> item = null;
        List<Map<String, Object>> content = null;
        int tmpPosition = 0;
        // Only neighbouring topics are merged: types A, A, B, A give three sections (A, B, A), not
        // two.
        for (NewTopicModel model : data.getTopics()) {
            //分组显示类型
            if (sign == null || !sign.equals(model.getTopic_type())) {
                sign = model.getTopic_type();

                item = new HashMap<>();
                item.put("name", TopicType.getTypeByName(model.getTopic_type()).getDesc());

                content = new ArrayList<>();
                item.put("topics", content);

                items.add(item);
            }

            //获取当前分组的内容
            content = (List<Map<String, Object>>) item.get("topics");

            Map<String, Object> itemChild = new HashMap<>();
            // num counts across the whole exercise, not within the section, so it matches the
            // "position" extra.
            itemChild.put("num", tmpPosition);
            itemChild.put("status", 0);
            if ("TOPIC_TYPE_CASE".equals(model.getTopic_type())) {
                // A case topic counts as answered only when its first child has a non-empty
                // answer; later children are not checked, and a case without children stays at 0.
                if (model.getChildren() != null && model.getChildren().size() > 0 && ((NewTopicModel) model.getChildren().get(0)).getUser_answer().length() > 0) {
                    itemChild.put("status", 1);
                }
            } else {
                if (model.getUser_answer().length() > 0) {
                    itemChild.put("status", 1);
                }
            }
            // The current topic always shows as 2, even if it is also answered.
            if (position == tmpPosition) {
                itemChild.put("status", 2);
            }
            content.add(itemChild);
            tmpPosition++;
        }
        NewTopicCardApt newTopicCardApt = new NewTopicCardApt(this, items);
        rv_table.setAdapter(newTopicCardApt);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared model so it does not outlive the screen. It must be set again before
        // the next launch. A rotation keeps it for the new instance.
        if (!isChangingConfigurations()) {
            data = null;
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

}
