/*
 * Builds a RecyclerView page in code that lists goods for one classify. newInstance stores the
 * route and cid in the arguments. onCreateView sends one signed request with them and page 1, then
 * hands the reply's list to a new GoodsAdapter on the main thread. An error is only logged, which
 * leaves the list empty.
 */
package com.quatenor.shoppingguide.page.index.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatenor.shoppingguide.model.NormGoodsBean;
import com.quatenor.shoppingguide.network.ApiFactory;
import com.quatenor.shoppingguide.network.ApiResponse;
import com.quatenor.shoppingguide.network.RequestSigner;
import com.quatenor.shoppingguide.page.index.home.adapter.GoodsAdapter;
import com.quatenor.shoppingguide.util.common.LogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One goods page of a pager (home, nine): the goods the route gives for one classify, loaded from the server.
 */
public class ClassifyGoodsFragment extends Fragment {

    public static ClassifyGoodsFragment newInstance(int cid) {
        // Default route for the home pager. Other pagers pass their own route through the
        // two-argument form.
        return newInstance("home/classify-goods", cid);
    }

    /** A page listing the goods that route gives for the cid. */
    public static ClassifyGoodsFragment newInstance(String route, int cid) {
        Bundle args = new Bundle();
        args.putString("route", route);
        args.putInt("cid", cid);
        ClassifyGoodsFragment fragment = new ClassifyGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView recyclerGoods = new RecyclerView(getContext());
        recyclerGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cid is sent as a string parameter, so cid 12 becomes "12".
        String cid = String.valueOf(getArguments().getInt("cid"));
        // Only page 1 is requested, and the request is sent again on every view creation.
        ApiFactory.create("http://mapi.example/")
                .requestGoodsList(RequestSigner.signRoute(getContext(), getArguments().getString("route"), "cid", cid, "page", "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        // The adapter is set only when the reply arrives, so the list shows
                        // nothing until then.
                        recyclerGoods.setAdapter(new GoodsAdapter(response.getData()));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("ClassifyGoodsFragment-->" + throwable.toString());
                    }
                });
        return recyclerGoods;
    }
}
