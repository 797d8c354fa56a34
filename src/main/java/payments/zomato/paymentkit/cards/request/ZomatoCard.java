/*
 * Models a saved payment card as exchanged in JSON through Gson and passed along by Java
 * serialization. Most flags are stored as ints and turned into booleans by their accessors: only
 * the value 1 counts as true, and the setters write 1 or 0. Getters that build display text fall
 * back to defaults instead of returning null or empty, while the other getters return the stored
 * value as is. Field initializers supply defaults for keys missing from the JSON, because Gson
 * builds the object through its no-argument constructor.
 */
package payments.zomato.paymentkit.cards.request;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZomatoCard implements Serializable {
    /**
     * Defaults to 1, not 0, so a card built locally or parsed without a "status" key reports
     * status 1.
     */
    @Expose
    @SerializedName("status")
    private int status = 1;

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Wrapper for a JSON object whose card sits under the "card" key; getCard returns null when
     * that key is absent.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("card")
        public ZomatoCard card;

        public ZomatoCard getCard() {
            return this.card;
        }

        public void setCard(ZomatoCard card) {
            this.card = card;
        }
    }

    /**
     * Stays 0 when the JSON has no "card_id" key.
     */
    @Expose
    @SerializedName("card_id")
    public int cardId = 0;

    @Expose
    @SerializedName("card_name")
    public String cardName = "";

    @Expose
    @SerializedName("card_type")
    public String cardType = "";

    public int getCardId() {
        return this.cardId;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing or blank name shows as "Test
     * Card". The stored field is left unchanged, so after setCardName(null) the getter still
     * returns "Test Card".
     */
    public String getCardName() {
        return TextUtils.isEmpty(this.cardName) ? "Test Card" : this.cardName;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Private, unlike most neighbouring fields, and has no initializer, so it reads 0 when absent
     * from the JSON.
     */
    @Expose
    @SerializedName("cvv_length")
    private int cvvLength;

    public int getCvvLength() {
        return this.cvvLength;
    }

    public void setCvvLength(int cvvLength) {
        this.cvvLength = cvvLength;
    }

    @Expose
    @SerializedName("card_status")
    public String cardStatus = "";

    @Expose
    @SerializedName("type")
    public String type = "";

    @Expose
    @SerializedName("last_four_digits")
    public String lastFourDigits = "";

    @Expose
    @SerializedName("first_six_digits")
    public String firstSixDigits = "";

    /**
     * Month and year stay 0 when not supplied, and no range check is made, so the setters accept
     * any int.
     */
    @Expose
    @SerializedName("card_expiry_month")
    public int cardExpiryMonth = 0;

    @Expose
    @SerializedName("card_expiry_year")
    public int cardExpiryYear = 0;

    @Expose
    @SerializedName("first_name")
    public String firstName = "";

    @Expose
    @SerializedName("last_name")
    public String lastName = "";

    @Expose
    @SerializedName("phone")
    public String phone = "";

    /**
     * Kept as an int to match the JSON; isFavorite treats only 1 as true, so a value such as 2
     * from the server reads as false.
     */
    @Expose
    @SerializedName("is_favourite")
    public int isFavorite = 0;

    public String getCardStatus() {
        return this.cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLastFourDigits() {
        return this.lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public String getFirstSixDigits() {
        return this.firstSixDigits;
    }

    public void setFirstSixDigits(String firstSixDigits) {
        this.firstSixDigits = firstSixDigits;
    }

    public int getCardExpiryMonth() {
        return this.cardExpiryMonth;
    }

    public void setCardExpiryMonth(int cardExpiryMonth) {
        this.cardExpiryMonth = cardExpiryMonth;
    }

    public int getCardExpiryYear() {
        return this.cardExpiryYear;
    }

    public void setCardExpiryYear(int cardExpiryYear) {
        this.cardExpiryYear = cardExpiryYear;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isFavorite() {
        return this.isFavorite == 1;
    }

    /**
     * Writes 1 or 0, so a value set here reads back unchanged through isFavorite.
     */
    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite ? 1 : 0;
    }

    /**
     * Reads validForPayment, which is declared further down. It is true only when that field
     * equals 1, and the field's default of 0 keeps a card invalid for payment until the JSON or
     * setValidForPayment sets it.
     */
    public boolean isValidForPayment() {
        return this.validForPayment == 1;
    }

    public void setValidForPayment(boolean validForPayment) {
        this.validForPayment = validForPayment ? 1 : 0;
    }

    public String getCardToken() {
        return this.cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    /**
     * Defaults to "" rather than null, so getCardToken returns "" when the JSON has no
     * "card_token" key.
     */
    @Expose
    @SerializedName("card_token")
    public String cardToken = "";


    /**
     * Written out under "_isSelected" along with the other card fields whenever Gson serializes
     * the card.
     */
    @Expose
    @SerializedName("_isSelected")
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    @Expose
    @SerializedName("valid_for_payment")
    public int validForPayment = 0;

    @Expose
    @SerializedName("recache")
    public int recache = 0;

    /**
     * Uses the same convention as the other int flags: true only for 1. setRecache writes 1 for
     * true and 0 for false.
     */
    public boolean isRecache() {
        return this.recache == 1;
    }

    public void setRecache(boolean recache) {
        if (recache) {
            this.recache = 1;
        } else {
            this.recache = 0;
        }
    }

    @Expose
    @SerializedName("vault")
    public String vault = "";

    public String getVault() {
        return vault;
    }

    public void setVault(String vault) {
        this.vault = vault;
    }


    /**
     * Like the "_cvv" field below, this starts as "", so an unset value reads back as "" rather
     * than null.
     */
    @Expose
    @SerializedName("_all_digits")
    private String allDigits = "";

    public String getAllDigits() {
        return allDigits;
    }

    public void setAllDigits(String allDigits) {
        this.allDigits = allDigits;
    }

    @Expose
    @SerializedName("_cvv")
    private String cvv = "";

    public String getCvv() {
        return this.cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    /**
     * Defaults to 1; isRetainCard returns this raw int rather than a boolean, so callers compare
     * the value themselves.
     */
    @Expose
    @SerializedName("_retainCard")
    private int retainCard = 1;

    @Expose
    @SerializedName("last_updated")
    private String mLastUpdated;
    @Expose
    @SerializedName("added_on")
    private String mAddedOn;
    @Expose
    @SerializedName("storage_state")
    private String mStorageState;
    /**
     * A boxed Long, so it is null when the key is absent, unlike the primitive tokenization
     * timestamp further down, which reads 0.
     */
    @Expose
    @SerializedName("auth_validation")
    private Long mAuthValidation;

    public int isRetainCard() {
        return this.retainCard;
    }

    public void setRetainCard(int retain) {
        this.retainCard = retain;
    }

    @Expose
    @SerializedName("_isCardSavedOnlyLocally")
    private boolean isCardSavedOnlyLocally = false;

    public boolean isCardSavedOnlyLocally() {
        return isCardSavedOnlyLocally;
    }

    public void setIsCardSavedOnlyLocally(boolean isCardSavedOnlyLocally) {
        this.isCardSavedOnlyLocally = isCardSavedOnlyLocally;
    }

    @Expose
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Expose
    @SerializedName("description_color")
    private String mDescriptionColor;

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public void setmDescriptionColor(String DescriptionColor) {
        this.mDescriptionColor = DescriptionColor;
    }

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    // The card number is carried in the subtitle field.
    public String getCardNumber() {
        return subtitle;
    }

    /**
     * Also changes what getCardNumber returns, since both methods read this field.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Expose
    @SerializedName("subtitle_color")
    private String mSubtitleColor;

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    public void setmSubtitleColor(String subtitleColor) {
        this.mSubtitleColor = subtitleColor;
    }

    @Expose
    @SerializedName("img_url")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getmLastUpdated() {
        return mLastUpdated;
    }

    public void setmLastUpdated(String lastUpdated) {
        this.mLastUpdated = lastUpdated;
    }

    public String getmAddedOn() {
        return mAddedOn;
    }

    public void setmAddedOn(String addedOn) {
        this.mAddedOn = addedOn;
    }

    public String getmStorageState() {
        return mStorageState;
    }

    public void setmStorageState(String storageState) {
        this.mStorageState = storageState;
    }

    public void setmAuthValidation(Long mAuthValidation) {
        this.mAuthValidation = mAuthValidation;
    }

    public Long getmAuthValidation() {
        return mAuthValidation;
    }

    /**
     * A primitive long, so it reads 0 when the JSON has no "timestamp_tokenization" key.
     */
    @Expose
    @SerializedName("timestamp_tokenization")
    private long timeStampOfTokenization;

    public void setTimeStampOfTokenization(long timeStampOfTokenization) {
        this.timeStampOfTokenization = timeStampOfTokenization;
    }

    public long getTimeStampOfTokenization() {
        return this.timeStampOfTokenization;
    }

    /**
     * May be null; getPopUpTitle and getDialogText check for that, but getPopupData returns it as
     * is.
     */
    @Expose
    @SerializedName("popup_data")
    private PopupData popupData;

    public PopupData getPopupData() {
        return popupData;
    }

    /**
     * Returns "" when there is no popup or its title is null or empty, so callers can show the
     * result without a null check.
     */
    public String getPopUpTitle() {
        if (popupData != null && !TextUtils.isEmpty(popupData.getTitle())) {
            return popupData.getTitle();
        }
        return "";
    }

    /**
     * Applies the same fallback as getPopUpTitle to the popup message.
     */
    public String getDialogText() {
        if (popupData != null && !TextUtils.isEmpty(popupData.getMessage())) {
            return popupData.getMessage();
        }
        return "";
    }
}
