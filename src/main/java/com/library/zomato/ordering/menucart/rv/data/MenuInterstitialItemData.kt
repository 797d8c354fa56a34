package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuItemTagData
import com.zomato.ui.atomiclib.data.TagData

/**
 * Fixed MenuItemData arguments: no thumbnail, no parent menu icon and no category icon url. The
 * positional arguments after ctaButtonTextList have no names, so they must keep MenuItemData's
 * constructor order.
 */
class MenuInterstitialItemData constructor(
    menuItem: ZMenuItem,
    tagData: ZMenuItemTagData?,
    secondaryTagData: ZMenuItemTagData?,
    foodTags: List<FoodTag>?,
    currency: String,
    isVeg: Boolean,
    restaurantSnippetCount: Int,
    showImage: Boolean,
    isReco: Boolean,
    showCustomise: Boolean,
    isSoldOut: Boolean,
    maxQuantity: Int,
    isFromPeopleAlsoLikeSection: Boolean,
    parentMenuPosition: Int,
    seeReviewsString: String?,
    ctaButtonTextList: List<TagData>?,
    colorConfig : MenuItemColorConfig? = null,
    isNestedMenuItem: Boolean,
    hideDishRating: Boolean = false,
    showCounter: Boolean = false
) : MenuItemData(
    /* zMenuItem = */ menuItem,
    /* itemTag = */ tagData,
    /* secondaryTagData = */ secondaryTagData,
    /* foodTags = */ foodTags,
    /* currency = */ currency,
    /* isVeg = */ isVeg,
    /* restaurantSnippetCount = */ restaurantSnippetCount,
    /* isThumbAvailable = */ false,
    /* showImage = */ showImage,
    /* isReco = */ isReco,
    /* showCustomise = */ showCustomise,
    /* isSoldOut = */ isSoldOut,
    /* maxQty = */ maxQuantity,
    /* parentMenuName = */ menuItem.getParentMenuName().orEmpty(),
    /* parentMenuId = */ menuItem.getParentMenuId(),
    /* parentMenuIcon = */ "",
    /* categoryId = */ menuItem.categoryId,
    /* categoryIconUrl = */ null,
    /* isFromPeopleAlsoLikeSection = */ isFromPeopleAlsoLikeSection,
    /* parentMenuPosition = */ parentMenuPosition,
    /* hasDetailPage = */ menuItem.isHasDetailPage,
    /* seeReviewsString = */ seeReviewsString,
    /* ctaButtonTextList = */ ctaButtonTextList,
    colorConfig,
    false,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    showCounter,
    null,
    isNestedMenuItem,
    false,
    null,
    null,
    null,
    null,
    false,
    false,
    true,
    null,
    "o2_menu_interstitial",
    null,
    null,
    null,
    null
) {

    /**
     * The shape AddOnRecommendationViewModel2 calls: the first sixteen arguments go to the
     * parameters at the same place (tags of any element type keep their TagData entries).
     * isNestedMenuItem, which that call does not pass, is false, the main constructor's own value
     * for that place; allowMultiQuantityIncrease and isSimpleItem are taken but not kept: nothing
     * reads them.
     */
    constructor(
        menuItem: ZMenuItem, tagData: ZMenuItemTagData?, secondaryTagData: ZMenuItemTagData?,
        foodTags: List<FoodTag>?, currency: String, isVeg: Boolean, restaurantSnippetCount: Int,
        showImage: Boolean, isReco: Boolean, showCustomise: Boolean, isSoldOut: Boolean,
        maxQuantity: Int, isFromPeopleAlsoLikeSection: Boolean, parentMenuPosition: Int,
        seeReviewsString: String?, ctaButtonTextList: List<Any?>?,
        allowMultiQuantityIncrease: Boolean, isSimpleItem: Boolean
    ) : this(
        menuItem, tagData, secondaryTagData, foodTags, currency, isVeg, restaurantSnippetCount,
        showImage, isReco, showCustomise, isSoldOut, maxQuantity, isFromPeopleAlsoLikeSection,
        parentMenuPosition, seeReviewsString, ctaButtonTextList?.filterIsInstance<TagData>(),
        isNestedMenuItem = false
    )

    /*
    Don't Add Anything else
     */

    var isTracked: Boolean = false
    var itemHeight: Int? = null
    // Kept on this subclass as a mutable property. Assigning it later does not change what was
    // passed to MenuItemData at construction.
    var colorConfig: MenuItemColorConfig? = colorConfig
    val hideDishRating: Boolean = hideDishRating
}
