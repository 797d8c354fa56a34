/*
 * Receives page refresh requests from RefreshDispatcher on behalf of MenuCartActivity and acts
 * only on menu refreshes, which go to the activity's cartViewModel. Every other page kind, such as
 * cart, profile, search, listing or contact permissions, is accepted and ignored, so sending those
 * through this listener has no effect here.
 */
package com.library.zomato.ordering.menucart.views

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

class MenuCartRefreshListener(private val activity: MenuCartActivity) : RefreshDispatcher.RefreshPageView {
  override fun showCart(data: CartRefreshPageData?) {

  }

  override fun showProfile(data: RefreshProfileData?) {

  }

  override fun showTrBooking(data: RefreshTrBookingPageActionData?) {

  }

  override fun showGenericCart(data: RefreshGenericCartData?) {

  }

  override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {

  }

  override fun showContactPermissions() {

  }

  override fun showOrp(data: ORPRefreshPageData?) {

  }

  override fun showGenericListing(data: GenericRefreshData?) {

  }

  override fun showRestaurant() {

  }

  override fun showMenu(data: MenuRefreshPageData?) {
    // If cartViewModel is null the request is dropped; otherwise the data, null included, is
    // passed through unchanged.
    activity.cartViewModel?.onMenuRefreshRequested(data)
  }

  override fun showSearch(data: SearchRefreshData?) {

  }
}
