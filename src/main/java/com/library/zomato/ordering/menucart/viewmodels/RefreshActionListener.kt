/*
 * Answers refresh requests for the cart view model: a cart refresh updates repository postback and
 * post parameters, then proceeds to payment with the postback parameters given at construction.
 * Menu and search refreshes post event bus messages, and every other page type is ignored.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.FontUtils
import com.library.zomato.ordering.utils.MediaAndRoomInit
import com.library.zomato.ordering.utils.RefreshDispatcher.RefreshPageView
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData

class RefreshActionListener(val viewModel: CartFragmentViewModel, val postbackParams: String) : RefreshPageView {

    override fun showCart(data: CartRefreshPageData?) {
        // Each parameter set is applied only when present, so a null data or field leaves the
        // repository values as they are before payment proceeds.
        data?.additionalPostbackParams?.let { viewModel.cartRepo.setAdditionalPostbackParams(it) }
        data?.postParams?.let { viewModel.cartRepo.postParams = it }
        viewModel.proceedToPayment(postbackParams, false)
    }

    override fun showMenu(data: MenuRefreshPageData?) {
        EventBus.post(EventMessage(FontUtils, null))
    }

    /**
     * Two messages are posted in order, one per object, each with a null payload.
     */
    override fun showSearch(data: SearchRefreshData?) {
        EventBus.post(EventMessage(MediaAndRoomInit, null))
        EventBus.post(EventMessage(AppCommunicator, null))
    }

    /**
     * These overrides do nothing, so refreshes for these pages have no effect here.
     */
    override fun showProfile(profileRefreshPageData: RefreshProfileData?) {}

    override fun showRestaurant() {}

    override fun showTrBooking(trRefreshPageData: RefreshTrBookingPageActionData?) {}

    override fun showGdpCart(cartRefreshPageData: ZomatoPayRefreshCartActionData?) {}

    override fun showOrp(orpRefreshPageData: ORPRefreshPageData?) {}

    override fun showContactPermissions() {}

    override fun showGenericCart(data: RefreshGenericCartData?) {}

    override fun showGenericListing(genericRefreshData: GenericRefreshData?) {}
}
