/*
 * Serves a single-page healthy meal flow as a menu-cart repository. Every MenuCartRepo member not
 * overridden here is forwarded to the shared model, while item lookups and cart additions are
 * answered from the given NextPageDataHealthy. All lookups resolve through getMenuItemAt.
 * addItemToCart rewrites that same page data and posts it through menuItemsLiveData, so
 * cartResponse observers see a list holding only the chosen item.
 */
package com.library.zomato.ordering.healthy.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.api.ConnectivityChecker
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.zomato.commons.network.retrofit.RetrofitHelper

class HealthyCartRepository(
    sharedModel: MenuCartRepo,
    data: NextPageDataHealthy
) : MenuCartRepository,
    MenuCartRepo by sharedModel {

    /**
     * Holds the value behind openedFrom and stays null until a caller sets it.
     */
    var customisationOpenedFrom: MenuCustomisationOpenedFrom? = null
    /**
     * Built once, when the repository is constructed.
     */
    val api: HealthyCartApi = RetrofitHelper.createRetrofitService(HealthyCartApi::class.java, "Zomato")
    val nextPageData: NextPageDataHealthy = data
    val menuItemsLiveData: MutableLiveData<NextPageDataHealthy ?> = MutableLiveData()
    /** Emits the page data once addItemToCart has put the meal in; the customisation sheet closes on it. */
    val cartResponse: LiveData<NextPageDataHealthy?> get() = menuItemsLiveData

    override var foodTags: List<FoodTag>? = null

    /**
     * Reads and writes customisationOpenedFrom, so both names always hold the same value.
     */
    override var openedFrom: MenuCustomisationOpenedFrom?
        get() = customisationOpenedFrom
        set(openedFrom) {
            this.customisationOpenedFrom = openedFrom
        }

    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? {
        return null
    }

    override val curatorModel: CuratorModel?
        get() {
            return null
        }

    override fun updateCustomisation(
        zMenuItem: ZMenuItem?,
        buttonPosition: Int,
        primaryPosition: Int,
        customizationHelperData: CustomizationHelperData,
        confirmCallBackUrl: String?
    ) {
        // Customisation updates are not handled in this flow
    }

    /**
     * Ignores every argument and returns the item at index 0. After addItemToCart, that is the
     * item just added.
     */
    override fun getMenuItem(itemId: String,
                             getActualDishNo: Boolean?,
                             considerLimitOnly: Boolean?,
                             offerId: Int?): ZMenuItem {
        return getMenuItemAt(0, itemId)
    }
    /**
     * The categoryId is passed on as the item id, which getMenuItemAt does not read.
     */
    override fun getMenuItem2(position: Int, categoryId: String): ZMenuItem = getMenuItemAt(position, categoryId)

    /**
     * Only position is used. A null menuItems list yields a fresh ZMenuItem. A position outside
     * the list makes get throw IndexOutOfBoundsException.
     */
    override fun getMenuItemAt(position: Int, itemId: String): ZMenuItem {
        val menuItem = nextPageData.menuItems?.get(position) ?: ZMenuItem()
        ConnectivityChecker.prepareMenuItem(menuItem)
        return menuItem
    }

    /**
     * Like getMenuItem, this returns index 0 whatever the arguments are.
     */
    override fun findMenuItem(itemId: String, offerId: String?): ZMenuItem {
        return getMenuItemAt(0, itemId)
    }

    override fun hasCustomisations(): Boolean {
        return false
    }

    // The healthy flow has no menu filters.
    override fun isFilterApplied(): Boolean = false

    override fun isHealthyFlow(): Boolean {
        return true
    }

    // Replaces the page's menu items with the selected item and publishes the page data
    override fun addItemToCart(
        zMenuItem: ZMenuItem?,
        screenId: Int,
        position: Int,
        from: String?,
        customizationHelperData: CustomizationHelperData,
        metaData: Any?,
        currentFilters: List<String>
    ) {
        // The position argument becomes the quantity, so position 2 gives quantity 2.
        zMenuItem!!.isSelected = true
        zMenuItem.quantity = position

        (nextPageData.menuItems as ArrayList<ZMenuItem>).clear()
        (nextPageData.menuItems as ArrayList<ZMenuItem>).add(zMenuItem)
        // setValue delivers at once and must run on the main thread.
        menuItemsLiveData.value = nextPageData
    }

}
