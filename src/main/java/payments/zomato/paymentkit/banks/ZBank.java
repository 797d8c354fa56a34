/*
 * Gson model of one bank payment option, mapping JSON keys such as bank_id and img_url onto fields
 * through @SerializedName. Container wraps a bank delivered under a "bank" key. The getters cover
 * only part of the fields: some fields are public and read directly, and others have no getter
 * here.
 */
package payments.zomato.paymentkit.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.common.PaymentMethodType;

public class ZBank extends PaymentMethodType {
    /**
     * Serializable holder for a response whose bank sits under the "bank" key; getBank returns
     * null if that key was absent.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("bank")
        private ZBank bank;

        public ZBank getBank() {
            return bank;
        }
    }

    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("bank_id")
    public int id;
    @Expose
    @SerializedName("bank_name")
    public String name;
    @Expose
    @SerializedName("bank_code")
    public String code;
    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("subtitle_color")
    private String mSubtitleColor;
    @Expose
    @SerializedName("img_url")
    public String imageUrl;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("description_color")
    private String mDescriptionColor;
    @Expose
    @SerializedName("last_updated")
    private String mLastUpdated;
    @Expose
    @SerializedName("offer_text_color")
    private String mOfferTextColor;
    @Expose
    @SerializedName("offer_text")
    private String mOfferText;
    /**
     * An integer flag that is read directly; Gson leaves it at 0 when the key is missing.
     */
    @Expose
    @SerializedName("featured")
    public int featured;
    /**
     * Also bound to the "bank" key, so one bank object can nest another inside it.
     */
    @Expose
    @SerializedName("bank")
    private ZBank mBank;

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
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

    public String getType() {
        return type;
    }
}
