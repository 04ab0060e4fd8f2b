/*
 * Holds one item built for a category page: its parent position, category id, display type, title,
 * picture and jump pair. Most fields have only setters here, so values are set through them rather
 * than read back.
 */
package com.quatenor.shoppingguide.page.index.category.bean;

import java.io.Serializable;

/**
 * One item of a category page; item_type says how it shows: 4 title, 2 banner, 1 sub-class.
 */
public class CategoryLevel2 implements Serializable {
    private int parentPosition;
    private int c_id;
    private int item_type;
    private String title;
    private String pic;
    private int jump_type;
    private String jump_value;

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    /**
     * item_type and title are the only values this class lets callers read back.
     */
    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
