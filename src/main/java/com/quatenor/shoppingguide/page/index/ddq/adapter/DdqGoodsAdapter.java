package com.quatenor.shoppingguide.page.index.ddq.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenor.shoppingguide.page.index.ddq.bean.DdqNewListBean;

import java.util.List;

/**
 * Lists a round's goods, one line each: the title and the price.
 */
public class DdqGoodsAdapter extends RecyclerView.Adapter<DdqGoodsAdapter.GoodsHolder> {
    private final List<DdqNewListBean> goodsList;

    public DdqGoodsAdapter(List<DdqNewListBean> goodsList) {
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
        DdqNewListBean goods = goodsList.get(position);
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
