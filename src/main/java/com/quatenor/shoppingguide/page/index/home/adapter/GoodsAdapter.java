/*
 * Binds any list of ListedGoods to single TextView rows. onCreateViewHolder makes a padded
 * TextView, and onBindViewHolder writes the title and price. The caller's list is read directly,
 * so a caller that changes it, as IndexDdqListPresenter does, has to notify the adapter
 * afterwards.
 */
package com.quatenor.shoppingguide.page.index.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenor.shoppingguide.model.ListedGoods;

import java.util.List;

/**
 * Lists goods, one line each: the title and the price.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {
    /**
     * Held by reference, so the count and the bound rows follow the list's current contents.
     */
    private final List<? extends ListedGoods> goodsList;

    public GoodsAdapter(List<? extends ListedGoods> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(24, 16, 24, 16);
        return new GoodsHolder(text);
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        // The row text is the title, two spaces, ¥ and the price, for example "Mug  ¥9.9".
        ListedGoods goods = goodsList.get(position);
        ((TextView) holder.itemView).setText(goods.getTitle() + "  ¥" + goods.getPrice());
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        GoodsHolder(TextView itemView) {
            super(itemView);
        }
    }
}
