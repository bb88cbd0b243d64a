/*
 * Scoped injection interface under CourseScope that injects a CourseFragment and exposes two
 * CourseSortAdapter instances, told apart by the "type" and "sort" qualifiers.
 */
package com.dravadex.yunduoketang.view.fragment.component;

import com.dravadex.yunduoketang.view.adapter.CourseSortAdapter;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.scope.CourseScope;

import javax.inject.Named;

@CourseScope
public interface CourseComponent {
    void inject(CourseFragment fragment);

    @Named("type")
    CourseSortAdapter provideCourseAdapter();

    @Named("sort")
    CourseSortAdapter provideSortAdapter();
}
