/*
 * Receives page-refresh events for the search screen and acts only on the search event; all other
 * overrides here have empty bodies. A search event decodes the stored post body into the view
 * model's custom query parameters, then reloads the fragment's results.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.commonskit.ZomatoNetworkHelper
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

class SearchRefreshListener constructor(private val fragment: SearchV14Fragment) : RefreshDispatcher.RefreshPageView {
    /**
     * Empty, so a generic listing refresh leaves this screen unchanged, as do the other empty
     * overrides below.
     */
    override fun showGenericListing(data: GenericRefreshData?) {
    }

    /**
     * Results are refreshed even when data is null; in that case only the query-parameter update
     * is skipped.
     */
    override fun showSearch(data: SearchRefreshData?) {
        data?.run {
            with(fragment) {
                // The object stored under postBody is read as a HashMap. The cast checks only that
                // outer type, so the nested key and value types go unverified here and then
                // replace the view model's custom parameters.
                val refreshData = ZomatoNetworkHelper.getStoredObject(HashMap::class.java, postBody) as HashMap<String, HashMap<String, String>>
                @Suppress("UNCHECKED_CAST")
                viewModel.customQueryParams = refreshData as HashMap<String, Any?>
            }
        }
        fragment.refreshResults()
    }

    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {
    }

    override fun showGenericCart(data: RefreshGenericCartData?) {
    }

    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {
    }

    override fun showContactPermissions() {
    }

    override fun showCart(data: CartRefreshPageData?) {
    }

    override fun showOrp(data: ORPRefreshPageData?) {
    }

    override fun showMenu(data: MenuRefreshPageData?) {
    }

    override fun showRestaurant() {
    }

    override fun showProfile(data: RefreshProfileData?) {
    }
}
