/*
 * Shows one rush-buy round's goods in a vertical RecyclerView inside a swipe-to-refresh layout,
 * and serves those views to IndexDdqListPresenter through the IndexDdqListView getters. The round
 * comes in as a serialized argument, ButterKnife binds the views in onCreateView and unbinds them
 * in onDestroyView. initViews sets up the list, marks the page prepared and calls loadData.
 * loadData builds and fills the list only when the page is both visible and prepared and the list
 * has no adapter yet. A touch listener on the refresh layout expands the shared app bar on
 * downward drags before allowing a refresh.
 */
package com.quatenor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.model.RushBuyRoundBean;
import com.quatenor.shoppingguide.page.index.ddq.presenter.IndexDdqListContract;
import com.quatenor.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.quatenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.quatenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.quatenor.shoppingguide.util.StatisticsUtil;
import com.quatenor.shoppingguide.util.common.LogUtil;
import com.quatenor.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, IndexDdqListView {
    /**
     * Static, so one value is shared by all list pages: onPause() sets it to 1 and onResume() to 0, and
     * whichever ran last wins.
     */
    public static int pagePaused = 0;
    private IndexDdqListContract presenter;
    /**
     * Starts as an empty bean so it is never null before inflateAndReadArgs replaces it with the
     * "rushBuyRound" argument.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    @Bind(R.id.vh)
    BetterRecyclerView recyclerGoodsList;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    @Bind(R.id.t2)
    RelativeLayout relativeEmptyBase;
    private int pageIndex = 0;
    /**
     * Raw screen coordinates of the last DOWN or MOVE event, kept so each MOVE can measure its
     * step from the previous event.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRoundBean) {
        Bundle bundle = new Bundle();
        // The key must match the one inflateAndReadArgs reads, and the bean must be Serializable
        // to be stored this way.
        bundle.putSerializable("rushBuyRound", rushBuyRoundBean);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        pagePaused = 0;
    }

    @Override
    public void createPresenter() {
        // The presenter gets this fragment as its view, so it reaches the list, refresh and error
        // widgets through the getters below.
        presenter = new IndexDdqListPresenter(this);
    }

    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        if (mActive && rushBuyRound.getRound_show() != null) {
        }
    }

    @Override
    protected void loadData() {
        if (mVisible && mPrepared) {
            // Position 1 is the default. When an adapter already exists it is replaced by the
            // first visible item, so a page scrolled until item 12 is on top reports 12. With no
            // activity, nothing loads and the position stays 1.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.initList();
                    // First fill uses load code 70004, and a pull-to-refresh in onRefresh uses
                    // 70001 instead.
                    presenter.loadList(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        // This flag must be set before calling loadData, because loadData returns without loading
        // while mPrepared is false.
        mPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates are screen-based, so the deltas are not thrown off by the view's
                // own position.
                int eventX = (int) event.getRawX();
                int eventY = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new gesture measures its moves from where it starts.
                        lastTouchX = eventX;
                        lastTouchY = eventY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 移动的距离
                        int dx = eventX - lastTouchX;
                        int dy = eventY - lastTouchY;
                        // Updating after the subtraction makes each dy the step since the last
                        // event: a finger at y 100 then 112 gives dy 12.
                        lastTouchX = eventX;
                        lastTouchY = eventY;
                        // 向下拉, dy为正
                        if (dy > 0) {
                            // While the shared appBarOffset is below zero, a downward pull expands
                            // the shared app bar with animation and disables refresh for that
                            // move, so the drag opens the header instead of refreshing. At zero or
                            // above, refresh is enabled again. Upward moves leave the refresh
                            // setting as it was.
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }

                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + dy);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so SwipeToLoadLayout still handles
                // the gesture itself.
                return false;
            }

        });
    }

    @Override
    public void onRefresh() {
        presenter.loadList(70001);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void inflateAndReadArgs(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated unattached, and the round is read from the arguments set by
        // newInstance.
        mRootView = inflater.inflate(R.layout.bg, container, false);
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound fields are cleared once the base teardown has finished.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getListActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        return IndexDdqNewFragment.getSharedHeaderLayout();
    }

    @Override
    public LinearLayout getTopLinearLayout() {
        return IndexDdqNewFragment.getSharedTopLayout();
    }

    @Override
    public LinearLayout getBottomLinearLayout() {
        return IndexDdqNewFragment.getSharedBottomLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getSharedCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getSharedAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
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
    public void onPause() {
        super.onPause();
        // Raises the shared flag that onResume clears.
        pagePaused = 1;
    }

    @Override
    protected void showRushBuyHint() {
        super.showRushBuyHint();
        // The page-start statistic is recorded only for an active page whose round has a non-null
        // round_show value.
        if (mActive) {
            if (rushBuyRound.getRound_show() != null) {
                StatisticsUtil.onPageStart(getContext(), "咚咚抢");
            }
        }
    }
}
