/*
 * Binds lesson entries for either the live tab or the face-to-face tab of a course detail
 * activity. An entry may carry a group title resource and may be an empty placeholder.
 * Placeholders show only the title and the empty text; real lessons show name, date and time, and
 * a state label, and pass row clicks to the activity.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.fragment.MeetLiveFragment;

/**
 * 直播/面授课次列表:分组的第一项带组标题,空分组只显示标题和"暂无"
 */
public class MeetLiveAdapter extends BaseQuickAdapter<LiveFace, BaseViewHolder> {
    private final MeetCourseDetailBaseActivity activity;
    /**
     * Read during every bind, so set it through setTabType before rows are bound; changing it does
     * not rebind rows already on screen.
     */
    private int tabType = MeetLiveFragment.TAB_LIVE;

    public MeetLiveAdapter(MeetCourseDetailBaseActivity activity) {
        super(R.layout.item_meet_live, null);
        this.activity = activity;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveFace item) {
        boolean hasHead = item.getMeetHeadTitleId() != 0;
        helper.setGone(R.id.tv_head_title, hasHead);
        if (hasHead) {
            // The head title id is a string resource id, so this overload looks up its text rather
            // than printing the number.
            helper.setText(R.id.tv_head_title, item.getMeetHeadTitleId());
        }
        helper.setGone(R.id.tv_empty, item.isMeetIsEmpty());
        helper.setGone(R.id.li_all, !item.isMeetIsEmpty());
        helper.setGone(R.id.view_divider, item.isMeetShowDivider());
        if (item.isMeetIsEmpty()) {
            // Stops before any lesson field is read, since a placeholder row hides the lesson
            // area.
            return;
        }
        helper.setText(R.id.tv_name, item.getLessonName());
        helper.setText(R.id.tv_time, item.getLessonDate() + " " + item.getLessonTimeStart() + "-" + item.getLessonTimeEnd());
        String state;
        // On the live tab any other status shows "回放" only when hasReplay is 1, and otherwise
        // leaves the label empty.
        if (tabType == MeetLiveFragment.TAB_FACE) {
            state = item.getClassroomName();
        } else if (item.getResultStatus() == LiveFace.SHOWING) {
            state = "直播中";
        } else if (item.getResultStatus() == LiveFace.BEGINING) {
            state = "即将开始";
        } else {
            state = item.isHasReplay() == 1 ? "回放" : "";
        }
        helper.setText(R.id.tv_state, state);
        // The listener is set on every bind, so a recycled row always reports its current item.
        helper.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onLiveClick(item);
            }
        });
    }
}
