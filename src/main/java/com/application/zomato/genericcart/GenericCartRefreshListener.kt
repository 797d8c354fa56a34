/*
 * Acts as the refresh target for a generic cart page. It carries the postback params, source and
 * source tag it was built with into the view model's refresh. Only generic cart and search
 * refreshes do anything, and every other page kind is ignored.
 */
package com.application.zomato.genericcart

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

class GenericCartRefreshListener(val fragment: GenericCartFragment, val postbackParams: String?, val source: Int, val sourceTag: String?) : RefreshDispatcher.RefreshPageView  {
    override fun showOrp(data: ORPRefreshPageData?) {
    }

    override fun showMenu(data: MenuRefreshPageData?) {
    }

    override fun showGenericCart(data: RefreshGenericCartData?) {
        data?.run {
            // Only an explicit false clears the payment section and puts the cart button into
            // loading. A null flag skips this step and is then treated as true below.
            if (shouldShowLoader == false) {
                fragment.binding?.cartButton?.updatePaymentSection(null, true)
                fragment.binding?.cartButton?.setCheckoutLoading(true)
            }

            // For example, a null shouldShowLoader and a null sourceTag are passed on as true and
            // an empty string.
            fragment.viewModel.updateRefreshData(this, postbackParams, source, shouldShowLoader ?: true, sourceTag ?: "")
        }
    }

    override fun showProfile(data: RefreshProfileData?) {
    }

    override fun showContactPermissions() {
    }

    override fun showSearch(data: SearchRefreshData?) {
        // A search refresh posts two events with no payload, in this order.
        EventBus.post(EventMessage(MediaAndRoomInit, null))
        EventBus.post(EventMessage(AppCommunicator, null))
    }

    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {
    }

    override fun showCart(data: CartRefreshPageData?) {
    }

    override fun showRestaurant() {
    }

    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {
    }

    override fun showGenericListing(data: GenericRefreshData?) {
    }
}
