/*
 * Holds one menu item's data for a bottom sheet list, built in one of two ways. The primary
 * constructor hands its arguments to MenuItemData by name. The secondary constructor feeds its
 * arguments positionally into the primary one and lets everything after menuItemColorConfig take
 * its default. After construction the item carries three mutable properties of its own: two
 * nullable flags that start null and a currency string set from the constructor argument. None of
 * them is read inside this class, so their meaning rests on the code that assigns and reads them.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ItemAssetsData
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.PreviousRatingData
import com.library.zomato.ordering.data.SocialOnBoardingAnimation
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuItemTagData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Always passes position = 0 to MenuItemData; no parameter changes it. When the secondary
 * constructor is used, the parameters it does not reach keep their defaults here: isNew,
 * isTimerVisible and isExpandable are false, showAddButton is true, isLiked is false and image is
 * null. A call with isFreebieAvailed = 2 therefore yields quantity 2, position 0 and showAddButton
 * true.
 */
open class MenuItemDataWithImageBottomSheet(
    menuItem: ZMenuItem,
    tagData: ZMenuItemTagData?,
    secondaryTagData: ZMenuItemTagData?,
    foodTags: List<FoodTag>?,
    currency: String,
    isVegOnly: Boolean,
    quantity: Int,
    isFavourite: Boolean,
    hasCustomisations: Boolean,
    isSoldOut: Boolean,
    isDiscounted: Boolean,
    isRepeatable: Boolean,
    sortOrder: Int,
    menuName: String,
    itemName: String?,
    description: String?,
    imageUrl: String?,
    previousRating: PreviousRatingData? = null,
    isAddOnEnabled: Boolean,
    isCartEnabled: Boolean = true,
    subtitle: String? = null,
    tags: List<TagData>? = null,
    colorConfig: MenuItemColorConfig? = null,
    isNew: Boolean = false,
    bottomTags: List<TagData>? = null,
    button: ButtonData? = null,
    assets: ItemAssetsData? = null,
    isHighlighted: Boolean? = null,
    isCustomizable: Boolean? = null,
    isPremium: Boolean? = null,
    extraTags: List<TagData>? = null,
    isTimerVisible: Boolean = false,
    badgeText: String? = null,
    badgeColor: String? = null,
    hasOffer: Boolean? = null,
    socialAnimation: SocialOnBoardingAnimation? = null,
    isExpandable: Boolean = false,
    showAddButton: Boolean = true,
    isLiked: Boolean? = false,
    image: ImageData? = null,
    sourceForDishModification: String
) : MenuItemData(
    menuItem = menuItem,
    tagData = tagData,
    secondaryTagData = secondaryTagData,
    foodTags = foodTags,
    currency = currency,
    isVegOnly = isVegOnly,
    quantity = quantity,
    isFavourite = isFavourite,
    hasCustomisations = hasCustomisations,
    isSoldOut = isSoldOut,
    isDiscounted = isDiscounted,
    isRepeatable = isRepeatable,
    sortOrder = sortOrder,
    menuName = menuName,
    itemName = itemName,
    description = description,
    imageUrl = imageUrl,
    previousRating = previousRating,
    tags = tags,
    colorConfig = colorConfig,
    bottomTags = bottomTags,
    button = button,
    assets = assets,
    isHighlighted = isHighlighted,
    isCustomizable = isCustomizable,
    isPremium = isPremium,
    extraTags = extraTags,
    badgeText = badgeText,
    badgeColor = badgeColor,
    hasOffer = hasOffer,
    socialAnimation = socialAnimation,
    isExpandable = isExpandable,
    showAddButton = showAddButton,
    isLiked = isLiked,
    image = image,
    isAddOnEnabled = isAddOnEnabled,
    position = 0,
    isCartEnabled = isCartEnabled,
    subtitle = subtitle,
    isNew = isNew,
    isTimerVisible = isTimerVisible,
    sourceForDishModification = sourceForDishModification
) {
    /**
     * The shape FreebieItemSelectViewModel calls: every argument goes to this class's parameter at
     * the same place (quantity stands where the footer food tags go, isFreebieAvailed is the
     * quantity, source is sourceForDishModification). showItemAdditionalInfo and isFreebieMov are
     * taken but not kept: nothing reads them.
     */
    constructor(
        menuItem: ZMenuItem, primaryFoodTag: ZMenuItemTagData?, tertiaryFoodTag: ZMenuItemTagData?,
        quantity: List<FoodTag>?, currency: String, isCurrencySuffix: Boolean, isFreebieAvailed: Int,
        isFavourite: Boolean, hasCustomisations: Boolean, isSoldOut: Boolean, isDiscounted: Boolean,
        isRepeatable: Boolean, dishCategoryRank: Int, parentMenuName: String, parentMenuId: String?,
        description: String?, categoryId: String?, previousRating: PreviousRatingData?,
        isAddOnEnabled: Boolean, isCartEnabled: Boolean, subtitle: String?, tags: List<TagData>?,
        menuItemColorConfig: MenuItemColorConfig?, showItemAdditionalInfo: Boolean,
        isFreebieMov: Boolean, source: String
    ) : this(
        menuItem, primaryFoodTag, tertiaryFoodTag, quantity, currency, isCurrencySuffix,
        isFreebieAvailed, isFavourite, hasCustomisations, isSoldOut, isDiscounted, isRepeatable,
        dishCategoryRank, parentMenuName, parentMenuId, description, categoryId, previousRating,
        isAddOnEnabled, isCartEnabled, subtitle, tags, menuItemColorConfig,
        sourceForDishModification = source
    )

    // Starts null for every instance and is set by neither constructor, so null is a third state
    // apart from true and false that readers must handle.
    var addItemEnabled: Boolean? = null
    // Same rule as addItemEnabled: it is null until assigned after construction, and nothing here
    // keeps it in step with addItemEnabled.
    var hasFreebieMovReached: Boolean? = null
    // Starts as the currency argument of the primary constructor, which the secondary constructor
    // fills from its own currency. It is a property of this class alone, so assigning a new value
    // later does not alter what was already handed to MenuItemData at construction.
    var currency: String = currency
}
