/*
 * Contract for turning checkout cart page data into list rows: the full item list, shaped by a map
 * of suborder ids marked as expanded, an optional header banner, and the rows shown inside an
 * expanded suborder.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageData
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface CheckoutCartMapper {

    fun buildCartItems(
            pageData: DineCheckoutCartPageData,
            expandedSuborderIds: Map<String, Boolean>
    ) : ArrayList<Any>

    fun buildCartHeader(
            pageData: DineCheckoutCartPageData
    ) : ZDineGradientBannerData?

    fun buildSubOrderItems(
            suborderId: String?,
            subOrderDataList: List<DineSubOrderSection>
    ) : ArrayList<UniversalRvData>
}
