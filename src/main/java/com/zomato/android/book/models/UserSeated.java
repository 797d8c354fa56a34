/*
 * Gson model of the "user seated" payload, holding an order id, provider, restaurant, prompt,
 * message and reason pop-up. Its getters and setters read and write the fields with no validation.
 * It is Serializable, so it can travel as a Bundle or Intent extra.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSeated implements Serializable {

    /**
     * This is a boxed Integer, so a missing "order_id" leaves it null rather than 0, and callers
     * must check before unboxing.
     */
    @Expose
    @SerializedName("order_id")
    private Integer orderId;
    @Expose
    @SerializedName("provider")
    private String provider;
    /**
     * Java serialization of this object also needs Restaurant, SeatedPrompt and ReasonPopUp to be
     * Serializable whenever these fields are non-null.
     */
    @Expose
    @SerializedName("res_object")
    private Restaurant restaurant;
    @Expose
    @SerializedName("seated_prompt")
    private SeatedPrompt seatedPrompt;
    @Expose
    @SerializedName("seated_message")
    private String seatedMessage;
    @Expose
    @SerializedName("reason_pop_up")
    private ReasonPopUp reasonPopUp;

    /**
     * Gson can use this no-argument constructor; every field stays null until the JSON or a setter
     * fills it.
     */
    public UserSeated() {
    }

    /**
     * Stores each argument as given, nulls included; the referenced objects are shared, not
     * copied.
     */
    public UserSeated(Integer orderId, String provider, Restaurant restaurant, SeatedPrompt seatedPrompt, String seatedMessage, ReasonPopUp reasonPopUp) {
        this.orderId = orderId;
        this.provider = provider;
        this.restaurant = restaurant;
        this.seatedPrompt = seatedPrompt;
        this.seatedMessage = seatedMessage;
        this.reasonPopUp = reasonPopUp;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getProvider() {
        return provider;
    }

    public ReasonPopUp getReasonPopUp() {
        return reasonPopUp;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public String getSeatedMessage() {
        return seatedMessage;
    }

    public SeatedPrompt getSeatedPrompt() {
        return seatedPrompt;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setReasonPopUp(ReasonPopUp reasonPopUp) {
        this.reasonPopUp = reasonPopUp;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public void setSeatedMessage(String seatedMessage) {
        this.seatedMessage = seatedMessage;
    }

    public void setSeatedPrompt(SeatedPrompt seatedPrompt) {
        this.seatedPrompt = seatedPrompt;
    }
}
