/*
 * Load errors: a retry that carries its reload callback, or a load-more failure.
 */
package com.library.zomato.ordering.dine.history.timeline.domain

sealed class ErrorAction {
    class RetryError(val retryClickHandler: () -> Unit) : ErrorAction()
    object LoadMoreError : ErrorAction()
}
