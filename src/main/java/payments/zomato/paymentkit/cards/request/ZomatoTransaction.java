/*
 * Carries the strings returned for a transaction, which Gson maps from JSON keys: a checkout URL,
 * a response URL, a response message, a track id and a transaction token. Each field is public and
 * also has a getter and setter, so it can be changed either way. No field has a default, so a
 * missing key leaves null.
 */
package payments.zomato.paymentkit.cards.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZomatoTransaction implements Serializable {

    @Expose
    @SerializedName("checkout_url")
    public String checkoutURL;

    @Expose
    @SerializedName("response_url")
    public String responseURL;

    /**
     * The field keeps the JSON key's underscore, and so do its getter and setter names.
     */
    @Expose
    @SerializedName("response_message")
    public String response_message;

    @Expose
    @SerializedName("track_id")
    public String trackID;

    @Expose
    @SerializedName("transaction_token")
    public String transactionToken;

    public String getCheckoutURL() {
        return this.checkoutURL;
    }

    public String getResponseURL() {
        return this.responseURL;
    }

    public String getResponse_message() {
        return this.response_message;
    }

    public String getTrackID() {
        return this.trackID;
    }

    public String getTransactionToken() {
        return this.transactionToken;
    }

    public void setCheckoutURL(String checkoutURL) {
        this.checkoutURL = checkoutURL;
    }

    public void setResponseURL(String responseURL) {
        this.responseURL = responseURL;
    }

    public void setResponse_message(String response_message) {
        this.response_message = response_message;
    }

    public void setTrackID(String trackID) {
        this.trackID = trackID;
    }

    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }
}
