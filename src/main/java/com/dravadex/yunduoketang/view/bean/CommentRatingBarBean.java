/*
 * Lists the rating dimensions for a course comment; each detail carries an id, a dimension name
 * and a float rating value in rabNum.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * 课程评价的维度
 */
public class CommentRatingBarBean {
    private List<CommentDetailsBean> commentDetails;

    public static class CommentDetailsBean {
        private int id;
        private String dimensionName;
        private float rabNum;

        public int getId() {
            return id;
        }

        public String getDimensionName() {
            return dimensionName;
        }

        public float getRabNum() {
            return rabNum;
        }
    }
}
