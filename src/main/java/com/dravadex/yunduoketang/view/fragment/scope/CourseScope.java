package com.dravadex.yunduoketang.view.fragment.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 与CourseComponent同生命周期的作用域
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CourseScope {
}
