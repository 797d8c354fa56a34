/*
 * Menu item data for a dish shown as a recommendation. It adds what it is recommended for, its
 * list position, source and tracking flag on top of MenuItemData. Most arguments pass straight to
 * the MenuItemData constructor, but several slots are fixed. The eighth is always false, menuItem
 * supplies its own menuName, categoryId and detail-page flag, and one flag is true only when
 * menuItem has groups.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuItemTagData
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.data.TagData

/**
 * Arguments to MenuItemData are positional, so adding or reordering a parameter there shifts every
 * later slot here. The menuName and menuId parameters fill earlier slots than menuItem.menuName,
 * so the two names can differ.
 */
open class BaseMenuRecommendedItemData(
    menuItem: ZMenuItem,
    percentageData: ZMenuItemTagData?,
    priceBubble: ZMenuItemTagData? = null,
    foodTagList: List<FoodTag>? = null,
    currency: String,
    disabled: Boolean,
    recommendationLabels: Int,
    useCase: Boolean,
    hideVariantList: Boolean,
    checkpoint: Boolean,
    useSpacing: Boolean,
    toppingsMode: Int,
    composition: Boolean = true,
    nextDishSequenceNumber: Int = 1,
    open var hasImageInItems: Boolean,
    adBadgeText: String? = null,
    tagList: List<TagData>? = null,
    open val menuItemForWhichItIsRecommended: String?,
    open var colorConfig: MenuItemColorConfig? = null,
    open: Boolean = false,
    hideButton: Boolean = true,
    open val hideDishRating: Boolean = false,

    open val forCardType: ForCardType,
    open val parentMenuItemData: MenuItemData? = null,
    // Position in the recommendation list this item belongs to.
    open val positionInRecommendationList: Int = 0,
    open var isTracked: Boolean = false,

    open var source: String,

    disableFooterView: Boolean = false,
    sourceForDishModification: String,
    menuName: String,
    menuId: String
) : MenuItemData(
    menuItem, percentageData, priceBubble, foodTagList, currency, disabled,
    recommendationLabels, false, useCase, hideVariantList, checkpoint, useSpacing,
    toppingsMode, menuName, menuId, menuItem.menuName, menuItem.categoryId, null, composition, nextDishSequenceNumber,
    menuItem.isHasDetailPage, adBadgeText, tagList, colorConfig, false, null, null, null, null,
    null, null, null, !ListUtils.isNullOrEmpty(menuItem.groups), null, open, hideButton, null, null,
    null, null, false, false, disableFooterView, null, sourceForDishModification, null, null, null, null)
