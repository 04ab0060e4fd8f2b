/*
 * Robolectric tests of the home page of IndexActivity: classify tabs, goods in the viewPager, the
 * search hint, the float view, the classify grid with its mask, error reload and a pushed classify
 * id. loadedIndex starts the index page and waits until the pager has an adapter and a price sign
 * in its text, so the tests that use it start from a loaded page. Two tests send push_cid through
 * an intent, once to a running activity with newIntent and once at creation, and then read the
 * pager's current item to see which page was picked.
 */
package com.quatenor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.model.db.Today_Classify;
import com.quatenor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.quatenor.shoppingguide.page.index.aindex.IndexActivity;
import com.quatenor.shoppingguide.page.index.home.IndexHomeFragment;
import com.quatenor.shoppingguide.page.index.home.presenter.ClassifyPresenter;
import com.quatenor.shoppingguide.page.search.GoodsSearchProActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class IndexHomeTest extends AppTestBase {

    private static IndexActivity loadedIndex() throws Exception {
        final IndexActivity activity = startIndex();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // The adapter check comes first, and the price sign shows that goods rows are bound, not
        // just empty pages.
        waitFor(() -> pager.getAdapter() != null && texts(pager).contains("¥"));
        return activity;
    }

    @Test
    public void homeShowsServerClassifyTabsGoodsHotWordAndFloatView() throws Exception {
        final IndexActivity activity = loadedIndex();
        // The float view is waited for, not asserted at once, as it may become visible after the
        // goods load.
        waitFor(() -> activity.findViewById(R.id.dragFloatView).getVisibility() == View.VISIBLE);
        // Three tabs in this order; in each expected string from texts, every text is followed by
        // a newline.
        assertEquals("女装\n美食\n数码\n", texts(activity.findViewById(R.id.tab)));
        assertTrue(texts(activity.findViewById(R.id.viewPager)).contains("纯棉碎花连衣裙  ¥59.9"));
        // The search hint may settle after the goods, so it is waited for.
        waitFor(() -> texts(activity.findViewById(R.id.tv_title_search_desc)).equals("连衣裙\n"));

        activity.findViewById(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.dragFloatView).getVisibility());
    }

    @Test
    public void searchBarAndFootprintOpenTheirPages() throws Exception {
        IndexActivity activity = loadedIndex();
        activity.findViewById(R.id.linear_title_search_bac).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        // The search page is built from the exact intent the home search bar sent, and its only
        // text is 连衣裙, the word shown in the home search bar.
        GoodsSearchProActivity searchPage = Robolectric.buildActivity(GoodsSearchProActivity.class, search).setup().get();
        assertEquals("连衣裙\n", texts(searchPage.getWindow().getDecorView()));

        activity.findViewById(R.id.linear_title_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadShowsErrorPanelWhoseButtonReloads() throws Exception {
        breakServer();
        final IndexActivity activity = startIndex();
        // After breakServer the home load fails and linear_error_reload becomes visible.
        waitFor(() -> activity.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        mendServer();
        activity.findViewById(R.id.btn_error_reload).performClick();
        // The 数码 tab, the third one, appearing shows that the reload after mendServer went
        // through.
        waitFor(() -> texts(activity.findViewById(R.id.tab)).contains("数码"));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_error_reload).getVisibility());
    }

    @Test
    public void deployGridPicksClassifyAndClosesByMaskOrBackKey() throws Exception {
        final IndexActivity activity = loadedIndex();
        final View mask = activity.findViewById(R.id.linear_mask);
        GridView grid = (GridView) activity.findViewById(R.id.grid_classify);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(mask.isShown());
        // The grid has one cell per classify tab: 3.
        assertEquals(3, grid.getAdapter().getCount());
        // Clicking cell 2 moves the pager to item 2; the mask then hides, which the test waits
        // for.
        grid.performItemClick(grid, 2, 2);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> !mask.isShown());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        // A tap on view_mask closes the grid as well.
        activity.findViewById(R.id.view_mask).performClick();
        waitFor(() -> !mask.isShown());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        // With the grid open, back is consumed by onKeyDown and only closes the mask, so the
        // activity is not finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitFor(() -> !mask.isShown());
        assertFalse(activity.isFinishing());
        // With the grid closed, a full back down and up through dispatchKeyEvent finishes the
        // activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushedCidIsMatchedAsTextAndTheLastMatchWins() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        final ViewPager pager = (ViewPager) controller.get().findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        List<Today_Classify> classifyList = new ArrayList<>();
        for (int cid : new int[]{2, 12, 12}) {
            Today_Classify classify = new Today_Classify();
            classify.setCid(cid);
            classifyList.add(classify);
        }
        // The static classify list is replaced after the pager exists, with cids 2, 12 and 12.
        ClassifyPresenter.todayClassifyList = classifyList;
        // The push_cid 12 is a String and matches entries 1 and 2; the pager lands on 2, so the
        // last match wins.
        controller.newIntent(new Intent().putExtra("push_cid", "12"));
        assertEquals(2, pager.getCurrentItem());
        assertFalse(IndexActivity.isEnterFinished);
    }

    @Test
    public void pushedCidAtStartIsAppliedOnceTheClassifyPagesShow() throws Exception {
        // push_cid 3 is given at creation, before the classify pages exist.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class,
                new Intent().putExtra("push_cid", "3")).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        waitFor(() -> texts(pager).contains("无线蓝牙耳机"));
        // Once the pages show, the pushed cid has taken the pager to item 2.
        assertEquals(2, pager.getCurrentItem());
        final PagerAdapter before = pager.getAdapter();
        IndexHomeFragment.reloadData();
        waitFor(() -> pager.getAdapter() != before);
        // After reloadData swaps the adapter, the pager is back at item 0, so the pushed cid is
        // not applied again.
        assertEquals(0, pager.getCurrentItem());
    }
}
