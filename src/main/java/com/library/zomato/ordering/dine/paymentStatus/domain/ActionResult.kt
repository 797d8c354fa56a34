/*
 * Carries a loaded page; unlike the load request, its page data is non-null, while active orders
 * stay optional.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData

sealed class ActionResult {
    class PageResult(
        val pageData: DinePaymentStatusPageData,
        val activeOrdersData: DinePaymentStatusOrdersState?
    ) : ActionResult()
}
