/*
 * Builds a category page's view in code from the CategoryLevel2Base passed in the fragment's
 * arguments. newInstance stores the bean under "category", and onCreateView reads it back and
 * walks its items in list order into one vertical LinearLayout. Full-width items go straight onto
 * the page. Sub-class cells fill grid rows, and a new row starts only when there is none yet or
 * the current one already holds three cells.
 */
package com.quatenor.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.quatenor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.quatenor.shoppingguide.util.common.DensityUtil;

/**
 * One page of the category pager, showing its items by item_type: a title (4) and a banner (2)
 * across the page, then the sub-classes (1) three to a row. Images keep a plain placeholder.
 */
public class CategoryLevel2Fg extends Fragment {
    /**
     * Cells per grid row. It is both each row's weightSum and the count at which a new row starts.
     */
    private static final int COLUMNS = 3;

    public static CategoryLevel2Fg newInstance(CategoryLevel2Base categoryLevel2Base) {
        Bundle args = new Bundle();
        // The bean is stored as a Serializable, which is why CategoryLevel2Base implements
        // Serializable. onCreateView reads it back under the same "category" key.
        args.putSerializable("category", categoryLevel2Base);
        CategoryLevel2Fg fragment = new CategoryLevel2Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read with no null check, so the fragment has to be created through
        // newInstance.
        CategoryLevel2Base categoryLevel2Base = (CategoryLevel2Base) getArguments().getSerializable("category");
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        // Items show in list order. An item_type other than 4, 2 or 1 adds nothing to the page.
        for (CategoryLevel2 item : categoryLevel2Base.getCategoryLevel2()) {
            if (item.getItem_type() == 4) {
                TextView title = new TextView(getContext());
                title.setText(item.getTitle());
                title.setPadding(24, 24, 24, 24);
                page.addView(title);
            } else if (item.getItem_type() == 2) {
                // The banner spans the page width at a fixed 90dp height, converted to pixels by
                // DensityUtil.
                page.addView(placeholder(), new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(90.0)));
            } else if (item.getItem_type() == 1) {
                // row is kept from one sub-class item to the next, so cells fill the current row
                // until it holds COLUMNS. For example, seven consecutive sub-classes make rows of
                // 3, 3 and 1.
                if (row == null || row.getChildCount() == COLUMNS) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(COLUMNS);
                    page.addView(row);
                }
                // A zero width with weight 1, out of a weightSum of 3, gives each cell a third of
                // the row even when the row is not full, so a lone last cell stays a third wide.
                row.addView(subClassView(item), new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        return page;
    }

    /**
     * Builds one grid cell: a 48dp square placeholder icon above the item's title, centred, with
     * 16px padding above and below.
     */
    private View subClassView(CategoryLevel2 item) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        int iconSize = DensityUtil.dp2px(48.0);
        cell.addView(placeholder(), new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView name = new TextView(getContext());
        name.setText(item.getTitle());
        cell.addView(name);
        return cell;
    }

    /**
     * No image is loaded here. Every image slot is an ImageView filled with the divider colour.
     */
    private ImageView placeholder() {
        ImageView image = new ImageView(getContext());
        image.setBackgroundColor(getResources().getColor(R.color.divider));
        return image;
    }
}
