/*
 * Robolectric tests of the 我的 tab of IndexActivity: a signed-in user's name and saving, rows that
 * start other pages, the login redirect when signed out, the update check and download, and the
 * title bar fading in as the page scrolls. personalTab can save a user through LoginChecker before
 * starting the index page, so the tab already sees that user on first show. tap clicks a view and
 * returns the intent that click started.
 */
package com.quatenor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1104114.R;
import com.google.gson.Gson;
import com.quatenor.shoppingguide.model.UserBean;
import com.quatenor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.quatenor.shoppingguide.page.index.aindex.IndexActivity;
import com.quatenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.quatenor.shoppingguide.page.personal.setting.UserSettingActivity;
import com.quatenor.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class IndexPersonalTest extends AppTestBase {

    private static IndexActivity personalTab(boolean loggedIn) {
        if (loggedIn) {
            // Gson's fromJson reads leniently, so the unquoted keys and single quotes here parse
            // into a UserBean.
            LoginChecker.saveUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                    "{account: 'demo', name: '小明', token: 't-demo'}", UserBean.class));
        }
        IndexActivity activity = startIndex();
        clickTab(activity, "我的");
        return activity;
    }

    /** Taps the view and returns the intent it started. */
    private static Intent tap(IndexActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap yields only what that
        // click started, or null if it started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(IndexActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInUserSeesNameAndSavingAndRowsStartTheirTargets() throws Exception {
        final IndexActivity activity = personalTab(true);
        waitFor(() -> text(activity, R.id.zb).equals("1550"));
        assertEquals("小明", text(activity, R.id.zc));
        // za, visible in the logged-out test, is gone for a signed-in user, and no login page is
        // started.
        assertEquals(View.GONE, activity.findViewById(R.id.za).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals("https://mapi.example/user/orders", tap(activity, R.id.qq).getDataString());
        assertEquals("https://mapi.example/help", tap(activity, R.id.oj).getDataString());
        assertEquals(BrowseGoodsActivity.class.getName(), tap(activity, R.id.oi).getComponent().getClassName());
        assertEquals(UserSettingActivity.class.getName(), tap(activity, R.id.oq).getComponent().getClassName());
        // The share row's intent carries an ACTION_SEND in EXTRA_INTENT, with the app link in its
        // text.
        Intent share = tap(activity, R.id.on).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://mapi.example/app"));

        // Back on this tab finishes the activity directly.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        activity.findViewById(R.id.oh).performClick();
        // Child 5 of index_tabs is selected after oh is clicked.
        assertTrue(((ViewGroup) activity.findViewById(R.id.index_tabs)).getChildAt(5).isSelected());
    }

    @Test
    public void loggedOutUserIsSentToTheLoginPageOnce() {
        IndexActivity activity = personalTab(false);
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.za).getVisibility());
        clickTab(activity, "首页");
        clickTab(activity, "我的");
        // Returning to the tab starts nothing, so the login redirect happens once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void updateChecksShowNewerVersionOrSayItIsTheNewest() throws Exception {
        final IndexActivity activity = personalTab(true);
        activity.findViewById(R.id.or).performClick();
        waitFor(() -> text(activity, R.id.zf).equals("2.0.0"));
        // Checking for updates with the server offering 2.0.0 fills zf and zd with the new version
        // and its notice.
        assertEquals("发现新版本", text(activity, R.id.zd));

        activity.findViewById(R.id.os).performClick();
        waitFor(() -> text(activity, R.id.z9).equals("正在下载 2.0.0"));
        assertTrue(activity.findViewById(R.id.ra).isShown());
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one DownloadManager request is queued for the download.
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // Raising the installed versionCode to 200 makes the next check report, by toast, that the
        // app is the newest version.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 200;
        activity.findViewById(R.id.or).performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void titleBarFadesInAsThePageScrolls() {
        IndexActivity activity = personalTab(true);
        ScrollView scroll = (ScrollView) activity.findViewById(R.id.ua);
        View title = activity.findViewById(R.id.op);
        scroll.scrollTo(0, 60);
        int alpha = ((ColorDrawable) title.getBackground()).getAlpha();
        // At a scroll of 60 the title's ColorDrawable is partly transparent; 400 makes it opaque
        // and 0 makes it transparent again, so the alpha follows the scroll and tops out at 255.
        assertTrue(alpha > 0 && alpha < 255);
        scroll.scrollTo(0, 400);
        assertEquals(255, ((ColorDrawable) title.getBackground()).getAlpha());
        scroll.scrollTo(0, 0);
        assertEquals(0, ((ColorDrawable) title.getBackground()).getAlpha());
    }
}
