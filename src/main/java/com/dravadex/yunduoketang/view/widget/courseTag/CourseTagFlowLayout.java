/*
 * A flow layout of clickable tags built from a CourseTagAdapter, with optional caps on how many
 * tags can be checked and how many lines are shown. setAdapter links the adapter back to this
 * layout, then changeAdapter wraps each adapter view in a checkable TagView, presets its checked
 * state from the adapter and wires its click. Clicks go through onTagClick, which enforces the
 * selection cap before telling the listener. onMeasure wraps tags into lines, hides whole tags
 * that fall past maxLine and records the last visible index for getMaxIndex.
 */
package com.dravadex.yunduoketang.view.widget.courseTag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagView;

/**
 * 可限制行数与可选个数的标签流式布局；超出 maxLine 的标签不显示
 */
public class CourseTagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, CourseTagFlowLayout parent);
    }

    private CourseTagAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Number of lines allowed before later tags are hidden; the default means no limit.
     */
    private int mMaxLine = Integer.MAX_VALUE;
    /**
     * Zero or below, including the default -1, lets any number of tags be checked; 1 makes the
     * layout act as single choice.
     */
    private int mMaxSelectCount = -1;
    /**
     * Only correct after a measure pass, since onMeasure recomputes it each time.
     */
    private int mMaxIndex = -1;

    public CourseTagFlowLayout(Context context) {
        super(context);
    }

    public CourseTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
    }

    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    /**
     * 最后一个能显示出来的标签下标，没有标签时为 -1
     */
    public int getMaxIndex() {
        return mMaxIndex;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public CourseTagAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CourseTagAdapter adapter) {
        mAdapter = adapter;
        adapter.setLayout(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            // The wrapper takes the adapter view's layout params, converted to this layout's type,
            // so the view's margins drive the flow.
            tagView.setLayoutParams(tag.getLayoutParams() != null
                    ? generateLayoutParams(tag.getLayoutParams()) : generateDefaultLayoutParams());
            // Lets the inner view draw its checked or pressed look from the TagView wrapper's
            // state.
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            tagView.setChecked(mAdapter.getPreCheckedList().contains(i));
            final int position = i;
            tagView.setOnClickListener(v -> onTagClick(tagView, position));
            addView(tagView);
        }
    }

    private void onTagClick(TagView tagView, int position) {
        // Single choice: tapping an unchecked tag first clears all the others, so the count below
        // is 0 and the toggle is allowed. Tapping the already checked tag skips this step and
        // unchecks it.
        if (!tagView.isChecked() && mMaxSelectCount == 1) {
            for (int i = 0; i < getChildCount(); i++) {
                ((TagView) getChildAt(i)).setChecked(false);
            }
        }
        int checked = 0;
        for (int i = 0; i < getChildCount(); i++) {
            checked += ((TagView) getChildAt(i)).isChecked() ? 1 : 0;
        }
        // Unchecking is always allowed, while checking is allowed only under the cap. With a cap
        // of 3 and 3 tags already checked, a tap on a fourth unchecked tag is ignored, yet the
        // listener below still fires.
        if (tagView.isChecked() || mMaxSelectCount <= 0 || checked < mMaxSelectCount) {
            tagView.toggle();
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, position, this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit everything fits on one line; otherwise the available width is the
        // given size minus the horizontal padding.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0, line = 0;
        mMaxIndex = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Start a new line when this tag would overflow, unless the current line is empty, so
            // a tag wider than the space still gets a line of its own.
            if (lineWidth > 0 && lineWidth + cw > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                line++;
            }
            // Once maxLine lines are full, this tag and every later one are hidden; e.g. maxLine 2
            // hides all tags that would wrap onto a third line.
            if (line >= mMaxLine) {
                child.setVisibility(GONE);
                continue;
            }
            child.setVisibility(VISIBLE);
            mMaxIndex = i;
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The measured size is the widest line plus padding, and the summed line heights plus
        // padding; lines hidden by maxLine add nothing.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
