/*
 * Refuses to intercept a move whose sideways travel since ACTION_DOWN is larger than its vertical
 * travel, which leaves that gesture to another view. All other events go through RecyclerView's
 * usual interception.
 */
package com.quatenor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A vertical RecyclerView that leaves mostly sideways drags to the pager around it.
 */
public class BetterRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // The down point is the origin that every later move is measured from.
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
            // For example, a move 40 px across and 10 px down returns false here, so this list
            // does not take over the gesture.
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
