/*
 * One-off events; ErrorWithRetry holds a callback that repeats the failed work.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

sealed class DineHistoryEvent {

    class ErrorWithRetry(val retryClickHandler: () -> Unit) : DineHistoryEvent()

}
