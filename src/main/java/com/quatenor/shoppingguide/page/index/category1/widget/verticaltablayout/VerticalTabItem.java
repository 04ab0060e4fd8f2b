/*
 * A TextView tab that restyles itself inside setSelected. Whoever toggles its selection, such as
 * VerticalTabLayout.setTabSelected, therefore also swaps its text and background colours.
 */
package com.quatenor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1104114.R;

/**
 * One tab of a VerticalTabLayout: its title, coloured by whether it is selected.
 */
public class VerticalTabItem extends TextView {
    public VerticalTabItem(Context context, String title) {
        super(context);
        setText(title);
        setGravity(Gravity.CENTER);
        // Called from the constructor so a new tab already has the unselected colours before any
        // layout selects it.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(getResources().getColor(
                selected ? R.color.tab_pick_text_active : R.color.tab_pick_text_inactive));
        setBackgroundColor(getResources().getColor(
                selected ? R.color.page_background : R.color.tab_bar_background));
    }
}
