/*
 * Lists the requests the view model handles: a no-op, or a page load carrying optional page data
 * and optional active-orders state.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData

sealed class ActionRequest {
    object NoOpRequest : ActionRequest()

    class PageLoadRequest(
        val pageData: DinePaymentStatusPageData?,
        val activeOrdersData: DinePaymentStatusOrdersState?
    ) : ActionRequest()
}
