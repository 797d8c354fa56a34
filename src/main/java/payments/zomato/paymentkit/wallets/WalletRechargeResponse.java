/*
 * Gson model of a wallet recharge reply: a status, a message, and the checkout and response URLs
 * for continuing the recharge. A container wraps it under the "response" key. All four strings
 * start as "", and Gson runs the no-arg constructor, so an absent key reads as empty rather than
 * null.
 */
package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so instances and their container can be written with Java serialization as long as
 * every field is a String.
 */
public class WalletRechargeResponse implements Serializable {

    @Expose
    @SerializedName("status")
    public String status = "";

    @Expose
    @SerializedName("checkout_url")
    public String checkoutUrl = "";

    @Expose
    @SerializedName("response_url")
    public String responseUrl = "";

    @Expose
    @SerializedName("message")
    public String message = "";

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class WalletRechargeResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        public WalletRechargeResponse rechargeResponse = new WalletRechargeResponse();

        public WalletRechargeResponse getRechargeResponse() {
            return rechargeResponse;
        }

        public void setRechargeResponse(WalletRechargeResponse rechargeResponse) {
            this.rechargeResponse = rechargeResponse;
        }
    }

}
