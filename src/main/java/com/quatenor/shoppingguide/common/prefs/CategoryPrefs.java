package com.quatenor.shoppingguide.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the category id of the latest push in SharedPreferences; "-1" means none.
 */
public class CategoryPrefs {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("category", Context.MODE_PRIVATE);
    }

    public static String getPushCid() {
        return prefs.getString("push_cid", "-1");
    }

    public static void setPushCid(String cid) {
        prefs.edit().putString("push_cid", cid).apply();
    }
}
