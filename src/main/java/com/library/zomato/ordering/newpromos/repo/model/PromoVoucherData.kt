/*
 * Extends the base voucher with promo list details; the constructor forwards the code, the
 * auto-apply flag and the voucher upward, and three display fields are set afterwards.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The voucher is passed by name because paymentInstrument, titleText and subtitleText come before
 * it in the base constructor.
 */
class PromoVoucherData(
    promoCode: String,
    val sectionPosition: Int? = 0,
    val offerId: Int? = 0,
    isAutoApplied: Boolean,
    voucher: Voucher? = null
) : PromoVoucherBase(promoCode, sectionPosition, offerId, isAutoApplied, voucher = voucher) {
    var descriptionText: String? = null
    var promoData: PromoDataInterface? = null
    var promoActionData: ActionItemData? = null
}
