/*
 * Immutable pair of lesson id and state; the id is a boxed Long, so it may be null and unboxing a
 * null id throws.
 */
package com.dravadex.yunduoketang.view.event;

import com.dravadex.yunduoketang.view.typeEnum.DownloadState;

/**
 * 视频下载状态变化
 */
public class DownloadStateEvent {
    private final Long lessonid;
    private final DownloadState state;

    public DownloadStateEvent(Long lessonid, DownloadState state) {
        this.lessonid = lessonid;
        this.state = state;
    }

    public Long getLessonid() {
        return lessonid;
    }

    public DownloadState getState() {
        return state;
    }
}
