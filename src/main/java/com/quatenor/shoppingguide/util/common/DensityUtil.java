package com.quatenor.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the screen density.
 */
public class DensityUtil {
    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
