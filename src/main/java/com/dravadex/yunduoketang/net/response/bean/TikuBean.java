/*
 * Represents one question bank as an expandable group header holding Subject children. It carries
 * a bank id, an allow-use integer and a subject list.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.database.bean.Subject;
import java.util.ArrayList;

/**
 * 题库及其科目
 */
public class TikuBean extends AbstractExpandableItem<Subject> implements MultiItemEntity  {
    private int tikuId;
    private int allowUse;
    /**
     * Plain field; it is not copied into the expandable item's children here.
     */
    private ArrayList<Subject> subject;

    public int getTikuId() {
        return tikuId;
    }

    public int getAllowUse() {
        return allowUse;
    }

    public ArrayList<Subject> getSubject() {
        return subject;
    }

    @Override
    public int getItemType() {
        // Always 0, so every bank uses the same group layout.
        return 0;
    }
}
