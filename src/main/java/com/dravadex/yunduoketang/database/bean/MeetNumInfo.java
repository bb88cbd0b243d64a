/*
 * greenDAO entity holding two counts, total class hours and lesson plan, keyed by an
 * auto-incremented id.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MeetNumInfo {
    @Id(autoincrement = true)
    private Long id;
    /**
     * Both counts are primitive ints stored as NOT NULL columns; nothing here keeps them positive
     * or keeps lessonPlan within totalClassHour.
     */
    private int totalClassHour;
    private int lessonPlan;

    public MeetNumInfo(Long id, int totalClassHour, int lessonPlan) {
        this.id = id;
        this.totalClassHour = totalClassHour;
        this.lessonPlan = lessonPlan;
    }

    public MeetNumInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTotalClassHour() {
        return this.totalClassHour;
    }

    public void setTotalClassHour(int totalClassHour) {
        this.totalClassHour = totalClassHour;
    }

    public int getLessonPlan() {
        return this.lessonPlan;
    }

    public void setLessonPlan(int lessonPlan) {
        this.lessonPlan = lessonPlan;
    }

}
