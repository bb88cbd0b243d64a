/*
 * Screen for one course's cached videos: loads the current user's downloads for the course from
 * the database, shows them in a list, and switches between normal and edit modes. In normal mode
 * tapping an unfinished video asks the download service to resume it; in edit mode taps toggle
 * selection, select-all marks every item, and delete removes the selected ones through the service
 * and reloads. The datas field and the adapter share one list, and click positions index into it.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.adapter.CacheManageAdapter;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一门课程的缓存管理:查看下载进度,继续未完成的下载,编辑后删除
 */
public class CacheManageActivity extends BaseActivity {
    /**
     * Starts in normal mode; changeStatus is the only method that changes it and keeps the toolbar
     * label, option bar and selections in step.
     */
    EditStatusEnum editStatusEnum = EditStatusEnum.NORMAL;
    DaoSession mDaoSession;
    CacheManageAdapter adapter;
    List<DownLoadVideo> datas = new ArrayList<>();
    long courseId;
    Button toolbar_right;
    View favorite_option_layout;
    RecyclerView swipe_target;
    EmptyHintView empty;

    public EditStatusEnum getEditStatusEnum() {
        return editStatusEnum;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        mDaoSession = YunApplation.getMDaoSession();
        // Without a COURSE_ID extra the course id is 0 and the query uses that.
        courseId = getIntent().getLongExtra("COURSE_ID", 0);
        ((TextView) findViewById(R.id.title)).setText(R.string.my_download);
        toolbar_right = findViewById(R.id.toolbar_right);
        favorite_option_layout = findViewById(R.id.favorite_option_layout);
        swipe_target = findViewById(R.id.swipe_target);
        empty = findViewById(R.id.my_course_empty);
        findViewById(R.id.toolbar_left).setOnClickListener(v -> finish());
        // Toggles between normal and edit mode with each press of the right toolbar button.
        toolbar_right.setOnClickListener(v -> changeStatus(editStatusEnum == EditStatusEnum.NORMAL ? EditStatusEnum.EDITED : EditStatusEnum.NORMAL));
        findViewById(R.id.favorite_chose_all).setOnClickListener(v -> {
            // Iterates the same list the adapter displays, so one notifyDataSetChanged refreshes
            // every checkbox.
            for (DownLoadVideo video : datas) {
                video.setSelected(true);
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.favorite_delete).setOnClickListener(v -> deleteSelected());
        ((Button) findViewById(R.id.favorite_chose_all)).setText(R.string.all_chose);

        adapter = new CacheManageAdapter(this, datas);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target.setAdapter(adapter);
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reports scrolling to the adapter whenever the list is not idle.
                adapter.setScrolling(newState != RecyclerView.SCROLL_STATE_IDLE);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                DownLoadVideo video = datas.get(position);
                // In edit mode a tap only toggles selection; in normal mode completed videos do
                // nothing and any other state is handed to the download service.
                if (editStatusEnum == EditStatusEnum.EDITED) {
                    video.setSelected(!video.getSelected());
                    adapter.notifyItemChanged(position);
                } else if (DownloadState.getTypeEnumByName(video.getState()) != DownloadState.COMPLETED) {
                    //继续下载未完成的视频
                    YunduoDownloadService.getInstance().downLoadVideoList(CacheManageActivity.this, Collections.singletonList(video));
                }
            }
        });
        // Called after the adapter exists because fillData passes the loaded list to it.
        fillData();
    }

    private void fillData() {
        // Replaces the field with the freshly loaded list and hands that list to the adapter, so
        // positions from clicks keep matching datas.
        datas = SqlUtil.getCourseVideoListByKey(mDaoSession, courseId, Setting.getInstance(this).getUserId(), Setting.getInstance(this).getCompanyId());
        adapter.setNewData(datas);
        boolean isEmpty = datas.isEmpty();
        swipe_target.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        toolbar_right.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // An empty list forces normal mode so the edit option bar does not stay visible with
        // nothing to act on.
        if (isEmpty) {
            empty.setHintContent("暂无缓存内容");
            changeStatus(EditStatusEnum.NORMAL);
        }
    }

    private void changeStatus(EditStatusEnum status) {
        editStatusEnum = status;
        toolbar_right.setText(status == EditStatusEnum.NORMAL ? R.string.option_edited : R.string.option_complete);
        favorite_option_layout.setVisibility(status == EditStatusEnum.NORMAL ? View.GONE : View.VISIBLE);
        // Leaving edit mode clears every selection, so a later edit session starts with nothing
        // selected.
        if (status == EditStatusEnum.NORMAL) {
            for (DownLoadVideo video : datas) {
                video.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void deleteSelected() {
        List<DownLoadVideo> selected = new ArrayList<>();
        for (DownLoadVideo video : datas) {
            if (video.getSelected()) {
                selected.add(video);
            }
        }
        // Deletion goes through the download service; the list is then reset to normal mode and
        // reloaded from the database so removed videos disappear.
        YunduoDownloadService.getInstance().deleteDownLoadVideoList(selected);
        changeStatus(EditStatusEnum.NORMAL);
        fillData();
    }

    @Override
    protected void onDestroy() {
        // The adapter is unregistered from the default EventBus here, so events stop reaching it
        // once the page is gone.
        EventBus.getDefault().unregister(adapter);
        super.onDestroy();
    }
}
