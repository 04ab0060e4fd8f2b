/*
 * Declares the views and host objects of the home fragment that a caller holding only this
 * interface can reach.
 */
package com.quatenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenor.shoppingguide.ui.widget.DragFloatView;
import com.quatenor.shoppingguide.ui.widget.HackyViewPager;
import com.quatenor.shoppingguide.ui.widget.MyGridView;
import com.quatenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Implemented by IndexHomeFragment, whose getHostFragment returns the fragment itself.
 * Accessors backed by ButterKnife fields return null after unbinding.
 */
public interface HomeFragmentViews {
    /**
     * In IndexHomeFragment this returns a static field, so it is not cleared by unbinding and
     * holds the grid of whichever instance inflated last.
     */
    public MyGridView getGridView();
    public TextView getSearchDesc();

    public ImageView getFloatImage();
    public DragFloatView getDragFloatView();
    public View getCutLineIndicator();
    /** 获取Activity上下文 */
    public Activity getHostActivity();

    public Fragment getHostFragment();

    public HackyViewPager getViewPager();

    /**
     * In IndexHomeFragment this stays null until initView has inflated the tab strip.
     */
    public CustomTabLayout getTabLayout();

    public LinearLayout getErrorReloadLayout();
    public LinearLayout getFloatCloseLayout();

}
