/*
 * Holds one menu item's display data for a card with an image, built by either of two constructors
 * that end in the same place. The primary one passes each MenuItemData argument through by name.
 * The secondary one maps another call shape onto the primary and leaves every parameter it does
 * not name at its default, so shouldAddBorder is true and showCalorieTag is false. In that mapping
 * tagBoxData is filtered by type: [TagData a, "x", null, TagData b] yields textTags [a, b], a list
 * with no TagData yields an empty list rather than null, and a null tagBoxData gives null
 * textTags.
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

/**
 * Item data with an image. It takes MenuItemData's constructor arguments unchanged (minLines
 * defaults to 0). The calorie tag values are mutable properties: showCalorieTag defaults to false
 * and title and subtitle to empty strings, never null.
 */
open class MenuItemDataWithImage(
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
    var showCalorieTag: Boolean = false,
    var calorieTagTitle: String = "",
    var calorieTagSubtitle: String = ""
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
) {
    /**
     * The shape AddOnRecommendationViewModel2 calls: the first nineteen arguments in place, then
     * hasDetailPage (minLines stays 0), oldPriceNewPriceComboText as disablePopupMessage, tagBoxData
     * as textTags (its TagData entries) and varianteName as sourceForDishModification.
     * isSimpleLimitedDish and allowMultiQuantityIncrease are taken but not kept: nothing reads them.
     */
    constructor(
        menuItem: ZMenuItem, primarySlugTagData: ZMenuItemTagData?,
        tertiaryPillTagData: ZMenuItemTagData?, footerTags: List<FoodTag>?, currency: String,
        taxIncluded: Boolean, count: Int, imageExpandable: Boolean, stepperEnabled: Boolean,
        isPriceHidden: Boolean, isGoldMember: Boolean, isGoldUser: Boolean, rank: Int,
        menuName: String, menuId: String?, categoryName: String?, categoryId: String?,
        previousRatingData: PreviousRatingData?, isRecommendedItem: Boolean, hasDetailPage: Boolean,
        oldPriceNewPriceComboText: String?, tagBoxData: List<Any?>?, isSimpleLimitedDish: Boolean,
        allowMultiQuantityIncrease: Boolean, varianteName: String
    ) : this(
        menuItem, primarySlugTagData, tertiaryPillTagData, footerTags, currency, taxIncluded, count,
        imageExpandable, stepperEnabled, isPriceHidden, isGoldMember, isGoldUser, rank, menuName,
        menuId, categoryName, categoryId, previousRatingData, isRecommendedItem,
        hasDetailPage = hasDetailPage, disablePopupMessage = oldPriceNewPriceComboText,
        textTags = tagBoxData?.filterIsInstance<TagData>(), sourceForDishModification = varianteName
    )

    // Nullable, so it has three states: null for each new instance, then true or false once some
    // caller assigns it. Neither constructor sets it and it is not passed to MenuItemData, so a
    // freshly built item always reads null here, and any reader must decide whether null counts as
    // expanded or collapsed. It is independent of the imageExpandable argument handed to
    // MenuItemData.
    var isExpanded: Boolean? = null
}
