/*
 * Carries one category page's id, name and ordered item list. It implements Serializable so
 * CategoryLevel2Fg.newInstance can put it in the fragment's argument bundle.
 */
package com.quatenor.shoppingguide.page.index.category1.bean;

import com.quatenor.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.io.Serializable;
import java.util.List;

/**
 * The items of one category page, in the order they show.
 */
public class CategoryLevel2Base implements Serializable {
    private int c_id;
    private String c_name;
    /**
     * CategoryLevel2Fg loops over this list without a null check, so it has to be set before the
     * page is created.
     */
    private List<CategoryLevel2> categoryLevel2;

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
