/*
 * Shows a ViewPager's page titles in a horizontal RecyclerView and keeps the selection in step in
 * both directions. A page change calls select, and tapping a title sets the pager's current item.
 * The shared selected index is read by TitleAdapter each time it binds a title, so select rebinds
 * every title to recolour them. Titles and their count come from the pager's adapter, so that
 * adapter has to be set before setViewPager is called.
 */
package com.quatenor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1104114.R;

/**
 * A horizontal row of the pager's page titles: the current page's title is selected, and a
 * tapped title moves the pager to its page.
 */
public class RecyclerIndicatorView extends RecyclerView {
    private ViewPager viewPager;
    private int selected;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal and not reversed, so title 0 sits at the left.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** Shows one title per page of the pager's adapter and follows the pager from now on. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The adapter is attached before select runs, because select calls getAdapter() and would
        // fail with no adapter.
        setAdapter(new TitleAdapter());
        // Marks the pager's current page at once, since the listener fires only on later page
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        // Rebinds every title, because both the old and the new selection must change colour.
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    private class TitleAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView title = new TextView(parent.getContext());
            title.setGravity(Gravity.CENTER);
            title.setPadding(32, 12, 32, 12);
            return new ViewHolder(title) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            TextView title = (TextView) holder.itemView;
            title.setText(viewPager.getAdapter().getPageTitle(position));
            title.setSelected(position == selected);
            title.setTextColor(ContextCompat.getColor(getContext(), position == selected
                    ? R.color.tab_pick_text_active : R.color.tab_pick_text_inactive));
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time. The pager's page listener then
                    // calls select, so a tap and a swipe update the row in the same way.
                    viewPager.setCurrentItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Read from the pager's adapter on each call rather than cached.
            return viewPager.getAdapter().getCount();
        }
    }
}
