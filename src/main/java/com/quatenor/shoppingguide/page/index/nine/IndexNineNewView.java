/*
 * Gives the nine-page presenter its host activity, a fragment manager for the pager's pages, and
 * the views it fills or toggles: the navigation list, the tab strip, the pager and the swipe
 * layout. It also gives the loading and error layouts and the error layout's reload button, whose
 * listener the presenter sets on every load.
 */
package com.quatenor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quatenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Implemented by IndexNineNewFragment: the views its presenter fills. Accessors backed by
 * ButterKnife fields return null after unbinding.
 */
public interface IndexNineNewView {
    Activity getHostActivity();

    FragmentManager getFragmentManagerCompat();

    RecyclerView getNavigationRecyclerView();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
