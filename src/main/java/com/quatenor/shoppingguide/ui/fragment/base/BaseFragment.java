/*
 * Sets up a pager page in the order createPresenter, inflateAndReadArgs, ButterKnife binding of
 * mRootView, initViews, onFirstLoad. The pager's setUserVisibleHint drives loading: each time the
 * page becomes the visible one, it shows the rush-buy hint and calls loadData. onResume repeats
 * only the hint for a visible page, and mActive follows the resumed state.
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
 * Base of a page inside a pager: the pager's visible hint and the resumed state drive loading and
 * the page statistics.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected View mRootView;
    protected boolean mVisible;
    protected boolean mPrepared;
    protected boolean mActive;

    public void createPresenter() {
    }

    /**
     * Must assign mRootView, which onCreateView binds and returns right after.
     */
    protected abstract void inflateAndReadArgs(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initViews() {
    }

    protected void onFirstLoad() {
    }

    protected void loadData() {
    }

    protected void showRushBuyHint() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateAndReadArgs(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mRootView);
        initViews();
        onFirstLoad();
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mVisible = isVisibleToUser;
        // Runs on every true hint, so a subclass's loadData is called again on each return to this
        // page, and the hint may arrive before onCreateView.
        if (mVisible) {
            showRushBuyHint();
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mActive = true;
        // Only the hint repeats on resume; loadData is not called again here.
        if (mVisible) {
            showRushBuyHint();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPrepared = false;
    }
}
