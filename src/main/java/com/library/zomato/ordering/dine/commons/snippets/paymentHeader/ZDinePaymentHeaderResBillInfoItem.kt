package com.library.zomato.ordering.dine.commons.snippets.paymentHeader

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * One bill line of the payment header (ZDineBillInfoItemView): title, subtitle and subtitle2, with
 * an optional separator shown above it or, with separatorInBottom, below it.
 */
data class ZDinePaymentHeaderResBillInfoItem(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val showSeparator: Boolean? = null,
    val separatorInBottom: Boolean? = null
) : Serializable
