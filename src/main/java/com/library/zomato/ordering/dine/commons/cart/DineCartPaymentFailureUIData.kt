/*
 * Payment-failure texts plus two mutable callbacks that default to no-ops, so calling an unset one
 * does nothing.
 */
package com.library.zomato.ordering.dine.commons.cart

data class DineCartPaymentFailureUIData(
    val title: String?=null,
    val message: String?=null,
    val buttonText: String?=null,
    val tryAgainText: String?=null,
    var retryPaymentLambda: (() -> Unit) = {},
    var changePaymentMethodLambda: (() -> Unit) = {},
)
