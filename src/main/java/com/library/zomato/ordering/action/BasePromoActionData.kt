/*
 * Gives promo actions a shared read-only offer id and a mutable voucher code.
 */
package com.library.zomato.ordering.action

interface BasePromoActionData {
    val offerId: String?
    var voucherCode: String?
}
