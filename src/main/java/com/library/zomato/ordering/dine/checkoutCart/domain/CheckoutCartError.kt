/*
 * Errors the checkout cart can show; both variants carry a click handler for retrying.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

sealed class CheckoutCartError {
    class RetryOnlyError(
            val retryClickHandler: () -> Unit
    ): CheckoutCartError()

    class MessageRetryError(
            msg: String,
            val retryClickHandler: () -> Unit
    ): CheckoutCartError()
}
