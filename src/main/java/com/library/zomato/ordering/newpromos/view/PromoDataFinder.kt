/*
 * Looks up promo data by a possibly null promo id and returns null when nothing matches.
 */
package com.library.zomato.ordering.newpromos.view

import com.library.zomato.ordering.offerwall.data.PromoDataInterface

interface PromoDataFinder {
    fun findPromoData(promoId: String?) : PromoDataInterface?
}
