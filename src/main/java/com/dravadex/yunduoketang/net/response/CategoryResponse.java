/*
 * Response wrapper whose data is a list of CategoryBean. The constructor fills only flag and msg,
 * so data is set by deserialization.
 */
package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.CategoryBean;

import java.util.List;

/**
 * 培训班分类
 */
public class CategoryResponse extends BasicResponse {
    private List<CategoryBean> data;

    public CategoryResponse(int flag, String msg) {
        super(flag, msg);
    }

    public List<CategoryBean> getData() {
        return data;
    }
}
