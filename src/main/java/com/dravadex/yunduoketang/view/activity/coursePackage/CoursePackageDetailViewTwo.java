/*
 * Gives child views that render stages a Context and the package's paid state.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;

/**
 * 课程包详情(阶段样式)中各个子View所依赖的页面
 */
public interface CoursePackageDetailViewTwo {
    Context getViewContext();

    boolean isPaid();
}
