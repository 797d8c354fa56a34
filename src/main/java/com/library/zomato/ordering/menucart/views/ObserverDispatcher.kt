package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Shared Observer for several menu and cart screens; [kind] selects which screen's handling runs.
 */
class ObserverDispatcher(
    val target: Any,
    val kind: Int
) : Observer<Any?> {
    /**
     * target must be the class that kind expects, and value must have that branch's type, or the
     * cast throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val receiver = target as AddOnRecommendationFragment
                val list = value as List<UniversalRvData>?
                if (receiver.activity != null) {
                    val activity = receiver.activity
                    if (activity != null && !activity.isFinishing) {
                        // A null or empty list also falls through to dismissal, so the sheet never
                        // stays open with nothing to show.
                        if (!list.isNullOrEmpty()) {
                            // Dismiss when fewer items arrived than the model requires
                            var belowMinimum = false
                            val viewModel = receiver.viewModel
                            if (viewModel != null) {
                                val minimumRequiredItemCount =
                                    viewModel.openAddOnRecommendationModel?.minimumRequiredItemCount
                                // With a minimum of 3 and a list of 2 items, the sheet is
                                // dismissed instead of filled.
                                if (minimumRequiredItemCount != null && minimumRequiredItemCount > list.size) {
                                    belowMinimum = true
                                }
                            }
                            if (!belowMinimum) {
                                receiver.adapter?.replaceItems(list)
                                return
                            }
                        }
                        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss
                        // throws after the state has been saved.
                        receiver.dismissAllowingStateLoss()
                        receiver.dismissListener?.invoke()
                    }
                }
            }
            1 -> {
                val receiver = target as BaseMenuCustomizationFragment
                // value must be a non-null Int; a null value fails the cast.
                receiver.dishStepper.setCount(value as Int)
            }
            2 -> {
                val receiver = target as CartFragment
                receiver.onViewModelEvent()
            }
            3 -> {
                val receiver = target as CartFullPageFragment
                receiver.setupTabFloatingView(receiver.cartFloatingViewContainer, value as TabFloatingViewData?)
            }
            4 -> {
                val receiver = target as CartOosRecommendationFragment
                val data = value as ActionItemData?
                receiver.listener?.resolveAction(data)
            }
            5 -> {
                val receiver = target as EDVCustomisationFragment
                val data = value as EDVIndexedData?
                if (data != null && receiver.pageIndex == data.index) {
                    // data.data must be a Pair whose second element is the PopupObject.
                    val popup = (data.data as Pair<*, *>).second as PopupObject
                    val dialog = CustomDialog.CustomDialogBuilder(receiver.requireActivity())
                    dialog.title = popup.title.orEmpty()
                    dialog.positiveText = popup.btnLabel.orEmpty()
                    dialog.negativeText = popup.cancelBtnLabel.orEmpty()
                    dialog.actionListener = EdvPopupDialogListener(receiver, data)
                    dialog.show()
                }
            }
            6 -> {
                val receiver = target as EDVFragment
                // Dismissing a fragment that is not attached to a FragmentManager would fail, so
                // nothing happens when it is detached.
                if (receiver.isAdded) {
                    receiver.dismissAllowingStateLoss()
                }
            }
            7 -> {
                val receiver = target as MenuCartActivity
                // Showing a fragment on a finishing or destroyed activity fails in the
                // FragmentManager, so the event is dropped then.
                if (!receiver.isFinishing && !receiver.isDestroyed) {
                    DineSuborderCartFragment().show(receiver.supportFragmentManager, "DineSuborderCartFragment")
                }
            }
            8 -> {
                val receiver = target as MenuCustomizationFragment
                val activity = receiver.activity
                if (activity != null && receiver.shouldOpenNextPage) {
                    val menuCartModel = (value as NextPageDataHealthy).menuCartModel
                    val bundle = Bundle()
                    bundle.putParcelable("init_model", menuCartModel)
                    bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true)
                    val intent: Intent? = OrderingUtils.getMenuIntent(menuCartModel.resId, activity)
                    val extraBundle = Bundle()
                    // Query params that are not Serializable are stored as null instead of
                    // failing.
                    extraBundle.putSerializable("query_params_map", menuCartModel.queryParams as? Serializable)
                    intent?.putExtra("EXTRA_BUNDLE", extraBundle)
                    // intent is null when no navigation listener is set, and a null intent is then
                    // stored under this key.
                    bundle.putParcelable("android.intent.extra.INTENT", intent)
                    OrderSDK.openMenu(menuCartModel.resId, activity, bundle, null, "")
                }
            }
            9 -> {
                val receiver = target as MenuFragmentViewModelImpl
                receiver.showProgress(value as Boolean)
            }
            10 -> {
                val receiver = target as MenuFragmentContract
                // value must be a Pair holding the fab data first and the String second.
                val pair = value as Pair<*, *>
                receiver.showFabList(pair.first as MenuFab.FabListData, pair.second as String)
            }
            else -> {
                // Every kind above 10 is handled as this sheet, so new kinds must be added before
                // this branch.
                val receiver = target as OfferItemSelectionSheetFragment
                val list = value as List<UniversalRvData>?
                if (receiver.activity != null) {
                    val activity = receiver.activity
                    if (activity != null && !activity.isFinishing) {
                        // Unlike kind 0, an empty list dismisses without calling a dismiss
                        // listener.
                        if (list.isNullOrEmpty()) {
                            receiver.dismissAllowingStateLoss()
                        } else {
                            receiver.adapter?.setData(list)
                        }
                    }
                }
            }
        }
    }

}
