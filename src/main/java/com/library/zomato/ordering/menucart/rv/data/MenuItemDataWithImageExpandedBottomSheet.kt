/*
 * Builds the menu item model used by the expanded-image bottom sheet by forwarding its arguments
 * to MenuItemData, mostly by position and the rest by name. The primary constructor renames addOns
 * to MenuItemData's menuItemBottomTopData and fills the slot after showCustomisable with a fixed
 * 0, so callers cannot set that value here. The secondary constructor reaches the primary one and
 * leaves every later optional argument at its default. The only state this class adds is the
 * currency property and the hasFreebieMovReached flag, both mutable after construction.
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
 * MenuItemData gets its arguments by position up to resCuisines, so reordering or inserting a
 * parameter here or in MenuItemData shifts values of the same type into the wrong slot without a
 * compile error; swapping showFavCta and showDishRepeatCta, for example, still compiles. The bare
 * 0 after named arguments compiles only while previousRatingData and showCustomisable keep their
 * own positions in MenuItemData. currency is declared var, so it becomes a writable property of
 * this class, while MenuItemData is handed the value given at construction.
 */
open class MenuItemDataWithImageExpandedBottomSheet(
    menuItem: ZMenuItem,
    menuItemTopLeftTagData: ZMenuItemTagData?,
    menuItemTopRightTagData: ZMenuItemTagData?,
    foodTags: List<FoodTag>?,
    var currency: String,
    calculateCurrency: Boolean,
    menuId: Int,
    showAddNRepeatCta: Boolean,
    showFavCta: Boolean,
    showDishRepeatCta: Boolean,
    isModifiable: Boolean,
    lastOrderedCreatedAt: Boolean,
    menuItemPosInMenu: Int,
    menuName: String,
    restaurantId: String?,
    restaurantName: String?,
    resCuisines: String?,
    previousRatingData: PreviousRatingData? = null,
    showCustomisable: Boolean,
    showSeparator: Boolean = true,
    variantName: String? = null,
    addOns: List<TagData>? = null,
    menuItemColorConfig: MenuItemColorConfig? = null,
    isClickable: Boolean = false,
    variants: List<TagData>? = null,
    bottomButtonData: ButtonData? = null,
    itemAssets: ItemAssetsData? = null,
    showCustomizingInfo: Boolean? = null,
    isSocialOnboardingItem: Boolean? = null,
    isEnterTheTrio: Boolean? = null,
    itemRelaxantTags: List<TagData>? = null,
    isRenderableInListFormat: Boolean = false,
    subtitleText: String? = null,
    titleText: String? = null,
    canNotBeCustomised: Boolean? = null,
    onBoardingAnimation: SocialOnBoardingAnimation? = null,
    staticIconVisible: Boolean = false,
    addNowVisible: Boolean = true,
    isGroupItem: Boolean? = false,
    newDishData: ImageData? = null,
    sourceForDishModification: String,
) : MenuItemData(
    menuItem,
    menuItemTopLeftTagData,
    menuItemTopRightTagData,
    foodTags,
    currency,
    calculateCurrency,
    menuId,
    showAddNRepeatCta,
    showFavCta,
    showDishRepeatCta,
    isModifiable,
    lastOrderedCreatedAt,
    menuItemPosInMenu,
    menuName,
    restaurantId,
    restaurantName,
    resCuisines,
    previousRatingData = previousRatingData,
    showCustomisable = showCustomisable,
    0,
    showSeparator = showSeparator,
    variantName = variantName,
    menuItemBottomTopData = addOns,
    menuItemColorConfig = menuItemColorConfig,
    isClickable = isClickable,
    variants = variants,
    bottomButtonData = bottomButtonData,
    itemAssets = itemAssets,
    showCustomizingInfo = showCustomizingInfo,
    isSocialOnboardingItem = isSocialOnboardingItem,
    isEnterTheTrio = isEnterTheTrio,
    itemRelaxantTags = itemRelaxantTags,
    isRenderableInListFormat = isRenderableInListFormat,
    subtitleText = subtitleText,
    titleText = titleText,
    canNotBeCustomised = canNotBeCustomised,
    onBoardingAnimation = onBoardingAnimation,
    staticIconVisible = staticIconVisible,
    addNowVisible = addNowVisible,
    isGroupItem = isGroupItem,
    newDishData = newDishData,
    sourceForDishModification = sourceForDishModification,
) {
    /**
     * The shape FreebieItemSelectViewModel calls: every argument goes to this class's parameter at
     * the same place (quantity stands where the food tags go, isFreebieAvailed is menuId's place,
     * the count; source is sourceForDishModification). showItemAdditionalInfo and isFreebieMov are
     * taken but not kept: nothing reads them.
     */
    constructor(
        menuItem: ZMenuItem, primaryFoodTag: ZMenuItemTagData?, tertiaryFoodTag: ZMenuItemTagData?,
        quantity: List<FoodTag>?, currency: String, isCurrencySuffix: Boolean, isFreebieAvailed: Int,
        showAddNRepeatCta: Boolean, showFavCta: Boolean, showDishRepeatCta: Boolean,
        isModifiable: Boolean, lastOrderedCreatedAt: Boolean, dishCategoryRank: Int,
        parentMenuName: String, parentMenuId: String?, restaurantName: String?, categoryId: String?,
        previousRatingData: PreviousRatingData?, showCustomisable: Boolean, showSeparator: Boolean,
        variantName: String?, addOns: List<TagData>?, menuItemColorConfig: MenuItemColorConfig?,
        showItemAdditionalInfo: Boolean, isFreebieMov: Boolean, source: String
    ) : this(
        menuItem, primaryFoodTag, tertiaryFoodTag, quantity, currency, isCurrencySuffix,
        isFreebieAvailed, showAddNRepeatCta, showFavCta, showDishRepeatCta, isModifiable,
        lastOrderedCreatedAt, dishCategoryRank, parentMenuName, parentMenuId, restaurantName,
        categoryId, previousRatingData, showCustomisable, showSeparator, variantName, addOns,
        menuItemColorConfig, sourceForDishModification = source
    )

    // Starts null, and nothing in this class sets it. The secondary constructor drops its
    // isFreebieMov argument, so a caller that needs this flag must assign it after construction,
    // and readers should treat null as not yet known.
    var hasFreebieMovReached: Boolean? = null
}
