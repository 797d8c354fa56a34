/*
 * Lists the order states Gson can read, each mapped to a JSON string spelled exactly like its
 * constant.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Under Gson's enum handling, a status string not listed here reads as null, so
 * OrderDetails.status stays null for values the server adds later.
 */
enum class OrderStatus {
    @Expose
    @SerializedName("PLACED")
    PLACED,
    @Expose
    @SerializedName("PAYMENT_INCOMPLETE")
    PAYMENT_INCOMPLETE,
    @Expose
    @SerializedName("PLACED_CALLING_RESTAURANT")
    PLACED_CALLING_RESTAURANT,
    @Expose
    @SerializedName("RUNNR_PLACING_ORDER")
    RUNNR_PLACING_ORDER,
    @Expose
    @SerializedName("CONFIRMED")
    CONFIRMED,
    @Expose
    @SerializedName("IN_KITCHEN")
    IN_KITCHEN,
    @Expose
    @SerializedName("IN_KITCHEN_RIDER_NOT_ASSIGNED")
    IN_KITCHEN_RIDER_NOT_ASSIGNED,
    @Expose
    @SerializedName("IN_KITCHEN_RIDER_ASSIGNED")
    IN_KITCHEN_RIDER_ASSIGNED,
    @Expose
    @SerializedName("IN_KITCHEN_RIDER_ARRIVED")
    IN_KITCHEN_RIDER_ARRIVED,
    @Expose
    @SerializedName("ON_THE_WAY")
    ON_THE_WAY,
    @Expose
    @SerializedName("DELIVERED")
    DELIVERED,
    /**
     * Gson matches the SerializedName string, not the constant name, so a constant can be renamed
     * without changing what JSON it accepts.
     */
    @Expose
    @SerializedName("REJECTED")
    REJECTED
}
