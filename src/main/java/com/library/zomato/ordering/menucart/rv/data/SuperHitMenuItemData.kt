/*
 * Extends the shared menu item model with state used only by the super-hit layout: header data, a
 * tracking flag, sizes, a customisable flag and a colour config. These fields are not constructor
 * parameters, so each keeps its default, mostly null, until some caller assigns it.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuItemTagData
import com.library.zomato.ordering.data.social.SocialButtonData
import com.zomato.ui.atomiclib.data.TagData

/**
 * Menu item in the super-hit layout. It takes MenuItemData's leading parameters in the order the
 * factory passes them; the menu and category names, the detail-page flag and the category id come
 * from the ZMenuItem, the image is never expandable and the dish source is "menu".
 */
class SuperHitMenuItemData(
    menuItem: ZMenuItem,
    primarySlugTagData: ZMenuItemTagData?,
    tertiaryPillTagData: ZMenuItemTagData?,
    footerTags: List<FoodTag>?,
    currency: String,
    taxIncluded: Boolean,
    count: Int,
    stepperEnabled: Boolean,
    isPriceHidden: Boolean,
    isGoldMember: Boolean,
    isGoldUser: Boolean,
    rank: Int,
    isRecommendedItem: Boolean,
    minLines: Int,
    disablePopupMessage: String?,
    textTags: List<TagData>?,
    customizable: Boolean = false,
    sharePostBody: String? = null,
    likeSocialButtonData: SocialButtonData? = null,
    shareSocialButtonData: SocialButtonData? = null
) : MenuItemData(
    menuItem = menuItem,
    primarySlugTagData = primarySlugTagData,
    tertiaryPillTagData = tertiaryPillTagData,
    footerTags = footerTags,
    currency = currency,
    taxIncluded = taxIncluded,
    count = count,
    imageExpandable = false,
    stepperEnabled = stepperEnabled,
    isPriceHidden = isPriceHidden,
    isGoldMember = isGoldMember,
    isGoldUser = isGoldUser,
    rank = rank,
    menuName = menuItem.menuName ?: "",
    menuId = null,
    categoryName = menuItem.parentMenuName,
    categoryId = menuItem.categoryId,
    isRecommendedItem = isRecommendedItem,
    minLines = minLines,
    hasDetailPage = menuItem.isHasDetailPage,
    disablePopupMessage = disablePopupMessage,
    textTags = textTags,
    customizable = customizable,
    sharePostBody = sharePostBody,
    sourceForDishModification = "menu",
    likeSocialButtonData = likeSocialButtonData,
    shareSocialButtonData = shareSocialButtonData
) {

    // Two separate header slots of the same type; neither is derived from the other, so setting
    // one leaves the other unchanged.
    var superHitHeaderData: SuperHitHeaderData? = null
    var headerData: SuperHitHeaderData? = null
    // Starts false on each new instance and is a plain var, so it keeps whatever value was last
    // assigned for the life of this object.
    var isTracked: Boolean = false
    // The size fields are nullable Int, so null means no size has been set, which is distinct from
    // a size of zero.
    var itemHeight: Int? = null
    var source: String? = null
    var cardType: String? = null
    var imageSize: Int? = null
    var stepperSize: Int? = null
    var stepperContainerWidth: Int? = null
    // Nullable and separate from the constructor's customizable flag, which goes to MenuItemData;
    // null means not set.
    var isCustomisable: Boolean? = null
    var colorConfig: MenuItemColorConfig? = null
    // A val initialised to false, so unlike the vars above it stays false for every instance.
    val hideDishRating: Boolean = false

}
