/*
 * Immutable tab position and count; neither is range-checked here, so a subscriber gets whatever
 * the publisher passed.
 */
package com.dravadex.yunduoketang.view.event;

/**
 * 显示某个tab的小红点及数量
 */
public class EventShowDotEvent {
    private final int position;
    private final int count;

    public EventShowDotEvent(int position, int count) {
        this.position = position;
        this.count = count;
    }


    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }
}
