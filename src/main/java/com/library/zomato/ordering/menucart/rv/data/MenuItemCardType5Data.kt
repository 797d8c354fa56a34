package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.library.zomato.ordering.data.social.SocialButtonData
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
 * Item data for card type 5. It takes MenuItemData's constructor arguments unchanged (minLines
 * defaults to 0), plus subResTitleText and the mutable imageCardPlaceHolderUrl.
 */
class MenuItemCardType5Data(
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
    val subResTitleText: String? = null,
    var imageCardPlaceHolderUrl : String? = null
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
)
