package com.quatenor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;

public class IndexHomeTest extends AppTestBase {

    @Test
    public void homeShowsClassifyTabsAndGoods() throws Exception {
        final IndexActivity activity = startIndex();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && texts(activity.findViewById(R.id.tab)).contains("美食"));
        waitFor(() -> texts(pager).contains("纯棉碎花连衣裙"));
    }
}
