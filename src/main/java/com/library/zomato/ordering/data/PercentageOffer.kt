/*
 * Describes a percentage discount offer that Gson fills from JSON and that can copy itself by a
 * JSON round trip. The four Gson-mapped fields come from the offer's JSON keys. discountApplied is
 * set at runtime instead. clone() writes the object out with getGson2() and parses the result back
 * as a new PercentageOffer, so the copy holds only what that Gson writes and reads.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter

class PercentageOffer : BaseOfferData(), MinOrderOffer, ValueableOffer, MaxAmountOffer, CalculationTypeOffer {

    @SerializedName("min_order")
    @Expose
    override val minOrder: Int? = null

    @SerializedName("value")
    @Expose
    override var value: Double? = null

    @SerializedName("max_amount")
    @Expose
    override val maxAmount: Int? = null

    @SerializedName("calculation_type")
    @Expose
    override val calculationType: String? = null

    /**
     * No JSON annotation, so no JSON key maps to it; it starts at 0.0.
     */
    override var discountApplied: Double = 0.toDouble()

    override fun getDoubleValue(): Double {
        // Picks ValueableOffer's implementation of getDoubleValue.
        return super<ValueableOffer>.getDoubleValue()
    }

    override fun clone(): Any {
        try {
            val jsonConverted = ZomatoNetworkHelper.getGson2().toJson(this)
            return ZomatoNetworkHelper.getGson2().fromJson(jsonConverted, PercentageOffer::class.java)
        } catch (e: JsonSyntaxException) {
            CrashReporter.logException(e)
        }

        // Reached only after a JsonSyntaxException is logged; callers then get a plain Any, not a
        // PercentageOffer.
        return Any()
    }
}
