/*
 * Holds the tag data and the set of positions to show as checked. It asks the attached
 * CourseTagFlowLayout to rebuild its tags whenever the preset selection changes or
 * notifyDataChanged is called. The layout registers itself through setLayout when given this
 * adapter; subclasses only build each tag's view.
 */
package com.dravadex.yunduoketang.view.widget.courseTag;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 课程分类标签的数据源，可预设选中项
 */
public abstract class CourseTagAdapter<T> {
    private final List<T> mDatas;
    /**
     * Preset selection, read by the layout each time it rebuilds; user clicks do not update it.
     */
    private final Set<Integer> mCheckedPositions = new HashSet<>();
    private CourseTagFlowLayout mLayout;

    public CourseTagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        // A null list counts as empty, so the layout builds no tags.
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Replaces the whole preset selection. Duplicate positions collapse into one, positions past
     * the data never match a tag, and calling it with no arguments clears the selection.
     */
    public void setSelectedList(int... positions) {
        mCheckedPositions.clear();
        for (int position : positions) {
            mCheckedPositions.add(position);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPositions;
    }

    void setLayout(CourseTagFlowLayout layout) {
        mLayout = layout;
    }

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    public abstract View getView(CourseTagFlowLayout parent, int position, T t);
}
