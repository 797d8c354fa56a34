/*
 * Gson-mapped action card payload that holds the object under the "red_data" key, and bases its
 * equality on that object alone.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.data.RedData

class GoldAdditionalActionCardData(@SerializedName("red_data") @Expose val redData: RedData? = null) : BaseAdditionalActionCardData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoldAdditionalActionCardData) return false

        // Kotlin's != calls RedData.equals and treats two nulls as equal, so two cards without red
        // data compare equal.
        if (redData != other.redData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null redData hashes to 0, which keeps equal null-holding cards on the same hash.
        return redData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GoldAdditionalActionCardData(redData=$redData)"
    }

}
