/*
 * Static wrappers over two statistics SDKs: page starts go to StatService and events go to
 * PageStatTracker.
 */
package com.quatenor.shoppingguide.util;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.xckj.stat.sdk.tracker.PageStatTracker;

/**
 * Reports pages and events to the statistics SDKs.
 */
public class StatisticsUtil {
    public static void onPageStart(Context context, String page) {
        StatService.onPageStart(context, page);
    }

    public static void onEvent(Context context, String event) {
        // Sends the event name as both of the tracker's string arguments.
        PageStatTracker.onEvent(context, event, event);
    }
}
