/*
 * Shows a bottom-anchored list dialog of replay segments over a caller-supplied list and reports
 * the tapped item to a listener. The caller sets the listener with setListener and opens the
 * dialog through showDialog, which stores the list that onCreateView later hands to the adapter.
 * The adapter labels each row by its 1-based position and highlights the row last tapped. Tapping
 * a row records it, calls the listener and dismisses the dialog.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReplayDialog<T> extends DialogFragment {

    /**
     * Read once in onCreateView; a null list makes the dialog dismiss itself right after it is
     * created, though the view is still returned.
     */
    public List<T> data;
    private ClickListener<T> clickListener;
    /**
     * After a tap this holds exactly one entry, the tapped item mapped to its adapter position, so
     * only that row renders as selected.
     */
    private Map<T, Integer> positions = new HashMap<>();

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the content view is built, otherwise the
        // dialog shows a title bar above the list.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_replay, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recylerview);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);
        // Half of the display height, truncated; e.g. a 1920-pixel-tall display gives a 960-pixel
        // window.
        attributes.height = (int) (point.y * 0.5);
        window.setAttributes(attributes);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        ReplayAdapter adapter = new ReplayAdapter();
        recyclerView.setAdapter(adapter);
        if (data == null) {
            dismiss();
        } else {
            adapter.addData(data);
        }
        return view;
    }

    public void showDialog(FragmentManager fm, List<T> data) {
        this.data = data;
        // When the dialog is already showing, only the field changes; the adapter was filled from
        // the earlier list in onCreateView.
        if (getDialog() != null && getDialog().isShowing()) return;
        show(fm, "ReplayDialog");
    }

    private class ReplayAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        ReplayAdapter() {
            super(R.layout.item_replay);
        }

        @Override
        protected void convert(BaseViewHolder helper, final T item) {
            final int position = helper.getAdapterPosition();
            TextView tv = helper.getView(R.id.tv_replay);
            final Integer integer = positions.get(item);
            // Keeps the row's original text colors in the tag the first time a holder is bound, so
            // recycled holders can restore them in the unselected branch.
            if (tv.getTag() == null) tv.setTag(tv.getTextColors());
            // Both the item and its position must match, so an equal item repeated at another
            // position stays unselected.
            if (integer != null && integer == position) {
                helper.setTextColor(R.id.tv_replay, CommonUtil.getColor(R.color.blue));
                Drawable drawable = CommonUtil.getDrawable(R.mipmap.ic_replay_choice);
                drawable = DrawableUtils.tintDrawableWithDefault(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.blue)));
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                tv.setTextColor((ColorStateList) tv.getTag());
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // Rows are numbered from 1, e.g. layout position 0 gives segment 1.
            tv.setText(String.format(Locale.CHINA, "视频回放片段%s", helper.getLayoutPosition() + 1));
            helper.itemView.setOnClickListener(v1 -> {
                // Clearing first keeps a single selected entry.
                positions.clear();
                positions.put(item, position);
                clickListener.onClick(item);
                dismiss();
            });
        }
    }

    public interface ClickListener<T> {
        void onClick(T position);
    }

    public void setListener(ClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }
}
