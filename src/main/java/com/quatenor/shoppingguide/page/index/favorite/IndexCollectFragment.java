/*
 * Shows the favorites page as a lazily loaded child fragment whose list, selection and status
 * views are driven by a FavoritePresenter. inflateContentView inflates the layout, onCreateView
 * binds its views, and initPresenter creates a FavoritePresenterImpl over this fragment. initView
 * then marks the fragment prepared, sets the title, wires pull-to-refresh and runs presenter.init
 * with a first load. Later, each onVisible and each pull-to-refresh reloads through the presenter,
 * and onVisible also runs a one-time login check. The presenter reaches the bound views only
 * through the FavoriteView getters.
 */
package com.quatenor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.page.favorite.FavoriteView;
import com.quatenor.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.quatenor.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.quatenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.quatenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quatenor.shoppingguide.util.StatisticsUtil;
import com.quatenor.shoppingguide.util.common.LogUtil;
import com.quatenor.shoppingguide.util.common.LoginChecker;
import rx.subscriptions.CompositeSubscription;

/**
 * 收藏首页Fragment
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, FavoriteView {
    @Bind(R.id.xz)
    TextView tvGoodsListTitle;
    @Bind(R.id.ns)
    LinearLayout linearRightBack;

    //collect manage
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;
    @Bind(R.id.ws)
    TextView tv_collect_manage;

    //invalid
    @Bind(R.id.o3)
    LinearLayout linear_not_login;
    @Bind(R.id.nb)
    LinearLayout linear_invalid_base;
    @Bind(R.id.nc)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.aw)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.wr)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.wo)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.wq)
    TextView tv_collect_invalid_num;
    @Bind(R.id.wp)
    TextView tv_collect_invalid_bracket2;

    //all
    @Bind(R.id.l9)
    LinearLayout linear_all_base;
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;
    @Bind(R.id.av)
    CheckBox checkbox_collect_all;
    @Bind(R.id.wn)
    TextView tv_collect_all_remind;
    @Bind(R.id.wk)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.wm)
    TextView tv_collect_all_num;
    @Bind(R.id.wl)
    TextView tv_collect_all_bracket2;

    //sub btn
    @Bind(R.id.li)
    LinearLayout linear_collect_delete;

    @Bind(R.id.vh)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * 悬浮按钮
     */
    @Bind(R.id.t3)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.xj)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.xk)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;
    /**
     * 错误布局
     */
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;


    /**
     * 加载中动画
     */
    protected CompositeSubscription subscriptions;
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    @Bind(R.id.bq)
    TextView tvLoadingMessage;
    @Bind(R.id.al)
    TextView btn_to_login;

    /**
     * Null until initPresenter runs; initView, onVisible and onRefresh all call it without a null
     * check, so they depend on initPresenter having run first.
     */
    private FavoritePresenter presenter;

    private String title = "Title";

    /**
     * Set on the first checkLogin call either way, so the login screen opens at most once per
     * fragment instance: a user who backs out of UserLoginActivity without signing in is not sent
     * there again on later shows.
     */
    private boolean loginChecked = false;

    //登录拦截
    private void checkLogin() {
        // Runs from onVisible only after isPrepared is set; LoginChecker is consulted only on the
        // first call.
        if (!loginChecked) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(),
                        UserLoginActivity.class);
                // presenter.loadData has already been called by onVisible before this point, so
                // that reload does not wait for the login outcome.
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * Stores the title in the arguments under the key "tag"; the page title shown is set in
     * initView, not read back from here.
     */
    public static IndexCollectFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Nothing runs until isPrepared is set, because presenter stays null until
        // initPresenter runs and the bound views are null until ButterKnife.bind.
        if (isPrepared) {
            // Every show reloads with the same code that onRefresh uses; the first load from
            // initView uses 70002 instead.
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");

            checkLogin();
            // Records the page under title, which initView sets to "我的收藏"; before initView it
            // still holds "Title".
            StatisticsUtil.onPageStart(getContext(), title);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only logs; visibility changes before initView are ignored in the same way as in
        // onVisible.
        if (isPrepared) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    protected void initView() {
        // isPrepared has to be true before the lazyLoad call below, which checks it together with
        // isVisibleToUser.
        isPrepared = true;

        // Registering here, after the views are bound, makes every pull-down call onRefresh and so
        // presenter.loadData(70001).
        mSwipeToLoadLayout.setOnRefreshListener(this);

        title = "我的收藏";
        tvGoodsListTitle.setText(title);

        // init comes before the first loadData so the presenter is set up before it loads.
        presenter.init();
        presenter.loadData(70002);

        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the view is not added to container here; the container only
        // supplies layout parameters, and the fragment framework attaches the returned view.
        rootView = inflater.inflate(R.layout.be, container, false);
        // A new CompositeSubscription is made with every inflation, replacing any one from an
        // earlier view of this fragment.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes after super.onCreateView so the view from inflateContentView exists; a layout
        // missing any bound id fails here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs first, then unbind clears every bound field so views of the
        // destroyed layout are not kept; a later onCreateView binds the new layout afresh.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isPrepared) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onRefresh() {
        // Uses the same load code as onVisible; pull-to-refresh reaches here through the listener
        // set in initView.
        presenter.loadData(70001);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * The getters below hand the presenter the bound views one by one; each returns the field as
     * is, so it is null before ButterKnife.bind and after onDestroyView.
     */
    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its view, and it must exist before initView or
        // onVisible call into it.
        presenter = new FavoritePresenterImpl(this);

    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * getActivity returns null while the fragment is not attached to an activity, so callers get
     * null then.
     */
    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }
}
