/*
 * Holds an active order's display data: a styled title, postback parameters and an optional
 * position.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import com.application.zomato.R
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusActiveOrder
import com.zomato.ui.atomiclib.data.text.ZTextData

data class ZDinePaymentStatusActiveOrder(
    val title: ZTextData? = null,
    val postbackParams: String? = null,
    val index: Int? = null
) {
    companion object {
        /**
         * Copies the postback params unchanged and wraps the title in text using the white color
         * resource; the index passes through and may be null.
         */
        fun from(order: DinePaymentStatusActiveOrder, index: Int?): ZDinePaymentStatusActiveOrder {
            return ZDinePaymentStatusActiveOrder(
                title = ZTextData.create(
                    26,
                    order.title,
                    colorRes = R.color.sushi_white
                ),
                postbackParams = order.postbackParams,
                index = index
            )
        }
    }
}
