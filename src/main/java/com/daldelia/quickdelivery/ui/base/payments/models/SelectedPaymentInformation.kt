/*
 * Pairs the payment instrument picked as default, when there is one, with the action to run after
 * fetching the default.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import payments.zomato.commons.model.PaymentInstrumentData

data class SelectedPaymentInformation(
    val defaultPaymentInformation: PaymentInstrumentData?,
    val action: PostFetchDefaultAction
)
