// Kinds 0, 2, 3, 5 and 8 of ObserverDispatcher: the add-on recommendation list, a cart view-model
// event, the cart page's floating tab view, the EDV popup and the healthy next page. Nothing in the
// source builds an ObserverDispatcher with these kinds, and their targets hold no such members, so
// these cases stay outside the build. ObserverDispatcher does not call this function; the cases' lines
// stand here as they stood in its when (in kind order).
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Passes one emitted value to the screen chosen by kind, casting target to that screen's type, so
 * a target of another type throws ClassCastException. Kind 0 fills or closes the add-on
 * recommendation sheet, 2 forwards a cart event, 3 sets the floating tab view, 5 shows a popup for
 * the matching page, and 8 opens the next menu as a bottom sheet. Any other kind does nothing.
 */
internal fun ObserverDispatcher.onUnheldKind(value: Any?) {
        when (kind) {
            0 -> {
                val receiver = target as AddOnRecommendationFragment
                val list = value as List<UniversalRvData>?
                if (receiver.activity != null) {
                    val activity = receiver.activity
                    // A missing or finishing activity gets neither items nor a dismissal. A null
                    // or empty list skips to the dismissal below.
                    if (activity != null && !activity.isFinishing) {
                        if (!list.isNullOrEmpty()) {
                            // Dismiss when fewer items arrived than the model requires
                            var belowMinimum = false
                            val viewModel = receiver.viewModel
                            if (viewModel != null) {
                                val minimumRequiredItemCount =
                                    viewModel.openAddOnRecommendationModel?.minimumRequiredItemCount
                                // With a minimum of 3, a list of 2 gives 3 > 2 and closes the
                                // sheet, while a list of 3 is shown. A null model or minimum sets
                                // no limit.
                                if (minimumRequiredItemCount != null && minimumRequiredItemCount > list.size) {
                                    belowMinimum = true
                                }
                            }
                            if (!belowMinimum) {
                                receiver.adapter?.replaceItems(list)
                                // Returning here keeps the sheet open and skips the dismissal
                                // below.
                                return
                            }
                        }
                        // Reached for a null or empty list, or one below the minimum. The dismiss
                        // listener runs after the dismissal.
                        receiver.dismissAllowingStateLoss()
                        receiver.dismissListener?.invoke()
                    }
                }
            }
            2 -> {
                val receiver = target as CartFragment
                receiver.onViewModelEvent()
            }
            3 -> {
                val receiver = target as CartFullPageFragment
                receiver.setupTabFloatingView(receiver.cartFloatingViewContainer, value as TabFloatingViewData?)
            }
            5 -> {
                val receiver = target as EDVCustomisationFragment
                val data = value as EDVIndexedData?
                if (data != null && receiver.pageIndex == data.index) {
                    // data.data must be a Pair whose second value is a PopupObject, or the cast
                    // throws. Missing labels become empty text through orEmpty.
                    val popup = (data.data as Pair<*, *>).second as PopupObject
                    val dialog = CustomDialog.CustomDialogBuilder(receiver.requireActivity())
                    dialog.title = popup.title.orEmpty()
                    dialog.positiveText = popup.btnLabel.orEmpty()
                    dialog.negativeText = popup.cancelBtnLabel.orEmpty()
                    dialog.actionListener = EdvPopupDialogListener(receiver, data)
                    dialog.show()
                }
            }
            8 -> {
                val receiver = target as MenuCustomizationFragment
                val activity = receiver.activity
                // Without an activity, or with shouldOpenNextPage false, nothing opens. Otherwise
                // value must be a non-null NextPageDataHealthy.
                if (activity != null && receiver.shouldOpenNextPage) {
                    val menuCartModel = (value as NextPageDataHealthy).menuCartModel
                    val bundle = Bundle()
                    bundle.putParcelable("init_model", menuCartModel)
                    bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true)
                    val intent: Intent? = OrderingUtils.getMenuIntent(menuCartModel.resId, activity)
                    val extraBundle = Bundle()
                    // Query params that are not Serializable are stored as null under this key.
                    extraBundle.putSerializable("query_params_map", menuCartModel.queryParams as? Serializable)
                    intent?.putExtra("EXTRA_BUNDLE", extraBundle)
                    // A null intent from getMenuIntent skips the extra bundle and is stored here
                    // as null.
                    bundle.putParcelable("android.intent.extra.INTENT", intent)
                    OrderSDK.openMenu(menuCartModel.resId, activity, bundle, null, "")
                }
            }
        }
}
