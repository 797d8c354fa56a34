package com.library.zomato.ordering.order.menucustomization.models;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * Last row of the customisation list (type 5): an empty spacer.
 */
public class Footer extends CustomRecyclerViewData {

    public Footer() {
        super(5);
    }
}
