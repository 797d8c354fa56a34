/*
 * Handles ClearCartBottomSheet button taps by switching on the tapped item's action type. Two
 * clearing actions remove items through the activity's shared cart model and then track a tap on
 * the top button. A scheduling action opens OrderScheduleSelectorFragment, whose clicks are routed
 * back through RefreshDispatcher. A deeplink action opens a URL and tracks a tap on the bottom
 * button.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.zdatakit.utils.AppIntentUtils
import java.util.ArrayList

class ClearCartActionHandler(
    val unavailableItemsData: UnavailableItemsBottomSheetData?,
    val cartItems: ArrayList<OrderItem>,
    val activity: MenuCartActivity,
    val sheet: ClearCartBottomSheet,
) : ClearCartBottomSheet.ClearCartListener {
    override fun onDismiss() {
        // No-op
    }

    /**
     * Listener given to the schedule selector; each button's action is dispatched with a
     * MenuCartRefreshListener bound to the same activity.
     */
    class ScheduleSelectorActionHandler(val activity: MenuCartActivity) : OrderScheduleSelectorFragment.ButtonClickListener {
        override fun onButtonClicked(data: ActionItemData) {
            RefreshDispatcher.dispatchRefresh(data, MenuCartRefreshListener(activity))
        }
    }

    override fun onButtonClicked(data: ActionItemData?) {
        // A null data or an unmatched action type runs no branch.
        when (data?.actionType) {
            "clear_complete_cart" -> {
                // Removes everything in the shared selection rather than only cartItems: the
                // selection is flattened by MenuCartHelper and each item is removed with its own
                // full quantity. Nothing is removed if the view model, shared model or selection
                // is null.
                activity.cartViewModel?.getSharedModel()?.selectedItems?.let { selectedItems ->
                    MenuCartHelper.flattenCart(selectedItems).forEach {
                        activity.cartViewModel?.getSharedModel()?.removeItemInCart(
                            item = it,
                            quantity = it.quantity
                        )
                    }
                }
                (unavailableItemsData?.topButton as? AtomicTrackingInteraction)?.let {
                    // The tap carries cartItems serialised with Gson under var4, and is sent only
                    // when topButton is an AtomicTrackingInteraction.
                    UIKitDataTrackerProviderImpl.trackEvent(
                        it,
                        "tap",
                        hashMapOf("var4" to ZomatoNetworkHelper.getGson().toJson(cartItems))
                    )
                }
            }

            "clear_partial_cart" -> {
                // Removes only the passed cartItems, each with its full quantity.
                cartItems.forEach {
                    activity.cartViewModel?.getSharedModel()?.removeItemInCart(
                        item = it,
                        quantity = it.quantity
                    )
                }
                (unavailableItemsData?.topButton as? AtomicTrackingInteraction)?.let {
                    UIKitDataTrackerProviderImpl.trackEvent(
                        it,
                        "tap",
                        hashMapOf("var4" to ZomatoNetworkHelper.getGson().toJson(cartItems))
                    )
                }
            }

            "open_time_slot_selector" -> {
                // The action data reaches the selector only as an ApiCallActionData; any other
                // type becomes null.
                val initModel = OrderScheduleSelectorFragment.InitModel(
                    OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_CLEAR_CART,
                    data?.actionData as? ApiCallActionData
                )
                OrderScheduleSelectorFragment.newInstance(initModel)
                    .apply {
                        listener = ScheduleSelectorActionHandler(this@ClearCartActionHandler.activity)
                    }.show(
                        activity.supportFragmentManager,
                        "OrderSchedulingSelectorFragment"
                    )
            }

            "deeplink" -> {
                val action = data?.actionData as? DeeplinkActionData
                // A missing or blank URL is skipped, and the link opens only while the sheet has a
                // context; the bottom-button tracking below runs either way.
                action?.url?.takeIf { it.isNotBlank() }?.let { url ->
                    sheet.context?.let { AppIntentUtils.openDeepLink(it, url, null) }
                }
                (unavailableItemsData?.bottomButton as? AtomicTrackingInteraction)?.let {
                    UIKitDataTrackerProviderImpl.trackEvent(
                        it,
                        "tap",
                        hashMapOf("var4" to ZomatoNetworkHelper.getGson().toJson(cartItems))
                    )
                }
            }
        }
    }

}
