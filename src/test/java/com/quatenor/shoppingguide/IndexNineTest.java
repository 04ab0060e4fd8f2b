/*
 * Robolectric tests of the 九块九 tab, IndexNineNewFragment: navigation, tabs and goods from the
 * server, pull-to-refresh through the SwipeToLoadLayout ve, error reload, and how refresh depends
 * on the app bar's offset. loadedNine opens the tab and waits until 手机数据线 appears in the a3x
 * pager. The tests send raw touch events into ve, so whether a drag refreshes depends on ve's own
 * interception: it takes a downward drag only when no view under the finger can scroll up and no
 * child on the way is pushed above its parent's top. The static
 * IndexNineNewFragment.verticalOffset shows how far the app bar is collapsed: 0 expanded, negative
 * collapsed.
 */
package com.quatenor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Test;

public class IndexNineTest extends AppTestBase {

    private static View loadedNine() throws Exception {
        final View page = openTab(startIndex(), "九块九", IndexNineNewFragment.class);
        waitFor(() -> texts(page.findViewById(R.id.a3x)).contains("手机数据线"));
        return page;
    }

    /** A downward drag from the top of view. */
    private static void pullDown(View view) {
        // All three events share the down time t.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // The move goes 290 pixels down, from y 10 to 300, well past the touch slop, so ve
        // intercepts when its content is at the top.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        // The up lands at a larger y than the down, which is the condition for ve to start a
        // refresh while refresh is enabled.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void nineShowsServerNavigationTabsAndGoodsAndRefreshReloads() throws Exception {
        View page = loadedNine();
        assertEquals("9.9包邮\n今日上新\n", texts(page.findViewById(R.id.sx)));
        assertEquals("精选\n女装\n美食\n数码\n", texts(page.findViewById(R.id.bs)));
        final ViewPager pager = (ViewPager) page.findViewById(R.id.a3x);
        assertTrue(texts(pager).contains("手工牛轧糖  ¥9.9"));
        // 连衐裙 is a home page item; its absence shows this tab lists its own goods.
        assertFalse(texts(pager).contains("连衣裙"));

        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.ve);
        PagerAdapter before = pager.getAdapter();
        // Refresh is waited for because it is only turned on while the app bar is fully expanded,
        // as a later test checks.
        waitFor(swipe::isRefreshEnabled);
        pullDown(swipe);
        // ve sets refreshing itself on release; the test then expects it to clear, with a new
        // adapter and goods shown again.
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertNotSame(before, pager.getAdapter());
        waitFor(() -> texts(pager).contains("手机数据线"));
    }

    @Test
    public void olderStartScreensRefreshEndsOnItsOwnPage() throws Exception {
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) loadedNine().findViewById(R.id.ve);
        waitFor(swipe::isRefreshEnabled);
        // A second index page is opened before the first page's swipe layout is pulled; that first
        // refresh must still end.
        loadedNine();
        pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void failedLoadShowsErrorLayoutWhoseButtonReloads() throws Exception {
        breakServer();
        final View page = openTab(startIndex(), "九块九", IndexNineNewFragment.class);
        waitFor(() -> page.findViewById(R.id.ly).getVisibility() == View.VISIBLE);
        // nv is hidden while the error layout ly shows.
        assertEquals(View.GONE, page.findViewById(R.id.nv).getVisibility());
        mendServer();
        page.findViewById(R.id.ag).performClick();
        waitFor(() -> texts(page.findViewById(R.id.bs)).contains("数码"));
        assertEquals(View.GONE, page.findViewById(R.id.ly).getVisibility());
    }

    @Test
    public void refreshIsEnabledOnlyWhileTheAppBarIsFullyExpanded() throws Exception {
        View page = loadedNine();
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.ve);
        AppBarLayout appBar = (AppBarLayout) page.findViewById(R.id.x);
        waitFor(swipe::isRefreshEnabled);

        // Collapsing without animation turns verticalOffset negative and refresh off, so the same
        // pullDown that refreshed before now does nothing.
        appBar.setExpanded(false, false);
        waitFor(() -> !swipe.isRefreshEnabled());
        assertTrue(IndexNineNewFragment.verticalOffset < 0);
        pullDown(swipe);
        assertFalse(swipe.isRefreshing());

        // Expanding again brings the offset back to 0 and refresh back on.
        appBar.setExpanded(true, false);
        waitFor(swipe::isRefreshEnabled);
        assertEquals(0, IndexNineNewFragment.verticalOffset);
    }

    @Test
    public void downwardDragsScrollACollapsedListBackBeforeAnyRefresh() throws Exception {
        addGoods(20, 1);
        View page = loadedNine();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.ve);
        // The first child of the a3x pager is taken as its RecyclerView.
        RecyclerView list = (RecyclerView) ((ViewGroup) page.findViewById(R.id.a3x)).getChildAt(0);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        for (int i = 0; i < 6; i++) {
            // Six upward drags, from y 350 to 150, collapse the app bar and scroll the list past
            // position 10.
            drag(swipe, 350, 150);
        }
        assertTrue(IndexNineNewFragment.verticalOffset < 0 && manager.findFirstVisibleItemPosition() > 10);
        // Each downward drag must not refresh while the list can still scroll up or the bar sits
        // above its parent's top; the loop stops once the offset is 0 or after 20 drags.
        for (int i = 0; i < 20 && IndexNineNewFragment.verticalOffset < 0; i++) {
            drag(swipe, 150, 350);
            assertFalse(swipe.isRefreshing());
        }
        // Together these show that downward drags bring back both the list's first item and the
        // fully expanded bar.
        assertEquals(0, manager.findFirstVisibleItemPosition());
        assertEquals(0, IndexNineNewFragment.verticalOffset);
    }
}
