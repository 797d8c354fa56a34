/*
 * Serializable holder for a payment-pending block that carries an optional title, bill info rows,
 * user items and a button, each nullable and null by default.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentHeader

import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class ZDinePaymentPaymentPendingUserInfo(
    val title: ZTextData? = null,
    val topItems: List<ZDinePaymentHeaderResBillInfoItem>? = null,
    val items: List<ZDineUserItem>? = null,
    val button: ButtonData? = null
) : Serializable {
    companion object
}
