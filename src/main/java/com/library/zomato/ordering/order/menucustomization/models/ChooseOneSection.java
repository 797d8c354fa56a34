package com.library.zomato.ordering.order.menucustomization.models;

import com.library.zomato.ordering.data.ZMenuGroup;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * A group where exactly one option is picked (type 3), shown as a radio group.
 */
public class ChooseOneSection extends CustomRecyclerViewData {
    public ZMenuGroup group;

    public ChooseOneSection(ZMenuGroup group) {
        super(3);
        this.group = group;
    }
}
