/*
 * Turns the action data of an ActionItemData into page refreshes. Each RefreshPagesData in its
 * list is routed by refresh page type to one of two places. It goes either to the target the
 * caller passes, cast to RefreshPageView or SubscriptionRefreshView, or to an EventBus message
 * posted through postEvent under a type-specific key. Some types only call the target, some only
 * post, and some call the target when one is given and post otherwise. The nested interfaces
 * define what a target can receive.
 */
package com.library.zomato.ordering.utils

import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.data.ZPLRefreshPageData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventKey
import com.zomato.commons.events.EventMessage
import com.zomato.crystal.data.CrystalExplorerRefreshEvent
import com.zomato.crystal.data.ProtoTextEscaper
import com.zomato.crystal.data.RefreshCrystalExplorerData
import com.zomato.crystal.data.RefreshCrystalPageData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.EditionRefreshPagesModel
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.RefreshWalletData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import payments.zomato.wallet.WalletCartRefreshEvent
import payments.zomato.wallet.WalletDashboardRefreshEvent

object RefreshDispatcher {

    /**
     * Does nothing when the item or its action data is null or the action data is not a list;
     * otherwise each list entry is handled in list order, so one action can refresh several pages.
     */
    @JvmStatic
    fun dispatchRefresh(actionItemData: ActionItemData?, refreshTarget: RefreshTarget? = null) {
        val actionData = actionItemData?.actionData

        if (actionData !is List<*>) {
            return
        }

        // Entries that are not RefreshPagesData are skipped without affecting the rest of the
        // list.
        actionData.forEach { pageData ->
            if (pageData is RefreshPagesData) {
                // A null page type skips the entry, and a type with no branch below does nothing.
                when (pageData.refreshPageType ?: return@forEach) {
                    "restaurant" -> {
                        val restaurantPageView = refreshTarget as? RefreshPageView
                        // A restaurant refresh needs a RefreshPageView target; without one nothing
                        // is posted.
                        restaurantPageView ?: return@forEach
                        val resData = pageData.refreshPageData as? RestaurantPageRefreshData
                        restaurantPageView.showRestaurant()
                    }
                    "cart" -> {
                        val cartData = pageData.refreshPageData as? CartRefreshPageData
                        // The test is on a non-null target, not its type, so a target of another
                        // RefreshTarget kind, such as a RefreshActionListener, neither gets the
                        // call nor causes the event.
                        if (refreshTarget != null) {
                            (refreshTarget as? RefreshPageView)?.showCart(cartData)
                        } else {
                            postEvent(CartRefreshEvent.instance, cartData)
                        }
                    }
                    "menu" -> {
                        val menuData = pageData.refreshPageData as? MenuRefreshPageData
                        val menuPageView = refreshTarget as? RefreshPageView
                        // Here the fallback depends on the cast instead: any target that is not a
                        // RefreshPageView, null included, makes the menu event post.
                        menuPageView?.showMenu(menuData) ?: postEvent(MenuRefreshEvent.instance, menuData)
                    }
                    "search" -> {
                        val searchRefreshData = pageData.refreshPageData as? SearchRefreshData
                        if (refreshTarget != null) {
                            (refreshTarget as? RefreshPageView)?.showSearch(searchRefreshData)
                        } else {
                            // Without a target two events go out in this order: a search update
                            // with no data, then the search data under AppCommunicator's key.
                            postEvent(SearchUpdateEvent.instance, null)

                            postEvent(AppCommunicator.instance, searchRefreshData)
                        }
                    }
                    "generic_cart" -> {
                        if (refreshTarget != null) {
                            (refreshTarget as? RefreshPageView)?.run {
                                showGenericCart(pageData.refreshPageData as? RefreshGenericCartData)
                            }
                        } else {
                            // Without a target the event is posted with no data, so the page data
                            // is only used by a target.
                            postEvent(GenericCartRefreshEvent.instance, null)
                        }
                    }
                    "generic_listing" -> {
                        if (refreshTarget != null) {
                            (refreshTarget as? RefreshPageView)?.run {
                                showGenericListing(pageData.refreshPageData as? GenericRefreshData)
                            }
                        } else {
                            postEvent(GenericListingRefreshEvent.instance, null)
                        }
                    }
                    "gdp_refresh_cart" -> {
                        // The GDP cart refresh only reaches a RefreshPageView target; there is no
                        // event fallback.
                        val zomatoPayRefreshCartActionData = pageData.refreshPageData as? ZomatoPayRefreshCartActionData
                        (refreshTarget as? RefreshPageView)?.showGdpCart(zomatoPayRefreshCartActionData)
                    }
                    "generic_order_listing" -> {
                        // Order listing refresh always posts, whatever target is given, and
                        // carries no data.
                        postEvent(OrderListingRefreshEvent.instance, null)
                    }
                    "orp" -> {
                        val orpRefreshPageData = pageData.refreshPageData as? ORPRefreshPageData
                        (refreshTarget as? RefreshPageView)?.showOrp(orpRefreshPageData)
                    }
                    "profile" -> {
                        val refreshProfileData = pageData.refreshPageData as? RefreshProfileData
                        // The profile refresh only reaches a RefreshPageView target.
                        val refreshPageView = refreshTarget as? RefreshPageView
                        refreshPageView?.showProfile(refreshProfileData)
                    }
                    "zpl" -> {
                        // This and the other post-only branches ignore refreshTarget entirely.
                        postEvent(ZplRefreshEvent.instance, pageData.refreshPageData as? ZPLRefreshPageData)
                    }
                    "trivia_lobby" -> {
                        postEvent(TriviaLobbyRefreshEvent.instance, pageData.refreshPageData as? TriviaRefreshPagesModel)
                    }
                    "wallet" -> {
                        val refreshWalletData: RefreshWalletData? = pageData.refreshPageData as? RefreshWalletData

                        // The wallet page type picks the event; null wallet data or any other page
                        // type posts nothing.
                        when (refreshWalletData?.pageType) {
                            "dashboard" -> postEvent(WalletDashboardRefreshEvent.instance, refreshWalletData)
                            "cart" -> postEvent(WalletCartRefreshEvent.instance, refreshWalletData)
                            else -> {}
                        }
                    }
                    "zpl_home" -> {
                        // The home refresh carries the same payload type as the trivia lobby
                        // branch but under its own key.
                        postEvent(ZplHomeRefreshEvent.instance, pageData.refreshPageData as? TriviaRefreshPagesModel)
                    }
                    "contact_permissions_page" -> {
                        // A contact permissions refresh sends no page data either way.
                        if (refreshTarget != null) {
                            (refreshTarget as? RefreshPageView)?.showContactPermissions()
                        } else {
                            postEvent(ContactUploadSuccessEvent.instance, null)
                        }
                    }
                    "o2_history_page" -> {
                        postEvent(OrderHistoryRefreshEvent.instance, null)
                    }
                    "edition" -> {
                        postEvent(EditionRefreshEvent.instance, pageData.refreshPageData as? EditionRefreshPagesModel)
                    }
                    "tr_booking" -> {
                        // Booking data goes to the target when one is given, else to the booking
                        // event.
                        val refreshTrBookingPageActionData = pageData.refreshPageData as? RefreshTrBookingPageActionData
                        if (refreshTarget != null) {
                            (refreshTarget as? RefreshPageView)?.showTrBooking(refreshTrBookingPageActionData)
                        } else {
                            postEvent(TrBookingRefreshEvent.instance, refreshTrBookingPageActionData)
                        }
                    }
                    "gift_card" -> {
                        postEvent(GiftCardsEnabledEvent.instance, null)
                    }
                    "address" -> {
                        postEvent(AddressRefreshEvent.instance, null)
                    }
                    "subscription_intro_page" -> {
                        (refreshTarget as? SubscriptionRefreshView)?.showSubscription(pageData.refreshPageData as? RefreshSubscriptionPage)
                            ?: postEvent(SubscriptionPageRefreshEvent.instance, pageData.refreshPageData as? RefreshSubscriptionPage)
                    }
                    "dining_payment_details" -> {
                        // Both events post in this order, neither with data.
                        postEvent(DiningCartPaymentsRefreshEvent.instance, null)
                        postEvent(PaymentGroupsCollapseEvent.instance, null)
                    }
                    "side_menu" -> postEvent(UiUtils.sideMenuEvent, null)
                    "crystal" -> postEvent(ProtoTextEscaper.EVENT_INSTANCE, pageData.refreshPageData as? RefreshCrystalPageData)
                    "crystal_offer_explorer" -> postEvent(CrystalExplorerRefreshEvent.instance, pageData.refreshPageData as? RefreshCrystalExplorerData)
                }
            }
        }
    }

