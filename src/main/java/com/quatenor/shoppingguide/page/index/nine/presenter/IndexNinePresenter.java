/*
 * Fetches the nine page in one signed request and builds two views from it. One is a horizontal
 * RecyclerView of navigation names; the other is a ViewPager of ClassifyGoodsFragments on the nine
 * goods route, bound to the tab strip. loadData is the single entry point; refresh and the error
 * button both route back into it with their type codes. The success and failure paths both clear
 * the loading layout and stop the swipe refresh first, so neither indicator stays on whatever the
 * outcome.
 */
package com.quatenor.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenor.shoppingguide.model.db.Today_Classify;
import com.quatenor.shoppingguide.network.ApiFactory;
import com.quatenor.shoppingguide.network.ApiResponse;
import com.quatenor.shoppingguide.network.RequestSigner;
import com.quatenor.shoppingguide.page.index.home.ClassifyGoodsFragment;
import com.quatenor.shoppingguide.page.index.nine.IndexNineNewView;
import com.quatenor.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.quatenor.shoppingguide.util.common.LogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the nine page from the server: the navigation row, the tabs and a pager with one goods
 * page per tab. 70002 shows the loading layout first; a refresh (70001) ends the swipe layout's
 * refreshing. A failure shows the error layout, whose button loads again.
 */
public class IndexNinePresenter implements NineNewPresenter {
    private final IndexNineNewView view;

    public IndexNinePresenter(IndexNineNewView view) {
        this.view = view;
    }

    @Override
    public void loadData(int type) {
        // Clearing the error layout first means a retry from the error button starts with the
        // error hidden.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Only 70002 shows the full loading layout; 70001 and any other code rely on the swipe
        // layout's own indicator.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The listener is set again on each load, replacing the earlier one. A tap always does a
        // 70002 load with the loading layout, whatever type failed.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
        ApiFactory.create("http://mapi.example/")
                .requestNineIndex(RequestSigner.signRoute(view.getHostActivity(), "nine/index"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<NineIndexBean>>() {
                    @Override
                    public void call(ApiResponse<NineIndexBean> response) {
                        // Indicators are cleared before the null check, so a data-less response
                        // leaves neither the loading layout nor the swipe spinner running.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        if (response.getData() == null) {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        // Navigation and tabs come from the same response, so both views reflect
                        // one server reply.
                        showNavigation(response.getData().getNavigation());
                        showPages(response.getData().getTabs());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("IndexNinePresenter_loadData-->" + throwable.toString());
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void refresh() {
        loadData(70001);
    }

    private void showNavigation(final List<NineIndexBean.Navigation> navigation) {
        RecyclerView recycler = view.getNavigationRecyclerView();
        // Horizontal and not reversed, so entry 0 sits leftmost.
        recycler.setLayoutManager(new LinearLayoutManager(view.getHostActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is a bare TextView padded 24 pixels sideways and 16 vertically, with no
                // layout file involved.
                TextView text = new TextView(parent.getContext());
                text.setPadding(24, 16, 24, 16);
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(navigation.get(position).getName());
            }

            @Override
            public int getItemCount() {
                // The count comes from the list this adapter captured; a refresh installs a new
                // adapter rather than updating this one.
                return navigation.size();
            }
        });
    }

    /** A new pager adapter, so a refresh loads every goods page again. */
    private void showPages(final List<Today_Classify> tabs) {
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getFragmentManagerCompat()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets the nine goods route together with its tab's cid.
                return ClassifyGoodsFragment.newInstance("nine/goods", tabs.get(position).getCid());
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getName();
            }
        });
        // Bound after the adapter is set, so the strip picks up the new count and titles.
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
