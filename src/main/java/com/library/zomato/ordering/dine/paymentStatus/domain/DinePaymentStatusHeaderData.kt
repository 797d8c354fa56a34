package com.library.zomato.ordering.dine.paymentStatus.domain

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * The payment status page header: its title and colour, the active orders it switches between and
 * the one-time tooltip (shown only when showTooltip is true).
 */
data class DinePaymentStatusHeaderData(
    val title: ZTextData?,
    val bgColor: ZColorData?,
    val activeOrdersData: DinePaymentStatusOrdersState?,
    val showTooltip: Boolean,
    val tooltipText: String?
)
