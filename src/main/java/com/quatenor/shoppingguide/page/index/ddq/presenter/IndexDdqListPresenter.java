/*
 * Drives one rush-buy list page through IndexDdqListView. initList attaches a GoodsAdapter over
 * goodsList and wires the reload button. loadList then requests the round's goods and refills
 * goodsList in place. currentPosition is shared state: initList sets it to 0, setCurrentPosition
 * changes it, and each successful reply scrolls there. initList has to run before loadList,
 * because the reply notifies the recycler's adapter.
 */
package com.quatenor.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.quatenor.shoppingguide.network.ApiFactory;
import com.quatenor.shoppingguide.network.ApiResponse;
import com.quatenor.shoppingguide.network.RequestSigner;
import com.quatenor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.quatenor.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.quatenor.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.quatenor.shoppingguide.page.index.home.adapter.GoodsAdapter;
import com.quatenor.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Lists one round's goods from the server. Type 70004 is the first load (the loading layout
 * shows meanwhile), 70001 a pull-to-refresh (its refreshing ends with the reply). An empty round
 * shows the empty layout, a failure the error layout, whose button loads again. A new list starts
 * at its first goods; later loads keep it at the position last set. A reply that comes after the
 * page's views are gone is dropped.
 */
public class IndexDdqListPresenter implements IndexDdqListContract {
    private final IndexDdqListView view;
    /**
     * Final, and the one list the adapter holds, so it is only cleared and refilled, never
     * reassigned.
     */
    private final List<DdqNewListBean> goodsList = new ArrayList<>();
    private int currentPosition;

    public IndexDdqListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    @Override
    public void initList() {
        currentPosition = 0;
        view.getRecyclerView().setAdapter(new GoodsAdapter(goodsList));
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error button retries as a first load, so the loading layout shows again.
                loadList(70004);
            }
        });
    }

    @Override
    public void loadList(int type) {
        // Hides both result layouts before the request, so only the new reply decides which one
        // shows.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getEmptyBaseLayout().setVisibility(View.GONE);
        // Only 70004 shows the loading layout. Any other type, 70001 included, hides it and leaves
        // the swipe layout's indicator as the only feedback.
        view.getLoadingLayout().setVisibility(type == 70004 ? View.VISIBLE : View.GONE);
        // The round from the view's RushBuyRound bean is sent as the "round" parameter of the
        // signed route.
        ApiFactory.create("http://mapi.example/")
                .requestRushBuyGoods(RequestSigner.signRoute(view.getListActivity(), "ddq/round-goods",
                        "round", view.getRushBuyRound().getRound()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<DdqNewDataBean>>() {
                    @Override
                    public void call(ApiResponse<DdqNewDataBean> response) {
                        // A null recycler means the page's views are gone, so the reply touches
                        // nothing.
                        if (view.getRecyclerView() == null) {
                            return;
                        }
                        // Null data goes to the error layout, not the empty one.
                        if (response.getData() == null) {
                            showError();
                            return;
                        }
                        endLoading();
                        // Clearing and then adding keeps the same list instance the adapter was
                        // built with.
                        goodsList.clear();
                        goodsList.addAll(response.getData().getList());
                        view.getRecyclerView().getAdapter().notifyDataSetChanged();
                        view.getEmptyBaseLayout().setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                        // Scrolls to currentPosition, which is 0 after initList. For example,
                        // after setCurrentPosition(5) a refresh returns to the sixth item.
                        view.getLayoutManager().scrollToPosition(currentPosition);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("IndexDdqListPresenter_loadList-->" + throwable.toString());
                        if (view.getRecyclerView() != null) {
                            showError();
                        }
                    }
                });
    }

    /**
     * Ends both the loading layout and the swipe refresh whatever the type was, so one call covers
     * a first load and a refresh alike.
     */
    private void endLoading() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void showError() {
        endLoading();
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }
}
