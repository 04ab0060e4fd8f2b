/*
 * Robolectric tests of the start screen's category tab (分类), run against the stub server's data.
 * They cover the tab row and the pager of category pages, the search bar's hot word, the reload
 * panel after a failed load, and a category whose name is empty. Each test starts IndexActivity,
 * opens the tab, and waits for the app's requests to return before checking text and visibility.
 * breakServer and mendServer switch the API address partway through a test, so loads fail and then
 * succeed.
 */
package com.quatenor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quatenor.shoppingguide.page.index.aindex.IndexActivity;
import com.quatenor.shoppingguide.page.index.home.presenter.ClassifyPresenter;

import org.junit.Test;

import java.util.ArrayList;

public class IndexCategoryTest extends AppTestBase {

    /**
     * Opens the tab and waits until the pager has three pages, one for each category; the third
     * category has an empty name. The extra idle lets the pages lay out.
     */
    private static ViewPager loadedPager(IndexActivity activity) throws Exception {
        clickTab(activity, "分类");
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.a3a);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        idle();
        return pager;
    }

    private static View tab(IndexActivity activity, int position) {
        // The tab row is the first child of the vl view, and position picks a tab within it.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.vl)).getChildAt(0)).getChildAt(position);
    }

    /** Taps the search bar and returns the hot word the search page was handed. */
    private static String searchWord(IndexActivity activity) {
        // The search page is started with the hot word in the intent_search_data_from extra. The
        // test reads the word back from the shadow's next started intent instead of opening that
        // page.
        activity.findViewById(R.id.ql).performClick();
        return ((Goods_Search_Hot_New) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("intent_search_data_from")).getName();
    }

    @Test
    public void categoryTabShowsServerCategoriesWhoseTabsAndPagesFollowEachOther() throws Exception {
        final IndexActivity activity = startIndex();
        // Waits until the search bar's text shows the first hot word before opening the category
        // tab.
        waitFor(() -> texts(activity.findViewById(R.id.tv_title_search_desc)).equals("连衣裙\n"));
        ViewPager pager = loadedPager(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.nv).getVisibility());
        // Only the two named categories produce text; the third tab's empty title adds no line.
        assertEquals("女装\n美食\n", texts(activity.findViewById(R.id.vl)));
        // Only the first two pages exist so far, since the pager builds pages next to the current
        // one. That is why the third page's 耳机 is absent.
        assertEquals("女装\n连衣裙\n外套\n美食\n坚果\n", texts(pager));
        // title, banner and one row of sub-classes; the second category has no banner
        assertEquals(3, ((ViewGroup) pager.getChildAt(0)).getChildCount());
        assertEquals(2, ((ViewGroup) pager.getChildAt(1)).getChildCount());
        assertTrue(tab(activity, 0).isSelected());

        // Tapping a tab moves the pager, and setting the pager directly moves the tab selection
        // back, so both directions are checked.
        tab(activity, 1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tab(activity, 1).isSelected());
        pager.setCurrentItem(0);
        assertTrue(tab(activity, 0).isSelected());
        assertFalse(tab(activity, 1).isSelected());

        assertEquals("连衣裙\n", texts(activity.findViewById(R.id.a1n)));
        assertEquals("连衣裙", searchWord(activity));
        // hotSearchList is static, so emptying it and reopening the tab makes the search bar fall
        // back to 搜索, both in its text and in the word it hands to the search page.
        ClassifyPresenter.hotSearchList = new ArrayList<>();
        clickTab(activity, "首页");
        clickTab(activity, "分类");
        assertEquals("搜索\n", texts(activity.findViewById(R.id.a1n)));
        assertEquals("搜索", searchWord(activity));

        // the page's key handler consumes every key but back, which leaves the app
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        // Back is sent as a down and then an up event, like a real key press, before the test
        // checks that the activity is finishing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void olderStartScreensReloadFillsItsOwnTabs() throws Exception {
        // The first screen's category load fails. A second screen then loads fully, and the first
        // screen's reload button must still fill the first screen's own tab row.
        breakServer();
        final IndexActivity first = startIndex();
        clickTab(first, "分类");
        waitFor(() -> first.findViewById(R.id.ly).getVisibility() == View.VISIBLE);
        mendServer();
        loadedPager(startIndex());
        first.findViewById(R.id.ag).performClick();
        waitFor(() -> texts(first.findViewById(R.id.vl)).equals("女装\n美食\n"));
    }

    @Test
    public void categoryWithAnEmptyNameStillGetsItsPage() throws Exception {
        IndexActivity activity = startIndex();
        ViewPager pager = loadedPager(activity);
        // The row holds three tabs even though only two show text, so the category with the empty
        // name still gets a tab.
        assertEquals(3, ((ViewGroup) tab(activity, 2).getParent()).getChildCount());
        pager.setCurrentItem(2);
        idle();
        assertTrue(tab(activity, 2).isSelected());
        // Expects the last child the pager added to be the third page, whose only text is its
        // sub-class.
        assertEquals("耳机\n", texts(pager.getChildAt(pager.getChildCount() - 1)));
    }

    @Test
    public void failedLoadShowsReloadPanelWhoseButtonLoadsAgain() throws Exception {
        // While the server is broken the ly reload panel appears and nv stays gone. After mending,
        // the ag button hides the panel at once, before any reply arrives, and the tab row then
        // fills.
        breakServer();
        final IndexActivity activity = startIndex();
        clickTab(activity, "分类");
        final View reload = activity.findViewById(R.id.ly);
        waitFor(() -> reload.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.nv).getVisibility());
        mendServer();
        activity.findViewById(R.id.ag).performClick();
        assertEquals(View.GONE, reload.getVisibility());
        waitFor(() -> texts(activity.findViewById(R.id.vl)).equals("女装\n美食\n"));
        // le is visible again after the successful reload.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.le).getVisibility());
    }
}
