package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ItemAssetsData
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.PreviousRatingData
import com.library.zomato.ordering.data.SocialOnBoardingAnimation
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuItemTagData
import com.library.zomato.ordering.data.social.SocialButtonData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Open menu item model with image. Unlike MenuItemDataWithCarousel, the calorie tag values here
 * are mutable properties: showCalorieTag defaults to false and title and subtitle to empty
 * strings, never null. It forwards isLiked, socialButtonData, secondarySocialButtonData and
 * isBookmarked to MenuItemData. isLiked and isBookmarked default to false rather than null.
 * position is always passed as 0.
 */
open class MenuItemDataWithImage(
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
    var showCalorieTag: Boolean = false,
    var calorieTagTitle: String = "",
    var calorieTagSubtitle: String = "",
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
    socialButtonData: SocialButtonData? = null,
    secondarySocialButtonData: SocialButtonData? = null,
    isBookmarked: Boolean? = false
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
    socialButtonData = socialButtonData,
    secondarySocialButtonData = secondarySocialButtonData,
    isBookmarked = isBookmarked,
    sourceForDishModification = sourceForDishModification
) {
    // Null until something sets it, so it has three states and readers must treat null apart from
    // false. It is independent of isExpandable, which MenuItemData receives once at construction.
    var isExpanded: Boolean? = null
}
