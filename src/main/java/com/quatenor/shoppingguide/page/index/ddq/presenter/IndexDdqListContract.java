package com.quatenor.shoppingguide.page.index.ddq.presenter;

/**
 * What a rush-buy list page asks of its presenter.
 */
public interface IndexDdqListContract {
    void setCurrentPosition(int position);

    void initList();

    void loadList(int type);
}
