/*
 * Immutable rating for one id; neither field has a getter.
 */
package com.dravadex.yunduoketang.view.event;

/**
 * 评价维度的评分变化
 */
public class CommentDetailStrEvent {
    private final int id;
    private final float rating;

    public CommentDetailStrEvent(int id, float rating) {
        this.id = id;
        this.rating = rating;
    }
}
