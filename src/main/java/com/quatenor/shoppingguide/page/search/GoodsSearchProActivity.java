/*
 * Reads the hot-word object that ClassifyPresenter.toSearch puts in the intent and shows its name
 * as the page's only view. With no extra, the text is empty.
 */
package com.quatenor.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.quatenor.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The search page; it shows the hot word it was handed under "intent_search_data_from".
 */
public class GoodsSearchProActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Goods_Search_Hot_New searchHot =
                (Goods_Search_Hot_New) getIntent().getSerializableExtra("intent_search_data_from");
        TextView searchText = new TextView(this);
        searchText.setText(searchHot == null ? "" : searchHot.getName());
        setContentView(searchText);
    }
}
