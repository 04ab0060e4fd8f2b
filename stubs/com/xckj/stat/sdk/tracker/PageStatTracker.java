package com.xckj.stat.sdk.tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a statistics SDK (not served here): records the calls in memory, sends nothing.
 */
public class PageStatTracker {
    public static final List<String> calls = new ArrayList<>();

    public static void onEvent(Context context, String event, String label) {
        calls.add("event:" + event + ":" + label);
    }

    public static void onPageStart(String page) {
        calls.add("start:" + page);
    }

    public static void onPageEnd() {
        calls.add("end");
    }
}
