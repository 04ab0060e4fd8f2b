/*
 * Contract through which a presenter reaches the host activity and the fragment's swipe layout,
 * web view, progress bar, reload button and error layout; IndexEditorSayFragment implements it.
 */
package com.quatenor.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * Description:小编说
 */

public interface IndexEditorView {

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    Button getReloadButton();

    LinearLayout getErrorLayout();
}
