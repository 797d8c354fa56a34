package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData

/**
 * Rail-only fields live here, not on the base class. positionInRail defaults to -1, which is never
 * a valid index.
 */
class CartRecommendedRailOrderItemData(
    orderItem: OrderItem,
    currency: String,
    isStepperVisible: Boolean,
    isCustomisable: Boolean,
    subtitle: String? = null,
    isAvailable: Boolean = false,
    showDivider: Boolean = true,
    bgColor: ColorData? = null,
    isHighlighted: Boolean = false,
    tags: List<TagData>? = null,
    isDisabled: Boolean = false,
    badgeText: String? = null,
    isPopular: Boolean? = false,
    val originalPrice: String? = null,
    val finalUnitPrice: String? = null,
    var titleMinLines: Int = 1,
    var isSubResNameToBeShown: Boolean = false,
    var positionInRail: Int = -1
) : CartOrderItemData(
    orderItem,
    currency,
    isStepperVisible,
    isCustomisable,
    subtitle,
    isAvailable,
    showDivider,
    bgColor,
    isHighlighted,
    tags,
    isDisabled,
    badgeText,
    isPopular
) {
    /**
     * Stateless singletons, so any comparison between uses is an identity check.
     */
    object EnableStepperTapPayload

    object DisableStepperTapPayload
}
