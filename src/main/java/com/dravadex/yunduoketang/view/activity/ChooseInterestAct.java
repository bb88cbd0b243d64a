/*
 * Shows a tag tree fetched from the server as rows in a RecyclerView and lets the user select up
 * to 20 tags, then saves the chosen ids. onCreate requests "tag/getNextTagsById", picks up to
 * three sections from the reply and passes each to createone. createone adds a header, then either
 * a createtwo subsection per child or one createthree button row. Each button from createBtn keeps
 * a Holder as its view tag and is recorded in tvs, while cnt counts the selected buttons for the
 * counter text. sure() collects the selected tags from tvs, posts their ids to
 * "tag/updateInterest" and, on success, keeps them in the static choosetag so the next visit
 * preselects them.
 */
package com.dravadex.yunduoketang.view.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @Description 选择兴趣标签
 */
public class ChooseInterestAct extends BaseActivity {

    /**
     * Holds no items of its own: every row is added as a footer view of baseAdapter, in the order
     * the create methods run.
     */
    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;

    /**
     * Set by createComponent through the application's component; onCreate uses it for the initial
     * request.
     */
    @Inject
    NetManager mNetManager;
    /**
     * Counter text in the form "cnt/20…cnt…"; set once after the tree is built and again after
     * every toggle.
     */
    @BindView(R.id.des)
    TextView mdes;

    /**
     * Created with null data, so the list shows only the footers appended by createone, createtwo
     * and createthree.
     */
    private HomeBaseAdapter baseAdapter;


    /**
     * Runs the base setup, then injects this activity's fields (mNetManager) from the
     * application's component.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Skip button: stores 1 through setIsSkipInterest for the current user id and closes the
     * screen without sending any selection or setting a result.
     */
    @OnClick({R.id.skip})
    public void back() {
        Setting.getInstance(mCtx).setIsSkipInterest(Setting.getInstance(YunApplation.context).getUserId(), 1);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseinter);
        ButterKnife.bind(this);
        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseList.setLayoutManager(new LinearLayoutManager(this));
        baseAdapter = new HomeBaseAdapter(this,null);
        mCourseList.setAdapter(baseAdapter);

        Map<String, String> map = new HashMap<>();
        // The request always asks for the children of tag id "2".
        map.put("tagid", "2");


