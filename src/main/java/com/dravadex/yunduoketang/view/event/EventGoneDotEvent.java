/*
 * Holds only a tab position, fixed at construction and exposed by no getter.
 */
package com.dravadex.yunduoketang.view.event;

/**
 * 隐藏某个tab的小红点
 */
public class EventGoneDotEvent {
    private final int position;

    public EventGoneDotEvent(int position) {
        this.position = position;
    }
}
