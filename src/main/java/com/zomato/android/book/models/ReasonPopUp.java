/*
 * Describes a reason-picking pop-up read from JSON: heading and sub-heading, colours, button
 * labels, placeholder text for an "other" reason, and the list of Reason choices, plus three
 * on/off flags. Gson fills the fields by the keys in @SerializedName, or the full constructor sets
 * them directly. The flags are kept as Integer to match the numeric JSON form. Boolean setters
 * write 1 or 0, and boolean readers return true only for 1, so any other number, 0 included, reads
 * as false.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReasonPopUp implements Serializable {

    @Expose
    @SerializedName("heading")
    private String heading;

    /**
     * Null until JSON or setReasons supplies a list; an absent "reasons" key leaves it null rather
     * than empty, so callers must check before iterating.
     */
    @Expose
    @SerializedName("reasons")
    private List<Reason> reasons = null;

    @Expose
    @SerializedName("sub_heading")
    private String subHeading;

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
     * Encoded as 1 for true and 0 for false; read through isOptionsMandatory and written through
     * setOptionsMandatory.
     */
    @Expose
    @SerializedName("options_mandatory")
    private Integer optionsMandatory;

    @Expose
    @SerializedName("other_placeholder_text")
    private String otherPlaceholderText;

    @Expose
    @SerializedName("is_multiple")
    private Integer isMultiple;

    @Expose
    @SerializedName("should_show_popup")
    private Integer shouldShowPopup;

    @Expose
    @SerializedName("button_close_text")
    private String buttonCloseText;

    public String getBottomButtonColor() {
        return bottomButtonColor;
    }

    public String getBottomButtonText() {
        return bottomButtonText;
    }

    public String getButtonCloseText() {
        return buttonCloseText;
    }

    public String getHeading() {
        return heading;
    }

    public String getOtherPlaceholderText() {
        return otherPlaceholderText;
    }

    public String getReasonSelectedColor() {
        return reasonSelectedColor;
    }

    public List<Reason> getReasons() {
        return reasons;
    }

    public String getSubHeading() {
        return subHeading;
    }

    /**
     * Unboxes isMultiple and compares it with 1, so the field must hold a value from JSON, the
     * constructor or setIsMultiple before this is called. For example, 2 gives false.
     */
    public boolean isMultiple() {
        return isMultiple == 1;
    }

    public boolean isOptionsMandatory() {
        return optionsMandatory == 1;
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

    public void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * Stores 1 for true and 0 for false, the only two values the readers tell apart.
     */
    public void setIsMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple ? 1 : 0;
    }

    public void setOptionsMandatory(boolean optionsMandatory) {
        this.optionsMandatory = optionsMandatory ? 1 : 0;
    }

    public void setOtherPlaceholderText(String otherPlaceholderText) {
        this.otherPlaceholderText = otherPlaceholderText;
    }

    public void setReasonSelectedColor(String reasonSelectedColor) {
        this.reasonSelectedColor = reasonSelectedColor;
    }

    public void setReasons(List<Reason> reasons) {
        this.reasons = reasons;
    }

    public void setShouldShowPopup(boolean shouldShowPopup) {
        this.shouldShowPopup = shouldShowPopup ? 1 : 0;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    /**
     * Uses the same 1-means-true rule as isMultiple: after setShouldShowPopup(true) stores 1, this
     * returns true.
     */
    public boolean shouldShowPopup() {
        return shouldShowPopup == 1;
    }

    /**
     * Takes the flags as raw Integers, unlike the setters, so a caller can pass any number; only 1
     * later reads as true.
     */
    public ReasonPopUp(String heading, List<Reason> reasons, String subHeading, String reasonSelectedColor, String bottomButtonColor,
                       String bottomButtonText, Integer optionsMandatory, String otherPlaceholderText, Integer isMultiple,
                       Integer shouldShowPopup, String buttonCloseText) {
        this.heading = heading;
        this.reasons = reasons;
        this.subHeading = subHeading;
        this.reasonSelectedColor = reasonSelectedColor;
        this.bottomButtonColor = bottomButtonColor;
        this.bottomButtonText = bottomButtonText;
        this.optionsMandatory = optionsMandatory;
        this.otherPlaceholderText = otherPlaceholderText;
        this.isMultiple = isMultiple;
        this.shouldShowPopup = shouldShowPopup;
        this.buttonCloseText = buttonCloseText;
    }

    /**
     * Leaves every field null, so the flag readers need a value set before use.
     */
    public ReasonPopUp() {
    }
}
