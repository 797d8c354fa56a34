/*
 * Models a failed action as a retry error carrying the retry-click callback.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

sealed class ActionError {
    class RetryActionError(val retryClickHandler: () -> Unit) : ActionError()
}
