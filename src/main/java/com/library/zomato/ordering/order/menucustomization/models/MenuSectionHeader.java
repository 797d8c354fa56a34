package com.library.zomato.ordering.order.menucustomization.models;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * Header of one customisation group (type 2): the group label and its choice rule as subtitle.
 */
public class MenuSectionHeader extends CustomRecyclerViewData {
    public String title;
    public String subtitle;

    public MenuSectionHeader(String title, String subtitle) {
        super(2);
        this.title = title;
        this.subtitle = subtitle;
    }
}
