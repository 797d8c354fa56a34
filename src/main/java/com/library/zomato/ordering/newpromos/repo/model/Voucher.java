/*
 * Gson model for a single promo voucher: display texts, tags, apply button, terms, images,
 * applicability and savings, plus three nested types for know-more, bottom container and
 * applicability data. Besides the parsed fields it carries fetch-progress flags
 * (shouldFetchAdditionalInfo, isAdditionalInfoFetched, isSavingsInfoFetchStarted) that setters let
 * callers update after parsing. Missing keys leave objects and boxed values null and primitives at
 * their defaults, except isEnabled, whose getter treats null as true, and photos, which starts as
 * an empty list.
 */
package com.library.zomato.ordering.newpromos.repo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.snippets.ZIconWithTextData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Voucher extends BaseTrackingData {

    /**
     * Non-static inner class, so an instance made with new needs an enclosing Voucher; it exposes
     * only the right_button ButtonData.
     */
    public class PromoKnowMoreData implements Serializable {
        @Expose
        @SerializedName("right_button")
        private ButtonData rightButton;
        public ButtonData getRightButton() {
            return rightButton;
        }
        public void setRightButton(ButtonData rightButton) {
            this.rightButton = rightButton;
        }
    }

    /**
     * Colours and texts for the bottom area, with getters but no setters, so they come only from
     * the parsed JSON.
     */
    public class BottomContainer implements Serializable {

        @Expose
        @SerializedName("bg_color")
        private ColorData bgColor;

        @Expose
        @SerializedName("border_color")
        private ColorData borderColor;

        @Expose
        @SerializedName("subtitle")
        private TextData subtitle;

        @Expose
        @SerializedName("title")
        private TextData title;

        public ColorData getBgColor() {
            return bgColor;
        }

        public ColorData getBorderColor() {
            return borderColor;
        }

        public TextData getSubtitle() {
            return subtitle;
        }

        public TextData getTitle() {
            return title;
        }
    }

    /**
     * Pairs an applicability flag with an error message; the flag is a primitive, so a missing
     * is_applicable_promo reads as false.
     */
    public class Applicability implements Serializable {

        @Expose
        @SerializedName("error_message")
        private String errorMessage;

        @Expose
        @SerializedName("is_applicable_promo")
        private boolean isApplicablePromo;

        public String getErrorMessage() {
            return errorMessage;
        }

        public boolean isIsApplicablePromo() {
            return isApplicablePromo;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setIsApplicablePromo(boolean isApplicablePromo) {
            this.isApplicablePromo = isApplicablePromo;
        }
    }

    /**
     * Boxed so that a missing is_enabled can be told apart from false; isEnabled() turns null into
     * true.
     */
    @Expose
    @SerializedName("is_enabled")
    private Boolean isEnabled;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("sub_title")
    private String subTitle;

    @Expose
    @SerializedName("sub_title2")
    private TextData subTitle2;

    @Expose
    @SerializedName("sub_title3")
    private TextData subTitle3;

    @Expose
    @SerializedName("subtitles_list")
    private List<ZIconWithTextData> verticalSubTitles;

    @Expose
    @SerializedName("top_tag")
    private TagData tag;

    @Expose
    @SerializedName("display_code")
    private TagData displayCodeTextData;

    @Expose
    @SerializedName("offer_type")
    private String offerType;

    @Expose
    @SerializedName("apply_text")
    private String applyText;

    @Expose
    @SerializedName("apply_button")
    private ButtonData applyButton;

    @Expose
    @SerializedName("voucher_code")
    private String voucherCode;

    @Expose
    @SerializedName("know_more_text")
    private String knowMoreText;

    @Expose
    @SerializedName("know_more_data")
    private PromoKnowMoreData promoKnowMoreData;

    @Expose
    @SerializedName("applicability")
    private Applicability applicability;

    /**
     * A missing offer_id leaves 0, which getOfferId returns as is.
     */
    @Expose
    @SerializedName("offer_id")
    private int offerId;

    /**
     * Stays null, not empty, when terms is absent and until setTerms is called.
     */
    @Expose
    @SerializedName("terms")
    private List<String> terms = null;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("payment_flow_data")
    private PromoPaymentInfoContainer promoPaymentMethodInfo;

    /**
     * Boxed, so getSavings returns null when saving_amount is missing.
     */
    @Expose
    @SerializedName("saving_amount")
    private Double savings;

    /**
     * Package-private rather than private, so classes in this package can read and write it
     * without the accessors.
     */
    @Expose
    @SerializedName("should_fetch_additional_info")
    boolean shouldFetchAdditionalInfo;

    @Expose
    @SerializedName("is_additional_info_fetched")
    private boolean isAdditionalInfoFetched;

    @Expose
    @SerializedName("bottom_container")
    private BottomContainer bottomContainer;

    @Expose
    @SerializedName("accessibility_info")
    private AccessibilityVoiceOverData contentDescription;

    /**
     * Final and set to an empty ArrayList, so getPhotos gives a list rather than null when images
     * is absent; there is no setter.
     */
    @Expose
    @SerializedName("images")
    private final List<ImageData> photos = new ArrayList<>();

    /**
     * Has no Gson annotations; starts false and changes only through setSavingsInfoFetchStarted.
     */
    private boolean isSavingsInfoFetchStarted = false;

    /**
     * Defaults to enabled: a null isEnabled, for example when is_enabled was not sent or
     * isEnabled(null) was called, returns true; an explicit false returns false.
     */
    public boolean isEnabled() {
        if (isEnabled == null) {
            return true;
        }
        return isEnabled;
    }

    /**
     * Setter overload sharing the getter's name; passing null makes the getter report true again.
     */
    public void isEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public TagData getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public TextData getSubTitle2() {
        return subTitle2;
    }

    public TextData getSubTitle3() {
        return subTitle3;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getApplyText() {
        return applyText;
    }

    public void setApplyText(String applyText) {
        this.applyText = applyText;
    }

    public ButtonData getApplyButton() {
        return applyButton;
    }

    public void setApplyButton(ButtonData applyButton) {
        this.applyButton = applyButton;
    }

    public TagData getDisplayCodeTextData() {
        return displayCodeTextData;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getKnowMoreText() {
        return knowMoreText;
    }

    public void setKnowMoreText(String knowMoreText) {
        this.knowMoreText = knowMoreText;
    }

    public PromoKnowMoreData getPromoKnowMoreData() {
        return promoKnowMoreData;
    }

    public Applicability getApplicability() {
        return applicability;
    }

    public void setApplicability(Applicability applicability) {
        this.applicability = applicability;
    }

    public BottomContainer getBottomContainer() {
        return bottomContainer;
    }

    public void setBottomContainer(BottomContainer bottomContainer) {
        this.bottomContainer = bottomContainer;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    /**
     * Together with isAdditionalInfoFetched, records whether extra details are wanted and whether
     * they have arrived; both are plain booleans, false when not in the JSON.
     */
    public boolean shouldFetchAdditionalInfo() {
        return shouldFetchAdditionalInfo;
    }

    public boolean isAdditionalInfoFetched() {
        return isAdditionalInfoFetched;
    }

    public void setAdditionalInfoFetched(boolean additionalInfoFetched) {
        isAdditionalInfoFetched = additionalInfoFetched;
    }

    public void setShouldFetchAdditionalInfo(boolean shouldFetchAdditionalInfo) {
        this.shouldFetchAdditionalInfo = shouldFetchAdditionalInfo;
    }

    public List<ZIconWithTextData> getVerticalSubTitles() {
        return verticalSubTitles;
    }

    /**
     * Getter for the unannotated flag; false until a caller sets it, whatever the parsed response
     * held.
     */
    public boolean getSavingsInfoFetchStarted() {
        return isSavingsInfoFetchStarted;
    }

    public void setSavingsInfoFetchStarted(boolean savingsInfoFetchStarted) {
        isSavingsInfoFetchStarted = savingsInfoFetchStarted;
    }

    public AccessibilityVoiceOverData getContentDescription() {
        return contentDescription;
    }

    public List<String> getTerms() {
        return terms;
    }

    public void setTerms(List<String> terms) {
        this.terms = terms;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the field's own list, not a copy, so changes made by callers show up in this
     * Voucher.
     */
    public List<ImageData> getPhotos() {
        return photos;
    }

    public PromoPaymentInfoContainer getPromoPaymentMethodInfo() {
        return promoPaymentMethodInfo;
    }

    /**
     * Unboxing a null result throws NullPointerException, so check it before arithmetic.
     */
    public Double getSavings() {
        return savings;
    }
}
