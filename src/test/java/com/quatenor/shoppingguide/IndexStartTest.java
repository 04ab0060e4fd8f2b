/*
 * Robolectric test that switching tabs on IndexActivity reports each page's start and end to
 * StatService, whose static calls list records them, and that keys go through the page being
 * shown.
 */
package com.quatenor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.baidu.mobstat.StatService;
import com.quatenor.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;

public class IndexStartTest extends AppTestBase {

    @Test
    public void tabSwitchFiresPageHooksAndBackKeyGoesThroughShownPage() throws Exception {
        IndexActivity activity = startIndex();
        // calls is static and shared, so it is cleared to make the expected list exact.
        StatService.calls.clear();
        clickTab(activity, "小编说");
        assertEquals("[start:小编说]", StatService.calls.toString());
        clickTab(activity, "首页");
        // Switching tabs ends the old page before the new one starts.
        assertEquals("[start:小编说, end:小编说, start:首页]", StatService.calls.toString());

        clickTab(activity, "九块九");
        // On 九块九 the menu key is consumed without finishing the activity, while a full back down
        // and up finishes it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
