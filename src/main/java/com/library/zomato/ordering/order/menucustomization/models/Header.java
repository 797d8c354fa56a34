package com.library.zomato.ordering.order.menucustomization.models;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * Top row of the customisation list (type 1): the name of the item being customised.
 */
public class Header extends CustomRecyclerViewData {
    public String title;

    public Header(String title) {
        super(1);
        this.title = title;
    }
}
