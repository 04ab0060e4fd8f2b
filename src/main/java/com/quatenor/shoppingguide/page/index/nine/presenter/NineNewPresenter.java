package com.quatenor.shoppingguide.page.index.nine.presenter;

/**
 * Loads the nine page: loadData(70002) is the first load, refresh reloads it.
 */
public interface NineNewPresenter {
    void loadData(int type);

    void refresh();
}
