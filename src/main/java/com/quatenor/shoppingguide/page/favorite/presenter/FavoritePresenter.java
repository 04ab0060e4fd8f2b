package com.quatenor.shoppingguide.page.favorite.presenter;

/**
 * Loads the signed-in user's favorites and runs the page's manage mode.
 */
public interface FavoritePresenter {

    /** Sets up the list, the manage bar and the reload button. */
    void init();

    /** Loads the favorites: 70002 first load (with the loading layout), 70001 show and refresh. */
    void loadData(int type);
}
