/*
 * Declares the views a page built around a RecyclerView inside a SwipeToLoadLayout hands to its
 * controller: host activity, header and footer layouts, title texts, empty layout, divider and a
 * grid layout manager.
 */
package com.quatenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerPageViews {

  /** 获取Activity上下文 */
  public Activity getHostActivity();

  /** 获取RecyclerView */
  public RecyclerView getRecyclerView();

  /** 获取SwipeLayout */
  public SwipeToLoadLayout getSwipeLayout();
  /** 获取HeaderLayout */
  public RelativeLayout getHeaderLayout();

  /** 获取FooterLayout */
  public LinearLayout getFooterLayout();

  /**
   * Unlike GoodsListPageViews, this contract has a footer layout but no error layout, sort view,
   * retry button or tag name.
   */
  public TextView getTitleView();
  public TextView getSubtitleView();

  public LinearLayout getEmptyLayout();

  public View getDividerView();

  /**
   * Callers get a GridLayoutManager, so they can use grid-specific settings such as the span
   * count.
   */
  public GridLayoutManager getLayoutManager();
}
