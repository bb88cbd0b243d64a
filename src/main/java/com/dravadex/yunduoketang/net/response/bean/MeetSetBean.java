/*
 * Appointment settings: a company MeetFunctionSetBean plus two int switches, meet_service and
 * stuCanMeet, whose names keep the server's spelling.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.MeetFunctionSetBean;

/**
 * 约课配置
 */
public class MeetSetBean {
    private MeetFunctionSetBean company_function_set;
    private int meet_service;
    private int stuCanMeet;

    public MeetFunctionSetBean getCompany_function_set() {
        return company_function_set;
    }

    public int getMeet_service() {
        return meet_service;
    }

    public int getStuCanMeet() {
        return stuCanMeet;
    }
}
