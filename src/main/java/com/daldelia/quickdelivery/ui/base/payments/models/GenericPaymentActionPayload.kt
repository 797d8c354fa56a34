/*
 * Serializable bundle for one payment action: payment hash, order id, chosen PaymentInstrument and
 * amount, plus optional extra string parameters, a version defaulting to 1 and a skip flag.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import java.io.Serializable
import payments.zomato.commons.paymentkitutils.PaymentInstrument

data class GenericPaymentActionPayload(
    val paymentHash: String,
    val orderId: Int,
    val instrument: PaymentInstrument,
    val amount: String,
    val extraParam: HashMap<String, String>? = null,
    val version: Int = 1,
    val skipPaymentClientRequest: Boolean? = false,
): Serializable
