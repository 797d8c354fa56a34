/*
 * Flat-rate offer whose value and item limit are read from JSON, plus two fields set in code.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter

class FlatRateOffer : BaseOfferData(), ItemLimitOffer, ValueableOffer {

    @SerializedName("value") @Expose override var value: Double? = null
    @SerializedName("item_limit") @Expose override val itemLimit: Int? = null

    var nonDiscountAddOnsPrice: Double = 0.toDouble()
    var discountQuantity: Int = 0

    /**
     * Copies by round-tripping through the shared Gson instance to JSON and back. A
     * JsonSyntaxException is reported and a bare Any is returned, so callers casting to
     * FlatRateOffer must handle that.
     */
    public override fun clone(): Any {
        try {
            val serialized = ZomatoNetworkHelper.getGson().toJson(this)
            return ZomatoNetworkHelper.getGson().fromJson(serialized, FlatRateOffer::class.java)
        } catch (e: JsonSyntaxException) {
            CrashReporter.logException(e)
        }

        return Any()
    }
}
