/*
 * Robolectric tests of the editor tab (小编说), whose page shows the stub server's editor-page in a
 * WebView inside a SwipeToLoadLayout. The tests drive the WebView through its Robolectric shadow:
 * they wait for the loaded URL, fire page-load callbacks, and report a load error. They then check
 * the refresh state, the progress bar and the ly error layout, including a refresh on an older
 * start screen after a second screen has opened.
 */
package com.quatenor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.page.index.editor.IndexEditorSayFragment;

import org.junit.Test;

public class IndexEditorSayTest extends AppTestBase {

    private static String editorUrl() {
        // Appends editor-page to baseUrl directly, without adding a separator.
        return server.baseUrl() + "editor-page";
    }

    @Test
    public void editorTabLoadsServerPageAndRefreshLoadsItAgain() throws Exception {
        View page = openTab(startIndex(), "小编说", IndexEditorSayFragment.class);
        final WebView webView = page.findViewById(R.id.vh);
        waitFor(() -> editorUrl().equals(shadowOf(webView).getLastLoadedUrl()));
        assertEquals("小编说", ((TextView) page.findViewById(R.id.gj)).getText().toString());

        // Reports a successful load through the WebView's client callbacks, so the page counts as
        // loaded before the pull.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        final SwipeToLoadLayout swipe = page.findViewById(R.id.ve);
        // Hand-built down, move and up events at x 10 pull 290 px downward, all with time 0.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_UP, 300}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, step[1], 0));
        }
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        ProgressBar progressBar = page.findViewById(R.id.se);
        // After the refresh the progress bar has reached 100 and is hidden, and the error layout
        // is not shown.
        assertEquals(100, progressBar.getProgress());
        assertEquals(View.GONE, progressBar.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ly).getVisibility());
    }

    @Test
    public void olderStartScreensRefreshLoadsItsOwnWebView() throws Exception {
        View page = openTab(startIndex(), "小编说", IndexEditorSayFragment.class);
        final WebView webView = page.findViewById(R.id.vh);
        waitFor(() -> editorUrl().equals(shadowOf(webView).getLastLoadedUrl()));
        // A second start screen opens the same tab, and the first screen's refresh must still
        // finish, reloading the first screen's own WebView.
        openTab(startIndex(), "小编说", IndexEditorSayFragment.class);
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        final SwipeToLoadLayout swipe = page.findViewById(R.id.ve);
        drag(swipe, 100, 300);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void failedLoadShowsErrorLayoutWhoseButtonReloads() throws Exception {
        breakServer();
        View page = openTab(startIndex(), "小编说", IndexEditorSayFragment.class);
        final View error = page.findViewById(R.id.ly);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        mendServer();
        page.findViewById(R.id.ag).performClick();
        // The ag button hides the error layout at once, before the reload finishes.
        assertEquals(View.GONE, error.getVisibility());
        final WebView webView = page.findViewById(R.id.vh);
        waitFor(() -> editorUrl().equals(shadowOf(webView).getLastLoadedUrl()));

        // A connect error reported after the load shows the error layout again.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_CONNECT, "failed", editorUrl());
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
