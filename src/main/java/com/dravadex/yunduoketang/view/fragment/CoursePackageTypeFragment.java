/*
 * Category, sort and jiang filter panel for course package searches, built on
 * BaseCourseTypeFragment's views. It shows up to three levels of category tags. Each level is
 * filled from the chosen tag's children and headed by a "全部" entry, and the chosen code at each
 * level is recorded. genAddParams turns the deepest chosen code, the sort choice and the jiang
 * choice into request parameters. setData loads the category tree and, given a code from the
 * caller, finds that code's path in the tree and preselects it. mFirst, mSecond and mThird hold
 * that path and drive layout listeners that open a level when its preselected tag lies past the
 * collapsed rows.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.CategoryBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.download.AsyncTask;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagAdapter;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.List;

public class CoursePackageTypeFragment extends BaseCourseTypeFragment {
    public static CoursePackageTypeFragment newInstance() {
        return new CoursePackageTypeFragment();
    }

    // 搜索条件是否有效（分类/排序有任何操作）

    public boolean isSelected;


    // 一级分类列表
    private List<CategoryBean> mDatas;
    // 二级分类列表
    private List<CategoryBean> mChildBean;
    // 三级分类列表
    private List<CategoryBean> mThirdBean;

    // 第一级分类的选项
    private int mFirst = -1;
    // 第二级分类的选项
    private int mSecond = -1;
    // 第三级分类的选项
    private int mThird = -1;

    // 搜索用，一级分类code
    private String itemOneId;
    // 搜索用，二级分类code
    private String itemSecondId;
    // 搜索用，三级分类code
    private String itemThirdId;
    // 从上层传来的id
    private String mSelectedId;

    /**
     * Only visibility changes; if mSortAdapter exists it still supplies the sort index to
     * genAddParams.
     */
    public void setSortGone() {
        recyclerSort.setVisibility(View.GONE);
        titleD.setVisibility(View.GONE);
    }

    /**
     * visible is a View visibility constant applied to both the jiang title and its list.
     */
    public void setJiangVisible(int visible) {
        titlejiang.setVisibility(visible);
        recycler_jiang.setVisibility(visible);

    }

    /**
     * Replaces the base type list with the three category levels: levels two and three start empty
     * and hidden, and all three codes start as null until a tag is chosen.
     */
    @Override
    protected void intType() {
        recyclerType.setVisibility(View.GONE);
        titleE.setVisibility(View.GONE);
        partC.setVisibility(View.VISIBLE);
        flowlayoutC.setVisibility(View.VISIBLE);

        titleA.setText("一级分类");
        titleB.setText("二级分类");
        titleC.setText("三级分类");
        setFlowData(null, flowlayoutB, 0);
        setFlowData(null, flowlayoutC, 0);
        partB.setVisibility(View.GONE);
        partC.setVisibility(View.GONE);
        mChildBean = null;
        mThirdBean = null;
        itemOneId = null;
        itemSecondId = null;
        itemThirdId = null;
        initCoursePackageType();
        initJiangList();
    }

    @Override
    public JsonObject genAddParams() {
        JsonObject addparams = BasicBean.newInstance(YunApplation.context);
        addparams.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        addparams.addProperty("schoolId", Long.valueOf(Setting.getInstance(YunApplation.context).getSchoolId()));

        // The deepest non-empty level wins: with itemOneId "A", itemSecondId "B" and itemThirdId
        // "" the request carries categoryCode "B"; with all three empty no categoryCode is added.
        int index;
        String code = "";
        if (CheckUtil.isNotEmpty(itemThirdId)) {
            code = itemThirdId;
        } else if (CheckUtil.isNotEmpty(itemSecondId)) {
            code = itemSecondId;
        } else if (CheckUtil.isNotEmpty(itemOneId)) {
            code = itemOneId;
        }
        if (CheckUtil.isNotEmpty(code)) {
            addparams.addProperty("categoryCode", code);
        }
        if (mSortAdapter != null) {
            index = mSortAdapter.getCheckedType();
        } else {
            // 1101 is used when no sort adapter exists; it matches no case below, so it maps to
            // orderBy "zh" and counts as no sort choice for isSelected.
            index = 1101;
        }


        int checkedType  = 0;
        if (mjiangAdapter != null) {
            checkedType = mjiangAdapter.getCheckedType();
        }
        // Sent as a string, "0" when no jiang adapter exists.
        addparams.addProperty("jiangtype",""+checkedType);

        // Any index other than 1002, 1003, 1004 and 1105, including 1101, falls to "zh".
        switch (index) {
            case 1002:
                addparams.addProperty("orderBy", "hot");
                break;

            case 1003:
                addparams.addProperty("orderBy", "asc");
                break;

            case 1004:
                addparams.addProperty("orderBy", "desc");
                break;

            case 1105:
                addparams.addProperty("orderBy", "new");
                break;

            default:
                addparams.addProperty("orderBy", "zh"); //综合
                break;

        }
        // isSelected turns true once any filter differs from its default: a category code, a sort
        // index other than 1101, or a nonzero jiang type. Example: code "", index 1003 and jiang 0
        // give true.
        if( CheckUtil.isNotEmpty(code) || index != 1101||checkedType!=0){
            isSelected = true;
        }else {
            isSelected = false;
        }

        return addparams;
    }

    /**
     * Public wrapper so callers outside the fragment can run reset.
     */
    public void clearall() {
        reset();
    }

    /**
     * 点击恢复
     */
    @Override
    protected void reset() {
        // Clearing the indices first stops the layout listeners from forcing a level open again
        // after it is collapsed to three lines below.
        clearIndex();
        itemThirdId = "";
        itemSecondId = "";
        itemOneId = "";
        typeMoreA.setSelected(false);
        typeMoreB.setSelected(false);
        typeMoreC.setSelected(false);

        if (flowlayoutA.getVisibility() == View.VISIBLE && flowlayoutA.getAdapter() != null) {
            flowlayoutA.setMaxLine(3);
            // Position 0 is the "全部" head that setData puts first, so level one returns to no
            // category.
            flowlayoutA.getAdapter().setSelectedList(new int[]{0});
            flowlayoutA.getAdapter().notifyDataChanged();
            flowlayoutA.requestLayout();
        }

        // Levels two and three are emptied and hidden only when they are shown and have an
        // adapter.
        if (flowlayoutB.getVisibility() == View.VISIBLE && flowlayoutB.getAdapter() != null) {
            flowlayoutB.setMaxLine(3);
            setFlowData(null, flowlayoutB, 0);
            partB.setVisibility(View.GONE);
        }
        if (flowlayoutC.getVisibility() == View.VISIBLE && flowlayoutC.getAdapter() != null) {
            flowlayoutC.setMaxLine(3);
            setFlowData(null, flowlayoutC, 0);
            partC.setVisibility(View.GONE);
        }
        // Then reruns the same base initialisation calls as intType.
        initCoursePackageType();
        initJiangList();
    }

    /**
     * mDatas is always the same list object as datas: when its first entry is not named "全部",
     * genAllData inserts one into it and into every nested level, so an empty datas leaves here
     * holding one entry.
     */
    public void setData(List<CategoryBean> datas, String categoryCode) {
        if (datas.size() > 0 && "全部".equals(datas.get(0).getName())) {
            mDatas = datas;
        } else {
            CategoryBean c = new CategoryBean();
            c.setCode("");
            c.setName("全部");
            mDatas = genAllData(datas, c);
        }

        // A code passed in is kept as itemThirdId whatever level it belongs to, and setChecked
        // later works out which tag positions it matches.
        if (CheckUtil.isNotEmpty(datas) && CheckUtil.isNotEmpty(categoryCode)) {
            // The incoming code is kept as the third-level id whatever level it belongs to, so
            // genAddParams sends it unchanged. The tag positions are resolved by setChecked, which
            // drops a code that the tree does not hold.
            itemThirdId = categoryCode;
            mSelectedId = categoryCode;
            // The search needs all three indices at -1, because getSelectedIndex uses them as
            // found markers.
            clearIndex();
            setChecked();
        } else {
            setFlowData(this.mDatas, flowlayoutA, 0);
        }

        // The listeners capture mDatas, so taps read the tree loaded by this call.
        setTagClickListener(mDatas);

        setLayoutListener();
    }

    /**
     * Each tap rebuilds the levels below the tapped one and clears their codes, so genAddParams
     * never sends a lower code from a different parent. A child list of one entry is treated like
     * no children, as that entry is taken to be the "全部" head.
     */
    private void setTagClickListener(final List<CategoryBean> datas) {
        flowlayoutA.setOnTagClickListener((view, position, parent) -> {
            mChildBean = datas.get(position).getNextLeve(); //拿到第二级层级
            boolean isGoNext = false;  //是否有第二级
            if (CheckUtil.isNotEmpty(mChildBean) && mChildBean.size() > 1/*first为全部*/) {
                isGoNext = true;
            }
            partB.setVisibility(isGoNext ? View.VISIBLE : View.GONE);//有第二级（或者第二级有效）显示
            // Selecting the inserted "全部" entry stores its empty code, the same as no level-one
            // choice.
            if (((TagView) view).isChecked()) {
                //  选中
                itemOneId = datas.get(position).getCode(); //拿到第一级栏目的code, 保存上次选定的第一级栏目id
                if (isGoNext) {  //如果有第二级
                    setFlowData(mChildBean, flowlayoutB, 0);  //第二级分类列表
                } else {
                    //如果没有第二级
                    setFlowData(null, flowlayoutB, 0);
                }
                // Level three is cleared here because no level-two tag is chosen yet.
                setFlowData(null, flowlayoutC, 0);
                partC.setVisibility(View.GONE);   //第二级尚未选择，隐藏第三级
            } else {
                //第一级栏目未选定
                itemOneId = "";
                setFlowData(null, flowlayoutB, 0);
                setFlowData(null, flowlayoutC, 0);
                partC.setVisibility(View.GONE);
            }
            //一级栏目有改变，则第二/三级ID清空
            itemSecondId = "";
            itemThirdId = "";
            return true;
        });

        flowlayoutB.setOnTagClickListener((view, position, parent) -> {
            // mChildBean is the level-two list last set by a level-one tap or by getSelectedIndex,
            // so position indexes into that list.
            mThirdBean = mChildBean.get(position).getNextLeve();
            boolean isGoNext = false;
            if (CheckUtil.isNotEmpty(mThirdBean) && mThirdBean.size() > 1/*first为全部*/) {
                isGoNext = true;
            }
            partC.setVisibility(isGoNext ? View.VISIBLE : View.GONE);
            if (((TagView) view).isChecked()) {
                //  选中
                itemSecondId = mChildBean.get(position).getCode();
                if (isGoNext) {
                    setFlowData(mThirdBean, flowlayoutC, 0);  //第3级分类列表
                } else {
                    setFlowData(null, flowlayoutC, 0);
                }
            } else {
                itemSecondId = "";
                setFlowData(null, flowlayoutC, 0);
            }
            //二级栏目有改变，则第三级ID清空
            itemThirdId = "";
            return true;
        });

        // mThirdBean must likewise be the list currently shown in level three.
        flowlayoutC.setOnTagClickListener((view, position, parent) -> {
            if (((TagView) view).isChecked()) {
                //  选中
                itemThirdId = mThirdBean.get(position).getCode();
            } else {
                itemThirdId = "";
            }
            return true;
        });
    }

    /**
     * Inserts the same CategoryBean c at the head of list and, recursively, of every nested
     * nextLeve list, changing them in place. Example: [X with children [Y]] becomes ["全部", X with
     * children ["全部", Y]].
     */
    private List<CategoryBean> genAllData(List<CategoryBean> list, CategoryBean c) {
        list.add(0, c);
        for (CategoryBean cc : list) {
            List<CategoryBean> nextLeve = cc.getNextLeve();
            if (nextLeve != null) {
                genAllData(nextLeve, c);
            }
        }
        return list;
    }

    /**
     * Toggles level one between three lines and effectively unlimited (10000); clearing the
     * indices first keeps the layout listener from reopening a preselected level the user chose to
     * collapse.
     */
    @OnClick(R.id.type_moreA)
    void moreA() {
        clearIndex();
        boolean select = !typeMoreA.isSelected();
        typeMoreA.setSelected(select);
        flowlayoutA.setMaxLine(select ? 10000 : 3);
        flowlayoutA.requestLayout();
    }

    /**
     * Same toggle for level two.
     */
    @OnClick(R.id.type_moreB)
    void moreB() {
        clearIndex();
        boolean select = !typeMoreB.isSelected();
        typeMoreB.setSelected(select);
        flowlayoutB.setMaxLine(select ? 10000 : 3);
        flowlayoutB.requestLayout();
    }

    /**
     * Same toggle for level three.
     */
    @OnClick(R.id.type_moreC)
    void moreC() {
        clearIndex();
        boolean select = !typeMoreC.isSelected();
        typeMoreC.setSelected(select);
        flowlayoutC.setMaxLine(select ? 10000 : 3);
        flowlayoutC.requestLayout();
    }

    /**
     * The index search and fillData, which touches views, both run in onPostExecute on the UI
     * thread.
     */
    private void setChecked() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                getSelectedIndex();
                fillData();
            }
        }.execute();
    }

    /**
     * Looks for mSelectedId at level one, then in each child, then in each grandchild, and records
     * the path of the first match in mFirst, mSecond and mThird. It assumes all three start at -1.
     */
    private void getSelectedIndex() {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getCode().equals(mSelectedId)) {
                mFirst = i;
                break;
            }
            // A match found under an earlier i stops the scan here, before mChildBean is
            // reassigned, so mChildBean stays the list holding the match for fillData.
            if (mSecond != -1) {
                break;
            }
            mChildBean = mDatas.get(i).getNextLeve();
            if (CheckUtil.isNotEmpty(mChildBean)) {
                // 二级分类下某个对象的code等于选值则确定第一，第二分类，并设置mFirst，mSecond，然后结束整个程序
                // 其他情况：分类变量设置为第二分类，继续考验是否有第三类
                for (int j = 0; j < mChildBean.size(); j++) {
                    if (mChildBean.get(j).getCode().equals(mSelectedId)) {
                        mFirst = i;
                        mSecond = j;
                        break;
                    }
                    // Likewise a level-three match under an earlier j stops here before mThirdBean
                    // is reassigned. Example: a code found at i=2, j=1, k=3 gives mFirst 2,
                    // mSecond 1 and mThird 3, with mChildBean and mThirdBean left on the lists at
                    // those positions.
                    if (mThird != -1) {
                        break;
                    }
                    mThirdBean = mChildBean.get(j).getNextLeve();
                    if (CheckUtil.isNotEmpty(mThirdBean)) {
                        // 三级分类下，某个对象的code跟所选值相等，则给第一，第二，第三分类下标赋值，整体程序完毕
                        for (int k = 0; k < mThirdBean.size(); k++) {
                            if (mThirdBean.get(k).getCode().equals(mSelectedId)) {
                                mFirst = i;
                                mSecond = j;
                                mThird = k;
                                break;
                            }
                        }
                    }
                }
            }


        }
    }

    /**
     * Levels two and three are redrawn and shown only with a found index. A code found nowhere
     * shows level one with "全部" selected and is not sent.
     */
    private void fillData() {
        // Reads the lists left in mChildBean and mThirdBean by getSelectedIndex, so it must follow
        // that call directly, as setChecked does.
        if (mFirst != -1) {
            setFlowData(this.mDatas, flowlayoutA, mFirst);
        } else {
            setFlowData(this.mDatas, flowlayoutA, 0);
            itemThirdId = "";
        }

        if (mSecond != -1) {
            setFlowData(this.mChildBean, flowlayoutB, mSecond);
            partB.setVisibility(View.VISIBLE);
        }
        if (mThird != -1) {
            setFlowData(this.mThirdBean, flowlayoutC, mThird);
            partC.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call replaces the level's adapter. A null list empties the level, and selectedPosition
     * is marked selected; 0 is the "全部" head.
     */
    private void setFlowData(List<CategoryBean> list, CourseTagFlowLayout flowlayout, int selectedPosition) {
        CourseTagAdapter mAdapter = new CourseTagAdapter<CategoryBean>(list) {
            @Override
            public View getView(CourseTagFlowLayout flowlayout, int position, CategoryBean item) {
                TextView tagview = (TextView) LayoutInflater.from(CoursePackageTypeFragment.this.context).inflate(R.layout.item_course_classfy,
                        flowlayout, false);
                StateListDrawable bg = CommonUtil
                        .newSelector(R.drawable.radio_back_normal, R.drawable.radio_back_select);
                ColorStateList ll = CommonUtil
                        .createColorStateList(CommonUtil.getColor(R.color.gray_four), CommonUtil.getColor(R.color
                                .blue));
                tagview.setText(item.getName());
                tagview.setBackground(bg);
                tagview.setTextColor(ll);
                // Text size is fixed at 10sp here, whatever the inflated layout sets.
                tagview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                return tagview;
            }
        };
        flowlayout.setAdapter(mAdapter);
        mAdapter.setSelectedList(selectedPosition);
    }

    /**
     * 设置监听，让更多的按钮显示出来
     */
    private void setLayoutListener() {
        // Runs on every layout pass of level one. If the preselected index mFirst is past
        // getMaxIndex and that index is above 0, the level opens to 10000 lines and its more
        // button is marked selected. The button is then shown only while isShowMoreView reports
        // tags beyond getMaxIndex.
        flowlayoutA.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int index = flowlayoutA.getMaxIndex();
            if (mFirst > index && index > 0) {
                flowlayoutA.setMaxLine(10000);
                flowlayoutA.requestLayout();
                typeMoreA.setSelected(true);
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            typeMoreA.setVisibility(isShowMoreView(mDatas, flowlayoutA) ? View.VISIBLE : View.INVISIBLE);
        });
        // Same for level two, using mSecond and mChildBean.
        flowlayoutB.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int index = flowlayoutB.getMaxIndex();
            if (mSecond > index && index > 0) {
                flowlayoutB.setMaxLine(10000);
                flowlayoutB.requestLayout();
                typeMoreB.setSelected(true);
            }
            typeMoreB.setVisibility(isShowMoreView(mChildBean, flowlayoutB) ? View.VISIBLE : View.INVISIBLE);
        });
        // Same for level three, using mThird and mThirdBean.
        flowlayoutC.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int index = flowlayoutC.getMaxIndex();
            if (mThird > index && index > 0) {
                flowlayoutC.setMaxLine(10000);
                flowlayoutC.requestLayout();
                typeMoreC.setSelected(true);
            }
            typeMoreC.setVisibility(isShowMoreView(mThirdBean, flowlayoutC) ? View.VISIBLE : View.INVISIBLE);
        });

    }

    /**
     * 判断更多的按钮是否显示
     */
    private boolean isShowMoreView(List<CategoryBean> list, CourseTagFlowLayout flowlayout) {
        // True while getMaxIndex is below the last list index. Example: 12 tags with getMaxIndex 8
        // give 8 < 11, so the button shows; with getMaxIndex 11 it hides.
        if (CheckUtil.isNotEmpty(list)) {
            return flowlayout.getMaxIndex() < list.size() - 1;
        } else {
            return false;
        }
    }

    /**
     * 恢复初始状态
     */
    private void clearIndex() {
        // -1 marks no preselected tag at a level; getSelectedIndex and fillData test for it, and
        // it never exceeds a positive getMaxIndex in the layout listeners.
        mFirst = -1;
        mSecond = -1;
        mThird = -1;
    }
}
