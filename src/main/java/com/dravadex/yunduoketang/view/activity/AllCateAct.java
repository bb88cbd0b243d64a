/*
 * Shows a category picker with three tabs, each backed by a RecyclerView whose tag chips are added
 * as footer views once a tag request returns. On create it fetches the children of tag id "2",
 * picks up to three parent tags by name, and builds chip groups from them. Each chip keeps its
 * bean and a selection flag in a Holder stored as the view's tag. It is also registered in one of
 * three lists, tvs1, tvs2 or tvs3, by group. The chip click handler, reset and sure all read or
 * change those lists. sure collects the selected chips and opens the search screen with their ids
 * and names.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AllCateAct extends BaseActivity {

    /**
     * Exactly one of these lists is visible at a time; ly1click, ly2click and ly3click switch
     * between them.
     */
    @BindView(R.id.swipe_target1)
    RecyclerView mCourseList1;
    @BindView(R.id.swipe_target2)
    RecyclerView mCourseList2;
    @BindView(R.id.swipe_target3)
    RecyclerView mCourseList3;
    /**
     * Created with null data in onCreate; the tag chips arrive later as footer views added in
     * onHandleSuccess.
     */
    private HomeBaseAdapter baseAdapter1, baseAdapter2, baseAdapter3;

    @OnClick(R.id.ly1)
    public void ly1click() {
        // Shows list 1 and hides the others with GONE so they take no space. The tab 1 header gets
        // a light gray background plus theme-colored text and indicator, and the other two headers
        // go back to white with gray text. ly2click and ly3click repeat this pattern for their own
        // tab.
        mCourseList1.setVisibility(View.VISIBLE);
        mCourseList2.setVisibility(View.GONE);
        mCourseList3.setVisibility(View.GONE);
        ly1.setBackgroundColor(0xfff7f7f7);
        ly1_tx.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        ly1_xian.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
        ly2.setBackgroundColor(0xffffffff);
        ly2_tx.setTextColor(0xff666666);
        ly2_xian.setBackgroundColor(0xffffffff);
        ly3.setBackgroundColor(0xffffffff);
        ly3_tx.setTextColor(0xff666666);
        ly3_xian.setBackgroundColor(0xffffffff);
    }

    @OnClick(R.id.ly2)
    public void ly2click() {
        mCourseList2.setVisibility(View.VISIBLE);
        mCourseList1.setVisibility(View.GONE);
        mCourseList3.setVisibility(View.GONE);
        ly2.setBackgroundColor(0xfff7f7f7);
        ly2_tx.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        ly2_xian.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
        ly1.setBackgroundColor(0xffffffff);
        ly1_tx.setTextColor(0xff666666);
        ly1_xian.setBackgroundColor(0xffffffff);
        ly3.setBackgroundColor(0xffffffff);
        ly3_tx.setTextColor(0xff666666);
        ly3_xian.setBackgroundColor(0xffffffff);
    }

    @OnClick(R.id.ly3)
    public void ly3click() {
        mCourseList3.setVisibility(View.VISIBLE);
        mCourseList2.setVisibility(View.GONE);
        mCourseList1.setVisibility(View.GONE);
        ly3.setBackgroundColor(0xfff7f7f7);
        ly3_tx.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        ly3_xian.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));
        ly2.setBackgroundColor(0xffffffff);
        ly2_tx.setTextColor(0xff666666);
        ly2_xian.setBackgroundColor(0xffffffff);
        ly1.setBackgroundColor(0xffffffff);
        ly1_tx.setTextColor(0xff666666);
        ly1_xian.setBackgroundColor(0xffffffff);
    }

    /**
     * Filled in by AllCateAct_MembersInjector when createComponent calls inject(this); onCreate
     * sends its request through this field, so injection has to have happened by then.
     */
    @Inject
    NetManager mNetManager;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allcate);
        // Must come after setContentView, since ButterKnife looks up the @BindView fields and
        // @OnClick targets in the inflated layout.
        ButterKnife.bind(this);

        // Each list gets overscroll disabled, a vertical LinearLayoutManager and its own adapter;
        // lists 2 and 3 are set up the same way.
        mCourseList1.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseList1.setLayoutManager(new LinearLayoutManager(this));
        baseAdapter1 = new HomeBaseAdapter(this, null);
        mCourseList1.setAdapter(baseAdapter1);

        mCourseList2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseList2.setLayoutManager(new LinearLayoutManager(this));
        baseAdapter2 = new HomeBaseAdapter(this, null);
        mCourseList2.setAdapter(baseAdapter2);

        mCourseList3.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseList3.setLayoutManager(new LinearLayoutManager(this));
        baseAdapter3 = new HomeBaseAdapter(this, null);
        mCourseList3.setAdapter(baseAdapter3);


        // Requests the child tags of tag id "2"; the footers are built asynchronously in
        // onHandleSuccess, so the lists stay empty until the response arrives.
        Map<String, String> params = new HashMap<>();
        params.put("tagid", "2");
        mNetManager.getMethodApiData("tag/getNextTagsById", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiListResult<TagListBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<TagListBean>>() {
                });
                // Only flag 0 is handled; any other flag leaves all three lists without chips.
                if (result.getFlag() == 0) {
                    List<TagListBean> ls = result.getData();
                    // Proceeds only with exactly two top-level entries; a null list or any other
                    // count builds nothing.
                    if (ls != null && ls.size() == 2) {


                        // Sources for tab 1 (tagzjjclc), tab 2 (tagtytop) and tab 3 (tagxgbytop);
                        // any of them may stay null.
                        TagListBean tagxgbytop = null;
                        TagListBean tagzjjclc = null;
                        TagListBean tagtytop = null;
                        // An entry whose name contains "相关行业" becomes the tab 3 source itself;
                        // otherwise its children are scanned for names containing "综合基础" (tab 1)
                        // or "通用技术" (tab 2). Later matches overwrite earlier ones. For example, if
                        // both entries match "相关行业", tagxgbytop ends up as ls.get(1).
                        if (ls.get(0).getTag_name().contains("相关行业")) {
                            tagxgbytop = ls.get(0);
                        } else if (ls.get(0).getNext() != null && ls.get(0).getNext().size() > 0) {
                            for (TagListBean tl : ls.get(0).getNext()) {
                                if (tl.getTag_name().contains("综合基础")) {
                                    tagzjjclc = tl;
                                } else if (tl.getTag_name().contains("通用技术")) {
                                    tagtytop = tl;
                                }
                            }
                        }

                        if (ls.get(1).getTag_name().contains("相关行业")) {
                            tagxgbytop = ls.get(1);
                        } else if (ls.get(1).getNext() != null && ls.get(1).getNext().size() > 0) {
                            for (TagListBean tl : ls.get(1).getNext()) {
                                if (tl.getTag_name().contains("综合基础")) {
                                    tagzjjclc = tl;
                                } else if (tl.getTag_name().contains("通用技术")) {
                                    tagtytop = tl;
                                }
                            }
                        }


                        // Wrapping flex container, so chips flow left to right and break onto new
                        // rows from the top.
                        FlexboxLayout flexboxLayout = new FlexboxLayout(AllCateAct.this);
                        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
                        flexboxLayout.setAlignItems(AlignItems.FLEX_START);
                        flexboxLayout.setAlignContent(AlignContent.FLEX_START);
                        flexboxLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Tab 1 gets a "全部" chip for the parent tag followed by one chip per
                        // child. All are type 1, so they share one selection group. If no tab 1
                        // source was found, no footer is added.
                        if (tagzjjclc != null) {
                            TextView tv = createBtn(tagzjjclc, true, 1);
                            flexboxLayout.addView(tv);
                            if (tagzjjclc.getNext() != null) {
                                for (TagListBean tag : tagzjjclc.getNext()) {
                                    TextView tv1 = createBtn(tag, false, 1);
                                    flexboxLayout.addView(tv1);
                                }
                            }
                            baseAdapter1.addFooterView(flexboxLayout);
                        }

                        // Tab 2 gets one collapsible section per child of the tab 2 source, each
                        // added as its own footer.
                        if (tagtytop != null && tagtytop.getNext() != null) {
                            for (TagListBean tag : tagtytop.getNext()) {
                                baseAdapter2.addFooterView(createLy(tag));
                            }
                        }

                        FlexboxLayout flexboxLayout2 = new FlexboxLayout(AllCateAct.this);
                        flexboxLayout2.setFlexWrap(FlexWrap.WRAP);
                        flexboxLayout2.setAlignItems(AlignItems.FLEX_START);
                        flexboxLayout2.setAlignContent(AlignContent.FLEX_START);
                        flexboxLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Built the same way as tab 1, but with type 3, so these chips form the
                        // third selection group.
                        if (tagxgbytop != null) {
                            TextView tv2 = createBtn(tagxgbytop, true, 3);
                            flexboxLayout2.addView(tv2);
                            if (tagxgbytop.getNext() != null) {
                                for (TagListBean tag : tagxgbytop.getNext()) {
                                    TextView tv1 = createBtn(tag, false, 3);
                                    flexboxLayout2.addView(tv1);
                                }
                            }

                            baseAdapter3.addFooterView(flexboxLayout2);
                        }


                    }
                }
            }
        });
    }

    /**
     * Header views for the three tabs, restyled by ly1click, ly2click and ly3click.
     */
    @BindView(R.id.ly1)
    LinearLayout ly1;
    @BindView(R.id.ly1_tx)
    TextView ly1_tx;
    @BindView(R.id.ly2)
    LinearLayout ly2;
    @BindView(R.id.ly2_tx)
    TextView ly2_tx;
    @BindView(R.id.ly3)
    LinearLayout ly3;
    @BindView(R.id.ly3_tx)
    TextView ly3_tx;
    @BindView(R.id.ly1_xian)
    View ly1_xian;
    @BindView(R.id.ly2_xian)
    View ly2_xian;
    @BindView(R.id.ly3_xian)
    View ly3_xian;


    /**
     * Builds a vertical section with a header row (tag name plus arrow icon) above a flex
     * container. The container holds a "全部" chip for the tag and one chip per child, all type 2.
     * The section starts expanded with the fenleishang icon.
     */
    View createLy(TagListBean tag) {
        LinearLayout ly = new LinearLayout(this);
        ly.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ly.setLayoutParams(lp);

        LinearLayout ly1 = new LinearLayout(this);
        ly1.setOrientation(LinearLayout.HORIZONTAL);
        ly1.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 14dp bottom margin separates the header row from the chips below it.
        lp1.setMargins(0, 0, 0, DensityUtil.dip2px(this, 14));
        ly1.setLayoutParams(lp1);

        TextView textView = new TextView(this);
        textView.setText(tag.getTag_name());
        textView.setTextSize(13);
        textView.setTextColor(0xff666666);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ly1.addView(textView);

        ImageView xia = new ImageView(this);
        xia.setImageResource(R.mipmap.fenleishang);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(DensityUtil.dip2px(this, 10), 0, 0, 0);
        xia.setLayoutParams(lp2);
        ly1.addView(xia);

        ly.addView(ly1);

        FlexboxLayout flexboxLayout = new FlexboxLayout(this);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setAlignItems(AlignItems.FLEX_START);
        flexboxLayout.setAlignContent(AlignContent.FLEX_START);
        flexboxLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv = createBtn(tag, true, 2);
        flexboxLayout.addView(tv);
        if (tag.getNext() != null) {
            for (TagListBean tag2 : tag.getNext()) {
                TextView tv1 = createBtn(tag2, false, 2);
                flexboxLayout.addView(tv1);
            }
        }
        ly.addView(flexboxLayout);


        // 点击标题行展开或收起标签
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header toggles the chip container between VISIBLE and GONE and swaps
                // the arrow icon to match, so the section collapses and expands on alternate taps.
                if (flexboxLayout.getVisibility() == View.VISIBLE) {
                    flexboxLayout.setVisibility(View.GONE);
                    xia.setImageResource(R.mipmap.fenleixia);
                } else {
                    flexboxLayout.setVisibility(View.VISIBLE);
                    xia.setImageResource(R.mipmap.fenleishang);
                }
            }
        });


        return ly;
    }

    /**
     * Chip registries per group, filled only by createBtn and never cleared. The click handler,
     * reset and sure iterate them to change or read selection.
     */
    List<TextView> tvs1 = new ArrayList<>();
    List<TextView> tvs2 = new ArrayList<>();
    List<TextView> tvs3 = new ArrayList<>();

    /**
     * Builds one pill-shaped chip with 7dp side padding and 10dp right and bottom margins, shown
     * with a gray 0.5dp outline. With isall true the label is "全部" but the Holder still stores the
     * given tag, so selecting it selects the parent. type picks the registry list and the click
     * behavior.
     */
    TextView createBtn(TagListBean tag, boolean isall, int type) {
        TextView tv = new TextView(this);
        if (isall) {
            tv.setText("全部");
        } else {
            tv.setText(tag.getTag_name());
        }
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(DensityUtil.dip2px(this, 7), 0, DensityUtil.dip2px(this, 7), 0);
        FlexboxLayout.LayoutParams param = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.height = DensityUtil.dip2px(this, 26);
        param.setMargins(0, 0, DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10));
        tv.setLayoutParams(param);
        GradientDrawable myGrad = new GradientDrawable();
        // The 13dp radius is half of the 26dp height set above, which gives the chip fully rounded
        // ends.
        myGrad.setCornerRadius(DensityUtil.dip2px(this, 13));
        tv.setTextColor(0xff9a9a9a);
        myGrad.setStroke(DensityUtil.dip2px(this, 0.5f), 0xff9a9a9a);
        Holder holder = new Holder();
        holder.tag = tag;
        tv.setBackground(myGrad);
        tv.setTag(holder);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks only the clicked chip as selected within tvs1 and colors it with the theme
                // color, and grays every other chip there. It changes the existing
                // GradientDrawable's stroke and sets it back instead of creating a new one.
                if (type == 1) {
                    Holder holder;
                    for (TextView textView : tvs1) {
                        holder = (Holder) textView.getTag();
                        if (textView == tv) {
                            holder.isselect = true;
                        } else {
                            holder.isselect = false;
                        }
                        // The cast relies on createBtn having given every chip a GradientDrawable
                        // background.
                        GradientDrawable myGrap = (GradientDrawable) textView.getBackground();
                        if (holder.isselect) {
                            textView.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                            myGrap.setStroke(DensityUtil.dip2px(AllCateAct.this, 0.5f), CommonUtil.getColor(R.color.new_color_theme));

                        } else {
                            textView.setTextColor(0xff9a9a9a);
                            myGrap.setStroke(DensityUtil.dip2px(AllCateAct.this, 0.5f), 0xff9a9a9a);
                        }

                        textView.setBackground(myGrap);
                    }

                    // Deselecting every tvs2 chip keeps a tab 1 pick and a tab 2 pick from both
                    // being active.
                    for (TextView textView : tvs2) {
                        holder = (Holder) textView.getTag();
                        holder.isselect = false;
                        GradientDrawable myGrap = (GradientDrawable) textView.getBackground();
                        textView.setTextColor(0xff9a9a9a);
                        myGrap.setStroke(DensityUtil.dip2px(AllCateAct.this, 0.5f), 0xff9a9a9a);
                        textView.setBackground(myGrap);
                    }
                }

                // Mirrors the type 1 branch: single selection within tvs2, then every tvs1 chip is
                // cleared.
                if (type == 2) {
                    Holder holder;
                    for (TextView textView : tvs2) {
                        holder = (Holder) textView.getTag();
                        if (textView == tv) {
                            holder.isselect = true;
                        } else {
                            holder.isselect = false;
                        }
                        GradientDrawable myGrap = (GradientDrawable) textView.getBackground();
                        if (holder.isselect) {
                            textView.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                            myGrap.setStroke(DensityUtil.dip2px(AllCateAct.this, 0.5f), CommonUtil.getColor(R.color.new_color_theme));
                        } else {
                            textView.setTextColor(0xff9a9a9a);
                            myGrap.setStroke(DensityUtil.dip2px(AllCateAct.this, 0.5f), 0xff9a9a9a);
                        }

                        textView.setBackground(myGrap);
                    }

                    for (TextView textView : tvs1) {
                        holder = (Holder) textView.getTag();
                        holder.isselect = false;
                        GradientDrawable myGrap = (GradientDrawable) textView.getBackground();
                        textView.setTextColor(0xff9a9a9a);
                        myGrap.setStroke(DensityUtil.dip2px(AllCateAct.this, 0.5f), 0xff9a9a9a);
                        textView.setBackground(myGrap);
                    }
                }

                // Single selection within tvs3 only; tvs1 and tvs2 are left as they are, so a tab
                // 3 pick can sit alongside one from tab 1 or tab 2.
                if (type == 3) {
                    Holder holder;
                    for (TextView textView : tvs3) {
                        holder = (Holder) textView.getTag();
                        if (textView == tv) {
                            holder.isselect = true;
                        } else {
                            holder.isselect = false;
                        }
                        GradientDrawable myGrap = (GradientDrawable) textView.getBackground();
                        if (holder.isselect) {
                            textView.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                            myGrap.setStroke(DensityUtil.dip2px(AllCateAct.this, 0.5f), CommonUtil.getColor(R.color.new_color_theme));
                        } else {
                            textView.setTextColor(0xff9a9a9a);
                            myGrap.setStroke(DensityUtil.dip2px(AllCateAct.this, 0.5f), 0xff9a9a9a);
                        }

                        textView.setBackground(myGrap);
                    }
                }

            }
        });

        // Registration happens after the listener is attached; a type outside 1 to 3 would be
        // registered nowhere and its clicks would change nothing.
        if (type == 1) {
            tvs1.add(tv);
        } else if (type == 2) {
            tvs2.add(tv);
        } else if (type == 3) {
            tvs3.add(tv);
        }

        return tv;

    }

    /**
     * Per-chip state kept in the view tag: the bean that sure reports and the current selection
     * flag.
     */
    class Holder {
        TagListBean tag;
        boolean isselect = false;
    }

