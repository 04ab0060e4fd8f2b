package com.quatenor.shoppingguide.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dataoke.shoppingguide.app1104114.R;

/**
 * Fades a title bar in as its page scrolls: the title colour is clear at the top and opaque once
 * the page has scrolled FADE_DP. The alpha depends on the new offset alone.
 */
public class TitleAlphaHelper {
    private static final int FADE_DP = 150;

    public static void updateTitleAlpha(Context context, int y, int oldY, View title) {
        float distance = FADE_DP * context.getResources().getDisplayMetrics().density;
        int alpha = (int) (255 * Math.min(1f, Math.max(0, y) / distance));
        int color = ContextCompat.getColor(context, R.color.title_background);
        title.setBackgroundColor((alpha << 24) | (color & 0x00FFFFFF));
    }
}
