/*
 * Handles the refresh that comes back after a stepper whose click action data is a list is sent
 * through RefreshDispatcher. When a generic cart refresh arrives, it writes the item's stepper
 * count into the request body. It then stores the refresh data and that count in the sheet's maps
 * under the item id and re-evaluates the sheet's done button. Every other refresh kind is ignored.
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

class QuantityRefreshCallback(
    val item: V2ImageTextSnippetType79Data?,
    val sheet: SubCartBottomSheet
) : RefreshPageView {
    override fun showGenericCart(data: RefreshGenericCartData?) {
        if (data != null) {
            // The count is read when the refresh arrives, not when the tap happened, so it is
            // whatever the stepper model holds at that moment; a missing stepper counts as 0.
            val currentCount = item?.rightContainer?.stepper?.count ?: 0
            (data.requestBodyData as? RefreshGenericCartData.SelectedTicketItemsData)?.value =
                (item?.rightContainer?.stepper?.count ?: 0).toString()
            val id = item?.id
            // Without an id nothing is recorded, so this item has no effect on the done button or
            // on the data that handleClickAction posts.
            if (id != null) {
                sheet.refreshDataById[id] = data
                sheet.updatedCounts[id] = currentCount
                sheet.updateDoneButtonState()
            }
        }
    }

    /**
     * The remaining handlers leave the sheet untouched.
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
