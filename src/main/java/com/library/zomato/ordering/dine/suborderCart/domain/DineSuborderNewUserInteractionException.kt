/*
 * A single shared CancellationException; coroutines treat throwing it as cancellation, not as
 * failure.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import java.util.concurrent.CancellationException

object DineSuborderNewUserInteractionException : CancellationException("Cancelling this call since user has done a new interaction which requires a new call")
