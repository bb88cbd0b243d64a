/*
 * Renders one exam question held in a NewTopicModel inside case_topic_bg and writes the learner's
 * answer back into that same model. setData and initView both lead to refresh, which draws only
 * once the view is bound and data is present, so either call order works. refresh picks one of
 * four builders by topic type. Each builder inflates the shared view_newtiku_topic layout, fills
 * in the title, reference answer and explanation text, then adds type-specific inputs. Input
 * listeners rewrite user_answer and correct_flag on the model, update the result views and pass
 * the model to uploadAnswer, which posts it only when uploadScoreFlag is 1.
 */
package com.dravadex.yunduoketang.view.activity.tiku.frag;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicModel;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicOptionModel;
import com.dravadex.yunduoketang.view.activity.tiku.util.ClassOfTextWatcher;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewTopicFrag extends BaseFragment {

    /**
     * Container to which each builder appends the inflated topic view; ButterKnife binds it in
     * initView, so it is null before then.
     */
    @BindView(R.id.case_topic_bg)
    LinearLayout case_topic_bg;


    /**
     * Created in initView before isInit is set. uploadAnswer is reached only from listeners built
     * after that point, so this is non-null whenever a request is sent.
     */
    NetManager mNetManager;
    /**
     * Question being shown. The same instance is stored as a tag on views and changed by the
     * listeners, so the caller's object sees the learner's answers.
     */
    NewTopicModel data = null;
    /**
     * Set true in initView once case_topic_bg is bound; refresh draws nothing while it is false.
     */
    boolean isInit = false;

    /**
     * Fallback exercise id that uploadAnswer sends when the model has no positive
     * user_exercise_id.
     */
    public int exerciseId = 0;

    //0-不显示分数，1-显示分数
    public int showScoreFlag = 0;

    //0-不显示答案，1-显示答案
    public int showAnswerFlag = 0;

    //0-不显示查看解析按钮，1-显示查看解析按钮
    public int answerBtnFlag = 0;

    //0-计算答题结果，1-手动标记答题结果
    public int manualCheckFlag = 0;

    //0-不上传分数，1-上传分数
    public int uploadScoreFlag = 0;

    /**
     * Stores the model and renders at once if the view is already bound; otherwise initView
     * renders it later. showScoreFlag, showAnswerFlag and answerBtnFlag are read only while views
     * are built, so they must be set before this call or before initView. manualCheckFlag and
     * uploadScoreFlag are read again on each answer change.
     */
    public void setData(NewTopicModel data) {
        this.data = data;
        refresh();
    }

    /**
     * Needs both a bound layout and a model, which is why both setData and initView call it.
     */
    void refresh() {
        if (isInit && data != null) {
            // Any topic_type string other than the six listed falls through every case and leaves
            // the container empty.
            switch (data.getTopic_type()) {
                case "TOPIC_TYPE_RADIO":
                case "TOPIC_TYPE_MULTIPLE":
                // Undefined-type topics reuse the choice builder. Because they are not
                // TOPIC_TYPE_RADIO, they get the multi-select highlighting and toggle behaviour.
                case "TOPIC_TYPE_UNDEFINED":
                    createRadioView(data);
                    break;
                case "TOPIC_TYPE_TRUE_FALSE":
                    createTrueView(data);
                    break;
                case "TOPIC_TYPE_FILLING":
                    createFillView(data);
                    break;
                case "TOPIC_TYPE_ANSWER":
                    createAnswerView(data);
                    break;
            }
        }
    }

    /**
     * 单选、多选
     *
     * @param model
     */
    void createRadioView(NewTopicModel model) {
        // Inflated without a parent, so the XML root's layout_ attributes are not applied; addView
        // gives the view the container's default params.
        LinearLayout child = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_newtiku_topic, null);
        case_topic_bg.addView(child);
        TextView timu = child.findViewById(R.id.timu);
        ImageView duicuo = child.findViewById(R.id.duicuo);
        LinearLayout content_bg = child.findViewById(R.id.content_bg);
        TextView chakanjiexi = child.findViewById(R.id.chakanjiexi);
        View jiexibg = child.findViewById(R.id.jiexibg);
        TextView jiexizhengque = child.findViewById(R.id.jiexizhengque);
        TextView jiexiyour = child.findViewById(R.id.jiexiyour);
        TextView jiexineirong = child.findViewById(R.id.jiexineirong);

        // Type descriptor used for the bracketed label and to choose between single-answer and
        // multi-answer highlighting below.
        TopicType topicType = TopicType.getTypeByName(model.getTopic_type());
        // The title is a two-colour span: the bracketed type label in the theme colour, then the
        // name in gray_one, plus the score when showScoreFlag is 1. The score is rounded half-up
        // to two places through BigDecimal and turned back into a double, so 2.345 shows as 2.35
        // and 5 shows as 5.0, followed by the 分 suffix.
        timu.setText(new SpanUtils().append("[" + topicType.getDesc() + "]")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .append(model.getTopic_name()+
                        (showScoreFlag==1?"(" + new BigDecimal(model.getTopic_score() + "").setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "分)":""))
                .setForegroundColor(CommonUtil.getColor(R.color.gray_one)).create());
        jiexizhengque.setText(model.getAnswer());
        jiexineirong.setText(model.getAnalyse_word());
        // Requires a non-null user_answer; an empty answer is shown as the 未答题 text.
        jiexiyour.setText(model.getUser_answer().length() == 0 ? "未答题" : model.getUser_answer());
        // The icon is set now from the stored correct_flag but stays hidden until showAnswerFlag
        // is 1 or the reveal button is tapped.
        if (model.getCorrect_flag() == 1) {
            duicuo.setImageResource(R.mipmap.right);
        } else {
            duicuo.setImageResource(R.mipmap.wrong);
        }
        // With showAnswerFlag 1 the result and explanation show at once and no option gets a click
        // listener, so the question is read-only. Otherwise answerBtnFlag decides whether a reveal
        // button appears.
        if (showAnswerFlag == 1) {
            duicuo.setVisibility(View.VISIBLE);
            jiexibg.setVisibility(View.VISIBLE);
        } else {
            if (answerBtnFlag == 1) {
                chakanjiexi.setVisibility(View.VISIBLE);
                chakanjiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // duicuo and jiexibg are looked up under the button's parent, so that
                        // group must contain both in the topic layout.
                        ViewGroup parent = (ViewGroup) v.getParent();
                        ImageView duicuo = parent.findViewById(R.id.duicuo);
                        View jiexibg = parent.findViewById(R.id.jiexibg);
                        duicuo.setVisibility(View.VISIBLE);
                        jiexibg.setVisibility(View.VISIBLE);

                        // The button hides itself after one tap, so the reveal cannot be undone.
                        v.setVisibility(View.GONE);
                    }
                });
            }
        }
        // The model is tagged on content_bg and each option on its row, so the shared click
        // listener recovers both from the tapped view rather than from loop variables.
        if (model.getOptions() != null) {
            content_bg.setTag(model);
            for (NewTopicOptionModel option : model.getOptions()) {
                LinearLayout childView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.apt_newtiku_xuanze, null);
                childView.setTag(option);
                content_bg.addView(childView);
                TextView xuanze = childView.findViewById(R.id.xuanze);
                TextView neirong = childView.findViewById(R.id.neirong);

                xuanze.setText(option.getOption_no());
                neirong.setText(option.getOption_name());
                // Single choice highlights only the option whose number equals user_answer. Other
                // types highlight every option whose number occurs anywhere in user_answer, so
                // "AC" highlights A and C.
                if (topicType == TopicType.TOPIC_TYPE_RADIO) {
                    if (option.getOption_no().equals(model.getUser_answer())) {
                        xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
                        xuanze.setTextColor(0xFFFFFFFF);
                    } else {
                        xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
                        xuanze.setTextColor(CommonUtil.getColor(R.color.gray_four));
                    }
                } else {
                    if (model.getUser_answer().contains(option.getOption_no())) {
                        xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
                        xuanze.setTextColor(0xFFFFFFFF);
                    } else {
                        xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
                        xuanze.setTextColor(CommonUtil.getColor(R.color.gray_four));
                    }
                }
                // Options accept taps only while answers are hidden.
                if (showAnswerFlag == 0) {
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Walks up from the tapped row: its parent is content_bg, which holds
                            // the model tag, and that group's parent is the topic view holding the
                            // result icon and the user-answer text.
                            ViewGroup content_bg = (ViewGroup) v.getParent();
                            ViewGroup topic_bg = (ViewGroup) content_bg.getParent();
                            NewTopicOptionModel option = (NewTopicOptionModel) v.getTag();
                            NewTopicModel model = (NewTopicModel) content_bg.getTag();
                            ImageView duicuo = topic_bg.findViewById(R.id.duicuo);
                            TextView jiexiyour = topic_bg.findViewById(R.id.jiexiyour);
                            //单选
                            if ("TOPIC_TYPE_RADIO".equals(model.getTopic_type())) {
                                // Single choice: repaints every row so only the tapped one is
                                // highlighted, then stores that option number as the whole answer.
                                for (int i = 0; i < content_bg.getChildCount(); i++) {
                                    View childView = content_bg.getChildAt(i);
                                    TextView xuanze = childView.findViewById(R.id.xuanze);
                                    if (v.equals(childView)) {
                                        xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
                                        xuanze.setTextColor(0xFFFFFFFF);
                                    } else {
                                        xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
                                        xuanze.setTextColor(CommonUtil.getColor(R.color.gray_four));
                                    }
                                }
                                model.setUser_answer(option.getOption_no());
                            }
                            //多选
                            else {
                                // Multiple choice toggles the tapped option. Removing uses
                                // String.replace, which deletes every occurrence of the option
                                // number. Adding appends the number and sorts the characters, so
                                // the answer stays in letter order. Example: with "AD", tapping B
                                // gives "ADB", sorted to "ABD"; tapping D next gives "AB".
                                TextView xuanze = v.findViewById(R.id.xuanze);
                                if (model.getUser_answer().contains(option.getOption_no())) {
                                    xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
                                    xuanze.setTextColor(CommonUtil.getColor(R.color.gray_four));
                                    String s = model.getUser_answer().replace(option.getOption_no(), "");
                                    model.setUser_answer(s);
                                } else {
                                    xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
                                    xuanze.setTextColor(0xFFFFFFFF);
                                    // The sort works per character, so it assumes single-character
                                    // option numbers.
                                    char[] chars = (model.getUser_answer() + option.getOption_no()).toCharArray();
                                    Arrays.sort(chars);
                                    model.setUser_answer(String.valueOf(chars));
                                }
                            }

                            jiexiyour.setText(model.getUser_answer().length() == 0 ? "未答题" : model.getUser_answer());
                            // Correctness is exact string equality with the reference answer, so a
                            // multi-select reference must be in the same sorted form without
                            // separators, for example "ABD".
                            if (model.getAnswer().equals(model.getUser_answer())) {
                                duicuo.setImageResource(R.mipmap.right);
                                model.setCorrect_flag(1);
                            } else {
                                duicuo.setImageResource(R.mipmap.wrong);
                                model.setCorrect_flag(0);
                            }
                            // Every tap sends the current answer; uploadAnswer drops it unless
                            // uploadScoreFlag is 1.
                            uploadAnswer(model);
                        }
                    });
                }
            }
        }
    }

    /**
     * 判断
     *
     * @param model
     */
    void createTrueView(NewTopicModel model) {
        // Header, explanation and reveal handling match the choice builder; only the input area
        // differs.
        LinearLayout child = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_newtiku_topic, null);
        case_topic_bg.addView(child);
        TextView timu = child.findViewById(R.id.timu);
        ImageView duicuo = child.findViewById(R.id.duicuo);
        LinearLayout content_bg = child.findViewById(R.id.content_bg);
        TextView chakanjiexi = child.findViewById(R.id.chakanjiexi);
        View jiexibg = child.findViewById(R.id.jiexibg);
        TextView jiexizhengque = child.findViewById(R.id.jiexizhengque);
        TextView jiexiyour = child.findViewById(R.id.jiexiyour);
        TextView jiexineirong = child.findViewById(R.id.jiexineirong);

        TopicType topicType = TopicType.getTypeByName(model.getTopic_type());
        timu.setText(new SpanUtils().append("[" + topicType.getDesc() + "]")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .append(model.getTopic_name()+
                        (showScoreFlag==1?"(" + new BigDecimal(model.getTopic_score() + "").setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "分)":""))
                .setForegroundColor(CommonUtil.getColor(R.color.gray_one)).create());
        jiexizhengque.setText(model.getAnswer());
        jiexineirong.setText(model.getAnalyse_word());
        jiexiyour.setText(model.getUser_answer().length() == 0 ? "未答题" : model.getUser_answer());
        if (model.getCorrect_flag() == 1) {
            duicuo.setImageResource(R.mipmap.right);
        } else {
            duicuo.setImageResource(R.mipmap.wrong);
        }
        if (showAnswerFlag == 1) {
            duicuo.setVisibility(View.VISIBLE);
            jiexibg.setVisibility(View.VISIBLE);
        } else {
            if (answerBtnFlag == 1) {
                chakanjiexi.setVisibility(View.VISIBLE);
                chakanjiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewGroup parent = (ViewGroup) v.getParent();
                        ImageView duicuo = parent.findViewById(R.id.duicuo);
                        View jiexibg = parent.findViewById(R.id.jiexibg);
                        duicuo.setVisibility(View.VISIBLE);
                        jiexibg.setVisibility(View.VISIBLE);
                        v.setVisibility(View.GONE);
                    }
                });
            }
        }
        // Adds the two-button row. Both buttons carry the model as a tag for their listeners.
        LinearLayout childView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.apt_newtiku_panduan, null);
        content_bg.addView(childView);

        TextView right = childView.findViewById(R.id.right);
        right.setTag(model);
        TextView wrong = childView.findViewById(R.id.wrong);
        wrong.setTag(model);
        // The stored answer is compared with the literal strings 正确 and 错误. Any other value,
        // including an empty one, leaves both buttons unhighlighted.
        if ("正确".equals(model.getUser_answer())) {
            //正确
            right.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
            right.setTextColor(0xFFFFFFFF);
            wrong.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
            wrong.setTextColor(CommonUtil.getColor(R.color.gray_four));
        } else if ("错误".equals(model.getUser_answer())) {
            //错误
            wrong.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
            wrong.setTextColor(0xFFFFFFFF);
            right.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
            right.setTextColor(CommonUtil.getColor(R.color.gray_four));
        } else {
            //未选择
            wrong.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
            wrong.setTextColor(CommonUtil.getColor(R.color.gray_four));
            right.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
            right.setTextColor(CommonUtil.getColor(R.color.gray_four));
        }
        if (showAnswerFlag == 0) {
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Climbs three levels from the button to reach a group containing duicuo and
                    // jiexiyour, so this path depends on how apt_newtiku_panduan nests the
                    // buttons; both button listeners use the same path.
                    ViewGroup content_bg = (ViewGroup) v.getParent();
                    ViewGroup topic_bg = (ViewGroup) content_bg.getParent();
                    ViewGroup parent = (ViewGroup) topic_bg.getParent();
                    ImageView duicuo = parent.findViewById(R.id.duicuo);
                    TextView jiexiyour = parent.findViewById(R.id.jiexiyour);
                    TextView wrong = content_bg.findViewById(R.id.wrong);
                    TextView right = content_bg.findViewById(R.id.right);
                    NewTopicModel model = (NewTopicModel) v.getTag();
                    //正确
                    right.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
                    right.setTextColor(0xFFFFFFFF);
                    wrong.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
                    wrong.setTextColor(CommonUtil.getColor(R.color.gray_four));

                    // Stores the same literal that the initial highlighting and the
                    // reference-answer comparison look for.
                    model.setUser_answer("正确");

                    jiexiyour.setText(model.getUser_answer().length() == 0 ? "未答题" : model.getUser_answer());
                    // Marked correct only when the reference answer is exactly this literal.
                    if (model.getAnswer().equals(model.getUser_answer())) {
                        duicuo.setImageResource(R.mipmap.right);
                        model.setCorrect_flag(1);
                    } else {
                        duicuo.setImageResource(R.mipmap.wrong);
                        model.setCorrect_flag(0);
                    }
                    uploadAnswer(model);
                }
            });
            wrong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewGroup content_bg = (ViewGroup) v.getParent();
                    ViewGroup topic_bg = (ViewGroup) content_bg.getParent();
                    ViewGroup parent = (ViewGroup) topic_bg.getParent();
                    ImageView duicuo = parent.findViewById(R.id.duicuo);
                    TextView jiexiyour = parent.findViewById(R.id.jiexiyour);
                    TextView wrong = content_bg.findViewById(R.id.wrong);
                    TextView right = content_bg.findViewById(R.id.right);
                    NewTopicModel model = (NewTopicModel) v.getTag();
                    //错误
                    wrong.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
                    wrong.setTextColor(0xFFFFFFFF);
                    right.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
                    right.setTextColor(CommonUtil.getColor(R.color.gray_four));

                    // The wrong-button branch mirrors the right-button branch with the other
                    // literal.
                    model.setUser_answer("错误");

                    jiexiyour.setText(model.getUser_answer().length() == 0 ? "未答题" : model.getUser_answer());
                    if (model.getAnswer().equals(model.getUser_answer())) {
                        duicuo.setImageResource(R.mipmap.right);
                        model.setCorrect_flag(1);
                    } else {
                        duicuo.setImageResource(R.mipmap.wrong);
                        model.setCorrect_flag(0);
                    }
                    uploadAnswer(model);
                }
            });
        }
    }

    /**
     * 填空题
     *
     * @param model
     */
    void createFillView(NewTopicModel model) {
        LinearLayout child = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_newtiku_topic, null);
        case_topic_bg.addView(child);
        TextView timu = child.findViewById(R.id.timu);
        ImageView duicuo = child.findViewById(R.id.duicuo);
        LinearLayout content_bg = child.findViewById(R.id.content_bg);
        TextView chakanjiexi = child.findViewById(R.id.chakanjiexi);
        View jiexibg = child.findViewById(R.id.jiexibg);
        TextView jiexizhengque = child.findViewById(R.id.jiexizhengque);
        TextView jiexiyour = child.findViewById(R.id.jiexiyour);
        TextView jiexineirong = child.findViewById(R.id.jiexineirong);

        TopicType topicType = TopicType.getTypeByName(model.getTopic_type());
        timu.setText(new SpanUtils().append("[" + topicType.getDesc() + "]")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .append(model.getTopic_name()+
                        (showScoreFlag==1?"(" + new BigDecimal(model.getTopic_score() + "").setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "分)":""))
                .setForegroundColor(CommonUtil.getColor(R.color.gray_one)).create());
        jiexizhengque.setText(model.getAnswer());
        jiexineirong.setText(model.getAnalyse_word());
        jiexiyour.setText(model.getUser_answer().length() == 0 ? "未答题" : model.getUser_answer());
        if (model.getCorrect_flag() == 1) {
            duicuo.setImageResource(R.mipmap.right);
        } else {
            duicuo.setImageResource(R.mipmap.wrong);
        }
        if (showAnswerFlag == 1) {
            duicuo.setVisibility(View.VISIBLE);
            jiexibg.setVisibility(View.VISIBLE);
        } else {
            if (answerBtnFlag == 1) {
                chakanjiexi.setVisibility(View.VISIBLE);
                chakanjiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewGroup parent = (ViewGroup) v.getParent();
                        ImageView duicuo = parent.findViewById(R.id.duicuo);
                        View jiexibg = parent.findViewById(R.id.jiexibg);
                        duicuo.setVisibility(View.VISIBLE);
                        jiexibg.setVisibility(View.VISIBLE);
                        v.setVisibility(View.GONE);
                    }
                });
            }
        }

        // The reference answer has one blank per "&&"-separated segment, and one EditText is built
        // for each segment. The learner's answer is split the same way to prefill the fields.
        // Example: answer "x&&y" with user_answer "x" gives two fields holding "x" and "".
        String[] answerArry = model.getAnswer().split("&&");
        String[] userArry = model.getUser_answer().split("&&");

        for (int i = 0; i < answerArry.length; i++) {
            EditText editText = new EditText(context);
            editText.setTag(model);
            content_bg.addView(editText);
            editText.setTextSize(16);
            editText.setPadding(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10));
            editText.setMinHeight(DensityUtil.dip2px(getContext(), 40));
            editText.setTextColor(CommonUtil.getColor(R.color.gray_one));
            editText.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_chakanjiexi2));
            editText.setGravity(Gravity.TOP | Gravity.LEFT);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(0, DensityUtil.dip2px(getContext(), 10), 0, 0);
            editText.setLayoutParams(linearParams);
            // Fewer user segments leave the extra fields empty, and extra user segments are
            // ignored. String.split drops trailing empty strings, so "x&&" yields one segment.
            if (i < userArry.length) {
                editText.setText(userArry[i]);
            } else {
                editText.setText("");
            }
            // When answers are shown the field is disabled instead of watched, so nothing is
            // written back.
            if (showAnswerFlag == 0) {
                editText.addTextChangedListener(new ClassOfTextWatcher(editText) {
                    @Override
                    public void onTextChanged(View view, CharSequence s, int start, int before, int count) {
                        // content_bg is the field's parent and the topic view is its grandparent.
                        // Every child of content_bg is cast to EditText, so the container must
                        // hold only the fields added here.
                        ViewGroup content_bg = (ViewGroup) view.getParent();
                        ViewGroup topic_bg = (ViewGroup) content_bg.getParent();
                        ImageView duicuo = topic_bg.findViewById(R.id.duicuo);
                        TextView jiexiyour = topic_bg.findViewById(R.id.jiexiyour);

                        NewTopicModel model = (NewTopicModel) view.getTag();
                        // Rebuilds the whole answer from all fields on each change, not only the
                        // edited one, joining the trimmed texts with "&&". Any & the learner types
                        // is removed so it cannot be mistaken for the separator.
                        StringBuffer buffer = new StringBuffer("");
                        for (int i = 0; i < content_bg.getChildCount(); i++) {
                            EditText editText = (EditText) content_bg.getChildAt(i);
                            if (i > 0) {
                                buffer.append("&&");
                            }
                            String text = editText.getText().toString().trim().replace("&", "");
                            buffer.append(text);
                        }

                        // If every field is blank, the joined string contains only separators;
                        // removing & detects this and stores an empty answer, which then shows as
                        // unanswered. Example: two empty fields give "&&", which becomes "".
                        // Fields "x" and "" give "x&&", which is stored unchanged.
                        if (buffer.toString().replace("&", "").length() == 0) {
                            model.setUser_answer("");
                        } else {
                            model.setUser_answer(buffer.toString());
                        }
                        jiexiyour.setText(model.getUser_answer().length() == 0 ? "未答题" : model.getUser_answer());
                        // Exact comparison, so both the text in each blank and the number of
                        // segments must match; "x&&" does not equal "x&&y".
                        if (model.getAnswer().equals(model.getUser_answer())) {
                            duicuo.setImageResource(R.mipmap.right);
                            model.setCorrect_flag(1);
                        } else {
                            duicuo.setImageResource(R.mipmap.wrong);
                            model.setCorrect_flag(0);
                        }
                        // Runs on every keystroke, so with uploading on, each character typed
                        // triggers a request.
                        uploadAnswer(model);
                    }
                });
            } else {
                editText.setEnabled(false);
            }
        }
    }

    /**
     * 问答题
     *
     * @param model
     */
    void createAnswerView(NewTopicModel model) {
        // Open-ended question with a single large text field. The result icon is never made
        // visible here; only the explanation block is.
        LinearLayout child = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_newtiku_topic, null);
        case_topic_bg.addView(child);
        TextView timu = child.findViewById(R.id.timu);
        ImageView duicuo = child.findViewById(R.id.duicuo);
        LinearLayout content_bg = child.findViewById(R.id.content_bg);
        TextView chakanjiexi = child.findViewById(R.id.chakanjiexi);
        View jiexibg = child.findViewById(R.id.jiexibg);
        TextView jiexizhengque = child.findViewById(R.id.jiexizhengque);
        TextView jiexiyour = child.findViewById(R.id.jiexiyour);
        TextView jiexineirong = child.findViewById(R.id.jiexineirong);

        TopicType topicType = TopicType.getTypeByName(model.getTopic_type());


        timu.setText(new SpanUtils().append("[" + topicType.getDesc() + "]")
                .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .append(model.getTopic_name()+
                        (showScoreFlag==1?"(" + new BigDecimal(model.getTopic_score() + "").setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "分)":""))
                .setForegroundColor(CommonUtil.getColor(R.color.gray_one)).create());

        jiexizhengque.setText(model.getAnswer());
        jiexineirong.setText(model.getAnalyse_word());

        jiexiyour.setText(model.getUser_answer().length() == 0 ? "未答题" : model.getUser_answer());

        // Only jiexibg is revealed; this builder never changes duicuo's visibility.
        if (showAnswerFlag == 1) {
            jiexibg.setVisibility(View.VISIBLE);
        } else {
            if (answerBtnFlag == 1) {
                chakanjiexi.setVisibility(View.VISIBLE);
                chakanjiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewGroup parent = (ViewGroup) v.getParent();
                        ImageView duicuo = parent.findViewById(R.id.duicuo);
                        parent.findViewById(R.id.jiexibg).setVisibility(View.VISIBLE);
                        v.setVisibility(View.GONE);
                    }
                });
            }
        }


        // Same styling as the fill-in fields, but with a taller minimum height (100 rather than 40
        // passed to dip2px).
        EditText editText = new EditText(context);
        editText.setTag(model);
        content_bg.addView(editText);
        editText.setTextSize(16);
        editText.setPadding(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10));
        editText.setMinHeight(DensityUtil.dip2px(getContext(), 100));
        editText.setTextColor(CommonUtil.getColor(R.color.gray_one));
        editText.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_chakanjiexi2));
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(0, DensityUtil.dip2px(getContext(), 10), 0, 0);
        editText.setLayoutParams(linearParams);
        // The text is prefilled before the watcher is attached, so prefilling does not trigger an
        // upload; the fill-in builder uses the same order.
        editText.setText(model.getUser_answer());
        if (showAnswerFlag == 0) {
            editText.addTextChangedListener(new ClassOfTextWatcher(editText) {
                @Override
                public void onTextChanged(View view, CharSequence s, int start, int before, int count) {
                    // The field's parent is content_bg, and its grandparent is the topic view
                    // holding the result views.
                    ViewGroup topic_bg = (ViewGroup) view.getParent();
                    ViewGroup parent = (ViewGroup) topic_bg.getParent();
                    ImageView duicuo = parent.findViewById(R.id.duicuo);
                    TextView jiexiyour = parent.findViewById(R.id.jiexiyour);

                    NewTopicModel model = (NewTopicModel) view.getTag();
                    // The answer is stored trimmed, so leading and trailing whitespace never
                    // count.
                    model.setUser_answer(s.toString().trim());
                    jiexiyour.setText(model.getUser_answer().length() == 0 ? "未答题" : model.getUser_answer());
                    // Automatic grading strips the listed Chinese and ASCII punctuation from both
                    // strings and trims them before comparing. Example: the reference "yes, sir."
                    // and the input "yes sir" both become "yes sir" and are marked correct; spaces
                    // inside the text still count.
                    if (manualCheckFlag==0){
                        Pattern p = Pattern.compile("[，。、；？！,.;?!]");
                        Matcher m = p.matcher(model.getUser_answer());
                        Matcher m1 = p.matcher(model.getAnswer());
                        if(m1.replaceAll("").trim().equals(m.replaceAll("").trim())){
                            model.setCorrect_flag(1);
                        }else{
                            model.setCorrect_flag(0);
                        }
                    }else{
                        // With manual checking, every edit resets correct_flag to 0, so an edit
                        // here never marks the answer correct.
                        model.setCorrect_flag(0);
                    }

                    uploadAnswer(model);
                }
            });
        } else {
            editText.setEnabled(false);
        }
    }

    /**
     * 上传答案
     *
     * @param model
     */
    void uploadAnswer(NewTopicModel model) {
        // Does nothing unless uploadScoreFlag is 1. The flag is read at call time, so it governs
        // every later answer change.
        if (uploadScoreFlag==1){
            // Base request fields come from BasicBean.newInstanceIncludeMore with the application
            // context; the topic fields are added on top of them.
            JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
            // correctFlag is left out of the request when it is null.
            if (model.getCorrect_flag() != null)
                params.addProperty("correctFlag", model.getCorrect_flag());
            // Uses the model's own user_exercise_id when it is positive; otherwise sends the
            // fragment's exerciseId, which defaults to 0.
            if (model.getUser_exercise_id() != null && model.getUser_exercise_id() > 0) {
                params.addProperty("exerciseId", model.getUser_exercise_id());
            } else
                params.addProperty("exerciseId", exerciseId);
            params.addProperty("userAnswer", model.getUser_answer());
            params.addProperty("topicId", model.getId());

            // The success callback is empty, so the response never changes the model or the views.
            mNetManager.getApiDataFirstNet("exercise/comm/submitTopic", params)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                        @Override
                        protected void onHandleSuccess(Response<String> response) {

                        }
                    });
        }
    }

    @Override
    protected void initView(Bundle rootView) {
        // Binding must come before isInit and refresh so that case_topic_bg exists when a builder
        // appends to it, and the NetManager is created before any listener can call uploadAnswer.
        // refresh here draws a model that setData received before the view existed.
        setContentView(R.layout.fragment_tiku_newtopic);
        ButterKnife.bind(this, mContentView);
        mNetManager = new NetManager(context);
        isInit = true;
        refresh();
    }

    /**
     * This hook and the visibility callbacks below do no work; each builder attaches its own
     * listeners per topic.
     */
    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean visible) {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onUserVisible() {

    }
}
