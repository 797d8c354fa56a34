/*
 * One stepper step of a voucher. Its Gson-read value also fills ValueableOffer, so getDoubleValue
 * gives 0.0 when the value is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoucherOfferStep(
    @SerializedName("value")
    @Expose
    override val value: Double? = null
) : BaseOfferStepData(), ValueableOffer
