package com.quatenor.shoppingguide;

import com.quatenor.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;

/**
 * Starts the program: the stub server, then IndexActivity pointed at it; prints the text on
 * screen once the home page has loaded. Run it with -Dtest=IndexLauncher (see README).
 */
public class IndexLauncher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        final IndexActivity activity = startIndex();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("¥"));
        System.out.println(texts(activity.getWindow().getDecorView()));
    }
}
