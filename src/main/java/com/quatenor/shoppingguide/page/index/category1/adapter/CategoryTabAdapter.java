/*
 * Adapts a list of level-1 categories to VerticalTabLayout.TabAdapter. The layout asks getCount,
 * then calls getTab once per position, and each call builds a fresh VerticalTabItem labelled with
 * that category's title.
 */
package com.quatenor.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.quatenor.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.quatenor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabItem;
import com.quatenor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * The category page's vertical tabs: one tab per level-1 category, showing its title.
 */
public class CategoryTabAdapter implements VerticalTabLayout.TabAdapter {
    private final Context context;
    private final List<CategoryLevel1> categoryLevel1List;

    public CategoryTabAdapter(Context context, List<CategoryLevel1> categoryLevel1List) {
        this.context = context;
        this.categoryLevel1List = categoryLevel1List;
    }

    @Override
    public int getCount() {
        return categoryLevel1List.size();
    }

    @Override
    public VerticalTabItem getTab(int position) {
        // Returns a new view on every call. VerticalTabLayout.setTabAdapter calls this once per
        // position, and each tab starts unselected.
        return new VerticalTabItem(context, categoryLevel1List.get(position).getTitle());
    }
}
