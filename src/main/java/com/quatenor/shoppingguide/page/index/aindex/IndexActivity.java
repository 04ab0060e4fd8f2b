/*
 * Builds the bottom tab bar and the page list in step, so a tab's index is also its page's index
 * and its child index in the bar. showTab swaps pages with hide and show, which keeps each page's
 * fragment and state once it has been added. The shown index is kept in current, which onKeyDown
 * uses to pick a key handler. A push extra is saved in CategoryPrefs and applied at once when the
 * home pager is ready.
 */
package com.quatenor.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.common.prefs.CategoryPrefs;
import com.quatenor.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.quatenor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.quatenor.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.quatenor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.quatenor.shoppingguide.page.index.home.IndexHomeFragment;
import com.quatenor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.quatenor.shoppingguide.page.index.personal.IndexPersonalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: a bottom tab for each index page. A tab shows its page and hides the one
 * shown before; the back key goes through the shown page's key handler first. An intent with
 * "push_cid" moves the home pager to that category.
 */
public class IndexActivity extends AppCompatActivity {
    /** Set when a push may be applied; IndexHomeFragment.pushToClassify clears it. */
    public static boolean isEnterFinished = false;
    private final List<Fragment> pages = new ArrayList<>();
    /**
     * This is -1 until the first showTab, so that call hides nothing. onCreate shows tab 0, so
     * onKeyDown later finds a valid index.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Must run before any page or push reads CategoryPrefs, whose SharedPreferences stays null
        // until init.
        CategoryPrefs.init(this);
        addTab("首页", IndexHomeFragment.newInstance("home"));
        addTab("分类", IndexCategoryPro1Fg.newInstance());
        addTab("咚咚抢", new IndexDdqNewFragment());
        addTab("九块九", IndexNineNewFragment.newInstance("nine"));
        addTab("小编说", new IndexEditorSayFragment());
        addTab("收藏", IndexCollectFragment.newInstance("favorite"));
        addTab("我的", IndexPersonalFragment.newInstance("personal"));
        showTab(0);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has added the pages, so a launch intent's push meets an existing tab
        // set.
        handlePush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the running activity gets the same push handling as the launch
        // intent.
        handlePush(intent);
    }

    private void handlePush(Intent intent) {
        String cid = intent.getStringExtra("push_cid");
        if (cid != null) {
            CategoryPrefs.setPushCid(cid);
            isEnterFinished = true;
            // Before the classify pages are set up, ClassifyPresenter applies the push once they are.
            if (IndexHomeFragment.viewPager.getAdapter() != null) {
                IndexHomeFragment.pushToClassify();
            }
        }
    }

    private void addTab(String name, Fragment page) {
        // Taken before the page is added, so the first tab gets 0 and each click shows its own
        // page.
        final int position = pages.size();
        pages.add(page);
        TextView tab = new TextView(this);
        tab.setText(name);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(position);
            }
        });
        ((LinearLayout) findViewById(R.id.index_tabs)).addView(tab,
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Shows the page at position, adding it on its first show, and hides the page shown before. */
    public void showTab(int position) {
        if (position == current) {
            return;
        }
        // commitNow applies the change at once, so the pages and the tab states below agree before
        // current is updated.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages.get(current));
        }
        Fragment page = pages.get(position);
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.index_content, page);
        }
        transaction.commitNow();
        LinearLayout tabs = (LinearLayout) findViewById(R.id.index_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Marks only the chosen tab as selected and clears the rest.
            tabs.getChildAt(i).setSelected(i == position);
        }
        current = position;
    }

    /** Shows the tab with that name, if there is one. */
    public void showTab(String name) {
        LinearLayout tabs = (LinearLayout) findViewById(R.id.index_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Names are matched exactly against the tab text; if none matches, nothing changes.
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(name)) {
                showTab(i);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the home, category, nine and personal pages see the key first. A true result skips
        // the activity's own handling; other pages go straight to super.
        Fragment page = pages.get(current);
        boolean consumed = false;
        if (page instanceof IndexHomeFragment) {
            consumed = IndexHomeFragment.handleKeyBack(keyCode, event);
        } else if (page instanceof IndexCategoryPro1Fg) {
            consumed = IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
        } else if (page instanceof IndexNineNewFragment) {
            consumed = IndexNineNewFragment.isNotBackKey(keyCode, event);
        } else if (page instanceof IndexPersonalFragment) {
            consumed = IndexPersonalFragment.isNotBackKey(keyCode, event);
        }
        return consumed || super.onKeyDown(keyCode, event);
    }
}
