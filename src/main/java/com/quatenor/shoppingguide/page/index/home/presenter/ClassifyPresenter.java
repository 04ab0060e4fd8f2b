/*
 * Drives the home page's data for a HomeFragmentViews. It fetches the classify list, the hot
 * search words and the float flag through ApiFactory with signed routes, runs each request on the
 * io scheduler and handles each result on the main thread. A classify result replaces the static
 * todayClassifyList, rebuilds the pager and tab strip, and then runs
 * IndexHomeFragment.pushToClassify. initClassifyGrid reads that same list, so it reflects whatever
 * was loaded last. Hot words replace hotSearchList, from which searchHot picks the word used by
 * both initSearchDesc and toSearch.
 */
package com.quatenor.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quatenor.shoppingguide.model.db.Today_Classify;
import com.quatenor.shoppingguide.network.ApiFactory;
import com.quatenor.shoppingguide.network.ApiResponse;
import com.quatenor.shoppingguide.network.RequestSigner;
import com.quatenor.shoppingguide.page.index.home.ClassifyGoodsFragment;
import com.quatenor.shoppingguide.page.index.home.HomeFragmentViews;
import com.quatenor.shoppingguide.page.index.home.IndexHomeFragment;
import com.quatenor.shoppingguide.page.index.home.bean.HomeFloatBean;
import com.quatenor.shoppingguide.page.search.GoodsSearchProActivity;
import com.quatenor.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the home page from the server: the classify tabs and their pages, the hot search word and
 * the float view. The classify and hot-word lists are static, shared with the category page, and
 * never null.
 */
public class ClassifyPresenter {
    /**
     * Each successful classify load replaces this list rather than adding to it. It starts empty,
     * so initClassifyGrid before any load gives an empty grid.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    /**
     * Replaced only when the hot-words response carries data, so a null payload keeps the previous
     * words; searchHot scans it on every call.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    private final HomeFragmentViews view;

    public ClassifyPresenter(HomeFragmentViews view) {
        this.view = view;
    }

    public void loadClassify() {
        // Hides any earlier error before the request, so a retry through initErrorReload starts
        // with the error hidden. The error layout comes back only on a null payload or a failure.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiFactory.create("http://mapi.example/")
                .requestClassify(RequestSigner.signRoute(view.getHostActivity(), "home/classify"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        // A response without data is treated like a failure: the pager keeps its
                        // previous adapter and the error layout shows.
                        if (response.getData() == null) {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        // The static list is swapped before the pager is built, so the grid and
                        // the adapter see the same list.
                        todayClassifyList = response.getData();
                        setupPages(todayClassifyList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("ClassifyPresenter_loadClassify-->" + throwable.toString());
                        // Unlike the success path, the error handler checks the layout accessor
                        // for null before showing it.
                        if (view.getErrorReloadLayout() != null) {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setupPages(final List<Today_Classify> classifyList) {
        // A fresh adapter on the host fragment's child fragment manager. Page i is a
        // ClassifyGoodsFragment for entry i's cid, titled with its name, so three entries give
        // three pages in list order.
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(
                view.getHostFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ClassifyGoodsFragment.newInstance(classifyList.get(position).getCid());
            }

            @Override
            public int getCount() {
                return classifyList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return classifyList.get(position).getName();
            }
        });
        // The tab strip is bound only after the adapter is set, so it reads the new page count and
        // titles.
        view.getTabLayout().setViewPager(view.getViewPager());
        // A push that came before the pages applies now; once applied, isEnterFinished is false.
        IndexHomeFragment.pushToClassify();
    }

    /** Fills the deploy grid with the classify names, in pager order. */
    public void initClassifyGrid() {
        // Names are collected in list order, so grid position i matches pager page i.
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, names));
    }

    /** The hot word shown in the search bar: the last one with assign 1, else a "搜索" placeholder. */
    private Goods_Search_Hot_New searchHot() {
        // Every entry is scanned and later matches overwrite earlier ones. With assign values [1,
        // 0, 1] the third entry wins; entries with any other assign value are ignored.
        Goods_Search_Hot_New searchHot = null;
        for (Goods_Search_Hot_New hot : hotSearchList) {
            if (hot.getAssign() == 1) {
                searchHot = hot;
            }
        }
        // On an empty list or no match, a fresh placeholder is built on each call, with assign 1
        // like a chosen word.
        if (searchHot == null) {
            searchHot = new Goods_Search_Hot_New();
            searchHot.setName("搜索");
            searchHot.setDescribe("搜索");
            searchHot.setAssign(1);
        }
        return searchHot;
    }

    public void toSearch() {
        Intent intent = new Intent(view.getHostActivity(), GoodsSearchProActivity.class);
        Bundle bundle = new Bundle();
        // The chosen hot word travels as a Serializable extra under the key GoodsSearchProActivity
        // reads.
        bundle.putSerializable("intent_search_data_from", searchHot());
        intent.putExtras(bundle);
        view.getHostActivity().startActivity(intent);
    }

    public void initSearchDesc() {
        ApiFactory.create("http://mapi.example/")
                .requestHotWords(RequestSigner.signRoute(view.getHostActivity(), "home/hot-words"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        if (response.getData() != null) {
                            hotSearchList = response.getData();
                        }
                        // The text is set even when the payload was null, falling back to the
                        // previous list or the placeholder.
                        if (view.getSearchDesc() != null) {
                            view.getSearchDesc().setText(searchHot().getName());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("ClassifyPresenter_initSearchDesc-->" + throwable.toString());
                    }
                });
    }

    public void initFloatView() {
        // The float view starts hidden and is shown only on the server's say-so; the close layout
        // hides it again.
        view.getDragFloatView().setVisibility(View.GONE);
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
        ApiFactory.create("http://mapi.example/")
                .requestFloatView(RequestSigner.signRoute(view.getHostActivity(), "home/float"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<HomeFloatBean>>() {
                    @Override
                    public void call(ApiResponse<HomeFloatBean> response) {
                        // All three checks must pass: a missing payload, any show value other than
                        // 1, or a null view leaves the float hidden.
                        if (response.getData() != null && response.getData().getShow() == 1
                                && view.getDragFloatView() != null) {
                            view.getDragFloatView().setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("ClassifyPresenter_initFloatView-->" + throwable.toString());
                    }
                });
    }

    public void initErrorReload() {
        // The reload button goes through IndexHomeFragment.reloadData rather than calling
        // loadClassify here.
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexHomeFragment.reloadData();
                    }
                });
    }
}
