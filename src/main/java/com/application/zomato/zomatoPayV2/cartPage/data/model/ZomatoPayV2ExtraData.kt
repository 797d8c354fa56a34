/*
 * Holds page-level settings that Gson reads from JSON: currency formatting, a location update
 * flag, first-visit and payment-confirmation dialog data, a processing title and a toast. Every
 * field is nullable with a null default, so an absent key leaves its field null. The class is
 * Serializable, so it can go through Java serialization.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.application.zomato.zomatoPay.common.FirstTimeVisitData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.AlertActionData

import java.io.Serializable

/**
 * currencyCommaType and updateLocation arrive as raw Int codes. paymentConfirmPaymentDialogData is
 * the only var, so it can be replaced after parsing.
 */
data class ZomatoPayV2ExtraData(
    @SerializedName("currency_comma_type")
    @Expose
    val currencyCommaType: Int? = null,
    @SerializedName("update_location")
    @Expose
    val updateLocation: Int? = null,
    @SerializedName("first_time_visit_data")
    @Expose
    val firstTimeVisitDialogueData: FirstTimeVisitData? = null,
    @SerializedName("payment_confirmation_dialog")
    @Expose
    var paymentConfirmPaymentDialogData: AlertActionData? = null,
    @SerializedName("processing_payment_title")
    @Expose
    val processingPaymentTitle: TextData? = null,
    @Expose
    @SerializedName("toast")
    val toast: TextData? = null,
) : Serializable
