/*
 * Holds a promo action read by Gson from JSON, with an offer id, a voucher code and the offer id
 * of an applied voucher.
 */
package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class ApplySaltOfferActionData(

    @Expose
    @SerializedName("offer_id")
    override val offerId: String? = null,

    @Expose
    @SerializedName("voucher_code")
    override var voucherCode: String? = null,

    @Expose
    @SerializedName("voucher_offer_id")
    val appliedVoucherOfferId: String? = null

) : BasePromoActionData, ActionData
