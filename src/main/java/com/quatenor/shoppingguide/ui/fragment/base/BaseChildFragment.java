/*
 * Runs a fixed creation order for subclasses: initPresenter in onCreate, then inflateContentView,
 * ButterKnife binding on rootView and initView in onCreateView. Resume, pause and hide changes all
 * go through setPageVisible. It fires onVisible and lazyLoad, or onInvisible, only when
 * isVisibleToUser actually changes.
 */
package com.quatenor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the index pages. It builds the page (presenter, root view, binding, set-up) and reports
 * it visible while it is resumed and not hidden, so a tab switch or a pause fires the hooks.
 */
public abstract class BaseChildFragment extends Fragment {
    protected static Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isPageStarted;

    public void initPresenter() {
    }

    /**
     * Must assign rootView, which onCreateView binds and returns right after.
     */
    protected abstract void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    public void onFragmentHidden() {
    }

    public void releaseViews() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        isPrepared = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while hidden stays invisible.
        setPageVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setPageVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentHidden();
        }
        // Showing again counts only while resumed, so a tab switch during a pause waits for
        // onResume.
        setPageVisible(!hidden && isResumed());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        releaseViews();
    }

    private void setPageVisible(boolean visible) {
        // A repeat of the current value is ignored, so a pause followed by a hide fires
        // onInvisible once.
        if (visible == isVisibleToUser) {
            return;
        }
        isVisibleToUser = visible;
        if (visible) {
            onVisible();
            // isPageStarted is set before lazyLoad runs, and lazyLoad runs on every change to
            // visible, not only the first.
            isPageStarted = true;
            lazyLoad();
        } else {
            onInvisible();
            isPageStarted = false;
        }
    }
}
