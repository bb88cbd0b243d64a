/*
 * Fragment that shows a tag filter panel and reports the chosen tag ids to a listener. setType
 * picks the panel. Types 1 to 3 show a single-choice list in nian_table, backed by niandata,
 * jiangdata or hangdata. Type 4 shows two tabs of pill-shaped chips built from a nested tag tree
 * that getData fetches from the server. Each pick is stored as an int id per category, and list
 * clicks and sure() join the nonzero ids into a comma-separated string sent through
 * OnParamsListener.onConfirm2. initView must run before setType, because setType touches bound
 * views and nianapt. The listener must be set before any click, because it is dereferenced without
 * a null check.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.graphics.Color;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntPlanApt;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the selection state for four tag categories. Each selection lives in a separate int field,
 * niantag to lingtag, and the last joined result is kept in tags.
 */
public class ZhiKuChooseFragment extends BaseFragment {

    /**
     * Content of the first tab. Its adapter gets no rows, so the only thing it shows is the footer
     * chip row that getData adds.
     */
    @BindView(R.id.swipe_target1)
    RecyclerView mCourseList1;
    /**
     * Content of the second tab. It holds one collapsible section per subgroup, each added as a
     * footer by getData through createLy.
     */
    @BindView(R.id.swipe_target2)
    RecyclerView mCourseList2;
    @BindView(R.id.ly1)
    LinearLayout ly1;
    @BindView(R.id.ly2)
    LinearLayout ly2;

    @BindView(R.id.ly1_tx)
    TextView ly1_tx;
    @BindView(R.id.ly1_xian)
    View ly1_xian;
    @BindView(R.id.ly2_tx)
    TextView ly2_tx;
    @BindView(R.id.ly2_xian)
    View ly2_xian;
    /**
     * Created in initView just before getData, which is its only user here.
     */
    NetManager mNetManager;
    @BindView(R.id.lingly)
    View lingly;

    @BindView(R.id.nianly)
    View nianly;

    /**
     * Receives every result. It is called without a null check, so it must be set through
     * setOnParamsListener first.
     */
    private OnParamsListener onParamsListener;
    private HomeBaseAdapter baseAdapter1;
    private HomeBaseAdapter baseAdapter2;
    @BindView(R.id.nian_table)
    RecyclerView nian_table;
    /**
     * One adapter is shared by types 1, 2 and 3. setType swaps in the list for the current
     * category, so each category's chooseFlag marks survive switching.
     */
    EntPlanApt nianapt;
    /**
     * Last comma-joined id string built by sure() or a list click. nianlyclick resends it as is.
     */
    String tags = "";

    /**
     * Selected ids, one per category. 0 means nothing or the 全部 entry is chosen, and the join
     * skips any value that is not above 0.
     */
    int niantag = 0;
    int jiangtag = 0;
    int hangtag = 0;
    int lingtag = 0;

    /**
     * Rows for types 1 to 3. initView puts a 全部 row with id 0 first, and getData appends the
     * fetched children after it.
     */
    List<Map<String,Object>> niandata = new ArrayList<>();
    List<Map<String,Object>> jiangdata = new ArrayList<>();
    List<Map<String,Object>> hangdata = new ArrayList<>();


    /**
     * Sends the current tags with type 0 and a null name without rebuilding the string. The ids
     * therefore reflect the last sure() or list click.
     */
    @OnClick(R.id.nianly)
    void nianlyclick()
    {
        onParamsListener.onConfirm2(tags,0,null);
    }


