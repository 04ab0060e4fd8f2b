/*
 * Lists the getters the rush-buy list presenter reaches the page through: its activity, list,
 * layout manager, round, refresh layout, empty, error and loading views, plus the outer header and
 * app-bar layouts. IndexDdqNewListFragment serves these from its own bound fields or its layout
 * manager.
 */
package com.quatenor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quatenor.shoppingguide.model.RushBuyRoundBean;
import com.quatenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {
    Activity getListActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    /**
     * In IndexDdqNewListFragment, this getter and the top, bottom, coordinator and app-bar getters
     * return layouts from IndexDdqNewFragment's static getters, so every list page hands out the
     * same shared instances.
     */
    RelativeLayout getHeaderLayout();

    LinearLayout getTopLinearLayout();

    LinearLayout getBottomLinearLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
