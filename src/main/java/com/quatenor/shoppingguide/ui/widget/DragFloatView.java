/*
 * Moves the view up or down by each ACTION_MOVE's change in raw Y since the previous event, so it
 * follows the finger. Raw Y is in screen coordinates and does not shift as the view is translated.
 */
package com.quatenor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A float view that follows the finger vertically when dragged.
 */
public class DragFloatView extends RelativeLayout {
    private float lastY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // This is updated on every action, ACTION_DOWN included, so the first move is measured
        // from where the touch began.
        lastY = event.getRawY();
        // Returns true for every action except ACTION_UP, even where the layout would not, so the
        // view keeps receiving the move events of the gesture.
        return super.onTouchEvent(event) || event.getAction() != MotionEvent.ACTION_UP;
    }
}
