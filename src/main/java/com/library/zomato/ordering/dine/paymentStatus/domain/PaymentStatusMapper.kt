/*
 * Maps loaded data to screen models: a header built from possibly null page data and active
 * orders, and a list of section snippet items built from non-null page data and the page model.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel

interface PaymentStatusMapper {

    fun createHeaderData(
        pageData: DinePaymentStatusPageData?,
        activeOrdersData: DinePaymentStatusOrdersState?
    ): DinePaymentStatusHeaderData

    fun createSections(
        pageData: DinePaymentStatusPageData,
        pageModel: DinePaymentStatusPageModel
    ): ArrayList<Any>
}
