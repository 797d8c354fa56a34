/*
 * Carries a page header's title and subtitle as a recycler row; both are fixed at construction.
 */
package com.library.zomato.ordering.deprecated.pageHeader;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class PageHeaderData extends CustomRecyclerViewData {
    private String title;
    private String subtitle;

    /**
     * Either text may be null. Type 0 matches PageHeaderViewHolder.TYPE_PAGE_HEADER.
     */
    public PageHeaderData(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        // Row type of the page header
        type = 0;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
