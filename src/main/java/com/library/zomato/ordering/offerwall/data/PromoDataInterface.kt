/*
 * Contract for promo items: a read-only voucher, plus a mutable position and loader flag.
 */
package com.library.zomato.ordering.offerwall.data

import com.library.zomato.ordering.newpromos.repo.model.Voucher

interface PromoDataInterface {
    val voucher: Voucher?
    var position: Int?
    var showLoader: Boolean?
}
