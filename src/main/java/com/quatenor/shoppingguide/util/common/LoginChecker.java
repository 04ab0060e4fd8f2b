/*
 * Saves a UserBean's account, name and token in a private preferences file named user. Login
 * checks look only at the token: isLoggedIn becomes true once saveUser has stored a non-null
 * token.
 */
package com.quatenor.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatenor.shoppingguide.model.UserBean;

/**
 * Keeps the signed-in user in SharedPreferences; a stored token means logged in.
 */
public class LoginChecker {

    private static SharedPreferences prefs(Context context) {
        // Uses the application context, so callers with different contexts reach the same
        // preferences file.
        return context.getApplicationContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return getToken(context) != null;
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }

    public static String getUserName(Context context) {
        return prefs(context).getString("name", null);
    }

    public static void saveUser(Context context, UserBean user) {
        prefs(context).edit().putString("account", user.getAccount()).putString("name", user.getName())
                .putString("token", user.getToken()).apply();
    }
}
