package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom

/**
 * Hands a MenuCartRepo to the screens that get their own view of the cart (the cart view model,
 * customisation, out-of-stock recommendations, the CD menu sheet); every MenuCartRepo call goes to
 * repo, and the customisation calls of MenuCartRepository are answered from repo's menu and cart.
 */
class MenuCartDelegate(val repo: MenuCartRepo) : MenuCartRepository, MenuCartRepo by repo {

    override var openedFrom: MenuCustomisationOpenedFrom? = null

    override var foodTags: List<FoodTag>?
        get() = repo.tags
        set(value) {
            repo.tags = value
        }

    override fun hasCustomisations(): Boolean = false

    override fun isFilterApplied(): Boolean = repo.selectedFilters.isNotEmpty()

    override fun addItemToCart(
        item: ZMenuItem?,
        quantity: Int,
        position: Int,
        categoryId: String?,
        helperData: CustomizationHelperData,
        model: Any?,
        selectedFoodTags: List<String>
    ) {
        item?.let { repo.addMenuItemInCart(it, quantity, source = helperData.source ?: "menu") }
    }

    // The first argument is the item id (as every caller passes it)
    override fun findMenuItem(subtitle: String, itemId: String?): ZMenuItem? =
        MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(repo, subtitle)

    override fun updateCustomisation(
        item: ZMenuItem?,
        qty: Int,
        position: Int,
        helperData: CustomizationHelperData,
        categoryId: String?
    ) {
        item?.let { repo.modifyMenuItemInCart(it, position, qty, helperData.uuid, helperData.source ?: "menu") }
    }

    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? =
        repo.menuInfo?.templateConfig?.let { ArrayList(it) }

    override fun getMenuItem2(position: Int, categoryId: String): ZMenuItem? =
        MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(repo, categoryId)
}
