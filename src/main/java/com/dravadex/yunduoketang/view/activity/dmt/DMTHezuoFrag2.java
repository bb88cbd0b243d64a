/*
 * Shows the "school" list from the shared DMTHomeController.data map in a two-column grid, with
 * eight tag views acting as one filter. initView creates the adapter, fills it with the full
 * school list, and decides once whether to show the grid or the empty hint. tagClick resets every
 * tag's colors, highlights the one clicked, records the chosen filter in tagid, and then replaces
 * the adapter data. tag0 shows the whole list, while tagN for N from 1 to 7 keeps only items whose
 * numeric "area" equals N minus 1. The cached school list is never changed, so switching filters
 * always starts again from the full data, and the visibility callbacks do nothing.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.xxf.roundcomponent.skin.XXFSkinCompatTextView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DMTHezuoFrag2 extends BaseFragment {
    @BindView(R.id.rv_table)
    RecyclerView baserc;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    private void showEmptyHintView() {
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append(new SpecialTextUnit("参与高校暂未公布，敬请期待~"));
        emptyView.setHintContent(spanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    public static DMTHezuoFrag2 newsInstance() {
        return new DMTHezuoFrag2();
    }

    @Override
    protected void setListener() {
    }

    /**
     * Created in initView before any tag can be clicked, so tagClick can always push data into it.
     */
    DMTHomeSchoolApt apt;
    /**
     * The full, unfiltered list from the shared map; it stays null when the map is null, and
     * filtering builds new lists instead of changing it.
     */
    List<Map<String, Object>> school;

    @BindView(R.id.tag0)
    XXFSkinCompatTextView tag0;
    @BindView(R.id.tag1)
    XXFSkinCompatTextView tag1;
    @BindView(R.id.tag2)
    XXFSkinCompatTextView tag2;
    @BindView(R.id.tag3)
    XXFSkinCompatTextView tag3;
    @BindView(R.id.tag4)
    XXFSkinCompatTextView tag4;
    @BindView(R.id.tag5)
    XXFSkinCompatTextView tag5;
    @BindView(R.id.tag6)
    XXFSkinCompatTextView tag6;
    @BindView(R.id.tag7)
    XXFSkinCompatTextView tag7;
    /**
     * -1 means no filter, and 0 to 6 are the area values matched by tag1 to tag7; it starts at -1
     * to match the full list shown first.
     */
    int tagid = -1;

    @OnClick({R.id.tag0, R.id.tag1, R.id.tag2, R.id.tag3, R.id.tag4, R.id.tag5, R.id.tag6, R.id.tag7})
    public void tagClick(View view) {
        // Resets all eight tags to the unselected colors first, so that only the clicked tag ends
        // up highlighted.
        tag0.setTextColor(0xFF9BA3B4);
        tag0.setBackgroundColor(0xFFEEF2F9);
        tag1.setTextColor(0xFF9BA3B4);
        tag1.setBackgroundColor(0xFFEEF2F9);
        tag2.setTextColor(0xFF9BA3B4);
        tag2.setBackgroundColor(0xFFEEF2F9);
        tag3.setTextColor(0xFF9BA3B4);
        tag3.setBackgroundColor(0xFFEEF2F9);
        tag4.setTextColor(0xFF9BA3B4);
        tag4.setBackgroundColor(0xFFEEF2F9);
        tag5.setTextColor(0xFF9BA3B4);
        tag5.setBackgroundColor(0xFFEEF2F9);
        tag6.setTextColor(0xFF9BA3B4);
        tag6.setBackgroundColor(0xFFEEF2F9);
        tag7.setTextColor(0xFF9BA3B4);
        tag7.setBackgroundColor(0xFFEEF2F9);
        // Maps the clicked view's id to a filter value; for example, a click on tag3 sets tagid to
        // 2 and highlights tag3.
        switch (view.getId()) {
            case R.id.tag0:
                tagid = -1;
                tag0.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                tag0.setBackgroundColor(0xFFFFF7EB);
                break;
            case R.id.tag1:
                tagid = 0;
                tag1.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                tag1.setBackgroundColor(0xFFFFF7EB);
                break;
            case R.id.tag2:
                tagid = 1;
                tag2.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                tag2.setBackgroundColor(0xFFFFF7EB);
                break;
            case R.id.tag3:
                tagid = 2;
                tag3.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                tag3.setBackgroundColor(0xFFFFF7EB);
                break;
            case R.id.tag4:
                tagid = 3;
                tag4.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                tag4.setBackgroundColor(0xFFFFF7EB);
                break;
            case R.id.tag5:
                tagid = 4;
                tag5.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                tag5.setBackgroundColor(0xFFFFF7EB);
                break;
            case R.id.tag6:
                tagid = 5;
                tag6.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                tag6.setBackgroundColor(0xFFFFF7EB);
                break;
            case R.id.tag7:
                tagid = 6;
                tag7.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                tag7.setBackgroundColor(0xFFFFF7EB);
                break;
        }
        // With no cached list, a click changes only the tag colors and leaves the adapter data as
        // it is.
        if (school != null) {
            if (tagid == -1) {
                apt.setNewData(school);
            } else {
                List<Map<String, Object>> data = new ArrayList<>();
                for (Map<String, Object> item : school) {
                    // Parsing through toString accepts the number 2.0 and the text "2" alike, and
                    // the int cast then gives 2, which matches tag3. Items with no "area" are left
                    // out under every filter, and text that is not numeric throws
                    // NumberFormatException.
                    if (item.get("area") != null && (int) Double.parseDouble(item.get("area").toString()) == tagid) {
                        data.add(item);
                    }
                }
                // Grid and hint visibility are not changed here, so a filter that matches nothing
                // leaves an empty grid rather than the hint.
                apt.setNewData(data);
            }
        }

    }

    protected void initView(Bundle view) {
        setContentView(R.layout.fragment_dmthezuo2);
        ButterKnife.bind(this, mContentView);
        baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Vertical grid with two items in each row.
        baserc.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        // Starts with null data and is attached at once, so tagClick has an adapter even when no
        // school list ever arrives.
        apt = new DMTHomeSchoolApt(getContext(), null, true);
        baserc.setAdapter(apt);
        if (DMTHomeController.data != null) {
            // An unchecked cast; the map entry is assumed to be a list of string-keyed maps.
            school = (List<Map<String, Object>>) DMTHomeController.data.get("school");
            apt.setNewData(school);
        }

        // The grid is shown only when the list exists and holds at least one item; otherwise the
        // empty hint takes its place.
        if (school != null && school.size() > 0) {
            baserc.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            baserc.setVisibility(View.GONE);
            showEmptyHintView();
        }

    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }
}
