/*
 * Defines the views and objects that the rush-buy host screen exposes to code working on it: its
 * activity, support fragment manager, round indicator, view pager, retry button and header, top
 * and footer layouts.
 */
package com.quatenor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quatenor.shoppingguide.ui.widget.HackyViewPager;
import com.quatenor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqHostView {
    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();

    RecyclerIndicatorView getIndicatorView();

    HackyViewPager getViewPager();

    Button getRetryButton();

    LinearLayout getHeaderLinearLayout();

    RelativeLayout getTopRelativeLayout();

    LinearLayout getFooterLinearLayout();
}
