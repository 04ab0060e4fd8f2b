/*
 * Builds a page with a navigation list, a tab strip, a view pager, and loading and error areas,
 * and hands them to a presenter through the IndexNineNewView getters. inflateContentView first
 * inflates the root and finds the swipe, coordinator and app bar views. initView then adds the tab
 * layout, wires the refresh and offset listeners, sets isPrepared and calls lazyLoad. lazyLoad
 * asks the presenter for data while the page is visible and the pager has no adapter. A
 * pull-to-refresh goes to presenter.refresh. Becoming visible or invisible starts or ends page
 * tracking.
 */
package com.quatenor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.quatenor.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.quatenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quatenor.shoppingguide.ui.widget.HackyViewPager;
import com.quatenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quatenor.shoppingguide.util.StatisticsUtil;
import com.xckj.stat.sdk.tracker.PageStatTracker;

/**
 * The IndexNineNewView getters below return views built in this fragment; the presenter receives
 * this fragment in initPresenter.
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineNewView {

    //==============================================================================================核心下拉刷新
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * These views are this instance's own, set by initView; unbinding does not clear them.
     */
    private RelativeLayout relativeLayoutContainer;

    private LinearLayout primaryLinearLayout, secondaryLinearLayout;
    private TextView firstTextView, secondTextView;

    @Bind(R.id.sx)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.vi)
    FrameLayout indicatorBase;
    @Bind(R.id.a3x)
    HackyViewPager viewpager;

    /**
     * Assigned in inflateContentView, so initView must run after it, or the listener setup below
     * meets null.
     */
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    /**
     * verticalOffset is static, so every instance of this fragment writes to the same value, and
     * the last app bar to move decides what a reader sees.
     */
    public static int verticalOffset = 0;

    //==============================================================================================数据加载分割线
    @Bind(R.id.nv)
    LinearLayout linearLoading;   // 数据加载区域
    @Bind(R.id.eh)
    ImageView imageErrorReminder;   // 错误图标
    @Bind(R.id.xc)
    TextView tvErrorReminder;       // 错误文字提醒
    @Bind(R.id.ag)
    Button btnErrorReload;          // 重新加载按钮
    @Bind(R.id.ly)
    LinearLayout linearErrorReload; // 错误重新加载区域

    /**
     * The field is declared as NineNewPresenter, is assigned an IndexNinePresenter in
     * initPresenter, and stays null until that call.
     */
    NineNewPresenter presenter;


    /**
     * The tab layout is found inside the layout that initView inflates into indicatorBase, so
     * getTabLayout returns null before then.
     */
    private CustomTabLayout tabLayout;

    public LinearLayout getPrimaryLinearLayout() {
        return primaryLinearLayout;
    }

    public RelativeLayout getRelativeLayoutContainer() {
        return relativeLayoutContainer;
    }

    public LinearLayout getSecondaryLinearLayout() {
        return secondaryLinearLayout;
    }

    /**
     * Returns true for every key code except KEYCODE_BACK. event is not read, so keyCode alone
     * decides.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag goes into a Bundle under the key "tag", which is passed to setArguments before the fragment is
     * returned.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh use presenter without a null check, so this must run
        // before either of them.
        presenter = new IndexNinePresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // initView calls this right after it sets isPrepared, so the load can start there if the
        // page is already visible.
        if (isVisibleToUser && isPrepared) {
            // The try covers both the adapter check and loadData. Anything thrown is caught and
            // ignored here, so it never reaches the caller.
            try {
                // A null adapter is treated as "not loaded yet". Once the pager has an adapter,
                // later calls skip the load, so returning to the page does not fetch again.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The tracked page name is the class's simple name plus a suffix, so it changes if the
        // class is renamed.
        PageStatTracker.onPageStart(getClass().getSimpleName() + "_九块九");
        StatisticsUtil.onPageStart(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd runs only when isPageStarted is set, so going invisible without a matching
        // start ends nothing.
        if (isPageStarted) {
            PageStatTracker.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }


    @Override
    protected void initView() {


        // The tab layout is inflated with attachToRoot false, so it takes indicatorBase's layout
        // params but is attached only by the explicit addView.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gr,
                indicatorBase, false));
        // The search runs inside indicatorBase, so it finds the tab layout just added. The cast
        // fails if that id names another view type.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.bs);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        // Refresh starts disabled and is switched on only by the offset listener below, so no pull
        // works before the app bar reports its first offset.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false);

        // These lookups use rootView, which inflateContentView has already set. A missing id gives
        // null rather than an error.
        relativeLayoutContainer = (RelativeLayout) rootView.findViewById(R.id.t3);
        primaryLinearLayout = (LinearLayout) rootView.findViewById(R.id.m2);
        secondaryLinearLayout = (LinearLayout) rootView.findViewById(R.id.m3);
        firstTextView = (TextView) rootView.findViewById(R.id.xj);
        secondTextView = (TextView) rootView.findViewById(R.id.xk);

        // Pull-to-refresh is only allowed while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexNineNewFragment.verticalOffset = verticalOffset;
                // An offset of 0 means the bar is fully expanded, which enables refresh. Any
                // negative value, such as -40 after scrolling up by 40 pixels, disables it.
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // isPrepared must be true before this call; otherwise lazyLoad's guard would skip the
        // load.
        isPrepared = true;
        lazyLoad();

    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is inflated with attachToRoot false, so this method does not attach it to
        // container itself.
        rootView = inflater.inflate(R.layout.bj,
                container, false);

        // These are filled here, before initView reads them.
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.ve);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b6);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.x);

    }

    @Override
    public FragmentManager getFragmentManagerCompat() {
        // Returns the child fragment manager, so fragments added through it are nested in this
        // fragment and follow its lifecycle.
        return getChildFragmentManager();
    }


    @Override
    public void onDestroyView() {
        // super runs first and then the unbind, which nulls the eight @Bind fields. The views
        // looked up by hand keep their references.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh goes straight to the presenter. It can fire only while the offset
        // listener has refresh enabled.
        presenter.refresh();
    }


    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {


    }


    @Override
    public void onPause() {
        super.onPause();
    }
}
