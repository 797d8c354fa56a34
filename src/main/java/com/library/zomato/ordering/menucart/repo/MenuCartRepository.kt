/*
 * Declares what a menu-cart repository adds to MenuCartRepo: customisation state, filter checks,
 * adding items to the cart and updating their customisation, finding items by subtitle or by
 * position, template configs and food tags. Implementations need to override the two default
 * methods only when they behave differently.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom

interface MenuCartRepository : MenuCartRepo {

    companion object {
        /**
         * Zero-valued start constant shared through the companion.
         */
        const val START = 0
    }

    fun hasCustomisations(): Boolean

    var openedFrom: MenuCustomisationOpenedFrom?

    fun isFilterApplied(): Boolean

    fun addItemToCart(
        item: ZMenuItem?,
        quantity: Int,
        position: Int,
        categoryId: String?,
        helperData: CustomizationHelperData,
        model: Any?,
        selectedFoodTags: List<String>
    )

    fun findMenuItem(subtitle: String, itemId: String?): ZMenuItem?

    fun updateCustomisation(
        item: ZMenuItem?,
        qty: Int,
        position: Int,
        helperData: CustomizationHelperData,
        categoryId: String?
    )

    /**
     * The result may be null, so callers must handle a repository that has no template configs.
     */
    fun getTemplateConfigs(): ArrayList<TemplateConfig>?

    var foodTags: List<FoodTag>?

    fun getMenuItem2(position: Int, categoryId: String): ZMenuItem?

    /** The item at a position; repositories that hold no page of their own look it up as getMenuItem2 does. */
    fun getMenuItemAt(position: Int, itemId: String): ZMenuItem? = getMenuItem2(position, itemId)

    /** Only the healthy-meal repository answers true. */
    fun isHealthyFlow(): Boolean = false

}
