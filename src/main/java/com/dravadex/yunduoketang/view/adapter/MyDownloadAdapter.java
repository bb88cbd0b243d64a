/*
 * Binds one row per downloaded course: a selection icon shown only while the activity is in edit
 * mode, the course name read from the local greenDAO database, and a count of completed videos
 * over the total number of videos.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.Course;
import com.dravadex.yunduoketang.database.dao.CourseDao;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.MyDownloadActivity;
import com.dravadex.yunduoketang.view.bean.CourseDownloadBean;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;

/**
 * 我的下载:按课程分组,显示已完成数和视频数,编辑时显示选择框
 */
public class MyDownloadAdapter extends BaseQuickAdapter<CourseDownloadBean, BaseViewHolder> {
    private final MyDownloadActivity activity;

    public MyDownloadAdapter(MyDownloadActivity activity) {
        super(R.layout.item_my_download, null);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDownloadBean item) {
        // Edit mode is read from the activity on each bind, so switching it takes effect only
        // after the list is refreshed.
        boolean edited = activity.getEditStatusEnum() == EditStatusEnum.EDITED;
        helper.setGone(R.id.img_select, edited);
        ((ImageView) helper.getView(R.id.img_select)).setImageResource(item.isSelected() ? R.mipmap.yes_default : R.mipmap.no_active);
        // 小节的courseId是课程的classTypeId,课程在加入缓存时存入本地
        Course course = YunApplation.getMDaoSession().getCourseDao().queryBuilder()
                .where(CourseDao.Properties.ClassTypeId.eq(item.getCourseId())).limit(1).unique();
        helper.setText(R.id.item_course_name, course.getName());
        int done = SqlUtil.getNumByDownLoadVideoType(item.getList(), DownloadState.COMPLETED);
        // For example, 3 completed videos in a list of 5 shows "已完成3/5".
        helper.setText(R.id.item_download_state, "已完成" + done + "/" + item.getList().size());
    }
}
