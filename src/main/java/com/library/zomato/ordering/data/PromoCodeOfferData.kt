package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * The promo-code offer snippet of the cart. Its offers are matched to the restaurant header's
 * right buttons by offer category, and its flag picks the promo screen to open.
 */
class PromoCodeOfferData(
    val items: List<BaseOfferData>? = null,
    val isV17FlowEnabled: Boolean? = null
) : Serializable
