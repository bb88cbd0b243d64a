/*
 * Dagger module that hands the CourseFragment given at construction to whatever in its component
 * needs one.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.view.fragment.CourseFragment;

import dagger.Module;
import dagger.Provides;

/**
 * 课程页注入:提供课程Fragment给CoursePresenter
 */
@Module
public class CourseModule {
    private final CourseFragment mFragment;

    public CourseModule(CourseFragment fragment) {
        mFragment = fragment;
    }

    @Provides
    CourseFragment provideFragment() {
        return mFragment;
    }
}
