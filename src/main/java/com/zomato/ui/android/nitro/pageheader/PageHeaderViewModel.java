/*
 * Copies a PageHeaderItem into observable title, subtitle, subtitle color and image URL fields for
 * a page header. bindItem does the copy. setItem casts the incoming object, binds it and calls
 * notifyChange so all bound views refresh, while the constructor that takes an item binds without
 * notifying. The three-string constructor sets the text fields directly and keeps the theme's
 * default color.
 */
package com.zomato.ui.android.nitro.pageheader;

import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public class PageHeaderViewModel extends RecyclerItemViewModel {

    public String title;
    public String subtitle;
    /**
     * Theme secondary text color by default. bindItem replaces it with the item's color, or keeps
     * the theme default if the item never set one.
     */
    public int subtitleColor = ResourceHelper.getStyledColor(android.R.attr.textColorSecondary);
    public String imageUrl;
    public View.OnClickListener clickListener;

    public PageHeaderViewModel(PageHeaderItem pageHeaderItem) {
        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
        bindItem(pageHeaderItem);
    }

    public final void bindItem(PageHeaderItem pageHeaderItem) {
        this.title = pageHeaderItem.getPageTitle();
        this.subtitle = pageHeaderItem.getPageSubtitle();
        this.imageUrl = pageHeaderItem.getImageUrl();
        int itemSubtitleColor = pageHeaderItem.getSubtitleColor();
        // A color of 0 counts as unset: an item built with the two-argument constructor has color
        // 0, so it gets the theme's secondary text color.
        this.subtitleColor = itemSubtitleColor != 0 ? itemSubtitleColor
                : ResourceHelper.getStyledColor(android.R.attr.textColorSecondary);
        pageHeaderItem.getSidePadding();
    }

    @Override
    final public void setItem(Object item) {
        // A non-PageHeaderItem argument throws ClassCastException, and a null one fails inside
        // bindItem when it reads the title.
        bindItem((PageHeaderItem) item);
        notifyChange();
    }

    public PageHeaderViewModel() {
        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
    }

    public PageHeaderViewModel(String title, String subtitle, String imageUrl) {
        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }
}
