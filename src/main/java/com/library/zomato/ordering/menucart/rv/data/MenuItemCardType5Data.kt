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
 * Final menu card model that forwards every argument to MenuItemData, with position always passed
 * as 0. It takes no socialButtonData, secondarySocialButtonData or isBookmarked, so MenuItemData's
 * own defaults apply to those. If left out, isCartEnabled and showAddButton default to true and
 * isLiked to false rather than null. The only state added here is imageCardPlaceHolderUrl, which
 * is mutable and stays null unless set. The class is not open, so a variant with more fields needs
 * its own MenuItemData subclass.
 */
class MenuItemCardType5Data(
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
    sourceForDishModification: String,
    extras: List<TagData>? = null,
    var imageCardPlaceHolderUrl : String? = null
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
    extras = extras,
    isAddOnEnabled = isAddOnEnabled,
    position = 0,
    isCartEnabled = isCartEnabled,
    subtitle = subtitle,
    isNew = isNew,
    isTimerVisible = isTimerVisible,
    sourceForDishModification = sourceForDishModification
)
