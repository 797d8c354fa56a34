/*
 * Labels for the payment step a fragment marks as active.
 */
package com.daldelia.quickdelivery.ui.base.payments.utils

enum class PaymentIntents {
    PAYMENT_INSTRUMENT_SHEET, ONLINE_SUCCESS, RETRY, PENDING, ELIGIBILITY_CHECK
}
