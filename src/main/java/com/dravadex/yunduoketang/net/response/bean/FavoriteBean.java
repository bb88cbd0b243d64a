/*
 * A favourited course. classTypeId and comId are boxed and can be null, name, cover and type are
 * display text, and collectCount is an int.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 收藏的课程
 */
public class FavoriteBean {
    private Long classTypeId;
    private Integer comId;
    private String name;
    private String cover;
    private String typeName;
    private int collectCount;
    /**
     * chose holds a selection state written through setChose; it is false until set.
     */
    private boolean chose;

    public Long getClassTypeId() {
        return classTypeId;
    }

    public Integer getComId() {
        return comId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
