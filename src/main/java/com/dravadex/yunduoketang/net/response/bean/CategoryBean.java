/*
 * Category tree node: id, name, two codes, and child categories in nextLeve, which nests
 * CategoryBean again to any depth.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.ArrayList;

/**
 * 培训班分类
 */
public class CategoryBean {
    private int id;
    private String name;
    private String code;
    private String cateCode;
    private ArrayList<CategoryBean> nextLeve;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<CategoryBean> getNextLeve() {
        return nextLeve;
    }

    /**
     * 列表最前面的"全部"分类
     */
    public static CategoryBean createALLCategoryBean() {
        // id -1 and an empty code mark this synthetic entry. cateCode and nextLeve stay null, so
        // any code that walks children must handle null.
        CategoryBean bean = new CategoryBean();
        bean.setId(-1);
        bean.setName("全部");
        bean.setCode("");
        return bean;
    }
}
