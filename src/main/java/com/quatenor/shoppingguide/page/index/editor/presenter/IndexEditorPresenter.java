package com.quatenor.shoppingguide.page.index.editor.presenter;

/**
 * Loads the editor page into the editor-say page's web view.
 */
public interface IndexEditorPresenter {

    void init();

    void loadPage();

    void refresh();
}
