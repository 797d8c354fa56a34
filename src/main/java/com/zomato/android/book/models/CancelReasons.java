/*
 * Holds the server-sent content of a cancellation-reasons screen, mapped from JSON keys by Gson
 * annotations: heading texts, the list of Reason items, colors, button labels and three integer
 * flags. The flags are stored as raw ints. Boolean accessors read them back by testing for exactly
 * 1, while the setters and the full constructor accept the raw numbers. Being Serializable, an
 * instance can be passed whole between components.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CancelReasons implements Serializable {
    @Expose
    @SerializedName("heading")
    private String heading;
    @Expose
    @SerializedName("sub_heading")
    private String subHeading;
    /**
     * Starts as null, so if the JSON has no "reasons" key, getCancelReasonItems returns null
     * rather than an empty list.
     */
    @Expose
    @SerializedName("reasons")
    private List<Reason> cancelReasonItems = null;
    @Expose
    @SerializedName("reason_selected_color")
    private String reasonSelectedColor;
    @Expose
    @SerializedName("bottom_button_color")
    private String bottomButtonColor;
    @Expose
    @SerializedName("bottom_button_text")
    private String bottomButtonText;
    /**
     * Raw integer flag: isOptionsMandatory treats only the value 1 as true, so 0, 2 or -1 all read
     * as false.
     */
    @Expose
    @SerializedName("options_mandatory")
    private int optionsMandatory;
    @Expose
    @SerializedName("other_placeholder_text")
    private String otherPlaceholderText;
    @Expose
    @SerializedName("is_multiple")
    private int isMultiple;
    @Expose
    @SerializedName("should_show_popup")
    private int shouldShowPopup;
    @Expose
    @SerializedName("button_close_text")
    private String buttonCloseText;

    /**
     * Leaves every string and the list null and every flag 0, which the boolean accessors read as
     * false.
     */
    public CancelReasons() {
    }

    public String getBottomButtonColor() {
        return this.bottomButtonColor;
    }

    public String getBottomButtonText() {
        return this.bottomButtonText;
    }

    public String getButtonCloseText() {
        return this.buttonCloseText;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object too.
     */
    public List<Reason> getCancelReasonItems() {
        return this.cancelReasonItems;
    }

    public String getHeading() {
        return this.heading;
    }

    public String getOtherPlaceholderText() {
        return this.otherPlaceholderText;
    }

    public String getReasonSelectedColor() {
        return this.reasonSelectedColor;
    }

    public String getSubHeading() {
        return this.subHeading;
    }

    /**
     * Compares with 1 exactly; for example a stored isMultiple of 1 gives true and 2 gives false.
     */
    public boolean isMultiple() {
        return this.isMultiple == 1;
    }

    public boolean isOptionsMandatory() {
        return this.optionsMandatory == 1;
    }

    public void setBottomButtonColor(String bottomButtonColor) {
        this.bottomButtonColor = bottomButtonColor;
    }

    public void setBottomButtonText(String bottomButtonText) {
        this.bottomButtonText = bottomButtonText;
    }

    public void setButtonCloseText(String buttonCloseText) {
        this.buttonCloseText = buttonCloseText;
    }

    public void setCancelReasonItems(List<Reason> cancelReasonItems) {
        this.cancelReasonItems = cancelReasonItems;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * The argument must be non-null, because intValue() on a null Integer throws
     * NullPointerException; the same holds for setOptionsMandatory and setShouldShowPopup.
     */
    public void setIsMultiple(Integer isMultiple) {
        this.isMultiple = isMultiple.intValue();
    }

    public void setOptionsMandatory(Integer optionsMandatory) {
        this.optionsMandatory = optionsMandatory.intValue();
    }

    public void setOtherPlaceholderText(String otherPlaceholderText) {
        this.otherPlaceholderText = otherPlaceholderText;
    }

    public void setReasonSelectedColor(String reasonSelectedColor) {
        this.reasonSelectedColor = reasonSelectedColor;
    }

    public void setShouldShowPopup(Integer shouldShowPopup) {
        this.shouldShowPopup = shouldShowPopup.intValue();
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public boolean shouldShowPopup() {
        return this.shouldShowPopup == 1;
    }

    /**
     * Stores the flags as plain ints without checking them, so any value is kept as given and only
     * 1 later reads as true.
     */
    public CancelReasons(String heading, String subHeading, List<Reason> cancelReasonItems, String reasonSelectedColor, String bottomButtonColor, String bottomButtonText, int optionsMandatory, String otherPlaceholderText, int isMultiple, int shouldShowPopup, String buttonCloseText) {
        this.heading = heading;
        this.subHeading = subHeading;
        this.cancelReasonItems = cancelReasonItems;
        this.reasonSelectedColor = reasonSelectedColor;
        this.bottomButtonColor = bottomButtonColor;
        this.bottomButtonText = bottomButtonText;
        this.optionsMandatory = optionsMandatory;
        this.otherPlaceholderText = otherPlaceholderText;
        this.isMultiple = isMultiple;
        this.shouldShowPopup = shouldShowPopup;
        this.buttonCloseText = buttonCloseText;
    }
}
