package com.library.zomato.ordering.newpromos.view

import com.library.zomato.ordering.newpromos.view.model.PromoVHData

/**
 * Taps on the voucher rows of the promo page. A voucher of an invalid section is not applied.
 */
class PromoItemClickListener(private val activity: PromoActivity) {

    fun onPromoClicked(data: PromoVHData?) {
        if (data?.isValid == true) {
            activity.applyPromoVoucher(data)
        }
    }
}
