package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuItemTagData
import com.library.zomato.ordering.data.social.SocialButtonData
import com.zomato.ui.atomiclib.data.TagData

/**
 * Menu item in the super-hit layout. Some MenuItemData values are fixed here: never disabled,
 * never a combo, always compact, snippet type "superhit", and an empty image URL. A null
 * parentMenuName becomes an empty category, and description is passed on as socialText.
 */
class SuperHitMenuItemData(
    menuItem: ZMenuItem,
    tagData: ZMenuItemTagData?,
    secondaryTagData: ZMenuItemTagData?,
    foodTags: List<FoodTag>?,
    currency: String,
    hasVariants: Boolean,
    maxQuantity: Int,
    isAvailable: Boolean,
    isRecommended: Boolean,
    showAddButton: Boolean,
    showStepper: Boolean,
    variantCount: Int,
    showImage: Boolean,
    sortOrder: Int,
    description: String?,
    tags: List<TagData>?,
    var colorConfig: MenuItemColorConfig? = null,
    isTrackable: Boolean,
    val hideDishRating: Boolean = false,
    isPromoted: Boolean = false,
    promoText: String? = null,
    leftSocialButton: SocialButtonData? = null,
    rightSocialButton: SocialButtonData? = null
) : MenuItemData(
    menuItem = menuItem,
    primaryTagData = tagData,
    secondaryTagData = secondaryTagData,
    foodTags = foodTags,
    currency = currency,
    hasVariants = hasVariants,
    maxQuantity = maxQuantity,
    isDisabled = false,
    isAvailable = isAvailable,
    isRecommended = isRecommended,
    showAddButton = showAddButton,
    showStepper = showStepper,
    variantCount = variantCount,
    parentCategory = menuItem.parentMenuName ?: "",
    parentMenuId = menuItem.parentMenuId,
    imageUrl = "",
    categoryId = menuItem.categoryId,
    showImage = showImage,
    sortOrder = sortOrder,
    hasDetailPage = menuItem.isHasDetailPage,
    socialText = description,
    tags = tags,
    colorConfig = colorConfig,
    isPromoted = isPromoted,
    promoText = promoText,
    isTrackable = isTrackable,
    isCombo = false,
    leftSocialButton = leftSocialButton,
    rightSocialButton = rightSocialButton,
    compactLayout = true,
    snippetType = "superhit"
) {

    // Two separate header slots of the same type; setting one does not fill the other.
    var superHitHeaderData: SuperHitHeaderData? = null
    var headerData: SuperHitHeaderData? = null
    var isTracked: Boolean = false
    // Null in these layout fields means no value has been set.
    var itemHeight: Int? = null
    var source: String? = null
    var cardType: String? = null
    var imageSize: Int? = null
    var stepperSize: Int? = null
    var stepperContainerWidth: Int? = null
    var isCustomisable: Boolean? = null

}
