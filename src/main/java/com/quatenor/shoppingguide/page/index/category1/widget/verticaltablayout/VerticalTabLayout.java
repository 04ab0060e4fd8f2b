/*
 * Keeps its tabs in a vertical LinearLayout inside the ScrollView. setTabAdapter rebuilds that
 * strip from the adapter, wires each tab's click to setTabSelected and then the listener, and
 * finally selects tab 0. selectedPosition is the only selection state, and a click compares
 * against it before updating it. setTabHeight has to be called before setTabAdapter, because each
 * tab's height is fixed when the tab is added.
 */
package com.quatenor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scrolling column of tabs from a TabAdapter, the first one selected. A tab tap selects it and
 * tells the listener; setTabSelected marks a tab and scrolls it into view.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabStrip;
    /**
     * Applied to each tab as it is added in setTabAdapter. Changing it later does not resize tabs
     * that already exist.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int selectedPosition;
    private OnTabSelectedListener listener;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final VerticalTabItem tab = adapter.getTab(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before setTabSelected overwrites selectedPosition. Read afterwards,
                    // every tap would look like a reselect.
                    boolean reselected = position == selectedPosition;
                    setTabSelected(position);
                    if (listener != null && reselected) {
                        listener.onTabReselected(tab, position);
                    } else if (listener != null) {
                        listener.onTabSelected(tab, position);
                    }
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        }
        // Selecting the first tab this way fires no listener callback. With no tabs, the bounds
        // check in setTabSelected skips the scroll.
        setTabSelected(0);
    }

    public void setTabSelected(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        // Skips the scroll for a position past the last tab. The loop above then leaves every tab
        // unselected.
        if (position < tabStrip.getChildCount()) {
            View tab = tabStrip.getChildAt(position);
            // Scrolls so the tab sits vertically centred. For example, a tab with top 500 and
            // height 100 in a 400-high view scrolls to 500 - (400 - 100) / 2 = 350.
            smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        }
    }

    /** Makes the tabs: how many, and the tab at each position. */
    public interface TabAdapter {
        int getCount();

        VerticalTabItem getTab(int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItem tab, int position);

        void onTabReselected(VerticalTabItem tab, int position);
    }
}
