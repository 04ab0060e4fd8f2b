/*
 * Inflates the rush-buy layout, stores its coordinator, app bar, header, top and footer views in
 * static fields, and tracks the app bar offset in appBarOffset before requesting the rounds. A
 * successful reply builds a child-fragment pager with one IndexDdqNewListFragment per round and
 * binds the indicator to it. A null data field or an error shows the retry panel, whose button
 * repeats the request. The IndexDdqHostView getters hand the same views to the list pages, and the
 * static getters let code without a reference to this fragment reach them.
 */
package com.quatenor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.model.RushBuyRoundBean;
import com.quatenor.shoppingguide.network.ApiFactory;
import com.quatenor.shoppingguide.network.ApiResponse;
import com.quatenor.shoppingguide.network.RequestSigner;
import com.quatenor.shoppingguide.ui.widget.HackyViewPager;
import com.quatenor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.quatenor.shoppingguide.util.common.LogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The rush-buy page: the server's rounds in an indicator over a pager with one list page per
 * round, under an app bar whose offset the list pages read. The views the list pages share are
 * static, so they are those of the newest instance. A failed load shows the retry panel.
 */
public class IndexDdqNewFragment extends Fragment implements IndexDdqHostView {
    /** The app bar's vertical offset: 0 when fully expanded, negative while collapsed. */
    public static int appBarOffset = 0;
    /**
     * Written in onCreateView. Until some instance has created its view, this and the other static
     * views are null.
     */
    public static AppBarLayout appBarLayout;
    private static CoordinatorLayout coordinatorLayout;
    private static LinearLayout linearHeader;
    private static RelativeLayout relativeTop;
    private static LinearLayout linearFooter;
    private RecyclerIndicatorView indicatorView;
    private HackyViewPager viewPager;
    private LinearLayout linearRetry;
    private Button btnRetry;

    /**
     * The static getters return whatever the most recent onCreateView stored, whichever instance
     * that was.
     */
    public static RelativeLayout getSharedHeaderLayout() {
        return relativeTop;
    }

    /**
     * Returns the ddq_header LinearLayout, the same view as getHeaderLinearLayout.
     * getSharedHeaderLayout returns the ddq_top view instead.
     */
    public static LinearLayout getSharedTopLayout() {
        return linearHeader;
    }

    public static LinearLayout getSharedBottomLayout() {
        return linearFooter;
    }

    public static CoordinatorLayout getSharedCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getSharedAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        coordinatorLayout = (CoordinatorLayout) root.findViewById(R.id.ddq_coordinator);
        appBarLayout = (AppBarLayout) root.findViewById(R.id.ddq_app_bar);
        linearHeader = (LinearLayout) root.findViewById(R.id.ddq_header);
        relativeTop = (RelativeLayout) root.findViewById(R.id.ddq_top);
        linearFooter = (LinearLayout) root.findViewById(R.id.ddq_footer);
        indicatorView = (RecyclerIndicatorView) root.findViewById(R.id.ddq_indicator);
        viewPager = (HackyViewPager) root.findViewById(R.id.ddq_view_pager);
        linearRetry = (LinearLayout) root.findViewById(R.id.ddq_retry);
        btnRetry = (Button) root.findViewById(R.id.ddq_btn_retry);
        // Reset because the field is static and may still hold the offset left by an earlier view.
        appBarOffset = 0;
        // The listener only records the offset. Nothing in this class reacts to it.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
        // Wired before the first request so a failure can be retried at once.
        getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRounds();
            }
        });
        // Runs on every view creation, so recreating this fragment's view requests the rounds
        // again.
        loadRounds();
        return root;
    }

    private void loadRounds() {
        // Hides the retry panel for the new attempt. Only a null data field or an error shows it
        // again.
        linearRetry.setVisibility(View.GONE);
        // The route is signed per call. The request runs on the io scheduler, and both callbacks
        // run on the main thread, where the views can be touched.
        ApiFactory.create("http://mapi.example/")
                .requestRushBuyRounds(RequestSigner.signRoute(getHostActivity(), "ddq/rounds"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(ApiResponse<List<RushBuyRoundBean>> response) {
                        // Only null data counts as a failure. An empty list still goes to
                        // setupRounds and gives a pager with no pages.
                        if (response.getData() == null) {
                            linearRetry.setVisibility(View.VISIBLE);
                            return;
                        }
                        setupRounds(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("IndexDdqNewFragment_loadRounds-->" + throwable.toString());
                        linearRetry.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setupRounds(final List<RushBuyRoundBean> rounds) {
        // The pages are child fragments of this one. Each successful load replaces the adapter
        // with one over the new list.
        getViewPager().setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager creates pages on demand, each from its own round bean.
                return IndexDdqNewListFragment.newInstance(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Two-line title for the indicator: round_show, a newline, then status.
                return rounds.get(position).getRound_show() + "\n" + rounds.get(position).getStatus();
            }
        });
        // Bound after the adapter is set, so the indicator can read the page count and titles.
        getIndicatorView().setViewPager(getViewPager());
    }

    /**
     * These overrides implement IndexDdqHostView with this fragment's own activity, views and
     * child fragment manager.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child fragment manager, so the round pages are nested inside this fragment.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return indicatorView;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public Button getRetryButton() {
        return btnRetry;
    }

    @Override
    public LinearLayout getHeaderLinearLayout() {
        return linearHeader;
    }

    @Override
    public RelativeLayout getTopRelativeLayout() {
        return relativeTop;
    }

    @Override
    public LinearLayout getFooterLinearLayout() {
        return linearFooter;
    }
}