        mNetManager.getMethodApiData("tag/getNextTagsById", map).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> baseBean) {

                YunduoApiListResult<TagListBean> result = JsonUtil.json2Bean(baseBean.body(), new TypeToken<YunduoApiListResult<TagListBean>>() {
                });
                // Flag 0 is treated as success here, as it is for the save reply in sure().
                if (result.getFlag() == 0) {
                    List<TagListBean> data = result.getData();
                    // The screen is built only when exactly two top-level entries come back; with
                    // any other count the list stays empty and the counter text is not set.
                    if (data != null && data.size() == 2) {
                        TagListBean zhonghe = null;
                        TagListBean tongyong = null;
                        TagListBean xiangguan = null;
                        // A top-level entry whose name contains "相关行业" becomes xiangguan itself;
                        // otherwise its children are scanned for names containing "综合基础" (zhonghe)
                        // or "通用技术" (tongyong). Example: entry 0 has children "…综合基础…" and
                        // "…通用技术…", entry 1 is named "…相关行业…", giving all three sections.
                        if (data.get(0).getTag_name().contains("相关行业")) {
                            xiangguan = data.get(0);
                        } else if (data.get(0).getNext() != null && data.get(0).getNext().size() > 0) {
                            for (TagListBean questionBean : data.get(0).getNext()) {
                                if (questionBean.getTag_name().contains("综合基础")) {
                                    zhonghe = questionBean;
                                } else if(questionBean.getTag_name().contains("通用技术")){
                                    tongyong = questionBean;
                                }
                            }
                        }
                        // Same test for the second entry; a match here replaces one found in the
                        // first entry, and within one scan a later matching child replaces an
                        // earlier one.
                        if (data.get(1).getTag_name().contains("相关行业")) {
                            xiangguan = data.get(1);
                        } else if (data.get(1).getNext() != null && data.get(1).getNext().size() > 0) {
                            for (TagListBean questionBean : data.get(1).getNext()) {
                                if (questionBean.getTag_name().contains("综合基础")) {
                                    zhonghe = questionBean;
                                } else if(questionBean.getTag_name().contains("通用技术")){
                                    tongyong = questionBean;
                                }
                            }
                        }
                        // Sections found always appear in this order: zhonghe, tongyong, xiangguan.
                        // A section missing from the reply is skipped.
                        List<TagListBean> tl = new ArrayList<>();
                        tl.add(zhonghe);
                        tl.add(tongyong);
                        tl.add(xiangguan);
                        for (TagListBean questionBean : tl) {
                            if (questionBean != null) {
                                createone(questionBean);
                            }
                        }

                        // At this point cnt counts only buttons preselected from choosetag inside
                        // createBtn, e.g. three saved tags still present give "3/20已选择3个领域".
                        mdes.setText(cnt + "/20" + "已选择" + cnt + "个领域");
                    }
                }

            }

        });

    }

    /**
     * Static, so it outlives this activity; null until a save succeeds, and while null no button
     * starts selected.
     */
    public static List<TagListBean> choosetag = null;
    /**
     * Number of currently selected buttons: raised for each preselected button in createBtn, then
     * moved by one per toggle; new selections stop at 20.
     */
    int cnt = 0;

    /**
     * Every button made by createBtn, in build order; sure() reads selection state from their
     * Holder tags.
     */
    List<TextView> tvs =  new ArrayList<>();

    /**
     * Adds a section header, 26dp high, with white 15sp text on the interbgfen drawable.
     */
    void createone(TagListBean tagbean) {
        TextView tView = new TextView(this);
        tView.setText(tagbean.getTag_name());
        tView.setTextColor(Color.WHITE);
        tView.setTextSize(15F);
        tView.setGravity(Gravity.CENTER);
        tView.setPadding(DensityUtil.dip2px(this, 13), 0, DensityUtil.dip2px(this, 13), 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DensityUtil.dip2px(this, 26);
        layoutParams.setMargins(0, DensityUtil.dip2px(this, 5), 0, DensityUtil.dip2px(this, 20));
        tView.setLayoutParams(layoutParams);
        tView.setBackground(CommonUtil.getDrawable(R.drawable.interbgfen));
        baseAdapter.addFooterView(tView);

        if (tagbean.getNext() != null && tagbean.getNext().size() > 0) {
            // Depth is judged only from the first child: if it has children, every child becomes a
            // subsection through createtwo; otherwise the section's own children form one button
            // row. A section with no children shows only its header.
            if (tagbean.getNext().get(0).getNext() != null && tagbean.getNext().get(0).getNext().size() > 0) {
                for (TagListBean questionBean : tagbean.getNext()) {
                    createtwo(questionBean);
                }
            } else {
                createthree(tagbean);
            }
        }
    }

    /**
     * Subsection label in dark grey, indented 10dp; its children follow as one button row. A
     * subsection without children shows the label alone.
     */
    void createtwo(TagListBean tagbean) {
        TextView tView = new TextView(this);
        tView.setText(tagbean.getTag_name());
        tView.setTextColor(0xff3d3d3d);
        tView.setTextSize(13F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtil.dip2px(this, 10), 0, 0, DensityUtil.dip2px(this, 17));
        tView.setLayoutParams(layoutParams);
        baseAdapter.addFooterView(tView);

        if (tagbean.getNext() != null && tagbean.getNext().size() > 0) {
            createthree(tagbean);
        }
    }

    /**
     * Per-button state stored as the view's tag: the bean the button stands for and whether it is
     * selected. The click listener and sure() both read it back from the view.
     */
    class Holder{
        TagListBean tag;
        boolean isselect = false;
    }

    /**
     * One wrapping row of buttons per call, added to the list as a single footer with 10dp side
     * margins.
     */
    void createthree(TagListBean tagbean) {

        FlexboxLayout flexboxLayout = new FlexboxLayout(this);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setAlignItems(AlignItems.FLEX_START);
        flexboxLayout.setAlignContent(AlignContent.FLEX_START);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtil.dip2px(this, 10), 0, DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 8));
        flexboxLayout.setLayoutParams(layoutParams);

        // An extra "全部" button comes first unless the parent's name contains "相关行业" or "综合基础"; its
        // Holder holds the parent tag, so choosing it sends the parent's id.
        if (!tagbean.getTag_name().contains("相关行业")&&!tagbean.getTag_name().contains("综合基础")) {
            flexboxLayout.addView(createBtn(tagbean, true));
        }

        // One button per child; grandchildren are not shown.
        for (TagListBean questionBean : tagbean.getNext()) {
            flexboxLayout.addView(createBtn(questionBean, false));
        }

        baseAdapter.addFooterView(flexboxLayout);

    }

    /**
     * Builds one selectable tag button: "全部" when isall, else the tag's name, 12sp and 26dp high.
     */
    TextView createBtn(TagListBean tagbean, boolean isall) {
        TextView tView = new TextView(this);
        if (isall) {
            tView.setText("全部");
        } else {
            tView.setText(tagbean.getTag_name());
        }
        tView.setTextSize(12F);
        tView.setGravity(Gravity.CENTER);
        tView.setPadding(DensityUtil.dip2px(this, 13), 0, DensityUtil.dip2px(this, 13), 0);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DensityUtil.dip2px(this, 26);
        layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 12));
        tView.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Corner radius 13dp is half the 26dp height, so each button has fully rounded ends.
        gradientDrawable.setCornerRadius(DensityUtil.dip2px(this, 13));

        Holder holder = new Holder();
        holder.tag = tagbean;
        // Preselects by matching tag id against the last saved list; each match adds one to cnt
        // and stops the scan for this button.
        if (choosetag!=null){
            for (TagListBean bean : choosetag){
                if (bean.getTag_id()==tagbean.getTag_id()){
                    holder.isselect = true;
                    cnt++;
                    break;
                }
            }
        }
        if (holder.isselect) {
            tView.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
            gradientDrawable.setStroke(DensityUtil.dip2px(this, 0.5F), CommonUtil.getColor(R.color.new_color_theme));
        } else {
            tView.setTextColor(0xff9a9a9a);
            gradientDrawable.setStroke(DensityUtil.dip2px(this, 0.5F), 0xff9a9a9a);
        }
        tView.setBackground(gradientDrawable);
        tView.setTag(holder);
        tView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Holder holder1= (Holder) tView.getTag();
                // With 20 already selected, tapping an unselected button does nothing; deselecting
                // always works, e.g. cnt 20 and a selected button tapped gives 19.
                if (holder1.isselect==false &&cnt>=20){
                    return;
                }

                holder1.isselect = !holder1.isselect;
                // Reuses the drawable created in createBtn and only changes its stroke colour,
                // keeping the corner radius.
                GradientDrawable gradientDrawable1 = (GradientDrawable)tView.getBackground();
                if (holder1.isselect) {
                    cnt++;
                    tView.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                    gradientDrawable1.setStroke(DensityUtil.dip2px(ChooseInterestAct.this, 0.5F), CommonUtil.getColor(R.color.new_color_theme));
                } else {
                    cnt--;
                    tView.setTextColor(0xff9a9a9a);
                    gradientDrawable1.setStroke(DensityUtil.dip2px(ChooseInterestAct.this, 0.5F), 0xff9a9a9a);
                }
                tView.setBackground(gradientDrawable1);
                mdes.setText(cnt + "/20" + "已选择" + cnt + "个领域");
            }
        });
        // Recorded so sure() can find every button's Holder.
        tvs.add(tView);
        return tView;
    }

    /**
     * Confirm button: refuses an empty selection, otherwise saves the selection on the server.
     */
    @OnClick({R.id.sure})
    public void sure(){

        // Relies on cnt rather than scanning tvs, so cnt must match the Holder flags.
        if (cnt==0){
            noticeError("未选择领域");
            return ;
        }
        List<TagListBean> tmp = new ArrayList<>();
        StringBuffer buffer= new StringBuffer("");
        // Walks buttons in build order, so ids are joined in on-screen order, e.g. selected ids 5,
        // 9 and 12 give "5,9,12".
        for (TextView t :tvs) {
            Holder holder1= (Holder) t.getTag();
            if (holder1.isselect) {
                tmp.add(holder1.tag);
                if (buffer.length()>0)
                    buffer.append(",");
                buffer.append(holder1.tag.getTag_id());
            }
        }

        // Request body: BasicBean's base fields plus the user id and the comma-joined tag ids.
        JsonObject basicBean = BasicBean.newInstanceIncludeMore(YunApplation.context);
        basicBean.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        basicBean.addProperty("tagIds", buffer.toString());
        mNetManager.getApiDataFirstNet("tag/updateInterest", basicBean).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> baseBean) {
                try {
                    JsonParser jsonParser = new JsonParser();
                    // Reads "flag" straight from the body; a body that does not parse or lacks
                    // "flag" throws and ends in the "数据错误" message via the catch.
                    if (jsonParser.parse(baseBean.body()).getAsJsonObject().get("flag").getAsInt()==0){
                        // choosetag is replaced only on success, so a failed save keeps the
                        // earlier preselection; RESULT_OK tells the caller the save went through.
                        choosetag = tmp;
                        setResult(RESULT_OK);
                        Setting.getInstance(mCtx).setIsSkipInterest(Setting.getInstance(YunApplation.context).getUserId(), 1);
                        finish();
                    }else
                        noticeError("服务器异常");
                }catch (Exception e){
                    noticeError("数据错误");
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // Transport failures show the network_error string; the screen stays open so the
                // user can retry.
                noticeError(mCtx.getResources().getString(R.string.network_error));
            }
        });

    }

}
