/*
 * Carries entity and payment type identifiers, defaulting to a cart payment.
 */
package com.daldelia.quickdelivery.common.payments.data

data class PaymentsData(
    val entityId: String = "",
    val entityType: String = "cart",
    var paymentInstrumentType: String = "1",
    var paymentType: String = "cart_payment"
)
