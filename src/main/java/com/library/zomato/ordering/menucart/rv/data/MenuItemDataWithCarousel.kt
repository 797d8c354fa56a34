/*
 * Carries one menu item's display data into a carousel-style card. The primary constructor hands
 * every MenuItemData argument through by name, keeps the carousel settings as read-only values,
 * and adds mutable scroll state that lives on the item object itself. Because the position and
 * auto-scroll flags sit on the data rather than on a view, any code that later reads the same
 * instance sees the last values written to it. The class implements LifecycleStateListenerData but
 * declares no members for it, so it takes whatever that interface supplies on its own. None of the
 * flags are tied together here; each is plain storage.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.text.ZTextData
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
 * Item data whose media is shown as a carousel. It takes MenuItemData's constructor arguments
 * unchanged (minLines defaults to 0), plus the calorie tag texts and the carousel flags; the
 * carousel feature is on and auto scroll off unless the caller says otherwise.
 */
open class MenuItemDataWithCarousel(
    menuItem: ZMenuItem,
    primarySlugTagData: ZMenuItemTagData?,
    tertiaryPillTagData: ZMenuItemTagData?,
    footerTags: List<FoodTag>?,
    currency: String,
    taxIncluded: Boolean,
    count: Int,
    imageExpandable: Boolean,
    stepperEnabled: Boolean,
    isPriceHidden: Boolean,
    isGoldMember: Boolean,
    isGoldUser: Boolean,
    rank: Int,
    menuName: String,
    menuId: String?,
    categoryName: String?,
    categoryId: String?,
    previousRatingData: PreviousRatingData? = null,
    isRecommendedItem: Boolean,
    minLines: Int = 0,
    hasDetailPage: Boolean,
    disablePopupMessage: String?,
    textTags: List<TagData>? = null,
    menuItemColorConfig: MenuItemColorConfig? = null,
    addBorderDecoration: Boolean = false,
    secondarytagSlugs: List<TagData>? = null,
    bottomButton: ButtonData? = null,
    itemAssetsData: ItemAssetsData? = null,
    disableThumbnail: Boolean? = null,
    isHeroRailItem: Boolean? = null,
    isFilteredItem: Boolean? = null,
    additionalTags: List<TagData>? = null,
    customizable: Boolean = false,
    sharePostBody: String? = null,
    containsFooterSlugs: Boolean = false,
    shouldAddBorder: Boolean = true,
    toShowShimmer: Boolean? = null,
    subRes: String? = null,
    disableInteractionBehaviour: Boolean? = null,
    socialOnBoardingAnimation: SocialOnBoardingAnimation? = null,
    hasLinkedDishesPresent: Boolean = false,
    toShowSocialOnBoardingAnimation: Boolean = true,
    isInterstitialItem: Boolean? = false,
    multiImageIdentifier: ImageData? = null,
    sourceForDishModification: String,
    secondaryInfoDataTagList: List<TagData>? = null,
    likeSocialButtonData: SocialButtonData? = null,
    shareSocialButtonData: SocialButtonData? = null,
    isItemPresentInUnfilteredList: Boolean? = false,
    val calorieTagTitle: String = "",
    val calorieTagSubtitle: String = "",
    val isCarouselFeatureEnabled: Boolean = true,
    val isCarouselAutoScrollEnabled: Boolean = false,
    var isAutoScrollCancelledByTouch: Boolean = false
) : MenuItemData(
    menuItem = menuItem,
    primarySlugTagData = primarySlugTagData,
    tertiaryPillTagData = tertiaryPillTagData,
    footerTags = footerTags,
    currency = currency,
    taxIncluded = taxIncluded,
    count = count,
    imageExpandable = imageExpandable,
    stepperEnabled = stepperEnabled,
    isPriceHidden = isPriceHidden,
    isGoldMember = isGoldMember,
    isGoldUser = isGoldUser,
    rank = rank,
    menuName = menuName,
    menuId = menuId,
    categoryName = categoryName,
    categoryId = categoryId,
    previousRatingData = previousRatingData,
    isRecommendedItem = isRecommendedItem,
    minLines = minLines,
    hasDetailPage = hasDetailPage,
    disablePopupMessage = disablePopupMessage,
    textTags = textTags,
    menuItemColorConfig = menuItemColorConfig,
    addBorderDecoration = addBorderDecoration,
    secondarytagSlugs = secondarytagSlugs,
    bottomButton = bottomButton,
    itemAssetsData = itemAssetsData,
    disableThumbnail = disableThumbnail,
    isHeroRailItem = isHeroRailItem,
    isFilteredItem = isFilteredItem,
    additionalTags = additionalTags,
    customizable = customizable,
    sharePostBody = sharePostBody,
    containsFooterSlugs = containsFooterSlugs,
    shouldAddBorder = shouldAddBorder,
    toShowShimmer = toShowShimmer,
    subRes = subRes,
    disableInteractionBehaviour = disableInteractionBehaviour,
    socialOnBoardingAnimation = socialOnBoardingAnimation,
    hasLinkedDishesPresent = hasLinkedDishesPresent,
    toShowSocialOnBoardingAnimation = toShowSocialOnBoardingAnimation,
    isInterstitialItem = isInterstitialItem,
    multiImageIdentifier = multiImageIdentifier,
    sourceForDishModification = sourceForDishModification,
    secondaryInfoDataTagList = secondaryInfoDataTagList,
    likeSocialButtonData = likeSocialButtonData,
    shareSocialButtonData = shareSocialButtonData,
    isItemPresentInUnfilteredList = isItemPresentInUnfilteredList
), LifecycleStateListenerData {
    // Index of the carousel page last recorded for this item, and every new instance starts at 0,
    // the first page. Nothing in this class clamps it, so code that uses it to index the media
    // must check it against the current count itself. For example, if the media shrinks from 3
    // entries to 1, a stored 2 would be out of range.
    var carouselCurrentPosition: Int = 0
    // Starts false for each instance and is separate from the fixed isCarouselAutoScrollEnabled
    // and from isAutoScrollCancelledByTouch. Setting it changes neither of them, so a reader that
    // wants to know whether scrolling should run has to combine the flags itself.
    var isCarouselAutoScrollPaused: Boolean = false
    // Also starts false. It is not derived from the other auto-scroll flags or updated when they
    // change; it only holds what was last assigned to it.
    var carouselAutoScrollState : Boolean = false
}
