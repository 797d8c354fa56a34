/*
 * Holds the display data for one list row describing a customisable item: its name, description,
 * price text, tags, rating, nutrition, bookmark state and like and share buttons. It can be built
 * field by field, or copied in one step from a CustomisationRepoDelegate. As a UniversalRvData it
 * can sit in a shared list adapter, and its var fields can be changed after construction.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.BoomarkRequestConfig
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.healthy.data.ResCardData
import com.library.zomato.ordering.menucart.AdditionalInfoData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.CustomisationRepoDelegate
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * customizationHelperData and isAdditionalDataExpanded have no defaults, so every direct call must
 * pass them; the other fields fall back to null, true, Menu or STATE_UNMARKED.
 */
data class MenuCustomisationHeaderData(
    val title: String,
    val subtitle1: String? = null,
    val subtitle: String? = null,
    var truncate: Boolean = true,
    val leftImages: List<FoodTag>? = null,
    val rating: ZMenuDishRating? = null,
    val tagData: TagData? = null,
    var nutrition: ZMenuItem.Nutrition? = null,
    var tagsList: List<TagData>? = null,
    var menuType: CustomizationType = CustomizationType.Menu,
    var resCardData: ResCardData? = null,
    val customizationHelperData: CustomizationHelperData?,
    var additionalTagsList: List<TagData>? = null,
    var shouldShowDietaryTag: Boolean = true,
    var bookmarkId: String? = null,
    var bookmarkEntityId: String? = null,
    var bookmarkRequestConfig: BoomarkRequestConfig? = null,
    var state: ToggleState = ToggleState.STATE_UNMARKED,
    var favButton: SocialButtonData? = null,
    var shareButton: SocialButtonData? = null,
    var isAdditionalDataExpanded: Boolean,
    val additionalInfoData: AdditionalInfoData? = null,
    val secondaryInfoDataList: List<TagData>? = null
): UniversalRvData, RadiusHolder {
    /**
     * Reads every value from the repo once, at construction. shouldShowDietaryTag is false only
     * when the selected item exists and its flag returns true, so a null selected item still shows
     * the tags. The list argument, null by default, becomes secondaryInfoDataList.
     */
    constructor(repo: CustomisationRepoDelegate, customizationType: CustomizationType, list: List<TagData>? = null): this (
        title = repo.getName(),
        subtitle1 = repo.getDescription(),
        subtitle = repo.priceText,
        truncate = repo.customizationHelperData.shouldTruncateDesc,
        leftImages = repo.foodTags,
        rating = repo.dishRating,
        tagData = repo.primaryTagData,
        nutrition = repo.nutritionData,
        tagsList = repo.tagObjects,
        menuType = customizationType,
        resCardData = repo.resData,
        customizationHelperData = repo.customizationHelperData,
        additionalTagsList = repo.additionalTags,
        shouldShowDietaryTag = !(repo.selectedItemLive.value?.isDontShowDietaryTagsOnCustomization() == true),
        bookmarkId = repo.bookmarkId,
        bookmarkEntityId = repo.bookmarkEntityId,
        bookmarkRequestConfig = repo.bookmarkRequestConfig,
        // An existing bookmark id means the item is already bookmarked
        state = if (repo.bookmarkId.isNullOrEmpty()) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED,
        favButton = repo.getLikeButtonData(),
        shareButton = repo.getShareButtonData(),
        isAdditionalDataExpanded = repo.isNutritionExpanded,
        additionalInfoData = repo.additionalInfoData,
        secondaryInfoDataList = list
    )

    /**
     * Both radii start as null and are declared in the body rather than the constructor, so the
     * data class equals, hashCode, copy and toString ignore them.
     */
    override var bottomRadius: Float? = null
    override var topRadius: Float? = null

}
