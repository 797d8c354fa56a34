/*
 * Recycler data for a details-layout row, built from a Builder that supplies only the title, the
 * description and the divider flag. The link text, button text and subtitle always start as null.
 * getType reports the fixed type 13 for this row.
 */
package com.zomato.ui.android.nitro.detailslayout;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class DetailsLayoutRvData extends CustomRecyclerViewData {
    public String buttonText;
    public String description;
    public String linkText;
    public boolean showDivider;
    public String subtitle;
    public String title;

    public DetailsLayoutRvData(Builder builder) {
        this.linkText = null;
        this.showDivider = builder.showDivider;
        this.title = builder.title;
        this.description = builder.description;
        this.buttonText = null;
        this.subtitle = null;
    }

    @Override
    public final int getType() {
        return 13;
    }

    public static final class Builder {
        public String description;
        public boolean showDivider;
        public String title;
    }
}
