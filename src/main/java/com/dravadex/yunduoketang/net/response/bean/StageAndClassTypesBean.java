/*
 * Represents one training stage as an expandable group header holding CourseBean children. It
 * carries the stage title, purchase state, price, publish status, learning percent and a list of
 * class types.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 培训班的阶段及其课程
 */
public class StageAndClassTypesBean extends AbstractExpandableItem<CourseBean> implements MultiItemEntity  {
    private int id;
    private String title;
    /**
     * Nullable Integer; unbox only after a null check.
     */
    private Integer isBuy;
    private int realPrice;
    private String publishStatus;
    /**
     * Learning progress kept as text, not as a number.
     */
    private String stageLearnPercent;
    /**
     * A plain field; nothing in this class copies it into the expandable item's children, so a
     * caller must add them to show them.
     */
    private List<CourseBean> classTypes;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getIsBuy() {
        return isBuy;
    }

    public int getRealPrice() {
        return realPrice;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getStageLearnPercent() {
        return stageLearnPercent;
    }

    public List<CourseBean> getClassTypes() {
        return classTypes;
    }

    @Override
    public int getItemType() {
        // Always 0, so every stage uses the same group layout.
        return 0;
    }
}
