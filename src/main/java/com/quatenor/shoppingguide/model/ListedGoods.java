package com.quatenor.shoppingguide.model;

/**
 * A goods item as a list line shows it: its title and its price.
 */
public interface ListedGoods {
    String getTitle();

    String getPrice();
}
