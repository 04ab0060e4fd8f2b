/*
 * Builds one TextView tab per pager page inside a LinearLayout strip that scrolls horizontally,
 * and links tabs and pages. A tab click sets the pager's current item, and the pager's page
 * listener calls select, which restyles every tab and scrolls to the chosen one. The text sizes
 * and the scroll offset are read when select runs, so their setters take effect at the next
 * selection.
 */
package com.quatenor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of text tabs, one for each page of a ViewPager. A tab tap shows its page; a page
 * change marks its tab and scrolls it into view, less the scroll offset.
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * The scroll view's only child. It holds the tabs in page order, so a child's index equals its
     * page index.
     */
    private final LinearLayout strip;
    private float selectedTextSize = 14.0F;
    private float textSize = 14.0F;
    /**
     * Added to the chosen tab's left edge. For example, a tab at left 300 with an offset of -100
     * scrolls the row to x 200.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setTabTextSize(float selectedTextSize, float textSize) {
        this.selectedTextSize = selectedTextSize;
        this.textSize = textSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    public TextView getTabAt(int position) {
        return (TextView) strip.getChildAt(position);
    }

    public void setViewPager(final ViewPager pager) {
        // Clears the tabs from any earlier call before adding one for each page.
        strip.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 12, 24, 12);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            strip.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the pager's current page at once, since the listener fires only on later page
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        // Every tab is restyled on each call, so the previous selection never needs to be tracked.
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = getTabAt(i);
            tab.setSelected(i == position);
            tab.setTextSize(i == position ? selectedTextSize : textSize);
            tab.setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
        // Skips the scroll when there is no tab at that position. For example, a pager with no
        // pages reports item 0, and 0 < 0 is false.
        if (position < strip.getChildCount()) {
            smoothScrollTo(strip.getChildAt(position).getLeft() + scrollOffset, 0);
        }
    }
}
