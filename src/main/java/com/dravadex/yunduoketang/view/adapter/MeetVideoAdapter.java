/*
 * Binds an expandable chapter and lecture directory from one flat MultiItemEntity list, with
 * chapters (VideoCourseBean) toggling through the base class's expand and collapse and flipping an
 * arrow drawable. Lecture rows (YunduoLecture) show a type icon, a progress or 播放中 text, a free or
 * trial tag, a duration, a title coloured by play state and an optional bottom spacer. The
 * purchase flag is read from the host activity's course detail on every lecture bind. videoList, a
 * separate chapter list, resolves a clicked lecture's chapter before the click is passed to the
 * activity, and it also feeds getUnFinishVideo.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
public class MeetVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LECTURE = 1;
    /**
     * Host activity, used for resources, the purchase flag and the lecture click callback.
     */
    private MeetCourseDetailBaseActivity activity;
    /**
     * Chapter list indexed by a clicked lecture's getParentPosition(), so its order must match
     * those positions.
     */
    List<VideoCourseBean> videoList;
    YunduoLecture playLecture;
    private Drawable hide, show;

    /**
     * Registers both view types and loads the two arrows once; show is used for an expanded
     * chapter with sub items, hide otherwise.
     */
    public MeetVideoAdapter(MeetCourseDetailBaseActivity activity, List<MultiItemEntity> data, List<VideoCourseBean> videoList) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_video_expandable_lv0);
        addItemType(TYPE_LECTURE, R.layout.item_video_expandable_lv1);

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
        // Returns {chapter, lecture}: the first lecture whose study status is not 3, else the
        // first lecture of the first chapter. Returns null when there are no chapters, or when
        // no lecture is unfinished and the first chapter has no lectures.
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
        // Fallback reached only when no lecture is unfinished; the lecture list check keeps get(0)
        // within range.
        if (CheckUtil.isNotEmpty(videoList) && CheckUtil.isNotEmpty(videoList.get(0).getLectures())) {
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
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TextView itemId = holder.getView(R.id.item_id);
                final TextView item_course_type_name = holder.getView(R.id.item_course_type_name);
                final VideoCourseBean sb = (VideoCourseBean) item;
                TextViewUtils.setText(item_course_type_name, sb.getChapterName());
                // A chapter without sub items is always bound with the down arrow, whatever its
                // expanded flag.
                item_course_type_name.setCompoundDrawables(null, null, (sb.hasSubItem() ? (sb.isExpanded() ? show : hide) : hide), null);
                holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (sb.hasSubItem()) {
                                // Read at click time because earlier expands and collapses move
                                // this row after binding.
                                int pos = holder.getAdapterPosition();
                                if (sb.isExpanded()) {
                                    collapse(pos, true);
                                } else {
                                    expand(pos, true);
                                }
                            } else {
                                // No sub items to insert, so only the flag and the arrow change.
                                sb.setExpanded(!sb.isExpanded());
                                item_course_type_name.setCompoundDrawables(null, null, (sb.isExpanded() ? show : hide), null);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                break;
            case TYPE_LECTURE:
                final ImageView img_video_type = holder.getView(R.id.img_video_type);
                final TextView tv_name = holder.getView(R.id.tv_name);
                final TextView tv_percent = holder.getView(R.id.tv_percent);
                final TextView detail_live_item_time = holder.getView(R.id.detail_live_item_time);
                final TextView tv_price = holder.getView(R.id.tv_price);


                final YunduoLecture lecture = (YunduoLecture) item;
                VideoFileTypeEnum type = VideoFileTypeEnum.getTypeEnumByName(lecture.getFileType());
                int res = 0;
                // Each type picks an icon resource for the row.
                switch (type) {
                    case FILE_TYPE_VIDEO:
                        res = R.mipmap.video_icon;
                        break;
                    case FILE_TYPE_FLASH:
                        res = R.mipmap.flash_icon;
                        break;
                    case FILE_TYPE_AUDIO:
                        res = R.mipmap.music_icon;
                        break;
                    case FILE_TYPE_PPT:
                        res = R.mipmap.pdf_icon;
                        break;
                    case FILE_TYPE_DOC:
                        res = R.mipmap.file_icon;
                        break;
                    case FILE_TYPE_TEST:
                        res = R.mipmap.test_icon;
                        break;
                    case FILE_TYPE_OTHER:
                    default:
                        // 0 passed to setImageResource leaves the icon empty, so a recycled row
                        // does not keep another lecture's icon.
                        res = 0;
                        break;
                }
                img_video_type.setImageResource(res);
                // Read from the activity on every bind; buy == 1 enables the progress text and
                // hides the trial tag.
                Integer buy = activity.getmCourseDetail().getBuyFlag();
                //视频播放的进度显示
                if (buy == 1 && type != VideoFileTypeEnum.FILE_TYPE_TEST &&
                        type != VideoFileTypeEnum.FILE_TYPE_OTHER &&
                        type != VideoFileTypeEnum.FILE_TYPE_AUDIO
                        ) {
                    // With buy == 1, audio, test and other types are filtered out; the remaining
                    // types reach this text.
                    String studyStr;
                    if (lecture.isPlaying()) {
                        // A playing lecture shows 播放中 instead of progress.
                        studyStr = "播放中";
                    } else if ("video".equalsIgnoreCase(lecture.getFileType()) ||
                            "doc".equalsIgnoreCase(lecture.getFileType()) ||
                            "ppt".equalsIgnoreCase(lecture.getFileType())
                            ) {
                        // Only type strings "video", "doc" or "ppt" (any case) get a percentage,
                        // parsed and capped at 100; a failed parse leaves 0, so "85.5" gives
                        // 已学习85.5%, "130" gives 已学习100.0% and null gives 已学习0.0%.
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
                        studyStr = "已学习" + percentInt + "%";
                    } else {
                        // A lecture that passes the filter but matches none of the three strings
                        // gets plain 已学习.
                        studyStr = "已学习";
                    }
                    tv_percent.setVisibility(View.VISIBLE);

                    TextViewUtils.setText(tv_percent, studyStr);


                } else {
                    tv_percent.setVisibility(View.GONE);
                }
                //免费标示,1-免费，2-试听
                switch (lecture.getFreeFlag()) {
                    // The free tag stays visible whatever buy is, shown in blue.
                    case 1://免费
                        tv_price.setVisibility(View.VISIBLE);
                        tv_price.setText("免费");
                        tv_price.setTextColor(activity.getResources().getColor(R.color.blue));
                        break;
                    // The trial tag, in red, becomes INVISIBLE, still keeping its space, when buy
                    // is 1.
                    case 2://试听
                        tv_price.setVisibility((buy == 1) ? View.INVISIBLE : View.VISIBLE);
                        tv_price.setText("试听");
                        tv_price.setTextColor(activity.getResources().getColor(R.color.red));
                        break;
                    // Flag 0 or any other value hides the tag.
                    case 0:
                    default:
                        tv_price.setVisibility(View.GONE);
                        break;
                }


                tv_name.setText(lecture.getLectureName());
                // Both branches set the title colour so a recycled row loses the blue of a
                // previously playing lecture.
                if (lecture.isPlaying()) {
                    tv_name.setTextColor(CommonUtil.getColor(R.color.blue));
                } else {
                    tv_name.setTextColor(CommonUtil.getColor(R.color.black));
                }


                // Duration is shown for the same three type strings that get a percentage.
                if ("video".equalsIgnoreCase(lecture.getFileType()) ||
                        "doc".equalsIgnoreCase(lecture.getFileType()) ||
                        "ppt".equalsIgnoreCase(lecture.getFileType())
                        ) {
                    detail_live_item_time.setVisibility(View.VISIBLE);
                    detail_live_item_time.setText(lecture.getVideoTime());
                } else {
                    detail_live_item_time.setVisibility(View.GONE);
                }

                // The spacer below the row follows the lecture's isShowBottomLine flag.
                holder.getView(R.id.view_footer_space).setVisibility(lecture.isShowBottomLine() ? View.VISIBLE : View.GONE);
                holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chapter is looked up in videoList by the lecture's parent position
                        // and passed with the lecture and true to the activity.
                        int parentPos = lecture.getParentPosition();
                        VideoCourseBean videoCourseBean = videoList.get(parentPos);
                        activity.onVideoClick(videoCourseBean, lecture, true);
                    }
                });
                break;
        }
    }


}
