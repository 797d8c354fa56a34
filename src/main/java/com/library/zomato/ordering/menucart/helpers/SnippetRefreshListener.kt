/*
 * Refresh target that RefreshDispatcher calls back when an API-call action from the menu list asks
 * for pages to refresh. Only the restaurant refresh does anything: it resets the cart state of the
 * view model's menu repository. Every other page callback ignores its data.
 */
package com.library.zomato.ordering.menucart.helpers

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

class SnippetRefreshListener(val interaction: MenuRvInteractionImpl) :
    RefreshDispatcher.RefreshPageView {
    override fun showOrp(data: ORPRefreshPageData?) {
    }

    override fun showProfile(data: RefreshProfileData?) {
    }

    override fun showContactPermissions() {
    }

    override fun showGenericCart(data: RefreshGenericCartData?) {
    }

    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {
    }

    override fun showGenericListing(data: GenericRefreshData?) {
    }

    override fun showCart(data: CartRefreshPageData?) {
    }

    override fun showMenu(data: MenuRefreshPageData?) {
    }

    /**
     * This target is created by ApiResponseHandler for an action list that starts with
     * RefreshPagesData.
     */
    override fun showRestaurant() {
        interaction.viewmodel.menuRepository.resetCartState()
    }

    override fun showSearch(data: SearchRefreshData?) {
    }

    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {
    }


}
