/*
 * Robolectric tests of the 收藏 tab of IndexActivity and of UserLoginActivity's form. Most tests
 * sign in first through login, which builds the login page, types an account and a password and
 * clicks its button. favoritesOf then starts the index page, switches to 收藏 and waits for a price
 * sign in the list before handing the activity back. checkedLines reads each list row as a
 * CheckBox followed by a TextView, so several assertions depend on that row shape. Deletion is
 * checked twice: on screen, and by a direct signed request through ApiFactory.
 */
package com.quatenor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.network.ApiFactory;
import com.quatenor.shoppingguide.network.RequestSigner;
import com.quatenor.shoppingguide.page.index.aindex.IndexActivity;
import com.quatenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.quatenor.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class IndexFavoriteTest extends AppTestBase {

    /** Opens the login page, fills its fields and taps its button. */
    private static UserLoginActivity login(Intent intent, String account, String password) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        final UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.edit_account)).setText(account);
        ((EditText) page.findViewById(R.id.edit_password)).setText(password);
        // Returns right after the click; the login may complete later, which is why callers wait
        // on isFinishing.
        page.findViewById(R.id.btn_login).performClick();
        return page;
    }

    private static IndexActivity favoritesOf(String account) throws Exception {
        // Signing in before the index page starts means the 收藏 tab lists goods instead of sending
        // the user to the login page.
        waitFor(login(null, account, "pw")::isFinishing);
        final IndexActivity activity = startIndex();
        clickTab(activity, "收藏");
        // A price sign in the list text means at least one favorite row has been bound.
        waitFor(() -> texts(list(activity)).contains("¥"));
        // The page loads twice (70002, then 70001 on show); a late second reply clears the selection.
        Thread.sleep(300);
        // idle() after the sleep lets the late reply's updates land before the caller inspects the
        // list and its checked rows.
        idle();
        return activity;
    }

    private static View list(IndexActivity activity) {
        return activity.findViewById(R.id.vh);
    }

    /** The text of each checked line of the list. */
    private static String checkedLines(IndexActivity activity) {
        // Appends the text of each checked row plus a newline, so two checked rows give two lines
        // and none gives an empty string.
        StringBuilder out = new StringBuilder();
        ViewGroup list = (ViewGroup) list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Any child that is not a ViewGroup with a CheckBox at index 0 and a TextView at index
            // 1 throws a ClassCastException here.
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (((CheckBox) row.getChildAt(0)).isChecked()) {
                out.append(((TextView) row.getChildAt(1)).getText()).append('\n');
            }
        }
        return out.toString();
    }

    private static String text(IndexActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInUserSeesFavoritesAndDeletesAllOnServer() throws Exception {
        final IndexActivity activity = favoritesOf("lily");
        assertEquals("我的收藏", text(activity, R.id.xz));
        // lily has three favorites, and only the third is marked 已失效.
        assertEquals("休闲牛仔外套  ¥89.0\n手工牛轧糖  ¥9.9\n手机数据线  ¥9.9  已失效\n", texts(list(activity)));

        activity.findViewById(R.id.ws).performClick();
        assertTrue(activity.findViewById(R.id.lj).isShown());
        assertEquals("完成", text(activity, R.id.ws));
        // idle() follows the l9 click so that check changes posted to the main looper are applied
        // before they are read.
        activity.findViewById(R.id.l9).performClick();
        idle();
        assertTrue(((CheckBox) activity.findViewById(R.id.av)).isChecked());
        assertEquals("3", text(activity, R.id.wm));
        // Three favorites, all checked, give three lines, matching the 3 in wm.
        assertEquals(3, checkedLines(activity).split("\n").length);

        activity.findViewById(R.id.li).performClick();
        waitFor(() -> texts(list(activity)).isEmpty());
        assertEquals("0", text(activity, R.id.wm));
        // The server is asked directly for lily's first page with a signed request, so the test
        // proves the deletion reached the server and not just the list.
        assertTrue(ApiFactory.create("http://mapi.example/").requestFavorites(RequestSigner.signRoute(activity,
                "user/favorites", "token", "t-lily", "page", "1")).toBlocking().first().getData().isEmpty());
    }

    @Test
    public void loggedOutOpensLoginOnceShowsPanelThenSignInListsFavorites() throws Exception {
        // The controller is kept so the activity can be paused and resumed after login.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        final IndexActivity activity = controller.get();
        clickTab(activity, "收藏");
        // Opening 收藏 while logged out starts UserLoginActivity and shows o3.
        Intent loginIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        assertTrue(activity.findViewById(R.id.o3).isShown());
        clickTab(activity, "首页");
        clickTab(activity, "收藏");
        // Leaving the tab and coming back starts nothing, so the automatic redirect to login
        // happens once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.al).performClick();
        assertEquals(loginIntent.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());

        // The intent the index page sent is reused, so the login page starts with whatever it
        // carried.
        final UserLoginActivity page = login(loginIntent, "demo", "secret");
        waitFor(page::isFinishing);
        assertTrue(LoginChecker.isLoggedIn(activity));
        // Pausing and resuming is what makes the tab load again, now signed in as demo.
        controller.pause().resume();
        waitFor(() -> texts(list(activity)).contains("纯棉碎花连衣裙"));
        assertFalse(activity.findViewById(R.id.o3).isShown());
    }

    @Test
    public void emptyFieldIsRefusedWithMessage() throws Exception {
        // A non-empty account with an empty password is enough to be refused.
        UserLoginActivity page = login(null, "demo", "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertFalse(LoginChecker.isLoggedIn(page));
    }

    @Test
    public void selectInvalidPicksOnlyInvalidGoods() throws Exception {
        IndexActivity activity = favoritesOf("demo");
        activity.findViewById(R.id.ws).performClick();
        // demo has one item marked 已失效; nb checks just that one, so checkedLines holds one line
        // and wq reads 1, while av stays unchecked.
        activity.findViewById(R.id.nb).performClick();
        idle();
        assertEquals("夏季防晒衫  ¥9.9  已失效\n", checkedLines(activity));
        assertEquals("1", text(activity, R.id.wq));
        assertTrue(((CheckBox) activity.findViewById(R.id.aw)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.av)).isChecked());
    }

    @Test
    public void failedLoadShowsErrorWhoseButtonReloads() throws Exception {
        // Sign-in happens before breakServer, so the only load expected to fail is the favorites
        // one.
        waitFor(login(null, "demo", "pw")::isFinishing);
        breakServer();
        final IndexActivity activity = startIndex();
        clickTab(activity, "收藏");
        waitFor(() -> activity.findViewById(R.id.ly).isShown());
        mendServer();
        // After mendServer, clicking ag reloads and the list fills while ly hides again.
        activity.findViewById(R.id.ag).performClick();
        waitFor(() -> texts(list(activity)).contains("坚果零食大礼包"));
        assertFalse(activity.findViewById(R.id.ly).isShown());
    }
}
