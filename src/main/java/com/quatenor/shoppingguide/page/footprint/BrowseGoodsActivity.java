/*
 * Shows a single text view holding the page title as its whole content, with no layout file or
 * data behind it.
 */
package com.quatenor.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The footprint page: a plain page with its title.
 */
public class BrowseGoodsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("我的足迹");
        setContentView(title);
    }
}
