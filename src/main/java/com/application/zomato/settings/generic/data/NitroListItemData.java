package com.application.zomato.settings.generic.data;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * One tappable row of a settings list page. itemType tells the page's listener which row was
 * tapped; the separators are drawn above (start) and below (end) the row.
 */
public class NitroListItemData extends CustomRecyclerViewData {

    public String title;
    public String subtitle;
    public int itemType;
    public boolean showStartSeparator = true;
    public boolean showEndSeparator = true;
    public boolean showSubtitle = true;

    public NitroListItemData(String title, String subtitle, int itemType) {
        this.title = title;
        this.subtitle = subtitle;
        this.itemType = itemType;
    }
}
