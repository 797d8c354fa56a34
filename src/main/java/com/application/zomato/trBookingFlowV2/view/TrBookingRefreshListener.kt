package com.application.zomato.trBookingFlowV2.view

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

// Only the booking page refresh is handled here
class TrBookingRefreshListener(val fragment: TrBookingFragment) : RefreshDispatcher.RefreshPageView {

    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {
        // The page data, null included, is passed to the view model unchanged. Unless the values
        // piggy-back on the next fetch, the page is fetched again with them.
        fragment.viewModel.updateFormData(data)
        if (data?.shouldPiggyBackRequest != true) fragment.reloadPage()
    }

    /**
     * The remaining callbacks are required by RefreshPageView and do nothing, so other pages'
     * refreshes leave this screen unchanged.
     */
    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {
    }

    override fun showMenu(data: MenuRefreshPageData?) {
    }

    override fun showCart(data: CartRefreshPageData?) {
    }

    override fun showRestaurant() {
    }

    override fun showProfile(data: RefreshProfileData?) {
    }

    override fun showSearch(data: SearchRefreshData?) {
    }

    override fun showOrp(data: ORPRefreshPageData?) {
    }

    override fun showGenericCart(data: RefreshGenericCartData?) {
    }

    override fun showContactPermissions() {
    }

    override fun showGenericListing(data: GenericRefreshData?) {
    }
}
