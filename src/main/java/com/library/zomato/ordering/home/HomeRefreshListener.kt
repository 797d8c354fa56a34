/*
 * Receives page refresh callbacks from RefreshDispatcher on behalf of a home list fragment. Only a
 * search refresh does anything: it reloads the fragment's initial data. Every other refresh kind
 * is accepted and ignored.
 */
package com.library.zomato.ordering.home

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

class HomeRefreshListener(private val fragment: HomeListFragment) : RefreshDispatcher.RefreshPageView {
    /**
     * Left empty, so cart refreshes leave this screen as it is; the other empty overrides below
     * behave the same way.
     */
    override fun showCart(refreshCartData: CartRefreshPageData?) {

    }

    override fun showMenu(refreshMenuData: MenuRefreshPageData?) {

    }

    override fun showRestaurant() {

    }

    override fun showProfile(refreshProfileData: RefreshProfileData?) {

    }

    override fun showOrp(refreshOrpData: ORPRefreshPageData?) {

    }

    /**
     * The refresh data is not read, so any search refresh, even one with null data, triggers a
     * full initial fetch of the fragment.
     */
    override fun showSearch(refreshSearchData: SearchRefreshData?) {
        HomeListFragment.fetchInitialData(fragment)
    }

    override fun showGenericListing(genericRefreshData: GenericRefreshData?) {

    }

    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {

    }

    override fun showContactPermissions() {

    }

    override fun showGenericCart(refreshGenericCartData: RefreshGenericCartData?) {

    }

    override fun showGdpCart(refreshCartData: ZomatoPayRefreshCartActionData?) {
       
    }

}
