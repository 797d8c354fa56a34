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
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData

/**
 * Open menu item model that adds carousel settings and implements LifecycleStateListenerData.
 * isCarouselFeatureEnabled and isCarouselAutoScrollEnabled are fixed at construction.
 * isAutoScrollCancelledByTouch is mutable and has no default, so every caller has to choose its
 * starting value. isLiked is not accepted, so MenuItemData's default applies to it. isBookmarked
 * defaults to false rather than null. position is always passed to MenuItemData as 0.
 */
open class MenuItemDataWithCarousel(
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
    showCalorieTag: Boolean = false,
    calorieTagTitle: String = "",
    calorieTagSubtitle: String = "",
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
    val isCarouselFeatureEnabled: Boolean,
    val isCarouselAutoScrollEnabled: Boolean,
    var isAutoScrollCancelledByTouch: Boolean,
    badgeText: String? = null,
    badgeColor: String? = null,
    hasOffer: Boolean? = null,
    isExpandable: Boolean = false,
    socialAnimation: SocialOnBoardingAnimation? = null,
    showAddButton: Boolean = true,
    image : ImageData? = null,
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
), LifecycleStateListenerData {
    // Carousel position kept on the item itself. It starts at 0 for every new item and is mutable
    // so it can follow later changes.
    var carouselCurrentPosition: Int = 0
    // Every new item starts unpaused. This is separate from isAutoScrollCancelledByTouch, whose
    // starting value comes from the constructor.
    var isCarouselAutoScrollPaused: Boolean = false
    // Runtime flag, false for every new item. It is distinct from isCarouselAutoScrollEnabled,
    // which is a val fixed at construction.
    var carouselAutoScrollState : Boolean = false
}
