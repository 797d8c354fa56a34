/*
 * Adapts RefreshDispatcher page-refresh callbacks to the menu screen. A menu refresh reloads the
 * page through the view model, and a cart refresh reloads the cart. A search refresh posts two
 * EventBus messages instead. All other callbacks leave their data unused and do nothing.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.MediaAndRoomInit
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData

/**
 * Holds the view model for its whole lifetime, and every refresh that has an effect goes through
 * it except search.
 */
class MenuRefreshListener(val viewModel: MenuFragmentViewModelImpl) : RefreshDispatcher.RefreshPageView {
    override fun showMenu(data: MenuRefreshPageData?) {
        // The MenuRefreshPageData argument is ignored, and refreshPage always receives null.
        viewModel.refreshPage(null)
    }

    override fun showGenericCart(obj: RefreshGenericCartData?) {
        // Not Implemented
    }

    override fun showCart(data: CartRefreshPageData?) {
        // The CartRefreshPageData argument is not read.
        viewModel.refreshCart()
    }

    override fun showOrp(obj: ORPRefreshPageData?) {
        // Not Implemented
    }

    override fun showProfile(obj: RefreshProfileData?) {
        // Not Implemented
    }

    override fun showGdpCart(obj: ZomatoPayRefreshCartActionData?) {
        // Not implemented
    }

    override fun showSearch(data: SearchRefreshData?) {
        // Does not touch the view model; it posts MediaAndRoomInit and then AppCommunicator, each
        // with a null payload.
        EventBus.post(EventMessage(MediaAndRoomInit, null))
        EventBus.post(EventMessage(AppCommunicator, null))
    }

    override fun showRestaurant() {
        // Not implemented
    }

    override fun showTrBooking(obj: RefreshTrBookingPageActionData?) {
        // Not implemented
    }

    override fun showContactPermissions() {
        // Not implemented
    }

    override fun showGenericListing(obj: GenericRefreshData?) {
        // Not implemented
    }

}
