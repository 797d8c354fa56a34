/*
 * Holds one payment subtype as Gson reads it from a JSON reply: display strings and their colors,
 * an id, status and type values, and nested linking data for wallets and UPI. Every field carries
 * @Expose, so each one takes part even when Gson is set to honour that annotation. Getters return
 * the stored values unchanged. Only the three nested linking objects can be replaced after
 * parsing, through their setters.
 */
package payments.zomato.paymentkit.paymentmethods.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import payments.zomato.paymentkit.common.PaymentMethodType;
import payments.zomato.paymentkit.wallets.ZWallet;

public class Subtype extends PaymentMethodType {

    @Expose
    @SerializedName("description_color")
    private String mDescriptionColor;

    @Expose
    @SerializedName("display_text")
    private String mDisplayText;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Boxed Long, so a missing "id" key leaves it null rather than zero; callers that unbox getId
     * must check for null first.
     */
    @Expose
    @SerializedName("id")
    private Long mId;

    @Expose
    @SerializedName("subtitle")
    private String mSubtitle;

    @Expose
    @SerializedName("subtitle_color")
    private String mSubtitleColor;

    @Expose
    @SerializedName("linked_wallet")
    private ZWallet mLinkedWallet;

    @Expose
    @SerializedName("offer_text")
    private String mOfferText;

    @Expose
    @SerializedName("offer_text_color")
    private String mOfferTextColor;

    @Expose
    @SerializedName("image_url")
    private String mImageUrl;

    @Expose
    @SerializedName("subtext")
    private String mSubtext;

    @Expose
    @SerializedName("subtext_color")
    private String mSubtextColor;

    /**
     * Primitive int, so an absent "status" key reads as 0.
     */
    @Expose
    @SerializedName("status")
    private int mStatus;

    @Expose
    @SerializedName("type")
    private String mType;

    @Expose
    @SerializedName("recharge_available")
    private int mRechargeAvailable;

    @Expose
    @SerializedName("payment_category")
    private String mPaymentCategory;

    @Expose
    @SerializedName("wallet_linking_info")
    private WalletLinkingData walletLinkingData;

    /**
     * Boxed Long, so a missing "visible" key stays null rather than becoming zero.
     */
    @Expose
    @SerializedName("visible")
    private Long mVisible;

    @Expose
    @SerializedName("upi_collect_linking_data")
    private UpiCollectLinkingData upiCollectLinkingData;

    @Expose
    @SerializedName("zomato_upi_data")
    private ZUpiData zUpiData;

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public String getDisplayText() {
        return mDisplayText;
    }

    public Long getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getPaymentCategory() {
        return mPaymentCategory;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    public String getType() {
        return mType;
    }

    public UpiCollectLinkingData getUpiCollectLinkingData() {
        return upiCollectLinkingData;
    }

    public WalletLinkingData getWalletLinkingData() {
        return walletLinkingData;
    }

    public ZUpiData getzUpiData() {
        return zUpiData;
    }

    /**
     * Replaces the parsed UPI collect data; a later getUpiCollectLinkingData call returns whatever
     * was passed here, including null.
     */
    public void setUpiCollectLinkingData(UpiCollectLinkingData upiCollectLinkingData) {
        this.upiCollectLinkingData = upiCollectLinkingData;
    }

    /**
     * Replaces the parsed wallet linking data in the same way, so passing null clears it.
     */
    public void setWalletLinkingData(WalletLinkingData walletLinkingData) {
        this.walletLinkingData = walletLinkingData;
    }

    public void setzUpiData(ZUpiData zUpiData) {
        this.zUpiData = zUpiData;
    }
}
