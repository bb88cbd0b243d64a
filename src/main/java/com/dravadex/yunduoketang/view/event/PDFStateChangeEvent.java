/*
 * Holds a single public, mutable long duration, starting at zero.
 */
package com.dravadex.yunduoketang.view.event;

////////////////////////////////////////////////////////////////////////////////////////////////////
// PDF状态变化事件
public class PDFStateChangeEvent {
    public long duration = 0l;
}
