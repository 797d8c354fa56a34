/*
 * Recycler row of view type 0 for one saved address, with selected, divider and expanded flags.
 * Its action list and button are read from the address on every call rather than kept in the row.
 */
package com.library.zomato.ordering.order.address.ui.items;

import com.library.zomato.ordering.data.UserAddress;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import java.util.List;

public class UserAddressItem extends CustomRecyclerViewData {
    public boolean isSelected;
    public UserAddress userAddress;
    public boolean showDivider;
    public boolean isExpanded;
    public UserAddressItem(UserAddress userAddress, boolean isSelected, boolean showDivider) {
        this.userAddress = userAddress;
        this.type = 0;
        this.isSelected = isSelected;
        // Each row starts collapsed; the constructor takes no expanded flag.
        this.isExpanded = false;
        this.showDivider = showDivider;
    }

    public final List<ButtonData> getActions() {
        // Needs a non-null address; with a null one this call throws NullPointerException.
        return userAddress.getActionsList();
    }

    public final ButtonData getButtonData() {
        return userAddress.getButtonData();
    }

    /** The data the row's bottom button acts on: its button, read again at each tap. */
    public final ButtonData currentData() {
        return getButtonData();
    }
}