    /**
     * Wraps the key and the possibly null data in one EventMessage and posts it on the EventBus.
     */
    @JvmStatic
    fun postEvent(key: EventKey, data: Any?) {
        EventBus.post(EventMessage(key, data))
    }

    /**
     * Marker with no members; dispatchRefresh only acts on the subtypes it casts a target to.
     */
    interface RefreshTarget

    /**
     * A target that takes the action items a refresh hands back (CartFragmentViewModel's refresh lists).
     */
    interface RefreshActionListener : RefreshTarget {
        fun onActionRequested(data: ActionItemData)
    }

    /**
     * Holds one method for each page type that dispatchRefresh can deliver straight to a view;
     * each takes the page's data cast to the expected type, which is null when the cast fails.
     */
    interface RefreshPageView : RefreshTarget {
        fun showRestaurant()
        fun showCart(cartPageRefreshPageModel: CartRefreshPageData?)
        fun showMenu(menuRefreshPageModel: MenuRefreshPageData?)
        fun showSearch(refreshData: SearchRefreshData?)
        fun showProfile(refreshProfileData: RefreshProfileData?)
        fun showGdpCart(zomatoPayRefreshCartActionData: ZomatoPayRefreshCartActionData?)
        fun showOrp(orpRefreshPageModel: ORPRefreshPageData?)
        fun showTrBooking(refreshTrBookingPageActionData: RefreshTrBookingPageActionData?)
        fun showGenericCart(genericCartData: RefreshGenericCartData?)
        fun showGenericListing(data: GenericRefreshData?)
        fun showContactPermissions()
    }

    /**
     * Extends RefreshPageView, so an implementer also receives every page refresh above;
     * dispatchRefresh casts to this type only for the subscription intro page, posting the
     * subscription event when the target is not one.
     */
    interface SubscriptionRefreshView : RefreshPageView {
        fun showSubscription(subscriptionData: RefreshSubscriptionPage?)
    }
}
