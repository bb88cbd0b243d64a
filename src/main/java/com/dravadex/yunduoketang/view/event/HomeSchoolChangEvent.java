/*
 * One int flag fixed at construction; this class assigns no meaning to its values.
 */
package com.dravadex.yunduoketang.view.event;

/**
 * 首页学校变化
 */
public class HomeSchoolChangEvent {
    private final int flag;

    public HomeSchoolChangEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
