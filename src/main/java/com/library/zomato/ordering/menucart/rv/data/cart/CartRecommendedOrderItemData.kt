package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData

/**
 * Forwards every argument unchanged and in order to CartOrderItemData. It adds nothing else, so
 * only its type sets it apart from a plain cart item.
 */
class CartRecommendedOrderItemData(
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
    isPopular: Boolean? = false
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
)
