/*
 * Pairs the course package detail screen with its presenter: the View takes a CoursePackageNewBean
 * through fillData or update, plus collection, finish and error hooks, and takeView and dropView
 * bracket the presenter's hold on a View.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;

import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;

/**
 * 课程包详情的View和Presenter约定
 */
public interface CoursePackageDetailConstract {

    interface View {
        Context getViewContext();

        void fillData(CoursePackageNewBean bean);

        void update(CoursePackageNewBean bean);

        void updateCollection(boolean action);

        void finishActivity();

        void noticeError(String msg);
    }

    interface Presenter {
        void takeView(View view);

        void dropView();
    }
}
