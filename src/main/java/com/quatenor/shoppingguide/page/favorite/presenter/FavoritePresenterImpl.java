/*
 * Drives the favorite page through FavoriteView and a FavoriteGoodsAdapter it owns. init must run
 * first to attach the adapter and the click handlers. loadData then checks login, fetches page 1
 * of the favorites and hands them to the adapter. Selection changes come back from the adapter
 * through showChecks, which keeps the boxes and counts in step; delete sends the selected ids and
 * reloads once the server replies.
 */
package com.quatenor.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.model.NormGoodsBean;
import com.quatenor.shoppingguide.network.ApiFactory;
import com.quatenor.shoppingguide.network.ApiResponse;
import com.quatenor.shoppingguide.network.RequestSigner;
import com.quatenor.shoppingguide.page.favorite.FavoriteView;
import com.quatenor.shoppingguide.page.favorite.adapter.FavoriteGoodsAdapter;
import com.quatenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.quatenor.shoppingguide.util.common.LogUtil;
import com.quatenor.shoppingguide.util.common.LoginChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Logged out, shows the not-logged-in panel; logged in, lists the user's favorites from the
 * server. Manage mode shows the check boxes and the bar whose select-all and select-invalid pick
 * goods (their counts beside them) and whose delete removes the selected on the server.
 */
public class FavoritePresenterImpl implements FavoritePresenter {
    private final FavoriteView view;
    private final FavoriteGoodsAdapter adapter;

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
        // The adapter calls this after each check-box tap or bulk select, so the bar reflects the
        // new selection.
        adapter = new FavoriteGoodsAdapter(new Runnable() {
            @Override
            public void run() {
                showChecks();
            }
        });
    }

    @Override
    public void init() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getCurrentActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getTvCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setManage clears the selection, then the label and bar follow the new mode.
                // showChecks is needed because that clearing does not run the adapter callback.
                adapter.setManage(!adapter.isManage());
                view.getTvCollectManage().setText(adapter.isManage() ? "完成" : "管理");
                view.getLinearCollectManage().setVisibility(adapter.isManage() ? View.VISIBLE : View.GONE);
                showChecks();
            }
        });
        view.getLinearAllBase().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box shows whether everything is selected. A tap while it is checked clears
                // the selection; a tap while it is unchecked selects every goods.
                adapter.select(false, !view.getCheckboxCollectAll().isChecked());
            }
        });
        view.getLinearInvalidBase().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.select(true, !view.getCheckboxCollectInvalid().isChecked());
            }
        });
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 70002 brings back the loading layout while reloading.
                loadData(70002);
            }
        });
        view.getLinearNotLogin().findViewById(R.id.al).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getCurrentActivity().startActivity(new Intent(view.getCurrentActivity(), UserLoginActivity.class));
            }
        });
    }

    @Override
    public void loadData(int type) {
        // The error panel is hidden first so that only a new failure shows it again.
        view.getLinearErrorReload().setVisibility(View.GONE);
        if (!LoginChecker.isLoggedIn(view.getCurrentActivity())) {
            view.getLinearNotLogin().setVisibility(View.VISIBLE);
            view.getSwipeToLoadLayout().setRefreshing(false);
            // When logged out, the list is emptied so favorites loaded earlier no longer show.
            adapter.setData(new ArrayList<NormGoodsBean>());
            return;
        }
        view.getLinearNotLogin().setVisibility(View.GONE);
        if (type == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Only page 1 is requested. The request runs on an IO thread and its result is handled on
        // the main thread, where views may be touched.
        ApiFactory.create("http://mapi.example/")
                .requestFavorites(RequestSigner.signRoute(view.getCurrentActivity(), "user/favorites",
                        "token", LoginChecker.getToken(view.getCurrentActivity()), "page", "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        // A reply without data counts as a failure and leaves the list as it was.
                        if (response.getData() == null) {
                            view.getLinearErrorReload().setVisibility(View.VISIBLE);
                            return;
                        }
                        // setData clears the selection without the adapter callback, so showChecks
                        // runs here to reset the boxes and counts.
                        adapter.setData(response.getData());
                        showChecks();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("FavoritePresenterImpl_loadData-->" + throwable.toString());
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    }
                });
    }

    /** Checks select-all or select-invalid when the selection is exactly theirs; shows their counts. */
    private void showChecks() {
        Set<String> all = adapter.matching(false);
        Set<String> invalid = adapter.matching(true);
        // The empty check keeps a box unchecked when nothing is selected; otherwise an empty
        // selection would equal the empty invalid set and check that box. Example: goods A is
        // valid, B is invalid and {B} is selected, so only select-invalid is checked and the
        // counts show 2 and 1. If every goods is invalid and all are selected, both boxes are
        // checked.
        view.getCheckboxCollectAll().setChecked(!adapter.getSelected().isEmpty() && adapter.getSelected().equals(all));
        view.getCheckboxCollectInvalid().setChecked(!adapter.getSelected().isEmpty() && adapter.getSelected().equals(invalid));
        view.getTvCollectAllNum().setText(String.valueOf(all.size()));
        view.getTvCollectInvalidNum().setText(String.valueOf(invalid.size()));
    }

    private void deleteSelected() {
        // With nothing selected, no request is sent.
        if (adapter.getSelected().isEmpty()) {
            return;
        }
        // Ids are joined with commas in the set's iteration order, so {"5", "9"} gives "5,9" or
        // "9,5".
        ApiFactory.create("http://mapi.example/")
                .requestFavoritesDelete(RequestSigner.signRoute(view.getCurrentActivity(), "user/favorites-delete",
                        "token", LoginChecker.getToken(view.getCurrentActivity()),
                        "ids", TextUtils.join(",", adapter.getSelected())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<Object>>() {
                    @Override
                    public void call(ApiResponse<Object> response) {
                        // Any reply, whatever its status, reloads the list without the loading
                        // layout; that reload also clears the selection.
                        loadData(70001);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the list and the selection stay as they were.
                        Toast.makeText(view.getCurrentActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
