/*
 * Drives the editor page's view in two steps. init turns JavaScript on, attaches a chrome client
 * that feeds the progress bar and a client that ends refreshing or shows the error, and wires the
 * reload button. loadPage then asks the server for a map and loads its "url" entry, and refresh
 * does exactly the same. init has to come first, or the page loads without the progress and error
 * hooks.
 */
package com.quatenor.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatenor.shoppingguide.network.ApiFactory;
import com.quatenor.shoppingguide.network.ApiResponse;
import com.quatenor.shoppingguide.network.RequestSigner;
import com.quatenor.shoppingguide.page.index.editor.IndexEditorView;
import com.quatenor.shoppingguide.util.common.LogUtil;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Asks the server for the editor page's address and loads it into the web view. The progress bar
 * follows the loading; a finished or failed load ends the swipe layout's refreshing; a failed load
 * shows the error layout, whose button loads again.
 */
public class IndexEditorPresenterImpl implements IndexEditorPresenter {
    private final IndexEditorView view;

    public IndexEditorPresenterImpl(IndexEditorView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // progress runs from 0 to 100. At 40 the bar shows 40 percent, and at 100 it is
                // hidden.
                view.getProgressBar().setProgress(progress);
                view.getProgressBar().setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Ends the pull-to-refresh once the page has finished. The progress bar is handled
                // by the chrome client.
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                showError();
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
    }

    @Override
    public void loadPage() {
        // Hides the error layout for the new attempt. A null data field, a request error or a web
        // view error shows it again.
        view.getErrorLayout().setVisibility(View.GONE);
        ApiFactory.create("http://mapi.example/")
                .requestEditorPage(RequestSigner.signRoute(view.getHostActivity(), "editor/page"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<Map<String, String>>>() {
                    @Override
                    public void call(ApiResponse<Map<String, String>> response) {
                        // A reply with no data is treated as a failure.
                        if (response.getData() == null) {
                            showError();
                            return;
                        }
                        // Loads whatever the "url" key holds. Progress and completion then come
                        // through the clients set in init.
                        view.getWebView().loadUrl(response.getData().get("url"));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("IndexEditorPresenterImpl_loadPage-->" + throwable.toString());
                        showError();
                    }
                });
    }

    @Override
    public void refresh() {
        // A refresh asks the server for the address again rather than reloading the current page.
        loadPage();
    }

    /**
     * Shared by request failures and web view failures. It shows the error and stops any refresh
     * in progress.
     */
    private void showError() {
        view.getErrorLayout().setVisibility(View.VISIBLE);
        view.getSwipeLayout().setRefreshing(false);
    }
}
