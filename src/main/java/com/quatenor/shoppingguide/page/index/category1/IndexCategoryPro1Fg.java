/*
 * Shows a two-level category browser: a vertical tab list of top-level categories beside a
 * vertical pager, where each page lists one category's header, banner and subcategory items.
 * inflateContentView inflates the layout, finds the tab layout and pager, stores the activity,
 * marks the page prepared and calls lazyLoad. lazyLoad sets the search hint from a shared
 * hot-search list and, while the pager has no adapter, starts loadCategories. loadCategories
 * fetches the category tree off the main thread and turns it into matching tab and page lists. A
 * failure shows a reload button that repeats the request.
 */
package com.quatenor.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quatenor.shoppingguide.network.ApiFactory;
import com.quatenor.shoppingguide.network.RequestSigner;
import com.quatenor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.quatenor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.quatenor.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.quatenor.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;
import com.quatenor.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.quatenor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.quatenor.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.quatenor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabItem;
import com.quatenor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.quatenor.shoppingguide.page.index.home.presenter.ClassifyPresenter;
import com.quatenor.shoppingguide.page.search.GoodsSearchProActivity;
import com.quatenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quatenor.shoppingguide.util.common.DensityUtil;
import com.quatenor.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.tracker.PageStatTracker;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexCategoryPro1Fg extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener {
    /**
     * Set by each inflateContentView to this page's own view and activity, which the helpers below
     * act on.
     */
    FragmentActivity activity;
    @Bind(R.id.ql)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.a1n)
    TextView tvSearch;
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    @Bind(R.id.le)
    LinearLayout linearCategoryBase;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    /**
     * These three are found or built by this class itself rather than by the binder, so unbinding
     * does not clear them.
     */
    VerticalTabLayout tabLayout;
    VerticalViewPager viewPager;
    CategoryLevel2FgAdapter adapter;
    // 搜索热词
    Goods_Search_Hot_New searchHot;

    /**
     * The arguments Bundle is empty; the fragment reads nothing from it.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns early once the views are unbound. The loop does not break, so the last entry with
     * assign 1 wins: for entries A(1), B(0), C(1), searchHot ends up as C. When none match,
     * searchHot stays a new object, and an empty name makes the label fall back to 搜索.
     */
    private void loadSearchKeyword() {
        if (tvSearch == null) {
            return;
        }
        // A static list shared with ClassifyPresenter; it is read as is and must be non-null
        // because size is called on it.
        List<Goods_Search_Hot_New> hotSearchList = ClassifyPresenter.hotSearchList;
        LogUtil.d("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
        searchHot = new Goods_Search_Hot_New();
        for (Goods_Search_Hot_New shnData :
                hotSearchList) {
            if (shnData.getAssign() == 1) {
                searchHot = shnData;
            }
        }
        String nameSearchHot = searchHot.getName();
        if (!TextUtils.isEmpty(nameSearchHot)) {
            tvSearch.setText(nameSearchHot);
        } else {
            tvSearch.setText("搜索");
        }
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        // Two-way sync: choosing tab i moves the pager to page i, and selecting page i highlights
        // tab i. Reselecting a tab does nothing.
        tabLayout.setOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabItem verticalTabItem, int i) {
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselected(VerticalTabItem verticalTabItem, int i) {
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * Shows the loading view and hides the content with INVISIBLE, so it keeps its layout space. A
     * fresh empty adapter is installed before the request starts, so lazyLoad's getAdapter check
     * no longer sees null and does not start a second load. Pages are separated by an 80dp
     * coloured margin. The error panel is hidden so that a retry begins from a clean state.
     */
    private void loadCategories() {
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        final List<CategoryLevel2Base> categoryLevel2Bases = new ArrayList<>();
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categoryLevel2Bases);
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(DensityUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.ei)));
        linearErrorReload.setVisibility(View.GONE);

        // Each parameter value is passed through RequestSigner.encode, and then the whole map is
        // signed together with the activity before the request is sent.
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("r", RequestSigner.encode("home/agg-class"));
        requestMap.put("type", RequestSigner.encode("0"));

        // The request runs on the io scheduler, and results are delivered on the main thread, so
        // both callbacks can touch views directly.
        ApiFactory.create("http://mapi.example/")
                .requestCategoryPro(RequestSigner.sign(requestMap, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        LogUtil.d("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                        // Each response entry at index i produces one tab and one page. The page's
                        // items are: a header (type 4) if the name is non-empty, a banner (type 2)
                        // if a banner exists, then one type-1 item per subclass. All items carry
                        // parentPosition i. For example, a named category with a banner and 3
                        // subclasses yields items 4, 2, 1, 1, 1.
                        if (responseCategoryPro != null) {
                            List<ResponseCategoryPro.DataBean> dataBeans = responseCategoryPro.getData();
                            List<CategoryLevel1> categoryLevel1List = new ArrayList<>();
                            List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<>();
                            for (int i = 0; i < dataBeans.size(); i++) {
                                ResponseCategoryPro.DataBean dataBean = dataBeans.get(i);
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(dataBean.getCid());
                                categoryLevel1.setTitle(dataBean.getName());
                                categoryLevel1List.add(categoryLevel1);

                                String titleCategory = dataBean.getName();
                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> categoryLevel2s = new ArrayList<>();
                                // Even without a name, the page base is still added, which keeps
                                // the tab list and page list the same length.
                                if (!TextUtils.isEmpty(titleCategory)) {
                                    categoryLevel2Base.setC_id(dataBean.getCid());
                                    categoryLevel2Base.setC_name(titleCategory);
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(dataBean.getCid());
                                    categoryLevel2.setItem_type(4);
                                    categoryLevel2.setTitle(dataBean.getName());
                                    categoryLevel2.setJump_type(dataBean.getJump_type());
                                    categoryLevel2.setJump_value(dataBean.getJump_value());
                                    categoryLevel2s.add(categoryLevel2);
                                }
                                String bannerPic = dataBean.getBanner();
                                if (!TextUtils.isEmpty(bannerPic)) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(dataBean.getCid());
                                    categoryLevel2.setItem_type(2);
                                    categoryLevel2.setTitle(dataBean.getName());
                                    categoryLevel2.setPic(bannerPic);
                                    categoryLevel2.setJump_type(dataBean.getJump_type());
                                    categoryLevel2.setJump_value(dataBean.getJump_value());
                                    categoryLevel2s.add(categoryLevel2);
                                }
                                List<CategoryLevel2> categoryLevel2List = new ArrayList<>();
                                List<ResponseCategoryPro.DataBean.SubClassBean> subClassBeanList =
                                        dataBean.getSub_class();
                                // Subclass items take the parent's cid, with their own name, icon
                                // and jump data. A category with an empty subclass list gets only
                                // its header and banner items.
                                for (ResponseCategoryPro.DataBean.SubClassBean categoryBean : subClassBeanList) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(dataBean.getCid());
                                    categoryLevel2.setItem_type(1);
                                    categoryLevel2.setTitle(categoryBean.getName());
                                    categoryLevel2.setPic(categoryBean.getIcon());
                                    categoryLevel2.setJump_type(categoryBean.getJump_type());
                                    categoryLevel2.setJump_value(categoryBean.getJump_value());
                                    categoryLevel2s.add(categoryLevel2);
                                }
                                categoryLevel2Base.setCategoryLevel2(categoryLevel2s);
                                categoryLevel2BaseList.add(categoryLevel2Base);
                            }
                            // The loading view is swapped for content before the tabs and pages
                            // are filled. Both lists were built in the same loop, so tab i
                            // corresponds to page i.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            setupTabs(categoryLevel1List);
                            updateAdapter(categoryLevel2BaseList);
                        } else {
                            showErrorReload();
                        }
                    }
                }, new Action1<Throwable>() {
                    // On a request failure, the reload panel is shown and the error is logged.
                    @Override
                    public void call(Throwable throwable) {
                        showErrorReload();
                        LogUtil.d("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.e("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Does nothing once linearErrorReload has been unbound. The reload click re-runs
     * loadCategories, which hides this panel again and installs a new adapter. The listener is
     * reassigned each time, so there is only ever one.
     */
    private void showErrorReload() {
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * The tab height of 45dp is set before the adapter, so the tabs it creates use that height.
     */
    public void setupTabs(List<CategoryLevel1> categoryLevel1List) {
        tabLayout.setTabHeight(DensityUtil.dp2px(45.0F));
        CategoryTabAdapter tabAdapter =
                new CategoryTabAdapter(activity, categoryLevel1List);
        tabLayout.setTabAdapter(tabAdapter);
    }

    /**
     * Returns true for every key code except back; keyEvent is not consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing when no adapter has been installed yet. Otherwise it hands the pages to the
     * adapter that the latest loadCategories created.
     */
    public void updateAdapter(List<CategoryLevel2Base> categoryLevel2BaseList) {
        if (adapter != null) {
            adapter.setData(categoryLevel2BaseList);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onFragmentHidden() {

    }

    /**
     * Proceeds only when the base class reports the page both visible and prepared. The search
     * hint is refreshed on every pass, but categories are requested only while the pager has no
     * adapter. Exceptions raised while starting the load are logged and not rethrown.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            loadSearchKeyword();
            try {
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.e("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Starts page timing on both statistics trackers: the first with the label 超级分类, the second
     * with the class's simple name followed by that label.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        PageStatTracker.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    /**
     * Timing is ended only if the base class marks the page as started. The calls are wrapped so
     * that a failure, for instance with no activity attached, is only logged.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageStarted) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                PageStatTracker.onPageEnd();
            } catch (Exception e) {
                LogUtil.e("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A search-bar click opens GoodsSearchProActivity with searchHot as a Serializable extra under
     * intent_search_data_from. With no usable hot word, a default (name and describe 搜索, type 0,
     * assign 1) is created and kept in searchHot, so later clicks reuse it. setListeners needs
     * tabLayout and viewPager, which inflateContentView assigns.
     */
    @Override
    protected void initView() {
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                if (searchHot == null || searchHot.getName() == null
                        || searchHot.getName().equals("")) {
                    searchHot = new Goods_Search_Hot_New();
                    searchHot.setDescribe("搜索");
                    searchHot.setName("搜索");
                    searchHot.setType(0);
                    searchHot.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", searchHot);
                } else {
                    bundle.putSerializable("intent_search_data_from", searchHot);
                }
                intent.putExtras(bundle);
                LogUtil.d("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + searchHot.getDescribe());
                LogUtil.d("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + searchHot.getName());
                activity.startActivity(intent);
            }
        });
        setListeners();
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false into the base class's rootView. The tab layout and
        // pager are found on that view, not bound.
        rootView = inflater.inflate(R.layout.bd, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.vl);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.a3a);
        // The activity must be stored before lazyLoad, because loadCategories uses it.
        activity = getActivity();
        // The page must be marked prepared before lazyLoad is called, otherwise lazyLoad skips
        // loading even when the page is visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void releaseViews() {
        super.releaseViews();
        ButterKnife.unbind(this);
    }

    /**
     * A pull-to-refresh repeats the full load, including replacing the pager adapter with a new
     * empty one until the response arrives.
     */
    @Override
    public void onRefresh() {
        loadCategories();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
