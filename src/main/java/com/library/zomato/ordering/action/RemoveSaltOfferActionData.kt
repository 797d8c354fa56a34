package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Action "remove_salt_offer": removes the offer offer_id. The promo screen fills in the voucher
 * code it was opened with, and whether that code was typed by the user.
 */
data class RemoveSaltOfferActionData(

    @Expose
    @SerializedName("offer_id")
    override val offerId: String? = null,

    @Expose
    @SerializedName("voucher_code")
    override var voucherCode: String? = null,

    var isManuallyEnteredVoucherCode: Boolean = false

) : BasePromoActionData, ActionData
