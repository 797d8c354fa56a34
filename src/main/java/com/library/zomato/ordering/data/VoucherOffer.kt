/*
 * Gson-mapped voucher offer holding a minimum order, an alternate minimum, a value and a list of
 * stepper steps, all read through plain getters. Only value has a setter.
 * currentlyUnlockedOfferStep has no Gson annotations and is a public var left for callers to set.
 * clone builds a deep copy by writing the object to JSON and parsing it back.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.NetworkHelper
import com.zomato.commons.logging.CrashReporter

class VoucherOffer : BaseOfferData() {

    @SerializedName("min_order")
    @Expose
    private var minOrder: Int? = null

    @SerializedName("alternate_mov")
    @Expose
    private var alternateMov: Int? = null

    @SerializedName("value")
    @Expose
    private var value: Double? = null

    @SerializedName("stepper_offers")
    @Expose
    private var offerSteps: List<VoucherOfferStep?>? = null

    var currentlyUnlockedOfferStep: VoucherOfferStep? = null

    fun getAlternateMov(): Int? {
        return alternateMov
    }

    fun getOfferSteps(): List<VoucherOfferStep?>? {
        return offerSteps
    }

    fun getMinOrder(): Int? {
        return minOrder
    }

    fun getValue(): Double? {
        return value
    }

    fun setValue(value: Double?) {
        this.value = value
    }

    /**
     * The copy holds only what NetworkHelper.getGson2() writes and reads back. On a
     * JsonSyntaxException the error goes to CrashReporter, and a bare Any is returned instead of a
     * VoucherOffer.
     */
    public override fun clone(): Any {
        try {
            return NetworkHelper.getGson2().fromJson(
                NetworkHelper.getGson2().toJson(this), VoucherOffer::class.java
            )
        } catch (e: JsonSyntaxException) {
            CrashReporter.logException(e)
        }
        return Any()
    }
}
