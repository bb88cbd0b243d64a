/*
 * Chapter list for template two that reuses the template-one adapter, constructing it with false
 * and exposing a setter for the inherited isOpenSection flag.
 */
package com.dravadex.yunduoketang.view.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;

import java.util.List;

/**
 * 模板二的章节列表：与模板一相同的章/节两级列表，是否可展开节由 setOpenSection 决定
 */
public class SubjectChapterTwoAdapter extends SubjectChapterOneAdapter {

    public SubjectChapterTwoAdapter(SubjectPaperTypeBaseActivity activity, List<MultiItemEntity> data) {
        super(activity, data, false);
    }

    public void setOpenSection(boolean openSection) {
        isOpenSection = openSection;
    }
}
