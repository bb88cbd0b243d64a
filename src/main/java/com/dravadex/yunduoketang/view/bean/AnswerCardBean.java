/*
 * Mutable holder for answer card state: a check flag, a current position, lists of positions,
 * answer records and marker flags, the question type, and decoration and selection flags. The
 * setters store list references as passed, so the bean and the caller share the same list objects.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;
import java.util.List;

/**
 * 答题卡
 */
public class AnswerCardBean {
    private int checkflag;
    private int currentPosition;
    private List<Integer> positionList;
    /**
     * Holds TikuUserExerciseAnswerNet records and is stored by reference like the other lists.
     */
    private List<TikuUserExerciseAnswerNet> correctList;
    private List<Boolean> markerList;
    /**
     * Null until set, so code reading getTopicType must handle a missing type.
     */
    private TopicType topicType;
    /**
     * Both boolean flags default to false until set.
     */
    private boolean addDecoration;
    private boolean selected;

    public int getCheckflag() {
        return checkflag;
    }

    public void setCheckflag(int checkflag) {
        this.checkflag = checkflag;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public List<Integer> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<Integer> positionList) {
        this.positionList = positionList;
    }

    public List<TikuUserExerciseAnswerNet> getCorrectList() {
        return correctList;
    }

    public void setCorrectList(List<TikuUserExerciseAnswerNet> correctList) {
        this.correctList = correctList;
    }

    public List<Boolean> getMarkerList() {
        return markerList;
    }

    public void setMarkerList(List<Boolean> markerList) {
        this.markerList = markerList;
    }

    public TopicType getTopicType() {
        return topicType;
    }

    public void setTopicType(TopicType topicType) {
        this.topicType = topicType;
    }

    public boolean isAddDecoration() {
        return addDecoration;
    }

    public void setAddDecoration(boolean addDecoration) {
        this.addDecoration = addDecoration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
