/*
 * Gives the home/agg-class reply a concrete type. It extends ApiResponse with a list of DataBean
 * as data, so status, msg and data come from the parent, and Gson sees the full generic type
 * through the subclass.
 */
package com.quatenor.shoppingguide.page.index.category.bean;

import com.quatenor.shoppingguide.network.ApiResponse;

import java.util.List;

/**
 * The reply of route home/agg-class: the level-1 categories, each with its banner and sub-classes.
 */
public class ResponseCategoryPro extends ApiResponse<List<ResponseCategoryPro.DataBean>> {

    /**
     * Field names match the reply's JSON keys because Gson maps by field name. A key missing from
     * the reply leaves its field null or 0, sub_class included.
     */
    public static class DataBean {
        private int cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        public static class SubClassBean {
            private String name;
            private String icon;
            /**
             * Each sub-class carries its own jump pair, separate from the one on its level-1
             * category.
             */
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
