/*
 * Data-free recycler row marked with view type 4.
 */
package com.library.zomato.ordering.order.address.ui.items;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class UserAddressSeparatorItem extends CustomRecyclerViewData {

    public UserAddressSeparatorItem() {
        this.type = 4;
    }
}
