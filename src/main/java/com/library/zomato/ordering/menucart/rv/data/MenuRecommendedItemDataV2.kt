package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuItemTagData

/**
 * Recommended item for the V2 menu. It always passes isRecommendedFromV2Menu = true, hideCTAButton
 * = false and showSeparator = false, and fixes the two nulls, three falses and the 1 in the
 * positional slots. Only z, i, z1, i1, z2 and the named arguments vary, and forCardType defaults
 * to FOR_TYPE_V2.
 */
class MenuRecommendedItemDataV2(
        zMenuItem: ZMenuItem,
        data: ZMenuItemTagData?,
        currency: String,
        z: Boolean,
        i: Int,
        z1: Boolean,
        i1: Int,
        z2: Boolean,
        override var hasImageInItems: Boolean,
        override val menuItemForWhichItIsRecommended: String?,
        override val forCardType: ForCardType = ForCardType.FOR_TYPE_V2,
        override val parentMenuItemData: MenuItemData?,
        override val positionInRecommendationList: Int,
        override var source: String,
        sourceForDishModification: String,
        menuName: String,
        menuId: String
) : BaseMenuRecommendedItemData(
        zMenuItem,
        data,
        null,
        null,
        currency,
        z,
        i,
        z1,
        false,
        false,
        false,
        i1,
        z2,
        1,
        hideCTAButton = false,
        showSeparator = false,
        hasImageInItems = hasImageInItems,
        menuItemForWhichItIsRecommended = menuItemForWhichItIsRecommended,
        isRecommendedFromV2Menu = true,
        forCardType = forCardType,
        parentMenuItemData = parentMenuItemData,
        positionInRecommendationList = positionInRecommendationList,
        source = source,
        sourceForDishModification = sourceForDishModification,
        menuName = menuName,
        menuId = menuId
)
