/*
 * Holds one card network's validation rules as read from JSON through Gson: whether a number must
 * pass the Luhn check, the allowed lengths, an expiry value, the CVV length, a format string, a
 * regex and an image URL. There are no setters, so values arrive only through deserialization.
 */
package payments.zomato.paymentkit.cards.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CardNetwork {

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("luhn")
    private boolean luhn;

    /**
     * Stays null when the JSON has no "lengths" key, so callers of getLengths must handle null as
     * well as an empty list.
     */
    @Expose
    @SerializedName("lengths")
    private List<Integer> lengths = null;

    @Expose
    @SerializedName("expiry")
    private int expiry;

    @Expose
    @SerializedName("cvv_length")
    private int cvvLength;

    @Expose
    @SerializedName("format")
    private String format;

    @Expose
    @SerializedName("global")
    private boolean global;

    @Expose
    @SerializedName("regex")
    private String regex;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    public final int getCvvLength() {
        return this.cvvLength;
    }

    public final int getExpiry() {
        return this.expiry;
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final List<Integer> getLengths() {
        return this.lengths;
    }

    public final String getRegex() {
        return this.regex;
    }

    public final boolean isLuhn() {
        return this.luhn;
    }
}
