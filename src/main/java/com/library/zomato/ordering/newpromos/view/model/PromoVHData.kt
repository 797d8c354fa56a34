package com.library.zomato.ordering.newpromos.view.model

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/**
 * One voucher row of the promo page. isValid is false for vouchers of a section the server marks
 * invalid; mode, payment method and res id are the cart's, sent along when the promo is applied;
 * position is the row's index among the vouchers, used in tracking.
 */
class PromoVHData(
    override val voucher: Voucher,
    val isValid: Boolean
) : CustomRecyclerViewData(), PromoDataInterface {
    var mode: String? = null
    var paymentMethodID: String? = null
    var paymentMethodType: String? = null
    var resID: Int = 0
    override var position: Int? = 0
    override var showLoader: Boolean? = null
}
