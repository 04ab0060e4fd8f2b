package com.quatenor.shoppingguide.page.index.personal.presenter;

/**
 * The personal page's work: user header, saving, row targets, sharing and update checks.
 */
public interface IndexPersonalPresenter {

    void initUserInfo();

    void onPageVisible();

    void loadPersonalData();

    void openTradePage(int type);

    void openPersonalItem(int type);

    void shareApp();

    void checkUpdateOld();

    void checkUpdatePro();
}
