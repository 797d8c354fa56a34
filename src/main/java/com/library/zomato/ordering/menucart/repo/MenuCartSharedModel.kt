package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.api.OrderEventListener
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

interface MenuCartSharedModel : MenuCartRepo, OrderEventListener, InventoryRepository {
    val isLoading: Boolean
    fun setResId(resId: String)
    fun getAddOnRecommendationTitle(itemId: String, itemName: String?, isCustomisable: Boolean): String?
    fun getResName(): String
    val menu: ZMenu?
    /** Id of the menu that lists the user's liked dishes; empty when the menu has none. */
    fun getFavouriteMenuId(): String
    fun getNonDefaultMenuIds(): ArrayList<String>
    fun getMenuItemDepth(itemId: String, menuId: String): MenuItemDepthData?
    /** The depth of a recommended dish's parent item, as the rail tracking sends it (MenuRvInteractionImpl's name). */
    fun getAssociatedMenuAddonCategoryBundle(itemId: String, menuId: String): MenuItemDepthData? = getMenuItemDepth(itemId, menuId)
    fun getAddOnRecommendations(itemId: String, itemName: String?, isCustomisable: Boolean): List<String>?
    fun refreshDataSource()
    fun clearCart()
    /**
     * Resets the cart ahead of a filter change: the selection is dropped in place, as resetFilters
     * does at the same point. Read from the name.
     */
    fun resetCart() = selectedItems.clear()
    fun getForRecommendationTitle(itemId: String, itemName: String?): String?
    fun getForRecommendations(itemId: String, itemName: String?): List<String>?
    /** Ids of the side items suggested for the cart (the choose-sides sheet); null when none are offered. */
    fun getSuggestedItemIds(): List<String>?
    fun getCartInfoLiveData(): LiveData<Resource<ZMenuInfo>>
    /** The menu load's resource (the tab's blocker items are read from its success). */
    fun getMenuUpdateLiveData(): LiveData<Resource<ZMenuInfo>> = getCartInfoLiveData()
    /** Sets the restaurant's bookmark (wishlist) state. */
    fun updateBookmarkStatus(status: Boolean)
    fun addMenuItemToCart(itemId: String, trackingSource: String?, trackingPayload: String?)
    fun getCartItemsResource(): SingleEventLiveData<List<UniversalRvData>?>
    fun getCartStateLiveData(): MutableLiveData<Triple<Boolean, Int, Boolean>>
    fun setCartState(cartState: Triple<Boolean, Int, Boolean>)
    val wishlistLiveData: MutableLiveData<Boolean>
    override fun refreshCart()
    fun retainData()
    fun updateRefreshPage(refreshPage: MenuRefreshPageData)
    fun toggleLoading(isLoading: Boolean)
    fun hasItems(): Boolean
    fun isMenuLoaded(): Boolean
    val cartId: String?
    fun getSnippetUpdateLD(): MutableLiveData<UniversalRvData>
    /** Item-level refresh payloads for the menu rows (the share button state). */
    fun getItemRefreshLD(): LiveData<SharePayload>
    fun getButtonDataLiveData(): LiveData<ButtonData>
    fun removeItem(itemId: String)
    fun updateUiSnippet(updatedItem: UniversalRvData, data: SnippetResponseData?)
    fun resetCartState()
    fun getNextMenuHeaderId(menuId: String?, list: ArrayList<UniversalRvData>?): String?
    /** The tab view model's name for getNextMenuHeaderId: the header that follows menuId's section. */
    fun buildItemTitle(menuId: String?, list: ArrayList<UniversalRvData>?): String? = getNextMenuHeaderId(menuId, list)
    fun getMenuItemsList(): List<UniversalRvData>
    fun setMenuItemFilter(filter: (ZMenuItem, ZMenu) -> Boolean)
    fun getCartItemsMap(): HashMap<*, *>
    fun getMenuItemsMap(): HashMap<*, *>
    fun getItemQuantity(itemId: String): Int
    fun getRecommendCategoryAhItems(): RecommendedItemsResponse?
    fun getRecommendCartAddOnTrackHelper(): RecommendCartAddOnTrackHelper?
    fun setRecommendCartAddOnTrackHelper(recommendCartAddOnTrackHelper: RecommendCartAddOnTrackHelper)
}
