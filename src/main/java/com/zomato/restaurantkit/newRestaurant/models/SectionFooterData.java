/*
 * Holds every setting of a section footer row, all fixed at construction and read back through
 * plain getters. dataType tells the page which screen a tap opens, and textButtonSize selects the
 * button size. The two padding ints are passed on unchanged, with no range check in this class.
 */
package com.zomato.restaurantkit.newRestaurant.models;

/**
 * The footer row of a restaurant page section: a text button (its title and size type) that opens
 * what dataType names, with optional separators, right arrow, elevation and paddings.
 */
public class SectionFooterData extends BaseRestaurantData implements CustomRestaurantData {

    private final SectionFooterType dataType;
    private final String title;
    private final int textButtonSize;
    private final boolean showTopSeparator;
    private final boolean showBottomSeparator;
    private final boolean showRightArrow;
    private final boolean elevation;
    private final int topPadding;
    private final int bottomPadding;

    /**
     * Nine positional arguments, with five booleans in a row. Swapping two of them still compiles,
     * so keep the order: top separator, bottom separator, right arrow, elevation.
     */
    public SectionFooterData(SectionFooterType dataType, String title, int textButtonSize,
                             boolean showTopSeparator, boolean showBottomSeparator,
                             boolean showRightArrow, boolean elevation, int topPadding,
                             int bottomPadding) {
        this.dataType = dataType;
        this.title = title;
        this.textButtonSize = textButtonSize;
        this.showTopSeparator = showTopSeparator;
        this.showBottomSeparator = showBottomSeparator;
        this.showRightArrow = showRightArrow;
        this.elevation = elevation;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    public SectionFooterType getDataType() {
        return dataType;
    }

    public String getTitle() {
        return title;
    }

    public int getTextButtonSize() {
        return textButtonSize;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public boolean isShowRightArrow() {
        return showRightArrow;
    }

    /**
     * The elevation flag is read through hasElevation rather than an is-prefixed getter.
     */
    public boolean hasElevation() {
        return elevation;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    @Override
    public int getType() {
        // The view type is the same for every footer; dataType changes only what a tap opens, not
        // the layout.
        return TYPE_RESTAURANT_SECTION_FOOTER;
    }
}
