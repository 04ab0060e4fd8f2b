/*
 * Robolectric tests of the rush-buy tab (咚咚抢). They cover the rounds in the ddq_indicator row, one
 * list page per round in ddq_view_pager, pull to refresh, the retry panels after failed loads, and
 * how drags on a round's list interact with the collapsing app bar. The app bar checks read
 * IndexDdqNewFragment's static appBarLayout and appBarOffset. The page helper finds a round's list
 * fragment by its round label among the child fragments of the activity's second fragment.
 */
package com.quatenor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.page.index.aindex.IndexActivity;
import com.quatenor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.quatenor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;

import org.junit.Test;

import java.time.Duration;

public class IndexDdqTest extends AppTestBase {

    /**
     * Opens the tab and waits until the 10:00 round's page shows a price, which means its goods
     * have arrived.
     */
    private static IndexActivity rushBuyTab() throws Exception {
        IndexActivity activity = startIndex();
        clickTab(activity, "咚咚抢");
        waitFor(() -> texts(page(activity, "10:00")).contains("¥"));
        return activity;
    }

    /** The root view of the round's list page, once the pager made it. */
    private static View page(IndexActivity activity, String round) {
        // Treats the activity's second fragment as the rush-buy page and every one of its child
        // fragments as a round list.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments().get(1)
                .getChildFragmentManager().getFragments()) {
            if (((IndexDdqNewListFragment) fragment).getRushBuyRound().getRound_show().equals(round)) {
                return fragment.getView();
            }
        }
        // Returns an empty view that was never attached when no page matches, so a waitFor that
        // checks text sees empty text until the page exists.
        return new View(activity);
    }

    /**
     * The indicator's children are the round tabs in order, so position 1 is the 15:00 round.
     */
    private static void tapRound(IndexActivity activity, int position) {
        ((ViewGroup) activity.findViewById(R.id.ddq_indicator)).getChildAt(position).performClick();
        idle();
    }


    @Test
    public void rushBuyTabShowsRoundsEachRoundsGoodsAndRefreshReloads() throws Exception {
        IndexActivity activity = rushBuyTab();
        // Each round shows its time and status, and only the first round is already open.
        assertEquals("10:00\n已开抢\n15:00\n即将开抢\n20:00\n即将开抢\n", texts(activity.findViewById(R.id.ddq_indicator)));
        String goods = texts(activity.findViewById(R.id.ddq_view_pager));
        assertTrue(goods.contains("纯棉碎花连衣裙  ¥59.9\n坚果零食大礼包  ¥39.9\n"));
        // The earphones belong to a later round and must not appear before that round is chosen.
        assertFalse(goods.contains("无线蓝牙耳机"));

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(activity, "10:00").findViewById(R.id.ve);
        // A slow 200 px pull downward starts a refresh that ends when the reload returns, and the
        // round's goods must still be shown afterwards.
        drag(swipe, 100, 300);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(texts(page(activity, "10:00")).contains("纯棉碎花连衣裙"));

        // Tapping the second round loads its goods and marks its tab as selected.
        tapRound(activity, 1);
        waitFor(() -> texts(page(activity, "15:00")).contains("无线蓝牙耳机  ¥129.0"));
        assertTrue(((ViewGroup) activity.findViewById(R.id.ddq_indicator)).getChildAt(1).isSelected());
    }

    @Test
    public void emptyRoundShowsEmptyLayout() throws Exception {
        IndexActivity activity = rushBuyTab();
        tapRound(activity, 2);
        // The 20:00 round has no goods, so its t2 view shows while its ly panel stays gone.
        waitFor(() -> page(activity, "20:00").findViewById(R.id.t2).isShown());
        assertEquals(View.GONE, page(activity, "20:00").findViewById(R.id.ly).getVisibility());
    }

    @Test
    public void failedLoadsShowTheirRetryPanelsWhichLoadAgain() throws Exception {
        // A failed first load shows the tab-level ddq_retry panel. Once the server answers again,
        // its retry button loads the rounds.
        breakServer();
        IndexActivity activity = startIndex();
        clickTab(activity, "咚咚抢");
        waitFor(() -> activity.findViewById(R.id.ddq_retry).isShown());
        mendServer();
        activity.findViewById(R.id.ddq_btn_retry).performClick();
        waitFor(() -> texts(page(activity, "10:00")).contains("¥"));

        // A failure inside one round shows that page's own ly panel, and its ag button reloads
        // only that round.
        breakServer();
        tapRound(activity, 1);
        waitFor(() -> page(activity, "15:00").findViewById(R.id.ly).isShown());
        mendServer();
        page(activity, "15:00").findViewById(R.id.ag).performClick();
        waitFor(() -> texts(page(activity, "15:00")).contains("无线蓝牙耳机"));
        assertEquals(View.GONE, page(activity, "15:00").findViewById(R.id.ly).getVisibility());
    }

    @Test
    public void downwardDragWithAppBarCollapsedExpandsIt() throws Exception {
        IndexActivity activity = rushBuyTab();
        // Collapses the bar with no animation, and the short idle lets appBarOffset update.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(IndexDdqNewFragment.appBarOffset < 0);

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(activity, "10:00").findViewById(R.id.ve);
        // With the bar collapsed, the first downward drag only expands it and starts no refresh. A
        // second drag, made with the bar open, does refresh.
        drag(swipe, 100, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, IndexDdqNewFragment.appBarOffset);
        assertFalse(swipe.isRefreshing());
        drag(swipe, 100, 300);
        assertTrue(swipe.isRefreshing());
    }

    @Test
    public void upwardDragStartingBelowTheLastOneLeavesTheAppBarCollapsed() throws Exception {
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(rushBuyTab(), "10:00").findViewById(R.id.ve);
        // The first upward drag ends at y 100. The next drag starts lower, at 400, and still moves
        // up, so the collapsed bar must stay collapsed.
        drag(swipe, 300, 100);
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drag(swipe, 400, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(IndexDdqNewFragment.appBarOffset < 0);
    }

    @Test
    public void roundOpensAtItsFirstGoods() throws Exception {
        // Adds 28 more goods to the first round so its list is long; the list must still open at
        // its first item.
        JsonObject round = server.data().getAsJsonArray("rounds").get(0).getAsJsonObject();
        round.getAsJsonArray("goods").addAll(addGoods(28, 0));
        IndexActivity activity = rushBuyTab();
        assertTrue(texts(page(activity, "10:00")).startsWith("纯棉碎花连衣裙"));
    }

    @Test
    public void lateReplyAfterTheRoundsViewIsGoneIsDroppedAndTheRoundLoadsAgain() throws Exception {
        IndexActivity activity = rushBuyTab();
        // RxAndroid hands a throw in the reply to the thread's handler; this one fails the test.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError(e);
        });
        // The stub server answers only once it gets its data's lock: a slow server.
        synchronized (server.data()) {
            // While the lock is held the refresh reply cannot arrive, and the user moves two
            // rounds away, so the 10:00 page loses its view first.
            drag(page(activity, "10:00").findViewById(R.id.ve), 100, 300);
            tapRound(activity, 1);
            tapRound(activity, 2);
            // findViewById gives null here, which holds once the 10:00 page no longer has its
            // view.
            assertEquals(null, page(activity, "10:00").findViewById(R.id.ve));
        }
        // Leaving the lock lets the late reply through, and going back to the first round must
        // load its goods again.
        tapRound(activity, 0);
        waitFor(() -> texts(page(activity, "10:00")).contains("纯棉碎花连衣裙"));
        // Restores the thread's default handling so that this handler cannot fail later tests.
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }
}
