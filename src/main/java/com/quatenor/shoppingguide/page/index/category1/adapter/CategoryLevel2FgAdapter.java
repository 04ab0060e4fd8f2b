/*
 * Feeds the category pager from a list of CategoryLevel2Base beans, building one CategoryLevel2Fg
 * per position through its newInstance. The list is held by reference and is not copied. setData
 * swaps the whole list and notifies the pager.
 */
package com.quatenor.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quatenor.shoppingguide.page.index.category1.CategoryLevel2Fg;
import com.quatenor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * The category page's pager: one CategoryLevel2Fg page per CategoryLevel2Base.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    /**
     * Read by getItem and getCount. It is replaced only through the constructor or setData.
     */
    private List<CategoryLevel2Base> categoryLevel2BaseList;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> categoryLevel2BaseList) {
        super(fm);
        this.categoryLevel2BaseList = categoryLevel2BaseList;
    }

    public void setData(List<CategoryLevel2Base> categoryLevel2BaseList) {
        this.categoryLevel2BaseList = categoryLevel2BaseList;
        // Makes the pager read getCount again, so it picks up the new list's size.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fg.newInstance(categoryLevel2BaseList.get(position));
    }

    @Override
    public int getCount() {
        return categoryLevel2BaseList.size();
    }
}
