/*
 * Holds a list of question entries for a multi-type list view. Each entry carries its author,
 * title, description, image addresses, counters, flags and related names. Each entry chooses its
 * own row layout from how many image addresses it has. The outer list and the image array are
 * returned as stored and may be null.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 问答列表
 */
public class QaListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One question row. It implements MultiItemEntity so an adapter can ask each row which layout
     * to use.
     */
    public static class DataBean implements MultiItemEntity {
        private int id;
        private long userId;
        private String userName;
        private String headimg;
        private String questionTitle;
        private String questionDesc;
        private String[] imgUrl;
        private String launchTime;
        private int answerCount;
        private int scanCount;
        private int courseFlag;
        private int essenceFlag;
        private int topFlag;
        private int replyPrivilege;
        /**
         * Related names attached to this question; null when absent.
         */
        private List<RelListBean> relList;

        public int getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getQuestionDesc() {
            return questionDesc;
        }

        public String[] getImgUrl() {
            return imgUrl;
        }

        public String getLaunchTime() {
            return launchTime;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getScanCount() {
            return scanCount;
        }

        public int getCourseFlag() {
            return courseFlag;
        }

        public int getEssenceFlag() {
            return essenceFlag;
        }

        public int getTopFlag() {
            return topFlag;
        }

        public int getReplyPrivilege() {
            return replyPrivilege;
        }

        public List<RelListBean> getRelList() {
            return relList;
        }

        /**
         * 多张图片用视图二,没有或单张图片用视图一
         */
        @Override
        public int getItemType() {
            // Worked cases: imgUrl null gives 1, an empty or one-entry array gives 1, and a
            // three-entry array gives 2. The null check comes first, so a missing array never
            // throws here.
            return imgUrl != null && imgUrl.length > 1 ? 2 : 1;
        }
    }

    /**
     * Nested type that holds one related name. It is separate from QuestionsBean.RelListBean, so
     * the two cannot be used in place of each other.
     */
    public static class RelListBean {
        private String secondeName;

        public String getSecondeName() {
            return secondeName;
        }
    }
}
