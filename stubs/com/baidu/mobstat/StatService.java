package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a statistics SDK (not served here): records the calls in memory, sends nothing.
 */
public class StatService {
    public static final List<String> calls = new ArrayList<>();

    public static void onPageStart(Context context, String page) {
        calls.add("start:" + page);
    }

    public static void onPageEnd(Context context, String page) {
        calls.add("end:" + page);
    }
}
