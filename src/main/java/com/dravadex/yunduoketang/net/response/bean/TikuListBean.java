/*
 * One question bank for the home page: id, name, icon address, an allow-use integer and a list of
 * Subject entries.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.Subject;
import java.util.ArrayList;

/**
 * 首页题库
 */
public class TikuListBean {
    private int id;
    private String tikuName;
    private String iconUrl;
    private int allowUse;
    /**
     * ArrayList returned as stored; null when absent.
     */
    private ArrayList<Subject> subject;

    public int getId() {
        return id;
    }

    public String getTikuName() {
        return tikuName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getAllowUse() {
        return allowUse;
    }

    public ArrayList<Subject> getSubject() {
        return subject;
    }
}
