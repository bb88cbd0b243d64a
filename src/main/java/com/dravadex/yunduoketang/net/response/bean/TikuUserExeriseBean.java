/*
 * Bundles one exercise's records into a single object. These are the exercise itself, its batch,
 * the batch's topic list, the answer list, and a course after-test history and result. Each setter
 * stores the reference it is given, with no copy or null check, so the same objects stay shared
 * with the caller. Any part can be null, and no setter enforces an order of assignment.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.CourseAfterTestHis;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestResult;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import java.util.List;

/**
 * 一次练习的完整记录(练习、批次、题目、答案)
 */
public class TikuUserExeriseBean {
    private TikuUserExerciseNet tikuUserExercise;
    private TikuUserBatchNet tikuUserBatch;
    /**
     * Topic and answer lists are kept as two separate lists. Nothing here links a topic to its
     * answer, so callers pair them.
     */
    private List<TikuUserBatchTopicNet> tikuUserBatchTopicList;
    private List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerList;
    private CourseAfterTestHis courseAfterTestHis;
    private CourseAfterTestResult courseAfterTestResult;

    public TikuUserExerciseNet getTikuUserExercise() {
        return tikuUserExercise;
    }

    /**
     * Replaces the exercise reference; passing null clears it.
     */
    public void setTikuUserExercise(TikuUserExerciseNet tikuUserExercise) {
        this.tikuUserExercise = tikuUserExercise;
    }

    public TikuUserBatchNet getTikuUserBatch() {
        return tikuUserBatch;
    }

    public void setTikuUserBatch(TikuUserBatchNet tikuUserBatch) {
        this.tikuUserBatch = tikuUserBatch;
    }

    public List<TikuUserBatchTopicNet> getTikuUserBatchTopicList() {
        return tikuUserBatchTopicList;
    }

    /**
     * Keeps the caller's list object, so later adds or removes by the caller show up here.
     */
    public void setTikuUserBatchTopicList(List<TikuUserBatchTopicNet> tikuUserBatchTopicList) {
        this.tikuUserBatchTopicList = tikuUserBatchTopicList;
    }

    public List<TikuUserExerciseAnswerNet> getTikuUserExerciseAnswerList() {
        return tikuUserExerciseAnswerList;
    }

    /**
     * Same sharing as the topic list: the passed list is stored directly.
     */
    public void setTikuUserExerciseAnswerList(List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerList) {
        this.tikuUserExerciseAnswerList = tikuUserExerciseAnswerList;
    }

    public CourseAfterTestHis getCourseAfterTestHis() {
        return courseAfterTestHis;
    }

    /**
     * Both after-test fields accept null, which leaves that part empty.
     */
    public void setCourseAfterTestHis(CourseAfterTestHis courseAfterTestHis) {
        this.courseAfterTestHis = courseAfterTestHis;
    }

    public void setCourseAfterTestResult(CourseAfterTestResult courseAfterTestResult) {
        this.courseAfterTestResult = courseAfterTestResult;
    }
}
