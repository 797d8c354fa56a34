/*
 * Adapts a MenuFragmentViewModelImpl to the RefreshDispatcher page-view callbacks. The dispatcher
 * calls one method per refresh kind, and only showMenu reaches the view model. Every other
 * override has an empty body, so those refresh kinds stop here without effect.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData

/**
 * Refresh target for the order schedule sheet opened from the menu: a menu refresh reloads this
 * menu page; the menu page shows no other page, so the other refreshes do nothing here.
 */
class OrderScheduleActionListener(private val viewModel: MenuFragmentViewModelImpl) : RefreshDispatcher.RefreshPageView {
    override fun showMenu(menuRefreshPageModel: MenuRefreshPageData?) {
        // The page data goes to refreshPage as received, null included, with no check here.
        viewModel.refreshPage(menuRefreshPageModel)
    }

    /**
     * These empty overrides satisfy the interface. A dispatch of any of these kinds returns
     * without touching the view model.
     */
    override fun showRestaurant() {}
    override fun showCart(cartPageRefreshPageModel: CartRefreshPageData?) {}
    override fun showSearch(refreshData: SearchRefreshData?) {}
    override fun showProfile(refreshProfileData: RefreshProfileData?) {}
    override fun showGdpCart(zomatoPayRefreshCartActionData: ZomatoPayRefreshCartActionData?) {}
    override fun showOrp(orpRefreshPageModel: ORPRefreshPageData?) {}
    override fun showTrBooking(refreshTrBookingPageActionData: RefreshTrBookingPageActionData?) {}
    override fun showGenericCart(genericCartData: RefreshGenericCartData?) {}
    override fun showGenericListing(data: GenericRefreshData?) {}
    /**
     * The permission callback carries no data and does nothing here either.
     */
    override fun showContactPermissions() {}
}
