/*
 * Gives FavoritePresenterImpl the favorite page's widgets and its activity. The presenter uses
 * them to wire clicks, fill the counts and switch panels without holding the layout itself.
 */
package com.quatenor.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The favorite page as its presenter sees it: the views it fills and the activity it runs in.
 */
public interface FavoriteView {

    /**
     * The presenter sets this box from the selection. A tap on the invalid row reads it to decide
     * whether to select or to clear.
     */
    CheckBox getCheckboxCollectInvalid();

    CheckBox getCheckboxCollectAll();

    TextView getTvCollectAllRemind();

    LinearLayout getLinearCollectManage();

    TextView getTvCollectManage();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearInvalidCbx();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllBase();

    LinearLayout getLinearAllCbx();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    LinearLayout getLinearCollectDelete();

    Button getBtnErrorReload();

    /**
     * Shown when loading fails or the reply carries no data; its button reloads as a first load.
     */
    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();

    LinearLayout getLinearNotLogin();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * Serves as the Context for signing, the login check, toasts and starting the login page.
     */
    Activity getCurrentActivity();
}
