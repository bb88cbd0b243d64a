package com.dravadex.yunduoketang.view.activity;

/**
 * 课程详情的另一种样式:播放器用它区分宿主,目前没有页面启动它
 */
public abstract class MeetCourseDetail2Activity extends MeetCourseDetailBaseActivity {
}
