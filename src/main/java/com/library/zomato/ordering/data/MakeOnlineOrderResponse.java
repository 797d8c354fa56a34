/*
 * Holds the parsed reply of order/make.json. Gson fills the private fields from their serialized
 * keys, since the class has no setters, and callers only read them through the getters. Container
 * is the outer object whose "response" key holds this reply, so a body is parsed as Container and
 * then unwrapped.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.crystal.data.OrderSuccessData;
import com.zomato.ui.lib.data.action.AlertActionData;

import java.io.Serializable;

/**
 * The answer to order/make.json. On success it carries the new order (tab, orderID) and the
 * payments hash the payment step needs; on failure code, message and a popup to show.
 */
public class MakeOnlineOrderResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * An int, so a reply without "code" reads as 0 rather than null.
     */
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("order_id")
    @Expose
    private String orderID;
    @SerializedName("payments_hash")
    @Expose
    private String paymentsHash;
    @SerializedName("track_id")
    @Expose
    private String trackId;
    @SerializedName("tab")
    @Expose
    private ZTab tab;
    /**
     * Stays false when the key is absent.
     */
    @SerializedName("is_o2_sale")
    @Expose
    private boolean isO2Sale;
    @SerializedName("payment_config")
    @Expose
    private MakeOrderPaymentConfigData makeOrderPaymentConfig;
    @SerializedName("order_success_data")
    @Expose
    private OrderSuccessData orderSuccessData;
    @SerializedName("popup")
    @Expose
    private AlertActionData popup;
    /** Handed as is to the "show_snippet_popup" action. */
    @SerializedName("error_popup")
    @Expose
    private Object errorPopup;

    public String getStatus() { return status; }
    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getOrderID() { return orderID; }
    public String getPaymentsHash() { return paymentsHash; }
    public String getTrackId() { return trackId; }
    public ZTab getTab() { return tab; }
    public boolean isO2Sale() { return isO2Sale; }
    public MakeOrderPaymentConfigData getMakeOrderPaymentConfig() { return makeOrderPaymentConfig; }
    public OrderSuccessData getOrderSuccessData() { return orderSuccessData; }
    public AlertActionData getPopup() { return popup; }
    public Object getErrorPopup() { return errorPopup; }

    /** "success", in any case. */
    public boolean isStatusSuccessful() {
        // Comparing from the literal side means a null status gives false instead of throwing;
        // "SUCCESS" or "Success" give true.
        return "success".equalsIgnoreCase(status);
    }

    public static class Container implements Serializable {
        @SerializedName("response")
        @Expose
        private MakeOnlineOrderResponse makeOnlineOrderResponse;

        /**
         * Null when the envelope has no "response" key, so callers must check it before reading
         * any field.
         */
        public MakeOnlineOrderResponse getMakeOnlineOrderResponse() { return makeOnlineOrderResponse; }
    }
}
