/*
 * Two edit states of a list: normal or being edited.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 列表的编辑状态
 */
public enum EditStatusEnum {
    NORMAL,
    EDITED
}
