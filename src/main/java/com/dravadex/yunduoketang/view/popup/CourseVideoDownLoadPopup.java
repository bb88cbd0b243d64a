/*
 * Bottom popup that lists a course's videos as multiple-choice rows. A video already stored for
 * the current user gets its saved download state's description in parentheses. Rows follow the
 * order of the list passed in, so downloadChecked maps checked positions back to videos by index.
 * On confirm the course detail is saved locally and the checked videos go to the download service.
 * showPopupWindow must be called to display the popup.
 */
package com.dravadex.yunduoketang.view.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程视频缓存:勾选可下载的小节后加入下载,已缓存的小节标出状态
 */
public class CourseVideoDownLoadPopup extends PopupWindow {
    private final MeetCourseDetailBaseActivity activity;
    /**
     * Same order as the list view rows: index i is row i.
     */
    private final List<DownLoadVideo> list;
    private final ListView listView;

    public CourseVideoDownLoadPopup(DaoSession session, MeetCourseDetailBaseActivity activity, List<DownLoadVideo> list) {
        super(activity);
        this.activity = activity;
        this.list = list;
        List<String> names = new ArrayList<>();
        long userId = Setting.getInstance(activity).getUserId();
        for (DownLoadVideo video : list) {
            // One database lookup per video, by lesson id, vid and user id, done in the
            // constructor on the calling thread.
            DownLoadVideo saved = SqlUtil.getDownLoadVideoByVid(activity, session, video.getLessonId(), video.getVid(), userId);
            DownloadState state = saved == null ? null : DownloadState.getTypeEnumByName(saved.getState());
            // Unsaved videos show just their name; saved ones show the name followed by the
            // state's description in parentheses.
            names.add(video.getVideoName() + (state == null ? "" : "(" + state.getDesc() + ")"));
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, names));
        // Height 0 with weight 1 makes the list take all the space left above the button.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button download = new Button(activity);
        download.setText("缓存所选");
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadChecked();
            }
        });
        root.addView(download);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height in pixels.
        setHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable and outside-touchable together with the background drawable, so a tap outside
        // or the back key closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void downloadChecked() {
        List<DownLoadVideo> checked = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (listView.isItemChecked(i)) {
                checked.add(list.get(i));
            }
        }
        // When nothing is checked a toast is shown and the popup stays open.
        if (checked.isEmpty()) {
            ToastUtil.showStringToast(activity, "请选择要缓存的视频");
            return;
        }
        // 课程存入本地,我的下载按课程显示课程名
        activity.getMDaoSession().getCourseDao().insertOrReplace(activity.getmCourseDetail());
        // insertOrReplace overwrites the stored course row, so repeated downloads for the same
        // course do not fail on an existing key.
        YunduoDownloadService.getInstance().downLoadVideoList(activity, checked);
        ToastUtil.showStringToast(activity, "已加入缓存");
        // The popup closes only after the videos have been handed to the service.
        dismiss();
    }

    public void showPopupWindow() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
