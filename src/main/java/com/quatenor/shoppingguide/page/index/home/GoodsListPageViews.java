/*
 * Declares the views and values a goods-list page hands to the code that drives it: the host
 * activity, a grid layout manager, header, empty and error layouts, a BetterRecyclerView inside a
 * SwipeToLoadLayout, a sort view, a retry button and a tag name.
 */
package com.quatenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quatenor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.quatenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface GoodsListPageViews {

  public Activity getHostActivity();
  public GridLayoutManager getLayoutManager();

  public RelativeLayout getHeaderLayout();
  public LinearLayout getTopLayout();
  public TextView getTitleView();
  public TextView getSubtitleView();
  public LinearLayout getBottomLayout();

  public LinearLayout getEmptyLayout();
  public LinearLayout getErrorLayout();

  /**
   * Typed as BetterRecyclerView rather than the plain RecyclerView that RecyclerPageViews uses, so
   * implementers must supply that subclass.
   */
  public BetterRecyclerView   getRecyclerView();
  public SwipeToLoadLayout getSwipeLayout();
  public GoodsListOrderByView getSortView();

  public Button getRetryButton();
  /**
   * The only member that returns a value rather than a view.
   */
  public String getTagName();
  public View   getDividerView();
}
