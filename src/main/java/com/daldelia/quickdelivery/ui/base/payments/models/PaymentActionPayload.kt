/*
 * Bundles payment hash metadata, a payment instrument, the amount as a string, optional string
 * extras, a version and a skip flag into one Serializable value.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.io.Serializable

data class PaymentActionPayload(
    val paymentHash: PaymentHashResponse.PaymentHashMeta,
    val instrument: PaymentInstrument,
    val amount: String,
    val extraParam: HashMap<String, String>? = null,
    val version: Int = 1,
    val skipPaymentClientRequest: Boolean? = false
) : Serializable
