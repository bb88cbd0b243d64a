/*
 * Builds one case-style question screen: a shared stem in a web view on top, and below it one
 * block of controls for each sub-question in data.getChildren(). initView binds the views and sets
 * isInit, and setData stores the model; whichever of the two runs second lets refresh build the
 * blocks. Each builder inflates the same topic template and fills in its title, your answer, the
 * correct answer and the analysis. In answering mode, every tap or keystroke writes user_answer
 * and correct_flag back into the sub-question model and passes it to uploadAnswer. The public
 * flags must be set before refresh runs, because the builders read them only once.
 */
package com.dravadex.yunduoketang.view.activity.tiku.frag;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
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
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The public flag fields are read while the views are built. Changing them after refresh has run
 * does not update blocks that are already on screen.
 */
public class NewTopicCaseFrag extends BaseFragment {

    /**
     * Shows the shared stem (data.getTopic_name()) as HTML wrapped by getHtml, using the settings
     * from initweb.
     */
    @BindView(R.id.case_timu)
    X5WebView case_timu;
    /**
     * Drag handle. Its touch listener in initView changes the height of case_scroll.
     */
    @BindView(R.id.case_move)
    View case_move;
    /**
     * Holds one inflated view_newtiku_topic block per sub-question, in the order of
     * data.getChildren().
     */
    @BindView(R.id.case_topic_bg)
    LinearLayout case_topic_bg;
    @BindView(R.id.case_scroll)
    ScrollView case_scroll;
    NetManager mNetManager;

    /**
     * The parent question. Its children are the sub-questions, and the builders store those same
     * instances as view tags and change them in place.
     */
    NewTopicModel data = null;
    /**
     * Set in initView after ButterKnife binding, so refresh can only touch the bound views once
     * this is true.
     */
    boolean isInit = false;
    /**
     * Height of case_scroll in pixels when a drag starts. It starts at 500dp and is reset from the
     * real layout params at the end of each drag.
     */
    private int scrollHeight;
    /**
     * Raw screen Y of the last ACTION_DOWN on case_move, used as the origin for the drag offset.
     */
    private int touchDownY;

    //练习id
    public int exerciseId = 0;
    //0不显示分数 1显示分数
    public int showScoreFlag = 0;
    //0不显示解析 1显示解析
    public int showAnswerFlag = 0;
    //0不显示查看解析按钮 1显示查看解析按钮
    public int answerBtnFlag = 0;
    //0用字符匹配 1人工核对
    public int manualCheckFlag = 0;
    //0不需要提交结果 1需要提交结果
    public int uploadScoreFlag = 0;
    //最近作答的小题在children中的序号
    public int answeredIndex = 0;

    //构造单选或多选
    void createRadioView(NewTopicModel mm){
        // Radio and multiple-choice builder. It is also used for TOPIC_TYPE_UNDEFINED, which is
        // drawn with the multiple-choice rules because it is not TopicType.TOPIC_TYPE_RADIO.
        LinearLayout m = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_newtiku_topic, null);
        case_topic_bg.addView(m);
        TextView textView = m.findViewById(R.id.timu);
        ImageView duicuo = m.findViewById(R.id.duicuo);
        LinearLayout content = m.findViewById(R.id.content_bg);
        TextView jiexi = m.findViewById(R.id.chakanjiexi);
        View jiexibg = m.findViewById(R.id.jiexibg);
        TextView zhengque = m.findViewById(R.id.jiexizhengque);
        TextView your = m.findViewById(R.id.jiexiyour);
        TextView neirong = m.findViewById(R.id.jiexineirong);

