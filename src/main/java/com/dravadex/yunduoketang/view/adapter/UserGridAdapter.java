/*
 * Shows a grid of UserHold entries, each with a label, an icon and a click that either calls
 * makecall on MainActivity or hands the entry to the fragment's toNextPage. setData replaces the
 * entries and refreshes. onBindViewHolder fills each holder and remembers the one bound to the
 * MyMsgActivity entry. Callers reach that holder through getMsgHolder to set or clear its count
 * badge with setDot and hide.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MyMsgActivity;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class UserGridAdapter extends RecyclerView.Adapter<UserGridAdapter.UserHolder> {

    /**
     * setData copies the given list's contents, so later changes to the caller's list appear only
     * after another setData.
     */
    private ArrayList<UserHold> mDatas = new ArrayList<>();
    private UserBaseFragment mUserFragment;

    @Inject
    public UserGridAdapter(UserBaseFragment activity) {
        this.mUserFragment = activity;
    }

    /**
     * Clears first, so a null list leaves the grid empty; the refresh runs either way.
     */
    public void setData(ArrayList<UserHold> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Uses the fragment's activity, so the fragment must be attached when holders are created.
        return new UserHolder(mUserFragment.getActivity().getLayoutInflater().inflate(R.layout.item_user_grid, parent, false));
    }

    /**
     * The holder most recently bound to the MyMsgActivity entry, or null until that entry is
     * bound.
     */
    private UserHolder msgHolder;

    public UserHolder getMsgHolder() {
        return msgHolder;
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        UserHold hole = mDatas.get(position);
        if (hole.getClazz() == MyMsgActivity.class) {
            msgHolder = holder;
        }
        holder.setData(hole);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class UserHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_user_grid_name)
        TextView name;
        @BindView(R.id.item_user_grid_image)
        ImageView image;
        @BindView(R.id.item_user_grid_root)
        View item_user_grid_root;
        @BindView(R.id.fl_image)
        View fl_image;

        private View messageView;

        QBadgeView qBadgeView = null;

        public View getMessageView() {
            return messageView;
        }

        public void setMessageView(View messageView) {
            this.messageView = messageView;
        }

        public UserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            qBadgeView = new QBadgeView(mUserFragment.getActivity());
        }

        /**
         * 设置信息数量
         * @param number 信息数量
         */
        public void setDot(int number){
            // The badge attaches to messageView, which setData sets only for the MyMsgActivity
            // entry. It sits at the top end corner, with text size and padding in dp.
            if (qBadgeView != null) {
                qBadgeView.bindTarget(getMessageView())
                        .setBadgeNumber(number)
                        .setBadgeGravity(Gravity.TOP | Gravity.END)
                        .setBadgeTextSize(8, true)
                        .setBadgePadding(3, true)
                        .setBadgeBackgroundColor(CommonUtil.getColor(R.color.new_color_theme))
                        .setGravityOffset(0, 0, true)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                            }
                        });
            }
        }
        public void hide() {
            // A count of zero is what clears the badge.
            setDot(0);
        }

        public void setData(final UserHold userHold) {
            if (userHold.getClazz() == MyMsgActivity.class) {    // 添加信息tip
                setMessageView(fl_image);
            }
            // A non-empty custom name takes priority. Otherwise getName is a string resource id,
            // the same value compared with R.string.my_mobile below.
            if (CheckUtil.isNotEmpty(userHold.getHoleName())) {
                name.setText(userHold.getHoleName());
            } else {
                name.setText(userHold.getName());
            }
            image.setImageResource(userHold.getId());
            item_user_grid_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userHold.getName() == R.string.my_mobile) {
                        // This cast requires the fragment's host to be MainActivity whenever the
                        // my_mobile entry is tapped.
                        MainActivity activity = (MainActivity) mUserFragment.getActivity();
                        activity.makecall();
                    } else {
                        mUserFragment.toNextPage(userHold);
                    }

                }
            });
        }
    }
}
