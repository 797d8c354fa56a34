/*
 * Gson model of one card, covering its display text, expiry, tokenisation data and CVV screen
 * details. Fields map to JSON keys through @SerializedName. Container wraps a card delivered under
 * a "card" key and, unlike the bank container, can also be filled through setCard. The integer
 * flags recache and is_touchpoint_eligible are exposed as booleans that are true only for the
 * value 1.
 */
package payments.zomato.paymentkit.cards;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.cards.response.cvvscreen.CardDetailsObjectResponse;
import payments.zomato.paymentkit.common.PaymentMethodType;
import payments.zomato.paymentkit.models.NoCvvDetailsData;
import payments.zomato.paymentkit.models.TokenisationInfoData;

public class ZCard extends PaymentMethodType {
    /**
     * Serializable wrapper for a card under the "card" key; the public field and setCard let
     * callers fill it without JSON.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("card")
        public ZCard card;

        public ZCard getCard() {
            return card;
        }

        public void setCard(ZCard card) {
            this.card = card;
        }
    }

    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("card_id")
    public int cardId;
    @Expose
    @SerializedName("card_name")
    public String cardName;
    @Expose
    @SerializedName("last_four_digits")
    public String lastFourDigits;
    @Expose
    @SerializedName("first_six_digits")
    public String firstSixDigits;
    /**
     * This field and the year below are plain ints, so a missing key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("card_expiry_month")
    public int cardExpiryMonth;
    @Expose
    @SerializedName("card_expiry_year")
    public int cardExpiryYear;
    @Expose
    @SerializedName("_isSelected")
    private boolean isSelected;
    @Expose
    @SerializedName("_cvv")
    private String cvv;
    @Expose
    @SerializedName("_all_digits")
    private String allDigits;
    @Expose
    @SerializedName("card_type")
    public String cardType;
    /**
     * Starts at 1, so when Gson builds the card through its no-argument constructor and the JSON
     * has no status key, getStatus still returns 1 rather than 0.
     */
    @Expose
    @SerializedName("status")
    private int status = 1;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("subtitle_color")
    private String mSubtitleColor;
    @Expose
    @SerializedName("img_url")
    private String imageUrl;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("description_color")
    private String mDescriptionColor;
    @Expose
    @SerializedName("first_name")
    public String firstName;
    @Expose
    @SerializedName("last_name")
    public String lastName;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("valid_for_payment")
    public int validForPayment;
    @Expose
    @SerializedName("added_on")
    private String mAddedOn;
    @Expose
    @SerializedName("last_updated")
    private String mLastUpdated;
    @Expose
    @SerializedName("_retainCard")
    private int retainCard;
    @Expose
    @SerializedName("_isCardSavedOnlyLocally")
    private boolean isCardSavedOnlyLocally;
    @Expose
    @SerializedName("timestamp_tokenization")
    private long timeStampOfTokenization;
    @Expose
    @SerializedName("card_token")
    public String cardToken;
    @Expose
    @SerializedName("recache")
    public int recache;
    @Expose
    @SerializedName("vault")
    public String vault;
    @Expose
    @SerializedName("card_status")
    public String cardStatus;
    @Expose
    @SerializedName("is_favourite")
    public int isFavorite;
    @Expose
    @SerializedName("pas_user_id")
    private String paymentsUserId;
    /**
     * Boxed Long, so an absent auth_validation stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("auth_validation")
    private Long mAuthValidation;
    @Expose
    @SerializedName("storage_state")
    private String mStorageState;
    @Expose
    @SerializedName("is_touchpoint_eligible")
    private int isTouchPointEligible;

    @Expose
    @SerializedName("tokenization_info")
    private TokenisationInfoData tokenisationInfoData;

    /**
     * Left at 0 when cvv_length is absent, and getCvvLength then returns 0.
     */
    @Expose
    @SerializedName("cvv_length")
    private int cvvLength;

    /**
     * Can also be replaced after parsing through setCardCvvDetails.
     */
    @Expose
    @SerializedName("cvv_specific_details")
    private CardDetailsObjectResponse cardCvvDetails;

    @Expose
    @SerializedName("no_cvv_page_details")
    private NoCvvDetailsData noCvvDetailsData;

    public CardDetailsObjectResponse getCardCvvDetails() {
        return cardCvvDetails;
    }

    public int getCardId() {
        return cardId;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either one yields the fixed label "Test Card".
     * Any other name, even one that is only whitespace, is returned unchanged.
     */
    public String getCardName() {
        if (!TextUtils.isEmpty(cardName)) {
            return cardName;
        }
        return "Test Card";
    }

    public String getCardToken() {
        return cardToken;
    }

    public int getCvvLength() {
        return cvvLength;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public String getFirstSixDigits() {
        return firstSixDigits;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public NoCvvDetailsData getNoCvvDetailsData() {
        return noCvvDetailsData;
    }

    public String getPaymentsUserId() {
        return paymentsUserId;
    }

    public int getRetainCard() {
        return retainCard;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    public String getVault() {
        return vault;
    }

    /**
     * Only exactly 1 counts as true; 0, 2 or a negative value all give false.
     */
    public boolean isRecache() {
        return recache == 1;
    }

    /**
     * Same rule as isRecache: the stored int must equal 1.
     */
    public boolean isTouchPointEligible() {
        return isTouchPointEligible == 1;
    }

    public void setCardCvvDetails(CardDetailsObjectResponse cardDetailsObjectResponse) {
        cardCvvDetails = cardDetailsObjectResponse;
    }

    /**
     * Returns null when tokenization_info was absent from the JSON.
     */
    public TokenisationInfoData tokenisationInfoData() {
        return tokenisationInfoData;
    }
}
