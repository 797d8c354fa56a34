/*
 * Lists the order states that a JSON status string can map to, each constant bound to a string
 * equal to its own name.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Ordinals follow declaration order, so adding a constant mid-list shifts the ordinal of every
 * constant after it.
 */
enum class OrderStatus {
    @SerializedName("PLACED")
    @Expose
    PLACED,
    @SerializedName("PAYMENT_INCOMPLETE")
    @Expose
    PAYMENT_INCOMPLETE,
    @SerializedName("PLACED_CALLING_RESTAURANT")
    @Expose
    PLACED_CALLING_RESTAURANT,
    @SerializedName("RUNNR_PLACING_ORDER")
    @Expose
    RUNNR_PLACING_ORDER,
    @SerializedName("CONFIRMED")
    @Expose
    CONFIRMED,
    @SerializedName("IN_KITCHEN")
    @Expose
    IN_KITCHEN,
    @SerializedName("IN_KITCHEN_RIDER_NOT_ASSIGNED")
    @Expose
    IN_KITCHEN_RIDER_NOT_ASSIGNED,
    @SerializedName("IN_KITCHEN_RIDER_ASSIGNED")
    @Expose
    IN_KITCHEN_RIDER_ASSIGNED,
    @SerializedName("IN_KITCHEN_RIDER_ARRIVED")
    @Expose
    IN_KITCHEN_RIDER_ARRIVED,
    @SerializedName("ON_THE_WAY")
    @Expose
    ON_THE_WAY,
    @SerializedName("DELIVERED")
    @Expose
    DELIVERED,
    /**
     * A status string that matches no constant parses to null rather than throwing.
     */
    @SerializedName("REJECTED")
    @Expose
    REJECTED
}
