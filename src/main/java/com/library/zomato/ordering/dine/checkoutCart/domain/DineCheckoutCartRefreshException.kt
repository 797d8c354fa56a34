/*
 * A shared singleton CancellationException, so coroutines treat cancelling with it as normal
 * cancellation rather than failure.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import java.util.concurrent.CancellationException

object DineCheckoutCartRefreshException : CancellationException("Cancelling this call since user has done a new interaction which requires a new call")
