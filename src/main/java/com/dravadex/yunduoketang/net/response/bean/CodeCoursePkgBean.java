/*
 * Course packages returned for a learning code, nested as data.arrays. Each entry has an id, name,
 * cover and three int counts: class types, stages and a total.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * 学习码对应的培训班
 */
public class CodeCoursePkgBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable on both DataBean and ArraysBean lets the whole data tree be serialized
     * together; removing it from either one breaks that.
     */
    public static class DataBean implements java.io.Serializable {
        private List<ArraysBean> arrays;

        public List<ArraysBean> getArrays() {
            return arrays;
        }

        public static class ArraysBean implements java.io.Serializable {
            private int id;
            private String name;
            private String cover;
            /**
             * The three counts are independent fields, and totalCount is not derived from the
             * other two here.
             */
            private int classTypeCount;
            private int stageCount;
            private int totalCount;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public int getClassTypeCount() {
                return classTypeCount;
            }

            public int getStageCount() {
                return stageCount;
            }

            public int getTotalCount() {
                return totalCount;
            }
        }
    }
}
