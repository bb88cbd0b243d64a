/*
 * Carries one detail record: a title, category ids, several text sections, a picture, a list of
 * file entries and an int flag, all stored and returned as given. The empty constructor leaves
 * every field at null or 0 for filling through setters. The full constructor sets most fields at
 * once but not jiangTag, timeTag, pic or hasColl, which still need their setters.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

public class ZhikuDetailBean {
    private String jiangTag;
    private String timeTag;
    private String title;
    /**
     * cateID, subCateID and jiangtype are plain ints, so an unset value reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int cateID;
    private int subCateID;
    private int jiangtype;
    private String ads;
    private String pic;
    private String eTime;
    private String eBudget;
    private String eZone;
    private String eSSBeiJing;
    private String eCYHX;
    private String eChuanBe;
    private String eXiaoGuo;
    private String eLiangDian;
    private List<ZhikuFileBean> files;
    private int hasColl;


    /**
     * Leaves all strings and the files list null and the int fields 0 until setters run.
     */
    public ZhikuDetailBean() {
    }

    /**
     * Argument order follows the field declarations from title onward with pic skipped. A caller
     * who swaps two adjacent String parameters still compiles, and the values land in the wrong
     * fields.
     */
    public ZhikuDetailBean(String title, int cateID, int subCateID, int jiangtype, String ads, String eTime, String eBudget, String eZone, String eSSBeiJing, String eCYHX, String eChuanBe, String eXiaoGuo, String eLiangDian, List<ZhikuFileBean> files) {
        this.title = title;
        this.cateID = cateID;
        this.subCateID = subCateID;
        this.jiangtype = jiangtype;
        this.ads = ads;
        this.eTime = eTime;
        this.eBudget = eBudget;
        this.eZone = eZone;
        this.eSSBeiJing = eSSBeiJing;
        this.eCYHX = eCYHX;
        this.eChuanBe = eChuanBe;
        this.eXiaoGuo = eXiaoGuo;
        this.eLiangDian = eLiangDian;
        // The list reference is kept as passed, so later changes the caller makes to that list
        // appear through getFiles, and a null list stays null.
        this.files = files;
    }





    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getJiangTag() {
        return jiangTag;
    }

    public void setJiangTag(String jiangTag) {
        this.jiangTag = jiangTag;
    }

    public String getTimeTag() {
        return timeTag;
    }

    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag;
    }

    public String getTitle() {
        return title;
    }

    public int getCateID() {
        return cateID;
    }

    public int getSubCateID() {
        return subCateID;
    }

    public int getJiangtype() {
        return jiangtype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCateID(int cateID) {
        this.cateID = cateID;
    }

    public void setSubCateID(int subCateID) {
        this.subCateID = subCateID;
    }

    public void setJiangtype(int jiangtype) {
        this.jiangtype = jiangtype;
    }

    public String getAds() {
        return ads;
    }

    /**
     * The accessor names keep the field's lowercase e after get or set, matching the field names
     * instead of capitalising them.
     */
    public String geteTime() {
        return eTime;
    }

    public String geteBudget() {
        return eBudget;
    }

    public String geteZone() {
        return eZone;
    }

    public String geteSSBeiJing() {
        return eSSBeiJing;
    }

    public String geteCYHX() {
        return eCYHX;
    }

    public String geteChuanBe() {
        return eChuanBe;
    }

    public String geteXiaoGuo() {
        return eXiaoGuo;
    }

    public String geteLiangDian() {
        return eLiangDian;
    }

    public List<ZhikuFileBean> getFiles() {
        return files;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public void seteTime(String eTime) {
        this.eTime = eTime;
    }

    public void seteBudget(String eBudget) {
        this.eBudget = eBudget;
    }

    public void seteZone(String eZone) {
        this.eZone = eZone;
    }

    public void seteSSBeiJing(String eSSBeiJing) {
        this.eSSBeiJing = eSSBeiJing;
    }

    public void seteCYHX(String eCYHX) {
        this.eCYHX = eCYHX;
    }

    public void seteChuanBe(String eChuanBe) {
        this.eChuanBe = eChuanBe;
    }

    public void seteXiaoGuo(String eXiaoGuo) {
        this.eXiaoGuo = eXiaoGuo;
    }

    public void seteLiangDian(String eLiangDian) {
        this.eLiangDian = eLiangDian;
    }

    public void setFiles(List<ZhikuFileBean> files) {
        this.files = files;
    }

    public int getHasColl() {
        return hasColl;
    }

    public void setHasColl(int hasColl) {
        this.hasColl = hasColl;
    }
}
