/*
 * Offer model whose minimum order, value, maximum amount and calculation type come from JSON keys;
 * only value and discountApplied can be set from outside, and the others have private setters that
 * Gson fills.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter

class AbsoluteOffer : BaseOfferData(), MinOrderOffer, ValueableOffer, MaxAmountOffer, CalculationTypeOffer {
    @SerializedName("min_order")
    @Expose
    override var minOrder: Int? = null
        private set
    @SerializedName("value")
    @Expose
    override var value: Double? = null
    @SerializedName("max_amount")
    @Expose
    override var maxAmount: Int? = null
        private set
    @SerializedName("calculation_type")
    @Expose
    override var calculationType: String? = null
        private set
    override var discountApplied: Double = 0.0

    /**
     * Deep copy made by writing this offer to JSON and parsing it back into a new AbsoluteOffer;
     * on a JsonSyntaxException it logs and returns a bare Any, so the result is not always an
     * AbsoluteOffer.
     */
    override fun clone(): Any {
        return try {
            val jsonString = ZomatoNetworkHelper.getGson2().toJson(this)
            ZomatoNetworkHelper.getGson2().fromJson(jsonString, AbsoluteOffer::class.java)
        } catch (e: JsonSyntaxException) {
            CrashReporter.logException(e)
            Any()
        }

    }
}
