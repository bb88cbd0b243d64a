/*
 * Section list item for a header-and-items list: a row is either a header title or a string-keyed
 * map of item data.
 */
package com.dravadex.yunduoketang.newapp.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.Map;

public class CommonHeadSection extends SectionEntity<Map<String, Object>> {

    public boolean isLast = false;

    public CommonHeadSection(Map<String, Object> recommend) {
        super(recommend);
    }

    public CommonHeadSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

}
