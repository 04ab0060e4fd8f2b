/*
 * Pairs a long saving, which starts at 0, with a NormGoodsBean list that stays null until setList
 * runs; neither value is checked or derived.
 */
package com.quatenor.shoppingguide.page.index.home.bean;

import com.quatenor.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {


    private long saving;
    private List<NormGoodsBean> list;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
