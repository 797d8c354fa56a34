/*
 * Holds the display settings of one separator row as mutable fields filled by setters after
 * construction. It answers SpacingConfigurationHolder by reading each side from the stored
 * spacingConfiguration. Only the colour resource has a default; the other ints start at 0 and the
 * objects start null.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration;
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

/**
 * A separator row of a universal list. itemBackgroundColor is a colour resource; bgColorData, when
 * it resolves, is drawn over it. The paddings are pixel margins of the line, the side padding on
 * both sides. Spacing around the row comes from spacingConfiguration (Int.MIN_VALUE sides when
 * there is none).
 */
public class SeparatorItemData implements UniversalRvData, SpacingConfigurationHolder {

    /**
     * Defaults to the grey_200 resource, and only the one-argument constructor changes it, since
     * there is no setter.
     */
    private int itemBackgroundColor = R.color.sushi_grey_200;
    private ColorData bgColorData;
    private int separatorType;
    private int sidePadding;
    private int topPadding;
    private int bottomPadding;
    /**
     * May stay null; the four spacing getters then report Integer.MIN_VALUE instead of throwing.
     */
    private SpacingConfiguration spacingConfiguration;
    private String id;

    public SeparatorItemData() {
    }

    /**
     * Picks another colour resource at construction, and every other field keeps its zero or null
     * default.
     */
    public SeparatorItemData(int itemBackgroundColor) {
        this.itemBackgroundColor = itemBackgroundColor;
    }

    public int getItemBackgroundColor() {
        return itemBackgroundColor;
    }

    public ColorData getBgColorData() {
        return bgColorData;
    }

    public void setBgColorData(ColorData bgColorData) {
        this.bgColorData = bgColorData;
    }

    public int getSeparatorType() {
        return separatorType;
    }

    public void setSeparatorType(int separatorType) {
        this.separatorType = separatorType;
    }

    public int getSidePadding() {
        return sidePadding;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public SpacingConfiguration getSpacingConfiguration() {
        return spacingConfiguration;
    }

    public void setSpacingConfiguration(SpacingConfiguration spacingConfiguration) {
        this.spacingConfiguration = spacingConfiguration;
    }

    /**
     * The four side getters share one rule: with a configuration, its value for that side is
     * passed through unchanged, negative values included; without one, each side returns
     * Integer.MIN_VALUE.
     */
    @Override
    public int getTopSpacing() {
        return spacingConfiguration != null ? spacingConfiguration.getTopSpacing() : Integer.MIN_VALUE;
    }

    @Override
    public int getBottomSpacing() {
        return spacingConfiguration != null ? spacingConfiguration.getBottomSpacing() : Integer.MIN_VALUE;
    }

    @Override
    public int getRightSpacing() {
        return spacingConfiguration != null ? spacingConfiguration.getRightSpacing() : Integer.MIN_VALUE;
    }

    @Override
    public int getLeftSpacing() {
        return spacingConfiguration != null ? spacingConfiguration.getLeftSpacing() : Integer.MIN_VALUE;
    }
}
