package com.quatenor.shoppingguide.page.index.nine.bean;

import com.quatenor.shoppingguide.model.db.Today_Classify;

import java.util.List;

/**
 * The nine page from the server: its navigation row and its tabs, one goods page each (cid 0 is
 * every nine-yuan goods).
 */
public class NineIndexBean {
    private List<Navigation> navigation;
    private List<Today_Classify> tabs;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public List<Today_Classify> getTabs() {
        return tabs;
    }

    /** One entry of the navigation row. */
    public static class Navigation {
        private String name;

        public String getName() {
            return name;
        }
    }
}
