/*
 * Lets the user choose question types and a question count for one chapter or section, then builds
 * a local practice batch and opens TopicActivity. onCreate counts the topics of each type in the
 * subject database and preselects every type that has any. It also takes the first count option as
 * the default. Each click changes choosetypes or choosenum and calls refreshView, which redraws
 * all buttons through style. style stores in each button's tag the value it stands for, with a
 * null tag marking a disabled button that the click handlers ignore. start queries matching ids,
 * shuffles and trims them, creates the batch, launches TopicActivity and finishes.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 旧版章节练习设置：按本地题库选择题型和题量，新建章节批次后进入 TopicActivity
 */
public class TopicOptionConfigActivity extends SubjectBaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, after setContentView.
     */
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindViews({R.id.sb_category1, R.id.sb_category2, R.id.sb_category3})
    List<SuperButton> categoryViews;
    @BindViews({R.id.sb_topicnumber1, R.id.sb_topicnumber2, R.id.sb_topicnumber3})
    List<SuperButton> numberViews;
    @BindViews({R.id.sb_topictype1, R.id.sb_topictype2, R.id.sb_topictype3, R.id.sb_topictype4, R.id.sb_topictype5, R.id.sb_topictype6, R.id.sb_topictype7})
    List<SuperButton> typeViews;

    /**
     * TYPES and NAMES are parallel arrays. Index i also matches typeViews and typeNums, so all
     * four must keep the same order and length of seven.
     */
    static final String[] TYPES = {"TOPIC_TYPE_RADIO", "TOPIC_TYPE_MULTIPLE", "TOPIC_TYPE_UNDEFINED", "TOPIC_TYPE_TRUE_FALSE", "TOPIC_TYPE_FILLING", "TOPIC_TYPE_ANSWER", "TOPIC_TYPE_CASE"};
    static final String[] NAMES = {"单选题", "多选题", "不定项", "判断题", "填空题", "简答题", "材料题"};

    String title;
    /**
     * chapterId and sectionId come from the extras, and sectionId is 0 for a whole chapter.
     * choosenum is the selected question count.
     */
    int chapterId, sectionId, choosenum;
    /**
     * typeNums[i] is the topic count for TYPES[i]; it is filled once in onCreate.
     */
    int[] typeNums = new int[TYPES.length];
    /**
     * Keys of the selected types. Once non-empty, typeClick never empties it.
     */
    List<String> choosetypes = new ArrayList<>();
    String paperType;
    List<String> allowRange;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick(R.id.img_lx)
    void practice() {
        start(1);
    }

    @OnClick(R.id.img_ks)
    void exam() {
        start(2);
    }

    @OnClick({R.id.sb_topicnumber1, R.id.sb_topicnumber2, R.id.sb_topicnumber3})
    void numClick(SuperButton button) {
        // A null tag means style disabled this count, so the click is ignored. Otherwise the tag
        // holds the Integer count it represents.
        if (button.getTag() != null) {
            choosenum = (int) button.getTag();
            refreshView();
        }
    }

    @OnClick({R.id.sb_topictype1, R.id.sb_topictype2, R.id.sb_topictype3, R.id.sb_topictype4, R.id.sb_topictype5, R.id.sb_topictype6, R.id.sb_topictype7})
    void typeClick(SuperButton button) {
        // The tag is the type key, or null when that type has no topics, so empty types cannot be
        // chosen.
        String type = (String) button.getTag();
        if (type == null) return;
        if (choosetypes.contains(type)) {
            // The last selected type cannot be removed. For example, with only TOPIC_TYPE_RADIO
            // chosen, clicking it again leaves the selection unchanged.
            if (choosetypes.size() > 1) choosetypes.remove(type);
        } else {
            choosetypes.add(type);
        }
        refreshView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_option_config);
        ButterKnife.bind(this);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        mTitle.setText(R.string.topic_config_title);
        Bundle b = getIntent().getExtras();
        title = BundleUtil.getStringFormBundle(b, TopicActivity.KEY_TITLE_NAME, "");
        chapterId = BundleUtil.getIntFormBundle(b, "key_chapterid", 0);
        sectionId = BundleUtil.getIntFormBundle(b, "key_sectionid", 0);
        mSubjectId = BundleUtil.getIntFormBundle(b, TopicActivity.KEY_SUBJECT_ID, 0);
        mTikuId = BundleUtil.getIntFormBundle(b, TopicActivity.KEY_TIKU_ID, 0);
        // 只按全部题选题
        categoryViews.get(1).setVisibility(View.GONE);
        categoryViews.get(2).setVisibility(View.GONE);

        // The config map supplies paperType and allowTopicRange, and both are passed to every
        // topic query.
        Map<String, Object> config = getYunduoSubjectTikuConfig();
        paperType = (String) config.get("paperType");
        allowRange = (List<String>) config.get("allowTopicRange");
        // With no database every count is 0. No type is preselected, and all type buttons end up
        // disabled.
        SQLiteDatabase db = getYunduoSubjectDb();
        for (int i = 0; i < TYPES.length; i++) {
            typeNums[i] = db == null ? 0 : SqlUtil.getTopicNumberbyConfigWithChapterAndSectionAndType(this, db, paperType, allowRange, chapterId, sectionId, TYPES[i]);
            // Every type that has topics starts selected.
            if (typeNums[i] > 0) choosetypes.add(TYPES[i]);
        }
        List<Integer> nums = SqlUtil.getTopicOptionSelectTopicNum(getDaoSession(), sectionId);
        // The first count option becomes the default choice.
        choosenum = nums.get(0);
        refreshView();
    }

    void refreshView() {
        // all is the sum of the counts of the selected types. For example, RADIO 12 plus MULTIPLE
        // 5, both selected, gives 17 and "共17道题".
        int all = 0;
        for (int i = 0; i < TYPES.length; i++) {
            typeViews.get(i).setText(NAMES[i] + "(" + typeNums[i] + ")");
            style(typeViews.get(i), typeNums[i] > 0 ? TYPES[i] : null, choosetypes.contains(TYPES[i]));
            if (choosetypes.contains(TYPES[i])) all += typeNums[i];
        }
        tv_top_title.setText("共" + all + "道题");
        categoryViews.get(0).setText("全部题(" + all + ")");
        // The "all topics" button is tagged 0 and shown as selected whenever any selected type has
        // topics.
        style(categoryViews.get(0), all > 0 ? 0 : null, all > 0);
        // The count options are fetched again on every refresh.
        List<Integer> nums = SqlUtil.getTopicOptionSelectTopicNum(getDaoSession(), sectionId);
        for (int i = 0; i < numberViews.size(); i++) {
            SuperButton button = numberViews.get(i);
            if (i >= nums.size()) {
                button.setVisibility(View.GONE);
                continue;
            }
            button.setText(nums.get(i) + "道题");
            // 题目不足上一档题量时此档不可选
            boolean enable = i == 0 ? all > 0 : all > nums.get(i - 1);
            // A button shows as selected only if it is enabled and equals choosenum; choosenum is
            // an int, so the comparison is numeric.
            style(button, enable ? nums.get(i) : null, enable && choosenum == nums.get(i));
        }
    }

    /**
     * The tag is set before the colours so later clicks read the current state. A null tag gives
     * disabled grey colours. A selected, enabled button gets white text on blue, and any other
     * button gets black text on white.
     */
    private void style(SuperButton button, Object tag, boolean selected) {
        button.setTag(tag);
        int text = tag == null ? R.color.topic_option_unable_text_color : selected ? R.color.white : R.color.black;
        int stroke = tag == null ? R.color.topic_option_unable_border_color : selected ? R.color.blue : R.color.topic_option_normal_border_color;
        button.setTextColor(CommonUtil.getColor(text));
        button.setShapeStrokeColor(CommonUtil.getColor(stroke))
                .setShapeSolidColor(CommonUtil.getColor(selected && tag != null ? R.color.blue : R.color.white))
                .setUseShape();
    }

    /**
     * @param topicMode 1 练习模式（可看答案），2 考试模式
     */
    void start(int topicMode) {
        SQLiteDatabase db = getYunduoSubjectDb();
        // Without a database or a selected type, the method returns silently.
        if (db == null || choosetypes.isEmpty()) return;
        List<Integer> ids = SqlUtil.getTopicListbyConfigWithChapterAndSectionAndType(this, db, paperType, allowRange, chapterId, sectionId, choosetypes);
        if (CheckUtil.isEmpty(ids)) {
            noticeError("暂无试题");
            return;
        }
        // Shuffles, then keeps the first min(choosenum, size) ids. For example, choosenum 20 with
        // 17 ids keeps all 17 in random order. Wrapping the subList in a new ArrayList detaches it
        // from the shuffled list.
        Collections.shuffle(ids);
        ids = new ArrayList<>(ids.subList(0, Math.min(choosenum, ids.size())));
        // batch[0] is sent as the batch id and batch[1] as the exercise id.
        int[] batch = SqlUtil.createChapterSectionBatch(this, getDaoSession(), title, chapterId, sectionId, mTikuId, mSubjectId, ids,
                ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER, topicMode);
        Intent intent = new Intent(this, TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_MODE, 0);
        // Practice mode maps to chapter mode 4 and exam mode maps to 0.
        intent.putExtra(TopicActivity.KEY_CHAPTERMODE, topicMode == 1 ? 4 : 0);
        intent.putExtra(TopicActivity.KEY_BATCHID, batch[0]);
        intent.putExtra(TopicActivity.KEY_EXERCISEID, batch[1]);
        intent.putExtra(TopicActivity.KEY_BATCHID_ISNET, 0);
        intent.putExtra(TopicActivity.KEY_TITLE_NAME, title);
        intent.putExtra(TopicActivity.KEY_SUBJECT_ID, mSubjectId);
        intent.putExtra(TopicActivity.KEY_TIKU_ID, mTikuId);
        startActivity(intent);
        // Finishing means that leaving TopicActivity skips this setup screen.
        finish();
    }
}
