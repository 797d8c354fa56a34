/*
 * Holds the settings for a tip section that Gson reads from JSON: header and title texts, preset
 * tip amounts and pill buttons, a default amount, currency display, a clear button, a save-tip
 * checkbox, a popup and tracking data. Each field is filled from the key in its @SerializedName,
 * and a key missing from the JSON leaves the field at its initial value. The getters and setters
 * only read and write fields, with no checks and no derived values. The one exception is the
 * boxing and unboxing around invalidMethod.
 */
package com.library.zomato.ordering.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData;
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1.SaveTipCheckBox;

import java.util.List;

public class RunnrTip {

    @Expose
    @SerializedName("clear_button")
    private ButtonData clearButton;
    @Expose
    @SerializedName("currency")
    private Currency currency;
    /**
     * This is a primitive int, so a payload without default_tip_amount leaves it at 0 rather than
     * null.
     */
    @Expose
    @SerializedName("default_tip_amount")
    private int defaultTipAmount;
    @Expose
    @SerializedName("header_sub_title")
    private String headerSubTitle;
    @Expose
    @SerializedName("header_title")
    private String headerTitle;
    /**
     * The JSON key is tip_image, but the getter is getImage. The field has no setter.
     */
    @Expose
    @SerializedName("tip_image")
    private String image;
    /**
     * Stored as an int but exposed as Integer by its getter and setter. Because of this the getter
     * never returns null, and a missing key reads back as 0.
     */
    @Expose
    @SerializedName("invalid_method")
    private int invalidMethod;
    @Expose
    @SerializedName("save_tip_checkbox")
    private SaveTipCheckBox saveTipCheckBox;
    @Expose
    @SerializedName("sub_title")
    private String subTitle;
    @Expose
    @SerializedName("subtitle1_obj")
    private TextData subtitle1;
    @Expose
    @SerializedName("subtitle2_obj")
    private TextData subtitle2;
    /**
     * These are the preset amounts. The field stays null when tip_amount is absent, so callers
     * must check for null before iterating.
     */
    @Expose
    @SerializedName("tip_amount")
    private List<Integer> tipAmount = null;
    /**
     * There is a getter but no setter, so only deserialization sets these buttons.
     */
    @Expose
    @SerializedName("tip_buttons")
    private List<ZTipPillViewData> tipButtons;
    @Expose
    @SerializedName("tip_popup")
    private TipPopup tipPopup;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("title_obj")
    private TextData titleObject;
    /**
     * Stays null when the tracking key is absent.
     */
    @Expose
    @SerializedName("tracking")
    private TrackingObject tracking = null;
    /**
     * Gson runs the class's implicit no-arg constructor, so this initializer holds and a missing
     * key reads as false. It is read through shouldAllowIncrement() and has no setter.
     */
    @Expose
    @SerializedName("should_allow_increment")
    private boolean shouldAllowIncrement = false;


    public ButtonData getClearButton() {
        return clearButton;
    }

    public Currency getCurrency() {
        return currency;
    }

    public int getDefaultTipAmount() {
        return defaultTipAmount;
    }

    public String getHeaderSubTitle() {
        return headerSubTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getImage() {
        return image;
    }

    /**
     * Autoboxes the int field, so the result is never null.
     */
    public Integer getInvalidMethod() {
        return invalidMethod;
    }

    public SaveTipCheckBox getSaveTipCheckBox() {
        return saveTipCheckBox;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public TextData getSubtitle1() {
        return subtitle1;
    }

    public TextData getSubtitle2() {
        return subtitle2;
    }

    public List<Integer> getTipAmount() {
        return tipAmount;
    }

    public List<ZTipPillViewData> getTipButtons() {
        return tipButtons;
    }

    public TipPopup getTipPopup() {
        return tipPopup;
    }

    public String getTitle() {
        return title;
    }

    public TextData getTitleObject() {
        return titleObject;
    }

    public TrackingObject getTracking() {
        return tracking;
    }

    public void setClearButton(ButtonData clearButton) {
        this.clearButton = clearButton;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setDefaultTipAmount(int defaultTipAmount) {
        this.defaultTipAmount = defaultTipAmount;
    }

    public void setHeaderSubTitle(String headerSubTitle) {
        this.headerSubTitle = headerSubTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * Auto-unboxes its argument, so passing null throws NullPointerException.
     */
    public void setInvalidMethod(Integer invalidMethod) {
        this.invalidMethod = invalidMethod;
    }

    public void setSaveTipCheckBox(SaveTipCheckBox saveTipCheckBox) {
        this.saveTipCheckBox = saveTipCheckBox;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubtitle1(TextData subtitle1) {
        this.subtitle1 = subtitle1;
    }

    public void setSubtitle2(TextData subtitle2) {
        this.subtitle2 = subtitle2;
    }

    /**
     * The list is stored by reference, so a caller that changes it afterwards also changes what
     * getTipAmount returns.
     */
    public void setTipAmount(List<Integer> tipAmount) {
        this.tipAmount = tipAmount;
    }


    public void setTipPopup(TipPopup tipPopup) {
        this.tipPopup = tipPopup;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleObject(TextData titleObject) {
        this.titleObject = titleObject;
    }

    public void setTracking(TrackingObject tracking) {
        this.tracking = tracking;
    }

    public boolean shouldAllowIncrement() {
        return shouldAllowIncrement;
    }
}
