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
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * Item data for the image-left layout. Besides the shared MenuItemData arguments, it takes
 * menuItemTopData, which is forwarded to the parent. It also keeps displaySubtitleData and
 * imagePlaceHolderUrl as its own mutable properties. sourceForDishModification has no default and
 * must always be passed.
 */
class MenuItemWithImageLeftData(
    menuItem: ZMenuItem,
    menuItemTopLeftTagData: ZMenuItemTagData?,
    menuItemTopRightTagData: ZMenuItemTagData?,
    foodTags: List<FoodTag>?,
    currency: String,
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
    menuItemBottomTopData: List<TagData>? = null,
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
    canNotBeCustomised: Boolean? = null,
    onBoardingAnimation: SocialOnBoardingAnimation? = null,
    staticIconVisible: Boolean = false,
    addNowVisible: Boolean = true,
    isGroupItem: Boolean? = false,
    newDishData: ImageData? = null,
    sourceForDishModification: String,
    menuItemTopData: List<TagData>? = null,
    var displaySubtitleData: ZTextData? = null,
    var imagePlaceHolderUrl: String? = null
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
    menuItemBottomTopData = menuItemBottomTopData,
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
    canNotBeCustomised = canNotBeCustomised,
    titleText = subtitleText,
    onBoardingAnimation = onBoardingAnimation,
    staticIconVisible = staticIconVisible,
    addNowVisible = addNowVisible,
    isGroupItem = isGroupItem,
    newDishData = newDishData,
    sourceForDishModification = sourceForDishModification,
    menuItemTopData = menuItemTopData,
)