    @Override
    public void onFirstUserVisible(boolean bo) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    /**
     * Shows the first tab and hides the second. It highlights ly1 and its underline with the theme
     * color and resets ly2 to the plain style; ly2click mirrors this.
     */
    @OnClick(R.id.ly1)
    public void ly1click()
    {
        mCourseList1.setVisibility(View.VISIBLE);
        mCourseList2.setVisibility(View.GONE);
        ly1.setBackgroundColor(0xfff7f7f7);
        ly1_tx.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        ly1_xian.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));

        ly2.setBackgroundColor(Color.WHITE);
        ly2_tx.setTextColor(0xff666666);
        ly2_xian.setBackgroundColor(Color.WHITE);
    }

    @OnClick(R.id.ly2)
    public void ly2click()
    {

        mCourseList2.setVisibility(View.VISIBLE);
        mCourseList1.setVisibility(View.GONE);
        ly2.setBackgroundColor(0xfff7f7f7);
        ly2_tx.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        ly2_xian.setBackgroundColor(CommonUtil.getColor(R.color.new_color_theme));

        ly1.setBackgroundColor(Color.WHITE);
        ly1_tx.setTextColor(0xff666666);
        ly1_xian.setBackgroundColor(Color.WHITE);
    }

    /**
     * Clears the selected flag and resets the chip style in both tabs. It leaves lingtag and tags
     * as they are, so the listener sees the change only after sure() runs.
     */
    @OnClick(R.id.reset)
    public void reset()
    {
        for (TextView t : tvs1)
        {
            Holder holder = (Holder) t.getTag();
            holder.isselect = false;
            // The cast holds because createBtn always gives every chip a GradientDrawable
            // background. The same drawable is restyled in place and then set again.
            GradientDrawable drawable = (GradientDrawable) t.getBackground();
            t.setTextColor(0xff9A9A9A);
            drawable.setStroke(DensityUtil.dip2px(context,0.5f), 0xff9A9A9A);
            t.setBackground(drawable);
        }
        for (TextView t : tvs2)
        {
            Holder holder = (Holder) t.getTag();
            holder.isselect = false;
            GradientDrawable drawable = (GradientDrawable) t.getBackground();
            t.setTextColor(0xff9A9A9A);
            drawable.setStroke(DensityUtil.dip2px(context,0.5f), 0xff9A9A9A);
            t.setBackground(drawable);
        }
    }

    /**
     * Reads the selected chip from the first tab, falling back to the second tab. The click
     * handlers in createBtn keep at most one chip selected across both lists, so the first hit
     * found is the only one. It then rebuilds tags from all four ids and reports it.
     */
    @OnClick(R.id.sure)
    public void sure()
    {
        // Cleared first, so a sure() after reset removes the field's id from the string instead of
        // keeping the old one.
        lingtag = 0;
        // Name reported when no chip is selected. A selected chip replaces it with its tag name,
        // and a 全部 chip reports the parent tag's name because its Holder holds the parent bean.
        String name = "领域";
        for (TextView t : tvs1)
        {
            Holder holder = (Holder) t.getTag();
            if (holder.isselect)
            {
                lingtag = holder.tag.getTag_id();
                name = holder.tag.getTag_name();
                break;
            }
        }
        if (lingtag == 0)
        {
            for (TextView t : tvs2)
            {
                Holder holder = (Holder) t.getTag();
                if (holder.isselect)
                {
                    lingtag = holder.tag.getTag_id();
                    name = holder.tag.getTag_name();
                    break;
                }
            }
        }
        // Join all selected tag ids with commas
        tags = "";
        // Example: niantag 12, jiangtag 0, hangtag 7 and lingtag 30 give "12,7,30". The comma is
        // added only when tags already has content, so there is never a leading or doubled comma.
        if (niantag > 0)
        {
            tags += niantag;
        }
        if (jiangtag > 0)
        {
            if (tags.length() > 0)
            {
                tags += ",";
            }
            tags += jiangtag;
        }
        if (hangtag > 0)
        {
            if (tags.length() > 0)
            {
                tags += ",";
            }
            tags += hangtag;
        }
        if (lingtag > 0)
        {
            if (tags.length() > 0)
            {
                tags += ",";
            }
            tags += lingtag;
        }
        onParamsListener.onConfirm2(tags,type,name);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set and bound before any @BindView field is used below.
        setContentView(R.layout.new_layout_frag_czk);
        ButterKnife.bind(this, mContentView);

        // Each list starts with a 全部 row whose id is 0 and whose chooseFlag is "1", so it shows as
        // chosen at first. Picking it sets the category's id to 0, which the join then leaves out.
        Map<String,Object> map1 = new HashMap<>();
        map1.put("name","全部");
        map1.put("chooseFlag","1");
        map1.put("id",0);
        niandata.add(map1);
        Map<String,Object> map2 = new HashMap<>();
        map2.put("name","全部");
        map2.put("chooseFlag","1");
        map2.put("id",0);
        jiangdata.add(map2);
        Map<String,Object> map3 = new HashMap<>();
        map3.put("name","全部");
        map3.put("chooseFlag","1");
        map3.put("id",0);
        hangdata.add(map3);

        mCourseList1.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mCourseList1.setLayoutManager(new LinearLayoutManager(context));
        baseAdapter1 = new HomeBaseAdapter(context, null);
        mCourseList1.setAdapter(baseAdapter1);

        mCourseList2.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mCourseList2.setLayoutManager(new LinearLayoutManager(context));
        baseAdapter2 = new HomeBaseAdapter(context, null);
        mCourseList2.setAdapter(baseAdapter2);


        nian_table.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        nian_table.setLayoutManager(new LinearLayoutManager(context));
        nianapt = new EntPlanApt(context, null);
        nian_table.setAdapter(nianapt);
        // Single-choice handler for types 1 to 3. It marks the clicked row and unmarks the rest,
        // stores its id in the current type's field, rebuilds tags, and reports it at once without
        // waiting for sure().
        nianapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map item = (Map) adapter.getItem(position);

                // datas stays null for types 0 and 4. nian_table is only made visible by setType
                // for types 1 to 3.
                List<Map<String,Object>> datas = null;
                if (type == 1)
                {
                    datas = niandata;
                }
                else if (type == 2)
                {
                    datas = jiangdata;
                }
                else if (type == 3)
                {
                    datas = hangdata;
                }

                // Map.equals compares contents, so the row whose entries match the clicked item
                // gets "1" and every other row gets "0".
                for (Map map : datas)
                {
                    if (map.equals(item))
                    {
                        map.put("chooseFlag","1");
                    }
                    else
                    {
                        map.put("chooseFlag","0");
                    }
                }
                nianapt.notifyDataSetChanged();

                String name = "";
                if (type == 1)
                {
                    // The id is read through toString() and parsed, so it works whatever numeric
                    // type was stored, the literal 0 or getTag_id's value.
                    niantag = Integer.parseInt(item.get("id").toString());
                    name ="年份";
                }else if (type == 2)
                {
                    jiangtag = Integer.parseInt(item.get("id").toString());
                    name ="奖项";
                }
                else if (type == 3)
                {
                    hangtag = Integer.parseInt(item.get("id").toString());
                    name ="行业";
                }


                tags = "";
                if (niantag > 0)
                {
                    tags += niantag;
                }
                if (jiangtag > 0)
                {
                    if (tags.length() > 0)
                    {
                        tags += ",";
                    }
                    tags += jiangtag;
                }
                if (hangtag > 0)
                {
                    if (tags.length() > 0)
                    {
                        tags += ",";
                    }
                    tags += hangtag;
                }
                if (lingtag > 0)
                {
                    if (tags.length() > 0)
                    {
                        tags += ",";
                    }
                    tags += lingtag;
                }
                // The category label stays as the name for the 全部 row. Example: with type 2 and
                // the 全部 row, jiangtag becomes 0, jiangtag drops out of tags, and name stays "奖项".
                if (!item.get("name").toString().equals("全部"))
                {
                    name = item.get("name").toString();
                }
                onParamsListener.onConfirm2(tags,type,name);
            }
        });

        mNetManager = new NetManager(context);


        getData();
    }


    /**
     * Fetches the children of tag id 4 and fills both panels from the matching top-level names.
     * The request is asynchronous, so the lists and chips appear after initView returns.
     */
    void getData()
    {
        Map<String,String> map = new HashMap<>();
        map.put("tagid","4");
        mNetManager.getMethodApiData("tag/getNextTagsById",map).subscribe(new BaseSubscriber<Response<String>>(){
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiListResult<TagListBean> listResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<TagListBean>>(){});
                // A flag of 0 is the only case that is handled. Any other flag leaves each list
                // with just its 全部 row and both tabs empty.
                if (listResult.getFlag() == 0)
                {
                    List<TagListBean> list = listResult.getData();
                    if (list != null)
                    {
                        for (TagListBean tagListBean : list)
                        {
                            // Top-level names are matched exactly. Their direct children are
                            // appended after the seeded 全部 row with chooseFlag "0", so the 全部 row
                            // stays the one marked.
                            if (tagListBean.getTag_name().equals("年份"))
                            {
                                if (tagListBean.getNext() != null)
                                {
                                    for (TagListBean bean : tagListBean.getNext())
                                    {
                                        Map<String,Object> map = new HashMap<>();
                                        map.put("name",bean.getTag_name());
                                        map.put("chooseFlag","0");
                                        map.put("id",bean.getTag_id());
                                        niandata.add(map);
                                    }
                                }
                            }
                            if (tagListBean.getTag_name().equals("奖项"))
                            {
                                if (tagListBean.getNext() != null)
                                {
                                    for (TagListBean bean : tagListBean.getNext())
                                    {
                                        Map<String,Object> map = new HashMap<>();
                                        map.put("name",bean.getTag_name());
                                        map.put("chooseFlag","0");
                                        map.put("id",bean.getTag_id());

                                        jiangdata.add(map);
                                    }
                                }
                            }
                            if (tagListBean.getTag_name().equals("相关行业"))
                            {
                                if (tagListBean.getNext() != null)
                                {
                                    for (TagListBean bean : tagListBean.getNext())
                                    {
                                        Map<String,Object> map = new HashMap<>();
                                        map.put("name",bean.getTag_name());
                                        map.put("chooseFlag","0");
                                        map.put("id",bean.getTag_id());

                                        hangdata.add(map);
                                    }
                                }
                            }
                            // This category is split into two subgroups found by substring. If
                            // several children contain the same text, the last one wins.
                            if (tagListBean.getTag_name().equals("涉及领域"))
                            {
                                if (tagListBean.getNext() != null)
                                {
                                    TagListBean c1 = null;
                                    TagListBean c2 = null;
                                    for (TagListBean bean : tagListBean.getNext())
                                    {
                                        if (bean.getTag_name().contains("综合基础"))
                                        {
                                            c1 = bean;
                                        }
                                        if (bean.getTag_name().contains("通用技术"))
                                        {
                                            c2 = bean;
                                        }
                                    }

                                    // The first tab's chip row wraps onto new lines. It holds a 全部
                                    // chip for c1, which carries c1's own id, followed by one chip
                                    // per child of c1.
                                    FlexboxLayout ly1_flex = new FlexboxLayout(context);
                                    ly1_flex.setFlexWrap(FlexWrap.WRAP);
                                    ly1_flex.setAlignItems(AlignItems.FLEX_START);
                                    ly1_flex.setAlignContent(AlignContent.FLEX_START);
                                    ly1_flex.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    if (c1 != null)
                                    {
                                        ly1_flex.addView(createBtn(c1,true,1));
                                        for (TagListBean bean : c1.getNext())
                                        {
                                            TextView t = createBtn(bean,false,1);
                                            ly1_flex.addView(t);
                                        }
                                    }

                                    // Added even when c1 is null, in which case the first tab
                                    // shows an empty flex row.
                                    baseAdapter1.addFooterView(ly1_flex);

                                    if (c2 != null)
                                    {
                                        for (TagListBean bean : c2.getNext())
                                        {
                                            // Each child of c2 becomes a separate collapsible
                                            // section footer, so the second tab lists those
                                            // sections in server order.
                                            baseAdapter2.addFooterView(createLy(bean));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Only delegates to BaseSubscriber. Nothing is retried, and the lists keep just their
            // seeded rows.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Builds one section for the second tab. It is a header row with the tag name and an arrow
     * icon, 14dp above a wrapping row of chips. Every chip is created with type 2, so all sections
     * share tvs2 and a single selection.
     */
    View createLy(TagListBean bean)
    {
        LinearLayout ly0 = new LinearLayout(context);
        ly0.setOrientation(LinearLayout.VERTICAL);
        ly0.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout ly = new LinearLayout(context);
        ly.setOrientation(LinearLayout.HORIZONTAL);
        ly.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(0,0,0, DensityUtil.dip2px(context,14));
        ly.setLayoutParams(linearLayoutParams);

        TextView t = new TextView(context);
        t.setText(bean.getTag_name());
        t.setTextSize(13);
        t.setTextColor(0xff666666);
        t.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ly.addView(t);

        ImageView img = new ImageView(context);
        // The section starts expanded, so the initial icon is the one the toggle below pairs with
        // the VISIBLE state.
        img.setImageResource(R.mipmap.fenleishang);
        LinearLayout.LayoutParams imgparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgparam.setMargins(DensityUtil.dip2px(context,10),0,0,0);
        img.setLayoutParams(imgparam);
        ly.addView(img);

        ly0.addView(ly);


        FlexboxLayout ly1_flex = new FlexboxLayout(context);
        ly1_flex.setFlexWrap(FlexWrap.WRAP);
        ly1_flex.setAlignItems(AlignItems.FLEX_START);
        ly1_flex.setAlignContent(AlignContent.FLEX_START);
        ly1_flex.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 全部 chip carries the section's own bean, so choosing it selects the section tag
        // rather than a child.
        ly1_flex.addView(createBtn(bean,true,2));

        for (TagListBean bean2 : bean.getNext())
        {
            TextView t2 = createBtn(bean2,false,2);
            ly1_flex.addView(t2);
        }

        ly0.addView(ly1_flex);



        // Header row toggles the visibility of its tag buttons
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ly1_flex.getVisibility() == View.VISIBLE)
                {
                    ly1_flex.setVisibility(View.GONE);
                    img.setImageResource(R.mipmap.fenleixia);
                }
                else
                {
                    ly1_flex.setVisibility(View.VISIBLE);
                    img.setImageResource(R.mipmap.fenleishang);
                }
            }
        });
        return ly0;
    }
    /**
     * Registries of every chip, in creation order, for each tab. createBtn fills them; reset, sure
     * and the click handlers walk them. They are never cleared.
     */
    List<TextView> tvs1 = new ArrayList<>();
    List<TextView> tvs2 = new ArrayList<>();

    /**
     * Builds a pill chip with a Holder tag and registers it in tvs1 for type 1 or tvs2 for type 2.
     * With full true it shows 全部 but still holds the given bean, so its id is that bean's. Any
     * other type registers nowhere, and its click changes nothing.
     */
    TextView createBtn(TagListBean bean,boolean full,int type)
    {

        TextView t = new TextView(context);
        if (full)
        {
            t.setText("全部");
        }
        else
        {
            t.setText(bean.getTag_name());
        }
        t.setTextSize(12);
        t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        t.setPadding(DensityUtil.dip2px(context,7), 0, DensityUtil.dip2px(context,7), 0);
        FlexboxLayout.LayoutParams linearLayoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed 26dp height with a 13dp corner radius below, half the height, which makes both
        // ends fully round.
        linearLayoutParams.height = DensityUtil.dip2px(context,26);
        linearLayoutParams.setMargins(0, 0, DensityUtil.dip2px(context,10), DensityUtil.dip2px(context,10));
        t.setLayoutParams(linearLayoutParams);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dip2px(context,13));
        t.setTextColor(0xff9A9A9A);
        drawable.setStroke(DensityUtil.dip2px(context,0.5f), 0xff9A9A9A);
        Holder holder = new Holder();
        holder.tag = bean;

        t.setBackground(drawable);
        t.setTag(holder);
        // Selection spans both tabs. A click selects only this chip in its own list and clears
        // every chip in the other list. It updates just flags and styling; ids are read later by
        // sure().
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1)
                {
                    for (TextView t : tvs1)
                    {
                        Holder holder = (Holder) t.getTag();
                        if (t == view)
                        {
                            holder.isselect = true;
                        }
                        else
                        {
                            holder.isselect = false;
                        }
                        // The chip's existing drawable is reused and only its stroke color
                        // changes, which keeps the rounded shape set in createBtn.
                        GradientDrawable drawable = (GradientDrawable) t.getBackground();
                        if (holder.isselect)
                        {
                            t.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                            drawable.setStroke(DensityUtil.dip2px(context,0.5f), CommonUtil.getColor(R.color.new_color_theme));
                        }
                        else {
                            t.setTextColor(0xff9A9A9A);
                            drawable.setStroke(DensityUtil.dip2px(context,0.5f), 0xff9A9A9A);
                        }
                        t.setBackground(drawable);
                    }

                    for (TextView t : tvs2)
                    {
                        Holder holder = (Holder) t.getTag();

                            holder.isselect = false;

                        GradientDrawable drawable = (GradientDrawable) t.getBackground();

                            t.setTextColor(0xff9A9A9A);
                            drawable.setStroke(DensityUtil.dip2px(context,0.5f), 0xff9A9A9A);

                        t.setBackground(drawable);
                    }
                }

                if (type == 2)
                {
                    for (TextView t : tvs2)
                    {
                        Holder holder = (Holder) t.getTag();
                        if (t == view)
                        {
                            holder.isselect = true;
                        }
                        else
                        {
                            holder.isselect = false;
                        }
                        GradientDrawable drawable = (GradientDrawable) t.getBackground();

                        if (holder.isselect)
                        {
                            t.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                            drawable.setStroke(DensityUtil.dip2px(context,0.5f), CommonUtil.getColor(R.color.new_color_theme));
                        }
                        else {
                            t.setTextColor(0xff9A9A9A);
                            drawable.setStroke(DensityUtil.dip2px(context,0.5f), 0xff9A9A9A);
                        }

                        t.setBackground(drawable);
                    }
                    for (TextView t : tvs1)
                    {
                        Holder holder = (Holder) t.getTag();

                        holder.isselect = false;

                        GradientDrawable drawable = (GradientDrawable) t.getBackground();

                        t.setTextColor(0xff9A9A9A);
                        drawable.setStroke(DensityUtil.dip2px(context,0.5f), 0xff9A9A9A);

                        t.setBackground(drawable);
                    }
                }
            }
        });

        // Registered after the click listener is attached. The listener looks up the lists only
        // when a click happens, so this chip is included by then.
        if (type == 1)
        {
            tvs1.add(t);
        }
        if (type == 2)
        {
            tvs2.add(t);
        }
        return t;
    }

    /**
     * Per-chip state kept in the view's tag. isselect drives the chip styling and the choice made
     * in sure(), and tag supplies the id and name reported.
     */
    class Holder
    {
        boolean isselect = false;
        TagListBean tag;
    }

    @Override
    protected void setListener() {

    }

    public void setOnParamsListener(ZhiKuChooseFragment.OnParamsListener onParamsListener) {
        this.onParamsListener = onParamsListener;
    }

    /**
     * Current panel: 0 shows neither panel, 1 to 3 show the single-choice list, 4 shows the chip
     * tabs. It is also passed to onConfirm2 and selects the list in the item click handler.
     */
    int type = 0;

    /**
     * Toggles the two panels and, for 1 to 3, points the shared list adapter at that category's
     * rows. It reads bound views and nianapt, so it needs initView to have run.
     */
    public void setType(int t)
    {
        type = t;
        if (t == 0)
        {
            nianly.setVisibility(View.GONE);
            lingly.setVisibility(View.GONE);
        }
        else if (t == 4)
        {
            nianly.setVisibility(View.GONE);
            lingly.setVisibility(View.VISIBLE);
        }
        else
        {
            nianly.setVisibility(View.VISIBLE);
            lingly.setVisibility(View.GONE);
            if (t == 1)
            {
                // The list object itself is handed over, so rows that getData appends later belong
                // to the same list the adapter was given.
                nianapt.setNewData(niandata);
            }
            else if (t == 2)
            {
                nianapt.setNewData(jiangdata);
            }
            else if (t == 3)
            {
                nianapt.setNewData(hangdata);
            }
        }


    }

    public int getType()
    {
        return type;
    }

    /**
     * Callback for every result: the comma-joined ids, the type (0 from nianlyclick), and a
     * display name (null from nianlyclick).
     */
    public interface OnParamsListener {
        public void onConfirm2(String tag,int type,String name);
    }


}
