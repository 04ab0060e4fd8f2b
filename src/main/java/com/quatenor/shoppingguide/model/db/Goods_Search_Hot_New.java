/*
 * Holds one hot search word with its description, type and assign flag. Gson fills it from the
 * requestHotWords reply, and because it is Serializable it can be passed in an Intent or Bundle.
 */
package com.quatenor.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A hot search word; the one with assign 1 is shown in the search bars.
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private String describe;
    private int type;
    private int assign;

    public String getName() {
        return name;
    }

    /**
     * The setters let a word be built by hand as well as by Gson.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }
}
