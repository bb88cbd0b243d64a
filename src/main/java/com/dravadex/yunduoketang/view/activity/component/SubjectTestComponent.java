/*
 * Declares one injection entry point that accepts any BaseActivity.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.view.activity.BaseActivity;

/**
 * 题库测试页注入
 */
public interface SubjectTestComponent {
    void inject(BaseActivity activity);
}
