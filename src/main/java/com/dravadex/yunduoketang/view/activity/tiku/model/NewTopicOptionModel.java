/*
 * Fields have getters but no setters, so only code in the same package or reflection-based parsing
 * can fill them.
 */
package com.dravadex.yunduoketang.view.activity.tiku.model;

/**
 * 试题的一个选项（option_no 为选项号 A/B/C…，option_name 为选项内容）
 */
public class NewTopicOptionModel {
    String option_no;
    String option_name;

    public String getOption_no() {
        return option_no;
    }

    public String getOption_name() {
        return option_name;
    }
}
