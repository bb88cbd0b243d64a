/*
 * Shows feedback opinion types as a single-choice checkbox list. map holds the one checked
 * position, and checking a row reports that bean's id through getIdBack, replaces the map entry
 * and refreshes all rows. onBind is raised while binding restores checkbox state, so listener
 * calls fired by setChecked there skip notifyDataSetChanged, which RecyclerView rejects during a
 * layout pass.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.OpinionTypeResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.FBViewHolder> {
    /**
     * When this is null, selections update the map but are not reported.
     */
    public getIdBack getIdBack;
    List<OpinionTypeResponse.OpinionTypeBean> list;
    /**
     * The map is created in onCreateViewHolder, which runs before any bind, so it exists whenever
     * a listener fires.
     */
    private Map<Integer, Boolean> map;
    private boolean onBind = false;

    public FeedBackAdapter(List<OpinionTypeResponse.OpinionTypeBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public FBViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_feed_back_type, parent, false);
        // The map is created only once, so the selection survives the creation of further view
        // holders.
        if (map == null) {
            map = new HashMap<>();
        }
        return new FBViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final FBViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.onetv.setText(list.get(position).getName());
        // The last row's divider is painted white. Other rows restore the layout's own background
        // saved in the holder, which is needed because holders are reused across positions.
        if (position == list.size() - 1) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.WHITE);

            holder.line.setBackground(gradientDrawable);
        } else {
            holder.line.setBackground(holder.lineBackground);
        }
        // Set before the state is restored below, so a setChecked during binding also triggers it;
        // only a check reports an id, so unchecking the old entry leaves the picked one.
        holder.onerb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing the map before putting the new position keeps one selection. For
                // example, checking row 2 while row 0 is checked leaves {2:true}, and the refresh
                // rebinds row 0 as unchecked. Its listener then runs map.remove(0), which changes
                // nothing.
                if (holder.onerb.isChecked()) {
                    if (getIdBack != null) {
                        getIdBack.getid(list.get(position).getId());
                    }
                    map.clear();
                    map.put(position, true);
                } else {
                    map.remove(position);
                }
                if (!onBind) {
                    notifyDataSetChanged();
                }

            }
        });
        onBind = true;
        // A position is checked only if it is a key in the map. Every other position is explicitly
        // unchecked so a reused box does not keep an old tick.
        if (map != null && map.containsKey(position)) {
            holder.onerb.setChecked(true);
        } else {
            holder.onerb.setChecked(false);
        }
        onBind = false;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setGetIdBack(getIdBack getIdBack) {
        this.getIdBack = getIdBack;
    }

    public interface getIdBack {
        void getid(int id);
    }

    public class FBViewHolder extends RecyclerView.ViewHolder {

        private final TextView onetv;
        private final CheckBox onerb;
        private final View line;
        private final Drawable lineBackground;

        public FBViewHolder(View view) {
            super(view);
            onetv = view.findViewById(R.id.fb_one_tv);
            onerb = view.findViewById(R.id.one_rb);
            line = view.findViewById(R.id.line);
            // The inflated divider's original background is captured once here so onBindViewHolder
            // can put it back after a row stops being the last one.
            lineBackground = line.getBackground();
        }
    }

}
