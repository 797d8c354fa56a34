/*
 * Gives recommended cart items their own type while reusing everything in CartOrderItemData. It
 * adds no members and forwards every constructor argument unchanged.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData

/**
 * The defaults here apply only when a caller omits an argument. The parent always receives
 * resolved values for these parameters, so its own defaults for them are never used.
 */
class CartRecommendedOrderItemData(
    orderItem: OrderItem,
    currency: String?,
    currencySuffix: Boolean,
    goldApplied: Boolean,
    goldOfferText: String? = null,
    showImage: Boolean = false,
    useExpandedImage: Boolean = false,
    bgColor: ColorData? = null,
    showNotOnGoldTag: Boolean = false,
    tags: List<TagData>? = null,
    showOfferText: Boolean = true,
    goldBrandingText: String? = null,
    isEmulatingRailItem: Boolean? = false
) : CartOrderItemData(
    orderItem,
    currency,
    currencySuffix,
    goldApplied,
    goldOfferText,
    showImage,
    useExpandedImage,
    bgColor,
    showNotOnGoldTag,
    tags,
    showOfferText,
    goldBrandingText,
    isEmulatingRailItem = isEmulatingRailItem
)
