/*
 * Courses returned for a learning code, nested as data.arrays. Each entry carries display fields,
 * two purchase counts, a video flag and a list of modules; a module's only field is
 * totalClassHour. The nested classes are Serializable, while the outer wrapper is not, so the
 * DataBean is the level that can be passed on whole.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * 学习码对应的课程
 */
public class CodeCourseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable is declared on every nested class because Java serialization of DataBean fails
     * on any reachable element that is not Serializable.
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
            private String typeName;
            /**
             * baseNum and buyNum are separate ints. Nothing here adds them together, so any count
             * built from both is computed by the caller.
             */
            private int baseNum;
            private int buyNum;
            private int videoFlag;
            private List<ClassModuleListBean> classModuleList;

            public int getId() {
                return id;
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

            public int getBaseNum() {
                return baseNum;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public int getVideoFlag() {
                return videoFlag;
            }

            public List<ClassModuleListBean> getClassModuleList() {
                return classModuleList;
            }
        }

        public static class ClassModuleListBean implements java.io.Serializable {
            private int totalClassHour;

            public int getTotalClassHour() {
                return totalClassHour;
            }
        }
    }
}