//    重置
    @OnClick(R.id.reset)
    public void reset() {
        // Clears the selection flag and restores the gray text and outline on every chip in all
        // three groups.
        Holder holder;
        for (TextView textView : tvs1) {
            holder = (Holder) textView.getTag();
            holder.isselect = false;
            GradientDrawable myGrap = (GradientDrawable) textView.getBackground();
            textView.setTextColor(0xff9a9a9a);
            myGrap.setStroke(DensityUtil.dip2px(AllCateAct.this, 0.5f), 0xff9a9a9a);
            textView.setBackground(myGrap);
        }
        for (TextView textView : tvs2) {
            holder = (Holder) textView.getTag();
            holder.isselect = false;
            GradientDrawable myGrap = (GradientDrawable) textView.getBackground();
            textView.setTextColor(0xff9a9a9a);
            myGrap.setStroke(DensityUtil.dip2px(AllCateAct.this, 0.5f), 0xff9a9a9a);
            textView.setBackground(myGrap);
        }
        for (TextView textView : tvs3) {
            holder = (Holder) textView.getTag();
            holder.isselect = false;
            GradientDrawable myGrap = (GradientDrawable) textView.getBackground();
            textView.setTextColor(0xff9a9a9a);
            myGrap.setStroke(DensityUtil.dip2px(AllCateAct.this, 0.5f), 0xff9a9a9a);
            textView.setBackground(myGrap);
        }
    }

    //    确定
    @OnClick(R.id.sure)
    public void sure() {
        // Takes at most one selected chip per group (each loop breaks on its first hit), in group
        // order 1, 2, 3. A separator is added only when something is already in the buffer. For
        // example, a tab 1 chip with id 5 named "A" and a tab 3 chip with id 9 named "B" give ids
        // "5,9" and titles "A+B".
        List<TagListBean> ls = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer("");
        StringBuffer stringBuffer2 = new StringBuffer("");
        for (TextView textView : tvs1) {
            Holder holder = (Holder) textView.getTag();
            if (holder.isselect) {
                ls.add(holder.tag);
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                    stringBuffer2.append("+");
                }
                stringBuffer.append(holder.tag.getTag_id());
                stringBuffer2.append(holder.tag.getTag_name());
                break;
            }
        }
        for (TextView textView : tvs2) {
            Holder holder = (Holder) textView.getTag();
            if (holder.isselect) {
                ls.add(holder.tag);
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                    stringBuffer2.append("+");
                }
                stringBuffer.append(holder.tag.getTag_id());
                stringBuffer2.append(holder.tag.getTag_name());
                break;
            }
        }
        for (TextView textView : tvs3) {
            Holder holder = (Holder) textView.getTag();
            if (holder.isselect) {
                ls.add(holder.tag);
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                    stringBuffer2.append("+");
                }
                stringBuffer.append(holder.tag.getTag_id());
                stringBuffer2.append(holder.tag.getTag_name());
                break;
            }
        }

        // An empty id buffer means no chip in any group is selected, so an error is shown and no
        // screen is opened.
        if (stringBuffer.length() == 0) {
            noticeError("未选择领域");
            return;
        }
        // Hands the comma-joined ids and plus-joined names to the search screen as the "ids" and
        // "titles" extras.
        Intent intent = new Intent(this, NewMulSearchActivity2.class);
        intent.putExtra("ids", stringBuffer.toString());
        intent.putExtra("titles", stringBuffer2.toString());
        startActivity(intent);

    }


    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.search)
    public void search() {
        // Opens the other search screen with no extras, independent of any chip selection.
        Intent intent = new Intent(this, NewMulSearchActivity.class);
        startActivity(intent);
    }



}
