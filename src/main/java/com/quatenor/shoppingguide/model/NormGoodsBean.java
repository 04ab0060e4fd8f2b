package com.quatenor.shoppingguide.model;

/**
 * One goods item of a list; valid is 0 once the goods can no longer be bought.
 */
public class NormGoodsBean implements ListedGoods {
    private String id;
    private String title;
    private String price;
    private String coupon_value;
    private String image;
    private int valid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getImage() {
        return image;
    }

    public int getValid() {
        return valid;
    }
}
