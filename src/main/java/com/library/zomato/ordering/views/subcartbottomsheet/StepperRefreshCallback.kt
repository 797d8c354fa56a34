/*
 * Handles refreshes dispatched from a stepper's secondary actions after a local price update, and
 * carries the count the stepper is moving to. On a generic cart refresh it puts that count into
 * the request body. It keeps the refresh data and the count in the sheet under the item's id and
 * updates the done button. Other refresh kinds are no-ops.
 */
package com.library.zomato.ordering.views.subcartbottomsheet

import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.utils.RefreshDispatcher.RefreshPageView
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data

/**
 * newCount is computed by handleStepperChange as the stepper count plus or minus one, so 2 becomes
 * 3 on an increment.
 */
class StepperRefreshCallback(
    val newCount: Int,
    val item: V2ImageTextSnippetType79Data?,
    val sheet: SubCartBottomSheet
) : RefreshPageView {
    override fun showGenericCart(data: RefreshGenericCartData?) {
        // When the request body is a selected-ticket payload it gets newCount as a string, for
        // example "3", so the stored refresh data carries the pending count.
        if (data != null) {
            (data.requestBodyData as? RefreshGenericCartData.SelectedTicketItemsData)?.value = newCount.toString()
            val id = item?.id
            // An item without an id leaves the sheet's maps and button as they were.
            if(id != null){
                sheet.refreshDataById[id] = data
                sheet.updatedCounts[id] = newCount
                sheet.updateDoneButtonState()
            }
        }
    }

    /**
     * The remaining handlers do nothing.
     */
    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {
    }

    override fun showProfile(data: RefreshProfileData?) {
    }

    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {
    }

    override fun showContactPermissions() {
    }

    override fun showOrp(data: ORPRefreshPageData?) {
    }

    override fun showMenu(data: MenuRefreshPageData?) {
    }

    override fun showGenericListing(data: GenericRefreshData?) {
    }

    override fun showRestaurant() {
    }

    override fun showCart(data: CartRefreshPageData?) {
    }

    override fun showSearch(data: SearchRefreshData?) {
    }
}
