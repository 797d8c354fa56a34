/*
 * Carries the result of placing an order, which Gson unwraps from the "response" key through the
 * nested Container. Most fields are public and mapped straight to JSON keys. Getters expose some
 * of them, while checkoutURL, responseURL and trackID are reached only as fields. Setters exist
 * just for code, message and status, so callers can overwrite only these three after parsing.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.thankyoupage.GoldThankYouModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.io.Serializable;

public class PurchaseOrder implements Serializable
{
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("transaction_id")
    public String transactionId;
    @Expose
    @SerializedName("subscription_id")
    public String subscriptionId;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * Primitive, so a missing "code" key reads as 0.
     */
    @Expose
    @SerializedName("code")
    public int code;
    @Expose
    @SerializedName("checkout_url")
    public String checkoutURL;
    @Expose
    @SerializedName("response_url")
    public String responseURL;
    @Expose
    @SerializedName("track_id")
    public String trackID;
    @SerializedName("thank_you_page")
    private GoldThankYouModel thankYouPage;
    @Expose
    @SerializedName("success_action")
    private ActionItemData successAction;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public ActionItemData getSuccessAction() {
        return successAction;
    }

    public GoldThankYouModel getThankYouPage() {
        return thankYouPage;
    }

    public String getTransactionID() {
        return transactionId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Wrapper matching a body shaped {"response": {...}}. Deserialize into this type, then call
     * getPurchaseOrder.
     */
    public static class Container implements Serializable
    {
        @Expose
        @SerializedName("response")
        public PurchaseOrder purchaseOrder;

        public PurchaseOrder getPurchaseOrder() {
            return purchaseOrder;
        }
    }
}
