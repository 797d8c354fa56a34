/*
 * Carries the title, subtitle, subtitle color, image URL and side padding for a page header row.
 * Every constructor chains into the no-argument one, which sets type to 0, so each instance starts
 * with type 0 before its other fields are filled in. Later setType calls go to the parent class.
 * The fields are plain values with getters and setters and no validation.
 */
package com.zomato.ui.android.nitro.pageheader;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

public class PageHeaderItem extends CustomRecyclerViewData implements RecyclerItem, UniversalRvData {

    /**
     * Zero means no color was chosen, and PageHeaderViewModel then falls back to the theme's
     * secondary text color.
     */
    public int subtitleColor;
    private int sidePadding;
    public String pageTitle;
    public String pageSubtitle;
    public String imageUrl;

    public PageHeaderItem(String pageTitle, String pageSubtitle, int subtitleColor) {
        // Chains through the two-argument and one-argument constructors, so type, title and
        // subtitle are all set before the color.
        this(pageTitle, pageSubtitle);
        this.subtitleColor = subtitleColor;
    }

    public PageHeaderItem() {
        this.type = 0;
    }

    public PageHeaderItem(String pageTitle, String pageSubtitle) {
        this(pageTitle);
        this.pageSubtitle = pageSubtitle;
    }

    public PageHeaderItem(String pageTitle) {
        this();
        this.pageTitle = pageTitle;
    }

    /**
     * Only forwards to the parent, so the type of 0 set by the constructor can be replaced.
     */
    @Override
    public void setType(int type) {
        super.setType(type);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public String getPageSubtitle() {
        return pageSubtitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public int getSidePadding() {
        return sidePadding;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPageSubtitle(String pageSubtitle) {
        this.pageSubtitle = pageSubtitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }

    public void setSubtitleColor(int subtitleColor) {
        this.subtitleColor = subtitleColor;
    }
}
