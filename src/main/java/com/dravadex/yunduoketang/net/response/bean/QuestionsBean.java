/*
 * Describes one question shown on the home page. It holds author, title, launch time, answer
 * count, two integer flags and related names. It mirrors the question entry of QaListBean but has
 * fewer fields and an int userId rather than long.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * 首页问答
 */
public class QuestionsBean {
    private int id;
    /**
     * An int here, while QaListBean.DataBean keeps userId as long; converting between them needs a
     * cast.
     */
    private int userId;
    private String userName;
    private String headimg;
    private String questionTitle;
    private String launchTime;
    private int answerCount;
    private int courseFlag;
    private int replyPrivilege;
    /**
     * Null when absent; check before iterating.
     */
    private List<RelListBean> relList;

    public int getId() {
        return id;
    }

    public int getUserId() {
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

    public String getLaunchTime() {
        return launchTime;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getCourseFlag() {
        return courseFlag;
    }

    public int getReplyPrivilege() {
        return replyPrivilege;
    }

    public List<RelListBean> getRelList() {
        return relList;
    }

    /**
     * Own nested type with the same single field as QaListBean.RelListBean, but a distinct class.
     */
    public static class RelListBean {
        private String secondeName;

        public String getSecondeName() {
            return secondeName;
        }
    }
}
