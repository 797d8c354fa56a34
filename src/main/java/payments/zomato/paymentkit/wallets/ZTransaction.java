/*
 * Gson model of one wallet transaction: ids, amount and currency, type, display strings and an
 * optional color for the shown amount. Only some fields carry @Expose. A Gson instance set to skip
 * unannotated fields would therefore leave trackId, amount, currencySymbol, currencyCode,
 * transactionReferenceId and displayAmountColor at their defaults. The Container wraps one
 * transaction under the "transaction" key and is the element type of ZWalletWrapper's transaction
 * list.
 */
package payments.zomato.paymentkit.wallets;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.ui.android.utils.ColorUtils;

/**
 * Representation of a Z transaction for any particular zwallet
 */
public class ZTransaction implements Serializable {

    public static final String TYPE_PURCHASE = "Purchase";

    @Expose
    @SerializedName("transaction_id")
    private long transactionId;

    @SerializedName("track_id")
    private String trackId;

    @SerializedName("amount")
    private String amount;

    @SerializedName("currency")
    private String currencySymbol;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("transaction_reference_id")
    private String transactionReferenceId;

    @Expose
    @SerializedName("transaction_type")
    private String transaction_type = "";

    @Expose
    @SerializedName("display_text")
    private String display_text = "";

    @Expose
    @SerializedName("added_on")
    private String added_on = "";

    @Expose
    @SerializedName("display_amount")
    private String display_amount = "";

    /**
     * Starts as "", so when the key is absent getDisplayAmountColor takes its marker branch.
     */
    @SerializedName("display_amount_color")
    private String displayAmountColor = "";

    public String getAdded_on() {
        return added_on;
    }

    /**
     * Returns the raw "amount" string with no currency added; the symbol and code come separately
     * from getCurrencySymbol and getCurrencyCode.
     */
    public String getAmountWithoutCurrency() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * A null or empty color string returns the fixed marker -2147483647, so callers can test for
     * that value before applying any color. Any other string goes to ColorUtils.parseColor, so
     * "#FF0000" is parsed as usual.
     */
    public int getDisplayAmountColor() {
        if (TextUtils.isEmpty(displayAmountColor)) {
            // Marker value returned when no color is given
            return -2147483647;
        }
        return ColorUtils.parseColor(displayAmountColor);
    }

    public String getDisplay_amount() {
        return display_amount;
    }

    public String getDisplay_text() {
        return display_text;
    }

    public String getTrackId() {
        return trackId;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public String getTransactionReferenceId() {
        return transactionReferenceId;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setAdded_on(String added_on) {
        this.added_on = added_on;
    }

    public void setDisplay_amount(String display_amount) {
        this.display_amount = display_amount;
    }

    public void setDisplay_text(String display_text) {
        this.display_text = display_text;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    /**
     * Container of {@link ZTransaction}.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("transaction")
        private ZTransaction transaction = new ZTransaction();

        public ZTransaction getTransaction() {
            return transaction;
        }

        public void setTransaction(ZTransaction transaction) {
            this.transaction = transaction;
        }
    }
}
