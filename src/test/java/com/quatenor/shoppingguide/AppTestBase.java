package com.quatenor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenor.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the stub server for a test class and points the app at it; helpers wait for the app's
 * requests and read the text on screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0);
        System.setProperty("shoppingguide.api", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("shoppingguide.api");
    }

    /** Points the app at a port where nothing answers, so its requests fail. */
    protected static void breakServer() {
        System.setProperty("shoppingguide.api", "http://127.0.0.1:9/");
    }

    protected static void mendServer() {
        System.setProperty("shoppingguide.api", server.baseUrl());
    }

    /** Adds count goods (nine-yuan ones if nine is 1) to the stub server's data; returns their ids. */
    protected static JsonArray addGoods(int count, int nine) {
        JsonArray ids = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject goods = new JsonObject();
            goods.addProperty("id", "g" + nine + "-" + i);
            goods.addProperty("cid", 9);
            goods.addProperty("title", "好物" + i);
            goods.addProperty("price", "9.9");
            goods.addProperty("nine", nine);
            server.data().getAsJsonArray("goods").add(goods);
            ids.add(goods.get("id"));
        }
        return ids;
    }

    /** A slow vertical drag on view at x 100, from fromY to toY, that ends without a fling. */
    protected static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int[] ys = {fromY, (fromY * 2 + toY) / 3, (fromY + toY * 2) / 3, toY, toY};
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500, actions[i], 100, ys[i], 0));
        }
    }

    protected static IndexActivity startIndex() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until condition holds, letting the app's requests come back. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            idle();
        }
        if (!condition.call()) {
            throw new AssertionError("condition never held");
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every shown TextView under view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Taps the bottom tab with that name. */
    protected static void clickTab(IndexActivity activity, String name) {
        ViewGroup tabs = (ViewGroup) activity.findViewById(com.dataoke.shoppingguide.app1104114.R.id.index_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(name)) {
                tabs.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** Taps the bottom tab with that name and returns the root view of its page, of type page. */
    protected static View openTab(IndexActivity activity, String name, Class<? extends Fragment> page) {
        clickTab(activity, name);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }
}
