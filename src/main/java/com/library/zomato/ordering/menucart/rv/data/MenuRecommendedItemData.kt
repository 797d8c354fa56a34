/*
 * Describes one card in a recommendation rail shown for a parent menu item. It forwards the item,
 * pricing and CTA flags to BaseMenuRecommendedItemData, and its constructor overrides that base's
 * properties for the recommended-for item, colour config, rating visibility, parent item, list
 * position and source. It also implements VisibleCardsAware so a rail can read how many cards fit
 * per screen, and it adds a few mutable view-state fields that start at fixed defaults.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.application.zomato.R
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuItemTagData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware

/**
 * visibleCards defaults to a float read from a dimension resource at construction time, so
 * building an instance with that default needs app resources to be reachable; passing a value
 * skips the lookup. isTracked is always passed to the base as false, so every new instance starts
 * untracked.
 */
class MenuRecommendedItemData(
    menuItem: ZMenuItem,
    menuItemTopLeftTagData: ZMenuItemTagData?,
    menuItemTopRightTagData: ZMenuItemTagData?,
    foodTags: List<FoodTag>?,
    currency: String,
    calculateCurrency: Boolean,
    quantity: Int,
    showAddNRepeatCta: Boolean,
    showFavCta: Boolean,
    showDishRepeatCta: Boolean,
    isModifiable: Boolean,
    positionAmongPairedItems: Int,
    lastOrderedCreatedAt: Boolean,
    itemPosInMenuCategory: Int,
    override var hasImageInItems: Boolean,
    restaurantName: String?,
    menuItemBottomTopData: List<TagData>?,
    override val menuItemForWhichItIsRecommended: String?,
    override var colorConfig: MenuItemColorConfig? = null,
    isClickable: Boolean,
    hideButton: Boolean = true,
    override val hideDishRating: Boolean = false,
    override val forCardType: ForCardType = ForCardType.FOR_TYPE_V1,
    override val parentMenuItemData: MenuItemData?,
    override val positionInRecommendationList: Int,
    override var source: String,
    override var visibleCards: Float? = ResourceHelper.getFloatValue(R.dimen.items_per_screen_recommendation_rail),
    sourceForDishModification: String,
    menuName: String,
    menuId: String
) : BaseMenuRecommendedItemData(
    menuItem,
    menuItemTopLeftTagData,
    menuItemTopRightTagData,
    foodTags,
    currency,
    calculateCurrency,
    quantity,
    showAddNRepeatCta,
    showFavCta,
    showDishRepeatCta,
    isModifiable,
    positionAmongPairedItems,
    lastOrderedCreatedAt,
    itemPosInMenuCategory,
    hasImageInItems,
    restaurantName,
    menuItemBottomTopData,
    menuItemForWhichItIsRecommended,
    colorConfig,
    isClickable,
    hideButton = hideButton,
    hideDishRating = hideDishRating,
    forCardType = ForCardType.FOR_TYPE_V1,
    parentMenuItemData = parentMenuItemData,
    positionInRecommendationList = positionInRecommendationList,
    source = source,
    isTracked = false,
    sourceForDishModification = sourceForDishModification,
    menuName = menuName,
    menuId = menuId
), VisibleCardsAware {
    // These four view-state fields start as false, null, empty and true; nothing in this class
    // changes them, so callers set them, and reusing an instance means restoring these values.
    var isAnimated: Boolean = false
    var itemAddedFor: String? = null
    var resId: String = ""
    var showDummyImageContainer: Boolean = true
}
