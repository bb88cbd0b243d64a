/*
 * Describes one case entry: id, title, picture, year, category ids, a tag array and a company
 * name.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 案例
 */
public class ZhikuListBean {
    private int id;
    private String title;
    private String pic;
    private int year;
    /**
     * cateID is a nullable Integer while subCateID is a primitive int. Unboxing a null cateID
     * throws NullPointerException.
     */
    private Integer cateID;
    private int subCateID;
    /**
     * Array returned as stored; may be null.
     */
    private String[] lytags;
    private String userCompany;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getYear() {
        return year;
    }

    public Integer getCateID() {
        return cateID;
    }

    public int getSubCateID() {
        return subCateID;
    }

    public String[] getLytags() {
        return lytags;
    }

    public String getUserCompany() {
        return userCompany;
    }
}
