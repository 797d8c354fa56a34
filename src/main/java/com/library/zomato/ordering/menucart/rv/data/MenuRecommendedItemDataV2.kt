/*
 * Adapts its own parameter list to the BaseMenuRecommendedItemData constructor, so a V2
 * recommended item is built from a menu item plus display flags, rank and source details. Some
 * arguments are renamed on the way: fallbackItem becomes parentMenuItemData and position becomes
 * positionInRecommendationList. disablePopupMessage is the only argument not handed to the base
 * constructor; the init block assigns it instead.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuItemTagData

/**
 * Recommended item for the V2 menu. It always passes hideButton = false, and fixes the two nulls,
 * two falses and the 1 in the positional slots. The named arguments vary, and forCardType
 * defaults to FOR_TYPE_V2.
 */
class MenuRecommendedItemDataV2(
        zMenuItem: ZMenuItem,
        primarySlugTagData: ZMenuItemTagData?,
        currency: String,
        isTaxInclusive: Boolean,
        count: Int,
        imageExpandable: Boolean,
        rank: Int,
        stepperEnabled: Boolean,
        isPriceHidden: Boolean,
        disablePopupMessage: String?,
        override val forCardType: ForCardType = ForCardType.FOR_TYPE_V2,
        fallbackItem: MenuItemData? = null,
        position: Int,
        override var source: String,
        sourceForDishModification: String,
        menuName: String,
        menuId: String,
        override var hasImageInItems: Boolean = false,
        override val menuItemForWhichItIsRecommended: String? = null
) : BaseMenuRecommendedItemData(
        zMenuItem,
        primarySlugTagData,
        null,
        null,
        currency,
        isTaxInclusive,
        count,
        imageExpandable,
        isPriceHidden,
        false,
        false,
        rank,
        stepperEnabled,
        1,
        hideButton = false,
        hasImageInItems = hasImageInItems,
        menuItemForWhichItIsRecommended = menuItemForWhichItIsRecommended,
        forCardType = forCardType,
        parentMenuItemData = fallbackItem,
        positionInRecommendationList = position,
        source = source,
        sourceForDishModification = sourceForDishModification,
        menuName = menuName,
        menuId = menuId
) {
    /**
     * Runs after the base constructor has finished, so the message given here is what the property
     * holds once construction completes.
     */
    init {
        this.disablePopupMessage = disablePopupMessage
    }
}
