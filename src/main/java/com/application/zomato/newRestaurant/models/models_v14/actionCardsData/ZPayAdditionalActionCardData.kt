/*
 * Gson-mapped action card payload that wraps ZPayData under the "zpay_data" key. Its equality,
 * hash and text form depend only on that field.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * zpayData has no default, so Kotlin callers must pass it explicitly, even when the value is null.
 */
class ZPayAdditionalActionCardData(@SerializedName("zpay_data") @Expose val zpayData: ZPayData?) : BaseAdditionalActionCardData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZPayAdditionalActionCardData) return false
        if (zpayData != other.zpayData) return false
        return true
    }

    override fun hashCode(): Int {
        return zpayData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ZPayAdditionalActionCardData(zpayData=$zpayData)"
    }
}
