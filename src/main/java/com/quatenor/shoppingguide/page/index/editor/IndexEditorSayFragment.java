/*
 * Shows a web page inside a child fragment with a title bar, pull-to-refresh, a progress bar and
 * an error-and-reload panel. inflateContentView builds the layout and takes the web view,
 * initPresenter creates the presenter, and initView sets the title, hooks up refresh and asks the
 * presenter to init and load. The presenter reaches these widgets through the IndexEditorView
 * getters. Becoming visible or hidden records page start and end events and resumes or pauses the
 * web view.
 */
package com.quatenor.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.page.index.editor.presenter.IndexEditorPresenter;
import com.quatenor.shoppingguide.page.index.editor.presenter.IndexEditorPresenterImpl;
import com.quatenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quatenor.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.tracker.PageStatTracker;

import im.delight.android.webview.AdvancedWebView;

/**
 * Serves as its own refresh listener and as the view handed to the presenter.
 */
public class IndexEditorSayFragment extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, IndexEditorView {

    @Bind(R.id.gj)
    TextView tvWebTitle;
    @Bind(R.id.se)
    ProgressBar progressBarWeb;
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Set by inflateContentView; it is not bound or cleared by ButterKnife.
     */
    AdvancedWebView webView;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    /**
     * Set by initPresenter to a presenter tied to this fragment.
     */
    private IndexEditorPresenter presenter;

    /**
     * Returns null after onDestroyView, since unbinding clears this field.
     */
    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the IndexEditorView the presenter reads its widgets from.
        presenter = new IndexEditorPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && !isPrepared) {

        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // This label must match the one passed to onPageEnd in onInvisible, so the start and
        // end calls pair up.
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        // The tracker name joins the class's simple name with a suffix, giving
        // "IndexEditorSayFragment_小编说".
        PageStatTracker.onPageStart(this.getClass().getSimpleName() + "_小编说");

        // webView is set only in inflateContentView, so it can still be null here.
        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // Any exception from the stat calls or the pause is logged and dropped, so onInvisible
        // does not pass it on.
        try {
            StatService.onPageEnd(getActivity(), "小编说");
            PageStatTracker.onPageEnd();
            if (null != webView) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.e("IndexPersonalFragment-->" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        return super.onCreateView(inflater, viewGroup, bundle);
    }

    @Override
    protected void initView() {

        // Uses bound fields and the presenter, so it needs the views bound and initPresenter run
        // first, or these lines throw a NullPointerException.
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);

        presenter.init();
        presenter.loadPage();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the layout is not added to viewGroup here.
        rootView = inflater.inflate(R.layout.bh, viewGroup, false);
        webView = (AdvancedWebView) rootView.findViewById(R.id.vh);
        // The flag is set before lazyLoad so that call sees the content view as ready.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        // Null until inflateContentView runs.
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the parent's teardown; getters for them return null from
        // here on, while webView is kept.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout once initView has registered this fragment as its listener.
        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

}
