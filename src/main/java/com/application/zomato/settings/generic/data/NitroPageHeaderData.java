package com.application.zomato.settings.generic.data;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * The page title block at the top of a settings list page. An empty subtitle is not shown.
 */
public class NitroPageHeaderData extends CustomRecyclerViewData {

    public String title;
    public String subtitle;

    public NitroPageHeaderData(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
