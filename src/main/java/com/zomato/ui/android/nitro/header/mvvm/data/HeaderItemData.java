/*
 * Holds the data for one header row in a recycler list: title, subtitle, action text, image URL,
 * separator flag, country id, bottom margin, side padding, and a type and identifier. getType
 * returns the public type field. equals and hashCode use the same ten fields, so two items with
 * equal content both match and hash alike.
 */
package com.zomato.ui.android.nitro.header.mvvm.data;

import com.application.zomato.R;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ResourceHelper;

public class HeaderItemData implements RecyclerItem {

    private String title;
    private String subTitle;
    private String actionText;
    private String imageUrl;
    private boolean showSeparator;
    private int countryId;
    /**
     * Read from a dimension resource each time an instance is created, so every constructor, the
     * empty one included, starts from that margin until setMarginBottom replaces it.
     */
    private int marginBottom = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_8);
    public int type;
    public int identifier;

    /**
     * Defaults to 0; unlike marginBottom it has no resource default.
     */
    private float sidePadding;

    public HeaderItemData() {
    }

    /**
     * Only the type is set; the text fields stay null, and countryId, identifier and sidePadding
     * stay 0.
     */
    public HeaderItemData(int type) {
        this.type = type;
    }

    /**
     * Leaves type, identifier and countryId at 0 and imageUrl null.
     */
    public HeaderItemData(String title, String subTitle, String actionText, boolean showSeparator) {
        this.title = title;
        this.subTitle = subTitle;
        this.actionText = actionText;
        this.showSeparator = showSeparator;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getActionText() {
        return actionText;
    }

    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public float getSidePadding() {
        return sidePadding;
    }

    public void setSidePadding(float sidePadding) {
        this.sidePadding = sidePadding;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * HeaderItemData, even when the fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HeaderItemData that = (HeaderItemData) o;

        if (showSeparator != that.showSeparator) return false;
        if (countryId != that.countryId) return false;
        if (type != that.type) return false;
        if (identifier != that.identifier) return false;
        // Float.compare tells 0.0f from -0.0f and treats NaN as equal to NaN, so side paddings of
        // 0.0f and -0.0f make two items unequal.
        if (Float.compare(that.sidePadding, sidePadding) != 0) return false;
        if (marginBottom != that.marginBottom) return false;
        // Null-safe string checks: two null titles match, but a null title and an empty title do
        // not.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null)
            return false;
        if (actionText != null ? !actionText.equals(that.actionText) : that.actionText != null)
            return false;
        return imageUrl != null ? imageUrl.equals(that.imageUrl) : that.imageUrl == null;

    }

    /**
     * Folds in the same fields equals checks, using the multiplier 31, with a null string adding 0
     * and a true flag adding 1. For example, an item whose title hashes to h starts at h, and each
     * later step multiplies by 31 and adds the next field.
     */
    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (actionText != null ? actionText.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (showSeparator ? 1 : 0);
        result = 31 * result + countryId;
        result = 31 * result + marginBottom;
        result = 31 * result + type;
        result = 31 * result + identifier;
        // floatToIntBits gives 0.0f and -0.0f different bits, which matches how equals separates
        // them.
        result = 31 * result + Float.floatToIntBits(sidePadding);
        return result;
    }
}
