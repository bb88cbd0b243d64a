/*
 * Binds a two-level, expandable course directory: chapter rows (VideoCourseBean) and, beneath
 * each, lecture rows (YunduoLecture), all held in one flat MultiItemEntity list given to the base
 * adapter. A chapter row either asks the base class to expand or collapse it or, with no sub
 * items, just flips its flag and arrow. A lecture row shows a type badge, a progress text, a free
 * or trial tag, a duration and play-state colours, reading the purchase flag from the host
 * activity's course detail on every bind. videoList is a separate chapter list used to resolve a
 * clicked lecture's chapter and to pick a lecture to resume in getUnFinishVideo; lecture clicks
 * are handed to the activity's onVideoClick.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum;

import java.util.List;

/**
 * 章节列表的详情
 */
public class MeetVideo2Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type for chapter rows, mapped to the lv0 layout; convert casts rows of this type to
     * VideoCourseBean, so only chapters may report it from getItemType.
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * View type for lecture rows, mapped to the lv1 layout; convert casts rows of this type to
     * YunduoLecture.
     */
    public static final int TYPE_LECTURE = 1;
    /**
     * Host activity, used for resources, the purchase flag read on each lecture bind, and the
     * lecture click callback.
     */
    private MeetCourseDetailBaseActivity activity;
    /**
     * Chapter list kept apart from the flat adapter data; a clicked lecture's getParentPosition()
     * is used as an index into it, so its order must match those positions.
     */
    List<VideoCourseBean> videoList;
    /**
     * show is drawn at the right of an expanded chapter's title, hide at the right of a collapsed
     * chapter or one with no sub items.
     */
    private Drawable hide, show;

    /**
     * Registers both view types before any bind and loads the two arrows once, so convert only
     * swaps them; activity must be non-null since its resources are read here.
     */
    public MeetVideo2Adapter(MeetCourseDetailBaseActivity activity, List<MultiItemEntity> data, List<VideoCourseBean> videoList) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_video_2_expandable_lv0);
        addItemType(TYPE_LECTURE, R.layout.item_video_2_expandable_lv1);

        this.activity = activity;
        this.videoList = videoList;
        show = activity.getResources().getDrawable(R.mipmap.xigrig_up);
        hide = activity.getResources().getDrawable(R.mipmap.xigrig_down);
        //调用Drawable#setBounds(int, int, int, int)设置边界，否则看不到图片
        show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
        hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
    }

    /**
     * 获取一个学习中或者正在学习的课程
     */
    public  Object[] getUnFinishVideo() {
        // Returns {chapter, lecture}: the first lecture, in list order, whose study status is not
        // 3; otherwise the first lecture of the first chapter. Returns null when there are no
        // chapters, or when no lecture is unfinished and the first chapter has no lectures.
        // Callers must cast both elements.
        if (CheckUtil.isEmpty(videoList)) return null;
        for (int i = 0; i < videoList.size(); i++) {
            for (int j = 0; j < videoList.get(i).getLectures().size(); j++) {
                if (videoList.get(i).getLectures().get(j).getStudyStatus() != 3) {//非学完
                    Object[] objects = new Object[2];
                    objects[0] = videoList.get(i);
                    objects[1] = videoList.get(i).getLectures().get(j);
                    return objects;
                }
            }
        }
        // Reached only when every lecture has status 3 or no chapter has lectures; the first
        // chapter's list is checked so get(0) cannot run past its end.
        if (CheckUtil.isNotEmpty(videoList) && !videoList.get(0).getLectures().isEmpty()) {
            VideoCourseBean bean = videoList.get(0);
            Object[] objects = new Object[2];
            objects[0] = bean;
            objects[1] = bean.getLectures().get(0);
            return objects;
        }
        return null;
    }


    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        // The view type decides the cast below, so a chapter or lecture reporting the other type
        // would fail with a ClassCastException here.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TextView item_course_type_name = holder.getView(R.id.item_course_type_name);
                final VideoCourseBean sb = (VideoCourseBean) item;
                TextViewUtils.setText(item_course_type_name, sb.getChapterName());
                // A chapter with sub items gets show when expanded and hide when collapsed; one
                // without sub items is always bound with hide, whatever its expanded flag.
                item_course_type_name.setCompoundDrawables(null, null, (sb.hasSubItem() ? (sb.isExpanded() ? show : hide) : hide), null);
                holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (sb.hasSubItem()) {
                                // The position is read at click time, not captured at bind,
                                // because expands and collapses above this row shift it after it
                                // was bound.
                                int pos = holder.getAdapterPosition();
                                if (sb.isExpanded()) {
                                    // The base adapter's collapse and expand remove or insert this
                                    // chapter's sub items below pos, animated because the second
                                    // argument is true.
                                    collapse(pos, true);
                                } else {
                                    expand(pos, true);
                                }
                            } else {
                                // With no sub items nothing is inserted; only the flag and arrow
                                // change, so the arrow can show show here although a later rebind
                                // resets it to hide.
                                sb.setExpanded(!sb.isExpanded());
                                item_course_type_name.setCompoundDrawables(null, null, (sb.isExpanded() ? show : hide), null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case TYPE_LECTURE:
                final SuperButton yd_dir_tv_type = (SuperButton) holder.getView(R.id.yd_dir_tv_type);
                final SuperButton yd_dir_tv_price = (SuperButton) holder.getView(R.id.yd_dir_tv_price);
                final TextView yd_dir_tv_title = (TextView) holder.getView(R.id.yd_dir_tv_title);
                final TextView yd_dir_tv_percent = (TextView) holder.getView(R.id.yd_dir_tv_percent);
                final TextView yd_dir_tv_time = (TextView) holder.getView(R.id.yd_dir_tv_time);


                final YunduoLecture lecture = (YunduoLecture) item;
                // The raw file type string is mapped to the enum once and reused for the badge and
                // the progress filter.
                VideoFileTypeEnum type = VideoFileTypeEnum.getTypeEnumByName(lecture.getFileType());
                int res = 0;
                // Each type picks a string resource for the badge; FILE_TYPE_OTHER and any value
                // not listed fall to type_no.
                switch (type) {
                    case FILE_TYPE_VIDEO:
                        res = R.string.type_video;
                        break;
                    case FILE_TYPE_FLASH:
                        res = R.string.type_flash;
                        break;
                    case FILE_TYPE_AUDIO:
                        res = R.string.type_voice;
                        break;
                    case FILE_TYPE_PPT:
                        res = R.string.type_ppt;
                        break;
                    case FILE_TYPE_DOC:
                        res = R.string.type_doc;
                        break;
                    case FILE_TYPE_TEST:
                        res = R.string.type_test;
                        break;
                    case FILE_TYPE_OTHER:
                    default:
                        res = R.string.type_no;
                        break;
                }
                yd_dir_tv_type.setText(res);
                // Read from the activity on each bind, so rebinding after the course detail
                // changes picks up the new value; buy == 1 enables progress text and hides the
                // price tags below.
                Integer buy = activity.getmCourseDetail().getBuyFlag();
                //视频播放的进度显示
                if (buy == 1 && type != VideoFileTypeEnum.FILE_TYPE_TEST &&
                        type != VideoFileTypeEnum.FILE_TYPE_PPT &&
                        type != VideoFileTypeEnum.FILE_TYPE_DOC &&
                        type != VideoFileTypeEnum.FILE_TYPE_OTHER &&
                        type != VideoFileTypeEnum.FILE_TYPE_AUDIO
                        ) {
                    // Of the types in the badge switch, only video and flash pass the filter
                    // above, and only when buy is 1; all others hide the progress view.
                    String studyStr;
                    // A playing lecture gets an empty progress text; the blue colours set below
                    // mark it instead.
                    if (lecture.isPlaying()) {
                        studyStr = "";
                    } else {
                        // Only file type "video" (any case) gets a percentage; flash gets plain
                        // 已学. The string is parsed and capped at 100, and a null or non-numeric
                        // value throws, is caught and leaves 0: "85.5" gives 已学85.5%, "130" gives
                        // 已学100.0%, "abc" gives 已学0.0%.
                        if ("video".equalsIgnoreCase(lecture.getFileType())) {
                            String percent = lecture.getVideoLeanPercent();
                            float percentInt = 0f;
                            try {
                                percentInt = Float.parseFloat(percent);
                                if (percentInt > 100) {
                                    percentInt = 100;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            studyStr = "已学" + percentInt + "%";
                        } else {
                            studyStr = "已学";
                        }
                    }
                    yd_dir_tv_percent.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(yd_dir_tv_percent, studyStr);
                } else {
                    yd_dir_tv_percent.setVisibility(View.GONE);
                }
                //免费标示,1-免费，2-试听
                switch (lecture.getFreeFlag()) {
                    // Free tag, hidden when buy is 1; the SuperButton shape is rebuilt with a blue
                    // stroke and fill on every bind.
                    case 1://免费
                        yd_dir_tv_price.setVisibility((buy == 1) ? View.GONE : View.VISIBLE);
                        yd_dir_tv_price.setText("免费");
                        yd_dir_tv_price.setTextColor(CommonUtil.getColor( R.color.blue));
                        yd_dir_tv_price.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                                .setShapeSolidColor(CommonUtil.getColor(R.color.black_live_course_datail_tv_blue))
                                .setUseShape();
                        break;
                    // Trial tag, with the same visibility rule and styling as the free tag; only
                    // the text differs.
                    case 2://试听
                        yd_dir_tv_price.setVisibility((buy == 1) ? View.GONE : View.VISIBLE);
                        yd_dir_tv_price.setText("试听");
                        yd_dir_tv_price.setTextColor(CommonUtil.getColor( R.color.blue));
                        yd_dir_tv_price.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                                .setShapeSolidColor(CommonUtil.getColor( R.color.black_live_course_datail_tv_blue))
                                .setUseShape();
                        break;
                    // Flag 0 or any other value hides the tag.
                    case 0:
                    default:
                        yd_dir_tv_price.setVisibility(View.GONE);
                        break;
                }



                yd_dir_tv_title.setText(lecture.getLectureName());
                // Both branches set all four text colours and the badge shape, because recycled
                // row views would otherwise keep the colours of the lecture bound before; the
                // playing lecture is drawn all in blue.
                if (lecture.isPlaying()) {
                    yd_dir_tv_title.setTextColor(CommonUtil.getColor( R.color.blue));
                    yd_dir_tv_type.setTextColor(CommonUtil.getColor(R.color.blue));
                    yd_dir_tv_percent.setTextColor(CommonUtil.getColor( R.color.blue));
                    yd_dir_tv_time.setTextColor(CommonUtil.getColor( R.color.blue));
                    yd_dir_tv_type
                            .setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                            .setShapeSolidColor(CommonUtil.getColor(R.color.black_live_course_datail_tv_blue))
                            .setUseShape();
                } else {
                    yd_dir_tv_title.setTextColor(CommonUtil.getColor(R.color.black_2a));
                    yd_dir_tv_type.setTextColor(CommonUtil.getColor(R.color.black_2a));
                    yd_dir_tv_percent.setTextColor(CommonUtil.getColor( R.color.grey_course_datail_tv_old_money));
                    yd_dir_tv_time.setTextColor(CommonUtil.getColor( R.color.grey_course_datail_tv_old_money));
                    yd_dir_tv_type
                            .setShapeStrokeColor(CommonUtil.getColor(R.color.black_2a))
                            .setShapeSolidColor(CommonUtil.getColor(R.color.select_gray))
                            .setUseShape();

                    // A finished lecture (status 3) that is not playing has its title greyed,
                    // overriding the dark colour set just above, so these two calls must stay in
                    // this order.
                    if (lecture.getStudyStatus() == 3) {
                        yd_dir_tv_title.setTextColor(CommonUtil.getColor( R.color.grey_course_datail_tv_old_money));
                    }
                }


                // Duration is shown only when the file type is "video", compared ignoring case.
                if ("video".equalsIgnoreCase(lecture.getFileType())) {
                    yd_dir_tv_time.setVisibility(View.VISIBLE);
                    yd_dir_tv_time.setText(lecture.getVideoTime());
                } else {
                    yd_dir_tv_time.setVisibility(View.GONE);
                }

                holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chapter is looked up in videoList by the lecture's parent position,
                        // then both are passed to the activity together with true.
                        int parentPos = lecture.getParentPosition();
                        VideoCourseBean videoCourseBean = videoList.get(parentPos);
                        activity.onVideoClick(videoCourseBean, lecture, true);
                    }
                });
                break;
        }
    }


}
