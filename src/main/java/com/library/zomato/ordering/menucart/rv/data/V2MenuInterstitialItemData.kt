/*
 * Builds the list row model for a menu item recommended inside the menu interstitial, passing its
 * item data up to MenuItemData with fixed values that mark it as an interstitial item. Most
 * arguments go through unchanged. Selection is always false, the category name is empty and the
 * source is a constant tag. Parent and category ids come from the ZMenuItem itself. The secondary
 * constructor maps another argument list onto the primary one, and three mutable fields with
 * defaults are set, if at all, after construction.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuItemTagData
import com.zomato.ui.atomiclib.data.TagData

/**
 * parentCategory falls back to an empty string when the item has no parent menu name. The
 * hasImageInItems sent to MenuItemData is read from menuItem.isHasDetailPage, not from the
 * parameter of the same name, which stays as this class's own var. positionInRecommendationList
 * has no default, so every caller of the primary constructor must supply it.
 */
class V2MenuInterstitialItemData(
    menuItem: ZMenuItem,
    tagData: ZMenuItemTagData?,
    descriptionTagData: ZMenuItemTagData?,
    bulletDescriptions: List<FoodTag>?,
    currency: String,
    isVeg: Boolean,
    quantity: Int,
    isAddonAvailable: Boolean,
    isCustomizable: Boolean,
    isRepeatCustomer: Boolean,
    isHidden: Boolean,
    minQuantity: Int,
    isOutOfStock: Boolean,
    sortOrder: Int,
    var hasImageInItems: Boolean,
    tagTitle: String?,
    tags: List<TagData>?,
    val menuItemForWhichItIsRecommended: String?,
    var colorConfig: MenuItemColorConfig? = null,
    isClickable: Boolean,
    showDetails: Boolean = true,
    val hideDishRating: Boolean = false,
    isTrackable: Boolean = false,
    var positionInRecommendationList: Int,
) : MenuItemData(
    menuItem,
    tagData = tagData,
    descriptionTagData = descriptionTagData,
    bulletDescriptions = bulletDescriptions,
    currency = currency,
    isVeg = isVeg,
    quantity = quantity,
    isSelected = false,
    isAddonAvailable = isAddonAvailable,
    isCustomizable = isCustomizable,
    isRepeatCustomer = isRepeatCustomer,
    isHidden = isHidden,
    minQuantity = minQuantity,
    parentCategory = menuItem.parentMenuName ?: "",
    parentMenuId = menuItem.parentMenuId,
    categoryName = "",
    categoryId = menuItem.categoryId,
    isOutOfStock = isOutOfStock,
    sortOrder = sortOrder,
    hasImageInItems = menuItem.isHasDetailPage,
    tagTitle = tagTitle,
    tags = tags,
    colorConfig = colorConfig,
    showDetails = showDetails,
    isClickable = isClickable,
    isTrackable = isTrackable,
    isInterstitialItem = true,
    source = "o2_menu_interstitial"
) {

    /**
     * The shape AddOnRecommendationViewModel2 calls: the first eighteen arguments go to the
     * parameters at the same place (tags of any element type keep their TagData entries), and
     * itemPosition is positionInRecommendationList. isClickable, which that call does not pass, is
     * false; allowMultiQuantityIncrease and isSimpleItem are taken but not kept: nothing reads them.
     */
    constructor(
        menuItem: ZMenuItem, tagData: ZMenuItemTagData?, descriptionTagData: ZMenuItemTagData?,
        bulletDescriptions: List<FoodTag>?, currency: String, isVeg: Boolean, quantity: Int,
        isAddonAvailable: Boolean, isCustomizable: Boolean, isRepeatCustomer: Boolean,
        isHidden: Boolean, minQuantity: Int, isOutOfStock: Boolean, sortOrder: Int,
        hasImageInItems: Boolean, tagTitle: String?, tags: List<Any?>?,
        menuItemForWhichItIsRecommended: String?, allowMultiQuantityIncrease: Boolean,
        isSimpleItem: Boolean, itemPosition: Int
    ) : this(
        menuItem, tagData, descriptionTagData, bulletDescriptions, currency, isVeg, quantity,
        isAddonAvailable, isCustomizable, isRepeatCustomer, isHidden, minQuantity, isOutOfStock,
        sortOrder, hasImageInItems, tagTitle, tags?.filterIsInstance<TagData>(),
        menuItemForWhichItIsRecommended, isClickable = false, positionInRecommendationList = itemPosition
    )

    // Starts false on each new instance and is not a constructor parameter, so nothing passed at
    // construction can set it.
    var isTracked : Boolean = false

    // Defaults to an empty string and is never forwarded to MenuItemData, so it keeps whatever is
    // assigned after creation.
    var resId: String = ""

    // Defaults to two lines; being a var, it can be changed per instance without rebuilding the
    // item.
    var dishNameMaxLines: Int = 2
}
