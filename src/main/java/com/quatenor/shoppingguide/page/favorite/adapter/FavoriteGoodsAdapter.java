/*
 * Keeps the favorite list and the set of selected goods ids, and builds each row in code as a
 * check box followed by a text line. The presenter fills it with setData, toggles manage mode with
 * setManage and bulk-selects with select. Every selection change, from a check box or from select,
 * runs the callback given at construction; the presenter uses it to refresh its boxes and counts.
 * setData and setManage clear the selection without running the callback.
 */
package com.quatenor.shoppingguide.page.favorite.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenor.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the favorite goods, one line each (title, price, "已失效" once no longer valid). In manage
 * mode each line has a check box; the checked goods are the selection.
 */
public class FavoriteGoodsAdapter extends RecyclerView.Adapter<FavoriteGoodsAdapter.FavoriteHolder> {
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    /**
     * Selection is kept by id rather than by position, so it survives rebinding and row recycling;
     * duplicate ids count once.
     */
    private final Set<String> selected = new HashSet<>();
    private final Runnable onSelectionChanged;
    private boolean manage;

    public FavoriteGoodsAdapter(Runnable onSelectionChanged) {
        this.onSelectionChanged = onSelectionChanged;
    }

    public void setData(List<NormGoodsBean> list) {
        goodsList.clear();
        goodsList.addAll(list);
        selected.clear();
        notifyDataSetChanged();
    }

    public boolean isManage() {
        return manage;
    }

    public void setManage(boolean manage) {
        this.manage = manage;
        // Entering or leaving manage mode starts with nothing selected.
        selected.clear();
        notifyDataSetChanged();
    }

    /** The ids of all goods, or of the goods no longer valid only. */
    public Set<String> matching(boolean invalidOnly) {
        Set<String> ids = new HashSet<>();
        for (NormGoodsBean goods : goodsList) {
            // With invalidOnly false every goods matches. Example: goods A with valid 1 and B with
            // valid 0 give {A, B} for false and {B} for true.
            if (!invalidOnly || goods.getValid() == 0) {
                ids.add(goods.getId());
            }
        }
        return ids;
    }

    /** Selects exactly the matching goods, or nothing when select is false. */
    public void select(boolean invalidOnly, boolean select) {
        selected.clear();
        if (select) {
            selected.addAll(matching(invalidOnly));
        }
        notifyDataSetChanged();
        onSelectionChanged.run();
    }

    public Set<String> getSelected() {
        // Returns the live set, not a copy, so later check-box taps change what the caller holds.
        return selected;
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setPadding(24, 16, 24, 16);
        row.addView(new CheckBox(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        return new FavoriteHolder(row);
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, int position) {
        final NormGoodsBean goods = goodsList.get(position);
        holder.title.setText(goods.getTitle() + "  ¥" + goods.getPrice() + (goods.getValid() == 0 ? "  已失效" : ""));
        holder.check.setVisibility(manage ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked because a recycled holder still carries
        // the listener of the goods it showed before. Without this, setting the box would add or
        // remove that other goods' id.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(selected.contains(goods.getId()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selected.add(goods.getId());
                } else {
                    selected.remove(goods.getId());
                }
                onSelectionChanged.run();
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class FavoriteHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView title;

        /**
         * Relies on the child order from onCreateViewHolder: the check box at 0, the text at 1.
         */
        FavoriteHolder(LinearLayout itemView) {
            super(itemView);
            check = (CheckBox) itemView.getChildAt(0);
            title = (TextView) itemView.getChildAt(1);
        }
    }
}
