/*
 * Builds the home screen: a category ViewPager with a tab strip, a drop-down classify grid behind
 * a mask, a title bar with search and footprint entries, a pick shortcut for the first page, and a
 * draggable float view. A ClassifyPresenter loads and fills the data. The fragment supplies its
 * views to the presenter through HomeFragmentViews. inflateContentView stores most views in static
 * fields, and onCreateView binds the annotated instance fields. initView then wires the listeners
 * and starts the presenter. Whether the grid is open is kept in the static deployState together
 * with the mask's visibility. Instance click handlers share that state with static entry points
 * such as pushToClassify, handleKeyBack and reloadData.
 */
package com.quatenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.common.prefs.CategoryPrefs;
import com.quatenor.shoppingguide.model.db.Today_Classify;
import com.quatenor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.quatenor.shoppingguide.page.index.aindex.IndexActivity;
import com.quatenor.shoppingguide.page.index.home.presenter.ClassifyPresenter;
import com.quatenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quatenor.shoppingguide.ui.widget.DragFloatView;
import com.quatenor.shoppingguide.ui.widget.HackyViewPager;
import com.quatenor.shoppingguide.ui.widget.MyGridView;
import com.quatenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quatenor.shoppingguide.util.StatisticsUtil;
import com.quatenor.shoppingguide.util.common.DensityUtil;
import com.quatenor.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.tracker.PageStatTracker;

import java.util.List;

/**
 * Home page fragment holding the category pager, the drop-down classify grid and the title bar.
 * Most views live in static fields, so the static methods act on the views of whichever instance
 * last ran inflateContentView, and a new instance replaces them.
 */
public class IndexHomeFragment extends BaseChildFragment implements OnClickListener, HomeFragmentViews {

    /**
     * Set by pushToClassify to whether a push could be applied: views exist and
     * IndexActivity.isEnterFinished was true. Reset to false in onDestroyView().
     */
    public static boolean deployVisible = false;

    /**
     * This getter and the static ones after it return whatever inflateContentView stored last.
     * They return null if no instance has inflated yet.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getClassifyPanel() {
        return relativeClassifyPanel;
    }

    public static LinearLayout getContainer() {
        return linearContainer;
    }

    public static TextView getFirstTab() {
        return textFirstTab;
    }

    public static TextView getSecondTab() {
        return textSecondTab;
    }

    public static LinearLayout getDeployLayout() {
        return linearDeploy;
    }

    /**
     * Needs initPresenter to have run on some instance first, because presenter is static and
     * starts out null.
     */
    public static void reloadData() {
        presenter.loadClassify();
    }