        TopicType type = TopicType.getTypeByName(mm.getTopic_type());
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("["+type.getDesc()+"]").setForegroundColor(CommonUtil.getColor(R.color.new_color_theme));
        // The score is rounded half-up to two places, then turned into a double, so trailing zeros
        // drop. For example, 2.5 gives "(2.5分)" and 3.456 gives "(3.46分)". The score is left out
        // when showScoreFlag is 0.
        spanUtils.append(mm.getTopic_name()+(showScoreFlag==1?"("+new BigDecimal(""+mm.getTopic_score()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"分)":""));
        textView.setText(spanUtils.setForegroundColor(CommonUtil.getColor(R.color.gray_one)).create());

        zhengque.setText(mm.getAnswer());
        neirong.setText(mm.getAnalyse_word());
        // An empty user_answer shows the placeholder "未答题" instead of a blank field.
        your.setText(mm.getUser_answer().length()==0?"未答题":mm.getUser_answer());

        //0是错的 1是对的
        if(mm.getCorrect_flag()==1){
            // The right or wrong icon is chosen from the stored correct_flag. It stays hidden
            // unless showAnswerFlag is 1 or the analysis button is tapped.
            duicuo.setImageResource(R.mipmap.right);
        }else{
            duicuo.setImageResource(R.mipmap.wrong);
        }

        // There are three display modes. With showAnswerFlag 1, the icon and analysis show at once
        // and the options cannot be tapped. With answerBtnFlag 1, a button reveals them. With both
        // flags at 0, they stay hidden.
        if(showAnswerFlag==1){
            //直接展示对错和解析
            duicuo.setVisibility(View.VISIBLE);
            jiexibg.setVisibility(View.VISIBLE);
        }else{
            if(answerBtnFlag==1){
                //有答案和解析的按钮
                jiexi.setVisibility(View.VISIBLE);
                jiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Depends on the template: the button's direct parent must contain both
                        // duicuo and jiexibg. After the first tap, the button hides itself.
                        ViewGroup g = (ViewGroup) v.getParent();
                        ImageView duicuo = g.findViewById(R.id.duicuo);
                        View jiexi = g.findViewById(R.id.jiexibg);
                        duicuo.setVisibility(View.VISIBLE);
                        jiexi.setVisibility(View.VISIBLE);
                        v.setVisibility(View.GONE);
                    }
                });
            }
        }

        // With null options, only the title and analysis area are drawn. When options exist,
        // content_bg carries the sub-question model as its tag so that option listeners can reach
        // it.
        if(mm.getOptions()!=null){
            //遍历选项 tag是NewTopicModel
            content.setTag(mm);
            for(NewTopicOptionModel optionData: mm.getOptions()){
                LinearLayout optionView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.apt_newtiku_xuanze, null);
                //tag是NewTopicOptionModel
                optionView.setTag(optionData);
                content.addView(optionView);
                TextView xuanze = optionView.findViewById(R.id.xuanze);
                TextView neirong1 = optionView.findViewById(R.id.neirong);
                xuanze.setText(optionData.getOption_no());
                neirong1.setText(optionData.getOption_name());

                //这里判断里源数据有哪些被点击了
                if(type==TopicType.TOPIC_TYPE_RADIO){
                    //单选的
                    if(optionData.getOption_no().equals(mm.getUser_answer())){
                        // Single choice highlights only an exact match of option_no with
                        // user_answer. Multiple choice highlights every option whose letter
                        // appears in user_answer. For example, "AC" lights up A and C.
                        xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
                        xuanze.setTextColor(0xFFFFFFFF);
                    }else{
                        xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
                        xuanze.setTextColor(CommonUtil.getColor(R.color.gray_four));
                    }
                }else{
                    //多选的
                    if(mm.getUser_answer().contains(optionData.getOption_no())){
                        xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
                        xuanze.setTextColor(0xFFFFFFFF);
                    }else{
                        xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
                        xuanze.setTextColor(CommonUtil.getColor(R.color.gray_four));
                    }
                }
                // Click listeners are attached only in answering mode (showAnswerFlag 0), so in
                // review mode the options are read-only.
                if(showAnswerFlag==0){
                    optionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // v is the option row, g is content_bg (tagged with the sub-question),
                            // and parent is the template block that holds duicuo and jiexiyour.
                            ViewGroup g = (ViewGroup) v.getParent();
                            ViewGroup parent = (ViewGroup) g.getParent();
                            NewTopicOptionModel optionModel = (NewTopicOptionModel) v.getTag();
                            NewTopicModel randomNewTopicModel = (NewTopicModel) g.getTag();
                            ImageView duicuo = parent.findViewById(R.id.duicuo);
                            TextView your = parent.findViewById(R.id.jiexiyour);

                            // Here the type is compared as a raw string, so UNDEFINED and MULTIPLE
                            // both take the toggle branch below.
                            if("TOPIC_TYPE_RADIO".equals(randomNewTopicModel.getTopic_type())){
                                //单选
                                for(int i=0;i<g.getChildCount();i++){
                                    View childAt = g.getChildAt(i);
                                    TextView xuanze = childAt.findViewById(R.id.xuanze);
                                    if(v.equals(childAt)){
                                        xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
                                        xuanze.setTextColor(0xFFFFFFFF);
                                    }else{
                                        xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
                                        xuanze.setTextColor(CommonUtil.getColor(R.color.gray_four));
                                    }
                                }
                                // Single choice replaces the whole answer with the tapped letter,
                                // after every row has been repainted so that only v is
                                // highlighted.
                                randomNewTopicModel.setUser_answer(optionModel.getOption_no());
                            }else{
                                //多选
                                TextView xuanze1 = v.findViewById(R.id.xuanze);
                                // Tapping an option that is already selected removes its letter.
                                // For example, with "ABC", tapping B gives "AC".
                                if(randomNewTopicModel.getUser_answer().contains(optionModel.getOption_no())){
                                    xuanze1.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
                                    xuanze1.setTextColor(CommonUtil.getColor(R.color.gray_four));
                                    randomNewTopicModel.setUser_answer(randomNewTopicModel.getUser_answer().replace(optionModel.getOption_no(),""));
                                }else{
                                    xuanze1.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
                                    xuanze1.setTextColor(0xFFFFFFFF);
                                    // The letter is appended and then the characters are sorted,
                                    // so the answer always stays in alphabetical order. For
                                    // example, "AC" plus B gives "ACB", which sorts to "ABC". This
                                    // lets the exact string compare below ignore the order of
                                    // tapping.
                                    char[] charArray = (randomNewTopicModel.getUser_answer()+optionModel.getOption_no())
                                            .toCharArray();
                                    //这里是排序
                                    Arrays.sort(charArray);
                                    randomNewTopicModel.setUser_answer(String.valueOf(charArray));
                                }
                            }
                            // Keeps the "your answer" line in the analysis panel in step with each
                            // tap, using the same empty placeholder as at build time.
                            your.setText(randomNewTopicModel.getUser_answer().length()==0?"未答题":randomNewTopicModel.getUser_answer());

                            // Grading is a case-sensitive exact match against the stored answer.
                            // The result is written to the model so it can be uploaded and read
                            // back later.
                            if(randomNewTopicModel.getAnswer().equals(randomNewTopicModel.getUser_answer())){
                                duicuo.setImageResource(R.mipmap.right);
                                randomNewTopicModel.setCorrect_flag(1);
                            }else{
                                duicuo.setImageResource(R.mipmap.wrong);
                                randomNewTopicModel.setCorrect_flag(0);
                            }
                            // Every tap counts as a new answer, so the model is passed on each
                            // time, even if the choice did not change.
                            uploadAnswer(randomNewTopicModel);
                        }
                    });
                }
            }
        }
    }

    //构造判断题
    void createTrueView(NewTopicModel m1){
        // True/false builder. It shares the header, visibility and analysis logic of the other
        // builders but draws a fixed pair of right and wrong buttons.
        LinearLayout m = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_newtiku_topic, null);
        case_topic_bg.addView(m);
        TextView textView = m.findViewById(R.id.timu);
        ImageView duicuo = m.findViewById(R.id.duicuo);
        LinearLayout content = m.findViewById(R.id.content_bg);
        TextView jiexi = m.findViewById(R.id.chakanjiexi);
        View jiexibg = m.findViewById(R.id.jiexibg);
        TextView zhengque = m.findViewById(R.id.jiexizhengque);
        TextView your = m.findViewById(R.id.jiexiyour);
        TextView neirong = m.findViewById(R.id.jiexineirong);

        TopicType type = TopicType.getTypeByName(m1.getTopic_type());

        // Same title format as createRadioView: a coloured type label, the name, and an optional
        // score rounded to two places.
        textView.setText(new SpanUtils().append("["+type.getDesc()+"]").setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .append(m1.getTopic_name()+(showScoreFlag==1?"("+new BigDecimal(""+m1.getTopic_score()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"分)":""))
                .setForegroundColor(CommonUtil.getColor(R.color.gray_one)).create());

        zhengque.setText(m1.getAnswer());
        neirong.setText(m1.getAnalyse_word());
        your.setText(m1.getUser_answer().length()==0?"未答题":m1.getUser_answer());

        //0是错的 1是对的
        if(m1.getCorrect_flag()==1){
            duicuo.setImageResource(R.mipmap.right);
        }else{
            duicuo.setImageResource(R.mipmap.wrong);
        }
        if(showAnswerFlag==1){
            //直接展示对错和解析
            duicuo.setVisibility(View.VISIBLE);
            jiexibg.setVisibility(View.VISIBLE);
        }else{
            if(answerBtnFlag==1){
                //有答案和解析的按钮
                jiexi.setVisibility(View.VISIBLE);
                jiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewGroup g = (ViewGroup) v.getParent();
                        ImageView duicuo = g.findViewById(R.id.duicuo);
                        View jiexi = g.findViewById(R.id.jiexibg);
                        duicuo.setVisibility(View.VISIBLE);
                        jiexi.setVisibility(View.VISIBLE);
                        v.setVisibility(View.GONE);
                    }
                });
            }
        }

        // Both buttons carry the sub-question model as their tag, so each listener can work
        // without looking up content_bg's tag.
        LinearLayout optionView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.apt_newtiku_panduan, null);
        content.addView(optionView);
        TextView right = optionView.findViewById(R.id.right);
        //里面tag还是NewTopicModel
        right.setTag(m1);

        TextView wrong = optionView.findViewById(R.id.wrong);
        wrong.setTag(m1);

        // The stored answer is the literal text "正确" or "错误". Any other value, including empty,
        // leaves both buttons unhighlighted.
        if("正确".equals(m1.getUser_answer())){
            right.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
            right.setTextColor(0xFFFFFFFF);
            wrong.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
            wrong.setTextColor(CommonUtil.getColor(R.color.gray_four));
        }else if("错误".equals(m1.getUser_answer())){
            wrong.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
            wrong.setTextColor(0xFFFFFFFF);
            right.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
            right.setTextColor(CommonUtil.getColor(R.color.gray_four));
        }else{
            wrong.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
            wrong.setTextColor(CommonUtil.getColor(R.color.gray_four));
            right.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
            right.setTextColor(CommonUtil.getColor(R.color.gray_four));
        }
        if(showAnswerFlag==0){
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is one level deeper than an option row: g is the
                    // apt_newtiku_panduan row, parent is content_bg, and parent1 is the template
                    // block that holds duicuo and jiexiyour.
                    ViewGroup g = (ViewGroup) v.getParent();
                    ViewGroup parent = (ViewGroup) g.getParent();
                    ViewGroup parent1 = (ViewGroup) parent.getParent();

                    ImageView duicuo = parent1.findViewById(R.id.duicuo);
                    TextView your = parent1.findViewById(R.id.jiexiyour);
                    TextView wrong = g.findViewById(R.id.wrong);
                    TextView right = g.findViewById(R.id.right);

                    NewTopicModel randomNewTopicModel = (NewTopicModel) v.getTag();
                    right.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
                    right.setTextColor(0xFFFFFFFF);
                    wrong.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
                    wrong.setTextColor(CommonUtil.getColor(R.color.gray_four));
                    // The answer is always set to "正确" here and to "错误" in the other listener. It
                    // is graded by exact match against the stored answer.
                    randomNewTopicModel.setUser_answer("正确");
                    your.setText(randomNewTopicModel.getUser_answer().length()==0?"未答题":randomNewTopicModel.getUser_answer());
                    if(randomNewTopicModel.getAnswer().equals(randomNewTopicModel.getUser_answer())){
                        duicuo.setImageResource(R.mipmap.right);
                        randomNewTopicModel.setCorrect_flag(1);
                    }else{
                        duicuo.setImageResource(R.mipmap.wrong);
                        randomNewTopicModel.setCorrect_flag(0);
                    }
                    uploadAnswer(randomNewTopicModel);
                }
            });
            // Mirror of the listener above: it highlights the wrong button and stores "错误".
            wrong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewGroup g = (ViewGroup) v.getParent();
                    ViewGroup parent = (ViewGroup) g.getParent();
                    ViewGroup parent1 = (ViewGroup) parent.getParent();

                    ImageView duicuo = parent1.findViewById(R.id.duicuo);
                    TextView your = parent1.findViewById(R.id.jiexiyour);
                    TextView wrong = g.findViewById(R.id.wrong);
                    TextView right = g.findViewById(R.id.right);

                    NewTopicModel randomNewTopicModel = (NewTopicModel) v.getTag();
                    wrong.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan2));
                    wrong.setTextColor(0xFFFFFFFF);
                    right.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_panduan));
                    right.setTextColor(CommonUtil.getColor(R.color.gray_four));
                    randomNewTopicModel.setUser_answer("错误");
                    your.setText(randomNewTopicModel.getUser_answer().length()==0?"未答题":randomNewTopicModel.getUser_answer());
                    if(randomNewTopicModel.getAnswer().equals(randomNewTopicModel.getUser_answer())){
                        duicuo.setImageResource(R.mipmap.right);
                        randomNewTopicModel.setCorrect_flag(1);
                    }else{
                        duicuo.setImageResource(R.mipmap.wrong);
                        randomNewTopicModel.setCorrect_flag(0);
                    }
                    uploadAnswer(randomNewTopicModel);
                }
            });
        }
    }

    //构造填空
    void createFillView(NewTopicModel mm){
        // Fill-in-the-blank builder. It makes one EditText per blank, in the same order as the
        // blanks in the stored answer.
        LinearLayout m = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_newtiku_topic, null);
        case_topic_bg.addView(m);
        TextView textView = m.findViewById(R.id.timu);
        ImageView duicuo = m.findViewById(R.id.duicuo);
        LinearLayout content = m.findViewById(R.id.content_bg);
        TextView jiexi = m.findViewById(R.id.chakanjiexi);
        View jiexibg = m.findViewById(R.id.jiexibg);
        TextView zhengque = m.findViewById(R.id.jiexizhengque);
        TextView your = m.findViewById(R.id.jiexiyour);
        TextView neirong = m.findViewById(R.id.jiexineirong);

        TopicType type = TopicType.getTypeByName(mm.getTopic_type());

        textView.setText(new SpanUtils().append("["+type.getDesc()+"]").setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .append(mm.getTopic_name()+(showScoreFlag==1?"("+new BigDecimal(""+mm.getTopic_score()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"分)":""))
                .setForegroundColor(CommonUtil.getColor(R.color.gray_one)).create());

        zhengque.setText(mm.getAnswer());
        neirong.setText(mm.getAnalyse_word());
        your.setText(mm.getUser_answer().length()==0?"未答题":mm.getUser_answer());

        //0是错的 1是对的
        if(mm.getCorrect_flag()==1){
            duicuo.setImageResource(R.mipmap.right);
        }else{
            duicuo.setImageResource(R.mipmap.wrong);
        }
        if(showAnswerFlag==1){
            //直接展示对错和解析
            duicuo.setVisibility(View.VISIBLE);
            jiexibg.setVisibility(View.VISIBLE);
        }else{
            if(answerBtnFlag==1){
                //有答案和解析的按钮
                jiexi.setVisibility(View.VISIBLE);
                jiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewGroup g = (ViewGroup) v.getParent();
                        ImageView duicuo = g.findViewById(R.id.duicuo);
                        View jiexi = g.findViewById(R.id.jiexibg);
                        duicuo.setVisibility(View.VISIBLE);
                        jiexi.setVisibility(View.VISIBLE);
                        v.setVisibility(View.GONE);
                    }
                });
            }
        }

        // Blanks are separated by "&&". For example, an answer "x&&y" gives two fields. If the
        // user answer is "x", the first field is prefilled and the second is empty, because split
        // returns fewer parts.
        String[] answers = mm.getAnswer().split("&&");
        String[] your_values = mm.getUser_answer().split("&&");
        for(int i=0;i<answers.length;i++){
            EditText editText = new EditText(context);
            editText.setTag(mm);
            content.addView(editText);
            editText.setTextSize(16);
            editText.setPadding(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10)
                    , DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10));
            editText.setMinHeight(DensityUtil.dip2px(getContext(), 40));
            editText.setTextColor(CommonUtil.getColor(R.color.gray_one));
            editText.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_chakanjiexi2));
            editText.setGravity(Gravity.TOP | Gravity.LEFT);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,DensityUtil.dip2px(getContext(), 10),0,0);
            editText.setLayoutParams(layoutParams);

            // Filling with setText before the watcher is added means the prefill does not count as
            // an answer and causes no upload.
            if(i<your_values.length){
                editText.setText(your_values[i]);
            }else{
                editText.setText("");
            }

            // In review mode the fields are disabled instead of watched.
            if(showAnswerFlag==0){
                editText.addTextChangedListener(new ClassOfTextWatcher(editText){
                    @Override
                    public void onTextChanged(View view, CharSequence c, int pos, int before, int count) {
                        // view is the EditText, g is content_bg (holding only this block's
                        // EditTexts), and parent is the template block.
                        ViewGroup g = (ViewGroup) view.getParent();
                        ViewGroup parent = (ViewGroup) g.getParent();
                        ImageView duicuo = parent.findViewById(R.id.duicuo);
                        TextView your = parent.findViewById(R.id.jiexiyour);

                        NewTopicModel mm1 = (NewTopicModel) view.getTag();
                        // Joins every field in order with "&&" after trimming it and removing any
                        // "&", so typed text can never create an extra separator. The cast assumes
                        // content_bg holds only EditTexts.
                        StringBuffer sb = new StringBuffer("");
                        for(int i=0;i<g.getChildCount();i++){
                            EditText editText = (EditText) g.getChildAt(i);
                            if(i>0)sb.append("&&");
                            sb.append(editText.getText().toString().trim().replace("&",""));
                        }
                        // When every field is blank, the joined text is only separators, such as
                        // "&&". It is stored as an empty answer, so the placeholder shows and
                        // grading fails.
                        if(sb.toString().replace("&","").length()==0){
                            mm1.setUser_answer("");
                        }else{
                            mm1.setUser_answer(sb.toString());
                        }

                        your.setText(mm1.getUser_answer().length()==0?"未答题":mm1.getUser_answer());
                        // Graded by exact match of the whole joined string. For example, answer
                        // "x&&y" matches only when the fields trimmed read x and y.
                        if(mm1.getAnswer().equals(mm1.getUser_answer())){
                            duicuo.setImageResource(R.mipmap.right);
                            mm1.setCorrect_flag(1);
                        }else{
                            duicuo.setImageResource(R.mipmap.wrong);
                            mm1.setCorrect_flag(0);
                        }
                        // Each keystroke passes the model to uploadAnswer, so one typed word can
                        // lead to several submissions.
                        uploadAnswer(mm1);
                    }
                });
            }else{
                // Keeps the prefilled text visible but not editable.
                editText.setEnabled(false);
            }
        }
    }

    //构造问答题
    void createAnswerView(NewTopicModel mm){
        // Builder for open questions. It makes a single multi-line field and never shows the right
        // or wrong icon, only the analysis panel.
        LinearLayout m = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_newtiku_topic, null);
        case_topic_bg.addView(m);
        TextView textView = m.findViewById(R.id.timu);
        ImageView duicuo = m.findViewById(R.id.duicuo);
        LinearLayout content = m.findViewById(R.id.content_bg);
        TextView jiexi = m.findViewById(R.id.chakanjiexi);
        View jiexibg = m.findViewById(R.id.jiexibg);
        TextView zhengque = m.findViewById(R.id.jiexizhengque);
        TextView your = m.findViewById(R.id.jiexiyour);
        TextView neirong = m.findViewById(R.id.jiexineirong);

        TopicType type = TopicType.getTypeByName(mm.getTopic_type());

        textView.setText(new SpanUtils().append("["+type.getDesc()+"]").setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                .append(mm.getTopic_name()+(showScoreFlag==1?"("+new BigDecimal(""+mm.getTopic_score()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"分)":""))
                .setForegroundColor(CommonUtil.getColor(R.color.gray_one)).create());

        zhengque.setText(mm.getAnswer());
        neirong.setText(mm.getAnalyse_word());
        your.setText(mm.getUser_answer().length()==0?"未答题":mm.getUser_answer());

        // Unlike the other builders, this one makes only jiexibg visible, so duicuo stays in its
        // template state.
        if(showAnswerFlag==1){
            //直接展示解析
            jiexibg.setVisibility(View.VISIBLE);
        }else{
            if(answerBtnFlag==1){
                //有答案和解析的按钮
                jiexi.setVisibility(View.VISIBLE);
                jiexi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewGroup g = (ViewGroup) v.getParent();
                        ImageView duicuo = g.findViewById(R.id.duicuo);
                        View jiexi = g.findViewById(R.id.jiexibg);
                        jiexi.setVisibility(View.VISIBLE);
                        v.setVisibility(View.GONE);
                    }
                });
            }
        }

        // The minimum height is 100dp here, against 40dp for a blank, because the whole answer
        // goes into this one field.
        EditText editText = new EditText(context);
        editText.setTag(mm);
        content.addView(editText);
        editText.setTextSize(16);
        editText.setPadding(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10)
                , DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10));
        editText.setMinHeight(DensityUtil.dip2px(getContext(), 100));
        editText.setTextColor(CommonUtil.getColor(R.color.gray_one));
        editText.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_chakanjiexi2));
        editText.setGravity(Gravity.TOP | Gravity.LEFT);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,DensityUtil.dip2px(getContext(), 10),0,0);
        editText.setLayoutParams(layoutParams);

        // The field is prefilled before the watcher is attached, so loading a saved answer does
        // not trigger an upload.
        editText.setText(mm.getUser_answer());

        if(showAnswerFlag==0){
            editText.addTextChangedListener(new ClassOfTextWatcher(editText){
                @Override
                public void onTextChanged(View view, CharSequence c, int pos, int before, int count) {
                    ViewGroup g = (ViewGroup) view.getParent();
                    ViewGroup parent = (ViewGroup) g.getParent();
                    ImageView duicuo = parent.findViewById(R.id.duicuo);
                    TextView your = parent.findViewById(R.id.jiexiyour);
                    NewTopicModel mm1 = (NewTopicModel) view.getTag();

                    // The trimmed text is stored on each change, and the analysis panel's "your
                    // answer" line follows it.
                    mm1.setUser_answer(c.toString().trim());
                    your.setText(mm1.getUser_answer().length()==0?"未答题":mm1.getUser_answer());

                    // With automatic checking, the listed Chinese and ASCII punctuation is removed
                    // from both strings, which are then trimmed and compared exactly. For example,
                    // "A, B." and "A B" both become "A B" and count as correct.
                    if(manualCheckFlag==0){
                        //匹配字符
                        Pattern pattern2 = Pattern.compile("[，。、；？！,.;?!]");
                        Matcher matcher2 = pattern2.matcher(mm1.getUser_answer());
                        Matcher matcher3 = pattern2.matcher(mm1.getAnswer());
                        String que1 = matcher2.replaceAll("").trim();
                        String que2= matcher3.replaceAll("").trim();
                        if(que2.equals(que1)){
                            mm1.setCorrect_flag(1);
                        }else{
                            mm1.setCorrect_flag(0);
                        }
                    }else{
                        //人工核对
                        mm1.setCorrect_flag(0);
                    }
                    uploadAnswer(mm1);
                }
            });
        }else{
            editText.setEnabled(false);
        }
    }

    /**
     * 上传答案，并记下作答的小题
     * @param mm
     */
    void uploadAnswer(NewTopicModel mm){
        // Records the position of this sub-question in data.getChildren(), or -1 if it is not
        // there. This runs even when uploads are turned off, so answeredIndex always tracks the
        // last edit.
        answeredIndex = data.getChildren().indexOf(mm);
        // Nothing is sent unless uploadScoreFlag is 1. The model changes already made by the
        // caller stay in place either way.
        if(uploadScoreFlag == 1){
            JsonObject params = BasicBean.newInstanceIncludeMore(
                    YunApplation.context);
            // correctFlag is left out of the request when the model has none.
            if(mm.getCorrect_flag()!=null){
                params.addProperty("correctFlag", mm.getCorrect_flag());
            }
            // A positive per-sub-question user_exercise_id takes priority. Otherwise the
            // fragment-wide exerciseId is sent, which is 0 unless the host sets it.
            if(mm.getUser_exercise_id()!=null&&mm.getUser_exercise_id()>0){
                params.addProperty("exerciseId", mm.getUser_exercise_id());
            }else{
                params.addProperty("exerciseId", exerciseId);
            }
            params.addProperty("userAnswer", mm.getUser_answer());
            params.addProperty("topicId",
                    mm.getId());
            // Posts the answer through NetManager with a progress subscriber created with false.
            // The success callback does not read the response.
            mNetManager.getApiDataFirstNet("exercise/comm/submitTopic", params)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                        @Override
                        protected void onHandleSuccess(Response<String> responseInfo) {

                        }
                    });
        }
    }

    void refresh(){
        // Both initView and setData call refresh, so the blocks are built only once both the views
        // and the data are present. case_topic_bg is not cleared, so each later call that passes
        // this guard adds another set of blocks.
        if(isInit&&data!=null){
            // The stem is loaded as an HTML string with a fixed base URL. An empty or null stem
            // loads an empty page, because getHtml returns "" for it.
            case_timu.loadDataWithBaseURL("www.baidu.com",getHtml(data.getTopic_name()), "text/html", "utf-8", null);
            if(data.getChildren()!=null){
                for(NewTopicModel m:data.getChildren()){
                    // Dispatches on the raw type string. Any type not listed here gets no block,
                    // and the order of children decides the on-screen order.
                    switch (m.getTopic_type()){
                        case "TOPIC_TYPE_UNDEFINED":
                        case "TOPIC_TYPE_RADIO":
                        case "TOPIC_TYPE_MULTIPLE":
                            createRadioView(m);
                            break;
                        case "TOPIC_TYPE_TRUE_FALSE":
                            createTrueView(m);
                            break;
                        case "TOPIC_TYPE_FILLING":
                            createFillView(m);
                            break;
                        case "TOPIC_TYPE_ANSWER":
                            createAnswerView(m);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Stores the parent question and builds at once if initView has already run. Otherwise
     * initView builds later.
     */
    public void setData(NewTopicModel data) {
        this.data = data;
        refresh();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set and bound before any builder runs, because they all add to
        // case_topic_bg.
        setContentView(R.layout.fragment_tiku_case_newtopic);
        ButterKnife.bind(this, mContentView);
        mNetManager = new NetManager(context);
        isInit = true;
        // The starting height for drags is 500dp converted to pixels. The same value is the upper
        // limit used in the move handler.
        scrollHeight = DensityUtil.dip2px(context, 500);

        //init webView
        initweb();
        case_move.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (view.getId()){
                    case R.id.case_move:
                        switch (motionEvent.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                // The raw screen coordinate is used so the offset stays steady
                                // while case_move itself moves with the layout.
                                touchDownY = (int) motionEvent.getRawY();
                                break;
                            case MotionEvent.ACTION_UP:
                                RelativeLayout.LayoutParams params0 = (RelativeLayout.LayoutParams) case_scroll.getLayoutParams();
                                // At the end of a drag, the height that was actually applied
                                // becomes the base for the next drag.
                                scrollHeight = params0.height;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // Dragging up makes the area taller. For example, with
                                // scrollHeight 1500px, moving the finger 400px down gives 1100px,
                                // and the result is clamped between 0 and 500dp.
                                int rawY = (int) motionEvent.getRawY();
                                int move = rawY-touchDownY;
                                int target = scrollHeight - move;
                                if(target<0){
                                    target = 0;
                                }else if(target>DensityUtil.dip2px(context, 500)){
                                    target = DensityUtil.dip2px(context, 500);
                                }
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) case_scroll.getLayoutParams();
                                params.height = target;
                                case_scroll.setLayoutParams(params);
                                break;
                        }
                        break;
                }
                // Returning true for every event, including ACTION_DOWN, is what keeps the move
                // and up events coming to this listener.
                return true;
            }
        });
        refresh();
    }

    void initweb(){
        // Sets up the stem view for fixed-scale, single-column reading, with no zoom, scrollbars
        // or over-scroll. Images are loaded automatically and mixed content is allowed.
        case_timu.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        case_timu.getSettings().setSupportZoom(false);
        case_timu.getSettings().setDisplayZoomControls(false);
        case_timu.getSettings().setUseWideViewPort(true);
        //缩放至屏幕的大小
        case_timu.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕的大小
        case_timu.getSettings().setLoadWithOverviewMode(true);
        case_timu.getSettings().setLoadsImagesAutomatically(true);
        case_timu.getSettings().setBlockNetworkImage(false);
        //0: 始终允许混合内容
        case_timu.getSettings().setMixedContentMode(0);
        case_timu.setHorizontalScrollBarEnabled(false);//水平不显示
        case_timu.setVerticalScrollBarEnabled(false);   //垂直不显示
        case_timu.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs that start with "http" are loaded, in this same view. Returning true
                // for all URLs stops any other scheme from being handed to the system.
                if (url != null && url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

        });
    }

    /**
     * Wraps the stem HTML in a page with a viewport meta tag and an onload script. Empty or null
     * input returns "" instead of an empty page shell.
     */
    private String getHtml(String body) {
        if(body==null||body.length()==0)return "";
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head><meta name=\"viewport\"");
        sb.append(" http-equiv=\"Content-Type\" content=\"text/html; ");
        sb.append("charset=utf-8; initial-scale=1.0; width=device-width;\" />");
        // When the page loads, the script stretches every image to full width with automatic
        // height.
        sb.append("<script type='text/javascript'>window.onload = function() {\n");
        sb.append("var tImg = document.getElementsByTagName('img');\n");
        sb.append("if(tImg){\n");
        sb.append("for(var p=0; p < tImg.length; p++) {\n tImg[p].style.width = '100%';\n tImg[p].style.height ='auto'; }\n");
        sb.append("}\n");
        sb.append("var ta = document.getElementsByTagName('a');\n");
        sb.append("if(ta){\n");
        sb.append("for(var a=0; a < ta.length; a++) {\n");
        sb.append("var tmpurl = ta[a].href;\n");
        // Every link's href is replaced with a no-op, so tapping text in the stem does not
        // navigate.
        sb.append(" ta[a].href = 'javascript:void(0);';\n }\n");
        sb.append("}\n}\n");
        sb.append("</script></head>");
        sb.append("<body>");
        // The body is inserted as raw HTML inside a 16px span. Any markup in the stem is rendered,
        // not escaped.
        sb.append("<span style=\"font-size:16px;\">").append(body).append("</span>");
        sb.append("</body>").append("</html>");
        return sb.toString();
    }

    /**
     * Listeners are attached in initView and in the builders, so this hook has no work.
     */
    @Override
    protected void setListener() {

    }

    /**
     * None of the visibility hooks refresh or rebuild anything. The blocks are built only through
     * refresh.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isAdd) {

    }
}
