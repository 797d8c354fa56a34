package com.zomato.ui.atomiclib.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;

/**
 * A rating as the server sends it: its value, the tag showing it (text, colour, size preset) and
 * a subtitle (e.g. the rating count). Java bean, so subclasses set fields through setTagSize(...)
 * etc. in their init blocks.
 */
public class RatingData implements Serializable {

    @SerializedName("value")
    @Expose
    private Double value;

    @SerializedName("tag_text")
    @Expose
    private TextData tagText;

    @SerializedName("tag_size")
    @Expose
    private String tagSize;

    @SerializedName("tag_color")
    @Expose
    private ColorData tagColorData;

    @SerializedName("subtitle")
    @Expose
    private TextData subtitle;

    @SerializedName("should_underline")
    @Expose
    private Boolean shouldUnderline;

    @Expose
    @SerializedName("star_color")
    private ColorData starColor;

    @Expose
    @SerializedName("default_color")
    private ColorData defaultColor;

    @Expose
    @SerializedName("star_unfilled_color")
    private ColorData starUnfilledColor;

    public ColorData getStarColor() {
        return starColor;
    }

    public ColorData getDefaultColor() {
        return defaultColor;
    }

    public ColorData getStarUnfilledColor() {
        return starUnfilledColor;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public TextData getTagText() {
        return tagText;
    }

    public void setTagText(TextData tagText) {
        this.tagText = tagText;
    }

    public String getTagSize() {
        return tagSize;
    }

    public void setTagSize(String tagSize) {
        this.tagSize = tagSize;
    }

    public ColorData getTagColorData() {
        return tagColorData;
    }

    public void setTagColorData(ColorData tagColorData) {
        this.tagColorData = tagColorData;
    }

    public TextData getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(TextData subtitle) {
        this.subtitle = subtitle;
    }

    public Boolean getShouldUnderline() {
        return shouldUnderline;
    }

    public void setShouldUnderline(Boolean shouldUnderline) {
        this.shouldUnderline = shouldUnderline;
    }

    /** Action run when the user rates (a review action carries the chosen rating). */
    @SerializedName("click_action")
    @Expose
    private ActionItemData clickAction;

    public ActionItemData getClickAction() {
        return clickAction;
    }
}