    @Bind(R.id.dragFloatView)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_content)
    ImageView imageFloatContent;
    /**
     * Public and static, and assigned in inflateContentView rather than by ButterKnife. Unbinding
     * leaves it in place, and every instance shares it.
     */
    public static HackyViewPager viewPager;
    // title
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_title_search_desc)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    /**
     * Called only when non-null, from onVisible and onInvisible.
     */
    private VisibilityListener visibilityListener;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;

    /**
     * Receives true when the fragment becomes visible and false when it becomes invisible.
     */
    public interface VisibilityListener {
        public void onVisibilityChanged(boolean visibility);
    }

    private static LinearLayout  linearMask;
    private static ImageView     imageArrow;
    private static MyGridView    gridClassify;
    /**
     * toggleDeploy resets this and then replaces it with a freshly loaded animation on each open
     * or close.
     */
    private static Animation     animArrow;
    private static Animation     animGrid;
    private static Animation     animGridOut;
    private static TextView      textHint;
    private static View          viewMask;
    /**
     * 0 means the classify grid is collapsed and 1 means expanded. Set by toggleDeploy and reset
     * to 0 in initView.
     */
    private static int           deployState;
    private static LinearLayout  linearTabBar;
    private static View          viewCutLine;
    private static ClassifyPresenter presenter;
    private static TextView           textFirstTab;
    private static TextView           textSecondTab;
    private static LinearLayout       linearContainer;
    private static LinearLayout       linearDeploy;
    private static RelativeLayout     relativeClassifyPanel;

    /**
     * Stores tagName in the fragment arguments under the key "tag".
     */
    public static IndexHomeFragment newInstance(String tagName) {
        Bundle args = new Bundle();
        args.putString("tag", tagName);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies a pushed category id. It collapses the grid and moves the pager to the page whose
     * classify cid equals CategoryPrefs.getPushCid(). It does nothing until inflateContentView has run
     * and IndexActivity.isEnterFinished is true.
     */
    public static void pushToClassify() {
        // For example, with views inflated but isEnterFinished still false, deployVisible becomes
        // false and the method does nothing more.
        deployVisible = linearMask != null && IndexActivity.isEnterFinished;
        if (deployVisible) {
            toggleDeploy(false);
            // 根据推送的cid选中对应的导航分类
            int currentPage = 0;
            List<Today_Classify> todayClassifyList = ClassifyPresenter.todayClassifyList;
            LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String cid = CategoryPrefs.getPushCid();
                // The loop does not stop at a match, so if several classifies share the pushed
                // cid, the last one wins. With no match, currentPage stays 0. Example: cids 3, 7,
                // 9 and a pushed "7" give page 1. Each cid is compared as a string, after
                // appending "" to it.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if ((todayClassifyList.get(i).getCid() + "").equals(cid)) {
                        currentPage = i;
                    }
                }

            }
            LogUtil.debug("push-currentPage-->" + currentPage);
            // Cleared so that one push is applied once. Later calls do nothing until
            // isEnterFinished is set true again.
            IndexActivity.isEnterFinished = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Collapses the grid if it is open, then smooth-scrolls the pager to position.
     */
    private void selectPage(int position) {
        toggleDeploy(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * A true return means the event is consumed. Back with the mask showing collapses the grid.
     * Back with it hidden returns false, so the caller handles it. Any other key returns true.
     * linearMask must already be inflated.
     */
    public static boolean handleKeyBack(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearMask.isShown()) {
                toggleDeploy(false);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Runs on every expand from the collapsed state. Each time, the presenter re-initialises the
     * grid and the item click listener is replaced.
     */
    private void setupGridClick() {
        presenter.initClassifyGrid();
        gridClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used as the pager page directly, so the grid and the pager
                // must list categories in the same order.
                selectPage(position);
                relativeClassifyPanel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records the event and collapses the grid before the presenter opens search.
     */
    private void onSearchClick() {
        PageStatTracker.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        toggleDeploy(false);
        presenter.toSearch();
    }

    /**
     * Collapses the grid before starting BrowseGoodsActivity.
     */
    private void onFootClick() {
        PageStatTracker.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleDeploy(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Expanding runs the open animations and sets deployState to 1 every time it is called.
     * Collapsing acts only while the mask is shown, so a second collapse in a row changes nothing.
     */
    private static void toggleDeploy(boolean deploy) {
        if (deploy) {
            // 初始化动画
            animArrow.reset(); // 重置Animation,准备开始动画
            animArrow = AnimationUtils.loadAnimation(activity, R.anim.arrow_open);
            imageArrow.startAnimation(animArrow); // 启动Animation
            // 初始化动画
            linearMask.setVisibility(View.VISIBLE);
            animGrid = AnimationUtils.loadAnimation(activity, R.anim.grid_show);
            gridClassify.startAnimation(animGrid);
            textHint.setVisibility(View.VISIBLE);
            deployState = 1;
            // 展开分类时，隐藏分类选项卡面板
            relativeClassifyPanel.setVisibility(View.GONE);
        } else {
            if (linearMask.isShown()) {
                // 初始化动画
                animArrow.reset(); // 重置Animation,准备开始动画
                animArrow = AnimationUtils.loadAnimation(activity, R.anim.arrow_close);
                imageArrow.startAnimation(animArrow); // 启动Animation
                // 初始化动画
                animGrid = AnimationUtils.loadAnimation(activity, R.anim.grid_hide);
                gridClassify.startAnimation(animGrid);
                animGridOut = AnimationUtils.loadAnimation(activity, R.anim.grid_out);
                // The listener is attached after startAnimation. It hides the hint as the hide
                // animation starts and hides the mask only when it ends, so the grid stays on
                // screen while it animates out.
                animGrid.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        textHint.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewMask.setClickable(true);
                        linearMask.setVisibility(View.GONE);
                    }
                });
                // Set at once rather than when the animation ends, so a tap on the deploy button
                // during the hide animation is treated as collapsed.
                deployState = 0;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Replaces the static presenter, so reloadData and the static helpers use the presenter of the
     * latest instance.
     */
    @Override
    public void initPresenter() {
        presenter = new ClassifyPresenter(this);
    }

    /**
     * Kept empty; loading starts from initView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Page start is reported to both trackers, under the class's simple name plus a fixed
        // suffix.
        PageStatTracker.onPageStart(getClass().getSimpleName() + "_首页");
        StatisticsUtil.onPageStart(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The end of the page is reported only after the base fragment has set isPrepared.
        if (isPrepared) {
            PageStatTracker.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }


    @Override
    public MyGridView getGridView() {
        return gridClassify;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the root view, and ButterKnife then fills the annotated
        // fields from it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchDesc() {
        return tvTitleSearchDesc;
    }

    /**
     * Fragment在Activity中的回调
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * Relies on inflateContentView having filled the static views (viewPager, viewMask, linearMask) and
     * on presenter already being set.
     */
    @Override
    protected void initView() {
        // Inflates the tab strip into the bound tab frame without attaching it, then adds it.
        // tabLayout is found only after this.
        tab.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_index_tab, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.tabs);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        int width = DensityUtil.dp2px(28.0);
        tabLayout.setScrollOffset(-width);

        // The presenter steps run in this order after the static views and the presenter exist,
        // because they read views through the HomeFragmentViews getters.
        presenter.initSearchDesc();
        presenter.loadClassify();
        presenter.initFloatView();
        presenter.initErrorReload();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // Reset because deployState is static and may still be 1 from an earlier instance.
        deployState = 0;
        viewMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeploy(false);
            }
        });
        linearMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeploy(false);
            }
        });
        // The deploy button toggles: at 0 it re-wires the grid and expands, at 1 it collapses and
        // clears the pager's focusability.
        linearTodayDeploy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 初始化动画
                animArrow = AnimationUtils.loadAnimation(activity, R.anim.arrow_open);
                imageArrow.setAnimation(animArrow);
                if (deployState == 0) {
                    setupGridClick();
                    toggleDeploy(true);
                } else if (deployState == 1) {
                    toggleDeploy(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        // setOnPageChangeListener keeps a single listener, so a later call elsewhere on this pager
        // would drop the pick-label colour update.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0, the page that linear_tab_pick opens, gets the active
                // pick-label colour.
                if (position == 0) {
                    tv_tab_pick.setTextColor(
                            getActivity().getResources().getColor(R.color.tab_pick_text_active));
                } else {
                    tv_tab_pick.setTextColor(
                            getActivity().getResources().getColor(R.color.tab_pick_text_inactive));
                }
            }
        });
        linear_tab_pick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start before moving to page 0.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Fills the static view fields. initView and the static methods dereference them, so this must
     * run first.
     */
    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container. The root view is then used for every static
        // lookup below.
        rootView = inflater.inflate(R.layout.fragment_index_home,
                container, false);
        // Each result goes into a static field and overwrites the views of any earlier instance.
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewPager);
        linearMask = (LinearLayout) rootView.findViewById(R.id.linear_mask);
        imageArrow = (ImageView) rootView.findViewById(R.id.image_arrow);
        gridClassify = (MyGridView) rootView.findViewById(R.id.grid_classify);
        textHint = (TextView) rootView.findViewById(R.id.text_hint);
        viewMask = rootView.findViewById(R.id.view_mask);
        textFirstTab = (TextView) rootView.findViewById(R.id.text_first_tab);
        textSecondTab = (TextView) rootView.findViewById(R.id.text_second_tab);
        linearContainer = (LinearLayout) rootView.findViewById(R.id.linear_container);
        linearDeploy = (LinearLayout) rootView.findViewById(R.id.linear_deploy);
        relativeClassifyPanel = (RelativeLayout) rootView.findViewById(R.id.relative_classify_panel);
        linearTabBar = (LinearLayout) rootView.findViewById(R.id.linear_tab_bar);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Fragment getHostFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Unbinds only the annotated fields. The static views and presenter stay set. Storing "-1" as
     * the push cid makes a later pushToClassify fall back to page 0 unless some category has cid
     * -1.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        CategoryPrefs.setPushCid("-1");
        deployVisible = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    /**
     * Set in initView; null before it runs.
     */
    private CustomTabLayout tabLayout;

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    /**
     * These error-view fields are bound and cleared by the same binder as the fields above.
     */
    @Bind(R.id.image_error_reminder)
    ImageView       imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView        tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button          btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout    linearErrorReload;
    @Bind(R.id.view_cut_line_indicator)
    View            viewCutLineIndicator;

    /**
     * Only the search and footprint title views register this fragment as their click listener.
     * Any other id falls through to default and is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClick();
                break;
            case R.id.linear_title_foot:
                onFootClick();
                break;
            default:
                break;
        }
    }

}
