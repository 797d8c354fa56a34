/*
 * Extends the cart order item with rail-only display data: the original and final unit prices, a
 * minimum title line count, whether to show the sub-restaurant name, and the item's index in its
 * rail. The shared arguments pass unchanged to CartOrderItemData.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData

/**
 * positionInRail is -1 until a caller sets it. titleMinLines, isSubResNameToBeShown and
 * positionInRail are var, so they can change after the item is built.
 */
class CartRecommendedRailOrderItemData(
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
    isEmulatingRailItem: Boolean? = false,
    val originalPrice: String? = null,
    val finalUnitPrice: String? = null,
    var titleMinLines: Int = 1,
    var isSubResNameToBeShown: Boolean = false,
    var positionInRail: Int = -1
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
) {
    /**
     * A stateless singleton, so receivers can match it by identity.
     */
    object EnableStepperTapPayload

    object DisableStepperTapPayload
}
