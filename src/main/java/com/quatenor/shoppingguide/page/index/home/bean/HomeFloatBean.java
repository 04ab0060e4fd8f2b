package com.quatenor.shoppingguide.page.index.home.bean;

/**
 * The home page's float view; show is 1 when the server has one.
 */
public class HomeFloatBean {
    private int show;
    private String image;
    private String jump_value;

    public int getShow() {
        return show;
    }

    public String getImage() {
        return image;
    }

    public String getJump_value() {
        return jump_value;
    }
}
