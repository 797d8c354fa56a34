package com.library.zomato.ordering.order.menucustomization.models;

import com.library.zomato.ordering.data.ZMenuGroup;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * A group where several options may be picked within its min and max (type 4), shown as
 * checkboxes.
 */
public class ChooseManySection extends CustomRecyclerViewData {
    public ZMenuGroup group;

    public ChooseManySection(ZMenuGroup group) {
        super(4);
        this.group = group;
    }
}
