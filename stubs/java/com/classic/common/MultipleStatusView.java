// Stand-in for MultipleStatusView (com.classic.common), written from the project's calls.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MultipleStatusView extends RelativeLayout {
    private final int emptyViewResId;
    private View mEmptyView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyViewResId = attrs == null ? 0 : attrs.getAttributeResourceValue(null, "emptyView", 0);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            if (emptyViewResId != 0) {
                mEmptyView = LayoutInflater.from(getContext()).inflate(emptyViewResId, this, false);
            } else {
                // With no emptyView attribute, this stub builds a bare centred TextView. The
                // library instead inflates its own default empty layout.
                TextView hint = new TextView(getContext());
                hint.setText("暂无数据");
                hint.setGravity(Gravity.CENTER);
                mEmptyView = hint;
            }
            addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(false);
    }

    public void showContent() {
        show(true);
    }

    private void show(boolean content) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == mEmptyView) != content ? VISIBLE : GONE);
        }
    }
}
