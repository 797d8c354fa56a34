/*
 * Base voucher model: voucherCode is required and fixed, while the var fields can be filled in
 * after construction.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.commons.paymentkitutils.PaymentInstrument

open class PromoVoucherBase(
    val voucherCode: String,
    val minOrderValue: Int? = 0,
    val maxDiscountValue: Int? = 0,
    val isAutoApplied: Boolean = false,
    var paymentInstrument: PaymentInstrument? = null,
    var titleText: String? = null,
    var subtitleText: String? = null,
    var voucher: Voucher? = null,
    var actionItemData: ActionItemData? = null
)
